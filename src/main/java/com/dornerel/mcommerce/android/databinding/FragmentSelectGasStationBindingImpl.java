/*
 * Implements the gas-station selection binding. It fills the reward text, wires three click
 * listeners to the view model, and shows the station bottom sheet only when the view model's
 * station list has entries. setViewmodel sets flag 0x2, and the station-list LiveData,
 * re-registered on every pass at local field 0, sets 0x1 when it changes. executeBindings takes
 * and clears these flags, then updates the sheet's visibility and the recycler adapter. Static
 * text and listeners are applied only when the invalidate-all bit 0x4 is set, as it is after
 * construction. Clicks reach _internalCallbackOnClick, which switches on source ids 1 to 3.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the listener callback, so one method handles clicks from all three listener objects.
 */
public class FragmentSelectGasStationBindingImpl extends FragmentSelectGasStationBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by layout id and placed at slots 8 to 13, after
     * the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_gas_station_list_container, 8);
        sViewsWithIds.put(R.id.search_gas_station_view, 9);
        sViewsWithIds.put(R.id.btn_current_location, 10);
        sViewsWithIds.put(R.id.bottom_sheet_head_view, 11);
        sViewsWithIds.put(R.id.refine_header_root_view, 12);
        sViewsWithIds.put(R.id.uma_progress_dialog, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Each listener wraps this binding with a source id (mCallback573 has 1, mCallback574 has 2,
     * mCallback575 has 3), and _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback574;
    private final android.view.View.OnClickListener mCallback573;
    private final android.view.View.OnClickListener mCallback575;

    public FragmentSelectGasStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSelectGasStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, since only the station-list LiveData is observed. Slots map
        // to parent fields in constructor order; for example, slot 5 is ivRefineListFilter and
        // slot 1 is ivSearchBack.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[13]
            );
        this.ivRefineListFilter.setTag(null);
        this.ivSearchBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rootBottomSheetGasStation.setTag(null);
        this.rvStationListBottomSheet.setTag(null);
        this.tvRefineSelection.setTag(null);
        this.tvRewardValue.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the first pass can attach them.
        mCallback574 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback573 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback575 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask and is the only bit that runs the listener and text
                // block.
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
        if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel Viewmodel) {
        // The view model itself is not registered as an observable here, so bit 0x2 is raised only
        // by this setter.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelStationListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelStationListLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelStationListLiveData, int fieldId) {
        // Only a BR._all change sets 0x1; other field ids return false.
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
        // The copy and the clear happen under one lock, so changes arriving mid-pass schedule a
        // new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelStationListLiveDataGetValueGetDataList = null;
        com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelStationListLiveData = null;
        com.gg.uma.base.RecyclerDataWrapper viewmodelStationListLiveDataGetValue = null;
        boolean viewModelIsStationListNotEmpty = false;
        int viewModelIsStationListNotEmptyViewVISIBLEViewGONE = 0;

        // Any of 0x1, 0x2 or 0x4 re-reads the LiveData and recomputes visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getStationListLiveData()
                    viewmodelStationListLiveData = viewmodel.getStationListLiveData();
                }
                // Moves the observation to the LiveData returned now, or drops it when the view
                // model or its LiveData is null.
                updateLiveDataRegistration(0, viewmodelStationListLiveData);


                if (viewmodelStationListLiveData != null) {
                    // read viewmodelStationListLiveData.getValue()
                    viewmodelStationListLiveDataGetValue = viewmodelStationListLiveData.getValue();
                }

                // A null wrapper or a null list counts as empty.
                if (viewmodelStationListLiveDataGetValue != null) {
                    // read viewmodelStationListLiveData.getValue().getDataList()
                    viewmodelStationListLiveDataGetValueGetDataList = viewmodelStationListLiveDataGetValue.getDataList();
                }


                    // read the station list is not empty
                    viewModelIsStationListNotEmpty = viewmodelStationListLiveDataGetValueGetDataList != null && viewmodelStationListLiveDataGetValueGetDataList.size() > 0;
                // Records the branch taken as 0x10 (non-empty) or 0x8 (empty), in the local copy
                // of the flags only.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsStationListNotEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // the bottom sheet is shown only when the station list is not empty
                    viewModelIsStationListNotEmptyViewVISIBLEViewGONE = viewModelIsStationListNotEmpty ? View.VISIBLE : View.GONE;
        }
        // Bit 0x4 comes only from invalidateAll, so listeners and strings are applied on the first
        // pass and after any later invalidateAll, not on data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.ivRefineListFilter, mCallback574);
            InstrumentationCallbacks.setOnClickListenerCalled(this.ivSearchBack, mCallback573);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView4, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvRefineSelection, mCallback575);
            // The displayed reward text and its content description come from two separate string
            // resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardValue, tvRewardValue.getResources().getString(R.string.gas_station_points_value));
            if(getBuildSdkInt() >= 4) {
                this.tvRewardValue.setContentDescription(tvRewardValue.getResources().getString(R.string.gas_points_to_cents_per_gallon));
            }
        }
        // Example: a list of 3 stations makes the sheet VISIBLE; an empty list, a null value or a
        // null view model makes it GONE. The adapter helper receives the LiveData object itself,
        // not its value.
        if ((dirtyFlags & 0x7L) != 0) {

            this.rootBottomSheetGasStation.setVisibility(viewModelIsStationListNotEmptyViewVISIBLEViewGONE);
            com.gg.uma.databinding.DataBindingAdapter.setGasStationAdapterToRecyclerView(this.rvStationListBottomSheet, viewmodelStationListLiveData, viewmodel);
        }
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 2 is the refine-filter icon; it passes the clicked view and the view model to
            // onClick.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel viewModel = mViewmodel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0, viewModel);
                }
                break;
            }
            // Id 1 is the search back icon, which calls onSearchBackClicked with no arguments.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel viewModel = mViewmodel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSearchBackClicked();
                }
                break;
            }
            // Id 3 is the refine-selection text. It calls the same onClick as id 2 with the same
            // view model, so only the clicked view tells the two apart.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.reward.gasstation.viewmodel.SelectGasStationViewModel viewModel = mViewmodel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0, viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.stationListLiveData
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): station list is empty
        flag 4 (0x10L): station list is not empty
    flag mapping end*/
}
