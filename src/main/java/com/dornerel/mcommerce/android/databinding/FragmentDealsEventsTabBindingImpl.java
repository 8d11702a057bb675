/*
 * Binds the events-tab fragment layout to an EventsViewModel, turning its observable state into
 * view visibility and a RecyclerView adapter setup. setViewModel and the LiveData observers only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits and refreshes only the views whose bits are set. Slots 0 to 2 watch the view model's
 * LiveData objects and slot 3 watches the view model itself, and onFieldChange routes each slot's
 * change to its own bit. The constructor ends with invalidateAll, so the first pass refreshes
 * every view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentDealsEventsTabBindingImpl extends FragmentDealsEventsTabBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their index in the bindings array for views that have an id but no binding
     * expression; indices 0 to 4 are filled from binding tags instead, giving nine slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_state_layout, 5);
        sViewsWithIds.put(R.id.countEventHubCL, 6);
        sViewsWithIds.put(R.id.eventCountTV, 7);
        sViewsWithIds.put(R.id.eventCountDividerLine, 8);
    }

    public FragmentDealsEventsTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a nine-element array indexed by the
        // layout tags and sViewsWithIds, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDealsEventsTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching the four cases of onFieldChange; the
        // array elements are cast in the order the parent constructor expects its view fields.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clears the binding tags that were used to find these views during mapping, leaving each
        // view's tag property free for other uses.
        this.eventsLayout.setTag(null);
        this.progressBar.setTag(null);
        this.progressSpinner.setTag(null);
        this.rvEventDeals.setTag(null);
        this.swipeRefreshEvents.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting value of mDirtyFlags is
        // replaced by the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask tested in executeBindings, so setting it alone
                // forces every view to refresh on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a bit set on another thread is seen; there
        // are no child bindings, so the flags alone decide the answer.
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
        if (975 == variableId) {
            setModel((com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (905 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1888 == variableId) {
            setViewModel((com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and the next two only store the value: they set no dirty bit and request no
     * rebind.
     */
    public void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel Model) {
        this.mModel = Model;
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel ViewModel) {
        // Moves the slot-3 observer from the old view model to the new one, so later property
        // notifications reach onChangeViewModel; null just drops the observer.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all four masks of executeBindings, so a new view model re-reads every
            // derived value and re-registers the three LiveData slots.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding under the same id that setVariable uses for the view
        // model, before the rebind is scheduled.
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true means a bit was set, and the base class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyEventDealsState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsAPILoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEventListLiveData((androidx.lifecycle.LiveData<com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyEventDealsState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyEventDealsState, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAPILoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAPILoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventListLiveData(androidx.lifecycle.LiveData<com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel> ViewModelEventListLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel ViewModel, int fieldId) {
        // A whole-object change marks bit 0x8, the same bit that setViewModel uses.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 570) {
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
        // The snapshot and clear happen under the lock, so a change arriving mid-pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyEventDealsState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAPILoading = null;
        com.gg.uma.feature.loyaltyhub.deals.viewmodel.EventsViewModel viewModel = mViewModel;
        boolean viewModelEventLoadingState = false;
        int viewModelEmptyEventDealsStateGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel> viewModelEventListLiveData = null;
        int viewModelEventLoadingStateViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsAPILoadingGetValue = null;
        boolean safeUnboxViewModelIsAPILoadingGetValue = false;
        java.lang.Boolean viewModelEmptyEventDealsStateGetValue = null;
        boolean safeUnboxViewModelEmptyEventDealsStateGetValue = false;
        com.gg.uma.feature.loyaltyhub.deals.model.EventTabUiModel viewModelEventListLiveDataValue = null;
        int viewModelEmptyEventDealsStateGetValueViewGONEViewVISIBLE = 0;

        // 0x18f is the union of the four masks below: 0x109 for the empty-state pair, 0x188 for
        // the spinner, 0x10a for the progress bar and 0x10c for the list, each combining its own
        // bit with 0x8 and 0x100.
        if ((dirtyFlags & 0x18fL) != 0) {
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyEventDealsState
                        viewModelEmptyEventDealsState = viewModel.getEmptyEventDealsState();
                    }
                // Rebinds slot 0 to the current LiveData, or drops the observer when it is null;
                // LiveData updates reach the binding only while a lifecycle owner is set on it.
                updateLiveDataRegistration(0, viewModelEmptyEventDealsState);


                // A null LiveData or a null value leaves the Boolean null, which safeUnbox turns
                // into false.
                if (viewModelEmptyEventDealsState != null) {
                    // read viewModel.emptyEventDealsState.getValue()
                    viewModelEmptyEventDealsStateGetValue = viewModelEmptyEventDealsState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyEventDealsState.getValue())
                safeUnboxViewModelEmptyEventDealsStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyEventDealsStateGetValue);
                if((dirtyFlags & 0x109L) != 0) {
                    if(safeUnboxViewModelEmptyEventDealsStateGetValue) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyEventDealsState.getValue()) ? View.VISIBLE : View.GONE
                viewModelEmptyEventDealsStateGetValueViewVISIBLEViewGONE = ((safeUnboxViewModelEmptyEventDealsStateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyEventDealsState.getValue()) ? View.GONE : View.VISIBLE
                viewModelEmptyEventDealsStateGetValueViewGONEViewVISIBLE = ((safeUnboxViewModelEmptyEventDealsStateGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // getEventLoadingState is a plain getter, not LiveData, so this value is
                    // refreshed only when the view model is replaced, the binding is invalidated,
                    // or property 570 is notified.
                    if (viewModel != null) {
                        // read viewModel.getEventLoadingState()
                        viewModelEventLoadingState = viewModel.getEventLoadingState();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelEventLoadingState) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read viewModel.getEventLoadingState() ? View.VISIBLE : View.GONE
                viewModelEventLoadingStateViewVISIBLEViewGONE = ((viewModelEventLoadingState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x10aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAPILoading
                        viewModelIsAPILoading = viewModel.isAPILoading();
                    }
                // Slot 1 follows the same register-or-drop rule as slot 0, and a null LiveData or
                // value unboxes to false.
                updateLiveDataRegistration(1, viewModelIsAPILoading);


                if (viewModelIsAPILoading != null) {
                    // read viewModel.isAPILoading.getValue()
                    viewModelIsAPILoadingGetValue = viewModelIsAPILoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isAPILoading.getValue())
                safeUnboxViewModelIsAPILoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAPILoadingGetValue);
            }
            if ((dirtyFlags & 0x10cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventListLiveData
                        viewModelEventListLiveData = viewModel.getEventListLiveData();
                    }
                // Slot 2 watches the event list; the adapter call below receives the LiveData
                // object itself rather than its current value.
                updateLiveDataRegistration(2, viewModelEventListLiveData);


                if (viewModelEventListLiveData != null) {
                    // read viewModel.eventListLiveData.getValue()
                    viewModelEventListLiveDataValue = viewModelEventListLiveData.getValue();
                }
            }
        }
        // Views are written only for groups whose bits are in the snapshot, so an untouched group
        // keeps its previous state.
        if ((dirtyFlags & 0x109L) != 0) {

            // Example: emptyEventDealsState holding true makes emptyStateLayout VISIBLE and
            // rvEventDeals GONE; false, null or no view model gives the reverse, so the list shows
            // by default.
            this.emptyStateLayout.setVisibility(viewModelEmptyEventDealsStateGetValueViewVISIBLEViewGONE);
            this.rvEventDeals.setVisibility(viewModelEmptyEventDealsStateGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            // Passes the unboxed isAPILoading flag to DataBindingAdapter.isVisible for
            // progressBar; with no view model the flag is false.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.progressBar, safeUnboxViewModelIsAPILoadingGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Example: getEventLoadingState returning true gives VISIBLE, while false or no view
            // model gives GONE.
            this.progressSpinner.setVisibility(viewModelEventLoadingStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            // Runs when the view model, the list LiveData or the whole binding changes; the view
            // model is passed as both trailing arguments.
            com.gg.uma.databinding.DataBindingAdapter.setEventDealHeaderAdapterToRecyclerView(this.rvEventDeals, viewModelEventListLiveData, viewModel, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
