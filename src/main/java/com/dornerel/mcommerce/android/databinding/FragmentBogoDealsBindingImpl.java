/*
 * Tracks which inputs changed as bits in mDirtyFlags and applies those changes to the views in
 * executeBindings. Setters and onFieldChange set bits and request a rebind. executeBindings copies
 * and clears the bits under the lock, then reads three things from the view model as the bits
 * require: the loading state, the deals LiveData and the API-loading LiveData. It then updates the
 * spinner visibility, the RecyclerView adapter and the progress dialog. The observed slots are 0
 * for the main view model, 1 for the deals LiveData, 2 for the API-loading LiveData and 3 for the
 * Bogo deals view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBogoDealsBindingImpl extends FragmentBogoDealsBinding {

    /**
     * Both are null because the layout includes no other layouts. All four views are located
     * through their binding tags, which the constructor clears afterwards.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings returns a four-element array of the tagged views, and the private constructor
     * unpacks it.
     */
    public FragmentBogoDealsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBogoDealsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the SwipeRefreshLayout, 1 and 3 are the two progress dialogs, and 2 is the
        // RecyclerView. Four observable slots are reserved for the ids that onFieldChange switches
        // on.
        super(bindingComponent, root, 4
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[3]
            );
        // Clears the tags that mapBindings used to find the views. setRootTag then stores this
        // binding on the root, and invalidateAll schedules the first full bind.
        this.progressSpinner.setTag(null);
        this.rvBogoDeals.setTag(null);
        this.swipeRefreshBogoList.setTag(null);
        this.umaProgressDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, and every mask tested in executeBindings includes it (0x7f,
                // 0x68, 0x5b, 0x4a and 0x4c). One invalidate therefore makes every block run.
                // Assigning the value instead of OR-ing it is enough because flag 6 covers every
                // other bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a bind was requested whose bits executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unrecognised variable id, so the caller can tell that the variable
        // is not part of this layout. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1404 == variableId) {
            setSeeAllOnClick((com.gg.uma.ui.compose.productcard.ProductListResultsListener) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // updateRegistration(0, ...) moves observation in slot 0 onto the new object, so its
        // property changes reach onFieldChange. Bit 0x1 is then in mask 0x5b, so the adapter is
        // rebuilt.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(926);
        super.requestRebind();
    }
    public void setSeeAllOnClick(@Nullable com.gg.uma.ui.compose.productcard.ProductListResultsListener SeeAllOnClick) {
        // The listener is only stored, not observed. Changes inside it do not trigger a rebind;
        // only calling this setter again does.
        this.mSeeAllOnClick = SeeAllOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1404);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel Viewmodel) {
        // Slot 3 observes the view model itself. Bit 0x8 is in masks 0x68, 0x5b and 0x4c, so the
        // spinner, the adapter and the dialog are all recomputed.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true tells the base class that a rebind is needed; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodelBogoDealsListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodel((com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only fieldId 0 marks the main view model dirty. Any other property id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBogoDealsListLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewmodelBogoDealsListLiveData, int fieldId) {
        // Bit 0x2 is in masks 0x5b and 0x4a, so a new list value reruns the adapter block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsAPILoading, int fieldId) {
        // Bit 0x4 is only in mask 0x4c, so a change here updates only the progress dialog.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewmodelBogoDealsListLiveData = null;
        com.gg.uma.base.RecyclerDataWrapper viewmodelBogoDealsListLiveDataGetValue = null;
        com.gg.uma.ui.compose.productcard.ProductListResultsListener seeAllOnClick = mSeeAllOnClick;
        com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel viewmodel = mViewmodel;
        boolean viewmodelIsAPILoadingUnboxed = false;
        boolean viewmodelBogoLoadingState = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsAPILoading = null;
        int viewmodelBogoLoadingStateViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelIsAPILoadingGetValue = null;

        // 0x7f covers flags 0 to 6, which is every bit that setters and callbacks can set.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x68L) != 0) {
                        // For example, after setViewmodel the flags are 0x8, and 0x8 & 0x68 is
                        // nonzero, so getBogoLoadingState is read. A null view model yields false,
                        // which makes the spinner GONE.
                        viewmodelBogoLoadingState = viewmodel != null ? viewmodel.getBogoLoadingState() : false;
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewmodelBogoLoadingState) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        viewmodelBogoLoadingStateViewVISIBLEViewGONE = viewmodelBogoLoadingState ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x5b also contains 0x1 and 0x10, so changing the main view model or the see-all
            // listener reruns this block and the adapter call as well.
            if ((dirtyFlags & 0x5bL) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.bogoDealsListLiveData
                    viewmodelBogoDealsListLiveData = viewmodel.getBogoDealsListLiveData();
                }
                // Runs even when the view model is null. Registering null then stops observing any
                // list LiveData that was registered earlier.
                updateLiveDataRegistration(1, viewmodelBogoDealsListLiveData);


                // 0x4a is 0x40, 0x8 and 0x2, so the current value is read only on a full
                // invalidate, a view model change or a list change.
                if ((dirtyFlags & 0x4aL) != 0 && viewmodelBogoDealsListLiveData != null) {
                        // read viewmodel.bogoDealsListLiveData.getValue()
                        viewmodelBogoDealsListLiveDataGetValue = viewmodelBogoDealsListLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isAPILoading()
                    viewmodelIsAPILoading = viewmodel.isAPILoading();
                }
                // As with the list, a null view model leaves slot 2 with nothing observed.
                updateLiveDataRegistration(2, viewmodelIsAPILoading);


                if (viewmodelIsAPILoading != null) {
                    // read viewmodel.isAPILoading().getValue()
                    viewmodelIsAPILoadingGetValue = viewmodelIsAPILoading.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewmodel.isAPILoading().getValue())
                viewmodelIsAPILoadingUnboxed = ViewDataBinding.safeUnbox(viewmodelIsAPILoadingGetValue);
            }
        }
        // The view updates run outside the lock, use the local copies, and run only for bits
        // captured at the start of this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            this.progressSpinner.setVisibility(viewmodelBogoLoadingStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5bL) != 0) {

            // Passes the LiveData itself rather than its current value, along with both view
            // models and the listener. Any of these may be null here.
            com.gg.uma.databinding.DataBindingAdapter.setBogoDealsAdapterToRecyclerView(this.rvBogoDeals, viewmodelBogoDealsListLiveData, viewmodel, mainViewModel, seeAllOnClick);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.umaProgressDialog, viewmodelIsAPILoadingUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): viewmodel.bogoDealsListLiveData
        flag 2 (0x4L): viewmodel.isAPILoading
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): seeAllOnClick
        flag 5 (0x20L): viewmodel.bogoLoadingState
        flag 6 (0x40L): null
        flag 7 (0x80L): viewmodel.bogoLoadingState ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewmodel.bogoLoadingState ? View.VISIBLE : View.GONE
    flag mapping end*/
}
