/*
 * Implements the redesign binding: it maps the inflated views and one included no-results layout
 * into fields, then keeps that included layout's visibility in step with the search-results view
 * model. Setting the view model, or a change in one of its LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, reads the
 * product count, the spinner status and the tab-toggle flag, and picks VISIBLE or GONE. The
 * included binding is invalidated, given the lifecycle owner and executed together with this one,
 * so both update in the same pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class FragmentProductDetailsNewRedesignBindingImpl extends FragmentProductDetailsNewRedesignBinding  {

    /**
     * sIncludes records that the view at index 0 contains one included layout,
     * layout_search_no_results, whose binding goes to index 1. sViewsWithIds gives indices 2 to 4
     * to the three views that have ids. mapBindings fills an array of 5 from these indices, and
     * the private constructor reads it by the same numbers.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_no_results"},
            new int[] {1},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_search_no_results});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.fl_container_google_ads, 2);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.horizontal_product_card_compose_view, 3);
        sViewsWithIds.put(com.dornerel.mcommerce.android.R.id.uma_progress_dialog, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    /**
     * Binding of the included no-results layout; its root visibility is the only view property
     * this class sets directly.
     */
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LayoutSearchNoResultsBinding searchNoResultsBinding;

    /**
     * mapBindings walks root once and returns the views and the included binding at the indices
     * declared in the static block.
     */
    public FragmentProductDetailsNewRedesignBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsNewRedesignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots, matching ids 0 to 3 used by the registration
        // calls and by onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            );
        this.searchNoResultsBinding = (com.dornerel.mcommerce.android.databinding.LayoutSearchNoResultsBinding) bindings[1];
        // Registers the included binding as contained in this one, which ties its rebinding to
        // this binding.
        setContainedBinding(this.searchNoResultsBinding);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view; setRootTag then marks root as
        // belonging to this binding.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        // Forces a first full pass: the 0x20 bit lies inside both the 0x2e and 0x28 masks, so
        // every top-level block of executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x20 alone already satisfies both
                // top-level masks checked in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so its own expressions are recomputed in
        // the same pass.
        searchNoResultsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work either here or in the included binding makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchNoResultsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (905 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.ProductListener) variable);
        }
        else if (926 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1892 == variableId) {
            setViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener Listener) {
        // This setter only stores the value, with no dirty bit and no rebind, since
        // executeBindings never reads mListener; setMainViewModel below behaves the same way for
        // mMainViewModel.
        this.mListener = Listener;
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel Viewmodel) {
        // Moves observation of slot 3 to the new view model, dropping the previous one, so its
        // later changes arrive in onFieldChange case 3.
        updateRegistration(3, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in both 0x2e and 0x28, so the next pass recomputes the visibility and
            // hands the new view model to the included binding.
            mDirtyFlags |= 0x8L;
        }
        // Notifies this binding's own observers of the change, then schedules executeBindings.
        notifyPropertyChanged(1892);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner to observe LiveData in its own expressions.
        searchNoResultsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration: 1 and 2 come from executeBindings
        // and 3 from setViewmodel. Returning true makes the base class request a rebind.
        switch (localFieldId) {
                case 0 :
                        return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
                case 1 :
                        return onChangeViewmodelProgressProductsSpinnerStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
                case 2 :
                        return onChangeViewmodelSearchProductsCountLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
                case 3 :
                        return onChangeViewmodel((com.gg.uma.feature.search.SearchResultsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only fieldId 0 is acted on; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelProgressProductsSpinnerStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelProgressProductsSpinnerStatus, int fieldId) {
        // A new spinner value sets 0x2, which lies inside 0x2e, so the visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSearchProductsCountLiveData(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelSearchProductsCountLiveData, int fieldId) {
        // A new count sets 0x4, which also lies inside 0x2e.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.search.SearchResultsViewModel Viewmodel, int fieldId) {
        // Same bit that setViewmodel sets, so a change to the whole view model reruns both the
        // visibility block and the hand-off to the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so changes that arrive during this
        // pass set fresh bits and trigger another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.search.SearchResultsViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressProductsSpinnerStatus = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelTabToggleToBeShown = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelSearchProductsCountLiveData = null;
        java.lang.Integer viewmodelSearchProductsCountLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelProgressProductsSpinnerStatus = null;
        boolean viewmodelSearchResultsNoResults = false;
        boolean viewmodelSearchResultsNoResultsViewmodelTabToggleToBeShown = false;
        int viewmodelSearchResultsNoResultsViewmodelTabToggleToBeShownViewmodelSearchResultsNoResultsAndroidxDatabindingViewDataBindingSafeUnboxViewmodelTabToggleToBeShownViewVISIBLEViewGONE = 0;

        // 0x2e combines the spinner (0x2), count (0x4), view model (0x8) and full-invalidate
        // (0x20) bits, any of which can change the visibility.
        if ((dirtyFlags & 0x2eL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.searchProductsCountLiveData
                    viewmodelSearchProductsCountLiveData = viewmodel.getSearchProductsCountLiveData();
                }
                // Re-registers slot 2 on every such pass, so a replaced view model's count
                // LiveData is observed and the old one dropped; passing null only drops the
                // observer.
                updateLiveDataRegistration(2, viewmodelSearchProductsCountLiveData);


                if (viewmodelSearchProductsCountLiveData != null) {
                    // read viewmodel.searchProductsCountLiveData.getValue()
                    viewmodelSearchProductsCountLiveDataGetValue = viewmodelSearchProductsCountLiveData.getValue();
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.searchProductsCountLiveData.getValue())
            viewmodelSearchResultsNoResults = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSearchProductsCountLiveDataGetValue)) == (0);
            // safeUnbox turns a null count into 0, so a missing view model or missing value counts
            // as no results. Bit 0x200 then asks the next block to read the spinner; with a count
            // of 3, only 0x100 is set and the spinner is never read.
            if((dirtyFlags & 0x2eL) != 0) {
                if(viewmodelSearchResultsNoResults) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // Runs only when the count is zero. The spinner value is read, with null becoming false,
        // and then negated, so the variable ends up holding "no spinner".
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getProgressProductsSpinnerStatus()
                    viewmodelProgressProductsSpinnerStatus = viewmodel.getProgressProductsSpinnerStatus();
                }
                // When the count is nonzero this call is skipped, so slot 1 keeps whatever
                // LiveData it was given on an earlier pass.
                updateLiveDataRegistration(1, viewmodelProgressProductsSpinnerStatus);


                if (viewmodelProgressProductsSpinnerStatus != null) {
                    // read viewmodel.getProgressProductsSpinnerStatus().getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressProductsSpinnerStatus = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelProgressProductsSpinnerStatus.getValue());
                }

            // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getProgressProductsSpinnerStatus().getValue()))
            androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressProductsSpinnerStatus = !(androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressProductsSpinnerStatus));
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // Folds in the count: with any products the flag is forced false, which makes it the
            // AND of "zero count" and "no spinner". Bit 0x800 then requests the tab-toggle read.
            if(!viewmodelSearchResultsNoResults) {
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressProductsSpinnerStatus = false;
            }
            if((dirtyFlags & 0x2eL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressProductsSpinnerStatus) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Reached only when both earlier conditions hold; a null view model leaves the toggle
        // false.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getTabToggleToBeShown()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelTabToggleToBeShown = viewmodel.getTabToggleToBeShown();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getTabToggleToBeShown())
                viewmodelSearchResultsNoResultsViewmodelTabToggleToBeShown = (androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewmodelTabToggleToBeShown));
        }
        if ((dirtyFlags & 0x2eL) != 0) {

            // The same AND step again: the toggle result survives only while the flag from the
            // previous block is true.
            if(!androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressProductsSpinnerStatus) {
                    viewmodelSearchResultsNoResultsViewmodelTabToggleToBeShown = false;
            }
            if((dirtyFlags & 0x2eL) != 0) {
                if(viewmodelSearchResultsNoResultsViewmodelTabToggleToBeShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // the no-results layout is visible only with zero products, no spinner and the tab toggle shown
                viewmodelSearchResultsNoResultsViewmodelTabToggleToBeShownViewmodelSearchResultsNoResultsAndroidxDatabindingViewDataBindingSafeUnboxViewmodelTabToggleToBeShownViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelProgressProductsSpinnerStatus) ? ((viewmodelSearchResultsNoResultsViewmodelTabToggleToBeShown) ? android.view.View.VISIBLE : android.view.View.GONE) : android.view.View.GONE);
        }
        // Worked cases: count 0, spinner false and toggle true give VISIBLE; count 0 with the
        // spinner true, or a count of 5 with anything, give GONE. A null view model gives count 0
        // and no spinner but toggle false, so the result is GONE.
        if ((dirtyFlags & 0x2eL) != 0) {

            this.searchNoResultsBinding.getRoot().setVisibility(viewmodelSearchResultsNoResultsViewmodelTabToggleToBeShownViewmodelSearchResultsNoResultsAndroidxDatabindingViewDataBindingSafeUnboxViewmodelTabToggleToBeShownViewVISIBLEViewGONE);
        }
        // 0x28 is the view-model bit plus full invalidate, so the included binding gets a new view
        // model only then, not on count or spinner changes.
        if ((dirtyFlags & 0x28L) != 0) {

                this.searchNoResultsBinding.setViewmodel(viewmodel);
        }
        // Runs the included binding's pending work after its view model was set above, so it uses
        // the current value in this pass.
        executeBindingsOn(searchNoResultsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
