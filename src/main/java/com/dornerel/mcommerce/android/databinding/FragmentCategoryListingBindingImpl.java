/*
 * Binds an EditItemDetailsViewModel to the category listing. The model's category LiveData and the
 * model itself go to DataBindingAdapter.setRecyclerViewPropertiesForCategoryListingScreen for the
 * RecyclerView. Three dirty bits drive it: 0x1 when the LiveData emits, 0x2 from setViewModel and
 * 0x4 from invalidateAll. Each executeBindings reads the LiveData from the current model again and
 * re-registers it in observed slot 0, so swapping the model moves the observer to the new
 * LiveData. The view model object itself is not observed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * My List's category picker: the view model's categories (categoryListLiveData) in the list, a
 * click going back to the view model (its OnClick).
 */
public class FragmentCategoryListingBindingImpl extends FragmentCategoryListingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar has an id entry. The root and the RecyclerView in slot 2 are found by
        // mapBindings through their tags.
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.toolbar_item_detail, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCategoryListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the LiveData registration used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value with the full-rebind bit 0x4.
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
        if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
            setViewModel((com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    /**
     * A model set before the binding has a lifecycle owner still marks bit 0x2. However, emissions
     * from its LiveData are observed only once a lifecycle owner has been set on the binding.
     */
    public void setViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 holds the category LiveData, and its changes arrive through this case.
            case 0 :
                return onChangeViewModelCategoryListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategoryListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewModelCategoryListLiveData, int fieldId) {
        // Only BR._all marks bit 0x1. Returning true asks for a rebind; returning false leaves the
        // list as it is.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewModelCategoryListLiveData = null;
        java.util.List<com.gg.uma.base.BaseUiModel> viewModelCategoryListLiveDataGetValue = null;
        com.gg.uma.feature.mylist.viewmodel.EditItemDetailsViewModel viewModel = mViewModel;

        // 0x7 covers all three bits, so any of them reads the LiveData again. Example: the
        // LiveData emits, bit 0x1 is set, 0x1 & 0x7 is nonzero, and the adapter is called again
        // with the current LiveData and view model.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryListLiveData
                        viewModelCategoryListLiveData = viewModel.getCategoryListLiveData();
                    }
                    // Replaces whatever registration slot 0 held. When the model is null, null is
                    // passed, which drops the old registration so a previous model's LiveData no
                    // longer causes rebinds.
                    updateLiveDataRegistration(0, viewModelCategoryListLiveData);

                    if (viewModelCategoryListLiveData != null) {
                        // read viewModel.categoryListLiveData.getValue()
                        viewModelCategoryListLiveDataGetValue = viewModelCategoryListLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter gets the LiveData and the view model, and either can be null when no
            // model is set.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForCategoryListingScreen(this.mboundView2, viewModelCategoryListLiveData, viewModel);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.categoryListLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
