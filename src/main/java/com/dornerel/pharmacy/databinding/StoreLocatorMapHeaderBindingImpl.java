/*
 * Binds the store locator map header: a map container, a no-stores message, a radius radio group
 * with three radio buttons, a refresh button and an included search bar, all driven by a
 * StoreLocatorViewModel and an isFromCueTest flag. Setters and view-model change notifications OR
 * bits into mDirtyFlags and request a rebind. executeBindings later copies and clears those bits
 * and updates only the views whose bits are set. The view model is passed on to the search bar,
 * whose bindings are invalidated, checked and executed together with this one. Radio changes and
 * refresh clicks go back to the view model through a cached listener and a click callback.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;

public class StoreLocatorMapHeaderBindingImpl extends StoreLocatorMapHeaderBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included search bar layout: the root at index 0 contains it, and its binding
     * lands in slot 8 of the 9-element bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"pharmacy_store_locator_search_bar"},
            new int[] {8},
            new int[] {com.dornerel.pharmacy.R.layout.pharmacy_store_locator_search_bar});
        // With no id map, views are found only through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener for the refresh button; it forwards clicks to _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Created once and reused across rebinds; later passes only swap its target view model.
     */
    @Nullable
    private OnCheckedChangeListenerImpl mViewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener;

    public StoreLocatorMapHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 9 tagged views into an array, and the private constructor casts slots 0 to
        // 8 to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StoreLocatorMapHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed field slots: 0 for the search bar and 1 for the view
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dornerel.pharmacy.pharmacylist.map.MapContainer) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (com.dornerel.pharmacy.databinding.PharmacyStoreLocatorSearchBarBinding) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find the views, so they carry no stale
        // tag.
        this.mapContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noStoresFound.setTag(null);
        this.radius15.setTag(null);
        this.radius30.setTag(null);
        this.radius50.setTag(null);
        this.radiusRadioGroup.setTag(null);
        this.refreshMapButton.setTag(null);
        // Links the search bar binding to this one as its container.
        setContainedBinding(this.searchBar);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones field initializer with 0x80 only, which still makes the first
        // executeBindings run every block.
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of ORing it in, because that single bit already selects every block in
     * executeBindings. The search bar is invalidated too, so both bindings redraw on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the included search bar still
     * has unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isFromCueTest == variableId) {
            setIsFromCueTest((java.lang.Boolean) variable);
        }
        else if (BR.radius == variableId) {
            setRadius((com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel.StoreRadius) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which executeBindings tests with mask 0x84 to refresh only the visibility of
     * the radius group.
     */
    public void setIsFromCueTest(@Nullable java.lang.Boolean IsFromCueTest) {
        this.mIsFromCueTest = IsFromCueTest;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFromCueTest);
        super.requestRebind();
    }
    public void setRadius(@Nullable com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel.StoreRadius Radius) {
        this.mRadius = Radius;
    }
    /**
     * Registers the new view model as observed field 1, so its property notifications reach
     * onChangeViewModel. Bit 0x2 then refreshes every view-model-driven block on the next pass.
     */
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the owner to the search bar as well, so it observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs when an observed field notifies; localFieldId is the slot given at registration.
     * Returning true means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((com.dornerel.pharmacy.databinding.PharmacyStoreLocatorSearchBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(com.dornerel.pharmacy.databinding.PharmacyStoreLocatorSearchBarBinding SearchBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view model property to its own bit so only the affected views rebind: radius to
     * 0x10, displayMapView to 0x20, noLocationFoundError to 0x40, and a whole-object change to
     * 0x2. Other property ids return false.
     */
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.radius) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.displayMapView) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.noLocationFoundError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives during this pass sets
     * fresh bits and schedules another pass. Example: a radius notification sets only 0x10. Since
     * 0x10 & 0x92 is nonzero, the three radio buttons update; 0xa2 and 0xc2 give zero, so the map
     * container and the message stay untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isFromCueTest = false;
        java.lang.Boolean mIsFromCueTest = this.mIsFromCueTest;
        int viewModelDisplayMapView = 0;
        boolean viewModelNoLocationFoundError = false;
        com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel.StoreRadius viewModelRadius = null;
        boolean viewModelRadiusFifteen = false;
        boolean viewModelRadiusFifty = false;
        boolean viewModelRadiusThirty = false;
        java.lang.String radius15Typeface = null;
        java.lang.String radius30Typeface = null;
        java.lang.String radius50Typeface = null;
        com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel viewModel = this.mViewModel;
        OnCheckedChangeListenerImpl viewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        // safeUnbox turns a null isFromCueTest into false.
        if ((dirtyFlags & 0x84L) != 0) {
            // read isFromCueTest
            isFromCueTest = androidx.databinding.ViewDataBinding.safeUnbox(mIsFromCueTest);
        }
        if ((dirtyFlags & 0xf2L) != 0) {


            // viewModel.radius is read once and compared with each enum constant. A null view
            // model or radius leaves all three buttons unchecked with normal weight.
            if ((dirtyFlags & 0x92L) != 0) {
                    // read viewModel.radius
                    viewModelRadius = (viewModel != null) ? viewModel.getRadius() : null;


                    // read viewModel.radius == com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel.StoreRadius.Thirty
                    viewModelRadiusThirty = (viewModelRadius) == (com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel.StoreRadius.Thirty);
                    // Records in the local copy of the flags which branch the Thirty comparison
                    // took.
                    if ((dirtyFlags & 0x92L) != 0) {
                        if(viewModelRadiusThirty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read viewModel.radius == com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel.StoreRadius.Thirty ? "bold" : "normal"
                    radius30Typeface = ((viewModelRadiusThirty) ? ("bold") : ("normal"));


                    // read viewModel.radius == com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel.StoreRadius.Fifty
                    viewModelRadiusFifty = (viewModelRadius) == (com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel.StoreRadius.Fifty);
                    if ((dirtyFlags & 0x92L) != 0) {
                        if(viewModelRadiusFifty) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.radius == com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel.StoreRadius.Fifty ? "bold" : "normal"
                    radius50Typeface = ((viewModelRadiusFifty) ? ("bold") : ("normal"));


                    // read viewModel.radius == com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel.StoreRadius.Fifteen
                    viewModelRadiusFifteen = (viewModelRadius) == (com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel.StoreRadius.Fifteen);
                    if ((dirtyFlags & 0x92L) != 0) {
                        if(viewModelRadiusFifteen) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.radius == com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel.StoreRadius.Fifteen ? "bold" : "normal"
                    radius15Typeface = ((viewModelRadiusFifteen) ? ("bold") : ("normal"));
            }

            // A null view model skips this block, so the local listener stays null and the radio
            // group's listener is cleared.
            if (((dirtyFlags & 0x82L) != 0) && (viewModel != null)) {
                    // read viewModel::onRadiusChanged, reusing the cached listener
                    if (mViewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                        mViewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                    }
                    // setValue returns the cached listener itself here, because viewModel is
                    // non-null.
                    viewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener = mViewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(viewModel);
            }


            // Without a view model this stays false.
            if (((dirtyFlags & 0xc2L) != 0) && (viewModel != null)) {
                    // read viewModel.noLocationFoundError
                    viewModelNoLocationFoundError = viewModel.getNoLocationFoundError();
            }


            // Without a view model this stays 0, which Android treats as View.VISIBLE for the map
            // container.
            if (((dirtyFlags & 0xa2L) != 0) && (viewModel != null)) {
                    // read viewModel.displayMapView
                    viewModelDisplayMapView = viewModel.getDisplayMapView();
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0) {

            this.mapContainer.setVisibility(viewModelDisplayMapView);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.noStoresFound, viewModelNoLocationFoundError);
        }
        // Each radio button gets its checked state and its bold or normal typeface name from the
        // same comparison, so the selected radius is shown in bold.
        if ((dirtyFlags & 0x92L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radius15, viewModelRadiusFifteen);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTypeface(this.radius15, radius15Typeface);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radius30, viewModelRadiusThirty);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTypeface(this.radius30, radius30Typeface);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radius50, viewModelRadiusFifty);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setTypeface(this.radius50, radius50Typeface);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.radiusRadioGroup, isFromCueTest);
        }
        // The radio group listener and the search bar's view model are updated together whenever
        // the view model changes or everything is invalidated.
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radiusRadioGroup, viewModelOnRadiusChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            this.searchBar.setViewModel(viewModel);
        }
        // The click listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.refreshMapButton.setOnClickListener(mCallback2);
        }
        // Runs the search bar's pending bindings in the same pass.
        executeBindingsOn(searchBar);
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * Target view model. onCheckedChanged dereferences it, so the listener is handed out only
         * while it is non-null.
         */
        private com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener.
         */
        public OnCheckedChangeListenerImpl setValue(com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group,int checkedId) {
            // Forwards the group and the checked id to the view model's radius handler.
            this.value.onRadiusChanged(group, checkedId); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dornerel.pharmacy.viewmodel.StoreLocatorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, since the refresh button's callback is the only one. A null
        // view model makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.refreshStores();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
