/*
 * Concrete binding that keeps the clipped-deals category list and toolbar in step with its
 * variables. setViewmodel registers the ClippedDealsDetailViewModel in observable slot 2, and
 * executeBindings registers that model's clippedDealsListLiveData in slot 1. Changes from either,
 * or from setCategoryTitle, only set bits in mDirtyFlags. executeBindings then takes and clears
 * those bits and refreshes the RecyclerView adapter for list or model bits, and the toolbar for
 * title bits. setPosition and setMainViewModel only store their values.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentClippedDealCategoryListBindingImpl extends FragmentClippedDealCategoryListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts. Slots 3 and 4 are found by id, while slots 0 to 2 are found by
        // layout tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_clipped_deals, 3);
        sViewsWithIds.put(R.id.tv_clipped_deals_count, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentClippedDealCategoryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, match the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentClippedDealCategoryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 reserves local field ids 0 (main view model), 1 (the LiveData) and 2
        // (viewmodel).
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dornerel.coreui.customviews.UMANavigationToolbar) bindings[1]
            , (android.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The views in slots 0 to 2 were found by tag, and their tags are cleared once they are
        // held in fields.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStoreListBottomSheet.setTag(null);
        this.toolBar.setTag(null);
        setRootTag(root);
        // Called last so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x20. This bit is in both the 0x26 and
                // 0x30 masks, so the next pass refreshes the list and the toolbar.
                mDirtyFlags = 0x20L;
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
        // Routes each variable id to its setter. The title (212) and viewmodel (1892) setters
        // notify the same ids. An unknown id returns false.
        if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (212 == variableId) {
            setCategoryTitle((java.lang.String) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value, with no dirty bit and no rebind.
        this.mPosition = Position;
    }
    @Override
    public void setCategoryTitle(@Nullable java.lang.String CategoryTitle) {
        // Sets 0x10, which only the 0x30 mask includes. For example, setting the title to
        // "Produce" redraws the toolbar without re-reading the deals LiveData.
        this.mCategoryTitle = CategoryTitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel Viewmodel) {
        // Moves observation slot 2 to the new model; null stops observing. Bit 0x4 is in the 0x26
        // mask, so the list adapter is rebound to the new model's LiveData.
        updateRegistration(2, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot's handler treats fieldId 0 as a whole-object change, sets that slot's bit and
        // returns true to request a rebind. Other field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodelClippedDealsListLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelClippedDealsListLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelClippedDealsListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so changes during the pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryTitle = mCategoryTitle;
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelClippedDealsListLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelClippedDealsListLiveData = null;
        com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel viewmodel = mViewmodel;

        // 0x36 covers the LiveData, model, title and invalidate bits. The inner 0x26 check keeps a
        // title-only change from touching the model.
        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.clippedDealsListLiveData
                        viewmodelClippedDealsListLiveData = viewmodel.getClippedDealsListLiveData();
                    }
                // Re-points slot 1 at the current model's LiveData, so a replaced LiveData stops
                // driving rebinds. A null model clears the registration.
                updateLiveDataRegistration(1, viewmodelClippedDealsListLiveData);


                if (viewmodelClippedDealsListLiveData != null) {
                    // read viewmodel.clippedDealsListLiveData.getValue()
                    viewmodelClippedDealsListLiveDataGetValue = viewmodelClippedDealsListLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The adapter receives the LiveData and the model themselves, not the unwrapped list,
            // so both may be null when no model is set.
            com.gg.uma.databinding.DataBindingAdapter.setClippedDealsListAdapterToRecyclerView(this.rvStoreListBottomSheet, viewmodelClippedDealsListLiveData, viewmodel);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only the category title and the constant true vary here. The other arguments are
            // always null, so the toolbar is refreshed only on bit 0x10 or an invalidateAll.
            com.gg.uma.databinding.DataBindingAdapter.setUMANavigationToolbarProperties(this.toolBar, null, null, null, null, categoryTitle, null, true, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): viewmodel.clippedDealsListLiveData
        flag 2 (0x4L): viewmodel
        flag 4 (0x10L): categoryTitle
        flag 5 (0x20L): null
    flag mapping end*/
}
