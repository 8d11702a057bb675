/*
 * Binds the receipt layout to a ViewReceiptViewModel. It sets the title's header announcement once
 * and the progress dialog's visibility from the view model. setViewModel and a whole-object change
 * set bit 0x1, property id 1590 sets 0x2, and invalidateAll sets 0x4. executeBindings snapshots
 * and clears the bits, reads showProgressView when any bit is set and calls the visibility
 * adapter; only 0x4 triggers the header announcement.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentOrderDetailsViewReceiptBindingImpl extends FragmentOrderDetailsViewReceiptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts here; the toolbar has an id but no binding expression, so it gets
        // fixed slot 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbViewReceipt, 3);
    }

    public FragmentOrderDetailsViewReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the ConstraintLayout in 0, the title in 1, the progress dialog in 2 and the
        // toolbar in 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOrderDetailsViewReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used only for the view model.
        super(bindingComponent, root, 1
            , (android.widget.Toolbar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[2]
            );
        this.toolbarOrderDetailsViewReceipt.setTag(null);
        this.tvViewReceiptTitle.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x4 alone, which matches both masks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of 0x7, so this single bit refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.orderreceipt.viewmodel.ViewReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.orderreceipt.viewmodel.ViewReceiptViewModel ViewModel) {
        // Slot 0 listens to the new view model so its property changes reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.orderreceipt.viewmodel.ViewReceiptViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.orderreceipt.viewmodel.ViewReceiptViewModel ViewModel, int fieldId) {
        // A whole-object change (0x1) and property id 1590 (0x2) both fall inside mask 0x7, so
        // either one rereads showProgressView.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1590) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock so changes made during this pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowProgressViewViewModel = false;
        com.gg.uma.feature.orderreceipt.viewmodel.ViewReceiptViewModel viewModel = mViewModel;

        // With a null view model the flag stays false, and the dialog is passed false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showProgressView
                    viewModelShowProgressViewViewModel = viewModel.getShowProgressView();
                }
        }
        // Only invalidateAll sets 0x4, so view-model changes do not repeat the header
        // announcement.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvViewReceiptTitle, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.umaProgressDialog, viewModelShowProgressViewViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showProgressView
        flag 2 (0x4L): null
    flag mapping end*/
}
