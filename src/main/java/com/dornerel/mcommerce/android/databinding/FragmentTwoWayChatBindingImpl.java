/*
 * Concrete binding for fragment_two_way_chat that drives the visibility of addItemButtonUI from
 * the view model's add-item flag and calls addHeaderAnnounce with true on the header. Setting or
 * changing the view model raises bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2.
 * requestRebind later runs executeBindings, which copies and clears the flags under the lock and
 * applies only the adapters whose bits were set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentTwoWayChatBindingImpl extends FragmentTwoWayChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar and the chat view are mapped by id, into slots 3 and 4; slots 0 to 2
        // hold the root, the header and the add-item button.
        sViewsWithIds.put(R.id.toolbarChat, 3);
        sViewsWithIds.put(R.id.chatComposeView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTwoWayChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTwoWayChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that setViewModel fills
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.Toolbar) bindings[3]
            );
        // Clears the mapping tags on the button, root and header before setRootTag records this
        // binding on the root.
        this.addItemButtonUI.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewTwoWayChatHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 1888 is the same id that setViewModel sends to notifyPropertyChanged; any other id
        // returns false and leaves the binding unchanged.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.itemdetails.viewmodel.TwoWayChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.itemdetails.viewmodel.TwoWayChatViewModel ViewModel) {
        // Puts the new model in observer slot 0 so its change notifications reach onFieldChange;
        // passing null drops the observation.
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
                return onChangeViewModel((com.gg.uma.feature.itemdetails.viewmodel.TwoWayChatViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.itemdetails.viewmodel.TwoWayChatViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; any other id returns false, so a change to a
        // single property does not trigger a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.itemdetails.viewmodel.TwoWayChatViewModel viewModel = mViewModel;
        boolean viewModelIsOrderAmendPhaseTwoAddItemEnabled = false;

        // Mask 0x3 rereads the flag when either bit is set, so the first pass after invalidateAll
        // (0x2) still reads the model; with a null model isVisible receives false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isOrderAmendPhaseTwoAddItemEnabled()
                    viewModelIsOrderAmendPhaseTwoAddItemEnabled = viewModel.isOrderAmendPhaseTwoAddItemEnabled();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.addItemButtonUI, viewModelIsOrderAmendPhaseTwoAddItemEnabled);
        }
        // Only bit 0x2 from invalidateAll reaches this call. For example, the constructor's 0x2
        // runs both blocks, while a later setViewModel sets 0x1 alone and updates only the
        // visibility.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.textViewTwoWayChatHeader, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
