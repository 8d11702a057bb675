/*
 * Connects the store locator map header views to a UnifiedStoreLocatorViewModel: the views are
 * found once, then each rebind pushes the empty-state flag, the selected radius and the radio and
 * click listeners into them. Changes arrive through three observed slots (the empty-state
 * LiveData, the included search bar binding and the view model), each of which sets bits in
 * mDirtyFlags. executeBindings snapshots those bits and updates only the views whose inputs
 * changed. The same view model is handed to the search bar binding, whose pending bindings run at
 * the end of each pass.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

/**
 * Implements the click callback listener so the refresh button's callback can call back into
 * _internalCallbackOnClick.
 */
public class UnifiedStoreLocatorMapHeaderBindingImpl extends UnifiedStoreLocatorMapHeaderBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots cover the whole layout; slot 0, the root, includes the search bar layout,
        // whose binding lands in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"unified_pharmacy_store_locator_search_bar"},
            new int[] {8},
            new int[] { R.layout.unified_pharmacy_store_locator_search_bar});
        // Views found by id alone go into slots 9 to 13; the tagged views occupy slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pin, 9);
        sViewsWithIds.put(R.id.divider_line, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.desc, 12);
        sViewsWithIds.put(R.id.mapContainer, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.dornerel.pharmacy.databinding.UnifiedStoreLocatorMapHeaderBindingImpl.OnCheckedChangeListenerImpl mViewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    // listeners
    private final android.view.View.OnClickListener mCallback34;

    public UnifiedStoreLocatorMapHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UnifiedStoreLocatorMapHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots handled in onFieldChange; each array index must match
        // the slot numbers fixed in the static block.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            , (com.dornerel.pharmacy.pharmacylist.map.MapContainer) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (com.dornerel.pharmacy.databinding.UnifiedPharmacyStoreLocatorSearchBarBinding) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.noLocations.setTag(null);
        this.noStoresFound.setTag(null);
        this.radius15.setTag(null);
        this.radius30.setTag(null);
        this.radius50.setTag(null);
        this.radiusRadioGroup.setTag(null);
        this.refreshMapButton.setTag(null);
        // Makes the search bar binding a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.searchBar);
        // Stores this binding on the root so a later bind call on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback34 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass; the refresh callback above, with id
        // 1, must exist before that pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask tested in executeBindings includes
                // it. Other bits: 0x1 empty-state LiveData, 0x2 search bar, 0x4 view model, 0x20
                // viewModel.radius, and 0x80 to 0x1000 record which branch each radius button
                // took.
                mDirtyFlags = 0x40L;
        }
        // The search bar is invalidated too, so both layouts refresh in the same pass.
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included search bar counts as pending for this binding.
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; an id this layout does not declare returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (BR.isFromCueTest == variableId) {
            setIsFromCueTest((Boolean) variable);
        }
        else if (BR.radius == variableId) {
            setRadius((com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel.StoreRadius) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromCueTest(@Nullable Boolean IsFromCueTest) {
        this.mIsFromCueTest = IsFromCueTest;
    }

    @Override
    public void setRadius(@Nullable com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel.StoreRadius Radius) {
        this.mRadius = Radius;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel ViewModel) {
        // Slot 2 observes the view model so its property notifications reach onChangeViewModel; a
        // new view model moves the registration off the old one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-read the radius, re-point the radio listener, refresh the
            // empty state and pass the view model to the search bar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the search bar binding's LiveData observers follow the same lifecycle as
        // this binding's.
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered in executeBindings and slot 2 in setViewModel; returning true asks
        // the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSearchBar((com.dornerel.pharmacy.databinding.UnifiedPharmacyStoreLocatorSearchBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        // A change to the LiveData affects only the two empty-state views, since 0x1 appears only
        // in the 0x65 and 0x45 masks.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBar(com.dornerel.pharmacy.databinding.UnifiedPharmacyStoreLocatorSearchBarBinding SearchBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.radius) {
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
            // Copying and clearing the flags under the lock means a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRadiusFiftyIsSelectedBold = null;
        boolean viewModelRadiusThirtyIsSelected = false;
        java.lang.String viewModelRadiusThirtyIsSelectedBold = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        boolean viewModelEmptyStateSafeUnboxViewModelEmptyStatePostemptyState = false;
        boolean viewModelRadiusFiftyIsSelected = false;
        boolean viewModelRadiusFifteenIsSelected = false;
        com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel.StoreRadius viewModelRadius = null;
        java.lang.String viewModelRadiusFifteenIsSelectedBold = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmptyState = null;

        // Read once so the whole pass works with one view model even if setViewModel runs
        // meanwhile.
        com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel viewModel = mViewModel;

        // 0x65 is the union of every input below: empty state, view model, radius and full
        // refresh.
        if ((dirtyFlags & 0x65L) != 0) {


            if ((dirtyFlags & 0x64L) != 0) {

                // With no view model the radius stays null, so all three buttons end up unchecked
                // with a normal typeface.
                if (viewModel != null) {
                    // read viewModel.radius
                    viewModelRadius = viewModel.getRadius();
                }


                // read viewModel.radius == Thirty
                viewModelRadiusThirtyIsSelected = (viewModelRadius) == (com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel.StoreRadius.Thirty);
                // read viewModel.radius == Fifty
                viewModelRadiusFiftyIsSelected = (viewModelRadius) == (com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel.StoreRadius.Fifty);
                // read viewModel.radius == Fifteen
                viewModelRadiusFifteenIsSelected = (viewModelRadius) == (com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel.StoreRadius.Fifteen);
                if ((dirtyFlags & 0x64L) != 0) {
                    if(viewModelRadiusThirtyIsSelected) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if(viewModelRadiusFiftyIsSelected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if(viewModelRadiusFifteenIsSelected) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: with radius Thirty, only the Thirty comparison is true, so radius30 is
                // checked and gets "bold", while radius15 and radius50 are unchecked and get
                // "normal".
                if(!viewModelRadiusThirtyIsSelected) {
                    viewModelRadiusThirtyIsSelectedBold = "normal";
                }
                if(viewModelRadiusThirtyIsSelected) {
                    viewModelRadiusThirtyIsSelectedBold = "bold";
                }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                if(!viewModelRadiusFiftyIsSelected) {
                    viewModelRadiusFiftyIsSelectedBold = "normal";
                }
                if(viewModelRadiusFiftyIsSelected) {
                    viewModelRadiusFiftyIsSelectedBold = "bold";
                }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                if(!viewModelRadiusFifteenIsSelected) {
                    viewModelRadiusFifteenIsSelectedBold = "normal";
                }
                if(viewModelRadiusFifteenIsSelected) {
                    viewModelRadiusFifteenIsSelectedBold = "bold";
                }
            }
        }

        // One listener object is kept and re-pointed at the current view model by setValue, so
        // rebinding allocates nothing new; with no view model the local stays null and the group's
        // listener is cleared below.
        if (((dirtyFlags & 0x44L) != 0) && (viewModel != null)) {

                // read viewModel::onRadiusChanged
                viewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mViewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new com.dornerel.pharmacy.databinding.UnifiedStoreLocatorMapHeaderBindingImpl.OnCheckedChangeListenerImpl()) : mViewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(viewModel));

        }
        if ((dirtyFlags & 0x45L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                // Registering slot 0 on each pass follows the view model's current LiveData and
                // drops any earlier one; a null LiveData removes the observer.
                updateLiveDataRegistration(0, viewModelEmptyState);


                // safeUnbox turns a null value into false, so both views take the false case until
                // the LiveData holds a value.
                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.getValue()
                    viewModelEmptyStateSafeUnboxViewModelEmptyStatePostemptyState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyState.getValue());
                }
        }
        if ((0x45L & dirtyFlags) != 0) {

            // Both empty-state views receive the same boolean, so they change together.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.noLocations, viewModelEmptyStateSafeUnboxViewModelEmptyStatePostemptyState);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.noStoresFound, viewModelEmptyStateSafeUnboxViewModelEmptyStatePostemptyState);
        }
        // Check state and typeface come from the same boolean, which keeps the checked button and
        // the bold label in step.
        if ((0x64L & dirtyFlags) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radius15, viewModelRadiusFifteenIsSelected);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTypeface(this.radius15, viewModelRadiusFifteenIsSelectedBold);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radius30, viewModelRadiusThirtyIsSelected);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTypeface(this.radius30, viewModelRadiusThirtyIsSelectedBold);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radius50, viewModelRadiusFiftyIsSelected);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTypeface(this.radius50, viewModelRadiusFiftyIsSelectedBold);
        }
        // A null inverse listener means selections are reported only through the view model
        // callback and are not written back into a bound property.
        if ((0x44L & dirtyFlags) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radiusRadioGroup, viewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            // The search bar binding receives the same view model, so both layouts read one
            // source.
            this.searchBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The callback reads mViewModel only when clicked, so it is attached on a full refresh
            // alone and needs no update when the view model changes.
            this.refreshMapButton.setOnClickListener(mCallback34);
        }
        // Runs the search bar's pending bindings last, after it has received the view model in
        // this pass.
        executeBindingsOn(searchBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel viewModel = mViewModel;



        // sourceId is not checked because the refresh button's callback is the only one; a click
        // before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.refreshStores();
        }
    }
    // Listener Stubs
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener {
        private com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel value;
        /**
         * Returning null when given null means no listener is attached without a view model, which
         * is why onCheckedChanged calls value without a check.
         */
        public OnCheckedChangeListenerImpl setValue(com.dornerel.pharmacy.viewmodel.UnifiedStoreLocatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Forwards the group and the checked button id unchanged to the view model.
            this.value.onRadiusChanged(arg0,arg1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
