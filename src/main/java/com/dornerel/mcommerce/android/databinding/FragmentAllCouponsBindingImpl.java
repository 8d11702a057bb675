/*
 * Drives the all coupons screen from a DealsAllViewModel and a MainActivityViewModel through a set
 * of dirty bits. Setters and change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears the bits, re-reads only the values whose bits are set,
 * re-registers observers on the view model's LiveData objects, and then pushes each value to the
 * view it feeds. Three LiveData slots and two object slots are observed, and bit 0x100, set by
 * invalidateAll, is part of every mask, so a full invalidation refreshes every bound view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentAllCouponsBindingImpl extends FragmentAllCouponsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // deals_sort_filter_chips and swipe_refresh_myall_list are found by id into slots 5 and 6;
        // executeBindings writes to neither.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.deals_sort_filter_chips, 5);
        sViewsWithIds.put(R.id.swipe_refresh_myall_list, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAllCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 7 slots: 0 root, 1 progressSpinner, 2 allDealsRecyclerView, 3 tvNoResultsFound, 4
        // progressBar, and 5 and 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAllCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares five observable slots: 0 deals LiveData, 1 activity view model, 2 loading
        // LiveData, 3 empty-results LiveData and 4 deals view model, matching onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.allDealsRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.progressSpinner.setTag(null);
        this.tvNoResultsFound.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x100, which every mask below includes, so all blocks run; for example
                // 0x100 & 0x150 is nonzero, so the spinner visibility is recomputed.
                mDirtyFlags = 0x100L;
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
        // Each recognised id is routed to its setter and true is returned; an unknown id changes
        // nothing and returns false.
        if (24 == variableId) {
            setActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ActivityViewModel) {
        // Observing the activity view model in slot 1 lets its change notifications set 0x2, which
        // reruns only the RecyclerView adapter block under mask 0x113.
        updateRegistration(1, ActivityViewModel);
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Unlike the other setters this only stores the value: it registers nothing, sets no dirty
        // bit and requests no rebind.
        this.mListener = Listener;
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel Viewmodel) {
        // Slot 4 observes the deals view model, and bit 0x10 is part of every mask, so a new view
        // model causes all of its values to be re-read.
        updateRegistration(4, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; a
        // slot outside 0 to 4 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDealsLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 1 :
                return onChangeActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 2 :
                return onChangeViewmodelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelEmptySearchResultsLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDealsLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelDealsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsAPILoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEmptySearchResultsLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEmptySearchResultsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.deals.viewmodel.DealsAllViewModel Viewmodel, int fieldId) {
        // Field id 0 marks the whole view model dirty via 0x10. Field ids 72 and 1393 set the
        // narrower bits 0x40 and 0x80, which rerun only the loading-state block under mask 0x150
        // or the search-query block under mask 0x190. Any other field id returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1393) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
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
            // Copy and clear under the lock so bits set while this pass runs are kept for the next
            // one.
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel activityViewModel = mActivityViewModel;
        java.lang.String viewmodelSearchQuery = null;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelDealsLiveData = null;
        int progressSpinnerVisibilityViewVISIBLEViewGONE = 0;
        boolean viewmodelEmptySearchResultsLiveDataGetValue = false;
        boolean viewmodelIsAPILoadingGetValue = false;
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsAPILoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEmptySearchResultsLiveData = null;
        com.gg.uma.base.RecyclerDataWrapper viewmodelDealsLiveDataGetValue = null;
        boolean viewmodelAllCouponsLoadingState = false;

        // Mask 0x113 covers a new deals value, the activity view model, the view model and a full
        // invalidation, all of which need the LiveData for the adapter call below.
        if ((dirtyFlags & 0x113L) != 0) {


            if (viewmodel != null) {
                // read viewmodel.dealsLiveData
                viewmodelDealsLiveData = viewmodel.getDealsLiveData();
            }
            // Registering the current LiveData, or null when there is no view model, keeps slot 0
            // pointed at the view model now bound.
            updateLiveDataRegistration(0, viewmodelDealsLiveData);


            // The value is read only under 0x111, so a change to the activity view model alone
            // skips getValue.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewmodelDealsLiveData != null) {
                        // read viewmodel.dealsLiveData.getValue()
                        viewmodelDealsLiveDataGetValue = viewmodelDealsLiveData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.searchQuery
                    viewmodelSearchQuery = viewmodel.getSearchQuery();
                }
        }
        // Bit 0x40 re-reads getAllCouponsLoadingState; true gives View.VISIBLE for progressSpinner
        // and false gives View.GONE. A null view model keeps the default false, which hides the
        // spinner.
        if ((dirtyFlags & 0x150L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.allCouponsLoadingState
                    viewmodelAllCouponsLoadingState = viewmodel.getAllCouponsLoadingState();
                }
            if((dirtyFlags & 0x150L) != 0) {
                if(viewmodelAllCouponsLoadingState) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewmodel.allCouponsLoadingState ? View.VISIBLE : View.GONE
                progressSpinnerVisibilityViewVISIBLEViewGONE = ((viewmodelAllCouponsLoadingState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached on a new loading value (0x4), a new view model or a full invalidation; the
        // loading LiveData is re-registered in slot 2 each time.
        if ((dirtyFlags & 0x114L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isAPILoading
                    viewmodelIsAPILoading = viewmodel.isAPILoading();
                }
            updateLiveDataRegistration(2, viewmodelIsAPILoading);


                // safeUnbox turns a null value into false, so an unset loading state hides
                // progressBar rather than throwing on unboxing.
                if (viewmodelIsAPILoading != null) {
                    // read viewmodel.isAPILoading.getValue()
                    viewmodelIsAPILoadingGetValue = ViewDataBinding.safeUnbox(viewmodelIsAPILoading.getValue());
                }
        }
        // Same pattern for the empty-results LiveData in slot 3 under bit 0x8; a missing view
        // model or a null value yields false.
        if ((dirtyFlags & 0x118L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.emptySearchResultsLiveData
                    viewmodelEmptySearchResultsLiveData = viewmodel.getEmptySearchResultsLiveData();
                }
            updateLiveDataRegistration(3, viewmodelEmptySearchResultsLiveData);


                if (viewmodelEmptySearchResultsLiveData != null) {
                    // read viewmodel.emptySearchResultsLiveData.getValue()
                    viewmodelEmptySearchResultsLiveDataGetValue = ViewDataBinding.safeUnbox(viewmodelEmptySearchResultsLiveData.getValue());
                }
        }
        if ((dirtyFlags & 0x113L) != 0) {

            // The deals view model fills two argument positions, followed by the activity view
            // model.
            com.gg.uma.databinding.DataBindingAdapter.setAllDealsAdapterToRecyclerView(this.allDealsRecyclerView, viewmodelDealsLiveData, viewmodel, viewmodel, activityViewModel);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, viewmodelIsAPILoadingGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.progressSpinner.setVisibility(progressSpinnerVisibilityViewVISIBLEViewGONE);
        }
        // tvNoResultsFound is updated by two blocks: its visibility follows the empty-results
        // value under 0x118, and setLocalSearchNoResults receives the search query under 0x190,
        // which is null when no view model is set.
        if ((dirtyFlags & 0x118L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvNoResultsFound, viewmodelEmptySearchResultsLiveDataGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.setLocalSearchNoResults(this.tvNoResultsFound, viewmodelSearchQuery);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.dealsLiveData
        flag 1 (0x2L): activityViewModel
        flag 2 (0x4L): viewmodel.isAPILoading
        flag 3 (0x8L): viewmodel.emptySearchResultsLiveData
        flag 4 (0x10L): viewmodel
        flag 6 (0x40L): viewmodel.allCouponsLoadingState
        flag 7 (0x80L): viewmodel.searchQuery
        flag 8 (0x100L): null
        flag 9 (0x200L): viewmodel.allCouponsLoadingState ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewmodel.allCouponsLoadingState ? View.VISIBLE : View.GONE
    flag mapping end*/
}
