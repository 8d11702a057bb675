/*
 * Binds the bottom-sheet categories layout to a BrowseViewModel and pushes the model's data list
 * into the list view whenever the model is replaced or reports a change. setViewModel registers
 * the model as observer slot 0 and sets bit 0x1. onFieldChange sets the same bit when the model
 * reports a change, and invalidateAll sets bit 0x2. Each path leads to requestRebind.
 * executeBindings later takes and clears the flags, and if either bit is set it reads the list and
 * hands it to the shared recycler-view helper.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentBottomSheetCategoriesV2BindingImpl extends FragmentBottomSheetCategoriesV2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These two views are found by id at slots 2 and 3. Slots 0 and 1, the root layout and the
        // list, are located by mapBindings through their view tags instead.
        sViewsWithIds.put(R.id.view_slider, 2);
        sViewsWithIds.put(R.id.close, 3);
    }
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full rebind. The all-ones start
     * value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentBottomSheetCategoriesV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetCategoriesV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot in the base class, which setViewModel uses as slot 0.
        // The array size of 4 passed above covers indices 0 to 3.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, so they don't stay on the views
        // after binding.
        this.bottomSheetLayout.setTag(null);
        this.rvList.setTag(null);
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
        // 1888 is the only variable id this layout accepts. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell the value was not applied.
        if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.browse.viewmodel.BrowseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gg.uma.feature.browse.viewmodel.BrowseViewModel ViewModel) {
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
                return onChangeViewModel((com.gg.uma.feature.browse.viewmodel.BrowseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.browse.viewmodel.BrowseViewModel ViewModel, int fieldId) {
        // Only a notification with field id 0 marks the list dirty. A change to any other property
        // id is ignored and returns false.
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
        // The flags are copied and zeroed under the lock. A change that arrives while the bindings
        // run then sets the flags again and is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.browse.viewmodel.BrowseViewModel viewModel = mViewModel;
        java.util.ArrayList viewModelDataList = null;

        // Mask 0x3 covers both bits. After setViewModel the flags are 0x1 and after invalidateAll
        // they are 0x2; either way flags & 0x3 is nonzero, so the list is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the helper is still called, with a null list.
                if (viewModel != null) {
                    // read viewModel.dataList
                    viewModelDataList = viewModel.getDataList();
                }


                com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.rvList, viewModelDataList);
        }
    }
}
