/*
 * Binds a shopper information form to a ShopperInformationViewModel and keeps the form and the
 * model in step in both directions. Model notifications reach onFieldChange, which only ORs bits
 * into two long dirty words; the setters and invalidateAll do the same and then request a rebind.
 * executeBindings later snapshots and clears those words under the lock, reads only the model
 * values whose bits are set, derives checked states, typefaces, visibilities, colors and content
 * descriptions from them, and pushes the results into the views. User input travels back through
 * the inverse listeners, the radio-group stubs and the continue-button callback, each of which
 * writes into mViewModel only when it is non-null. The included primary care provider binding gets
 * the same view model and lifecycle owner.
 */
package com.dornerel.pharmacy.databinding;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt;
import com.dornerel.coreui.model.FormEditTextModel;
import com.dornerel.pharmacy.BR;
import com.dornerel.pharmacy.R;
import com.dornerel.pharmacy.config.PharmacyConfig;
import com.dornerel.pharmacy.model.Ethnicity;
import com.dornerel.pharmacy.model.Race;
import com.dornerel.pharmacy.util.PharmacyDataHelper;
import com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel;

/**
 * Besides the typed view fields inherited from ShopperInfoFragmentBinding, this class keeps the
 * bound views that have no public field (the mboundView* fields), the cached radio-group listener
 * stubs, one inverse listener per two-way field, and the two dirty words. mCallback60 is built
 * with this instance and source id 1, and _internalCallbackOnClick is the handler this class
 * supplies for it.
 */
public class ShopperInfoFragmentBindingImpl extends ShopperInfoFragmentBinding implements com.dornerel.pharmacy.generated.callback.OnClickListener.Listener {

    /**
     * Describes layouts included inside this one. The slot count of 54 must match the count passed
     * to mapBindings in the public constructor, because both size the same bindings array of
     * indices 0 to 53.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // Slot 1, the ConstraintLayout kept as mboundView1, hosts the included primary care
        // provider layout, whose binding lands in bindings[47]. That is the array element the
        // private constructor casts to ShopperInfoPrimaryCareProviderBinding.
        sIncludes.setIncludes(1, 
            new String[] {"shopper_info_primary_care_provider"},
            new int[] {47},
            new int[] {com.dornerel.pharmacy.R.layout.shopper_info_primary_care_provider});
        // These views are located by resource id alone and take indices 48 to 53. No expression in
        // executeBindings targets them, so they only fill superclass fields such as the scroll
        // view, barrier and group.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.scrollView, 48);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.fieldRequired, 49);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.dropDowImage, 50);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.empty, 51);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.barrier, 52);
        sViewsWithIds.put(com.dornerel.pharmacy.R.id.group, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container at bindings[1] that holds the included layout. It is only located and has its tag
     * cleared; nothing is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Group whose visibility executeBindings sets opposite to confirmEmail: GONE when
     * isFromCueTest unboxes to true, VISIBLE otherwise.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView2;
    /**
     * Label views 37, 43 and 9 have no public field. Their only binding is the one-time
     * setFieldRequired call made when the invalidate-all bit is set.
     */
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.TextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    /**
     * Each of the five stub fields is created lazily the first time a view model is bound and then
     * reused. Later binds only retarget the stub through setValue, so the radio group keeps the
     * same listener object across view model swaps.
     */
    @Nullable
    private OnCheckedChangeListenerImpl mViewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl1 mViewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl2 mViewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl3 mViewModelOnEthnicityChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl4 mViewModelOnRaceChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener addressvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the address field reports a new value. It reads the text with getValue and
        // stores it through setLabel on the model's address entry, so the model's label property
        // carries the field text in both directions. If the model then reports a label change,
        // onChangeViewModelAddress sets 0x200000 and executeBindings pushes the label back through
        // setValue.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.value
            //         is viewModel.address.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(address);
            // localize variables for thread safety
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel.address
            com.dornerel.coreui.model.FormEditTextModel viewModelAddress = null;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.address.setLabel((java.lang.String) callbackArg_0)
            boolean viewModelAddressLabelJavaLangObjectNull = false;



            // The view model is read from mViewModel at event time, not captured when the listener
            // was attached. A listener attached once still writes into whichever view model is
            // current, and input is dropped while none is bound.
            viewModelAddressJavaLangObjectNull = (viewModel) != (null);
            if (viewModelAddressJavaLangObjectNull) {


                viewModelAddress = viewModel.getAddress();

                // getAddress may return null; in that case the typed value is discarded rather
                // than dereferenced.
                viewModelAddressLabelJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressLabelJavaLangObjectNull) {




                    viewModelAddress.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the city field. Text from getValue goes into the city model's label; a
     * label notification from that model sets 0x8000000, which makes executeBindings re-read
     * getLabel and call setValue on the field again.
     */
    private androidx.databinding.InverseBindingListener cityvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.city.value
            //         is viewModel.city.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(city);
            // localize variables for thread safety
            // viewModel.city.setLabel((java.lang.String) callbackArg_0)
            boolean viewModelCityLabelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.city != null
            boolean viewModelCityJavaLangObjectNull = false;
            // viewModel.city
            com.dornerel.coreui.model.FormEditTextModel viewModelCity = null;



            // With no view model bound, the edit is ignored and the view keeps its text.
            viewModelCityJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCityJavaLangObjectNull) {


                viewModelCity = viewModel.getCity();

                viewModelCityLabelJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityLabelJavaLangObjectNull) {




                    // The label setter is the only write this listener makes; the city model's
                    // error message and error flag are left for the model to update.
                    viewModelCity.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the confirmation e-mail field, which executeBindings shows only when
     * isFromCueTest is true. A later label notification from that model sets 0x8000000000000 and
     * leads to setValue at the confirmEmail apply step.
     */
    private androidx.databinding.InverseBindingListener confirmEmailvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmEmail.value
            //         is viewModel.confirmEmail.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(confirmEmail);
            // localize variables for thread safety
            // viewModel.confirmEmail.setLabel((java.lang.String) callbackArg_0)
            boolean viewModelConfirmEmailLabelJavaLangObjectNull = false;
            // viewModel.confirmEmail != null
            boolean viewModelConfirmEmailJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.confirmEmail
            com.dornerel.coreui.model.FormEditTextModel viewModelConfirmEmail = null;



            // Both levels are null-checked in turn: first the view model, then the confirmEmail
            // model it returns.
            viewModelConfirmEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelConfirmEmailJavaLangObjectNull) {


                viewModelConfirmEmail = viewModel.getConfirmEmail();

                viewModelConfirmEmailLabelJavaLangObjectNull = (viewModelConfirmEmail) != (null);
                if (viewModelConfirmEmailLabelJavaLangObjectNull) {




                    viewModelConfirmEmail.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the date-of-birth field. Its label change maps to bit 0x1000000000000000,
     * one of the highest bits, and is applied through setValue on dateOfBirth.
     */
    private androidx.databinding.InverseBindingListener dateOfBirthvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dateOfBirth.value
            //         is viewModel.dateOfBirth.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(dateOfBirth);
            // localize variables for thread safety
            // viewModel.dateOfBirth != null
            boolean viewModelDateOfBirthJavaLangObjectNull = false;
            // viewModel.dateOfBirth.setLabel((java.lang.String) callbackArg_0)
            boolean viewModelDateOfBirthLabelJavaLangObjectNull = false;
            // viewModel.dateOfBirth
            com.dornerel.coreui.model.FormEditTextModel viewModelDateOfBirth = null;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;



            viewModelDateOfBirthJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDateOfBirthJavaLangObjectNull) {


                viewModelDateOfBirth = viewModel.getDateOfBirth();

                viewModelDateOfBirthLabelJavaLangObjectNull = (viewModelDateOfBirth) != (null);
                // A missing dateOfBirth model drops the value silently.
                if (viewModelDateOfBirthLabelJavaLangObjectNull) {




                    viewModelDateOfBirth.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the e-mail field, the model registered at local field index 0. A label
     * notification from it sets 0x40000, which passes both the read mask 0x2000000000070021 and
     * the label mask 0x2000000000040021 in executeBindings.
     */
    private androidx.databinding.InverseBindingListener emailvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.value
            //         is viewModel.email.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(email);
            // localize variables for thread safety
            // viewModel.email
            com.dornerel.coreui.model.FormEditTextModel viewModelEmail = null;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email.setLabel((java.lang.String) callbackArg_0)
            boolean viewModelEmailLabelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;



            // No view model means nothing to write into, so the edit is discarded.
            viewModelEmailJavaLangObjectNull = (viewModel) != (null);
            if (viewModelEmailJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailLabelJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailLabelJavaLangObjectNull) {




                    viewModelEmail.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the first name field; the corresponding label bit is 0x200000000000 and the
     * model is registered at index 9.
     */
    private androidx.databinding.InverseBindingListener firstNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.value
            //         is viewModel.firstName.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(firstName);
            // localize variables for thread safety
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;
            // viewModel.firstName
            com.dornerel.coreui.model.FormEditTextModel viewModelFirstName = null;
            // viewModel.firstName.setLabel((java.lang.String) callbackArg_0)
            boolean viewModelFirstNameLabelJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;



            viewModelFirstNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelFirstNameJavaLangObjectNull) {


                viewModelFirstName = viewModel.getFirstName();

                viewModelFirstNameLabelJavaLangObjectNull = (viewModelFirstName) != (null);
                // Writes only when getFirstName returned a model.
                if (viewModelFirstNameLabelJavaLangObjectNull) {




                    viewModelFirstName.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the last name field; its label bit is 0x1000000, read under the mask
     * 0x2000000001000024 before setValue on lastName.
     */
    private androidx.databinding.InverseBindingListener lastNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.value
            //         is viewModel.lastName.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(lastName);
            // localize variables for thread safety
            // viewModel.lastName
            com.dornerel.coreui.model.FormEditTextModel viewModelLastName = null;
            // viewModel.lastName.setLabel((java.lang.String) callbackArg_0)
            boolean viewModelLastNameLabelJavaLangObjectNull = false;
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;



            viewModelLastNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLastNameJavaLangObjectNull) {


                viewModelLastName = viewModel.getLastName();

                viewModelLastNameLabelJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameLabelJavaLangObjectNull) {




                    viewModelLastName.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the middle name field; its label bit is 0x200000000000000 and its model
     * sits at registration index 13.
     */
    private androidx.databinding.InverseBindingListener middleNamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.middleName.value
            //         is viewModel.middleName.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(middleName);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.middleName.setLabel((java.lang.String) callbackArg_0)
            boolean viewModelMiddleNameLabelJavaLangObjectNull = false;
            // viewModel.middleName != null
            boolean viewModelMiddleNameJavaLangObjectNull = false;
            // viewModel.middleName
            com.dornerel.coreui.model.FormEditTextModel viewModelMiddleName = null;



            viewModelMiddleNameJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMiddleNameJavaLangObjectNull) {


                viewModelMiddleName = viewModel.getMiddleName();

                viewModelMiddleNameLabelJavaLangObjectNull = (viewModelMiddleName) != (null);
                if (viewModelMiddleNameLabelJavaLangObjectNull) {




                    viewModelMiddleName.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the mobile updates check box. Unlike the text fields it writes a plain
     * boolean straight onto the view model through setMobileUpdatesCheckbox. A later
     * mobileUpdatesCheckbox notification from the view model sets 0x400000000 and re-applies the
     * checked state.
     */
    private androidx.databinding.InverseBindingListener mobileUpdatesCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileUpdatesCheckbox
            //         is viewModel.setMobileUpdatesCheckbox((boolean) callbackArg_0)
            boolean callbackArg_0 = mobileUpdatesCheckbox.isChecked();
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A check box toggle with no bound view model changes only the view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setMobileUpdatesCheckbox(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way path for the free-text race field that executeBindings ties to the Other race
     * choice. Its label bit is 0x40000000000000 and its model is at registration index 12.
     */
    private androidx.databinding.InverseBindingListener otherRaceFieldEtvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otherRace.value
            //         is viewModel.otherRace.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(otherRaceFieldEt);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.otherRace
            com.dornerel.coreui.model.FormEditTextModel viewModelOtherRace = null;
            // viewModel.otherRace.setLabel((java.lang.String) callbackArg_0)
            boolean viewModelOtherRaceLabelJavaLangObjectNull = false;
            // viewModel.otherRace != null
            boolean viewModelOtherRaceJavaLangObjectNull = false;



            viewModelOtherRaceJavaLangObjectNull = (viewModel) != (null);
            if (viewModelOtherRaceJavaLangObjectNull) {


                viewModelOtherRace = viewModel.getOtherRace();

                viewModelOtherRaceLabelJavaLangObjectNull = (viewModelOtherRace) != (null);
                if (viewModelOtherRaceLabelJavaLangObjectNull) {




                    viewModelOtherRace.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the phone field; its label bit is 0x8000000000 and the model is at
     * registration index 7.
     */
    private androidx.databinding.InverseBindingListener phonevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.value
            //         is viewModel.phone.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(phone);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.phone.setLabel((java.lang.String) callbackArg_0)
            boolean viewModelPhoneLabelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel.phone
            com.dornerel.coreui.model.FormEditTextModel viewModelPhone = null;



            viewModelPhoneJavaLangObjectNull = (viewModel) != (null);
            if (viewModelPhoneJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneLabelJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneLabelJavaLangObjectNull) {




                    viewModelPhone.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the state spinner. captureSelectedValue supplies the chosen value and
     * setState stores it on the view model. A state notification then sets 0x100000000 and
     * re-applies both the spinner selection and its content description.
     */
    private androidx.databinding.InverseBindingListener spinnerStateselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.state
            //         is viewModel.setState((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomBindingAdaptersKt.captureSelectedValue(spinnerState);
            // localize variables for thread safety
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Selections made while no view model is bound are not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setState(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Two-way path for the weight field; its label bit is 0x1000000000000 and its model is at
     * registration index 10.
     */
    private androidx.databinding.InverseBindingListener weightvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weight.value
            //         is viewModel.weight.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(weight);
            // localize variables for thread safety
            // viewModel.weight != null
            boolean viewModelWeightJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.weight
            com.dornerel.coreui.model.FormEditTextModel viewModelWeight = null;
            // viewModel.weight.setLabel((java.lang.String) callbackArg_0)
            boolean viewModelWeightLabelJavaLangObjectNull = false;



            viewModelWeightJavaLangObjectNull = (viewModel) != (null);
            if (viewModelWeightJavaLangObjectNull) {


                viewModelWeight = viewModel.getWeight();

                viewModelWeightLabelJavaLangObjectNull = (viewModelWeight) != (null);
                if (viewModelWeightLabelJavaLangObjectNull) {




                    viewModelWeight.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the zip code field, the zipcode view. Its label bit is 0x40000000000 and
     * its model is at registration index 8.
     */
    private androidx.databinding.InverseBindingListener zipcodevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode.value
            //         is viewModel.zipCode.setLabel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = com.dornerel.coreui.customviews.CustomFormEditTextBindingAdaptersKt.getValue(zipcode);
            // localize variables for thread safety
            // viewModel.zipCode != null
            boolean viewModelZipCodeJavaLangObjectNull = false;
            // viewModel
            com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;
            // viewModel.zipCode
            com.dornerel.coreui.model.FormEditTextModel viewModelZipCode = null;
            // viewModel.zipCode.setLabel((java.lang.String) callbackArg_0)
            boolean viewModelZipCodeLabelJavaLangObjectNull = false;



            viewModelZipCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelZipCodeJavaLangObjectNull) {


                viewModelZipCode = viewModel.getZipCode();

                viewModelZipCodeLabelJavaLangObjectNull = (viewModelZipCode) != (null);
                if (viewModelZipCodeLabelJavaLangObjectNull) {




                    viewModelZipCode.setLabel(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word, used only inside executeBindings to record which branch of a conditional
     * was taken. Of its bits, only 0x400000000 is tested later, to decide whether the primary CTA
     * color must be resolved.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * mapBindings walks the root view and fills an array of 54 slots using the include table and
     * the id table, and the private constructor then picks views out of that array by index.
     */
    public ShopperInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 passed to super is the number of observable slots, matching the indices 0 to 14
     * handled by onFieldChange. Each cast below fills one superclass view field from its fixed
     * index in the bindings array.
     */
    private ShopperInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (com.dornerel.coreui.customviews.FormEditText) bindings[28]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[52]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[17]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[29]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[34]
            , (androidx.appcompat.widget.AppCompatButton) bindings[46]
            , (com.dornerel.coreui.customviews.DateEditText) bindings[7]
            , (android.widget.ImageView) bindings[50]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[33]
            , (android.view.View) bindings[51]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioGroup) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[49]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[4]
            , (android.widget.RadioGroup) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[53]
            , (android.widget.RadioButton) bindings[40]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[6]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RadioButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[5]
            , (android.widget.RadioButton) bindings[38]
            , (android.widget.CheckBox) bindings[39]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[18]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[35]
            , (android.widget.RadioGroup) bindings[36]
            , (android.widget.RadioGroup) bindings[42]
            , (com.dornerel.pharmacy.databinding.ShopperInfoPrimaryCareProviderBinding) bindings[47]
            , (android.widget.RadioGroup) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.RadioButton) bindings[45]
            , (android.widget.ScrollView) bindings[48]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[19]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[27]
            , (android.widget.RadioButton) bindings[41]
            , (com.dornerel.coreui.customviews.FormEditText) bindings[32]
            );
        // Each bound view's tag is cleared once the view has been taken from the bindings array.
        this.address.setTag(null);
        this.americanindianRadioBt.setTag(null);
        this.asianRadioBt.setTag(null);
        this.blackRadioBt.setTag(null);
        this.cacusianRadioBt.setTag(null);
        this.city.setTag(null);
        this.confirmEmail.setTag(null);
        this.continueButton.setTag(null);
        this.dateOfBirth.setTag(null);
        this.email.setTag(null);
        this.ethnicityHispanicBt.setTag(null);
        this.ethnicityNonhispanicRadioBt.setTag(null);
        this.ethnicityRadioGroup.setTag(null);
        this.ethnicityTextView.setTag(null);
        this.ethnicityUnknownRadioBt.setTag(null);
        this.femaleRadioButton.setTag(null);
        this.firstName.setTag(null);
        this.genderRadioGroup.setTag(null);
        this.homeRadioButton.setTag(null);
        this.lastName.setTag(null);
        this.leftRadioButton.setTag(null);
        this.maleRadioButton.setTag(null);
        this.manufacturerTextView.setTag(null);
        // Views with no superclass field are kept here from indices 0, 1, 2, 37, 43 and 9.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.middleName.setTag(null);
        this.mobileRadioButton.setTag(null);
        this.mobileUpdatesCheckbox.setTag(null);
        this.otherRaceFieldEt.setTag(null);
        this.otherRadioBt.setTag(null);
        this.pacificislanderRadioBt.setTag(null);
        this.phone.setTag(null);
        this.phoneTypeRadioGroup.setTag(null);
        this.preferArmRadioGroup.setTag(null);
        // The included binding is attached as a child instead of having its tag cleared, so it
        // takes part in this binding's passes.
        setContainedBinding(this.primaryCareProvider);
        this.raceRadioGroup.setTag(null);
        this.raceTextView.setTag(null);
        this.rightRadioButton.setTag(null);
        this.spinnerState.setTag(null);
        this.title.setTag(null);
        this.twoormoreRacesRadioBt.setTag(null);
        this.weight.setTag(null);
        this.workRadioButton.setTag(null);
        this.zipcode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.dornerel.pharmacy.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which sets every view from the current variables (null
        // until set).
        invalidateAll();
    }

    /**
     * Marks everything for a full rebind. Only bit 61 needs setting because every mask tested on
     * the first word in executeBindings includes 0x2000000000000000. The second word is cleared
     * since its bits are recomputed during the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included binding is invalidated as well, so a full rebind of the form also refreshes
        // the primary care provider section.
        primaryCareProvider.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either dirty word has any bit set or if the included binding has its
     * own pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (primaryCareProvider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by id to one of the two typed setters. An id matching neither leaves
     * the state untouched and returns false, so the caller can tell the variable does not belong
     * to this layout. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isFromCueTest == variableId) {
            setIsFromCueTest((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The Boolean is stored as is and is not observed, so later changes to it have no effect
     * unless this setter is called again. Bit 0x8000 is the one tested by the mask
     * 0x2000000000008000 at the start of executeBindings.
     */
    public void setIsFromCueTest(@Nullable java.lang.Boolean IsFromCueTest) {
        this.mIsFromCueTest = IsFromCueTest;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.isFromCueTest);
        super.requestRebind();
    }
    /**
     * Registering the view model at index 5 makes its property notifications arrive in
     * onFieldChange case 5. Bit 0x20 is part of every view-model read mask, so a new view model
     * re-reads every model-backed value on the next pass. Passing null drops that registration.
     */
    public void setViewModel(@Nullable com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The included binding receives the same lifecycle owner so its own LiveData observation
     * follows the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.primaryCareProvider.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the index the object was registered under: updateRegistration and
     * updateLiveDataRegistration in executeBindings use the same numbers 0 to 14. Each handler
     * only marks bits, and a true result tells the caller a rebind is needed. Index 3 belongs to
     * the included binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 2 :
                return onChangeViewModelLastName((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 3 :
                return onChangePrimaryCareProvider((com.dornerel.pharmacy.databinding.ShopperInfoPrimaryCareProviderBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCity((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelEnableContinueButton((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelPhone((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 8 :
                return onChangeViewModelZipCode((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 9 :
                return onChangeViewModelFirstName((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 10 :
                return onChangeViewModelWeight((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 11 :
                return onChangeViewModelConfirmEmail((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 12 :
                return onChangeViewModelOtherRace((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 13 :
                return onChangeViewModelMiddleName((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
            case 14 :
                return onChangeViewModelDateOfBirth((com.dornerel.coreui.model.FormEditTextModel) object, fieldId);
        }
        return false;
    }
    /**
     * For the e-mail model, a whole-object change marks 0x1, while errorMessage, showError and
     * label mark 0x10000, 0x20000 and 0x40000. For example, a showError change sets 0x20000, which
     * passes 0x2000000000020021 and refreshes only setShowError and setShowStatus on the email
     * view, leaving its text alone.
     */
    private boolean onChangeViewModelEmail(com.dornerel.coreui.model.FormEditTextModel ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Address model bits: 0x2 for the whole object, 0x80000 for showError, 0x100000 for
     * errorMessage and 0x200000 for label. Unknown field ids return false and mark nothing.
     */
    private boolean onChangeViewModelAddress(com.dornerel.coreui.model.FormEditTextModel ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last name bits: 0x4 for the whole object, then 0x400000, 0x800000 and 0x1000000 for
     * showError, errorMessage and label.
     */
    private boolean onChangeViewModelLastName(com.dornerel.coreui.model.FormEditTextModel ViewModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change of the included binding is recorded, as bit 0x8. No mask in
     * executeBindings tests 0x8; the included binding is brought up to date by executeBindingsOn
     * at the end of each pass.
     */
    private boolean onChangePrimaryCareProvider(com.dornerel.pharmacy.databinding.ShopperInfoPrimaryCareProviderBinding PrimaryCareProvider, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * City bits: 0x10 for the whole object, then 0x2000000, 0x4000000 and 0x8000000 for showError,
     * errorMessage and label.
     */
    private boolean onChangeViewModelCity(com.dornerel.coreui.model.FormEditTextModel ViewModelCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * View model bits: 0x20 for the whole object, then one bit per plain property from gender at
     * 0x10000000 up to preferredArm at 0x1000000000. A gender change, for instance, sets
     * 0x10000000, which re-reads gender under 0x2000000010000020 and re-applies only the male and
     * female buttons.
     */
    private boolean onChangeViewModel(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.gender) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == BR.race) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == BR.ethnicity) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == BR.mappedStateList) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == BR.state) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == BR.phoneType) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == BR.mobileUpdatesCheckbox) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == BR.mobileUpdatesCheckboxText) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == BR.preferredArm) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The LiveData is only ever reported as a whole, so a new value marks 0x40 and the
     * continue-button block is redone from the current value.
     */
    private boolean onChangeViewModelEnableContinueButton(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnableContinueButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Phone bits: 0x80 for the whole object, then 0x2000000000, 0x4000000000 and 0x8000000000 for
     * errorMessage, showError and label.
     */
    private boolean onChangeViewModelPhone(com.dornerel.coreui.model.FormEditTextModel ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Zip code bits: 0x100 for the whole object, then 0x10000000000, 0x20000000000 and
     * 0x40000000000 for showError, errorMessage and label.
     */
    private boolean onChangeViewModelZipCode(com.dornerel.coreui.model.FormEditTextModel ViewModelZipCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * First name bits: 0x200 for the whole object, then 0x80000000000, 0x100000000000 and
     * 0x200000000000 for showError, errorMessage and label.
     */
    private boolean onChangeViewModelFirstName(com.dornerel.coreui.model.FormEditTextModel ViewModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Weight bits: 0x400 for the whole object, then 0x400000000000, 0x800000000000 and
     * 0x1000000000000 for showError, errorMessage and label.
     */
    private boolean onChangeViewModelWeight(com.dornerel.coreui.model.FormEditTextModel ViewModelWeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Confirmation e-mail bits: 0x800 for the whole object, then 0x2000000000000, 0x4000000000000
     * and 0x8000000000000 for errorMessage, showError and label.
     */
    private boolean onChangeViewModelConfirmEmail(com.dornerel.coreui.model.FormEditTextModel ViewModelConfirmEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Other race text bits: 0x1000 for the whole object, then 0x10000000000000, 0x20000000000000
     * and 0x40000000000000 for showError, errorMessage and label.
     */
    private boolean onChangeViewModelOtherRace(com.dornerel.coreui.model.FormEditTextModel ViewModelOtherRace, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Middle name bits: 0x2000 for the whole object, then 0x80000000000000, 0x100000000000000 and
     * 0x200000000000000 for showError, errorMessage and label.
     */
    private boolean onChangeViewModelMiddleName(com.dornerel.coreui.model.FormEditTextModel ViewModelMiddleName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Date of birth bits: 0x4000 for the whole object, then 0x400000000000000, 0x800000000000000
     * and 0x1000000000000000 for showError, errorMessage and label. The last of these sits just
     * below the invalidate-all bit 61.
     */
    private boolean onChangeViewModelDateOfBirth(com.dornerel.coreui.model.FormEditTextModel ViewModelDateOfBirth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.showError) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000000L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: compute derived values for the branches whose bits are set, resolve
     * the continue-button color, then push values into the views. Each apply step is guarded by
     * the same mask as the read that produced its value, so the default locals below are never
     * written to a view whose bit was clear.
     */
    @Override
    protected void executeBindings() {
        // The words are copied and zeroed in one synchronized block. A notification arriving while
        // the views are being updated sets fresh bits and is handled on the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Variables are read once into locals, so one pass works on a consistent pair even if a
        // setter runs meanwhile.
        java.lang.Boolean isFromCueTest = mIsFromCueTest;
        ShopperInformationViewModel viewModel = mViewModel;
        boolean isFromCueTestUnboxed = false;
        int mboundView2Visibility = 0;
        int confirmEmailVisibility = 0;
        java.lang.String titleText = null;
        FormEditTextModel viewModelEmail = null;
        java.lang.String viewModelEmailLabel = null;
        java.lang.String viewModelEmailErrorMessage = null;
        boolean viewModelEmailShowError = false;
        boolean viewModelMobileUpdatesCheckbox = false;
        java.lang.String[] viewModelMappedStateList = null;
        FormEditTextModel viewModelAddress = null;
        java.lang.String viewModelAddressLabel = null;
        java.lang.String viewModelAddressErrorMessage = null;
        boolean viewModelAddressShowError = false;
        FormEditTextModel viewModelLastName = null;
        boolean viewModelLastNameShowError = false;
        java.lang.String viewModelLastNameErrorMessage = null;
        java.lang.String viewModelLastNameLabel = null;
        OnCheckedChangeListenerImpl viewModelOnGenderChangedListener = null;
        OnCheckedChangeListenerImpl1 viewModelOnPhoneTypeChangedListener = null;
        OnCheckedChangeListenerImpl2 viewModelOnPreferredArmChangedListener = null;
        OnCheckedChangeListenerImpl3 viewModelOnEthnicityChangedListener = null;
        OnCheckedChangeListenerImpl4 viewModelOnRaceChangedListener = null;
        java.lang.CharSequence viewModelMobileUpdatesCheckboxText = null;
        java.lang.String viewModelMobileUpdatesCheckboxTextString = null;
        java.lang.String mobileUpdatesCheckboxContentDescription = null;
        java.lang.String viewModelPhoneType = null;
        boolean phoneTypeIsMobileForCheckbox = false;
        boolean phoneTypeIsMobile = false;
        boolean phoneTypeIsWork = false;
        boolean phoneTypeIsHome = false;
        java.lang.String mobileRadioButtonTypeface = null;
        java.lang.String workRadioButtonTypeface = null;
        java.lang.String homeRadioButtonTypeface = null;
        FormEditTextModel viewModelCity = null;
        java.lang.String viewModelCityLabel = null;
        java.lang.String viewModelCityErrorMessage = null;
        boolean viewModelCityShowError = false;
        MutableLiveData<java.lang.Boolean> viewModelEnableContinueButton = null;
        java.lang.Boolean viewModelEnableContinueButtonGetValue = null;
        boolean viewModelEnableContinueButtonValue = false;
        boolean continueButtonDisabled = false;
        java.lang.String continueButtonContentDescription = null;
        java.lang.String viewModelGender = null;
        boolean genderIsFemale = false;
        boolean genderIsMale = false;
        java.lang.String femaleRadioButtonTypeface = null;
        java.lang.String maleRadioButtonTypeface = null;
        java.lang.String viewModelState = null;
        java.lang.String spinnerStateContentDescription = null;
        FormEditTextModel viewModelPhone = null;
        java.lang.String viewModelPhoneErrorMessage = null;
        boolean viewModelPhoneShowError = false;
        java.lang.String viewModelPhoneLabel = null;
        FormEditTextModel viewModelZipCode = null;
        java.lang.String viewModelZipCodeLabel = null;
        boolean viewModelZipCodeShowError = false;
        java.lang.String viewModelZipCodeErrorMessage = null;
        FormEditTextModel viewModelFirstName = null;
        java.lang.String viewModelFirstNameLabel = null;
        java.lang.String viewModelFirstNameErrorMessage = null;
        boolean viewModelFirstNameShowError = false;
        FormEditTextModel viewModelWeight = null;
        java.lang.String viewModelWeightErrorMessage = null;
        boolean viewModelWeightShowError = false;
        java.lang.String viewModelWeightLabel = null;
        java.lang.String viewModelPreferredArm = null;
        boolean preferredArmIsLeft = false;
        boolean preferredArmIsRight = false;
        FormEditTextModel viewModelConfirmEmail = null;
        java.lang.String viewModelConfirmEmailErrorMessage = null;
        boolean viewModelConfirmEmailShowError = false;
        java.lang.String viewModelConfirmEmailLabel = null;
        Ethnicity viewModelEthnicity = null;
        boolean ethnicityIsDecline = false;
        boolean ethnicityIsNonLatino = false;
        boolean ethnicityIsLatino = false;
        java.lang.String ethnicityUnknownTypeface = null;
        java.lang.String ethnicityNonhispanicTypeface = null;
        java.lang.String ethnicityHispanicTypeface = null;
        FormEditTextModel viewModelOtherRace = null;
        boolean viewModelOtherRaceShowError = false;
        java.lang.String viewModelOtherRaceErrorMessage = null;
        java.lang.String viewModelOtherRaceLabel = null;
        Race viewModelRace = null;
        boolean raceIsAmericanIndian = false;
        boolean raceIsCaucasian = false;
        boolean raceIsOther = false;
        boolean raceIsBlack = false;
        boolean raceIsTwoOrMore = false;
        boolean raceIsPacificIslander = false;
        boolean raceIsAsian = false;
        java.lang.String americanindianTypeface = null;
        java.lang.String cacusianTypeface = null;
        java.lang.String otherRaceTypeface = null;
        java.lang.String blackTypeface = null;
        java.lang.String twoormoreRacesTypeface = null;
        java.lang.String pacificislanderTypeface = null;
        java.lang.String asianTypeface = null;
        FormEditTextModel viewModelMiddleName = null;
        boolean viewModelMiddleNameShowError = false;
        java.lang.String viewModelMiddleNameLabel = null;
        java.lang.String viewModelMiddleNameErrorMessage = null;
        FormEditTextModel viewModelDateOfBirth = null;
        boolean viewModelDateOfBirthShowError = false;
        java.lang.String viewModelDateOfBirthLabel = null;
        java.lang.String viewModelDateOfBirthErrorMessage = null;
        Application viewModelContext = null;
        PharmacyConfig moduleData = null;
        int moduleDataPrimaryCTAColor = 0;
        int primaryCTAColor = 0;
        int continueButtonBackgroundColor = 0;

        // Runs on a full rebind or after setIsFromCueTest. safeUnbox turns a null Boolean into
        // false, so an unset flag behaves like the regular flow.
        if ((dirtyFlags & 0x2000000000008000L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isFromCueTest)
            isFromCueTestUnboxed = ViewDataBinding.safeUnbox(isFromCueTest);
            if (isFromCueTestUnboxed) {
                    dirtyFlags_1 |= 0x220080000L;
            }
            else {
                    dirtyFlags_1 |= 0x110040000L;
            }
            // Example: with isFromCueTest TRUE, mboundView2 becomes GONE, confirmEmail becomes
            // VISIBLE and the title uses the cue test string; with null or FALSE the three are
            // reversed.
            mboundView2Visibility = ((isFromCueTestUnboxed) ? (View.GONE) : (View.VISIBLE));
            confirmEmailVisibility = ((isFromCueTestUnboxed) ? (View.VISIBLE) : (View.GONE));
            titleText = ((isFromCueTestUnboxed) ? (title.getResources().getString(R.string.shopper_info_title_cue_covid_test)) : (title.getResources().getString(R.string.shopper_info_title)));
        }
        // Umbrella test for all view-model reads: the mask covers every bit except 0x8 for the
        // included binding, 0x8000 for isFromCueTest and bits 62 and 63. A pass caused only by
        // setIsFromCueTest skips this whole section.
        if ((dirtyFlags & 0x3fffffffffff7ff7L) != 0) {
            // Email section mask: bit 61, 0x20 for the view model, 0x1 for the email object and
            // 0x70000 for its three properties. Each getter below then runs only if its own
            // property bit or a broader bit is set.
            if ((dirtyFlags & 0x2000000000070021L) != 0) {
                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Re-registers index 0 on whatever email model is current, so notifications from a
                // replaced model stop reaching onFieldChange. A null model leaves nothing observed
                // on that index.
                updateRegistration(0, viewModelEmail);
                if ((dirtyFlags & 0x2000000000040021L) != 0 && viewModelEmail != null) {
                    viewModelEmailLabel = viewModelEmail.getLabel();
                }
                if ((dirtyFlags & 0x2000000000010021L) != 0 && viewModelEmail != null) {
                    viewModelEmailErrorMessage = viewModelEmail.getErrorMessage();
                }
                if ((dirtyFlags & 0x2000000000020021L) != 0 && viewModelEmail != null) {
                    viewModelEmailShowError = viewModelEmail.getShowError();
                }
            }
            // Read when the view model is new or reports mobileUpdatesCheckbox (0x400000000). With
            // no view model the default false is applied to the check box.
            if ((dirtyFlags & 0x2000000400000020L) != 0 && viewModel != null) {
                // read viewModel.mobileUpdatesCheckbox
                viewModelMobileUpdatesCheckbox = viewModel.getMobileUpdatesCheckbox();
            }
            // The state list is read for a new view model or a mappedStateList notification
            // (0x80000000) and later becomes the spinner entries.
            if ((dirtyFlags & 0x2000000080000020L) != 0 && viewModel != null) {
                // read viewModel.mappedStateList
                viewModelMappedStateList = viewModel.getMappedStateList();
            }
            // Address section: 0x2 for the object, 0x20 for the view model and 0x380000 for
            // showError, errorMessage and label.
            if ((dirtyFlags & 0x2000000000380022L) != 0) {
                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateRegistration(1, viewModelAddress);
                if ((dirtyFlags & 0x2000000000200022L) != 0 && viewModelAddress != null) {
                    viewModelAddressLabel = viewModelAddress.getLabel();
                }
                if ((dirtyFlags & 0x2000000000100022L) != 0 && viewModelAddress != null) {
                    viewModelAddressErrorMessage = viewModelAddress.getErrorMessage();
                }
                if ((dirtyFlags & 0x2000000000080022L) != 0 && viewModelAddress != null) {
                    viewModelAddressShowError = viewModelAddress.getShowError();
                }
            }
            // Last name section: 0x4, 0x20 and 0x1c00000 for showError, errorMessage and label.
            if ((dirtyFlags & 0x2000000001c00024L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastName = viewModel.getLastName();
                }
                updateRegistration(2, viewModelLastName);
                if ((dirtyFlags & 0x2000000000400024L) != 0 && viewModelLastName != null) {
                    viewModelLastNameShowError = viewModelLastName.getShowError();
                }
                if ((dirtyFlags & 0x2000000000800024L) != 0 && viewModelLastName != null) {
                    viewModelLastNameErrorMessage = viewModelLastName.getErrorMessage();
                }
                if ((dirtyFlags & 0x2000000001000024L) != 0 && viewModelLastName != null) {
                    viewModelLastNameLabel = viewModelLastName.getLabel();
                }
            }
            // The mask has no property bits, so listeners are only rebuilt for a new view model or
            // a full rebind, not for gender, race or other property notifications. When the view
            // model is null the listener locals stay null.
            if ((dirtyFlags & 0x2000000000000020L) != 0 && viewModel != null) {
                // read viewModel::onGenderChanged
                if (mViewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                    mViewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
                }
                // setValue retargets the cached stub and returns it, or returns null for a null
                // view model, so the radio group never gets a stub pointing at nothing.
                viewModelOnGenderChangedListener = mViewModelOnGenderChangedAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(viewModel);
                // read viewModel::onPhoneTypeChanged
                if (mViewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                    mViewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl1();
                }
                viewModelOnPhoneTypeChangedListener = mViewModelOnPhoneTypeChangedAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(viewModel);
                // read viewModel::onPreferredArmChanged
                if (mViewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                    mViewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl2();
                }
                viewModelOnPreferredArmChangedListener = mViewModelOnPreferredArmChangedAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(viewModel);
                // read viewModel::onEthnicityChanged
                if (mViewModelOnEthnicityChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                    mViewModelOnEthnicityChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl3();
                }
                viewModelOnEthnicityChangedListener = mViewModelOnEthnicityChangedAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(viewModel);
                // read viewModel::onRaceChanged
                if (mViewModelOnRaceChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                    mViewModelOnRaceChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl4();
                }
                viewModelOnRaceChangedListener = mViewModelOnRaceChangedAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(viewModel);
            }
            // Checkbox text section. The CharSequence is kept for setText, while its String form
            // is joined with the x_of_n_desc text formatted with 1 and 1 for the accessibility
            // description.
            if ((dirtyFlags & 0x2000000800000020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mobileUpdatesCheckboxText
                    viewModelMobileUpdatesCheckboxText = viewModel.getMobileUpdatesCheckboxText();
                }
                if (viewModelMobileUpdatesCheckboxText != null) {
                    viewModelMobileUpdatesCheckboxTextString = viewModelMobileUpdatesCheckboxText.toString();
                }
                // If the view model returns null text, the content description also stays null.
                if (viewModelMobileUpdatesCheckboxTextString != null) {
                    mobileUpdatesCheckboxContentDescription = viewModelMobileUpdatesCheckboxTextString.concat(mobileUpdatesCheckbox.getResources().getString(R.string.x_of_n_desc, 1, 1));
                }
            }
            // A phone type change (0x200000000) re-runs all three comparisons at once, so exactly
            // the matching button is checked and bold and the others are cleared.
            if ((dirtyFlags & 0x2000000200000020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneType
                    viewModelPhoneType = viewModel.getPhoneType();
                }
                // TextUtils.equals accepts null, so an unset phone type matches no resource
                // string. All buttons then end up unchecked with a normal typeface, and the
                // updates check box gets false for its visibility.
                phoneTypeIsMobileForCheckbox = android.text.TextUtils.equals(viewModelPhoneType, mobileUpdatesCheckbox.getResources().getString(R.string.shopper_info_phone_type_mobile));
                // The same mobile string is compared twice, once per view's resources, giving one
                // result for the radio button and one for the check box visibility.
                phoneTypeIsMobile = android.text.TextUtils.equals(viewModelPhoneType, mobileRadioButton.getResources().getString(R.string.shopper_info_phone_type_mobile));
                phoneTypeIsWork = android.text.TextUtils.equals(viewModelPhoneType, workRadioButton.getResources().getString(R.string.shopper_info_phone_type_work));
                phoneTypeIsHome = android.text.TextUtils.equals(viewModelPhoneType, homeRadioButton.getResources().getString(R.string.shopper_info_phone_type_home));
                if (phoneTypeIsMobile) {
                        dirtyFlags_1 |= 0x200L;
                }
                else {
                        dirtyFlags_1 |= 0x100L;
                }
                if (phoneTypeIsWork) {
                        dirtyFlags_1 |= 0x20L;
                }
                else {
                        dirtyFlags_1 |= 0x10L;
                }
                // The branches for home use bits 63 and 62 of the local copy of the first word
                // rather than the second word.
                if (phoneTypeIsHome) {
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000000L;
                }
                // Typeface names are the strings "bold" and "normal", handed to the custom
                // setTypeface adapter when the phone-type views are updated.
                mobileRadioButtonTypeface = ((phoneTypeIsMobile) ? ("bold") : ("normal"));
                workRadioButtonTypeface = ((phoneTypeIsWork) ? ("bold") : ("normal"));
                homeRadioButtonTypeface = ((phoneTypeIsHome) ? ("bold") : ("normal"));
            }
            // City section: 0x10, 0x20 and 0xe000000 for showError, errorMessage and label.
            if ((dirtyFlags & 0x200000000e000030L) != 0) {
                if (viewModel != null) {
                    // read viewModel.city
                    viewModelCity = viewModel.getCity();
                }
                updateRegistration(4, viewModelCity);
                if ((dirtyFlags & 0x2000000008000030L) != 0 && viewModelCity != null) {
                    viewModelCityLabel = viewModelCity.getLabel();
                }
                if ((dirtyFlags & 0x2000000004000030L) != 0 && viewModelCity != null) {
                    viewModelCityErrorMessage = viewModelCity.getErrorMessage();
                }
                if ((dirtyFlags & 0x2000000002000030L) != 0 && viewModelCity != null) {
                    viewModelCityShowError = viewModelCity.getShowError();
                }
            }
            // Runs for a new view model or when the LiveData reports (0x40).
            if ((dirtyFlags & 0x2000000000000060L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enableContinueButton
                    viewModelEnableContinueButton = viewModel.getEnableContinueButton();
                }
                // Registering the LiveData at index 6 lets a value change come back through
                // onFieldChange case 6. Observation of LiveData depends on the lifecycle owner set
                // on this binding.
                updateLiveDataRegistration(6, viewModelEnableContinueButton);
                if (viewModelEnableContinueButton != null) {
                    viewModelEnableContinueButtonGetValue = viewModelEnableContinueButton.getValue();
                }
                // A null LiveData or a null value unboxes to false, so the button starts disabled
                // until the LiveData holds TRUE.
                viewModelEnableContinueButtonValue = ViewDataBinding.safeUnbox(viewModelEnableContinueButtonGetValue);
                continueButtonDisabled = !viewModelEnableContinueButtonValue;
                // the enabled state needs the primary CTA color below
                if (continueButtonDisabled) {
                        // Example: value FALSE or null gives continueButtonDisabled true and bits
                        // 0x880000000; value TRUE gives 0x440000000, which contains 0x400000000
                        // and so triggers the color lookup after this section.
                        dirtyFlags_1 |= 0x880000000L;
                }
                else {
                        dirtyFlags_1 |= 0x440000000L;
                }
                // The accessibility text follows the same condition: continue_disabled while
                // disabled, continue_button_title while enabled.
                continueButtonContentDescription = ((continueButtonDisabled) ? (continueButton.getResources().getString(R.string.continue_disabled)) : (continueButton.getResources().getString(R.string.continue_button_title)));
            }
            // Gender comparisons run for a new view model or a gender notification (0x10000000).
            if ((dirtyFlags & 0x2000000010000020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gender
                    viewModelGender = viewModel.getGender();
                }
                // Example: if getGender returns the female resource string, genderIsFemale is
                // true, so the female button is checked and bold while the male button is
                // unchecked and normal. Any other value, including null, leaves both unchecked.
                genderIsFemale = android.text.TextUtils.equals(viewModelGender, femaleRadioButton.getResources().getString(R.string.shopper_info_gender_female));
                genderIsMale = android.text.TextUtils.equals(viewModelGender, maleRadioButton.getResources().getString(R.string.shopper_info_gender_male));
                if (genderIsFemale) {
                        dirtyFlags_1 |= 0x800000L;
                }
                else {
                        dirtyFlags_1 |= 0x400000L;
                }
                if (genderIsMale) {
                        dirtyFlags_1 |= 0x2000000L;
                }
                else {
                        dirtyFlags_1 |= 0x1000000L;
                }
                femaleRadioButtonTypeface = ((genderIsFemale) ? ("bold") : ("normal"));
                maleRadioButtonTypeface = ((genderIsMale) ? ("bold") : ("normal"));
            }
            // The state section serves both the spinner's content description and the value handed
            // to bindSpinnerData.
            if ((dirtyFlags & 0x2000000100000020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                spinnerStateContentDescription = viewModelState + " selected";
            }
            // Phone section: 0x80, 0x20 and 0xe000000000 for errorMessage, showError and label.
            if ((dirtyFlags & 0x200000e0000000a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                updateRegistration(7, viewModelPhone);
                if ((dirtyFlags & 0x20000020000000a0L) != 0 && viewModelPhone != null) {
                    viewModelPhoneErrorMessage = viewModelPhone.getErrorMessage();
                }
                if ((dirtyFlags & 0x20000040000000a0L) != 0 && viewModelPhone != null) {
                    viewModelPhoneShowError = viewModelPhone.getShowError();
                }
                if ((dirtyFlags & 0x20000080000000a0L) != 0 && viewModelPhone != null) {
                    viewModelPhoneLabel = viewModelPhone.getLabel();
                }
            }
            // Zip code section: 0x100, 0x20 and 0x70000000000 for showError, errorMessage and
            // label.
            if ((dirtyFlags & 0x2000070000000120L) != 0) {
                if (viewModel != null) {
                    // read viewModel.zipCode
                    viewModelZipCode = viewModel.getZipCode();
                }
                updateRegistration(8, viewModelZipCode);
                if ((dirtyFlags & 0x2000040000000120L) != 0 && viewModelZipCode != null) {
                    viewModelZipCodeLabel = viewModelZipCode.getLabel();
                }
                if ((dirtyFlags & 0x2000010000000120L) != 0 && viewModelZipCode != null) {
                    viewModelZipCodeShowError = viewModelZipCode.getShowError();
                }
                if ((dirtyFlags & 0x2000020000000120L) != 0 && viewModelZipCode != null) {
                    viewModelZipCodeErrorMessage = viewModelZipCode.getErrorMessage();
                }
            }
            // First name section: 0x200, 0x20 and 0x380000000000 for showError, errorMessage and
            // label.
            if ((dirtyFlags & 0x2000380000000220L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateRegistration(9, viewModelFirstName);
                if ((dirtyFlags & 0x2000200000000220L) != 0 && viewModelFirstName != null) {
                    viewModelFirstNameLabel = viewModelFirstName.getLabel();
                }
                if ((dirtyFlags & 0x2000100000000220L) != 0 && viewModelFirstName != null) {
                    viewModelFirstNameErrorMessage = viewModelFirstName.getErrorMessage();
                }
                if ((dirtyFlags & 0x2000080000000220L) != 0 && viewModelFirstName != null) {
                    viewModelFirstNameShowError = viewModelFirstName.getShowError();
                }
            }
            // Weight section: 0x400, 0x20 and 0x1c00000000000 for showError, errorMessage and
            // label.
            if ((dirtyFlags & 0x2001c00000000420L) != 0) {
                if (viewModel != null) {
                    // read viewModel.weight
                    viewModelWeight = viewModel.getWeight();
                }
                updateRegistration(10, viewModelWeight);
                if ((dirtyFlags & 0x2000800000000420L) != 0 && viewModelWeight != null) {
                    viewModelWeightErrorMessage = viewModelWeight.getErrorMessage();
                }
                if ((dirtyFlags & 0x2000400000000420L) != 0 && viewModelWeight != null) {
                    viewModelWeightShowError = viewModelWeight.getShowError();
                }
                if ((dirtyFlags & 0x2001000000000420L) != 0 && viewModelWeight != null) {
                    viewModelWeightLabel = viewModelWeight.getLabel();
                }
            }
            // Preferred arm values only set the checked state of the left and right buttons; no
            // typeface is derived for them.
            if ((dirtyFlags & 0x2000001000000020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.preferredArm
                    viewModelPreferredArm = viewModel.getPreferredArm();
                }
                // A null or unrecognised arm value leaves both buttons unchecked.
                preferredArmIsLeft = android.text.TextUtils.equals(viewModelPreferredArm, leftRadioButton.getResources().getString(R.string.shopper_info_left_arm));
                preferredArmIsRight = android.text.TextUtils.equals(viewModelPreferredArm, rightRadioButton.getResources().getString(R.string.shopper_info_right_arm));
            }
            // Confirmation e-mail section: 0x800, 0x20 and 0xe000000000000 for errorMessage,
            // showError and label.
            if ((dirtyFlags & 0x200e000000000820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmEmail
                    viewModelConfirmEmail = viewModel.getConfirmEmail();
                }
                updateRegistration(11, viewModelConfirmEmail);
                if ((dirtyFlags & 0x2002000000000820L) != 0 && viewModelConfirmEmail != null) {
                    viewModelConfirmEmailErrorMessage = viewModelConfirmEmail.getErrorMessage();
                }
                if ((dirtyFlags & 0x2004000000000820L) != 0 && viewModelConfirmEmail != null) {
                    viewModelConfirmEmailShowError = viewModelConfirmEmail.getShowError();
                }
                if ((dirtyFlags & 0x2008000000000820L) != 0 && viewModelConfirmEmail != null) {
                    viewModelConfirmEmailLabel = viewModelConfirmEmail.getLabel();
                }
            }
            // Ethnicity is compared by enum identity against three constants. A null ethnicity
            // matches none, so no ethnicity button is checked and all three stay normal.
            if ((dirtyFlags & 0x2000000040000020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ethnicity
                    viewModelEthnicity = viewModel.getEthnicity();
                }
                ethnicityIsDecline = (viewModelEthnicity) == (Ethnicity.DECLINE);
                ethnicityIsNonLatino = (viewModelEthnicity) == (Ethnicity.NON_LATINO);
                ethnicityIsLatino = (viewModelEthnicity) == (Ethnicity.LATINO);
                if (ethnicityIsDecline) {
                        dirtyFlags_1 |= 0x2000L;
                }
                else {
                        dirtyFlags_1 |= 0x1000L;
                }
                if (ethnicityIsNonLatino) {
                        dirtyFlags_1 |= 0x2000000000L;
                }
                else {
                        dirtyFlags_1 |= 0x1000000000L;
                }
                if (ethnicityIsLatino) {
                        dirtyFlags_1 |= 0x20000L;
                }
                else {
                        dirtyFlags_1 |= 0x10000L;
                }
                ethnicityUnknownTypeface = ((ethnicityIsDecline) ? ("bold") : ("normal"));
                ethnicityNonhispanicTypeface = ((ethnicityIsNonLatino) ? ("bold") : ("normal"));
                ethnicityHispanicTypeface = ((ethnicityIsLatino) ? ("bold") : ("normal"));
            }
            // Other race section: 0x1000, 0x20 and 0x70000000000000 for showError, errorMessage
            // and label.
            if ((dirtyFlags & 0x2070000000001020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.otherRace
                    viewModelOtherRace = viewModel.getOtherRace();
                }
                updateRegistration(12, viewModelOtherRace);
                if ((dirtyFlags & 0x2010000000001020L) != 0 && viewModelOtherRace != null) {
                    viewModelOtherRaceShowError = viewModelOtherRace.getShowError();
                }
                if ((dirtyFlags & 0x2020000000001020L) != 0 && viewModelOtherRace != null) {
                    viewModelOtherRaceErrorMessage = viewModelOtherRace.getErrorMessage();
                }
                if ((dirtyFlags & 0x2040000000001020L) != 0 && viewModelOtherRace != null) {
                    viewModelOtherRaceLabel = viewModelOtherRace.getLabel();
                }
            }
            // Race is compared by identity against seven constants, so at most one of the flags
            // below can be true in a pass.
            if ((dirtyFlags & 0x2000000020000020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.race
                    viewModelRace = viewModel.getRace();
                }
                // Example: Race.OTHER sets raceIsOther, which checks the Other button, makes it
                // bold and drives the visibility of the free-text race field; any other race, or
                // null, leaves raceIsOther false.
                raceIsAmericanIndian = (viewModelRace) == (Race.AMERICAN_INDIAN);
                raceIsCaucasian = (viewModelRace) == (Race.CAUCASIAN);
                raceIsOther = (viewModelRace) == (Race.OTHER);
                raceIsBlack = (viewModelRace) == (Race.BLACK_OR_AFRICAN_AMERICAN);
                raceIsTwoOrMore = (viewModelRace) == (Race.TWO_OR_MORE);
                raceIsPacificIslander = (viewModelRace) == (Race.PACIFIC_ISLANDER);
                raceIsAsian = (viewModelRace) == (Race.ASIAN);
                if (raceIsAmericanIndian) {
                        dirtyFlags_1 |= 0x8000000L;
                }
                else {
                        dirtyFlags_1 |= 0x4000000L;
                }
                if (raceIsCaucasian) {
                        dirtyFlags_1 |= 0x80L;
                }
                else {
                        dirtyFlags_1 |= 0x40L;
                }
                if (raceIsOther) {
                        dirtyFlags_1 |= 0x8000L;
                }
                else {
                        dirtyFlags_1 |= 0x4000L;
                }
                if (raceIsBlack) {
                        dirtyFlags_1 |= 0x200000L;
                }
                else {
                        dirtyFlags_1 |= 0x100000L;
                }
                if (raceIsTwoOrMore) {
                        dirtyFlags_1 |= 0x2L;
                }
                else {
                        dirtyFlags_1 |= 0x1L;
                }
                if (raceIsPacificIslander) {
                        dirtyFlags_1 |= 0x8L;
                }
                else {
                        dirtyFlags_1 |= 0x4L;
                }
                if (raceIsAsian) {
                        dirtyFlags_1 |= 0x800L;
                }
                else {
                        dirtyFlags_1 |= 0x400L;
                }
                americanindianTypeface = ((raceIsAmericanIndian) ? ("bold") : ("normal"));
                cacusianTypeface = ((raceIsCaucasian) ? ("bold") : ("normal"));
                otherRaceTypeface = ((raceIsOther) ? ("bold") : ("normal"));
                blackTypeface = ((raceIsBlack) ? ("bold") : ("normal"));
                twoormoreRacesTypeface = ((raceIsTwoOrMore) ? ("bold") : ("normal"));
                pacificislanderTypeface = ((raceIsPacificIslander) ? ("bold") : ("normal"));
                asianTypeface = ((raceIsAsian) ? ("bold") : ("normal"));
            }
            // Middle name section: 0x2000, 0x20 and 0x380000000000000 for showError, errorMessage
            // and label.
            if ((dirtyFlags & 0x2380000000002020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.middleName
                    viewModelMiddleName = viewModel.getMiddleName();
                }
                updateRegistration(13, viewModelMiddleName);
                if ((dirtyFlags & 0x2080000000002020L) != 0 && viewModelMiddleName != null) {
                    viewModelMiddleNameShowError = viewModelMiddleName.getShowError();
                }
                if ((dirtyFlags & 0x2200000000002020L) != 0 && viewModelMiddleName != null) {
                    viewModelMiddleNameLabel = viewModelMiddleName.getLabel();
                }
                if ((dirtyFlags & 0x2100000000002020L) != 0 && viewModelMiddleName != null) {
                    viewModelMiddleNameErrorMessage = viewModelMiddleName.getErrorMessage();
                }
            }
            // Date of birth section: 0x4000, 0x20 and 0x1c00000000000000 for showError,
            // errorMessage and label, plus bit 61.
            if ((dirtyFlags & 0x3c00000000004020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.dateOfBirth
                    viewModelDateOfBirth = viewModel.getDateOfBirth();
                }
                updateRegistration(14, viewModelDateOfBirth);
                if ((dirtyFlags & 0x2400000000004020L) != 0 && viewModelDateOfBirth != null) {
                    viewModelDateOfBirthShowError = viewModelDateOfBirth.getShowError();
                }
                if ((dirtyFlags & 0x3000000000004020L) != 0 && viewModelDateOfBirth != null) {
                    viewModelDateOfBirthLabel = viewModelDateOfBirth.getLabel();
                }
                if ((dirtyFlags & 0x2800000000004020L) != 0 && viewModelDateOfBirth != null) {
                    viewModelDateOfBirthErrorMessage = viewModelDateOfBirth.getErrorMessage();
                }
            }
        }
        // Entered only in the enabled branch of the continue-button section. The color resource id
        // comes from the module configuration and is resolved against the view model's context.
        if ((dirtyFlags_1 & 0x400000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.context
                viewModelContext = viewModel.getContext();
            }
            // If there is no module data, the resource id stays 0.
            moduleData = PharmacyDataHelper.INSTANCE.getModuleData();
            if (moduleData != null) {
                moduleDataPrimaryCTAColor = moduleData.getPrimaryCTAColor();
            }
            // Without a context the color stays 0, which as an ARGB value is fully transparent.
            if (viewModelContext != null) {
                primaryCTAColor = viewModelContext.getColor(moduleDataPrimaryCTAColor);
            }
        }
        // Example: disabled takes the light gray color resource from the button's own resources;
        // enabled takes primaryCTAColor resolved above. In the disabled case primaryCTAColor is
        // never computed, and it is not needed.
        if ((dirtyFlags & 0x2000000000000060L) != 0) {
            continueButtonBackgroundColor = ((continueButtonDisabled) ? (getColorFromResource(continueButton, R.color.coreui_light_gray_rect_color)) : (primaryCTAColor));
        }
        // batch finished
        if ((dirtyFlags & 0x2000000000080022L) != 0) {
            // A single showError value drives both the status and the error display of each form
            // field.
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.address, viewModelAddressShowError);
            CustomFormEditTextBindingAdaptersKt.setShowError(this.address, viewModelAddressShowError);
        }
        if ((dirtyFlags & 0x2000000000100022L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.address, viewModelAddressErrorMessage);
        }
        if ((dirtyFlags & 0x2000000000200022L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.address, viewModelAddressLabel);
        }
        // Bit 61 on its own is set only by invalidateAll, so listeners, the click callback,
        // required markers and fixed content descriptions are attached once per full rebind. A new
        // view model does not repeat this, which works because every listener reads mViewModel at
        // event time.
        if ((dirtyFlags & 0x2000000000000000L) != 0) {
            // Each text field gets its matching inverse listener, which copies user edits into the
            // model's label.
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.address, this.addressvalueAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.city, this.cityvalueAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.confirmEmail, this.confirmEmailvalueAttrChanged);
            // The click goes through mCallback60 to _internalCallbackOnClick, which submits only
            // when a view model is bound.
            this.continueButton.setOnClickListener(mCallback60);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.dateOfBirth, this.dateOfBirthvalueAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.email, this.emailvalueAttrChanged);
            // Required markers are set with a constant true on the ethnicity, manufacturer, race
            // and three unnamed label views.
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setFieldRequired(this.ethnicityTextView, true);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.firstName, this.firstNamevalueAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.lastName, this.lastNamevalueAttrChanged);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setFieldRequired(this.manufacturerTextView, true);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setFieldRequired(this.mboundView37, true);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setFieldRequired(this.mboundView43, true);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setFieldRequired(this.mboundView9, true);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.middleName, this.middleNamevalueAttrChanged);
            // Only the inverse listener is installed on the check box; the null argument means no
            // separate change listener is added.
            CompoundButtonBindingAdapter.setListeners(this.mobileUpdatesCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.mobileUpdatesCheckboxandroidCheckedAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.otherRaceFieldEt, this.otherRaceFieldEtvalueAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.phone, this.phonevalueAttrChanged);
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.setFieldRequired(this.raceTextView, true);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.weight, this.weightvalueAttrChanged);
            CustomFormEditTextBindingAdaptersKt.setValueChanged(this.zipcode, this.zipcodevalueAttrChanged);
            if (getBuildSdkInt() >= 4) {
                // Each radio button's content description is its label text followed by the
                // x_of_n_desc text formatted with the two numbers written in its call. These
                // descriptions do not change with the selection.
                this.americanindianRadioBt.setContentDescription(this.americanindianRadioBt.getResources().getString(R.string.shopper_info_race_american_indian).concat(this.americanindianRadioBt.getResources().getString(R.string.x_of_n_desc, 1, 3)));
                this.asianRadioBt.setContentDescription(this.asianRadioBt.getResources().getString(R.string.shopper_info_race_asian).concat(this.asianRadioBt.getResources().getString(R.string.x_of_n_desc, 1, 3)));
                this.blackRadioBt.setContentDescription(this.blackRadioBt.getResources().getString(R.string.shopper_info_race_black).concat(this.blackRadioBt.getResources().getString(R.string.x_of_n_desc, 1, 3)));
                this.cacusianRadioBt.setContentDescription(this.cacusianRadioBt.getResources().getString(R.string.shopper_info_race_caucusian).concat(this.cacusianRadioBt.getResources().getString(R.string.x_of_n_desc, 1, 3)));
                this.ethnicityHispanicBt.setContentDescription(this.ethnicityHispanicBt.getResources().getString(R.string.shopper_info_ethnicity_hispanic).concat(this.ethnicityHispanicBt.getResources().getString(R.string.x_of_n_desc, 3, 3)));
                this.ethnicityNonhispanicRadioBt.setContentDescription(this.ethnicityNonhispanicRadioBt.getResources().getString(R.string.shopper_info_ethnicity_non_hispanic).concat(this.ethnicityNonhispanicRadioBt.getResources().getString(R.string.x_of_n_desc, 3, 3)));
                this.ethnicityUnknownRadioBt.setContentDescription(this.ethnicityUnknownRadioBt.getResources().getString(R.string.shopper_info_ethnicity_unknown).concat(this.ethnicityUnknownRadioBt.getResources().getString(R.string.x_of_n_desc, 3, 3)));
                this.femaleRadioButton.setContentDescription(this.femaleRadioButton.getResources().getString(R.string.shopper_info_gender_female).concat(this.femaleRadioButton.getResources().getString(R.string.x_of_n_desc, 2, 3)));
                this.homeRadioButton.setContentDescription(this.homeRadioButton.getResources().getString(R.string.shopper_info_phone_type_home).concat(this.homeRadioButton.getResources().getString(R.string.x_of_n_desc, 2, 3)));
                this.leftRadioButton.setContentDescription(this.leftRadioButton.getResources().getString(R.string.shopper_info_left_arm).concat(this.leftRadioButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
                this.maleRadioButton.setContentDescription(this.maleRadioButton.getResources().getString(R.string.shopper_info_gender_male).concat(this.maleRadioButton.getResources().getString(R.string.x_of_n_desc, 1, 3)));
                this.mobileRadioButton.setContentDescription(this.mobileRadioButton.getResources().getString(R.string.shopper_info_phone_type_mobile).concat(this.mobileRadioButton.getResources().getString(R.string.x_of_n_desc, 1, 3)));
                this.otherRadioBt.setContentDescription(this.otherRadioBt.getResources().getString(R.string.shopper_info_race_other).concat(this.otherRadioBt.getResources().getString(R.string.x_of_n_desc, 1, 3)));
                this.pacificislanderRadioBt.setContentDescription(this.pacificislanderRadioBt.getResources().getString(R.string.shopper_info_race_pacific_islander).concat(this.pacificislanderRadioBt.getResources().getString(R.string.x_of_n_desc, 1, 3)));
                this.rightRadioButton.setContentDescription(this.rightRadioButton.getResources().getString(R.string.shopper_info_right_arm).concat(this.rightRadioButton.getResources().getString(R.string.x_of_n_desc, 1, 2)));
                // The title's description uses the regular title string plus " heading",
                // independent of the cue test title chosen in the first section.
                this.title.setContentDescription(this.title.getResources().getString(R.string.shopper_info_title) + " heading");
                this.twoormoreRacesRadioBt.setContentDescription(this.twoormoreRacesRadioBt.getResources().getString(R.string.shopper_info_race_two_or_more).concat(this.twoormoreRacesRadioBt.getResources().getString(R.string.x_of_n_desc, 1, 3)));
                this.workRadioButton.setContentDescription(this.workRadioButton.getResources().getString(R.string.shopper_info_phone_type_work).concat(this.workRadioButton.getResources().getString(R.string.x_of_n_desc, 3, 3)));
            }
        }
        // Race buttons are updated together, setting the checked state and typeface from the seven
        // flags computed earlier.
        if ((dirtyFlags & 0x2000000020000020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.americanindianRadioBt, raceIsAmericanIndian);
            CustomBindingAdaptersKt.setTypeface(this.americanindianRadioBt, americanindianTypeface);
            CompoundButtonBindingAdapter.setChecked(this.asianRadioBt, raceIsAsian);
            CustomBindingAdaptersKt.setTypeface(this.asianRadioBt, asianTypeface);
            CompoundButtonBindingAdapter.setChecked(this.blackRadioBt, raceIsBlack);
            CustomBindingAdaptersKt.setTypeface(this.blackRadioBt, blackTypeface);
            CompoundButtonBindingAdapter.setChecked(this.cacusianRadioBt, raceIsCaucasian);
            CustomBindingAdaptersKt.setTypeface(this.cacusianRadioBt, cacusianTypeface);
            // The free-text race field's visibility follows raceIsOther through the custom
            // setVisibility adapter.
            CustomBindingAdaptersKt.setVisibility(this.otherRaceFieldEt, raceIsOther);
            CompoundButtonBindingAdapter.setChecked(this.otherRadioBt, raceIsOther);
            CustomBindingAdaptersKt.setTypeface(this.otherRadioBt, otherRaceTypeface);
            CompoundButtonBindingAdapter.setChecked(this.pacificislanderRadioBt, raceIsPacificIslander);
            CustomBindingAdaptersKt.setTypeface(this.pacificislanderRadioBt, pacificislanderTypeface);
            CompoundButtonBindingAdapter.setChecked(this.twoormoreRacesRadioBt, raceIsTwoOrMore);
            CustomBindingAdaptersKt.setTypeface(this.twoormoreRacesRadioBt, twoormoreRacesTypeface);
        }
        if ((dirtyFlags & 0x2000000002000030L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.city, viewModelCityShowError);
            CustomFormEditTextBindingAdaptersKt.setShowError(this.city, viewModelCityShowError);
        }
        if ((dirtyFlags & 0x2000000004000030L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.city, viewModelCityErrorMessage);
        }
        if ((dirtyFlags & 0x2000000008000030L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.city, viewModelCityLabel);
        }
        if ((dirtyFlags & 0x2002000000000820L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.confirmEmail, viewModelConfirmEmailErrorMessage);
        }
        // Applies the three values derived from isFromCueTest together, so the confirmation field,
        // the group and the title switch in the same pass.
        if ((dirtyFlags & 0x2000000000008000L) != 0) {
            this.confirmEmail.setVisibility(confirmEmailVisibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x2004000000000820L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.confirmEmail, viewModelConfirmEmailShowError);
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.confirmEmail, viewModelConfirmEmailShowError);
        }
        if ((dirtyFlags & 0x2008000000000820L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.confirmEmail, viewModelConfirmEmailLabel);
        }
        // Background, enabled state and description of the continue button all come from the same
        // LiveData value in one pass.
        if ((dirtyFlags & 0x2000000000000060L) != 0) {
            // The chosen color is turned into a color drawable and set as the background.
            ViewBindingAdapter.setBackground(this.continueButton, Converters.convertColorToDrawable(continueButtonBackgroundColor));
            this.continueButton.setEnabled(viewModelEnableContinueButtonValue);
            if (getBuildSdkInt() >= 4) {
                this.continueButton.setContentDescription(continueButtonContentDescription);
            }
        }
        if ((dirtyFlags & 0x2400000000004020L) != 0) {
            // The date field uses its own setShowStatus method, while its error display still goes
            // through the shared adapter.
            this.dateOfBirth.setShowStatus(viewModelDateOfBirthShowError);
            CustomFormEditTextBindingAdaptersKt.setShowError(this.dateOfBirth, viewModelDateOfBirthShowError);
        }
        if ((dirtyFlags & 0x2800000000004020L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.dateOfBirth, viewModelDateOfBirthErrorMessage);
        }
        if ((dirtyFlags & 0x3000000000004020L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.dateOfBirth, viewModelDateOfBirthLabel);
        }
        if ((dirtyFlags & 0x2000000000010021L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.email, viewModelEmailErrorMessage);
        }
        if ((dirtyFlags & 0x2000000000020021L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.email, viewModelEmailShowError);
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.email, viewModelEmailShowError);
        }
        if ((dirtyFlags & 0x2000000000040021L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.email, viewModelEmailLabel);
        }
        if ((dirtyFlags & 0x2000000040000020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.ethnicityHispanicBt, ethnicityIsLatino);
            CustomBindingAdaptersKt.setTypeface(this.ethnicityHispanicBt, ethnicityHispanicTypeface);
            CompoundButtonBindingAdapter.setChecked(this.ethnicityNonhispanicRadioBt, ethnicityIsNonLatino);
            CustomBindingAdaptersKt.setTypeface(this.ethnicityNonhispanicRadioBt, ethnicityNonhispanicTypeface);
            CompoundButtonBindingAdapter.setChecked(this.ethnicityUnknownRadioBt, ethnicityIsDecline);
            CustomBindingAdaptersKt.setTypeface(this.ethnicityUnknownRadioBt, ethnicityUnknownTypeface);
        }
        // Applied for a new view model or a full rebind. If no view model is bound, the listener
        // locals are null and each group is given a null listener.
        if ((dirtyFlags & 0x2000000000000020L) != 0) {
            RadioGroupBindingAdapter.setListeners(this.ethnicityRadioGroup, viewModelOnEthnicityChangedListener, (androidx.databinding.InverseBindingListener)null);
            RadioGroupBindingAdapter.setListeners(this.genderRadioGroup, viewModelOnGenderChangedListener, (androidx.databinding.InverseBindingListener)null);
            RadioGroupBindingAdapter.setListeners(this.phoneTypeRadioGroup, viewModelOnPhoneTypeChangedListener, (androidx.databinding.InverseBindingListener)null);
            RadioGroupBindingAdapter.setListeners(this.preferArmRadioGroup, viewModelOnPreferredArmChangedListener, (androidx.databinding.InverseBindingListener)null);
            // The included section is bound to the same view model as this form.
            this.primaryCareProvider.setViewModel(viewModel);
            RadioGroupBindingAdapter.setListeners(this.raceRadioGroup, viewModelOnRaceChangedListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x2000000010000020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.femaleRadioButton, genderIsFemale);
            CustomBindingAdaptersKt.setTypeface(this.femaleRadioButton, femaleRadioButtonTypeface);
            CompoundButtonBindingAdapter.setChecked(this.maleRadioButton, genderIsMale);
            CustomBindingAdaptersKt.setTypeface(this.maleRadioButton, maleRadioButtonTypeface);
        }
        if ((dirtyFlags & 0x2000080000000220L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.firstName, viewModelFirstNameShowError);
            CustomFormEditTextBindingAdaptersKt.setShowError(this.firstName, viewModelFirstNameShowError);
        }
        if ((dirtyFlags & 0x2000100000000220L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.firstName, viewModelFirstNameErrorMessage);
        }
        if ((dirtyFlags & 0x2000200000000220L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.firstName, viewModelFirstNameLabel);
        }
        if ((dirtyFlags & 0x2000000200000020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.homeRadioButton, phoneTypeIsHome);
            CustomBindingAdaptersKt.setTypeface(this.homeRadioButton, homeRadioButtonTypeface);
            CompoundButtonBindingAdapter.setChecked(this.mobileRadioButton, phoneTypeIsMobile);
            CustomBindingAdaptersKt.setTypeface(this.mobileRadioButton, mobileRadioButtonTypeface);
            // The updates check box visibility is derived from whether the phone type equals the
            // mobile string.
            CustomBindingAdaptersKt.setVisibility(this.mobileUpdatesCheckbox, phoneTypeIsMobileForCheckbox);
            CompoundButtonBindingAdapter.setChecked(this.workRadioButton, phoneTypeIsWork);
            CustomBindingAdaptersKt.setTypeface(this.workRadioButton, workRadioButtonTypeface);
        }
        if ((dirtyFlags & 0x2000000000400024L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.lastName, viewModelLastNameShowError);
            CustomFormEditTextBindingAdaptersKt.setShowError(this.lastName, viewModelLastNameShowError);
        }
        if ((dirtyFlags & 0x2000000000800024L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.lastName, viewModelLastNameErrorMessage);
        }
        if ((dirtyFlags & 0x2000000001000024L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.lastName, viewModelLastNameLabel);
        }
        // Preferred arm buttons only change their checked state; the left and right typefaces are
        // not bound.
        if ((dirtyFlags & 0x2000001000000020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.leftRadioButton, preferredArmIsLeft);
            CompoundButtonBindingAdapter.setChecked(this.rightRadioButton, preferredArmIsRight);
        }
        if ((dirtyFlags & 0x2080000000002020L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.middleName, viewModelMiddleNameShowError);
            CustomFormEditTextBindingAdaptersKt.setShowError(this.middleName, viewModelMiddleNameShowError);
        }
        if ((dirtyFlags & 0x2100000000002020L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.middleName, viewModelMiddleNameErrorMessage);
        }
        if ((dirtyFlags & 0x2200000000002020L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.middleName, viewModelMiddleNameLabel);
        }
        // Together with the check box's inverse listener, this keeps the check box and the view
        // model's boolean in step.
        if ((dirtyFlags & 0x2000000400000020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mobileUpdatesCheckbox, viewModelMobileUpdatesCheckbox);
        }
        // Text and accessibility description of the check box change together when the view model
        // reports new checkbox text.
        if ((dirtyFlags & 0x2000000800000020L) != 0) {
            TextViewBindingAdapter.setText(this.mobileUpdatesCheckbox, viewModelMobileUpdatesCheckboxText);
            if (getBuildSdkInt() >= 4) {
                this.mobileUpdatesCheckbox.setContentDescription(mobileUpdatesCheckboxContentDescription);
            }
        }
        if ((dirtyFlags & 0x2010000000001020L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.otherRaceFieldEt, viewModelOtherRaceShowError);
            CustomFormEditTextBindingAdaptersKt.setShowError(this.otherRaceFieldEt, viewModelOtherRaceShowError);
        }
        if ((dirtyFlags & 0x2020000000001020L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.otherRaceFieldEt, viewModelOtherRaceErrorMessage);
        }
        if ((dirtyFlags & 0x2040000000001020L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.otherRaceFieldEt, viewModelOtherRaceLabel);
        }
        if ((dirtyFlags & 0x20000020000000a0L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.phone, viewModelPhoneErrorMessage);
        }
        if ((dirtyFlags & 0x20000040000000a0L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowError(this.phone, viewModelPhoneShowError);
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.phone, viewModelPhoneShowError);
        }
        if ((dirtyFlags & 0x20000080000000a0L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.phone, viewModelPhoneLabel);
        }
        // Entries come from the mapped state list; with no view model they are set from a null
        // array.
        if ((dirtyFlags & 0x2000000080000020L) != 0) {
            AbsSpinnerBindingAdapter.setEntries(this.spinnerState, viewModelMappedStateList);
        }
        // The selected state is applied after the entries when both bits are set in the same pass.
        // bindSpinnerData also receives the inverse listener that writes user selections back
        // through setState.
        if ((dirtyFlags & 0x2000000100000020L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.spinnerState.setContentDescription(spinnerStateContentDescription);
            }
            com.dornerel.pharmacy.util.CustomBindingAdaptersKt.bindSpinnerData(this.spinnerState, viewModelState, spinnerStateselectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x2000400000000420L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.weight, viewModelWeightShowError);
            CustomFormEditTextBindingAdaptersKt.setShowError(this.weight, viewModelWeightShowError);
        }
        if ((dirtyFlags & 0x2000800000000420L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.weight, viewModelWeightErrorMessage);
        }
        if ((dirtyFlags & 0x2001000000000420L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.weight, viewModelWeightLabel);
        }
        if ((dirtyFlags & 0x2000010000000120L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setShowStatus(this.zipcode, viewModelZipCodeShowError);
            CustomFormEditTextBindingAdaptersKt.setShowError(this.zipcode, viewModelZipCodeShowError);
        }
        if ((dirtyFlags & 0x2000020000000120L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setErrorMessage(this.zipcode, viewModelZipCodeErrorMessage);
        }
        if ((dirtyFlags & 0x2000040000000120L) != 0) {
            CustomFormEditTextBindingAdaptersKt.setValue(this.zipcode, viewModelZipCodeLabel);
        }
        // Runs the included binding's pending work in the same pass, after its view model was
        // possibly replaced above.
        executeBindingsOn(primaryCareProvider);
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * The view model the stub forwards to; replaced each time setValue is called.
         */
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        /**
         * Returning null for a null view model lets executeBindings pass null to the radio group
         * instead of a stub with no target.
         */
        public OnCheckedChangeListenerImpl setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Forwards the group and the checked button id unchanged to onGenderChanged on the
            // view model.
            this.value.onGenderChanged(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl1 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        /**
         * Same retargeting rule as the gender stub: a null view model yields a null listener.
         */
        public OnCheckedChangeListenerImpl1 setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Passes the group and checked id to onPhoneTypeChanged on the view model.
            this.value.onPhoneTypeChanged(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl2 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        /**
         * Same retargeting rule for the preferred arm group.
         */
        public OnCheckedChangeListenerImpl2 setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Passes the group and checked id to onPreferredArmChanged on the view model.
            this.value.onPreferredArmChanged(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl3 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        /**
         * Same retargeting rule for the ethnicity group.
         */
        public OnCheckedChangeListenerImpl3 setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Passes the group and checked id to onEthnicityChanged on the view model.
            this.value.onEthnicityChanged(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl4 implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value;
        /**
         * Same retargeting rule for the race group.
         */
        public OnCheckedChangeListenerImpl4 setValue(com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Passes the group and checked id to onRaceChanged on the view model.
            this.value.onRaceChanged(arg0, arg1); 
        }
    }
    // Callback Stub
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dornerel.pharmacy.viewmodel.ShopperInformationViewModel viewModel = mViewModel;



        // sourceId and the clicked view are not consulted; mCallback60, with id 1, is the only
        // callback created in this class. The view model is read at click time, so a click while
        // none is bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Submission is left entirely to the view model; this binding does not check the
            // continue button's enabled state here.
            viewModel.submit();
        }
    }
}
