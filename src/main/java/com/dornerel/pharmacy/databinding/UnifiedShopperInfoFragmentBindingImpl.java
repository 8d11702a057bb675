/*
 * Connects the shopper information form to a ShopperInformationViewModel and a Boolean
 * isFromCueTest. setViewModel registers the view model in slot 0. Each executeBindings registers
 * the thirteen FormEditTextModel fields in slots 1 to 13 and three Boolean LiveData in slots 14 to
 * 16, so their change notices return through onFieldChange as dirty bits. executeBindings reads
 * only the values whose bits are set and writes them to views, while inverse listeners, click
 * callbacks and radio listeners carry user input into the view model. The included primary care
 * provider binding gets the view model, lifecycle owner, invalidation and pending checks from
 * here.
 */
package com.dornerel.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the shopper information form to ShopperInformationViewModel. Each text input shows its
 * form model's label, error message and error state and writes what the user types back into the
 * label (which validates the form); the radio groups report their choice to the view model's
 * on...Changed handlers and show the chosen gender, race, ethnicity, phone type and arm; the state
 * line shows viewModel.state and opens the picker; the consent and mobile-updates boxes, the continue
 * button (enabled by enableContinueButton, submitting) and the title and groups that the COVID test
 * flow (isFromCueTest) changes. The primary care include gets the view model.
 */
public class UnifiedShopperInfoFragmentBindingImpl extends UnifiedShopperInfoFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener, com.dornerel.pharmacy.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the 72 binding slots. The single include sits under the root
        // (index 0), is named unified_shopper_info_primary_care_provider and takes slot 56.
        // mapBindings stores the include's binding object in that slot rather than a view, which
        // the constructor then casts to UnifiedShopperInfoPrimaryCareProviderBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(72);
        sIncludes.setIncludes(0, 
            new String[] {"unified_shopper_info_primary_care_provider"},
            new int[] {56},
            new int[] {com.dornerel.pharmacy.R.layout.unified_shopper_info_primary_care_provider});
        // These 28 views are found by id. The other slots from 1 to 71, apart from the include at
        // 56, are found by binding tags. Each number here must match the index the constructor
        // casts for that view, or a view lands in the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.btn_bg, 5);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.contactDivider, 10);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.customerBiologicalSubHeader, 12);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.customerContactHeader, 13);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.customerEthnicityInfoSubHeader, 14);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.customerInfoHeader, 15);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.customerRaceInfoSubHeader, 16);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.demographicsDescription, 18);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.demographicsHeader, 19);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.dividerLine, 20);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.dropDowImage, 21);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.emailConsentContainer, 23);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.empty, 25);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.ethnicityInfoDivider, 26);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.fieldRequired, 32);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.genderRadioGroupDivider, 35);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.mobileCheckContainer, 42);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.phoneDivider, 49);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.phoneTypeSubHeader, 51);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.preferredArmDivider, 53);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.preferredArmSubHeader, 54);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.primaryCareDivider, 55);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.primaryCareSubHeader, 57);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.raceDivider, 58);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.scrollView, 61);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.sectionTitle, 63);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.weightDivider, 68);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.weightSubHeader, 69);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    /**
     * mCallback90 and this field are click callbacks with source ids 1 and 2. Both end in
     * _internalCallbackOnClick, which chooses openStatePicker or submit by that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    // values
    // listeners
    private OnCheckedChangeListenerImpl mViewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * These five holders start as null and are created the first time executeBindings needs them.
     * After that they are reused, and each rebind points them at the current view model through
     * setValue instead of allocating new listeners.
     */
    private OnCheckedChangeListenerImpl1 mViewModelOnRaceChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl2 mViewModelOnEthnicityChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl3 mViewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    private OnCheckedChangeListenerImpl4 mViewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * Checked-change callback with source id 3, attached to checkbox. It forwards to
     * _internalCallbackOnCheckedChanged.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback95;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstNameunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the firstName view reports an edit through the setValueChanged hook attached
        // in the bit-27 block. It reads mViewModel when it fires, so a view model set after the
        // listener was attached is still used. If there is no view model, or getFirstName returns
        // null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.label
            //         is viewModel.firstName.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(firstName);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.firstName
            com.dornerel.coreui.model.FormEditTextModel viewModelFirstName = null;
            if ((viewModel) != (null)) {
                viewModelFirstName = viewModel.getFirstName();
                if ((viewModelFirstName) != (null)) {
                    // If setLabel notifies BR.label, onChangeViewModelFirstName sets bit 0x800.
                    // The next pass then writes the same label back to the view through
                    // setUnifiedValue.
                    viewModelFirstName.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener middleNameunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for middleName. The view's current value becomes viewModel.middleName's
        // label, and nothing happens while either object is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.middleName.label
            //         is viewModel.middleName.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(middleName);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.middleName
            com.dornerel.coreui.model.FormEditTextModel viewModelMiddleName = null;
            if ((viewModel) != (null)) {
                viewModelMiddleName = viewModel.getMiddleName();
                if ((viewModelMiddleName) != (null)) {
                    viewModelMiddleName.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener lastNameunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the lastName view's value into viewModel.lastName through setLabel. The view
        // model is looked up fresh on each call, not captured when the listener was built.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.label
            //         is viewModel.lastName.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(lastName);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.lastName
            com.dornerel.coreui.model.FormEditTextModel viewModelLastName = null;
            if ((viewModel) != (null)) {
                viewModelLastName = viewModel.getLastName();
                if ((viewModelLastName) != (null)) {
                    viewModelLastName.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener dateOfBirthunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // No check of dateOfBirthEnabled is made here. The listener stores whatever value the
        // dateOfBirth view reports.
        @Override
        public void onChange() {
            // Inverse of viewModel.dateOfBirth.label
            //         is viewModel.dateOfBirth.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(dateOfBirth);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.dateOfBirth
            com.dornerel.coreui.model.FormEditTextModel viewModelDateOfBirth = null;
            if ((viewModel) != (null)) {
                viewModelDateOfBirth = viewModel.getDateOfBirth();
                if ((viewModelDateOfBirth) != (null)) {
                    viewModelDateOfBirth.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener addressunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes the address view's value into viewModel.address. The forward direction for this
        // pair runs under mask 0x8008002.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.label
            //         is viewModel.address.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(address);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.address
            com.dornerel.coreui.model.FormEditTextModel viewModelAddress = null;
            if ((viewModel) != (null)) {
                viewModelAddress = viewModel.getAddress();
                if ((viewModelAddress) != (null)) {
                    viewModelAddress.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener secondAddressunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // For the second address line, the value reaches viewModel.secondAddress.setLabel only
        // when both the view model and that model exist.
        @Override
        public void onChange() {
            // Inverse of viewModel.secondAddress.label
            //         is viewModel.secondAddress.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(secondAddress);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.secondAddress
            com.dornerel.coreui.model.FormEditTextModel viewModelSecondAddress = null;
            if ((viewModel) != (null)) {
                viewModelSecondAddress = viewModel.getSecondAddress();
                if ((viewModelSecondAddress) != (null)) {
                    viewModelSecondAddress.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener cityunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // City edits go to viewModel.city. The forward direction refreshes this view when bit
        // 0x20000, the view model bit or the full-refresh bit is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.city.label
            //         is viewModel.city.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(city);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.city
            com.dornerel.coreui.model.FormEditTextModel viewModelCity = null;
            if ((viewModel) != (null)) {
                viewModelCity = viewModel.getCity();
                if ((viewModelCity) != (null)) {
                    viewModelCity.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener zipcodeunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The view field is zipcode while the getter is getZipCode. They form one pair, registered
        // in slot 8 and refreshed under bit 0x40000.
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode.label
            //         is viewModel.zipCode.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(zipcode);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.zipCode
            com.dornerel.coreui.model.FormEditTextModel viewModelZipCode = null;
            if ((viewModel) != (null)) {
                viewModelZipCode = viewModel.getZipCode();
                if ((viewModelZipCode) != (null)) {
                    viewModelZipCode.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener emailunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Email edits go to viewModel.email's label. The listener only copies text and makes no
        // comparison with confirmEmail.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.label
            //         is viewModel.email.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(email);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.email
            com.dornerel.coreui.model.FormEditTextModel viewModelEmail = null;
            if ((viewModel) != (null)) {
                viewModelEmail = viewModel.getEmail();
                if ((viewModelEmail) != (null)) {
                    viewModelEmail.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener confirmEmailunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Confirm-email edits go to viewModel.confirmEmail, a separate model registered in slot
        // 10.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmEmail.label
            //         is viewModel.confirmEmail.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(confirmEmail);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.confirmEmail
            com.dornerel.coreui.model.FormEditTextModel viewModelConfirmEmail = null;
            if ((viewModel) != (null)) {
                viewModelConfirmEmail = viewModel.getConfirmEmail();
                if ((viewModelConfirmEmail) != (null)) {
                    viewModelConfirmEmail.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Phone edits go to viewModel.phone. The phone type is a separate radio group handled by
        // onPhoneTypeChanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.label
            //         is viewModel.phone.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(phone);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.phone
            com.dornerel.coreui.model.FormEditTextModel viewModelPhone = null;
            if ((viewModel) != (null)) {
                viewModelPhone = viewModel.getPhone();
                if ((viewModelPhone) != (null)) {
                    viewModelPhone.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener weightunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Weight is stored as a String label like the other fields. No parsing happens here.
        @Override
        public void onChange() {
            // Inverse of viewModel.weight.label
            //         is viewModel.weight.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(weight);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.weight
            com.dornerel.coreui.model.FormEditTextModel viewModelWeight = null;
            if ((viewModel) != (null)) {
                viewModelWeight = viewModel.getWeight();
                if ((viewModelWeight) != (null)) {
                    viewModelWeight.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener otherRaceFieldEtunifiedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The other-race text view writes to viewModel.otherRace. Its visibility is driven
        // separately: showAuxRadioButton receives the OTHER race check result.
        @Override
        public void onChange() {
            // Inverse of viewModel.otherRace.label
            //         is viewModel.otherRace.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.getUnifiedValue(otherRaceFieldEt);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.otherRace
            com.dornerel.coreui.model.FormEditTextModel viewModelOtherRace = null;
            if ((viewModel) != (null)) {
                viewModelOtherRace = viewModel.getOtherRace();
                if ((viewModelOtherRace) != (null)) {
                    viewModelOtherRace.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mobileUpdatesCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way link for the mobile updates CheckBox: the user's isChecked value is stored
        // through setMobileUpdatesCheckbox. If the view model then notifies
        // BR.mobileUpdatesCheckbox, bit 0x10 writes the value back.
        // CompoundButtonBindingAdapter.setChecked changes only a view whose state differs, so the
        // round trip stops there.
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileUpdatesCheckbox
            //         is viewModel.setMobileUpdatesCheckbox((boolean) callbackArg_0)
            boolean callbackArg_0 = mobileUpdatesCheckbox.isChecked();
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setMobileUpdatesCheckbox(callbackArg_0);
            }
        }
    };

    public UnifiedShopperInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 72 slots with the views,
        // plus the include's binding at 56.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    private UnifiedShopperInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 local field slots, matching the cases in onFieldChange: 0 for the view model, 1 to 13
        // for form models and 14 to 16 for LiveData. The view arguments follow the base
        // constructor's parameter order, not slot order, which is why slots 26 to 29 appear as 28,
        // 26, 29, 27.
        super(bindingComponent, root, 17
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[8]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.RadioButton) bindings[28]
            , (android.view.View) bindings[26]
            , (android.widget.RadioButton) bindings[29]
            , (android.widget.RadioGroup) bindings[27]
            , (android.widget.RadioButton) bindings[30]
            , (android.widget.RadioButton) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[33]
            , (android.widget.RadioGroup) bindings[34]
            , (android.view.View) bindings[35]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (android.widget.RadioButton) bindings[37]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[38]
            , (android.widget.RadioButton) bindings[39]
            , (android.widget.RadioButton) bindings[40]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.RadioButton) bindings[43]
            , (android.widget.CheckBox) bindings[44]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[45]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RadioButton) bindings[47]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[48]
            , (android.view.View) bindings[49]
            , (android.widget.RadioGroup) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.RadioGroup) bindings[52]
            , (android.view.View) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.view.View) bindings[55]
            , (com.dornerel.pharmacy.databinding.UnifiedShopperInfoPrimaryCareProviderBinding) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.view.View) bindings[58]
            , (android.widget.RadioGroup) bindings[59]
            , (android.widget.RadioButton) bindings[60]
            , (android.widget.ScrollView) bindings[61]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.RadioButton) bindings[66]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[67]
            , (android.view.View) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.RadioButton) bindings[70]
            , (com.dornerel.pharmacy.util.ui.UnifiedEditText) bindings[71]
            );
        // Marks the include as contained in this binding, so a rebind it requests goes through
        // this binding, which then runs it through executeBindingsOn.
        setContainedBinding(this.primaryCareProvider);
        // Clears the lookup tags of the tag-found views now held in fields, so the tags are free
        // again.
        this.address.setTag(null);
        this.americanindianRadioBt.setTag(null);
        this.asianRadioBt.setTag(null);
        this.blackRadioBt.setTag(null);
        this.cacusianRadioBt.setTag(null);
        this.checkbox.setTag(null);
        this.city.setTag(null);
        this.confirmEmail.setTag(null);
        this.continueButton.setTag(null);
        this.dateOfBirth.setTag(null);
        this.email.setTag(null);
        this.emailConsentText.setTag(null);
        this.ethnicityHispanicBt.setTag(null);
        this.ethnicityNonhispanicRadioBt.setTag(null);
        this.ethnicityRadioGroup.setTag(null);
        this.ethnicityUnknownRadioBt.setTag(null);
        this.femaleRadioButton.setTag(null);
        this.firstName.setTag(null);
        this.genderRadioGroup.setTag(null);
        this.group.setTag(null);
        this.homeRadioButton.setTag(null);
        this.lastName.setTag(null);
        this.leftRadioButton.setTag(null);
        this.maleRadioButton.setTag(null);
        this.middleName.setTag(null);
        this.mobileRadioButton.setTag(null);
        this.mobileUpdatesCheckbox.setTag(null);
        this.otherRaceFieldEt.setTag(null);
        this.otherRadioBt.setTag(null);
        this.pacificislanderRadioBt.setTag(null);
        this.phone.setTag(null);
        this.phoneTypeRadioGroup.setTag(null);
        this.preferArmRadioGroup.setTag(null);
        this.raceRadioGroup.setTag(null);
        this.rightRadioButton.setTag(null);
        this.secondAddress.setTag(null);
        this.statePicker.setTag(null);
        this.title.setTag(null);
        this.twoormoreRacesRadioBt.setTag(null);
        this.weight.setTag(null);
        this.workRadioButton.setTag(null);
        this.zipcode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how the binding is found again from its
        // root later.
        setRootTag(root);
        // listeners
        mCallback90 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        mCallback91 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 2);
        // Id 3 is the only checked-change callback, and it is attached to checkbox.
        mCallback95 = new com.dornerel.pharmacy.generated.callback.OnCheckedChangeListener(this, 3);
        // Called last, so the callbacks already exist when the first executeBindings attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 27 (0x8000000) is part of every mask in executeBindings, so a full
                // invalidation refreshes every value. It is also the only bit that attaches the
                // text, checkbox and click listeners.
                mDirtyFlags = 0x8000000L;
        }
        // The include is invalidated too, and its views refresh in the same pass through
        // executeBindingsOn.
        primaryCareProvider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include counts as pending here, even when this binding's own
        // bits are zero.
        if (primaryCareProvider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both accepted variables go through their typed setters. A value of the wrong type fails
        // the cast, and any other id returns false.
        boolean variableSet = true;
        if (com.dornerel.pharmacy.BR.isFromCueTest == variableId) {
            setIsFromCueTest((java.lang.Boolean) variable);
        }
        else if (com.dornerel.pharmacy.BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) variable);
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
            // Bit 0x1 affects only the title text and the group's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dornerel.pharmacy.BR.isFromCueTest);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel) {
        // Slot 0 now watches the new view model and stops watching the old one. Passing null
        // removes the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in every mask except the isFromCueTest one and the bit-27-only one. A new
            // view model therefore rereads every field, re-registers the form models and LiveData,
            // rebuilds the radio listeners and passes itself to the include.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dornerel.pharmacy.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner goes to the include too, so LiveData observed there follow the same lifecycle
        // as slots 14 to 16 here.
        primaryCareProvider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under, so each case can cast to that
        // slot's type. An unknown slot returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelFirstName((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 2 :
                return onChangeViewModelMiddleName((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 3 :
                return onChangeViewModelLastName((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 4 :
                return onChangeViewModelDateOfBirth((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 5 :
                return onChangeViewModelAddress((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 6 :
                return onChangeViewModelSecondAddress((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 7 :
                return onChangeViewModelCity((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 8 :
                return onChangeViewModelZipCode((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 9 :
                return onChangeViewModelEmail((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 10 :
                return onChangeViewModelConfirmEmail((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 11 :
                return onChangeViewModelPhone((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 12 :
                return onChangeViewModelWeight((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 13 :
                return onChangeViewModelOtherRace((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 14 :
                return onChangeViewModelEnableContinueButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelDateOfBirthEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelUpdateZipCodeState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel, int fieldId) {
        // BR._all means the whole view model changed, so it sets bit 0x2 and everything derived
        // from it is reread. A single property id sets only its own bit. For example,
        // notifyPropertyChanged(BR.state) sets 0x8, so only the blocks under mask 0x800000a reread
        // the state and set statePicker's text. Ids not listed here, such as the form fields and
        // LiveData, return false because those objects are watched in their own slots.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.textEmailConsent) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.mobileUpdatesCheckbox) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.mobileUpdatesCheckboxText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.gender) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.race) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.ethnicity) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.phoneType) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.preferredArm) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(com.dornerel.coreui.model.FormEditTextModel ViewModelFirstName, int fieldId) {
        // All four recognised ids set the same bit, 0x800, so a change to label, showError or
        // errorMessage rereads all three values and rewrites the firstName view. Other property
        // ids return false and cause no rebind.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMiddleName(com.dornerel.coreui.model.FormEditTextModel ViewModelMiddleName, int fieldId) {
        // Slot 2's model uses bit 0x1000, which mask 0x8001002 consumes.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(com.dornerel.coreui.model.FormEditTextModel ViewModelLastName, int fieldId) {
        // Bit 0x2000 covers lastName. Its label, error text and error state are always refreshed
        // together.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateOfBirth(com.dornerel.coreui.model.FormEditTextModel ViewModelDateOfBirth, int fieldId) {
        // Bit 0x4000 refreshes the dateOfBirth text and error. Its enabled state comes from a
        // separate LiveData under bit 0x2000000.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(com.dornerel.coreui.model.FormEditTextModel ViewModelAddress, int fieldId) {
        // Bit 0x8000 covers address, which mask 0x8008002 consumes.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondAddress(com.dornerel.coreui.model.FormEditTextModel ViewModelSecondAddress, int fieldId) {
        // Bit 0x10000 covers the second address line.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(com.dornerel.coreui.model.FormEditTextModel ViewModelCity, int fieldId) {
        // Bit 0x20000 covers city.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZipCode(com.dornerel.coreui.model.FormEditTextModel ViewModelZipCode, int fieldId) {
        // Bit 0x40000 covers the zip code's text and error. The zip code state comes from
        // updateZipCodeState under bit 0x4000000.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(com.dornerel.coreui.model.FormEditTextModel ViewModelEmail, int fieldId) {
        // Bit 0x80000 covers email.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConfirmEmail(com.dornerel.coreui.model.FormEditTextModel ViewModelConfirmEmail, int fieldId) {
        // Bit 0x100000 covers confirmEmail.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(com.dornerel.coreui.model.FormEditTextModel ViewModelPhone, int fieldId) {
        // Bit 0x200000 covers phone.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeight(com.dornerel.coreui.model.FormEditTextModel ViewModelWeight, int fieldId) {
        // Bit 0x400000 covers weight.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherRace(com.dornerel.coreui.model.FormEditTextModel ViewModelOtherRace, int fieldId) {
        // Bit 0x800000 covers otherRace's text, error and error state. Its visibility follows the
        // race bit, 0x80, instead.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == com.dornerel.pharmacy.BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableContinueButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableContinueButton, int fieldId) {
        // LiveData observers report every new value as BR._all, so only that id is checked. Bit
        // 0x1000000 makes the next pass reread enableContinueButton and set continueButton's
        // enabled state.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateOfBirthEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDateOfBirthEnabled, int fieldId) {
        // Bit 0x2000000 rereads dateOfBirthEnabled and passes the value to setInputEnabled.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateZipCodeState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUpdateZipCodeState, int fieldId) {
        // Bit 0x4000000 rereads updateZipCodeState. This slot holds a read-only LiveData, unlike
        // the two MutableLiveData slots before it.
        if (fieldId == com.dornerel.pharmacy.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change raised while this pass runs
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, and every block below works from these locals.
        java.lang.Boolean isFromCueTest = mIsFromCueTest;
        com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
        // Every derived value starts at null, false or zero, so a skipped read or a null source
        // leaves that default. Each value is written to its view only under the same mask that
        // computed it, so a default never overwrites a view whose source did not change.
        java.lang.String viewModelFirstNameLabel = null;
        java.lang.String viewModelFirstNameErrorMessage = null;
        boolean viewModelFirstNameShowError = false;
        java.lang.String viewModelMiddleNameLabel = null;
        java.lang.String viewModelMiddleNameErrorMessage = null;
        boolean viewModelMiddleNameShowError = false;
        java.lang.String viewModelLastNameLabel = null;
        java.lang.String viewModelLastNameErrorMessage = null;
        boolean viewModelLastNameShowError = false;
        java.lang.String viewModelDateOfBirthLabel = null;
        java.lang.String viewModelDateOfBirthErrorMessage = null;
        boolean viewModelDateOfBirthShowError = false;
        java.lang.String viewModelAddressLabel = null;
        java.lang.String viewModelAddressErrorMessage = null;
        boolean viewModelAddressShowError = false;
        java.lang.String viewModelSecondAddressLabel = null;
        java.lang.String viewModelSecondAddressErrorMessage = null;
        boolean viewModelSecondAddressShowError = false;
        java.lang.String viewModelCityLabel = null;
        java.lang.String viewModelCityErrorMessage = null;
        boolean viewModelCityShowError = false;
        java.lang.String viewModelZipCodeLabel = null;
        java.lang.String viewModelZipCodeErrorMessage = null;
        boolean viewModelZipCodeShowError = false;
        java.lang.String viewModelEmailLabel = null;
        java.lang.String viewModelEmailErrorMessage = null;
        boolean viewModelEmailShowError = false;
        java.lang.String viewModelConfirmEmailLabel = null;
        java.lang.String viewModelConfirmEmailErrorMessage = null;
        boolean viewModelConfirmEmailShowError = false;
        java.lang.String viewModelPhoneLabel = null;
        java.lang.String viewModelPhoneErrorMessage = null;
        boolean viewModelPhoneShowError = false;
        java.lang.String viewModelWeightLabel = null;
        java.lang.String viewModelWeightErrorMessage = null;
        boolean viewModelWeightShowError = false;
        java.lang.String viewModelOtherRaceLabel = null;
        java.lang.String viewModelOtherRaceErrorMessage = null;
        boolean viewModelOtherRaceShowError = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDateOfBirthEnabledGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateZipCodeStateGetValue = false;
        java.lang.String viewModelTextEmailConsent = null;
        java.lang.String viewModelState = null;
        boolean viewModelMobileUpdatesCheckbox = false;
        java.lang.CharSequence viewModelMobileUpdatesCheckboxText = null;
        boolean maleRadioButtonChecked = false;
        boolean femaleRadioButtonChecked = false;
        boolean homeRadioButtonChecked = false;
        boolean workRadioButtonChecked = false;
        boolean mobileRadioButtonChecked = false;
        boolean leftRadioButtonChecked = false;
        boolean rightRadioButtonChecked = false;
        boolean asianRadioBtChecked = false;
        boolean blackRadioBtChecked = false;
        boolean americanindianRadioBtChecked = false;
        boolean cacusianRadioBtChecked = false;
        boolean pacificislanderRadioBtChecked = false;
        boolean twoormoreRacesRadioBtChecked = false;
        boolean otherRadioBtChecked = false;
        boolean ethnicityHispanicBtChecked = false;
        boolean ethnicityNonhispanicRadioBtChecked = false;
        boolean ethnicityUnknownRadioBtChecked = false;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnRaceChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnEthnicityChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        int isFromCueTestViewGONEViewVISIBLE = 0;
        java.lang.String isFromCueTestTitleText = null;

        // Mask 0x8000802 combines bit 27 (full refresh), bit 11 (firstName model) and bit 1 (view
        // model). Example: a showError change on firstName sets 0x800, and 0x800 & 0x8000802 is
        // nonzero. This block and its write-back below run, while every other field block sees a
        // zero result and is skipped.
        if ((dirtyFlags & 0x8000802L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelFirstName = null;
            if (viewModel != null) {
                // read viewModel.firstName
                viewModelFirstName = viewModel.getFirstName();
            }
            // Registration is redone on each pass, so slot 1 follows whatever getFirstName returns
            // now. A null model clears the slot.
            updateRegistration(1, viewModelFirstName);
            if (viewModelFirstName != null) {
                // read viewModel.firstName.label
                viewModelFirstNameLabel = viewModelFirstName.getLabel();
                // read viewModel.firstName.errorMessage
                viewModelFirstNameErrorMessage = viewModelFirstName.getErrorMessage();
                // read viewModel.firstName.showError
                viewModelFirstNameShowError = viewModelFirstName.getShowError();
            }
        }
        // middleName follows the same steps, with slot 2 and bit 12 (0x1000).
        if ((dirtyFlags & 0x8001002L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelMiddleName = null;
            if (viewModel != null) {
                // read viewModel.middleName
                viewModelMiddleName = viewModel.getMiddleName();
            }
            updateRegistration(2, viewModelMiddleName);
            if (viewModelMiddleName != null) {
                // read viewModel.middleName.label
                viewModelMiddleNameLabel = viewModelMiddleName.getLabel();
                // read viewModel.middleName.errorMessage
                viewModelMiddleNameErrorMessage = viewModelMiddleName.getErrorMessage();
                // read viewModel.middleName.showError
                viewModelMiddleNameShowError = viewModelMiddleName.getShowError();
            }
        }
        // lastName uses slot 3 and bit 0x2000.
        if ((dirtyFlags & 0x8002002L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelLastName = null;
            if (viewModel != null) {
                // read viewModel.lastName
                viewModelLastName = viewModel.getLastName();
            }
            updateRegistration(3, viewModelLastName);
            if (viewModelLastName != null) {
                // read viewModel.lastName.label
                viewModelLastNameLabel = viewModelLastName.getLabel();
                // read viewModel.lastName.errorMessage
                viewModelLastNameErrorMessage = viewModelLastName.getErrorMessage();
                // read viewModel.lastName.showError
                viewModelLastNameShowError = viewModelLastName.getShowError();
            }
        }
        // dateOfBirth uses slot 4 and bit 0x4000.
        if ((dirtyFlags & 0x8004002L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelDateOfBirth = null;
            if (viewModel != null) {
                // read viewModel.dateOfBirth
                viewModelDateOfBirth = viewModel.getDateOfBirth();
            }
            updateRegistration(4, viewModelDateOfBirth);
            if (viewModelDateOfBirth != null) {
                // read viewModel.dateOfBirth.label
                viewModelDateOfBirthLabel = viewModelDateOfBirth.getLabel();
                // read viewModel.dateOfBirth.errorMessage
                viewModelDateOfBirthErrorMessage = viewModelDateOfBirth.getErrorMessage();
                // read viewModel.dateOfBirth.showError
                viewModelDateOfBirthShowError = viewModelDateOfBirth.getShowError();
            }
        }
        // address uses slot 5 and bit 0x8000.
        if ((dirtyFlags & 0x8008002L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelAddress = null;
            if (viewModel != null) {
                // read viewModel.address
                viewModelAddress = viewModel.getAddress();
            }
            updateRegistration(5, viewModelAddress);
            if (viewModelAddress != null) {
                // read viewModel.address.label
                viewModelAddressLabel = viewModelAddress.getLabel();
                // read viewModel.address.errorMessage
                viewModelAddressErrorMessage = viewModelAddress.getErrorMessage();
                // read viewModel.address.showError
                viewModelAddressShowError = viewModelAddress.getShowError();
            }
        }
        // secondAddress uses slot 6 and bit 0x10000.
        if ((dirtyFlags & 0x8010002L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelSecondAddress = null;
            if (viewModel != null) {
                // read viewModel.secondAddress
                viewModelSecondAddress = viewModel.getSecondAddress();
            }
            updateRegistration(6, viewModelSecondAddress);
            if (viewModelSecondAddress != null) {
                // read viewModel.secondAddress.label
                viewModelSecondAddressLabel = viewModelSecondAddress.getLabel();
                // read viewModel.secondAddress.errorMessage
                viewModelSecondAddressErrorMessage = viewModelSecondAddress.getErrorMessage();
                // read viewModel.secondAddress.showError
                viewModelSecondAddressShowError = viewModelSecondAddress.getShowError();
            }
        }
        // city uses slot 7 and bit 0x20000.
        if ((dirtyFlags & 0x8020002L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelCity = null;
            if (viewModel != null) {
                // read viewModel.city
                viewModelCity = viewModel.getCity();
            }
            updateRegistration(7, viewModelCity);
            if (viewModelCity != null) {
                // read viewModel.city.label
                viewModelCityLabel = viewModelCity.getLabel();
                // read viewModel.city.errorMessage
                viewModelCityErrorMessage = viewModelCity.getErrorMessage();
                // read viewModel.city.showError
                viewModelCityShowError = viewModelCity.getShowError();
            }
        }
        // zipCode uses slot 8 and bit 0x40000.
        if ((dirtyFlags & 0x8040002L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelZipCode = null;
            if (viewModel != null) {
                // read viewModel.zipCode
                viewModelZipCode = viewModel.getZipCode();
            }
            updateRegistration(8, viewModelZipCode);
            if (viewModelZipCode != null) {
                // read viewModel.zipCode.label
                viewModelZipCodeLabel = viewModelZipCode.getLabel();
                // read viewModel.zipCode.errorMessage
                viewModelZipCodeErrorMessage = viewModelZipCode.getErrorMessage();
                // read viewModel.zipCode.showError
                viewModelZipCodeShowError = viewModelZipCode.getShowError();
            }
        }
        // email uses slot 9 and bit 0x80000.
        if ((dirtyFlags & 0x8080002L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelEmail = null;
            if (viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
            }
            updateRegistration(9, viewModelEmail);
            if (viewModelEmail != null) {
                // read viewModel.email.label
                viewModelEmailLabel = viewModelEmail.getLabel();
                // read viewModel.email.errorMessage
                viewModelEmailErrorMessage = viewModelEmail.getErrorMessage();
                // read viewModel.email.showError
                viewModelEmailShowError = viewModelEmail.getShowError();
            }
        }
        // confirmEmail uses slot 10 and bit 0x100000.
        if ((dirtyFlags & 0x8100002L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelConfirmEmail = null;
            if (viewModel != null) {
                // read viewModel.confirmEmail
                viewModelConfirmEmail = viewModel.getConfirmEmail();
            }
            updateRegistration(10, viewModelConfirmEmail);
            if (viewModelConfirmEmail != null) {
                // read viewModel.confirmEmail.label
                viewModelConfirmEmailLabel = viewModelConfirmEmail.getLabel();
                // read viewModel.confirmEmail.errorMessage
                viewModelConfirmEmailErrorMessage = viewModelConfirmEmail.getErrorMessage();
                // read viewModel.confirmEmail.showError
                viewModelConfirmEmailShowError = viewModelConfirmEmail.getShowError();
            }
        }
        // phone uses slot 11 and bit 0x200000.
        if ((dirtyFlags & 0x8200002L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelPhone = null;
            if (viewModel != null) {
                // read viewModel.phone
                viewModelPhone = viewModel.getPhone();
            }
            updateRegistration(11, viewModelPhone);
            if (viewModelPhone != null) {
                // read viewModel.phone.label
                viewModelPhoneLabel = viewModelPhone.getLabel();
                // read viewModel.phone.errorMessage
                viewModelPhoneErrorMessage = viewModelPhone.getErrorMessage();
                // read viewModel.phone.showError
                viewModelPhoneShowError = viewModelPhone.getShowError();
            }
        }
        // weight uses slot 12 and bit 0x400000.
        if ((dirtyFlags & 0x8400002L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelWeight = null;
            if (viewModel != null) {
                // read viewModel.weight
                viewModelWeight = viewModel.getWeight();
            }
            updateRegistration(12, viewModelWeight);
            if (viewModelWeight != null) {
                // read viewModel.weight.label
                viewModelWeightLabel = viewModelWeight.getLabel();
                // read viewModel.weight.errorMessage
                viewModelWeightErrorMessage = viewModelWeight.getErrorMessage();
                // read viewModel.weight.showError
                viewModelWeightShowError = viewModelWeight.getShowError();
            }
        }
        // otherRace uses slot 13 and bit 0x800000.
        if ((dirtyFlags & 0x8800002L) != 0) {
            com.dornerel.coreui.model.FormEditTextModel viewModelOtherRace = null;
            if (viewModel != null) {
                // read viewModel.otherRace
                viewModelOtherRace = viewModel.getOtherRace();
            }
            updateRegistration(13, viewModelOtherRace);
            if (viewModelOtherRace != null) {
                // read viewModel.otherRace.label
                viewModelOtherRaceLabel = viewModelOtherRace.getLabel();
                // read viewModel.otherRace.errorMessage
                viewModelOtherRaceErrorMessage = viewModelOtherRace.getErrorMessage();
                // read viewModel.otherRace.showError
                viewModelOtherRaceShowError = viewModelOtherRace.getShowError();
            }
        }
        // Mask 0x9000002 adds bit 24 to the view model and full-refresh bits.
        // updateLiveDataRegistration makes slot 14 observe the current LiveData. safeUnbox turns a
        // null or unset value into false, so the continue button stays disabled until the LiveData
        // holds true.
        if ((dirtyFlags & 0x9000002L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEnableContinueButton = null;
            if (viewModel != null) {
                // read viewModel.enableContinueButton
                viewModelEnableContinueButton = viewModel.getEnableContinueButton();
            }
            updateLiveDataRegistration(14, viewModelEnableContinueButton);
            java.lang.Boolean viewModelEnableContinueButtonGetValue = null;
            if (viewModelEnableContinueButton != null) {
                // read viewModel.enableContinueButton.getValue()
                viewModelEnableContinueButtonGetValue = viewModelEnableContinueButton.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enableContinueButton.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnableContinueButtonGetValue);
        }
        // Mask 0xa000002 adds bit 25. A missing dateOfBirthEnabled value becomes false before it
        // reaches setInputEnabled.
        if ((dirtyFlags & 0xa000002L) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDateOfBirthEnabled = null;
            if (viewModel != null) {
                // read viewModel.dateOfBirthEnabled
                viewModelDateOfBirthEnabled = viewModel.getDateOfBirthEnabled();
            }
            updateLiveDataRegistration(15, viewModelDateOfBirthEnabled);
            java.lang.Boolean viewModelDateOfBirthEnabledGetValue = null;
            if (viewModelDateOfBirthEnabled != null) {
                // read viewModel.dateOfBirthEnabled.getValue()
                viewModelDateOfBirthEnabledGetValue = viewModelDateOfBirthEnabled.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dateOfBirthEnabled.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelDateOfBirthEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDateOfBirthEnabledGetValue);
        }
        // Mask 0xc000002 adds bit 26. A missing updateZipCodeState value is unboxed to false
        // before it reaches setZipCodeState.
        if ((dirtyFlags & 0xc000002L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUpdateZipCodeState = null;
            if (viewModel != null) {
                // read viewModel.updateZipCodeState
                viewModelUpdateZipCodeState = viewModel.getUpdateZipCodeState();
            }
            updateLiveDataRegistration(16, viewModelUpdateZipCodeState);
            java.lang.Boolean viewModelUpdateZipCodeStateGetValue = null;
            if (viewModelUpdateZipCodeState != null) {
                // read viewModel.updateZipCodeState.getValue()
                viewModelUpdateZipCodeStateGetValue = viewModelUpdateZipCodeState.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.updateZipCodeState.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateZipCodeStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdateZipCodeStateGetValue);
        }
        // Mask 0x8000006 combines bit 27, the view model bit 0x2 and the textEmailConsent bit 0x4.
        // The text stays null when there is no view model.
        if ((dirtyFlags & 0x8000006L) != 0) {
            if (viewModel != null) {
                // read viewModel.textEmailConsent
                viewModelTextEmailConsent = viewModel.getTextEmailConsent();
            }
        }
        // The state is read as a plain view model property under bit 0x8. It has no registered
        // slot of its own.
        if ((dirtyFlags & 0x800000aL) != 0) {
            if (viewModel != null) {
                // read viewModel.state
                viewModelState = viewModel.getState();
            }
        }
        // Bit 0x10. Without a view model the value stays false, and the checkbox is written
        // unchecked.
        if ((dirtyFlags & 0x8000012L) != 0) {
            if (viewModel != null) {
                // read viewModel.mobileUpdatesCheckbox
                viewModelMobileUpdatesCheckbox = viewModel.getMobileUpdatesCheckbox();
            }
        }
        // Bit 0x20. The text is read as a CharSequence and later set on the mobile updates
        // CheckBox.
        if ((dirtyFlags & 0x8000022L) != 0) {
            if (viewModel != null) {
                // read viewModel.mobileUpdatesCheckboxText
                viewModelMobileUpdatesCheckboxText = viewModel.getMobileUpdatesCheckboxText();
            }
        }
        // Gender is a String compared with localized string resources using equals, so it must
        // match the resource text exactly, including case. A null gender, or one that matches
        // neither string, leaves both buttons unchecked.
        if ((dirtyFlags & 0x8000042L) != 0) {
            java.lang.String viewModelGender = null;
            if (viewModel != null) {
                // read viewModel.gender
                viewModelGender = viewModel.getGender();
            }
            if (viewModelGender != null) {
                // read viewModel.gender.equals(@string/shopper_info_gender_male)
                maleRadioButtonChecked = viewModelGender.equals(maleRadioButton.getResources().getString(com.dornerel.pharmacy.R.string.shopper_info_gender_male));
            }
            if (viewModelGender != null) {
                // read viewModel.gender.equals(@string/shopper_info_gender_female)
                femaleRadioButtonChecked = viewModelGender.equals(femaleRadioButton.getResources().getString(com.dornerel.pharmacy.R.string.shopper_info_gender_female));
            }
        }
        // Phone type uses the same exact string match against three resources. A value matching
        // none of them unchecks all three buttons.
        if ((dirtyFlags & 0x8000202L) != 0) {
            java.lang.String viewModelPhoneType = null;
            if (viewModel != null) {
                // read viewModel.phoneType
                viewModelPhoneType = viewModel.getPhoneType();
            }
            if (viewModelPhoneType != null) {
                // read viewModel.phoneType.equals(@string/shopper_info_phone_type_home)
                homeRadioButtonChecked = viewModelPhoneType.equals(homeRadioButton.getResources().getString(com.dornerel.pharmacy.R.string.shopper_info_phone_type_home));
            }
            if (viewModelPhoneType != null) {
                // read viewModel.phoneType.equals(@string/shopper_info_phone_type_work)
                workRadioButtonChecked = viewModelPhoneType.equals(workRadioButton.getResources().getString(com.dornerel.pharmacy.R.string.shopper_info_phone_type_work));
            }
            if (viewModelPhoneType != null) {
                // read viewModel.phoneType.equals(@string/shopper_info_phone_type_mobile)
                mobileRadioButtonChecked = viewModelPhoneType.equals(mobileRadioButton.getResources().getString(com.dornerel.pharmacy.R.string.shopper_info_phone_type_mobile));
            }
        }
        // Preferred arm is matched exactly against the left-arm and right-arm strings.
        if ((dirtyFlags & 0x8000402L) != 0) {
            java.lang.String viewModelPreferredArm = null;
            if (viewModel != null) {
                // read viewModel.preferredArm
                viewModelPreferredArm = viewModel.getPreferredArm();
            }
            if (viewModelPreferredArm != null) {
                // read viewModel.preferredArm.equals(@string/shopper_info_left_arm)
                leftRadioButtonChecked = viewModelPreferredArm.equals(leftRadioButton.getResources().getString(com.dornerel.pharmacy.R.string.shopper_info_left_arm));
            }
            if (viewModelPreferredArm != null) {
                // read viewModel.preferredArm.equals(@string/shopper_info_right_arm)
                rightRadioButtonChecked = viewModelPreferredArm.equals(rightRadioButton.getResources().getString(com.dornerel.pharmacy.R.string.shopper_info_right_arm));
            }
        }
        // Race is an enum compared by identity, so no resource lookup is needed. A null race,
        // including when there is no view model, makes all seven flags false and sends false to
        // showAuxRadioButton below.
        if ((dirtyFlags & 0x8000082L) != 0) {
            com.dornerel.pharmacy.model.Race viewModelRace = null;
            if (viewModel != null) {
                // read viewModel.race
                viewModelRace = viewModel.getRace();
            }
            // read viewModel.race == Race.ASIAN
            asianRadioBtChecked = (viewModelRace) == (com.dornerel.pharmacy.model.Race.ASIAN);
            // read viewModel.race == Race.BLACK_OR_AFRICAN_AMERICAN
            blackRadioBtChecked = (viewModelRace) == (com.dornerel.pharmacy.model.Race.BLACK_OR_AFRICAN_AMERICAN);
            // read viewModel.race == Race.AMERICAN_INDIAN
            americanindianRadioBtChecked = (viewModelRace) == (com.dornerel.pharmacy.model.Race.AMERICAN_INDIAN);
            // read viewModel.race == Race.CAUCASIAN
            cacusianRadioBtChecked = (viewModelRace) == (com.dornerel.pharmacy.model.Race.CAUCASIAN);
            // read viewModel.race == Race.PACIFIC_ISLANDER
            pacificislanderRadioBtChecked = (viewModelRace) == (com.dornerel.pharmacy.model.Race.PACIFIC_ISLANDER);
            // read viewModel.race == Race.TWO_OR_MORE
            twoormoreRacesRadioBtChecked = (viewModelRace) == (com.dornerel.pharmacy.model.Race.TWO_OR_MORE);
            // read viewModel.race == Race.OTHER
            otherRadioBtChecked = (viewModelRace) == (com.dornerel.pharmacy.model.Race.OTHER);
        }
        // Ethnicity maps LATINO, NON_LATINO and DECLINE onto the three buttons. A null ethnicity
        // leaves all three unchecked.
        if ((dirtyFlags & 0x8000102L) != 0) {
            com.dornerel.pharmacy.model.Ethnicity viewModelEthnicity = null;
            if (viewModel != null) {
                // read viewModel.ethnicity
                viewModelEthnicity = viewModel.getEthnicity();
            }
            // read viewModel.ethnicity == Ethnicity.LATINO
            ethnicityHispanicBtChecked = (viewModelEthnicity) == (com.dornerel.pharmacy.model.Ethnicity.LATINO);
            // read viewModel.ethnicity == Ethnicity.NON_LATINO
            ethnicityNonhispanicRadioBtChecked = (viewModelEthnicity) == (com.dornerel.pharmacy.model.Ethnicity.NON_LATINO);
            // read viewModel.ethnicity == Ethnicity.DECLINE
            ethnicityUnknownRadioBtChecked = (viewModelEthnicity) == (com.dornerel.pharmacy.model.Ethnicity.DECLINE);
        }
        // Only a new view model (bit 0x2) or a full refresh rebuilds the radio listeners, and
        // single-property changes leave them in place. With a null view model all five stay null,
        // so setListeners below removes them.
        if ((dirtyFlags & 0x8000002L) != 0) {
            if (viewModel != null) {
                // read viewModel::onGenderChanged
                viewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mViewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : (mViewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener)).setValue(viewModel));
            }
            if (viewModel != null) {
                // read viewModel::onRaceChanged
                viewModelOnRaceChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mViewModelOnRaceChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelOnRaceChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : (mViewModelOnRaceChangedAndroidWidgetRadioGroupOnCheckedChangeListener)).setValue(viewModel));
            }
            if (viewModel != null) {
                // read viewModel::onEthnicityChanged
                viewModelOnEthnicityChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mViewModelOnEthnicityChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelOnEthnicityChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl2()) : (mViewModelOnEthnicityChangedAndroidWidgetRadioGroupOnCheckedChangeListener)).setValue(viewModel));
            }
            if (viewModel != null) {
                // read viewModel::onPhoneTypeChanged
                viewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mViewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl3()) : (mViewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener)).setValue(viewModel));
            }
            if (viewModel != null) {
                // read viewModel::onPreferredArmChanged
                viewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mViewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl4()) : (mViewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener)).setValue(viewModel));
            }
        }
        // A null isFromCueTest unboxes to false. Example: true gives View.GONE for group and the
        // shopper_info_title_cue_covid_test title, while false or null gives View.VISIBLE and
        // shopper_info_title.
        if ((dirtyFlags & 0x8000001L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isFromCueTest)
            boolean androidxDatabindingViewDataBindingSafeUnboxIsFromCueTest = androidx.databinding.ViewDataBinding.safeUnbox(isFromCueTest);
            // read isFromCueTest ? View.GONE : View.VISIBLE
            isFromCueTestViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsFromCueTest) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read isFromCueTest ? @string/shopper_info_title_cue_covid_test : @string/shopper_info_title
            isFromCueTestTitleText = ((androidxDatabindingViewDataBindingSafeUnboxIsFromCueTest) ? (title.getResources().getString(com.dornerel.pharmacy.R.string.shopper_info_title_cue_covid_test)) : (title.getResources().getString(com.dornerel.pharmacy.R.string.shopper_info_title)));
        }
        // batch finished
        if ((dirtyFlags & 0x8000802L) != 0) {
            // Writes run only after all reads, each under the mask that computed its values, so a
            // view is touched only when something it shows may have changed.
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.firstName, viewModelFirstNameLabel);
            this.firstName.setUnifiedErrorText(viewModelFirstNameErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.firstName, viewModelFirstNameShowError);
        }
        if ((dirtyFlags & 0x8001002L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.middleName, viewModelMiddleNameLabel);
            this.middleName.setUnifiedErrorText(viewModelMiddleNameErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.middleName, viewModelMiddleNameShowError);
        }
        if ((dirtyFlags & 0x8002002L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.lastName, viewModelLastNameLabel);
            this.lastName.setUnifiedErrorText(viewModelLastNameErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.lastName, viewModelLastNameShowError);
        }
        if ((dirtyFlags & 0x8004002L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.dateOfBirth, viewModelDateOfBirthLabel);
            this.dateOfBirth.setUnifiedErrorText(viewModelDateOfBirthErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.dateOfBirth, viewModelDateOfBirthShowError);
        }
        if ((dirtyFlags & 0x8008002L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.address, viewModelAddressLabel);
            this.address.setUnifiedErrorText(viewModelAddressErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.address, viewModelAddressShowError);
        }
        if ((dirtyFlags & 0x8010002L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.secondAddress, viewModelSecondAddressLabel);
            this.secondAddress.setUnifiedErrorText(viewModelSecondAddressErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.secondAddress, viewModelSecondAddressShowError);
        }
        if ((dirtyFlags & 0x8020002L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.city, viewModelCityLabel);
            this.city.setUnifiedErrorText(viewModelCityErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.city, viewModelCityShowError);
        }
        if ((dirtyFlags & 0x8040002L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.zipcode, viewModelZipCodeLabel);
            this.zipcode.setUnifiedErrorText(viewModelZipCodeErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.zipcode, viewModelZipCodeShowError);
        }
        if ((dirtyFlags & 0x8080002L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.email, viewModelEmailLabel);
            this.email.setUnifiedErrorText(viewModelEmailErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.email, viewModelEmailShowError);
        }
        if ((dirtyFlags & 0x8100002L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.confirmEmail, viewModelConfirmEmailLabel);
            this.confirmEmail.setUnifiedErrorText(viewModelConfirmEmailErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.confirmEmail, viewModelConfirmEmailShowError);
        }
        if ((dirtyFlags & 0x8200002L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.phone, viewModelPhoneLabel);
            this.phone.setUnifiedErrorText(viewModelPhoneErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.phone, viewModelPhoneShowError);
        }
        if ((dirtyFlags & 0x8400002L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.weight, viewModelWeightLabel);
            this.weight.setUnifiedErrorText(viewModelWeightErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.weight, viewModelWeightShowError);
        }
        if ((dirtyFlags & 0x8800002L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setUnifiedValue(this.otherRaceFieldEt, viewModelOtherRaceLabel);
            this.otherRaceFieldEt.setUnifiedErrorText(viewModelOtherRaceErrorMessage);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setShowError(this.otherRaceFieldEt, viewModelOtherRaceShowError);
        }
        if ((dirtyFlags & 0x9000002L) != 0) {
            // Disabled whenever the LiveData is null, unset or false.
            this.continueButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelEnableContinueButtonGetValue);
        }
        if ((dirtyFlags & 0xa000002L) != 0) {
            // setInputEnabled receives false when dateOfBirthEnabled has no value.
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setInputEnabled(this.dateOfBirth, androidxDatabindingViewDataBindingSafeUnboxViewModelDateOfBirthEnabledGetValue);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            // The zipcode view receives the unboxed updateZipCodeState, which is false when the
            // value is missing.
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setZipCodeState(this.zipcode, androidxDatabindingViewDataBindingSafeUnboxViewModelUpdateZipCodeStateGetValue);
        }
        if ((dirtyFlags & 0x8000006L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailConsentText, viewModelTextEmailConsent);
        }
        if ((dirtyFlags & 0x800000aL) != 0) {
            // statePicker only displays the state. Choosing a state starts from its click
            // callback, id 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statePicker, viewModelState);
        }
        if ((dirtyFlags & 0x8000012L) != 0) {
            // Sets the checked state from the view model. The inverse listener attached under bit
            // 27 copies user changes back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mobileUpdatesCheckbox, viewModelMobileUpdatesCheckbox);
        }
        if ((dirtyFlags & 0x8000022L) != 0) {
            // The same CheckBox gets its label text from mobileUpdatesCheckboxText, under the
            // separate bit 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileUpdatesCheckbox, viewModelMobileUpdatesCheckboxText);
        }
        if ((dirtyFlags & 0x8000042L) != 0) {
            // Both buttons are written on each pass, so the one that no longer matches is
            // unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.maleRadioButton, maleRadioButtonChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.femaleRadioButton, femaleRadioButtonChecked);
        }
        if ((dirtyFlags & 0x8000202L) != 0) {
            // All three phone type buttons are written together, which unchecks any button that no
            // longer matches.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.homeRadioButton, homeRadioButtonChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.workRadioButton, workRadioButtonChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mobileRadioButton, mobileRadioButtonChecked);
        }
        if ((dirtyFlags & 0x8000402L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.leftRadioButton, leftRadioButtonChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rightRadioButton, rightRadioButtonChecked);
        }
        if ((dirtyFlags & 0x8000082L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.asianRadioBt, asianRadioBtChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.blackRadioBt, blackRadioBtChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.americanindianRadioBt, americanindianRadioBtChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cacusianRadioBt, cacusianRadioBtChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pacificislanderRadioBt, pacificislanderRadioBtChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.twoormoreRacesRadioBt, twoormoreRacesRadioBtChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.otherRadioBt, otherRadioBtChecked);
            // The other-race text field follows the OTHER button, because the same flag is passed
            // to showAuxRadioButton.
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.showAuxRadioButton(this.otherRaceFieldEt, otherRadioBtChecked);
        }
        if ((dirtyFlags & 0x8000102L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ethnicityHispanicBt, ethnicityHispanicBtChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ethnicityNonhispanicRadioBt, ethnicityNonhispanicRadioBtChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ethnicityUnknownRadioBt, ethnicityUnknownRadioBtChecked);
        }
        if ((dirtyFlags & 0x8000002L) != 0) {
            // Radio groups report changes in one direction only, to the view model's on...Changed
            // methods. No inverse listener is set, so their checked state comes only from the
            // setChecked calls above.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.genderRadioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)viewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.raceRadioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)viewModelOnRaceChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.ethnicityRadioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)viewModelOnEthnicityChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.phoneTypeRadioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)viewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.preferArmRadioGroup, (android.widget.RadioGroup.OnCheckedChangeListener)viewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            // The include receives the view model only here, on a new view model or a full
            // refresh.
            this.primaryCareProvider.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x8000001L) != 0) {
            // group and title change only with isFromCueTest or a full refresh.
            this.group.setVisibility(isFromCueTestViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, isFromCueTestTitleText);
        }
        // Bit 27 alone gates this block, so these listeners and callbacks are attached on the
        // first pass and after invalidateAll. They look up mViewModel when they fire, so a later
        // setViewModel does not require attaching them again.
        if ((dirtyFlags & 0x8000000L) != 0) {
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.firstName, (androidx.databinding.InverseBindingListener)firstNameunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.middleName, (androidx.databinding.InverseBindingListener)middleNameunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.lastName, (androidx.databinding.InverseBindingListener)lastNameunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.dateOfBirth, (androidx.databinding.InverseBindingListener)dateOfBirthunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.address, (androidx.databinding.InverseBindingListener)addressunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.secondAddress, (androidx.databinding.InverseBindingListener)secondAddressunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.city, (androidx.databinding.InverseBindingListener)cityunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.zipcode, (androidx.databinding.InverseBindingListener)zipcodeunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.email, (androidx.databinding.InverseBindingListener)emailunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.confirmEmail, (androidx.databinding.InverseBindingListener)confirmEmailunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.phone, (androidx.databinding.InverseBindingListener)phoneunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.weight, (androidx.databinding.InverseBindingListener)weightunifiedValueAttrChanged);
            com.dornerel.pharmacy.util.UnifiedEditTextBindingsKt.setValueChanged(this.otherRaceFieldEt, (androidx.databinding.InverseBindingListener)otherRaceFieldEtunifiedValueAttrChanged);
            // checkbox reports through callback id 3 and has no inverse listener.
            // mobileUpdatesCheckbox has only the inverse listener, which stores isChecked in the
            // view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback95, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mobileUpdatesCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, mobileUpdatesCheckboxandroidCheckedAttrChanged);
            // statePicker and continueButton use callbacks 1 and 2.
            this.statePicker.setOnClickListener(mCallback90);
            this.continueButton.setOnClickListener(mCallback91);
        }
        // Runs the include's pending bindings at the end of this pass, after it has received the
        // view model above.
        executeBindingsOn(primaryCareProvider);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from statePicker and 2 from continueButton. A click made before any
        // view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openStatePicker();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submit();
                }
                break;
            }
        }
    }
    /**
     * Only callback id 3 exists for checked changes, so sourceId is not examined. The button and
     * its new state go to onEmailConsentCheckedChanged, or nowhere while there is no view model.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onEmailConsentCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
    /**
     * Holds the view model for the gender group. setValue returns null when given null, so the
     * caller gets no listener at all rather than one pointing at nothing. onCheckedChanged passes
     * the group and the checked button id straight to onGenderChanged.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onGenderChanged(arg0, arg1); 
        }
    }
    /**
     * Holder for the race group, forwarding the group and checked id to onRaceChanged.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        public OnCheckedChangeListenerImpl1 setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onRaceChanged(arg0, arg1); 
        }
    }
    /**
     * Holder for the ethnicity group, forwarding to onEthnicityChanged.
     */
    public static class OnCheckedChangeListenerImpl2 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        public OnCheckedChangeListenerImpl2 setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onEthnicityChanged(arg0, arg1); 
        }
    }
    /**
     * Holder for the phone type group, forwarding to onPhoneTypeChanged.
     */
    public static class OnCheckedChangeListenerImpl3 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        public OnCheckedChangeListenerImpl3 setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onPhoneTypeChanged(arg0, arg1); 
        }
    }
    /**
     * Holder for the preferred arm group, forwarding to onPreferredArmChanged.
     */
    public static class OnCheckedChangeListenerImpl4 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        public OnCheckedChangeListenerImpl4 setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onPreferredArmChanged(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFromCueTest
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.textEmailConsent
        flag 3 (0x8L): viewModel.state
        flag 4 (0x10L): viewModel.mobileUpdatesCheckbox
        flag 5 (0x20L): viewModel.mobileUpdatesCheckboxText
        flag 6 (0x40L): viewModel.gender
        flag 7 (0x80L): viewModel.race
        flag 8 (0x100L): viewModel.ethnicity
        flag 9 (0x200L): viewModel.phoneType
        flag 10 (0x400L): viewModel.preferredArm
        flag 11 (0x800L): viewModelFirstName
        flag 12 (0x1000L): viewModelMiddleName
        flag 13 (0x2000L): viewModelLastName
        flag 14 (0x4000L): viewModelDateOfBirth
        flag 15 (0x8000L): viewModelAddress
        flag 16 (0x10000L): viewModelSecondAddress
        flag 17 (0x20000L): viewModelCity
        flag 18 (0x40000L): viewModelZipCode
        flag 19 (0x80000L): viewModelEmail
        flag 20 (0x100000L): viewModelConfirmEmail
        flag 21 (0x200000L): viewModelPhone
        flag 22 (0x400000L): viewModelWeight
        flag 23 (0x800000L): viewModelOtherRace
        flag 24 (0x1000000L): viewModelEnableContinueButton
        flag 25 (0x2000000L): viewModelDateOfBirthEnabled
        flag 26 (0x4000000L): viewModelUpdateZipCodeState
        flag 27 (0x8000000L): null
    flag mapping end*/
    //end
}
