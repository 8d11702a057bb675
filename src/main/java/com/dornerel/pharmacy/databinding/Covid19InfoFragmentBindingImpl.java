/*
 * Keeps the COVID-19 info form's views in step with a Covid19InfoViewModel and its vaccineDate
 * FormEditTextModel, and pushes edits to the pharmacy name, phone number, vaccine date and
 * manufacturer spinner back into them. Observers registered in setViewModel and executeBindings
 * report property changes to onFieldChange, which turns each property id into one bit of
 * mDirtyFlags. executeBindings later takes and clears those bits, then rereads and reapplies only
 * the values whose mask bits are set. Bit 0x10000, set by invalidateAll, forces a full pass and
 * also installs the one-time listeners and content descriptions. After construction, mDirtyFlags
 * is only changed under the instance lock.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

public class Covid19InfoFragmentBindingImpl extends Covid19InfoFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    /**
     * Views referenced only by id, each mapped to its slot in the bindings array (12 to 15), after
     * the bound views in slots 0 to 11; the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.radio_group, 13);
        sViewsWithIds.put(R.id.subTitleTextView, 14);
        sViewsWithIds.put(R.id.dropDowImage, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener editPharmacyNamevalueAttrChanged = new InverseBindingListener() {
        // Two-way path for the pharmacy name: when the field reports a change, its current text is
        // read through the adapter getValue and passed to setPharmacyName. With no view model set,
        // the edit is not stored anywhere. setValueChanged attaches this listener during a full
        // binding pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.pharmacyName
            //         is viewModel.setPharmacyName((java.lang.String) callbackArg_0)
            java.lang.String viewModelPharmacyName = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(editPharmacyName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPharmacyName(((java.lang.String) (viewModelPharmacyName)));
            }
        }
    };
    private InverseBindingListener editPharmacyPhoneNumbervalueAttrChanged = new InverseBindingListener() {
        // Same pattern as the name listener, but the phone field's text goes to setPhoneNumber.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            //         is viewModel.setPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String viewModelPhoneNumber = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(editPharmacyPhoneNumber);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPhoneNumber(((java.lang.String) (viewModelPhoneNumber)));
            }
        }
    };
    private InverseBindingListener editVaccineDatevalueAttrChanged = new InverseBindingListener() {
        // Writes the date field's text into the label of the view model's vaccineDate model; both
        // the view model and vaccineDate must be non-null, otherwise nothing is written.
        @Override
        public void onChange() {
            // Inverse of viewModel.vaccineDate.label
            //         is viewModel.vaccineDate.setLabel((java.lang.String) callbackArg_0)
            java.lang.String viewModelVaccineDateLabel = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(editVaccineDate);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.vaccineDate != null
            boolean viewModelVaccineDateJavaLangObjectNull = false;
            // viewModel.vaccineDate
            com.dornerel.coreui.model.FormEditTextModel viewModelVaccineDate = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // vaccineDate is read fresh at edit time, not taken from the last binding pass.
                viewModelVaccineDate = viewModel.getVaccineDate();

                viewModelVaccineDateJavaLangObjectNull = (viewModelVaccineDate) != (null);
                if (viewModelVaccineDateJavaLangObjectNull) {




                    viewModelVaccineDate.setLabel(((java.lang.String) (viewModelVaccineDateLabel)));
                }
            }
        }
    };
    private InverseBindingListener spinnerManufacturerselectedValueAttrChanged = new InverseBindingListener() {
        // Reads the spinner's selection through captureSelectedValue and stores it with
        // setManufacturerName; bindSpinnerData receives this listener whenever the manufacturer
        // name is rebound.
        @Override
        public void onChange() {
            // Inverse of viewModel.manufacturerName
            //         is viewModel.setManufacturerName((java.lang.String) callbackArg_0)
            java.lang.String viewModelManufacturerName = com.dornerel.coreui.customviews.CustomBindingAdaptersKt.captureSelectedValue(spinnerManufacturer);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setManufacturerName(((java.lang.String) (viewModelManufacturerName)));
            }
        }
    };
    // Overridden Callbacks
    private final android.view.View.OnClickListener mCallback45;
    // Dirty Flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: maps the 16 tagged and id-referenced views under root into an array and
     * passes that array on.
     */
    public Covid19InfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private Covid19InfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: slot 0 watches the view model and slot 1 its
        // vaccineDate, matching the ids handled in onFieldChange. The array indices given here fix
        // which view each superclass field refers to.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[8]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[9]
            , (com.dornerel.coreui.customviews.DateEditText) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the binding tags the layout set on each bound view, now that mapping has found
        // them.
        this.buttonDose1.setTag(null);
        this.buttonDose2.setTag(null);
        this.continueButton.setTag(null);
        this.editPharmacyName.setTag(null);
        this.editPharmacyPhoneNumber.setTag(null);
        this.editVaccineDate.setTag(null);
        this.fieldRequired.setTag(null);
        this.group.setTag(null);
        this.manufacturerTextView.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is held here rather than in the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinnerManufacturer.setTag(null);
        this.titleTextView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback45 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with bit 0x10000 and requests the
        // first rebind, so the first executeBindings runs every branch, including the one-time
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10000 is contained in every property mask in
        // executeBindings, so earlier pending bits need not be kept.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set; the -1L start value keeps this true until the
            // first binding pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for any other id, so the caller can tell it
     * was not applied. An object of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.pharmacy.ui.Covid19InfoFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.pharmacy.ui.Covid19InfoFragment Fragment) {
        // Only stored: executeBindings never reads the fragment, so no dirty bit or rebind
        // follows.
        this.mFragment = Fragment;
    }

    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel ViewModel) {
        // Moves observation slot 0 to the new view model, so its property changes arrive in
        // onFieldChange with localFieldId 0; passing null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 stands for the whole view model and is in every property mask, so every
            // view-model-derived value is reread on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel variable changed, then schedules the
        // pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Receives the slot that reported a change: slot 0 is the view model and slot 1 its
     * vaccineDate. Returning true marks the change as handled, and the base class then schedules a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelVaccineDate((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each view model property id to its own dirty bit, from 0x8 for show2ndDoseForm up to
     * 0x1000 for enableContinueButton, with BR._all reusing the whole-object bit 0x1. Unknown ids
     * return false and set nothing.
     */
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.show2ndDoseForm) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.listOfManufacturers) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.manufacturerName) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.pharmacyError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.pharmacyErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.pharmacyName) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumberError) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumberErrorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.phoneNumber) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.enableContinueButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the vaccineDate model: BR._all sets 0x2, while showError, errorMessage and
     * label set 0x2000, 0x4000 and 0x8000.
     */
    private boolean onChangeViewModelVaccineDate(com.dornerel.coreui.model.FormEditTextModel ViewModelVaccineDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * One binding pass: reads only the values whose dirty bits are set, derives the continue
     * button's look, then pushes each value into its view under the same mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change reported while this pass runs sets fresh
        // bits for the next pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // pharmacyModuleConfig
        com.dornerel.pharmacy.config.PharmacyConfig pharmacyModuleConfig = null;
        // viewModel
        com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel = mViewModel;
        // pharmacyModuleConfig.primaryTextColor
        int pharmacyModuleConfigPrimaryTextColor = 0;
        // viewModel.context
        android.app.Application context = null;
        // pharmacyModuleConfig.primaryCTAColor
        int pharmacyModuleConfigPrimaryCTAColor = 0;
        // viewModel.enableContinueButton
        boolean viewModelEnableContinueButton = false;
        // !viewModel.enableContinueButton
        boolean viewModelEnableContinueButtonNot = false;
        // viewModel.pharmacyName
        java.lang.String viewModelPharmacyName = null;
        // viewModel.vaccineDate.errorMessage
        java.lang.String viewModelVaccineDateErrorMessage = null;
        // viewModel.vaccineDate
        com.dornerel.coreui.model.FormEditTextModel viewModelVaccineDate = null;
        // viewModel.phoneNumberError
        boolean viewModelPhoneNumberError = false;
        // viewModel.pharmacyErrorMessage
        java.lang.String viewModelPharmacyErrorMessage = null;
        // viewModel.pharmacyError
        boolean viewModelPharmacyError = false;
        // viewModel.vaccineDate.showError
        boolean viewModelVaccineDateShowError = false;
        // !viewModel.enableContinueButton ? @string/continue_disabled : @string/continue_button_title
        java.lang.String continueButtonContentDescription = null;
        // viewModel.phoneNumber
        java.lang.String viewModelPhoneNumber = null;
        // viewModel.listOfManufacturers
        java.lang.String[] viewModelListOfManufacturers = null;
        // viewModel.show2ndDoseForm
        boolean viewModelShow2ndDoseForm = false;
        // viewModel.vaccineDate.label
        java.lang.String viewModelVaccineDateLabel = null;
        // viewModel.manufacturerName
        java.lang.String viewModelManufacturerName = null;
        // viewModel.manufacturerName + " selected"
        java.lang.String viewModelManufacturerNameSelected = null;
        // viewModel.phoneNumberErrorMessage
        java.lang.String viewModelPhoneNumberErrorMessage = null;
        // context.getColor(primaryTextColor)
        int contextColorPrimaryTextColor = 0;
        // context.getColor(buttonColor)
        int contextColorButtonColor = 0;

        // The text color comes from the module config read through PharmacyDataHelper;
        // primaryTextColor is later resolved as a color resource id through the view model's
        // context. With a null config the id stays 0.
        if ((dirtyFlags & 0x10001L) != 0) {
            // read pharmacyModuleConfig
            pharmacyModuleConfig = com.dornerel.pharmacy.util.PharmacyDataHelper.INSTANCE.getModuleData();
            // read pharmacyModuleConfig != null
            boolean pharmacyModuleConfigJavaLangObjectNull = (pharmacyModuleConfig) != (null);
            if (pharmacyModuleConfigJavaLangObjectNull) {


                // read pharmacyModuleConfig.primaryTextColor
                pharmacyModuleConfigPrimaryTextColor = pharmacyModuleConfig.getPrimaryTextColor();
            }
        }
        // 0x1fffb covers 0x1, 0x2, 0x8 through 0x8000 and 0x10000, so any reported change enters
        // this block; each inner check narrows to one property plus 0x1 and 0x10000. Example: a
        // phoneNumber change sets 0x800, and only the 0x10801 branch below reads a value.
        if ((dirtyFlags & 0x1fffbL) != 0) {
            // A null view model leaves enableContinueButton false, so the button is shown as
            // disabled.
            if ((dirtyFlags & 0x11001L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.enableContinueButton
                    viewModelEnableContinueButton = viewModel.getEnableContinueButton();
                }
                // read !viewModel.enableContinueButton
                viewModelEnableContinueButtonNot = !viewModelEnableContinueButton;
            if((dirtyFlags & 0x11001L) != 0) {
                // Derived bits choose the color path later: disabled adds 0x140000, enabled adds
                // 0xa0000, which contains 0x80000, the bit that makes the pass read
                // primaryCTAColor. These bits exist only in the local copy and are never stored in
                // mDirtyFlags.
                if(viewModelEnableContinueButtonNot) {
                        dirtyFlags |= 0x140000L;
                }
                else {
                        dirtyFlags |= 0xa0000L;
                }
            }
                // read !viewModel.enableContinueButton ? @string/continue_disabled : @string/continue_button_title
                continueButtonContentDescription = this.continueButton.getResources().getString(viewModelEnableContinueButtonNot ? com.dornerel.pharmacy.R.string.continue_disabled : com.dornerel.pharmacy.R.string.continue_button_title);
            }
            // The context is needed only to turn primaryTextColor into a color; without a view
            // model or context the color stays 0.
            if ((dirtyFlags & 0x10001L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.context
                    context = viewModel.getContext();
                }
                if ((context) != (null)) {
                    // read context.getColor(primaryTextColor)
                    contextColorPrimaryTextColor = context.getColor(pharmacyModuleConfigPrimaryTextColor);
                }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.pharmacyName
                    viewModelPharmacyName = viewModel.getPharmacyName();
                }
            }
            if ((dirtyFlags & 0x10801L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
            }
            if ((dirtyFlags & 0x10201L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.phoneNumberError
                    viewModelPhoneNumberError = viewModel.getPhoneNumberError();
                }
            }
            if ((dirtyFlags & 0x10009L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.show2ndDoseForm
                    viewModelShow2ndDoseForm = viewModel.getShow2ndDoseForm();
                }
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.listOfManufacturers
                    viewModelListOfManufacturers = viewModel.getListOfManufacturers();
                }
            }
            // The spinner's content description appends " selected" to the name; a null name gives
            // "null selected" through Java string concatenation.
            if ((dirtyFlags & 0x10021L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.manufacturerName
                    viewModelManufacturerName = viewModel.getManufacturerName();
                }


                // read viewModel.manufacturerName + " selected"
                viewModelManufacturerNameSelected = viewModelManufacturerName + " selected";
            }
            if ((dirtyFlags & 0x10041L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.pharmacyError
                    viewModelPharmacyError = viewModel.getPharmacyError();
                }
            }
            if ((dirtyFlags & 0x10401L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.phoneNumberErrorMessage
                    viewModelPhoneNumberErrorMessage = viewModel.getPhoneNumberErrorMessage();
                }
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.pharmacyErrorMessage
                    viewModelPharmacyErrorMessage = viewModel.getPharmacyErrorMessage();
                }
            }
            // 0x1e003 means the view model, the vaccineDate object or any of its three watched
            // properties changed, or a full pass is running; in each case the object is fetched
            // again.
            if ((dirtyFlags & 0x1e003L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.vaccineDate
                    viewModelVaccineDate = viewModel.getVaccineDate();
                }
            // Moves observation slot 1 to the current vaccineDate, so its property changes reach
            // onFieldChange with localFieldId 1; a null value stops observing.
            updateRegistration(1, viewModelVaccineDate);
                // Each date property is reread on its own bit (for example 0x4000 for
                // errorMessage), or when the view model (0x1) or the date object (0x2) changed, or
                // on a full pass (0x10000).
                if ((dirtyFlags & 0x14003L) != 0) {
                    if(viewModelVaccineDate != null) {
                        // read viewModel.vaccineDate.errorMessage
                        viewModelVaccineDateErrorMessage = viewModelVaccineDate.getErrorMessage();
                    }
                }
                if ((dirtyFlags & 0x18003L) != 0) {
                    if(viewModelVaccineDate != null) {
                        // read viewModel.vaccineDate.label
                        viewModelVaccineDateLabel = viewModelVaccineDate.getLabel();
                    }
                }
                if ((dirtyFlags & 0x12003L) != 0) {
                    if(viewModelVaccineDate != null) {
                        // read viewModel.vaccineDate.showError
                        viewModelVaccineDateShowError = viewModelVaccineDate.getShowError();
                    }
                }
            }
        }
        // Runs only when enableContinueButton is true. It uses the view model's context when
        // present, otherwise the context read above, and turns primaryCTAColor, a color resource
        // id, into the button color.
        if ((dirtyFlags & 0x80000L) != 0) {
            // read viewModel.context
            android.app.Application buttonContext = (viewModel) != (null) ? viewModel.getContext() : context;
            // read pharmacyModuleConfig
            pharmacyModuleConfig = com.dornerel.pharmacy.util.PharmacyDataHelper.INSTANCE.getModuleData();
            // read pharmacyModuleConfig != null
            boolean pharmacyModuleConfigJavaLangObjectNull = (pharmacyModuleConfig) != (null);
            if (pharmacyModuleConfigJavaLangObjectNull) {


                // read pharmacyModuleConfig.primaryCTAColor
                pharmacyModuleConfigPrimaryCTAColor = pharmacyModuleConfig.getPrimaryCTAColor();
            }
            if ((buttonContext) != (null)) {
                // read context.getColor(buttonColor)
                contextColorButtonColor = buttonContext.getColor(pharmacyModuleConfigPrimaryCTAColor);
            }
        }
        // read !viewModel.enableContinueButton ? context.getColor(R.color.coreui_light_gray_rect_color) : context.getColor(buttonColor)
        int continueButtonBackgroundColor = 0;
        // A disabled button gets the light gray resource color; an enabled one gets the CTA color
        // computed under 0x80000. Example: enableContinueButton false makes the negation true, so
        // gray is chosen and the CTA branch never ran.
        if ((dirtyFlags & 0x11001L) != 0) {
            continueButtonBackgroundColor = ((int) (viewModelEnableContinueButtonNot ? getColorFromResource(continueButton, com.dornerel.pharmacy.R.color.coreui_light_gray_rect_color) : contextColorButtonColor));
        }
        // batch finished

        if ((dirtyFlags & 0x10001L) != 0) {

            // Both dose radio buttons share the config text color.
            this.buttonDose1.setTextColor(contextColorPrimaryTextColor);
            this.buttonDose2.setTextColor(contextColorPrimaryTextColor);
        }
        // Setup done once per full pass: accessibility texts, the click listener and the two-way
        // change listeners.
        if ((dirtyFlags & 0x10000L) != 0) {

            // setContentDescription needs API level 4, hence the build SDK check.
            if (getBuildSdkInt() >= 4) {

                // Each dose label is followed by an x_of_n_desc string formatted with position and
                // total, giving 1 of 2 and 2 of 2.
                this.buttonDose1.setContentDescription(this.buttonDose1.getResources().getString(com.dornerel.pharmacy.R.string.covid_info_1st_dose).concat(this.buttonDose1.getResources().getString(com.dornerel.pharmacy.R.string.x_of_n_desc, 1, 2)));
                this.buttonDose2.setContentDescription(this.buttonDose2.getResources().getString(com.dornerel.pharmacy.R.string.covid_info_2nd_dose).concat(this.buttonDose2.getResources().getString(com.dornerel.pharmacy.R.string.x_of_n_desc, 2, 2)));
                this.titleTextView.setContentDescription(this.titleTextView.getResources().getString(com.dornerel.pharmacy.R.string.covid_info_title) + " heading");
            }
            // Continue clicks go through mCallback45, built with source id 1 for this binding.
            this.continueButton.setOnClickListener(mCallback45);
            // Attaching these listeners is what lets user edits flow back into the view model
            // through the listeners at the top of the class.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editPharmacyName, editPharmacyNamevalueAttrChanged);
            // Only the phone field and the manufacturer label are marked as required here.
            this.editPharmacyPhoneNumber.setFieldRequired(true);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editPharmacyPhoneNumber, editPharmacyPhoneNumbervalueAttrChanged);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.editVaccineDate, editVaccineDatevalueAttrChanged);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setFieldRequired(this.manufacturerTextView, true);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            // Background, enabled state and spoken label change together whenever
            // enableContinueButton or the view model changes.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.continueButton, androidx.databinding.adapters.Converters.convertColorToDrawable(continueButtonBackgroundColor));
            this.continueButton.setEnabled(viewModelEnableContinueButton);
            if (getBuildSdkInt() >= 4) {

                this.continueButton.setContentDescription(((java.lang.CharSequence) (continueButtonContentDescription)));
            }
        }
        if ((dirtyFlags & 0x10009L) != 0) {

            // show2ndDoseForm toggles the continue button, the required-field note and the group
            // together.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.continueButton, viewModelShow2ndDoseForm);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.fieldRequired, viewModelShow2ndDoseForm);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.group, viewModelShow2ndDoseForm);
        }
        if ((dirtyFlags & 0x10041L) != 0) {

            // One flag drives both the status indicator and the error display of the name field;
            // the phone and date fields below follow the same pattern.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.editPharmacyName, viewModelPharmacyError);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editPharmacyName, viewModelPharmacyError);
        }
        if ((dirtyFlags & 0x10081L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editPharmacyName, viewModelPharmacyErrorMessage);
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editPharmacyName, viewModelPharmacyName);
        }
        if ((dirtyFlags & 0x10201L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowStatus(this.editPharmacyPhoneNumber, viewModelPhoneNumberError);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editPharmacyPhoneNumber, viewModelPhoneNumberError);
        }
        if ((dirtyFlags & 0x10401L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editPharmacyPhoneNumber, viewModelPhoneNumberErrorMessage);
        }
        if ((dirtyFlags & 0x10801L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editPharmacyPhoneNumber, viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x12003L) != 0) {

            this.editVaccineDate.setShowStatus(viewModelVaccineDateShowError);
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setShowError(this.editVaccineDate, viewModelVaccineDateShowError);
        }
        if ((dirtyFlags & 0x14003L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.editVaccineDate, viewModelVaccineDateErrorMessage);
        }
        if ((dirtyFlags & 0x18003L) != 0) {

            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.editVaccineDate, viewModelVaccineDateLabel);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

            // Replaces the spinner entries whenever the view model or its manufacturer list
            // changes.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.spinnerManufacturer, viewModelListOfManufacturers);
        }
        if ((dirtyFlags & 0x10021L) != 0) {

            if (getBuildSdkInt() >= 4) {

                this.spinnerManufacturer.setContentDescription(viewModelManufacturerNameSelected);
            }
            // Gives bindSpinnerData the current name together with
            // spinnerManufacturerselectedValueAttrChanged, the listener that writes selections
            // back through setManufacturerName.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.bindSpinnerData(this.spinnerManufacturer,viewModelManufacturerName, spinnerManufacturerselectedValueAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dornerel.pharmacy.viewmodel.Covid19InfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, so any click routed here calls navigateToNextScreen as long as
        // a view model is set. mViewModel is read at click time, not at binding time.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.navigateToNextScreen();
        }
    }
}
