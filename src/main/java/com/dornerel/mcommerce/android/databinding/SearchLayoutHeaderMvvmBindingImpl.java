/*
 * Binds a header whose root LinearLayout includes a filter and sort layout, and passes this
 * binding's fragment and view model on to that included binding. Each setter stores its value, ORs
 * in its own dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock, forwards only the values whose bits are set, and then runs the included binding's own
 * pending work in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also pass
 * down to the included binding, so the two always refresh and report state together.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.BaseProductListFragment;
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel;

public class SearchLayoutHeaderMvvmBindingImpl extends SearchLayoutHeaderMvvmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots are needed because the root sits at index 0 and the included layout at index
        // 1. setIncludes records that the view at index 0 holds the include, and that its binding
        // belongs at index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"pl_filter_layout_mvvm"},
            new int[] {1},
            new int[] {R.layout.pl_filter_layout_mvvm});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SearchLayoutHeaderMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-element array that the private constructor reads by index: index
        // 0 is the root LinearLayout and index 1 is the included filter binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchLayoutHeaderMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding) bindings[1]
            );
        // Registers the included binding as a child of this one, so that both are handled as one
        // unit when bindings run.
        setContainedBinding(this.filterSortLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, so 0x8 is the only bit left set. Both forwarding masks in
            // executeBindings contain 0x8 (0xa = 0x2|0x8, 0xc = 0x4|0x8), so this forces the view
            // model and the fragment to be pushed again.
            mDirtyFlags = 0x8L;
        }
        filterSortLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here, even when this
        // binding's own flags are clear.
        if (filterSortLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        if (677 == variableId) {
            setFragment((BaseProductListFragment) variable);
        }
        else if (1888 == variableId) {
            setViewModel((BaseProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable BaseProductListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(677);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseProductListViewModel viewModel) {
        // Registers the view model as local field 1, so that its change events arrive in
        // onFieldChange and then in onChangeViewModel.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        filterSortLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterSortLayout((com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((BaseProductListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterSortLayout(com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding FilterSortLayout, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(BaseProductListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
            // The bits are copied and cleared in one locked step. A setter that runs while the
            // views are being updated therefore sets fresh bits for the next pass, and those bits
            // are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseProductListFragment fragment = mFragment;
        BaseProductListViewModel viewModel = mViewModel;
        // Worked case: after setViewModel alone the flags are 0x2, so 0x2 & 0xa is nonzero and
        // only the view model is forwarded; 0x2 & 0xc is zero, so the fragment is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.filterSortLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.filterSortLayout.setFragment(fragment);
        }
        // Runs the included binding's pending bindings now, so the values just forwarded reach its
        // views in this same pass and not on a later frame.
        executeBindingsOn(filterSortLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterSortLayout
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
