/*
 * Binds the browse screen's layout to its five variables, but only the BrowseViewModel drives a
 * view: its data list goes into the recycler view. setViewModel registers the model as observer
 * slot 1, sets bit 0x2 and requests a rebind, while the other four setters only store their value.
 * Change notifications arrive through onFieldChange, which sets bit 0x1 for slot 0 and bit 0x2 for
 * slot 1, and invalidateAll sets bit 0x20. executeBindings takes and clears the flags and rebinds
 * the list when bit 0x2 or bit 0x20 is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentBrowseBindingImpl extends FragmentBrowseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These seven views are found by id at slots 3 to 9. Slots 0 to 2, the root, the inner
        // container and the list, are located through their binding tags.
        sViewsWithIds.put(R.id.modifyOrderText, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.aem_priority_banner, 5);
        sViewsWithIds.put(R.id.shop_header_compose_view, 6);
        sViewsWithIds.put(R.id.cl_browse_search_view_container, 7);
        sViewsWithIds.put(R.id.tv_browse_search_bar, 8);
        sViewsWithIds.put(R.id.iv_browse_scan, 9);
    }
    /**
     * The root and the inner container have no public fields, so they are kept here so that their
     * tags can be cleared.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentBrowseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, match the highest index used above, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBrowseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observer slots: slot 0 for the MainActivityViewModel and slot 1 for the
        // BrowseViewModel, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.gg.uma.feature.zones.ui.AemPriorityBanner) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies outside the per-variable bits 0x1 and 0x2, so a full rebind can be
                // told apart from a model change.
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
        // Ids are matched one by one. An id not listed returns false and sets nothing.
        if (924 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (913 == variableId) {
            setLoginPreferences((com.dornerel.mcommerce.android.preferences.LoginPreferences) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.browse.viewmodel.BrowseViewModel) variable);
        }
        else if (1871 == variableId) {
            setUtils((com.gg.uma.api.util.Utils) variable);
        }
        else if (328 == variableId) {
            setCounterContentDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Only stores the value and requests no rebind, since executeBindings does not read it.
        // The setters for login preferences, utils and counter description work the same way.
        this.mMainActivityViewModel = MainActivityViewModel;
    }
    public void setLoginPreferences(@Nullable com.dornerel.mcommerce.android.preferences.LoginPreferences LoginPreferences) {
        this.mLoginPreferences = LoginPreferences;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.browse.viewmodel.BrowseViewModel ViewModel) {
        // Re-registering slot 1 replaces the listener on any earlier model, so only the current
        // model can mark the list dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1888);
        super.requestRebind();
    }
    public void setUtils(@Nullable com.gg.uma.api.util.Utils Utils) {
        this.mUtils = Utils;
    }
    public void setCounterContentDescription(@Nullable java.lang.String CounterContentDescription) {
        this.mCounterContentDescription = CounterContentDescription;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gg.uma.feature.browse.viewmodel.BrowseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        // Sets bit 0x1, which the 0x22 mask in executeBindings does not include, so this change
        // alone leaves the list as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.browse.viewmodel.BrowseViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the list dirty. Other property ids return false.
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
        // The flags are snapshotted and cleared under the lock, so a change that arrives mid-pass
        // sets the flags again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.browse.viewmodel.BrowseViewModel viewModel = mViewModel;
        java.util.ArrayList viewModelDataList = null;

        // Example: after invalidateAll the flags are 0x20, and 0x20 & 0x22 is nonzero, so the list
        // is rebound. After only a MainActivityViewModel change they are 0x1, and 0x1 & 0x22 is 0,
        // so the list is skipped.
        if ((dirtyFlags & 0x22L) != 0) {



                // When no view model is set, the helper is still called, with a null list.
                if (viewModel != null) {
                    // read viewModel.dataList
                    viewModelDataList = viewModel.getDataList();
                }


                com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel.setRecyclerViewProperties(this.recyclerView, viewModelDataList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
