/*
 * Keeps a scan bottom sheet's progress bar and two recycler views in step with a
 * GlobalScanViewModel and a MainActivityViewModel. Setters and observer callbacks only OR bits
 * into mDirtyFlags under a lock and then request a rebind. executeBindings later takes and clears
 * those bits, and updates only the views whose masks the bits touch. The progress bar follows the
 * loading state, the deals list follows scanDealsResultLiveData, and the products list follows
 * scanProductResultLiveData plus the activity view model, so replacing the scan view model
 * re-reads all three sources.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.BaseUiModel;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

public class LayoutScanBottomsheetBindingImpl extends LayoutScanBottomsheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that the private constructor reads;
        // slots 4 to 14 are found by id here, while slots 0 to 3 (root, progress bar and both
        // recycler views) are not listed, and the constructor clears their tags after the lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_bottom_sheet, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.tab_deals, 6);
        sViewsWithIds.put(R.id.tab_products, 7);
        sViewsWithIds.put(R.id.btnLight, 8);
        sViewsWithIds.put(R.id.btnClose, 9);
        sViewsWithIds.put(R.id.relativeLayout, 10);
        sViewsWithIds.put(R.id.bottom_sheet_head, 11);
        sViewsWithIds.put(R.id.tv_scan_hint_text, 12);
        sViewsWithIds.put(R.id.horizontal_product_card_compose_view, 13);
        sViewsWithIds.put(R.id.scan_snackbar_coordinator, 14);
    }

    /**
     * Bit set of pending work, named in the flag map at the end of the class; the start value of
     * -1 marks everything pending until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public LayoutScanBottomsheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size, one slot for each index 0 to 14 that the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutScanBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching cases 0 to 3 of onFieldChange;
        // each cast relies on its slot holding that view type, so the id map and this argument
        // list must change together.
        super(bindingComponent, root, 4
            , (View) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (ComposeView) bindings[13]
            , (UMAProgressDialog) bindings[1]
            , (RelativeLayout) bindings[10]
            , (CardView) bindings[4]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (FrameLayout) bindings[14]
            , (TabItem) bindings[6]
            , (TabLayout) bindings[5]
            , (TabItem) bindings[7]
            , (AppCompatTextView) bindings[12]
            );
        this.bottomSheetRoot.setTag(null);
        this.progressBar.setTag(null);
        this.rvScanDeal.setTag(null);
        this.rvScanProduct.setTag(null);
        setRootTag(root);
        // Marks the layout dirty so the first executeBindings fills every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing still rebinds everything, because 0x20 falls inside
                // every mask executeBindings tests (0x38, 0x2a and 0x2d).
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, since the layout has no included child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a known id with an object of the wrong type fails with ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (24 == variableId) {
            setActivityViewModel((MainActivityViewModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable MainActivityViewModel ActivityViewModel) {
        // Slot 0 observes the activity view model, so its change callbacks reach
        // onChangeActivityViewModel.
        updateRegistration(0, ActivityViewModel);
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x2d, so a new activity view model rebinds just the
            // products list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel Viewmodel) {
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 lies in all of 0x38, 0x2a and 0x2d, so swapping the scan view model re-reads
            // the loading state and both result lists.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot given to updateRegistration or updateLiveDataRegistration; the
        // return value tells the caller whether the change marked anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModel((MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodelScanDealsResultLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 2 :
                return onChangeViewmodelScanProductResultLiveData((androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>>) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModel(MainActivityViewModel ActivityViewModel, int fieldId) {
        // Field id 0 is treated as a change to the whole object; any other id from it marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelScanDealsResultLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelScanDealsResultLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // LiveData emissions arrive with field id 0; bit 0x2 sits only in mask 0x2a,
                    // so a new deals value touches just rvScanDeal.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelScanProductResultLiveData(androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> ViewmodelScanProductResultLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 sits only in mask 0x2d, so new product results rebind just
                    // rvScanProduct.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 910) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the same lock the setters use means a change landing
        // during this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel activityViewModel = mActivityViewModel;
        int viewmodelLoadingStateLiveDataInt0Int8 = 0;
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelScanDealsResultLiveDataGetValue = null;
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelScanProductResultLiveDataGetValue = null;
        com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelScanDealsResultLiveData = null;
        androidx.lifecycle.LiveData<java.util.List<com.gg.uma.base.BaseUiModel>> viewmodelScanProductResultLiveData = null;
        boolean viewmodelLoadingStateLiveData = false;

        // 0x3f covers bits 0 to 5; if none of them is set, no source is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: with dirtyFlags 0x10, 0x10 & 0x38 is nonzero but 0x10 & 0x2a and 0x10 &
            // 0x2d are zero, so only this block and the progress bar update run.
            if ((dirtyFlags & 0x38L) != 0) {
                    // A null view model leaves the loading state false, which hides the progress
                    // bar with View.GONE.
                    if (viewmodel != null) {
                        // read viewmodel.loadingStateLiveData
                        viewmodelLoadingStateLiveData = viewmodel.getLoadingStateLiveData();
                    }


                    if ((dirtyFlags & 0x38L) != 0) {
                        if(viewmodelLoadingStateLiveData) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewmodel.loadingStateLiveData ? View.VISIBLE : View.GONE
                    viewmodelLoadingStateLiveDataInt0Int8 = ((viewmodelLoadingStateLiveData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getScanDealsResultLiveData()
                        viewmodelScanDealsResultLiveData = viewmodel.getScanDealsResultLiveData();
                    }
                    // Runs even when the LiveData is null so the slot 1 observer moves to the
                    // current LiveData, or is dropped, whenever the view model changes.
                    updateLiveDataRegistration(1, viewmodelScanDealsResultLiveData);


                    // A null LiveData or an unset value hands a null list to the adapter call
                    // below.
                    if (viewmodelScanDealsResultLiveData != null) {
                        // read viewmodel.getScanDealsResultLiveData().getValue()
                        viewmodelScanDealsResultLiveDataGetValue = viewmodelScanDealsResultLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2dL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.getScanProductResultLiveData()
                        viewmodelScanProductResultLiveData = viewmodel.getScanProductResultLiveData();
                    }
                    // Same rule as slot 1: the slot 2 observer always follows whatever LiveData
                    // the current view model returns, including none.
                    updateLiveDataRegistration(2, viewmodelScanProductResultLiveData);


                    if (viewmodelScanProductResultLiveData != null) {
                        // read viewmodel.getScanProductResultLiveData().getValue()
                        viewmodelScanProductResultLiveDataGetValue = viewmodelScanProductResultLiveData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.progressBar.setVisibility(viewmodelLoadingStateLiveDataInt0Int8);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The view model is passed along with the list; how either is used is left to
            // DataBindingAdapter.
            DataBindingAdapter.setSeeAllBottomSheetRecyclerViewProperties(this.rvScanDeal, viewmodelScanDealsResultLiveDataGetValue, viewmodel);
        }
        if ((dirtyFlags & 0x2dL) != 0) {

            // The products list also takes activityViewModel, which is why bit 0x1 is part of mask
            // 0x2d.
            DataBindingAdapter.setProductAdapterToRecyclerView(this.rvScanProduct, viewmodelScanProductResultLiveDataGetValue, viewmodel, activityViewModel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): activityViewModel
        flag 1 (0x2L): viewmodel.scanDealsResultLiveData
        flag 2 (0x4L): viewmodel.scanProductResultLiveData
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): viewmodel.loadingStateLiveData
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.loadingStateLiveData ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewmodel.loadingStateLiveData ? View.VISIBLE : View.GONE
    flag mapping end*/
}
