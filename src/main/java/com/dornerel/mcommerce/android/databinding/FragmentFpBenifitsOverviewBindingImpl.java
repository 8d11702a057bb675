/*
 * Concrete binding for the benefits overview layout. The constructor finds the toolbar, title and
 * carousel by id through sViewsWithIds and the root at index 0, with no includes. The listener and
 * view-model setters only store their values. executeBindings writes nothing to the views and only
 * clears the flags, so after inflation the views are configured from code rather than by this
 * binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentFpBenifitsOverviewBindingImpl extends FragmentFpBenifitsOverviewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to the bindings index that the constructor casts: toolbar 1, title 2,
        // carousel 3.
        sViewsWithIds.put(R.id.toolbar_fp, 1);
        sViewsWithIds.put(R.id.tv_rewards_title, 2);
        sViewsWithIds.put(R.id.rvFPBenefitsCarousel, 3);
    }

    public FragmentFpBenifitsOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFpBenifitsOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared, matching onFieldChange's single case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the root carries a binding tag to clear. The other views were found by id.
        this.layoutFpBenefits.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It replaces any pending bits and requests a
                // rebind.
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
        // Returns false for any id other than the two listed, so the caller can tell that the
        // variable does not belong here.
        boolean variableSet = true;
        // 905: listener, 1888: viewModel
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.fp.viewmodel.FPBenefitsOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only. No dirty bit is set and no rebind is requested.
     */
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.fp.viewmodel.FPBenefitsOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.fp.viewmodel.FPBenefitsOverviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.fp.viewmodel.FPBenefitsOverviewViewModel ViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 0x1. Any other property id returns
        // false.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all ones until the constructor's invalidateAll sets it to 0x4. It is guarded by the
     * instance lock in every access.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
