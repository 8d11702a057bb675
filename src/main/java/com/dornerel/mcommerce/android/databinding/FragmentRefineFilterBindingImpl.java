/*
 * Keeps the views of the refine-filter layout in step with a BIAViewModel and passes their clicks
 * back to it. The constructor maps the layout into 23 view slots, creates eleven click listeners
 * tagged with source ids 1 to 11, and calls invalidateAll so that the first pass attaches the
 * listeners and reads every value. The view model and five of its observable fields are registered
 * in slots 0 to 5. A change to any of them sets a bit in mDirtyFlags and asks for a rebind, and
 * executeBindings then reads and applies only the groups whose bits are set. Clicks arrive in
 * _internalCallbackOnClick, which turns the source id into a sort, channel or purchase-date call
 * on the view model set at that moment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * The unchecked warnings being silenced come from onFieldChange, which casts plain Objects to
 * ObservableField<String>.
 */
@SuppressWarnings("unchecked")
public class FragmentRefineFilterBindingImpl extends FragmentRefineFilterBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other binding layouts, so mapBindings has no
     * included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression, with their slot in the bindings array.
     * Slots 16 to 22 come from here, while slots 1 to 15 are the bound views and slot 0 is the
     * root ConstraintLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null include table tells mapBindings to skip include handling entirely.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the private constructor reads, for example
        // view_handle is stored at 16 and read back as bindings[16].
        sViewsWithIds.put(R.id.view_handle, 16);
        sViewsWithIds.put(R.id.rg_refine_sort_by, 17);
        sViewsWithIds.put(R.id.view_div_refine, 18);
        sViewsWithIds.put(R.id.filter_flex_layout, 19);
        sViewsWithIds.put(R.id.view_div_filter, 20);
        sViewsWithIds.put(R.id.rg_refine_purchase_date, 21);
        sViewsWithIds.put(R.id.btn_refine_coupon_show_result, 22);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback257;
    /**
     * Each callback field carries a source id equal to its number minus 252 (mCallback253 has id
     * 1, mCallback263 has id 11). That id is the only thing _internalCallbackOnClick uses to tell
     * the views apart.
     */
    private final android.view.View.OnClickListener mCallback253;
    private final android.view.View.OnClickListener mCallback261;
    private final android.view.View.OnClickListener mCallback258;
    private final android.view.View.OnClickListener mCallback254;
    private final android.view.View.OnClickListener mCallback262;
    private final android.view.View.OnClickListener mCallback259;
    private final android.view.View.OnClickListener mCallback255;
    private final android.view.View.OnClickListener mCallback263;
    private final android.view.View.OnClickListener mCallback256;
    private final android.view.View.OnClickListener mCallback260;

    /**
     * Public entry point. It collects the root and its descendants into an Object array of 23
     * slots before handing off to the private constructor.
     */
    public FragmentRefineFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is one more than the highest slot used (22), so every index read by the private
        // constructor exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already-mapped views. The casts must follow the parameter order of the
     * FragmentRefineFilterBinding constructor, or views would be cast to the wrong fields.
     */
    private FragmentRefineFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots this binding registers through
        // updateRegistration, ids 0 to 5, which onFieldChange switches over.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (com.google.android.flexbox.FlexboxLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[14]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[11]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[13]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[15]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[3]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[4]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[21]
            , (android.widget.RadioGroup) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            );
        // Clearing the tags on the bound views frees the tag that view lookup relied on, so the
        // views carry no leftover binding marker after construction.
        this.filterTitleTv.setTag(null);
        this.inStoreButton.setTag(null);
        this.lastOrder.setTag(null);
        // The root view is kept in its own field because the parent class receives only the child
        // views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onlineButton.setTag(null);
        this.pastNineMonths.setTag(null);
        this.pastOneMonth.setTag(null);
        this.pastSixMonths.setTag(null);
        this.pastThirteenMonths.setTag(null);
        this.pastThreeMonths.setTag(null);
        this.purchaseTitleTv.setTag(null);
        this.rbRecommended.setTag(null);
        this.rbRefineFrequentlyPurchased.setTag(null);
        this.rbRefineRecentlyPurchased.setTag(null);
        this.sortTitleTv.setTag(null);
        this.title.setTag(null);
        // Links this binding object to the root view so the binding can later be found again from
        // the view.
        setRootTag(root);
        // listeners
        mCallback257 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 5);
        mCallback253 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback261 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 9);
        mCallback258 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 6);
        mCallback254 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback262 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 10);
        mCallback259 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 7);
        mCallback255 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback263 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 11);
        mCallback256 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback260 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 8);
        // Schedules the first full bind, which is also the only time the click listeners and
        // header announcements are applied, because only the 0x40 bit gates them.
        invalidateAll();
    }

    /**
     * Marks every group dirty and schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here: every group mask in
                // executeBindings includes 0x40, so this one bit forces all groups to refresh. The
                // all-ones value the field is initialised with is replaced here when the
                // constructor runs.
                mDirtyFlags = 0x40L;
        }
        // requestRebind only schedules the work; views are updated later when executeBindings
        // runs.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still waiting to be applied by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the change handlers and executeBindings use, so a bit
            // set concurrently is not missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the variable is set by id. It handles only id 1888, the view model,
     * and returns false for any other id so the caller knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1888 == variableId) {
            // The cast will throw if a non-BIAViewModel object is passed under id 1888.
            setViewModel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the bound view model and schedules a refresh of every view-model-derived value, but
     * not of listeners, which read mViewModel at click time.
     */
    @Override
    public void setViewModel(com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel ViewModel) {
        // Slot 4 listens to the view model object itself, so a whole-object change notification
        // later reaches onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all five group masks (0x51, 0x52, 0x54, 0x58, 0x70). Setting it
            // therefore makes executeBindings fetch fresh observables from the new view model and
            // re-register them in slots 0, 1, 2, 3 and 5.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the variable with id 1888 changed, the same id
        // that setVariable accepts.
        notifyPropertyChanged(1888);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot passed to
     * updateRegistration, and the returned flag says whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot-to-value mapping must stay aligned with the updateRegistration calls in
        // executeBindings: 0 in-store selected, 1 purchase date, 2 in-store enabled, 3 online
        // selected, 4 view model, 5 sort by.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInStoreSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedPurchaseDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInStoreEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelOnlineSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedSortBy((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot marks nothing dirty and asks for no rebind.
        return false;
    }
    /**
     * Each handler below sets one dirty bit only when fieldId is 0, the whole-value change. Any
     * other property id is ignored and returns false.
     */
    private boolean onChangeViewModelInStoreSelected(androidx.databinding.ObservableBoolean ViewModelInStoreSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is part of mask 0x51, so only the in-store selected group is redone
                    // for this change.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPurchaseDate(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPurchaseDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is part of mask 0x52 only, so a purchase-date change re-checks the
                    // six date radio buttons and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInStoreEnabled(androidx.databinding.ObservableBoolean ViewModelInStoreEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds mask 0x54, which controls only the enabled state of
                    // inStoreButton.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnlineSelected(androidx.databinding.ObservableBoolean ViewModelOnlineSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds mask 0x58, which controls only the selected state of
                    // onlineButton.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel ViewModel, int fieldId) {
        // For the view model itself, only a whole-object notification counts. Per-property
        // notifications from BIAViewModel do not mark anything dirty here.
        if (fieldId == 0) {
            synchronized(this) {
                    // Same bit setViewModel uses, so a whole-object change refreshes all five
                    // groups.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedSortBy(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedSortBy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 appears only in mask 0x70, the sort-by group.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending refresh: it reads values for each dirty group first, then applies them to
     * the views in a second pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedPurchaseDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPurchaseDate = null;
        androidx.databinding.ObservableBoolean viewModelOnlineSelected = null;
        boolean viewModelOnlineSelectedGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedSortBy = null;
        java.lang.String viewModelSelectedSortByGet = null;
        androidx.databinding.ObservableBoolean viewModelInStoreEnabled = null;
        boolean viewModelInStoreEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelInStoreSelected = null;
        boolean viewModelInStoreSelectedGet = false;
        boolean viewModelSelectedPurchaseDateGetPastOneMonth = false;
        boolean viewModelSelectedPurchaseDateGetPastThreeMonths = false;
        boolean viewModelSelectedPurchaseDateGetLastOrder = false;
        boolean viewModelSelectedPurchaseDateGetPastSixMonths = false;
        boolean viewModelSelectedPurchaseDateGetPastNineMonths = false;
        boolean viewModelSelectedPurchaseDateGetPastThirteenMonths = false;
        boolean viewModelSelectedSortByGetFrequentlyPurchased = false;
        boolean viewModelSelectedSortByGetRecentlyPurchased = false;
        // The view model is read once into a local so the whole pass works against one instance
        // even if setViewModel runs meanwhile.
        com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits (0x1 to 0x40). With no bit set, every read is skipped, and
        // the apply section below then skips every step too.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x51 is full refresh, view model, or in-store selected. For example, with
            // dirtyFlags equal to 0x2 (purchase date only), 0x2 & 0x51 is 0, so this group is
            // skipped.
            if ((dirtyFlags & 0x51L) != 0) {

                    // With no view model the observable stays null, the value stays false, and
                    // inStoreButton is shown as not selected.
                    if (viewModel != null) {
                        // read viewModel.getInStoreSelected()
                        viewModelInStoreSelected = viewModel.getInStoreSelected();
                    }
                    // Registering on each pass makes slot 0 follow whichever ObservableBoolean the
                    // current view model returns, so a replaced observable keeps driving this
                    // binding.
                    updateRegistration(0, viewModelInStoreSelected);


                    if (viewModelInStoreSelected != null) {
                        // read viewModel.getInStoreSelected().get()
                        viewModelInStoreSelectedGet = viewModelInStoreSelected.get();
                    }
            }
            // Mask 0x52 is full refresh, view model, or purchase date.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedPurchaseDate()
                        viewModelSelectedPurchaseDate = viewModel.getSelectedPurchaseDate();
                    }
                    // Slot 1 must match case 1 in onFieldChange.
                    updateRegistration(1, viewModelSelectedPurchaseDate);


                    // A null observable or a null stored value leaves the string null for the
                    // comparisons below.
                    if (viewModelSelectedPurchaseDate != null) {
                        // read viewModel.getSelectedPurchaseDate().get()
                        viewModelSelectedPurchaseDateGet = viewModelSelectedPurchaseDate.get();
                    }


                    // the selected purchase date is matched against each radio button's label
                    viewModelSelectedPurchaseDateGetPastOneMonth = (viewModelSelectedPurchaseDateGet) == (this.pastOneMonth.getResources().getString(R.string.refine_past_1_month));
                    viewModelSelectedPurchaseDateGetPastThreeMonths = (viewModelSelectedPurchaseDateGet) == (this.pastThreeMonths.getResources().getString(R.string.refine_past_3_months));
                    viewModelSelectedPurchaseDateGetLastOrder = (viewModelSelectedPurchaseDateGet) == (this.lastOrder.getResources().getString(R.string.refine_last_order));
                    viewModelSelectedPurchaseDateGetPastSixMonths = (viewModelSelectedPurchaseDateGet) == (this.pastSixMonths.getResources().getString(R.string.refine_past_6_months));
                    viewModelSelectedPurchaseDateGetPastNineMonths = (viewModelSelectedPurchaseDateGet) == (this.pastNineMonths.getResources().getString(R.string.refine_past_9_months));
                    viewModelSelectedPurchaseDateGetPastThirteenMonths = (viewModelSelectedPurchaseDateGet) == (this.pastThirteenMonths.getResources().getString(R.string.refine_past_13_months));
            }
            // Mask 0x54 is full refresh, view model, or in-store enabled.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInStoreEnabled()
                        viewModelInStoreEnabled = viewModel.getInStoreEnabled();
                    }
                    updateRegistration(2, viewModelInStoreEnabled);


                    // With no view model this stays false, so inStoreButton is disabled until a
                    // view model supplies the value.
                    if (viewModelInStoreEnabled != null) {
                        // read viewModel.getInStoreEnabled().get()
                        viewModelInStoreEnabledGet = viewModelInStoreEnabled.get();
                    }
            }
            // Mask 0x58 is full refresh, view model, or online selected.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOnlineSelected()
                        viewModelOnlineSelected = viewModel.getOnlineSelected();
                    }
                    updateRegistration(3, viewModelOnlineSelected);


                    if (viewModelOnlineSelected != null) {
                        // read viewModel.getOnlineSelected().get()
                        viewModelOnlineSelectedGet = viewModelOnlineSelected.get();
                    }
            }
            // Mask 0x70 is full refresh, view model, or sort by.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedSortBy()
                        viewModelSelectedSortBy = viewModel.getSelectedSortBy();
                    }
                    // Slot 5 matches case 5 in onFieldChange.
                    updateRegistration(5, viewModelSelectedSortBy);


                    if (viewModelSelectedSortBy != null) {
                        // read viewModel.getSelectedSortBy().get()
                        viewModelSelectedSortByGet = viewModelSelectedSortBy.get();
                    }


                    // Only the frequently-purchased and recently-purchased buttons get a checked
                    // state from the sort value in this pass.
                    viewModelSelectedSortByGetFrequentlyPurchased = (viewModelSelectedSortByGet) == (this.rbRefineFrequentlyPurchased.getResources().getString(R.string.refine_bia_sort_by_frequently_purchased));
                    viewModelSelectedSortByGetRecentlyPurchased = (viewModelSelectedSortByGet) == (this.rbRefineRecentlyPurchased.getResources().getString(R.string.refine_bia_sort_by_purchased_date));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x40L) != 0) {
                // Runs only on a full refresh (0x40). It marks the four title views with
                // addHeaderAnnounce and attaches all eleven click listeners. The two channel
                // buttons go through CustomBindingAdapters.setOnClick, and the nine radio buttons
                // go through InstrumentationCallbacks.setOnClickListenerCalled.
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.filterTitleTv, true);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnClick(this.inStoreButton, mCallback256);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.lastOrder,mCallback258);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setOnClick(this.onlineButton, mCallback257);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.pastNineMonths,mCallback262);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.pastOneMonth,mCallback259);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.pastSixMonths,mCallback261);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.pastThirteenMonths,mCallback263);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.pastThreeMonths,mCallback260);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.purchaseTitleTv, true);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.rbRecommended,mCallback253);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.rbRefineFrequentlyPurchased,mCallback254);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.rbRefineRecentlyPurchased,mCallback255);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.sortTitleTv, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.title, true);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                // Applied under the same 0x54 mask that read the value, so a value is only written
                // after it has been freshly read in this pass.
                this.inStoreButton.setEnabled(viewModelInStoreEnabledGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
                // The in-store button reflects its selected value through setSelectedState rather
                // than a checked state.
                com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.inStoreButton, viewModelInStoreSelectedGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {
                // All six date buttons are written together from the flags computed in the 0x52
                // read block.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.lastOrder, viewModelSelectedPurchaseDateGetLastOrder);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pastNineMonths, viewModelSelectedPurchaseDateGetPastNineMonths);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pastOneMonth, viewModelSelectedPurchaseDateGetPastOneMonth);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pastSixMonths, viewModelSelectedPurchaseDateGetPastSixMonths);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pastThirteenMonths, viewModelSelectedPurchaseDateGetPastThirteenMonths);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pastThreeMonths, viewModelSelectedPurchaseDateGetPastThreeMonths);
        }
        if ((dirtyFlags & 0x58L) != 0) {
                // The online button mirrors the in-store button: its selected value comes from the
                // 0x58 group.
                com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setSelectedState(this.onlineButton, viewModelOnlineSelectedGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                // Both sort buttons are written together from the flags computed in the 0x70 read
                // block.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbRefineFrequentlyPurchased, viewModelSelectedSortByGetFrequentlyPurchased);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbRefineRecentlyPurchased, viewModelSelectedSortByGetRecentlyPurchased);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor. Each case reads mViewModel
        // when the click happens, and does nothing when no view model is set.
        switch(sourceId) {
            // Id 5 comes from mCallback257 on onlineButton and tells the view model the online
            // channel was chosen.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewModel = mViewModel;



                // A click before any view model is set, or after it is set to null, is dropped
                // silently.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onOnlineSelected();
                }
                break;
            }
            // Id 1 comes from mCallback253 on rbRecommended. It passes the recommended sort label
            // string to onSortByChanged.
            case 1: {
                // localize variables for thread safety
                // rbRecommended.getResources().getString(R.string.refine_bia_sort_by_recommended)
                java.lang.String rbRecommendedResourcesGetStringRefineBiaSortByRecommended = null;
                // viewModel
                com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewModel = mViewModel;
                // rbRecommended
                com.google.android.material.radiobutton.MaterialRadioButton rbRecommended = null;
                // rbRecommended.getResources()
                android.content.res.Resources rbRecommendedResources = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard as every other case.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The label is looked up through the button's own resources, so the text sent
                    // matches the one shown in the current configuration.
                    rbRecommended = this.rbRecommended;

                    rbRecommendedResources = rbRecommended.getResources();

                        rbRecommendedResourcesGetStringRefineBiaSortByRecommended = rbRecommendedResources.getString(R.string.refine_bia_sort_by_recommended);

                    // The view model receives the display label itself, not a separate code, as
                    // the sort choice.
                    viewModel.onSortByChanged(rbRecommendedResourcesGetStringRefineBiaSortByRecommended);
                }
                break;
            }
            // Id 9 comes from mCallback261 on pastSixMonths and reports the six-month label to
            // onDateFilterRadioBtnClicked.
            case 9: {
                // localize variables for thread safety
                // pastSixMonths
                com.google.android.material.radiobutton.MaterialRadioButton pastSixMonths = null;
                // pastSixMonths.getResources().getString(R.string.refine_past_6_months)
                java.lang.String pastSixMonthsResourcesGetStringRefine6Months = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewModel = mViewModel;
                // pastSixMonths.getResources()
                android.content.res.Resources pastSixMonthsResources = null;



                // The view model is checked before the resources are touched, so no string lookup
                // happens without a view model.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    pastSixMonths = this.pastSixMonths;

                    pastSixMonthsResources = pastSixMonths.getResources();

                        pastSixMonthsResourcesGetStringRefine6Months = pastSixMonthsResources.getString(R.string.refine_past_6_months);

                    // Purchase-date choices are reported through onDateFilterRadioBtnClicked, and
                    // the view model's selected purchase date then drives the checked states in
                    // executeBindings.
                    viewModel.onDateFilterRadioBtnClicked(pastSixMonthsResourcesGetStringRefine6Months);
                }
                break;
            }
            // Id 6 comes from mCallback258 on lastOrder and reports the last-order label.
            case 6: {
                // localize variables for thread safety
                // lastOrder.getResources()
                android.content.res.Resources lastOrderResources = null;
                // lastOrder
                com.google.android.material.radiobutton.MaterialRadioButton lastOrder = null;
                // lastOrder.getResources().getString(R.string.refine_last_order)
                java.lang.String lastOrderResourcesGetStringRefineLastOrder = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewModel = mViewModel;



                // The same null guard used for the date buttons.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    lastOrder = this.lastOrder;

                    lastOrderResources = lastOrder.getResources();

                        lastOrderResourcesGetStringRefineLastOrder = lastOrderResources.getString(R.string.refine_last_order);

                    // The same string resource is compared in the 0x52 read block when deciding
                    // whether lastOrder is checked.
                    viewModel.onDateFilterRadioBtnClicked(lastOrderResourcesGetStringRefineLastOrder);
                }
                break;
            }
            // Id 2 comes from mCallback254 on rbRefineFrequentlyPurchased and sends its sort
            // label.
            case 2: {
                // localize variables for thread safety
                // rbRefineFrequentlyPurchased.getResources().getString(R.string.refine_bia_sort_by_frequently_purchased)
                java.lang.String rbRefineFrequentlyPurchasedResourcesGetStringRefineBiaSortByFrequentlyPurchased = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewModel = mViewModel;
                // rbRefineFrequentlyPurchased.getResources()
                android.content.res.Resources rbRefineFrequentlyPurchasedResources = null;
                // rbRefineFrequentlyPurchased
                com.google.android.material.radiobutton.MaterialRadioButton rbRefineFrequentlyPurchased = null;


                // The null guard again.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    rbRefineFrequentlyPurchased = this.rbRefineFrequentlyPurchased;

                    rbRefineFrequentlyPurchasedResources = rbRefineFrequentlyPurchased.getResources();

                        // This resource is also the one used in the 0x70 read block for this
                        // button's checked state.
                        rbRefineFrequentlyPurchasedResourcesGetStringRefineBiaSortByFrequentlyPurchased = rbRefineFrequentlyPurchasedResources.getString(R.string.refine_bia_sort_by_frequently_purchased);

                    viewModel.onSortByChanged(rbRefineFrequentlyPurchasedResourcesGetStringRefineBiaSortByFrequentlyPurchased);
                }
                break;
            }
            // Id 10 comes from mCallback262 on pastNineMonths and reports the nine-month label.
            case 10: {
                // localize variables for thread safety
                // pastNineMonths
                com.google.android.material.radiobutton.MaterialRadioButton pastNineMonths = null;
                // pastNineMonths.getResources().getString(R.string.refine_past_9_months)
                java.lang.String pastNineMonthsResourcesGetStringRefine9Months = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewModel = mViewModel;
                // pastNineMonths.getResources()
                android.content.res.Resources pastNineMonthsResources = null;



                // The null guard again.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    pastNineMonths = this.pastNineMonths;

                    pastNineMonthsResources = pastNineMonths.getResources();

                        pastNineMonthsResourcesGetStringRefine9Months = pastNineMonthsResources.getString(R.string.refine_past_9_months);

                    // Sent to the same view model method as the other date buttons.
                    viewModel.onDateFilterRadioBtnClicked(pastNineMonthsResourcesGetStringRefine9Months);
                }
                break;
            }
            // Id 7 comes from mCallback259 on pastOneMonth and reports the one-month label.
            case 7: {
                // localize variables for thread safety
                // pastOneMonth.getResources().getString(R.string.refine_past_1_month)
                java.lang.String pastOneMonthResourcesGetStringRefine1Month = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewModel = mViewModel;
                // pastOneMonth.getResources()
                android.content.res.Resources pastOneMonthResources = null;
                // pastOneMonth
                com.google.android.material.radiobutton.MaterialRadioButton pastOneMonth = null;



                // The null guard again.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    pastOneMonth = this.pastOneMonth;

                    pastOneMonthResources = pastOneMonth.getResources();

                        pastOneMonthResourcesGetStringRefine1Month = pastOneMonthResources.getString(R.string.refine_past_1_month);

                    // Sent to the same view model method as the other date buttons.
                    viewModel.onDateFilterRadioBtnClicked(pastOneMonthResourcesGetStringRefine1Month);
                }
                break;
            }
            // Id 3 comes from mCallback255 on rbRefineRecentlyPurchased. Note that it sends the
            // purchased-date sort label, not a label with "recently" in its resource name.
            case 3: {
                // localize variables for thread safety
                // rbRefineRecentlyPurchased
                com.google.android.material.radiobutton.MaterialRadioButton rbRefineRecentlyPurchased = null;
                // rbRefineRecentlyPurchased.getResources().getString(R.string.refine_bia_sort_by_purchased_date)
                java.lang.String rbRefineRecentlyPurchasedResourcesGetStringRefineBiaSortByPurchasedDate = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // rbRefineRecentlyPurchased.getResources()
                android.content.res.Resources rbRefineRecentlyPurchasedResources = null;
                // viewModel
                com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewModel = mViewModel;



                // The null guard again.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    rbRefineRecentlyPurchased = this.rbRefineRecentlyPurchased;

                    rbRefineRecentlyPurchasedResources = rbRefineRecentlyPurchased.getResources();

                        rbRefineRecentlyPurchasedResourcesGetStringRefineBiaSortByPurchasedDate = rbRefineRecentlyPurchasedResources.getString(R.string.refine_bia_sort_by_purchased_date);

                    // Sent to onSortByChanged like the other two sort buttons.
                    viewModel.onSortByChanged(rbRefineRecentlyPurchasedResourcesGetStringRefineBiaSortByPurchasedDate);
                }
                break;
            }
            // Id 11 comes from mCallback263 on pastThirteenMonths and reports the thirteen-month
            // label.
            case 11: {
                // localize variables for thread safety
                // pastThirteenMonths
                com.google.android.material.radiobutton.MaterialRadioButton pastThirteenMonths = null;
                // pastThirteenMonths.getResources().getString(R.string.refine_past_13_months)
                java.lang.String pastThirteenMonthsResourcesGetStringRefine13Months = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewModel = mViewModel;
                // pastThirteenMonths.getResources()
                android.content.res.Resources pastThirteenMonthsResources = null;



                // The null guard again.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    pastThirteenMonths = this.pastThirteenMonths;

                    pastThirteenMonthsResources = pastThirteenMonths.getResources();

                        pastThirteenMonthsResourcesGetStringRefine13Months = pastThirteenMonthsResources.getString(R.string.refine_past_13_months);

                    // Sent to the same view model method as the other date buttons.
                    viewModel.onDateFilterRadioBtnClicked(pastThirteenMonthsResourcesGetStringRefine13Months);
                }
                break;
            }
            // Id 4 comes from mCallback256 on inStoreButton. It calls onInStoreSelected with no
            // argument, unlike the radio-button cases.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewModel = mViewModel;



                // The null guard again.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The button's selected state changes only after the view model updates its
                    // in-store selected value and the 0x51 group rebinds.
                    viewModel.onInStoreSelected();
                }
                break;
            }
            // Id 8 comes from mCallback260 on pastThreeMonths and reports the three-month label.
            case 8: {
                // localize variables for thread safety
                // pastThreeMonths
                com.google.android.material.radiobutton.MaterialRadioButton pastThreeMonths = null;
                // pastThreeMonths.getResources().getString(R.string.refine_past_3_months)
                java.lang.String pastThreeMonthsResourcesGetStringRefine3Months = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewModel = mViewModel;
                // pastThreeMonths.getResources()
                android.content.res.Resources pastThreeMonthsResources = null;



                // The null guard again.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    pastThreeMonths = this.pastThreeMonths;

                    pastThreeMonthsResources = pastThreeMonths.getResources();

                        pastThreeMonthsResourcesGetStringRefine3Months = pastThreeMonthsResources.getString(R.string.refine_past_3_months);

                    // Sent to the same view model method as the other date buttons. An id outside
                    // 1 to 11 matches no case and is ignored.
                    viewModel.onDateFilterRadioBtnClicked(pastThreeMonthsResourcesGetStringRefine3Months);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
