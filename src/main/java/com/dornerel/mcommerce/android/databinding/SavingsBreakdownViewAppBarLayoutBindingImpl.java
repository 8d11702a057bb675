/*
 * Concrete binding for the savings-breakdown app bar that shows or hides the compose view
 * according to the model's getShouldShowSavingsBreakdownView. setViewModel registers the model in
 * observed slot 0, so its change notifications reach onFieldChange and set dirty bits, and
 * executeBindings takes those bits and applies the visibility. Bit 0x1 means the model was
 * replaced or all its properties changed, 0x2 that field 1472 changed, and 0x4 a full
 * invalidation.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

public class SavingsBreakdownViewAppBarLayoutBindingImpl extends SavingsBreakdownViewAppBarLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // top_drop_down_bar has no expression but is mapped to slot 2 so the superclass field can
        // be filled.
        sViewsWithIds.put(R.id.top_drop_down_bar, 2);
    }

    /**
     * Starts at all ones but is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SavingsBreakdownViewAppBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SavingsBreakdownViewAppBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and setViewModel uses it through updateRegistration(0,
        // …).
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Only these two views carry binding tags to clear; the drop-down bar is found by its id.
        this.appBarLayout.setTag(null);
        this.savingsBreakdownView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1888 is the only variable this binding accepts; any other id returns false.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 ViewModel) {
        // Registration comes before storing, so the change listener moves from the old model to
        // the new one; a null model just drops the old registration.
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
                return onChangeViewModel((com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 ViewModel, int fieldId) {
        // Field id 0 is treated as a change to the whole object. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1472) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other field id returns false and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShouldShowSavingsBreakdownView = false;
        com.gg.uma.feature.newmember.viewmodel.MemberViewModelV2 viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so any of them re-reads the flag. For example, if only
        // field 1472 fires, the flags are 0x2, 0x2 & 0x7 is nonzero and the visibility is
        // reapplied. A null model leaves the flag false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.shouldShowSavingsBreakdownView
                viewModelShouldShowSavingsBreakdownView = viewModel.getShouldShowSavingsBreakdownView();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter receives the boolean directly, false whenever no model is bound.
            CustomBindingAdaptersKt.setVisibility(this.savingsBreakdownView, viewModelShouldShowSavingsBreakdownView);
        }
    }
}
