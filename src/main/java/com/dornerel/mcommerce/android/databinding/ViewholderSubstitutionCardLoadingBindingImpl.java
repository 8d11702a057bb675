/*
 * Binds the loading placeholder card, whose only computed binding is the start margin of its root
 * container. setPosition and setViewModel store their values and set bits 0x2 and 0x1, while
 * invalidateAll sets 0x4 for a full refresh. A change to the whole observed view model also sets
 * 0x1. executeBindings asks the view model for the margin at the current position and applies it
 * whenever any of the three bits is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderSubstitutionCardLoadingBindingImpl extends ViewholderSubstitutionCardLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress dialog has an id but no binding expression, so mapBindings finds it by id
        // and puts it in slot 1.
        sViewsWithIds.put(R.id.uma_progress_dialog, 1);
    }
    // bit set of the bindings that still have to be re-evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderSubstitutionCardLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root container and slot 1 is the progress dialog.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderSubstitutionCardLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
            );
        // Clears the root's binding marker tag, which leaves the tag free for other code.
        this.clSubstitutionCardLoading.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the margin is applied even before any setter is called.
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
        // A null Integer for position throws NullPointerException when it is unboxed, and an
        // unknown id returns false.
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel) {
        // Moves observation from the previous view model to this one in slot 0, so its
        // whole-object change notifications trigger a rebind.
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
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel, int fieldId) {
        // Only the whole-object id 0 causes a rebind; changes to single properties are ignored
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel viewModel = mViewModel;
        float substitutionLoadingCardMargin = 0f;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model leaves the margin at 0f. Otherwise, after setPosition(3), bit
                // 0x2 leads to the margin being recomputed as getSubstitutionLoadingCardMargin(3).
                if (viewModel != null) {
                    // read viewModel.getSubstitutionLoadingCardMargin(position)
                    substitutionLoadingCardMargin = viewModel.getSubstitutionLoadingCardMargin(position);
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x7 matches the mask above, so the margin is applied in every pass in which it
            // was recomputed.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.clSubstitutionCardLoading, substitutionLoadingCardMargin);
        }
    }
}
