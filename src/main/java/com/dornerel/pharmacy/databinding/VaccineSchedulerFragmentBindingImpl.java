/*
 * Drives the vaccine scheduler screen from a VaccineSchedulerViewModel and an isFromCueTest flag.
 * Setters, LiveData changes and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * Bits 0x1 to 0x40 stand for the view model and its six LiveData values in local-field order, 0x80
 * for isFromCueTest and 0x100 for a full rebind. executeBindings then takes the bits and refreshes
 * only the views whose mask they hit. Clicks route through _internalCallbackOnClick to the view
 * model, and text changes in textViewMonth flow back into displayMonth.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.config.PharmacyConfig;
import com.dornerel.pharmacy.model.VaccinationDateModel;
import com.dornerel.pharmacy.model.VaccinationTimeModel;
import com.dornerel.pharmacy.util.PharmacyDataHelper;
import com.dornerel.pharmacy.viewmodel.BaseObservableViewModel;
import com.dornerel.pharmacy.viewmodel.FetchUIState;
import com.dornerel.pharmacy.viewmodel.VaccineSchedulerViewModel;

import java.util.List;

/**
 * Implements the Listener so the two click wrappers built in the constructor can route into
 * _internalCallbackOnClick by their source id.
 */
public class VaccineSchedulerFragmentBindingImpl extends VaccineSchedulerFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only scrollView is found by id, at slot 9. The other nine slots, 0 to 8, are filled from
        // view tags.
        sViewsWithIds.put(R.id.scrollView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Click wrappers: mCallback49 (source 1) goes on editVaccinationLocation and mCallback50
     * (source 2) on continueButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    // Inverse Binding Event Handlers
    private InverseBindingListener textViewMonthandroidTextAttrChanged = new InverseBindingListener() {
        // This is the reverse half of the two-way binding on textViewMonth. Whenever its text
        // changes, the new string is written into viewModel.displayMonth. With no view model or a
        // null LiveData, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.displayMonth.getValue()
            //         is viewModel.displayMonth.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(textViewMonth);
            // localize variables for thread safety
            // viewModel.displayMonth
            MutableLiveData<java.lang.String> viewModelDisplayMonth = null;
              // viewModel
              VaccineSchedulerViewModel viewModel = mViewModel;
              boolean viewModelJavaLangObjectNull = false;
              // viewModel != null
              viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {
                  // viewModel.displayMonth
                  viewModelDisplayMonth = viewModel.getDisplayMonth();
                  if (viewModelDisplayMonth != null) {
                      // read viewModel.displayMonth.setValue(callbackArg_0)
                      viewModelDisplayMonth.setValue(((java.lang.String) callbackArg0));
                  }
              }
        }
    };

    public VaccineSchedulerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 gives slots 0 to 8 from tags and 9 for scrollView. These indexes must match
        // the casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private VaccineSchedulerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed local fields, ids 0 to 6, matching the cases in onFieldChange and the
        // slots used by updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears each view's tag once mapBindings has used it to find that view.
        this.continueButton.setTag(null);
        this.editVaccinationLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notAvailableSlotTextView.setTag(null);
        this.recyclerViewTimeSlots.setTag(null);
        this.recyclerViewWeek.setTag(null);
        this.textViewMonth.setTag(null);
        this.titleTextView.setTag(null);
        this.vaccinationLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
        // Both wrappers exist before invalidateAll runs, so the first pass, which handles bit
        // 0x100, has listeners to attach.
        mCallback49 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, and every view mask in executeBindings includes it. A
                // full pass therefore refreshes all views and is the only path that installs the
                // click listeners and the text watcher.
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
        // Returns false for any variable id other than isFromCueTest and viewModel, so a caller
        // can tell this layout does not declare that variable.
        if (BR.isFromCueTest == variableId) {
            setIsFromCueTest((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VaccineSchedulerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFromCueTest(@Nullable java.lang.Boolean IsFromCueTest) {
        this.mIsFromCueTest = IsFromCueTest;
        synchronized(this) {
            // Bit 0x80 feeds only the 0x180 block, which sets the title, its content description
            // and the location header.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isFromCueTest);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VaccineSchedulerViewModel ViewModel) {
        // Registers the view model as observed field 5, dropping any earlier one. Its own property
        // changes then reach onChangeViewModel and set 0x20.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every view-model mask. A new view model therefore refreshes
            // every view it drives, and each LiveData is re-read from it and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. Each
        // cast here relies on its slot always holding the same type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnableContinueButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVaccinationLocation((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTimeSlotsList((androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.VaccinationTimeModel>>) object, fieldId);
            case 4 :
                return onChangeViewModelVaccineDatesList((androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.VaccinationDateModel>>) object, fieldId);
            case 5 :
                return onChangeViewModel((VaccineSchedulerViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelFetchSlotUIState((androidx.lifecycle.MutableLiveData<com.dornerel.pharmacy.viewmodel.FetchUIState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnableContinueButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableContinueButton, int fieldId) {
        // Only the catch-all id marks the bit, and a LiveData change arrives with BR._all.
        // Returning true asks for a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVaccinationLocation(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVaccinationLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayMonth(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDisplayMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeSlotsList(androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.VaccinationTimeModel>> ViewModelTimeSlotsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVaccineDatesList(androidx.lifecycle.MutableLiveData<java.util.List<com.dornerel.pharmacy.model.VaccinationDateModel>> ViewModelVaccineDatesList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(VaccineSchedulerViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFetchSlotUIState(androidx.lifecycle.MutableLiveData<com.dornerel.pharmacy.viewmodel.FetchUIState> ViewModelFetchSlotUIState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // The flags are taken and cleared under the lock, so changes that arrive mid-pass wait
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        MutableLiveData<FetchUIState> viewModelFetchSlotUIState = null;
        java.lang.Boolean isFromCueTest = mIsFromCueTest;
        MutableLiveData<java.lang.String> viewModelDisplayMonth = null;
        java.lang.String viewModelDisplayMonthGetValue = null;
        MutableLiveData<java.lang.Boolean> viewModelEnableContinueButton = null;
        MutableLiveData<List<VaccinationDateModel>> viewModelVaccineDatesList = null;
        List<VaccinationDateModel> viewModelVaccineDatesListGetValue = null;
        boolean booleanIsFromCueTest = false;
        int continueButtonBackgroundColor = 0;
        java.lang.Boolean viewModelEnableContinueButtonGetValue = null;
        MutableLiveData<List<VaccinationTimeModel>> viewModelTimeSlotsList = null;
        List<VaccinationTimeModel> viewModelTimeSlotsListGetValue = null;
        boolean booleanContinueButtonDisabled = false;
        // mViewModel and mIsFromCueTest are each read once here, so the whole pass works from one
        // consistent pair even if a setter runs meanwhile.
        VaccineSchedulerViewModel viewModel = mViewModel;
        FetchUIState viewModelFetchSlotUIStateGetValue = null;
        java.lang.String vaccinationLocationText = null;
        java.lang.String continueButtonContentDescription = null;
        MutableLiveData<java.lang.String> viewModelVaccinationLocation = null;
        java.lang.String viewModelVaccinationLocationGetValue = null;
        boolean slotsFetched = false;
        boolean continueEnabledAndSlotsFetched = false;
        boolean slotsFetchedAndContinueDisabled = false;
        int recyclerViewTimeSlotsVisibility = 0;
        java.lang.String titleTextViewText = null;
        java.lang.String titleTextViewContentDescription = null;
        int notAvailableSlotTextViewVisibility = 0;
        boolean booleanEnableContinueButtonGetValue = false;

        // A null isFromCueTest unboxes to false. Example: true gives the cue-covid title as both
        // text and content description. False gives the regular title, with " heading" appended
        // only to the content description.
        if ((dirtyFlags & 0x180L) != 0) {

                // read isFromCueTest
                booleanIsFromCueTest = ViewDataBinding.safeUnbox(isFromCueTest);
            if((dirtyFlags & 0x180L) != 0) {
                if(booleanIsFromCueTest) {
                        dirtyFlags |= 0x1140000L;
                }
                else {
                        dirtyFlags |= 0x8a0000L;
                }
            }


                // read isFromCueTest ? R.string.vaccine_date_selection_title_cue_covid : R.string.vaccine_date_selection_title + " heading"
                titleTextViewContentDescription = booleanIsFromCueTest ? titleTextView.getResources().getString(R.string.vaccine_date_selection_title_cue_covid) : titleTextView.getResources().getString(R.string.vaccine_date_selection_title) + " heading";
                // read isFromCueTest ? R.string.cue_covid_19_testing_locations_header : R.string.vaccination_location
                vaccinationLocationText = this.vaccinationLocation.getResources().getString(booleanIsFromCueTest ? R.string.cue_covid_19_testing_locations_header : R.string.vaccination_location);
                // read isFromCueTest ? R.string.vaccine_date_selection_title_cue_covid : R.string.vaccine_date_selection_title
                titleTextViewText = titleTextView.getResources().getString(booleanIsFromCueTest ? R.string.vaccine_date_selection_title_cue_covid : R.string.vaccine_date_selection_title);
        }
        if ((dirtyFlags & 0x17fL) != 0) {


            // Mask 0x161 covers the view model, enableContinueButton and fetchSlotUIState. Both
            // values are read together because the visibility rules below need both.
            if ((dirtyFlags & 0x161L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableContinueButton
                        viewModelEnableContinueButton = viewModel.getEnableContinueButton();
                        // read viewModel.fetchSlotUIState
                        viewModelFetchSlotUIState = viewModel.getFetchSlotUIState();
                    }
                    // With no view model these are null, which drops the old observation. LiveData
                    // updates reach onFieldChange only while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelEnableContinueButton);
                    updateLiveDataRegistration(6, viewModelFetchSlotUIState);


                    if (viewModelEnableContinueButton != null) {
                        // read viewModel.enableContinueButton.getValue()
                        viewModelEnableContinueButtonGetValue = viewModelEnableContinueButton.getValue();
                    }
                    // A null enableContinueButton value unboxes to false below, so the button
                    // stays disabled until the view model posts true. Any fetch state other than
                    // FETCHED counts as not fetched.
                    if (viewModelFetchSlotUIState != null) {
                        // read viewModel.fetchSlotUIState.getValue()
                        viewModelFetchSlotUIStateGetValue = viewModelFetchSlotUIState.getValue();
                    }


                    // read viewModel.enableContinueButton.getValue()
                    booleanEnableContinueButtonGetValue = ViewDataBinding.safeUnbox(viewModelEnableContinueButtonGetValue);
                    // read viewModel.fetchSlotUIState.getValue() == FetchUIState.FETCHED
                    slotsFetched = (viewModelFetchSlotUIStateGetValue) == (FetchUIState.FETCHED);
                if((dirtyFlags & 0x121L) != 0) {
                    if(booleanEnableContinueButtonGetValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read !viewModel.enableContinueButton.getValue()
                    booleanContinueButtonDisabled = !booleanEnableContinueButtonGetValue;
                    // read viewModel.enableContinueButton.getValue() & fetchSlotUIState == FETCHED
                    continueEnabledAndSlotsFetched = booleanEnableContinueButtonGetValue & slotsFetched;
                if((dirtyFlags & 0x121L) != 0) {
                    if(booleanContinueButtonDisabled) {
                            // Disabled sets 0x10400 and enabled sets 0x8200. Bit 0x200 is what
                            // later selects the primary CTA color for the background.
                            dirtyFlags |= 0x10400L;
                    }
                    else {
                            dirtyFlags |= 0x8200L;
                    }
                }
                if((dirtyFlags & 0x161L) != 0) {
                    // Example: enabled and FETCHED shows the time slots and hides the
                    // not-available text. Disabled and FETCHED shows only the text. Any other
                    // state hides both, and an enable value of null with FETCHED gives slots GONE
                    // and text VISIBLE.
                    if(continueEnabledAndSlotsFetched) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // The content description switches between continue_disabled and
                // continue_button_title so that it follows the button's enabled state.
                if((dirtyFlags & 0x121L) != 0) {
                    // read !enableContinueButton ? R.string.continue_disabled : R.string.continue_button_title
                    continueButtonContentDescription = continueButton.getResources().getString(booleanContinueButtonDisabled ? R.string.continue_disabled : R.string.continue_button_title);
                }
                    // read fetchSlotUIState == FETCHED & !enableContinueButton
                    slotsFetchedAndContinueDisabled = slotsFetched & booleanContinueButtonDisabled;
                    // read enableContinueButton & fetched ? View.VISIBLE : View.GONE
                    recyclerViewTimeSlotsVisibility = continueEnabledAndSlotsFetched ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x161L) != 0) {
                    if(slotsFetchedAndContinueDisabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read fetched & !enableContinueButton ? View.VISIBLE : View.GONE
                    notAvailableSlotTextViewVisibility = slotsFetchedAndContinueDisabled ? View.VISIBLE : View.GONE;
            }
            // Each of the four blocks from here re-reads one LiveData only when its own bit, the
            // view model bit or 0x100 is set. Each then re-registers that LiveData at its fixed
            // slot.
            if ((dirtyFlags & 0x122L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vaccinationLocation
                        viewModelVaccinationLocation = viewModel.getVaccinationLocation();
                    }
                    updateLiveDataRegistration(1, viewModelVaccinationLocation);


                    if (viewModelVaccinationLocation != null) {
                        // read viewModel.vaccinationLocation.getValue()
                        viewModelVaccinationLocationGetValue = viewModelVaccinationLocation.getValue();
                    }
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayMonth
                        viewModelDisplayMonth = viewModel.getDisplayMonth();
                    }
                    updateLiveDataRegistration(2, viewModelDisplayMonth);


                    if (viewModelDisplayMonth != null) {
                        // read viewModel.displayMonth.getValue()
                        viewModelDisplayMonthGetValue = viewModelDisplayMonth.getValue();
                    }
            }
            if ((dirtyFlags & 0x128L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeSlotsList
                        viewModelTimeSlotsList = viewModel.getTimeSlotsList();
                    }
                    updateLiveDataRegistration(3, viewModelTimeSlotsList);


                    if (viewModelTimeSlotsList != null) {
                        // read viewModel.timeSlotsList.getValue()
                        viewModelTimeSlotsListGetValue = viewModelTimeSlotsList.getValue();
                    }
            }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vaccineDatesList
                        viewModelVaccineDatesList = viewModel.getVaccineDatesList();
                    }
                    updateLiveDataRegistration(4, viewModelVaccineDatesList);


                    if (viewModelVaccineDatesList != null) {
                        // read viewModel.vaccineDatesList.getValue()
                        viewModelVaccineDatesListGetValue = viewModelVaccineDatesList.getValue();
                    }
            }
        }
        // Reached only when the button is enabled. The color id comes from the module config in
        // PharmacyDataHelper and is resolved against the root view's context.
        if ((dirtyFlags & 0x200L) != 0) {

                // read PharmacyDataHelper.INSTANCE.getModuleData()
                PharmacyConfig moduleData = PharmacyDataHelper.INSTANCE.getModuleData();
                int moduleDataPrimaryCTAColor = 0;
                if (moduleData != null) {
                    // read PharmacyDataHelper.INSTANCE.getModuleData().getPrimaryCTAColor()
                    moduleDataPrimaryCTAColor = moduleData.getPrimaryCTAColor();
                }
                // read getRoot().getContext().getColor(primaryCTAColor)
                continueButtonBackgroundColor = getRoot().getContext().getColor(moduleDataPrimaryCTAColor);
        }
        // When the button is disabled, the gray resource is used. The background is therefore the
        // CTA color when enabled and gray when disabled.
        if ((dirtyFlags & 0x121L) != 0) {

                if (booleanContinueButtonDisabled) {
                        continueButtonBackgroundColor = getColorFromResource(continueButton, R.color.coreui_light_gray_rect_color);
                }
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // The color int is wrapped as a drawable, replacing whatever background the button
            // had.
            ViewBindingAdapter.setBackground(this.continueButton, Converters.convertColorToDrawable(continueButtonBackgroundColor));
            this.continueButton.setEnabled(booleanEnableContinueButtonGetValue);
            // Content description calls are guarded by build SDK level 4.
            if (getBuildSdkInt() >= 4) {
                this.continueButton.setContentDescription(continueButtonContentDescription);
            }
        }
        // Only a full pass attaches the two click listeners and the month watcher. They stay
        // attached afterwards, because these fields are never reassigned.
        if ((dirtyFlags & 0x100L) != 0) {

            this.continueButton.setOnClickListener(mCallback50);
            this.editVaccinationLocation.setOnClickListener(mCallback49);
            // The three nulls leave the before, on and after text-change hooks unset. Only the
            // attribute-changed listener is installed, which feeds displayMonth.
            TextViewBindingAdapter.setTextWatcher(this.textViewMonth, null, null, null, textViewMonthandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            TextViewBindingAdapter.setText(this.editVaccinationLocation, viewModelVaccinationLocationGetValue);
        }
        // Uses the same 0x161 mask that computed both visibilities, so the two views are always
        // updated as a pair.
        if ((dirtyFlags & 0x161L) != 0) {

            this.notAvailableSlotTextView.setVisibility(notAvailableSlotTextViewVisibility);
            this.recyclerViewTimeSlots.setVisibility(recyclerViewTimeSlotsVisibility);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            // Each list is handed over as read; a missing view model or LiveData passes null.
            BaseObservableViewModel.setRecyclerViewProperties(this.recyclerViewTimeSlots, viewModelTimeSlotsListGetValue);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            BaseObservableViewModel.setRecyclerViewProperties(this.recyclerViewWeek, viewModelVaccineDatesListGetValue);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            TextViewBindingAdapter.setText(this.textViewMonth, viewModelDisplayMonthGetValue);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.titleTextView.setContentDescription(titleTextViewContentDescription);
            }
            // Title and location header texts depend only on isFromCueTest, through mask 0x180.
            TextViewBindingAdapter.setText(this.titleTextView, titleTextViewText);
            TextViewBindingAdapter.setText(this.vaccinationLocation, vaccinationLocationText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the ones given to the click wrappers in the constructor: 1 is the
        // location edit link and 2 is the continue button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                VaccineSchedulerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied to a local once, so the check and the call see the same
                // instance. With no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.launchStoreLocator();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                VaccineSchedulerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same guard as for source 1; with a view model present, the continue button calls
                // reserveAppointmentOrContinue.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.reserveAppointmentOrContinue();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
