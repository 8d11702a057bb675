/*
 * Keeps the promo screen's views in step with a PromoViewModel. The view model and two of its
 * LiveData values, the show-progress flag and the promo list, are registered as observed slots 0
 * to 2. Each change ORs a bit into mDirtyFlags and requests a rebind, and executeBindings later
 * reads and clears those bits and updates only the views whose inputs changed. Bit 0x1 drives
 * progressBar, 0x2 the RecyclerView and 0x10 the spinner, while 0x4 (a new view model) and 0x20
 * (full invalidation) drive all three. Setters and change callbacks only mark and schedule; all
 * view work happens in executeBindings.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPromoBindingImpl extends FragmentPromoBinding {

    /**
     * Both are null: the layout has no included layouts and no views located by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array that the private constructor reads as 0
        // swipeRefreshPromoList, 1 progressSpinner, 2 promoRecyclerView, 3 progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observable slots 0 to 2, the same numbers onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the binding tags once the views have been located.
        this.progressBar.setTag(null);
        this.progressSpinner.setTag(null);
        this.promoRecyclerView.setTag(null);
        this.swipeRefreshPromoList.setTag(null);
        setRootTag(root);
        // Runs after field initializers, so the all-ones start value of mDirtyFlags is replaced by
        // 0x20 before the first bind; 0x20 lies in all three update masks, so the first pass binds
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or change callback until the next executeBindings clears the field.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 905 routes to setListener and 1892 to setViewmodel; any other id returns false so the
        // caller knows this layout has no such variable, and a wrongly typed object fails at the
        // cast.
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.deals.viewmodel.PromoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Stores the listener without setting a dirty bit or requesting a rebind.
        this.mListener = Listener;
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.PromoViewModel Viewmodel) {
        // Registering under slot 2 drops the observer on the previous view model and watches the
        // new one, so its property changes reach onChangeViewmodel; bit 0x4 then rebinds all three
        // view groups.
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
        // Dispatches by the slot an observable was registered under: 0 and 1 from
        // updateLiveDataRegistration in executeBindings, 2 from setViewmodel. Returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowProgressLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelPromoLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 2 :
                return onChangeViewmodel((com.gg.uma.feature.deals.viewmodel.PromoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowProgressLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowProgressLiveData, int fieldId) {
        // Only fieldId 0 marks bit 0x1; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPromoLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelPromoLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.deals.viewmodel.PromoViewModel Viewmodel, int fieldId) {
        // fieldId 0 is a whole-object change and marks 0x4, rebinding everything; field 1279 marks
        // only 0x10, which only the 0x34 mask covers, so only progressSpinner is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1279) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every read below is skipped, and these defaults yield progress
        // false, spinner GONE and IMPORTANT_FOR_ACCESSIBILITY_NO for the list.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowProgressLiveData = null;
        int viewmodelPromosLoadingStateViewVISIBLEViewGONE = 0;
        boolean viewmodelPromosLoadingState = false;
        int viewmodelPromoLiveDataDataListSizeInt2Int1 = 0;
        int viewmodelPromoLiveDataDataListSizeInt2Int1View = 0;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelPromoLiveData = null;
        com.gg.uma.base.RecyclerDataWrapper viewmodelPromoLiveDataGetValue = null;
        boolean viewmodelPromoLiveDataDataListSizeInt2 = false;
        boolean viewmodelPromoLiveDataDataListSize = false;
        java.util.List<com.gg.uma.base.BaseUiModel> viewmodelPromoLiveDataDataList = null;
        boolean viewmodelPromoLiveDataDataListSizeInt2Boolean = false;
        com.gg.uma.feature.deals.viewmodel.PromoViewModel viewmodel = mViewmodel;

        // 0x37 is the union of the three masks below; when none of those bits is set, nothing is
        // read.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x25 is show-progress (0x1), view model (0x4) and full invalidation (0x20). Example:
            // the LiveData emits, onFieldChange sets 0x1, and 0x1 matches only this mask, so only
            // progressBar is touched.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showProgressLiveData
                        viewmodelShowProgressLiveData = viewmodel.getShowProgressLiveData();
                    }
                    // Called even when viewmodel is null: registering null releases whatever
                    // LiveData slot 0 held, and a different LiveData from a new view model
                    // replaces the old one.
                    updateLiveDataRegistration(0, viewmodelShowProgressLiveData);


                    if((dirtyFlags & 0x25L) != 0) {
                        // read viewmodel.showProgressLiveData.getValue(), null counts as false
                        viewmodelPromoLiveDataDataListSizeInt2Boolean = ViewDataBinding.safeUnbox(viewmodelShowProgressLiveData != null ? viewmodelShowProgressLiveData.getValue() : null);
                    }
            }
            // 0x34 adds 0x10, the promosLoadingState property change, to 0x4 and 0x20.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.promosLoadingState
                            viewmodelPromosLoadingState = viewmodel.getPromosLoadingState();
                        }
                if((dirtyFlags & 0x34L) != 0) {
                    // Bits 0x200 and 0x100 record the chosen branch in the local copy only;
                    // mDirtyFlags is not touched.
                    if(viewmodelPromosLoadingState) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewmodel.promosLoadingState ? View.VISIBLE : View.GONE
                    viewmodelPromosLoadingStateViewVISIBLEViewGONE = ((viewmodelPromosLoadingState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x26 covers a new promo list value (0x2) plus 0x4 and 0x20.
            if ((dirtyFlags & 0x26L) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.promoLiveData
                            viewmodelPromoLiveData = viewmodel.getPromoLiveData();
                        }
                        // Same registration rule as slot 0, applied to the promo list LiveData.
                        updateLiveDataRegistration(1, viewmodelPromoLiveData);


                        if (viewmodelPromoLiveData != null) {
                            // read viewmodel.promoLiveData.getValue()
                            viewmodelPromoLiveDataGetValue = viewmodelPromoLiveData.getValue();
                        }
                        if (viewmodelPromoLiveDataGetValue != null) {
                            // read viewmodel.promoLiveData.getValue().dataList
                            viewmodelPromoLiveDataDataList = viewmodelPromoLiveDataGetValue.getDataList();
                        }


                        // A null LiveData, null value or null dataList all leave the size at 0.
                        // Example: a list of 1 item gives false and
                        // IMPORTANT_FOR_ACCESSIBILITY_NO, and 3 items give true and YES.
                        viewmodelPromoLiveDataDataListSizeInt2 = viewmodelPromoLiveDataDataList != null;
                        if (viewmodelPromoLiveDataDataListSizeInt2) {
                            // read viewmodel.promoLiveData.getValue().dataList.size()
                            viewmodelPromoLiveDataDataListSizeInt2Int1 = viewmodelPromoLiveDataDataList.size();
                        }
                        // read (viewmodel.promoLiveData.getValue().dataList.size()) > (1)
                        viewmodelPromoLiveDataDataListSize = viewmodelPromoLiveDataDataListSizeInt2 && viewmodelPromoLiveDataDataListSizeInt2Int1 > 1;
                    if((dirtyFlags & 0x26L) != 0) {
                        if(viewmodelPromoLiveDataDataListSize) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                // read viewmodel.promoLiveData.getValue().dataList.size() > 1 ? IMPORTANT_FOR_ACCESSIBILITY_YES : IMPORTANT_FOR_ACCESSIBILITY_NO
                viewmodelPromoLiveDataDataListSizeInt2Int1View = ((viewmodelPromoLiveDataDataListSize) ? (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES) : (android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO));
            }

        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Receives the show-progress LiveData value; the spinner below is the view driven by
            // promosLoadingState.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewmodelPromoLiveDataDataListSizeInt2Boolean);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.progressSpinner.setVisibility(viewmodelPromosLoadingStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // api target 16

            if (getBuildSdkInt() >= 16) {
                // On builds below 16 the accessibility value computed above is not applied.
                this.promoRecyclerView.setImportantForAccessibility(viewmodelPromoLiveDataDataListSizeInt2Int1View);
            }
            // Passes the LiveData itself and the view model rather than the unwrapped list, and
            // runs on every 0x26 pass, with nulls when no view model is set.
            com.gg.uma.databinding.DataBindingAdapter.setRecyclerViewPropertiesForPromoScreen(this.promoRecyclerView, viewmodelPromoLiveData, viewmodel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showProgressLiveData
        flag 1 (0x2L): viewmodel.promoLiveData
        flag 2 (0x4L): viewmodel
        flag 4 (0x10L): viewmodel.promosLoadingState
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.promoLiveData.dataList.size() > 1 ? IMPORTANT_FOR_ACCESSIBILITY_YES : IMPORTANT_FOR_ACCESSIBILITY_NO
        flag 7 (0x80L): viewmodel.promoLiveData.dataList.size() > 1 ? IMPORTANT_FOR_ACCESSIBILITY_YES : IMPORTANT_FOR_ACCESSIBILITY_NO
        flag 8 (0x100L): viewmodel.promosLoadingState ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.promosLoadingState ? View.VISIBLE : View.GONE
    flag mapping end*/
}
