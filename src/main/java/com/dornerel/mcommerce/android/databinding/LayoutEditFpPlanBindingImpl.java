/*
 * Applies a CheckoutViewModel to the edit-plan layout. The heading text and its content
 * description come from the model's addedPlanHeadingText pair, and the edit text view gets a fixed
 * underline and button announcement. Bit 0x1 of mDirtyFlags means the view model changed, and bit
 * 0x2 means a full rebind. setViewModel, onChangeViewModel and invalidateAll set bits;
 * executeBindings later takes and clears them under the same lock and updates only the views those
 * bits cover.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutEditFpPlanBindingImpl extends LayoutEditFpPlanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without an expression are found by id and stored at slots 3 to 5, after the tagged
        // slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewTop, 3);
        sViewsWithIds.put(R.id.viewLeft, 4);
        sViewsWithIds.put(R.id.fpLogo, 5);
    }

    public LayoutEditFpPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the two text views and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutEditFpPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed view model. The bindings
        // indices must match the slot numbers set up above.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.fpPlanChangeLayout.setTag(null);
        this.tvEditPlan.setTag(null);
        this.tvPlanHeading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough: executeBindings tests the view-model branch with
                // mask 0x3, so the heading is refreshed too.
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
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel) {
        // Registers the model in observable slot 0, so its notifications come back through
        // onFieldChange with localFieldId 0.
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
                return onChangeViewModel((com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty and returns true to request a rebind; any other
        // field id is ignored.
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
            // Copying and clearing inside the lock means a change arriving during the rebind sets
            // fresh bits instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddedPlanHeadingTextFirst = null;
        java.lang.String viewModelAddedPlanHeadingTextSecond = null;
        com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel viewModel = mViewModel;
        kotlin.Pair<java.lang.String, java.lang.String> viewModelAddedPlanHeadingText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.addedPlanHeadingText
                    viewModelAddedPlanHeadingText = viewModel.getAddedPlanHeadingText();
                }

                // A null view model or a null pair leaves both strings null, so the heading text
                // and its content description are cleared.
                if (viewModelAddedPlanHeadingText != null) {
                    // read viewModel.addedPlanHeadingText.first
                    viewModelAddedPlanHeadingTextFirst = viewModelAddedPlanHeadingText.getFirst();
                    // read viewModel.addedPlanHeadingText.second
                    viewModelAddedPlanHeadingTextSecond = viewModelAddedPlanHeadingText.getSecond();
                }
        }
        // This runs only on a full rebind. After setViewModel alone the flags are 0x1, and 0x1 &
        // 0x2 is 0, so the underline is not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.tvEditPlan, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvEditPlan, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlanHeading, viewModelAddedPlanHeadingTextFirst);
            if (getBuildSdkInt() >= 4) {
                this.tvPlanHeading.setContentDescription(viewModelAddedPlanHeadingTextSecond);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
