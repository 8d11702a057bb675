/*
 * Connects the pharmacy confirmation layout to a ConfirmationViewModel and a ConfirmationFragment.
 * Each observed value of the view model has its own bit in mDirtyFlags, and a change only marks
 * its bit and asks for a rebind. executeBindings then takes and clears all flags at once and
 * re-reads only the properties whose own bit, the view-model bit or the full-bind bit is set. It
 * then pushes those values to the views and to the three included sections. Input flows back the
 * other way: the signature through an inverse listener, and the buttons and checkbox through
 * numbered callbacks that call whichever fragment or view model is held when they fire.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;

/**
 * The pharmacy appointment review: the patient's name, email and phone, the vaccines, the second
 * dose and description texts, the state's consent, the signature (two-way with viewModel.signature)
 * and the consent check (onSignatureConsentCheckedChanged), the continue button enabled by the view
 * model and confirming through the fragment (confirmAppointment), the edit links back to the
 * patient and vaccine steps; the location, insurance and questionnaire includes get the view model
 * and their completed states. destroy and isCueCovidTest are held.
 */
public class ConfirmationFragmentBindingImpl extends ConfirmationFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener, com.dornerel.pharmacy.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Describes the three layouts included under the root at index 0: the two insurance-item
     * layouts fill binding slots 24 and 28, and the location layout fills slot 25.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds 48 slots, the same count passed to mapBindings, so every view and include in the
        // layout has one index.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(0,
            new String[] {"confirmation_insurance_item", "confirmation_location_item", "confirmation_insurance_item"},
            new int[] {24, 25, 28},
            new int[] {R.layout.confirmation_insurance_item,
            R.layout.confirmation_location_item,
            R.layout.confirmation_insurance_item});
        // Maps layout ids to slots for views that are looked up only by id. Slots missing here,
        // such as 6, 10 to 12 and 38, hold views found through their binding tag, which the
        // constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.acknowledgmentMessage, 1);
        sViewsWithIds.put(R.id.appointmentDetailsTextView, 2);
        sViewsWithIds.put(R.id.appointmentScheduleTextView, 3);
        sViewsWithIds.put(R.id.barrier4, 4);
        sViewsWithIds.put(R.id.barrier5, 5);
        sViewsWithIds.put(R.id.consentLabelTextView, 7);
        sViewsWithIds.put(R.id.consentParent, 8);
        sViewsWithIds.put(R.id.consentScrollView, 9);
        sViewsWithIds.put(R.id.dividerLine1, 13);
        sViewsWithIds.put(R.id.dividerLine2, 14);
        sViewsWithIds.put(R.id.documentationReminderTextView, 15);
        sViewsWithIds.put(R.id.group3, 20);
        sViewsWithIds.put(R.id.group4, 21);
        sViewsWithIds.put(R.id.group5, 22);
        sViewsWithIds.put(R.id.icCheckGreen, 23);
        sViewsWithIds.put(R.id.marketingCarousel, 26);
        sViewsWithIds.put(R.id.marketingTabIndicator, 27);
        sViewsWithIds.put(R.id.outOfPocket, 31);
        sViewsWithIds.put(R.id.pleaseNoteHeader, 32);
        sViewsWithIds.put(R.id.pleaseNotes, 33);
        sViewsWithIds.put(R.id.proofInfoFooter, 34);
        sViewsWithIds.put(R.id.proofInfoFooter2, 35);
        sViewsWithIds.put(R.id.scrollView, 36);
        sViewsWithIds.put(R.id.stepCompleteImageView, 39);
        sViewsWithIds.put(R.id.testResults, 40);
        sViewsWithIds.put(R.id.testResultsExplanationItems, 41);
        sViewsWithIds.put(R.id.title_text_view, 42);
        sViewsWithIds.put(R.id.updateInfoTextView, 43);
        sViewsWithIds.put(R.id.vaccineLabelTextView, 44);
        sViewsWithIds.put(R.id.whatToBringDirections, 46);
        sViewsWithIds.put(R.id.whatToBringDirectionsHeader, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private androidx.databinding.InverseBindingListener signatureValueEditTextvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the signature field reports a new value. It reads the text through the form
        // edit text's getValue adapter and stores it in viewModel.signature, and does nothing
        // while no view model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.signature
            //         is viewModel.setSignature((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(signatureValueEditText);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
    
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
    
                viewModel.setSignature(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback727;
    @Nullable
    private final android.view.View.OnClickListener mCallback728;
    @Nullable
    private final android.view.View.OnClickListener mCallback729;
    @Nullable
    private final com.dornerel.pharmacy.generated.callback.OnCheckedChangeListener mCallback730;
    // Inverse Binding Event Handlers

    public ConfirmationFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 48-slot array, using sViewsWithIds and
        // sIncludes to decide which view or included binding lands in each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ConfirmationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots that report back through onFieldChange: the
        // three includes, the view model and its three LiveData fields, ids 0 to 6.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding) bindings[24]
            , (com.dornerel.pharmacy.databinding.ConfirmationLocationItemBinding) bindings[25]
            , (androidx.viewpager2.widget.ViewPager2) bindings[26]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            );
        // Views located through their binding tag have the tag cleared once their slot is filled.
        this.checkbox.setTag(null);
        this.consentValueEditText.setTag(null);
        this.continueButton.setTag(null);
        this.descriptionList.setTag(null);
        this.editTextView.setTag(null);
        this.editVaccineTextView.setTag(null);
        this.emailConfirmationTextView.setTag(null);
        this.emailTextView.setTag(null);
        this.mobileTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.secondDoseTextView.setTag(null);
        this.signatureValueEditText.setTag(null);
        this.vaccineValueTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches each include to this binding so that a rebind an include requests goes through
        // this binding.
        setContainedBinding(this.insurance);
        setContainedBinding(this.locationLayout);
        setContainedBinding(this.medicalQuestionnaire);
        setRootTag(root);
        // listeners
        mCallback727 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        mCallback728 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
        mCallback729 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 3);
        mCallback730 = new com.dornerel.pharmacy.generated.callback.OnCheckedChangeListener(this, 4);
        // Listeners are built before this call, so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 19 (0x80000) is enough for a full bind, because every read and
                // write mask in executeBindings contains that bit; the includes are invalidated
                // separately just below.
                mDirtyFlags = 0x80000L;
        }
        insurance.invalidateAll();
        locationLayout.invalidateAll();
        medicalQuestionnaire.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending when this binding has any dirty bit, or when any of the three
        // includes still has bits of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (insurance.hasPendingBindings()) {
            return true;
        }
        if (locationLayout.hasPendingBindings()) {
            return true;
        }
        if (medicalQuestionnaire.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable set by its BR id to the matching setter and returns false for an id
        // this layout does not declare; a value of the wrong type fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (com.dornerel.pharmacy.BR.destroy == variableId) {
            setDestroy((java.lang.Boolean) variable);
        }
        else if (com.dornerel.pharmacy.BR.fragment == variableId) {
            setFragment((com.dornerel.pharmacy.ui.ConfirmationFragment) variable);
        }
        else if (com.dornerel.pharmacy.BR.isCueCovidTest == variableId) {
            setIsCueCovidTest((java.lang.Boolean) variable);
        }
        else if (com.dornerel.pharmacy.BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ConfirmationViewModel) variable);
        }
        else {
            variableSet = false;
        }
                return variableSet;
    }

    public void setDestroy(@Nullable java.lang.Boolean Destroy) {
        this.mDestroy = Destroy;
    }
    public void setFragment(@Nullable com.dornerel.pharmacy.ui.ConfirmationFragment Fragment) {
        // The fragment is read from mFragment only when the continue button is clicked, so flag 7
        // appears in no mask in executeBindings and a new fragment changes no view.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.dornerel.pharmacy.BR.fragment);
        super.requestRebind();
    }
    public void setIsCueCovidTest(@Nullable java.lang.Boolean IsCueCovidTest) {
        this.mIsCueCovidTest = IsCueCovidTest;
    }
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ConfirmationViewModel ViewModel) {
        // updateRegistration(3, …) moves the property observer from the old view model to the new
        // one, so its notifications arrive in onFieldChange as id 3. Flag 3 (0x8) is in every
        // per-property mask, so the next pass re-reads all view-model values.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.dornerel.pharmacy.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same lifecycle owner, so any LiveData they bind follows this
        // screen's lifecycle. The firstName, lastName and vaccineNames LiveData registered here
        // are observed only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        insurance.setLifecycleOwner(lifecycleOwner);
        locationLayout.setLifecycleOwner(lifecycleOwner);
        medicalQuestionnaire.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Turns a change report into a dirty bit. localFieldId is the slot given at registration:
        // 0 to 2 are the includes, 3 is the view model and 4 to 6 are its LiveData. Each handler
        // sets its bit and returns true so that a rebind follows; an unknown slot or field returns
        // false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeInsurance((com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding) object, fieldId);
            case 1 :
                return onChangeLocationLayout((com.dornerel.pharmacy.databinding.ConfirmationLocationItemBinding) object, fieldId);
            case 2 :
                return onChangeMedicalQuestionnaire((com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.ConfirmationViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelFirstName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLastName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVaccineNames((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        // Only a whole-object change (BR._all) marks firstName dirty; bit 0x10 then selects the
        // firstName read and the full-name text on the next pass.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.LiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVaccineNames(androidx.lifecycle.LiveData<java.lang.String> ViewModelVaccineNames, int fieldId) {
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * An include's change only sets its own bit (0x1 here, or 0x2 and 0x4 below). No mask in
     * executeBindings tests these bits; the include is rebound by executeBindingsOn at the end of
     * each pass.
     */
    private boolean onChangeInsurance(com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding Insurance, int fieldId) {
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationLayout(com.dornerel.pharmacy.databinding.ConfirmationLocationItemBinding LocationLayout, int fieldId) {
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMedicalQuestionnaire(com.dornerel.pharmacy.databinding.ConfirmationInsuranceItemBinding MedicalQuestionnaire, int fieldId) {
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all notification sets flag 3, so every view-model value is re-read, while a
     * notification for one property sets only that property's bit. For example, notifying
     * BR.enableContinueButton sets 0x8000, which matches only the 0x88008 masks, so the next pass
     * just reads the flag and calls continueButton.setEnabled.
     */
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.ConfirmationViewModel ViewModel, int fieldId) {
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.emailId) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.mobileNo) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.secondDoseMsg) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.descriptionList) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.consentByState) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showEmailConfirmation) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.signatureConsentChecked) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.enableContinueButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.signature) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.insuranceCompletedStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.medicalQuestionnaireCompletedStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the flags and zeroing them in one synchronized block means a change that arrives
        // during this pass sets a new bit and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals keep these defaults when the view model is null, so a pass without a view
        // model sets the views from null and false.
        androidx.lifecycle.LiveData<java.lang.String> viewModelFirstName = null;
        java.lang.String viewModelFirstNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLastName = null;
        java.lang.String viewModelLastNameGetValue = null;
        java.lang.String viewModelFirstNameViewModelLastName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelVaccineNames = null;
        java.lang.String viewModelVaccineNamesGetValue = null;
        java.lang.String viewModelEmailId = null;
        java.lang.String viewModelMobileNo = null;
        java.lang.String viewModelSecondDoseMsg = null;
        android.text.SpannableString viewModelDescriptionList = null;
        java.lang.String viewModelConsentByState = null;
        boolean viewModelShowEmailConfirmation = false;
        boolean viewModelSignatureConsentChecked = false;
        boolean viewModelEnableContinueButton = false;
        java.lang.String viewModelSignature = null;
        boolean viewModelInsuranceCompletedStatus = false;
        boolean viewModelMedicalQuestionnaireCompletedStatus = false;
        com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel = mViewModel;
        com.dornerel.pharmacy.ui.ConfirmationFragment fragment = mFragment;

        // Nothing is read unless a view-model bit or flag 19 is set; 0xfff78 leaves out the three
        // include bits and the fragment bit.
        if ((dirtyFlags & 0xfff78L) != 0) {


            // Each read is guarded by its own bit, the view-model bit 0x8 and the full-bind bit
            // 0x80000. The LiveData registration is renewed even when the view model is null,
            // which releases the previous firstName observer.
            if ((dirtyFlags & 0x80018L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateLiveDataRegistration(4, viewModelFirstName);

                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.getValue()
                        viewModelFirstNameGetValue = viewModelFirstName.getValue();
                    }
            }

            if ((dirtyFlags & 0x80028L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    updateLiveDataRegistration(5, viewModelLastName);

                    if (viewModelLastName != null) {
                        // read viewModel.lastName.getValue()
                        viewModelLastNameGetValue = viewModelLastName.getValue();
                    }
            }

            if ((dirtyFlags & 0x80038L) != 0) {

                    // read viewModel.firstName + " " + viewModel.lastName
                    viewModelFirstNameViewModelLastName = ((viewModelFirstNameGetValue) + (" ")) + (viewModelLastNameGetValue);
            }

            // The vaccine names come from LiveData like the names above, so their registration
            // under slot 6 is renewed whenever the view model changes.
            if ((dirtyFlags & 0x80048L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vaccineNames
                        viewModelVaccineNames = viewModel.getVaccineNames();
                    }
                    updateLiveDataRegistration(6, viewModelVaccineNames);

                    if (viewModelVaccineNames != null) {
                        // read viewModel.vaccineNames.getValue()
                        viewModelVaccineNamesGetValue = viewModelVaccineNames.getValue();
                    }
            }

            // emailId and the values after it are plain getters, read once per pass; they update
            // only after the view model notifies their BR id or BR._all.
            if ((dirtyFlags & 0x80108L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emailId
                        viewModelEmailId = viewModel.getEmailId();
                    }
            }

            if ((dirtyFlags & 0x80208L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileNo
                        viewModelMobileNo = viewModel.getMobileNo();
                    }
            }

            if ((dirtyFlags & 0x80408L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondDoseMsg
                        viewModelSecondDoseMsg = viewModel.getSecondDoseMsg();
                    }
            }

            if ((dirtyFlags & 0x80808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionList
                        viewModelDescriptionList = viewModel.getDescriptionList();
                    }
            }

            if ((dirtyFlags & 0x81008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.consentByState
                        viewModelConsentByState = viewModel.getConsentByState();
                    }
            }

            if ((dirtyFlags & 0x82008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showEmailConfirmation
                        viewModelShowEmailConfirmation = viewModel.getShowEmailConfirmation();
                    }
            }

            if ((dirtyFlags & 0x84008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signatureConsentChecked
                        viewModelSignatureConsentChecked = viewModel.getSignatureConsentChecked();
                    }
            }

            if ((dirtyFlags & 0x88008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableContinueButton
                        viewModelEnableContinueButton = viewModel.getEnableContinueButton();
                    }
            }

            if ((dirtyFlags & 0x90008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signature
                        viewModelSignature = viewModel.getSignature();
                    }
            }

            if ((dirtyFlags & 0xa0008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.insuranceCompletedStatus
                        viewModelInsuranceCompletedStatus = viewModel.getInsuranceCompletedStatus();
                    }
            }

            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.medicalQuestionnaireCompletedStatus
                        viewModelMedicalQuestionnaireCompletedStatus = viewModel.getMedicalQuestionnaireCompletedStatus();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80038L) != 0) {
            // Views are written only after all reads, each under the same mask as its read, so a
            // view is touched only when its value may have changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, viewModelFirstNameViewModelLastName);
        }
        if ((dirtyFlags & 0x80108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, viewModelEmailId);
        }
        if ((dirtyFlags & 0x80208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileTextView, viewModelMobileNo);
        }
        if ((dirtyFlags & 0x80048L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vaccineValueTextView, viewModelVaccineNamesGetValue);
        }
        if ((dirtyFlags & 0x80408L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondDoseTextView, viewModelSecondDoseMsg);
        }
        if ((dirtyFlags & 0x80808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionList, viewModelDescriptionList);
        }
        if ((dirtyFlags & 0x81008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentValueEditText, viewModelConsentByState);
        }
        if ((dirtyFlags & 0x82008L) != 0) {
            // Visibility is driven by a boolean through the shared setVisibility adapter.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.emailConfirmationTextView, viewModelShowEmailConfirmation);
        }
        if ((dirtyFlags & 0x84008L) != 0) {
            // On the first pass the checkbox is set before listener 4 is attached below, so the
            // initial value does not call onSignatureConsentCheckedChanged; a later change calls
            // it only if the checked state actually flips.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, viewModelSignatureConsentChecked);
        }
        if ((dirtyFlags & 0x88008L) != 0) {
            this.continueButton.setEnabled(viewModelEnableContinueButton);
        }
        if ((dirtyFlags & 0x90008L) != 0) {
            // On the first pass the signature text is written before the inverse listener is
            // attached below, so the initial value is not sent back to setSignature through that
            // listener.
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValue(this.signatureValueEditText, viewModelSignature);
        }
        // The listeners and the two section titles depend on no variable, so they are set only on
        // the full-bind pass. The callbacks read mFragment and mViewModel at the moment they fire.
        if ((dirtyFlags & 0x80000L) != 0) {
            com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.setValueChanged(this.signatureValueEditText, signatureValueEditTextvalueAttrChanged);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.continueButton, mCallback727);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.editTextView, mCallback728);
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.editVaccineTextView, mCallback729);
            // With no inverse listener, the checked state is not written back two-way; the view
            // model hears of it only through callback 4.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, mCallback730, (androidx.databinding.InverseBindingListener)null);
            this.insurance.setTitle(getRoot().getResources().getString(com.dornerel.pharmacy.R.string.insurance_information_title));
            this.medicalQuestionnaire.setTitle(getRoot().getResources().getString(com.dornerel.pharmacy.R.string.medical_questionnaire_text));
        }
        if ((dirtyFlags & 0x80008L) != 0) {
            // All three includes share this view model and receive it again whenever flag 3 or 19
            // is set.
            this.locationLayout.setViewModel(viewModel);
            this.insurance.setViewModel(viewModel);
            this.medicalQuestionnaire.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa0008L) != 0) {
            // Each completed state is pushed to its section only when its own bit, the view-model
            // bit or the full-bind bit is set.
            this.insurance.setCompletedStatus(viewModelInsuranceCompletedStatus);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            this.medicalQuestionnaire.setCompletedStatus(viewModelMedicalQuestionnaireCompletedStatus);
        }
        // The includes are rebound last, after they have received the view model, titles and
        // completed states from this pass.
        executeBindingsOn(insurance);
        executeBindingsOn(locationLayout);
        executeBindingsOn(medicalQuestionnaire);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids come from the callbacks built in the constructor: 1 is the continue
        // button, 2 the patient-details edit link and 3 the vaccine edit link; an id outside these
        // cases does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.dornerel.pharmacy.ui.ConfirmationFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // The appointment is confirmed by the fragment, not the view model; with no
                    // fragment set, the click does nothing.
                    fragment.confirmAppointment();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Sends the user back to the patient-details step.
                    viewModel.navigateToShopperInfoScreen();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Sends the user back to the vaccine list step.
                    viewModel.navigateToVaccineListScreen();
                }
                break;
            }
        }
    }
    /**
     * Id 4 is the consent checkbox, whose listener passes the button and its new checked state.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dornerel.pharmacy.viewmodel.ConfirmationViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Hands both the button and the new state to the view model, which decides
                    // what follows, for example updating signatureConsentChecked or
                    // enableContinueButton.
                    viewModel.onSignatureConsentCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): insurance
        flag 1 (0x2L): locationLayout
        flag 2 (0x4L): medicalQuestionnaire
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.firstName
        flag 5 (0x20L): viewModel.lastName
        flag 6 (0x40L): viewModel.vaccineNames
        flag 7 (0x80L): fragment
        flag 8 (0x100L): viewModel.emailId
        flag 9 (0x200L): viewModel.mobileNo
        flag 10 (0x400L): viewModel.secondDoseMsg
        flag 11 (0x800L): viewModel.descriptionList
        flag 12 (0x1000L): viewModel.consentByState
        flag 13 (0x2000L): viewModel.showEmailConfirmation
        flag 14 (0x4000L): viewModel.signatureConsentChecked
        flag 15 (0x8000L): viewModel.enableContinueButton
        flag 16 (0x10000L): viewModel.signature
        flag 17 (0x20000L): viewModel.insuranceCompletedStatus
        flag 18 (0x40000L): viewModel.medicalQuestionnaireCompletedStatus
        flag 19 (0x80000L): null
    flag mapping end*/
    //end
}
