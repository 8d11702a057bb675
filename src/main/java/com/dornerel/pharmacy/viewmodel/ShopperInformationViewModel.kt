/*
 * Drives a shopper-information form. Each text field is a FormEditTextModel whose validator
 * returns a pair of an error flag and a message. Radio groups, state pickers and checkboxes write
 * bindable properties whose setters notify the binding and mostly rerun validateForm, which folds
 * every result and the PharmacyFlowHelper flags into enableContinueButton. initializeFields fills
 * the form from the shared PharmacyDataHelper.customerData, and submit writes the edited values
 * back into that object before firing navigateToNextScreen. notifyMappedStateList must load the
 * states asset before state names can be turned into codes, and date-of-birth checks start an
 * asynchronous age-eligibility request.
 */
package com.dornerel.pharmacy.viewmodel

import android.app.Application
import android.view.View
import android.widget.RadioGroup
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dornerel.core.component.utils.absoluteSize
import com.dornerel.core.component.utils.asSpannableString
import com.dornerel.core.component.utils.isValidUSANumber
import com.dornerel.coreui.model.FormEditTextModel
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.CustomerData
import com.dornerel.pharmacy.model.Ethnicity
import com.dornerel.pharmacy.model.Patient
import com.dornerel.pharmacy.model.PrimaryProviderInfo
import com.dornerel.pharmacy.model.Provider
import com.dornerel.pharmacy.model.Race
import com.dornerel.pharmacy.model.State
import com.dornerel.pharmacy.model.VaccineAgeEligibilityResponse
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.util.AddressUtils
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureToggleProvider
import com.dornerel.pharmacy.util.FeaturesPharmacy
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.pharmacy.util.checkLast7DigitsRepeated
import com.dornerel.pharmacy.util.containsConsecutive1sAt2ndAnd3rdIndex
import com.dornerel.pharmacy.util.getStringDateTimeString
import com.dornerel.pharmacy.util.isConsecutiveNumbers
import com.dornerel.pharmacy.util.isEmailValid
import com.dornerel.pharmacy.util.ui.createEditTextRegexFilter
import com.dornerel.pharmacy.util.validateDate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("TooManyFunctions", "NestedBlockDepth")
class ShopperInformationViewModel(
    dispatcherProvider: DispatcherProvider,
    val context: Application,
    private val d365AppointmentsRepository: IAppointmentsRepository,
    private val featureToggleProvider: FeatureToggleProvider
) : BaseObservableViewModel(dispatcherProvider) {

    companion object {
        /**
         * A name needs a leading letter followed by letters, whitespace, hyphen, dot or
         * apostrophe; validators use String.matches, so the whole value must fit: "Mary-Ann
         * O'Neil" passes, "-Ann" and "Ann2" fail.
         */
        const val NAME_FIELD_REGEX = "^[a-zA-Z]+[a-zA-Z\\s\\-\\.']*"
        const val MIN_FIRSTNAME_LENGTH = 2
        const val MAX_FIRSTNAME_LENGTH = 20
        const val MIN_LASTNAME_LENGTH = 2
        const val MAX_LASTNAME_LENGTH = 35
        const val MIN_PROVIDER_NAME_LENGTH = 2
        const val MIN_CITY_NAME_LENGTH = 2
        /**
         * Matches an empty string too, which is why checkAddress tests for blank input before
         * applying it.
         */
        const val ADDRESS_FIELD_REGEX = "[a-zA-Z0-9\\#\\-\\.\\,\\s]*"
        const val MIN_ADDRESS_LENGTH = 2
        const val PHONE_FIELD_REGEX = "[0-9\\s\\-\\(\\)]+"
        /**
         * Accepts a three-digit area code, with or without parentheses, then three and four
         * digits, each gap allowing at most one space, hyphen or dot: "(555) 234-5678" and
         * "555.234.5678" match, while "555  234 5678" with two spaces does not.
         */
        const val PHONE_FORMAT_VALIDATION_REGEX = "^((\\([0-9]{3}\\))|([0-9]{3}))[\\s\\-\\.]?[0-9]{3}[\\s\\-\\.]?[0-9]{4}"

        /**
         * Placeholder at the head of the provider state list; checkSpinnerProviderState treats it
         * like an empty choice.
         */
        const val SELECT_A_STATE = "Select a State"
        /**
         * Placeholder and initial value for the shopper state; while it is selected stateError
         * stays true and Continue stays disabled.
         */
        const val SELECT_ONE = "State *"
    }

    val pattern: Pattern? = null

    val navigateToNextScreen by lazy { SingleLiveEvent<Any>() }

    /**
     * Posted with null when the shopper answers yes to having a primary care provider.
     */
    val scrollToPrimaryCareName by lazy { SingleLiveEvent<Any?>() }

    val toggleProgress by lazy { SingleLiveEvent<Boolean>() }

    fun toggleProgress(show: Boolean) {
        toggleProgress.postValue(show)
    }

    /**
     * Ids outside the two buttons leave gender unchanged; each assignment goes through the gender
     * setter, which revalidates the form.
     */
    fun onGenderChanged(radioGroup: RadioGroup?, id: Int) {
        when (id) {
            R.id.maleRadioButton -> gender = context.getString(R.string.shopper_info_gender_male)
            R.id.femaleRadioButton -> gender = context.getString(R.string.shopper_info_gender_female)
        }
    }

    /**
     * Maps each race radio button id to a Race value; unknown ids keep the current selection, and
     * every assignment revalidates through the race setter.
     */
    fun onRaceChanged(radioGroup: RadioGroup?, id: Int) {
        when (id) {
            R.id.asian_radio_bt -> race = Race.ASIAN
            R.id.black_radio_bt -> race = Race.BLACK_OR_AFRICAN_AMERICAN
            R.id.americanindian_radio_bt -> race = Race.AMERICAN_INDIAN
            R.id.cacusian_radio_bt -> race = Race.CAUCASIAN
            R.id.pacificislander_radio_bt -> race = Race.PACIFIC_ISLANDER
            R.id.twoormore_races_radio_bt -> race = Race.TWO_OR_MORE
            R.id.other_radio_bt -> race = Race.OTHER
        }
    }

    fun onEthnicityChanged(radioGroup: RadioGroup?, id: Int) {
        when (id) {
            R.id.ethnicity_hispanic_bt -> ethnicity = Ethnicity.LATINO
            R.id.ethnicity_nonhispanic_radio_bt -> ethnicity = Ethnicity.NON_LATINO
            R.id.ethnicity_unknown_radio_bt -> ethnicity = Ethnicity.DECLINE
        }
    }

    /**
     * Race and ethnicity questions show for COVID vaccines, or when the toggle is on and the
     * stored profile already has one of them.
     */
    fun shopperInfoRaceAndEthnicityEnabled() = isCovidVaccine() || hasRaceAndEthnicityAlready()
    /**
     * Case-insensitive substring test on the selected vaccine's drug name; a null anywhere along
     * the chain yields false.
     */
    fun isCovidVaccine() = PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.contains("covid", true) == true

    private fun hasRaceAndEthnicityAlready(): Boolean {
        val toggleEnabled = featureToggleProvider.isToggleEnabled(FeaturesPharmacy.SHOPPER_INFO_RACE_AND_ETHNICITY)
        val patient = PharmacyDataHelper.customerData?.customerProfile
        val hasRace = patient?.race?.name?.isNotEmpty() == true
        val hasEthnicity = patient?.ethnicity?.name?.isNotEmpty() == true
        // Equivalent to toggleEnabled && (hasRace || hasEthnicity), by De Morgan's law.
        return !(!toggleEnabled || !(hasRace || hasEthnicity))
    }

    fun onPhoneTypeChanged(radioGroup: RadioGroup?, id: Int) {
        when (id) {
            R.id.homeRadioButton -> phoneType = context.getString(R.string.shopper_info_phone_type_home)
            R.id.workRadioButton -> phoneType = context.getString(R.string.shopper_info_phone_type_work)
            R.id.mobileRadioButton -> phoneType = context.getString(R.string.shopper_info_phone_type_mobile)
        }
    }

    fun onPreferredArmChanged(radioGroup: RadioGroup?, id: Int) {
        when (id) {
            R.id.leftRadioButton -> preferredArm = context.getString(R.string.shopper_info_left_arm)
            R.id.rightRadioButton -> preferredArm = context.getString(R.string.shopper_info_right_arm)
        }
    }

    /**
     * Choosing yes also asks the screen to scroll to the provider name; validateForm then requires
     * that name and a blank or valid provider phone.
     */
    fun onPrimaryCareProviderChanged(radioGroup: RadioGroup?, id: Int) {
        when (id) {
            R.id.yesRadioButton -> {
                primaryCareProvider = context.getString(R.string.shopper_info_primary_care_yes)
                scrollToPrimaryCareName.postValue(null)
            }

            R.id.noRadioButton -> primaryCareProvider = context.getString(R.string.shopper_info_primary_care_no)
        }
    }

    /**
     * Set to true by initializeFields when a stored zip code is loaded, so observers can react to
     * a prefilled value.
     */
    private val _updateZipCodeState = MutableLiveData(false)
    val updateZipCodeState: LiveData<Boolean> = _updateZipCodeState

    private val _updatePCPZipCodeState = MutableLiveData(false)
    val updatePCPZipCodeState: LiveData<Boolean> = _updatePCPZipCodeState

    /**
     * Input filters built from the same patterns the validators apply, limiting what can be typed
     * into the bound fields.
     */
    val validNameFilter = createEditTextRegexFilter(NAME_FIELD_REGEX)

    val validAddressFilter = createEditTextRegexFilter(ADDRESS_FIELD_REGEX)

    val validPhoneFilter = createEditTextRegexFilter(PHONE_FIELD_REGEX)

    lateinit var firstName: FormEditTextModel


    lateinit var middleName: FormEditTextModel

    lateinit var weight: FormEditTextModel


    @get:Bindable
    var textEmailConsent = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.textEmailConsent)
        }

    lateinit var lastName: FormEditTextModel

    lateinit var dateOfBirth: FormEditTextModel


    lateinit var address: FormEditTextModel

    lateinit var secondAddress: FormEditTextModel


    lateinit var city: FormEditTextModel

    lateinit var zipCode: FormEditTextModel


    lateinit var email: FormEditTextModel

    lateinit var confirmEmail: FormEditTextModel


    lateinit var phone: FormEditTextModel

    lateinit var primaryCareProviderName: FormEditTextModel

    lateinit var primaryCareAddress: FormEditTextModel

    lateinit var primaryCareSecondaryAddress: FormEditTextModel

    lateinit var primaryCareCity: FormEditTextModel


    lateinit var primaryCareZipCode: FormEditTextModel

    lateinit var primaryCarePhone: FormEditTextModel

    /**
     * Posted only by validateForm; it is the single output of whole-form validation.
     */
    val enableContinueButton = MutableLiveData(false)

    var emailConsentChecked: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailConsentChecked)
        }

    var gender = ""
        set(value) {
            field = value
            validateForm()
            notifyPropertyChanged(BR.gender)
        }
        @Bindable get

    var race: Race? = null
        @Bindable get
        set(value) {
            field = value
            validateForm()
            notifyPropertyChanged(BR.race)
        }

    var ethnicity: Ethnicity? = null
        @Bindable get
        set(value) {
            field = value
            validateForm()
            notifyPropertyChanged(BR.ethnicity)
        }

    /**
     * The getter ignores the backing field and reads the race string array from resources on every
     * access, so assigning this property only sends a change notification.
     */
    var listOfRace = emptyArray<String>()
        @Bindable get() = context.resources.getStringArray(R.array.race_arrays)
        set(value) {
            field = value
            notifyPropertyChanged(BR.listOfRace)
        }

    lateinit var otherRace: FormEditTextModel

    var listOfEthnicity = emptyArray<String>()
        @Bindable get() = context.resources.getStringArray(R.array.ethnicity_arrays)
        set(value) {
            field = value
            notifyPropertyChanged(BR.listOfEthnicity)
        }

    var phoneType = ""
        set(value) {
            field = value
            validateForm()
            notifyPropertyChanged(BR.phoneType)
        }
        @Bindable get

    var preferredArm = ""
        set(value) {
            field = value
            validateForm()
            notifyPropertyChanged(BR.preferredArm)
        }
        @Bindable get

    var primaryCareProvider = ""
        @Bindable get() = field
        set(value) {
            field = value
            validateForm()
            notifyPropertyChanged(BR.primaryCareProvider)
        }

    /**
     * Assigning a state goes through checkSpinnerState, which updates stateError, then the shared
     * picker save flag, then the form.
     */
    var state: String = SELECT_ONE
        @Bindable get
        set(value) {
            field = value
            checkSpinnerState()
            notifyPropertyChanged(BR.state)
        }

    /**
     * Shared by the shopper and provider state pickers; whichever picker last called
     * setStateSaveEnabled decides its value.
     */
    var saveStateButton: MutableLiveData<Boolean> = MutableLiveData(false)

    var providerState: String = SELECT_A_STATE
        @Bindable get
        set(value) {
            field = value
            checkSpinnerProviderState()
            notifyPropertyChanged(BR.providerState)
        }

    /**
     * Filled by loadStates; stateList is also the lookup table getStateByName uses to turn names
     * into codes for both pickers.
     */
    private var stateList = emptyList<State>()
    private var providerStateList = emptyList<State>()

    private val _stateListLiveData = MutableLiveData<List<State>>()
    var stateListLiveData: LiveData<List<State>> = _stateListLiveData

    /**
     * Starts true so the form is invalid until a real state is chosen; providerStateError starts
     * false and is not read by validateForm.
     */
    var stateError: Boolean = true
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.stateError)
        }

    var providerStateError: Boolean = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.providerStateError)
        }


    val openStatePicker = SingleLiveEvent<Unit>()

    val openProividerStatePicker = SingleLiveEvent<Unit>()

    var mobileUpdatesCheckbox = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobileUpdatesCheckbox)
        }

    val dateOfBirthEnabled by lazy { MutableLiveData<Boolean>() }

    /**
     * Each field model gets a lambda returning itself, because the property is still unassigned
     * while its constructor runs, plus a validator whose pair holds true for an error and the
     * message to show.
     */
    init {
        //First Name Validation
        firstName = FormEditTextModel({ firstName }) { checkFirstName(it) }

        //Middle Name Validation
        middleName = FormEditTextModel({ middleName }, true) { checkMiddleName(it) }

        //Weight validation
        weight = FormEditTextModel({ weight }, true) { checkWeight(it) }

        //Last Name Validation
        lastName = FormEditTextModel({ lastName }) { checkLastName(it) }

        //Date of Birth Validation, skipped in the unified flow outside the COVID test flow
        dateOfBirth = FormEditTextModel({ dateOfBirth }) {
            // In this case the field validator never reports an error; validateForm still applies
            // validateDate to the label.
            if (PharmacyFlowHelper.isUnifiedFlow == true && !PharmacyFlowHelper.isFromCovidTestFlow) Pair(false, "")
            else checkValidBirthDate(it)
        }

        //Address Line 1 Validation
        address = FormEditTextModel({ address }) { checkAddress(it) }

        //Address Line 2 Validation
        secondAddress = FormEditTextModel({ secondAddress }) { checkAddress(it, true) }

        //City Validation
        city = FormEditTextModel({ city }) { checkCity(it) }

        //Zip Code Validation
        zipCode = FormEditTextModel({ zipCode }) { checkZipCode(it) }

        //Email Validation
        email = FormEditTextModel({ email }) { checkEmail(it) }

        //Confirm Email Validation
        confirmEmail = FormEditTextModel({ confirmEmail }) { checkConfirmEmail(it.lowercase(), email.label.lowercase()) }

        //Phone Number Validation
        phone = FormEditTextModel({ phone }) { checkPhone(it) }

        //Primary Care Provider Name Validation
        primaryCareProviderName = FormEditTextModel({ primaryCareProviderName }) { checkProviderName(it) }

        //Primary Care Provider Address Validation
        primaryCareAddress = FormEditTextModel({ primaryCareAddress }) { checkProviderAddress() }

        //Primary Care Provider Secondary Address Validation
        primaryCareSecondaryAddress = FormEditTextModel({ primaryCareSecondaryAddress }) { checkProviderAddress() }

        //Primary Care Provider City Validation
        primaryCareCity = FormEditTextModel({ primaryCareCity }) { checkProviderCity() }

        //Primary Care Provider Zipcode Validation
        primaryCareZipCode = FormEditTextModel({ primaryCareZipCode }) { checkProviderCareZipCode() }

        //Primary Care Provider Phone Number Validation
        primaryCarePhone = FormEditTextModel({ primaryCarePhone }) { checkPrimaryPhone(it) }

        otherRace = FormEditTextModel({ otherRace }) { checkOtherRace() }
    }

    /**
     * submit calls this after updateSharedObject, which has already stored the same date-of-birth
     * label in the profile.
     */
    fun navigateToNextScreen() {
        //Outside the unified flow, store the entered date of birth in the profile
        if (PharmacyFlowHelper.isUnifiedFlow == false) PharmacyDataHelper.customerData?.customerProfile?.dateOfBirth =
            dateOfBirth.label
        navigateToNextScreen.call()
    }

    //Trigger to show the state dropdown
    fun openStatePicker() {
        openStatePicker.postValue(Unit)
    }

    //Trigger to show the provider state dropdown
    fun openProviderStatePicker() {
        openProividerStatePicker.postValue(Unit)
    }

    //Enable or Disable the save button in state dropdown popup
    fun setStateSaveEnabled(enable: Boolean) {
        saveStateButton.postValue(enable)
    }

    /**
     * Primes the shared save flag when the shopper picker opens: enabled only for a non-empty
     * value other than "State *".
     */
    fun initSaveEnabled() {
        setStateSaveEnabled(state.isNotEmpty() && state != SELECT_ONE)
    }

    /**
     * Same for the provider picker, where "Select a State" counts as no choice.
     */
    fun initProviderSaveEnabled() {
        setStateSaveEnabled(providerState.isNotEmpty() && providerState != SELECT_A_STATE)
    }

    /**
     * Names in stateList order, so after loadStates the first entry is the "State *" placeholder.
     */
    @get:Bindable
    val mappedStateList
        get(): Array<String> {
            return stateList.map {
                it.name
            }.toTypedArray()
        }

    @get:Bindable
    val providerMappedStateList: Array<String>
        get() {
            return providerStateList.map {
                it.name
            }.toTypedArray()
        }

    /**
     * Must run before state names can be resolved: it reloads stateList and the provider list,
     * posts the placeholder-free list, then notifies mappedStateList.
     */
    fun notifyMappedStateList() {
        stateList = loadStates()
        updateStatesLiveData(loadUnifiedStates())
        notifyPropertyChanged(BR.mappedStateList)
    }

    private fun updateStatesLiveData(states: List<State>) {
        _stateListLiveData.postValue(states)
    }

    /**
     * Copies the current value of stateListLiveData, marking the entry whose name equals
     * selectedState; because updateStatesLiveData uses postValue, this returns an empty list until
     * the posted list has been delivered.
     */
    fun getUnifiedStatesForAdapter(selectedState: String): List<State> {
        val originalList = stateListLiveData.value ?: emptyList()
        return originalList.map {
            State(
                code = it.code,
                name = it.name,
                selected = it.name == selectedState // Mark selected state
            )
        }
    }

    /**
     * Stores the checkbox value and revalidates, since consent is required for Continue.
     */
    fun onEmailConsentCheckedChanged(v: View, isChecked: Boolean) {
        emailConsentChecked = isChecked
        validateForm()
    }

    @get:Bindable
    val mobileUpdatesCheckboxText: CharSequence
        get() {
            return context.getString(R.string.shopper_info_mobile_updates_description).asSpannableString()
                .absoluteSize(14)
        }

    /**
     * For example, picking "State *" again sets stateError, disables the picker save button and
     * disables Continue.
     */
    private fun checkSpinnerState() {
        stateError = state.isEmpty() || state == SELECT_ONE
        setStateSaveEnabled(!stateError)
        validateForm()
    }

    /**
     * The provider state drives the same shared save flag as the shopper state.
     */
    private fun checkSpinnerProviderState() {
        providerStateError = providerState.isEmpty() || providerState == SELECT_A_STATE
        setStateSaveEnabled(!providerStateError)
        validateForm()
    }

    /**
     * Reruns on every change to the bound radio, state and checkbox values and after each
     * eligibility answer, posting the combined result each time.
     */
    internal fun validateForm() {
        //An empty weight field or one without an error counts as valid
        val isWeightValid = weight.label.isEmpty() || !weight.showError

        val isShopperInfoValid = firstName.isValid() &&
                lastName.isValid() &&
                dateOfBirth.isValid() &&
                address.isValid() &&
                secondAddress.isValid() &&
                city.isValid() &&
                !stateError &&
                zipCode.isValid() &&
                email.isValid() &&
                confirmEmail.isValid() &&
                gender.isNotEmpty() &&
                race != null &&
                ethnicity != null &&
                phone.isValid() &&
                phoneType.isNotEmpty() &&
                covidCueTestArmLogic() &&
                primaryCareProvider.isNotEmpty() && isWeightValid &&
                emailConsentChecked

        // For a yes answer the provider name must be valid and the provider phone must not report
        // an error; checkPrimaryPhone treats blank as no error, so that phone stays optional.
        val isValidProfileForm = if (primaryCareProvider == context.getString(R.string.shopper_info_primary_care_yes)) {
            isShopperInfoValid && primaryCareProviderName.isValid() && !checkPrimaryPhone(primaryCarePhone.label).first
        } else {
            isShopperInfoValid
        }
        // The date must pass validateDate even when its field validator was skipped in the unified
        // flow.
        enableContinueButton.postValue(isValidProfileForm && validateDate(dateOfBirth.label))
    }

    /**
     * The preferred arm is required only outside the COVID test flow.
     */
    private fun covidCueTestArmLogic() = (PharmacyFlowHelper.isFromCovidTestFlow || preferredArm.isNotEmpty())

    /**
     * The first failing rule wins: empty, then the pattern, then a trimmed length below 2, so "A"
     * fails on length and "A1" on the pattern, both with the same message.
     */
    private fun checkFirstName(firsName: String): Pair<Boolean, String> {
        return when {
            firsName.isEmpty() -> Pair(true, context.getString(R.string.shopper_info_first_name_blank_error_01))
            !firsName.matches(Regex(NAME_FIELD_REGEX)) -> Pair(
                true,
                context.getString(R.string.shopper_info_first_name_main_error)
            )

            firsName.trim().length < MIN_FIRSTNAME_LENGTH -> Pair(
                true,
                context.getString(R.string.shopper_info_first_name_main_error)
            )

            else -> Pair(false, "")
        }
    }


    /**
     * An empty middle name is accepted; otherwise it must match the name pattern, with no minimum
     * length.
     */
    private fun checkMiddleName(middleName: String): Pair<Boolean, String> {
        return when {
            middleName.isEmpty() -> Pair(false, "")
            !middleName.matches(Regex(NAME_FIELD_REGEX)) -> Pair(
                true,
                context.getString(R.string.shopper_info_middle_name_main_error)
            )

            else -> Pair(false, "")
        }
    }

    /**
     * Same order as checkFirstName with last-name messages; its minimum is also 2.
     */
    private fun checkLastName(lastName: String): Pair<Boolean, String> {
        return when {
            lastName.isEmpty() -> Pair(true, context.getString(R.string.shopper_info_last_name_blank_error_01))
            !lastName.matches(Regex(NAME_FIELD_REGEX)) -> Pair(
                true,
                context.getString(R.string.shopper_info_last_name_main_error)
            )

            lastName.trim().length < MIN_LASTNAME_LENGTH -> Pair(
                true,
                context.getString(R.string.shopper_info_last_name_main_error)
            )

            else -> Pair(false, "")
        }
    }

    /**
     * Only a 10-character value such as "04/15/1990" that passes validateDate starts the
     * eligibility request; every branch first returns the generic error, so the final field state
     * comes from the coroutine.
     */
    private fun checkValidBirthDate(dateOfBirth: String): Pair<Boolean, String> {
        return when {
            dateOfBirth.isNotEmpty() && dateOfBirth.length == 10 -> {
                if (validateDate(dateOfBirth)) {
                    // The eligibility request runs on the io dispatcher without holding the calling
                    // (main) thread. Until it answers, the field keeps the generic error and so
                    // does not count as valid; the answer for the date still in the field then sets
                    // its error and reruns validateForm.
                    viewModelScope.launch {
                        val error = withContext(dispatcherProvider.io) { checkEligibility(dateOfBirth) }
                        // Drops answers for a date the shopper has since changed, so a slow reply
                        // cannot overwrite the error state of a newer value.
                        if (this@ShopperInformationViewModel.dateOfBirth.label == dateOfBirth) {
                            this@ShopperInformationViewModel.dateOfBirth.showError = error.isNotBlank()
                            this@ShopperInformationViewModel.dateOfBirth.errorMessage = error
                            validateForm()
                        }
                    }
                    Pair(true, context.getString(R.string.pharmacy_dob_error_text))
                } else Pair(true, context.getString(R.string.pharmacy_dob_error_text))
            }

            else -> Pair(true, context.getString(R.string.pharmacy_dob_error_text))
        }
    }

    /**
     * Returns an empty string when the shopper is eligible, otherwise the text to show under the
     * date field; a null response gives the generic date error.
     */
    private suspend fun checkEligibility(dateOfBirth: String): String {
        val customerData = PharmacyDataHelper.customerData

        // Without a correlation id no request is sent and the generic date error is returned.
        val correlationId = d365AppointmentsRepository.correlationId ?: return context.getString(R.string.pharmacy_dob_error_text)

        // The appointment date sent is the scheduler's selected vaccine date, or today when none
        // is set, formatted as MM/dd/yyyy.
        val response = d365AppointmentsRepository.fetchVaccineAgeEligibility(
            dateOfBirth,
            customerData?.schedulerState?.location?.state,
            getStringDateTimeString("MM/dd/yyyy", customerData?.schedulerState?.selectedDate?.vaccineDate ?: Date()) ?: "",
            false,
            customerData?.selectedVaccines,
            correlationId
        )

        if (response != null) {
            return mapEligibilityMessages(response)
        }

        return context.getString(R.string.pharmacy_dob_error_text)
    }

    /**
     * Joins the descriptions of every ineligible service, each followed by a newline, after the
     * generic error: ineligible services "A" and "B" give the error text plus "A\nB\n", while all
     * eligible gives "", which clears the field error.
     */
    private fun mapEligibilityMessages(vaccineAgeEligibilityResponse: VaccineAgeEligibilityResponse): String {
        var description = ""
        vaccineAgeEligibilityResponse.services.filter { !it.eligible }.forEach {
            description += "${it.description}\n"
        }
        if (description.isNotEmpty()) description = context.getString(R.string.pharmacy_dob_error_text) + description
        return description
    }

    private fun checkProviderAddress(): Pair<Boolean, String> {
        return Pair(false, "")
    }

    private fun checkAddress(address: String, optional: Boolean = false): Pair<Boolean, String> {
        return when {
            address.isBlank() -> {
                if (optional) Pair(false, "")
                else Pair(true, context.getString(R.string.shopper_info_address_blank_error_message))
            }

            !address.matches(Regex(ADDRESS_FIELD_REGEX)) -> Pair(
                true,
                context.getString(R.string.shopper_info_address_main_error_message)
            )

            address.length < MIN_ADDRESS_LENGTH -> Pair(
                true,
                context.getString(R.string.shopper_info_address_main_error_message)
            )

            else -> Pair(false, "")
        }
    }

    private fun checkOtherRace(): Pair<Boolean, String> {
        return Pair(false, "")
    }

    /**
     * Blank input gets its own message before the isEmailValid format check.
     */
    private fun checkEmail(email: String): Pair<Boolean, String> {
        return when {
            email.isBlank() -> Pair(true, context.getString(R.string.email_blank_error))
            !email.isEmailValid() -> Pair(true, context.getString(R.string.email_main_error))
            else -> Pair(false, "")
        }
    }

    private fun checkConfirmEmail(confirmEmail: String, email: String): Pair<Boolean, String> {
        return if (PharmacyFlowHelper.isUnifiedFlow == true || PharmacyFlowHelper.isFromCovidTestFlow) {
            when {
                confirmEmail.isBlank() -> Pair(true, context.getString(R.string.email_reenter_email_error))
                !confirmEmail.isEmailValid() -> Pair(true, context.getString(R.string.email_main_error))
                confirmEmail != email -> Pair(true, context.getString(R.string.email_and_confirm_email_dont_match))
                else -> Pair(false, "")
            }
        } else {
            Pair(false, "")
        }
    }

    /**
     * Every rule shares one message; the digits from AddressUtils.getUnformattedPhoneNumber must
     * number exactly 10 and pass the isValidUSANumber checks at indices 0 and 3 and the
     * digit-pattern helpers, and then the raw text must fit PHONE_FORMAT_VALIDATION_REGEX.
     */
    private fun checkPhone(phone: String): Pair<Boolean, String> {

        val phoneDigits = AddressUtils.getUnformattedPhoneNumber(phone).trim()

        return when {
            phoneDigits.length != 10 -> {
                Pair(true, context.getString(R.string.phone_number_error_pharmacy))
            }

            !phoneDigits.isValidUSANumber(
                0
            ) || !phoneDigits.isValidUSANumber(
                3
            ) -> {
                Pair(true, context.getString(R.string.phone_number_error_pharmacy))
            }

            containsConsecutive1sAt2ndAnd3rdIndex(phoneDigits) -> {
                Pair(true, context.getString(R.string.phone_number_error_pharmacy))
            }

            isConsecutiveNumbers(phoneDigits) -> {
                Pair(true, context.getString(R.string.phone_number_error_pharmacy))
            }

            checkLast7DigitsRepeated(phoneDigits) -> {
                Pair(true, context.getString(R.string.phone_number_error_pharmacy))
            }

            // This rule runs on the typed text, not the digits, so "555 234 5678" passes here
            // while "55 5234 5678" is rejected.
            !phone.matches(Regex(PHONE_FORMAT_VALIDATION_REGEX)) -> {
                Pair(true, context.getString(R.string.phone_number_error_pharmacy))
            }

            else -> Pair(false, "")
        }
    }


    /**
     * A blank provider phone is accepted; any other value goes through the full shopper phone
     * rules.
     */
    private fun checkPrimaryPhone(primaryPhone: String): Pair<Boolean, String> {
        if (primaryPhone.isBlank()) return Pair(false, "")
        else return checkPhone(primaryPhone)
    }

    /**
     * Only the length is checked, so any five characters pass, while "1234" and "123456" fail.
     */
    private fun checkZipCode(zipcode: String): Pair<Boolean, String> {
        return when {
            zipcode.isEmpty() || zipcode.length != 5 -> Pair(
                true,
                context.getString(R.string.shopper_info_zipcode_error_message)
            )

            else -> Pair(false, "")
        }
    }

    private fun checkProviderCareZipCode(): Pair<Boolean, String> {
        return Pair(false, "")
    }



    /**
     * Accepts empty input or a whole number from 1 to 65; toIntOrNull gives null for "12.5" or
     * "abc", and null is outside the range, so those fail just like "70".
     */
    private fun checkWeight(weight: String): Pair<Boolean, String> {
        val number = weight.toIntOrNull()

        if (weight.isEmpty()) return Pair(false, "")

        return if (number !in 1..65) {
            Pair(true, context.getString(R.string.shopper_info_weight_error_message))
        } else {
            Pair(false, "")
        }
    }

    /**
     * Blank names fail first, then the name pattern, then a length under 2 counted without
     * trimming.
     */
    private fun checkProviderName(name: String): Pair<Boolean, String> {
        return when {
            name.isBlank() -> Pair(true, context.getString(R.string.shopper_info_provider_name_error_message))
            !name.matches(Regex(NAME_FIELD_REGEX)) -> Pair(
                true,
                context.getString(R.string.provider_name_validation_error_message_1)
            )

            name.length < MIN_PROVIDER_NAME_LENGTH -> Pair(
                true,
                context.getString(R.string.provider_name_validation_error_message_1)
            )

            else -> Pair(false, "")
        }
    }


    private fun checkProviderCity(): Pair<Boolean, String> {
        return Pair(false, "")
    }

    /**
     * Blank fails first, then the name pattern, so a value with digits such as "Route 66" fails,
     * then a minimum of 2 characters.
     */
    private fun checkCity(city: String): Pair<Boolean, String> {
        return when {
            city.isBlank() -> Pair(true, context.getString(R.string.city_name_blank_error))
            !city.matches(Regex(NAME_FIELD_REGEX)) -> Pair(
                true,
                context.getString(R.string.city_name_validation_main_error)
            )

            city.length < MIN_CITY_NAME_LENGTH -> Pair(true, context.getString(R.string.city_name_validation_main_error))
            else -> Pair(false, "")
        }
    }

    /**
     * Builds two lists from the states_list.json asset: the provider list gets "Select a State" in
     * front whenever providerState is not empty, as it is by default, and the returned shopper
     * list always starts with "State *", each placeholder used for both State values.
     */
    private fun loadStates(): List<State> {
        val jsonData =
            context.assets.open("states_list.json").bufferedReader().use { it.readText() }
        val listType = object :
            com.google.gson.reflect.TypeToken<List<State>>() {}.type
        val parsedStates = Gson().fromJson<List<State>>(jsonData, listType)
        val states = parsedStates.toMutableList()
        if (providerState.isNotEmpty()) {
            states.add(0, State(SELECT_A_STATE, SELECT_A_STATE))
        }
        providerStateList = states
        val state = parsedStates.toMutableList()
        state.add(0, State(SELECT_ONE, SELECT_ONE))
        return state
    }

    /**
     * Parses the same asset again and returns the states without any placeholder entry.
     */
    private fun loadUnifiedStates(): List<State> {
        //without default states
        val jsonData = context.assets.open("states_list.json").bufferedReader().use { it.readText() }
        val listType = object :
            com.google.gson.reflect.TypeToken<List<State>>() {}.type
        return Gson().fromJson<List<State>>(jsonData, listType)
    }

    /**
     * Searches stateList, so it returns null until notifyMappedStateList has loaded it; provider
     * state names are resolved here too.
     */
    private fun getStateByName(stateName: String): State? {
        return stateList.find { it.name == stateName }
    }

    /**
     * Converts "04/15/1990" to "19900415"; gives null when the field is invalid or the text does
     * not parse.
     */
    private fun getFormattedDateOfBirth(): String? {
        return if (dateOfBirth.isValid()) {
            val currentFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
            val desiredFormat = SimpleDateFormat("yyyyMMdd", Locale.US)

            currentFormat.parse(dateOfBirth.label)?.let { desiredFormat.format(it) }
        } else null
    }

    /**
     * Returns at once when inputAllowed is false, then calls triggerDebounce before saving; a
     * missing customer id is stored as 0.
     */
    @Suppress("NestedBlockDepth")
    fun submit() {
        if (inputAllowed.not()) return
        triggerDebounce()
        val customerId = PharmacyDataHelper.customerData?.customerId ?: 0
        updateSharedObject(customerId)
        navigateToNextScreen()
    }

    private fun getCustomerRequiredMap(): Map<String, String> {
        val locationId = PharmacyDataHelper.customerData?.schedulerState?.location?.locationID ?: "973"
        val dateOfBirth = getFormattedDateOfBirth()
        val stateCode = getStateByName(state)?.code.orEmpty()

        return mutableMapOf(
            "location_id" to locationId,
            "response_type" to "json",
            "first_name" to firstName.label,
            "last_name" to lastName.label,
            "birth_date" to dateOfBirth.orEmpty(),
            "address1" to address.label,
            "city" to city.label,
            "state" to stateCode,
            "zip" to zipCode.label,
            "email" to email.label
        )
    }

    /**
     * Assigning state, preferredArm, gender, race, ethnicity, phoneType and primaryCareProvider
     * goes through their setters, so validation reruns repeatedly while the fields are still being
     * filled.
     */
    fun initializeFields() {
        //load data
        PharmacyDataHelper.customerData?.let { customerData ->
            customerData.customerProfile?.let { customerProfile ->
                firstName.label = customerProfile.firstName ?: ""
                middleName.label = customerProfile.middleName ?: ""
                middleName.showError = false
                weight.label = customerProfile.weight ?: ""
                lastName.label = customerProfile.lastName ?: ""
                dateOfBirth.label = customerProfile.dateOfBirth ?: ""
                address.label = customerProfile.addressLine1 ?: ""
                secondAddress.label = customerProfile.addressLine2 ?: ""
                city.label = customerProfile.city ?: ""
                customerProfile.state?.let { state = it }
                zipCode.label = customerProfile.zip ?: ""
                email.label = customerProfile.emailAddress ?: ""
                confirmEmail.label = customerProfile.confirmEmailAddress ?: ""
                preferredArm = customerProfile.preferredArm ?: ""
                gender = customerProfile.gender ?: ""
                customerProfile.race?.let { race = it }
                customerProfile.ethnicity?.let { ethnicity = it }
                // Replaces a null weight in the stored profile with an empty string.
                customerProfile.weight = customerProfile.weight ?: ""
                phone.label = customerProfile.phoneNumber ?: ""
                phoneType = customerProfile.phoneType ?: ""
                mobileUpdatesCheckbox = customerProfile.smsOptIn ?: false
            }
            // Gives an empty answer when there is no stored profile, which keeps validateForm
            // failing until the shopper picks yes or no.
            primaryCareProvider = PharmacyDataHelper.customerData?.customerProfile?.providerRadio ?: ""

            customerData.primaryProvideProfile?.let { primaryProviderProfile ->
                primaryCareProviderName.label = primaryProviderProfile.name ?: ""
                primaryCareAddress.label = primaryProviderProfile.address ?: ""
                primaryCareCity.label = primaryProviderProfile.city ?: ""
                primaryProviderProfile.state?.name?.let { providerState = it }
                primaryCareZipCode.label = primaryProviderProfile.zip ?: ""
                // The provider phone is loaded in its unformatted form.
                primaryCarePhone.label = AddressUtils.getUnformattedPhoneNumber(primaryProviderProfile.phoneNumber ?: "")
            }

            // Assigned through value rather than postValue, which LiveData allows only on the main
            // thread, so initializeFields must be called there.
            if (primaryCareZipCode.label.isNotEmpty()) _updatePCPZipCodeState.value = true
            if (zipCode.label.isNotEmpty()) _updateZipCodeState.value = true
        }
        //In the unified flow reset showError to false and, outside the COVID test flow, disable the date of birth
        viewModelScope.launch {
            // Runs after the labels above are loaded, clearing any errors those assignments
            // raised.
            if (PharmacyFlowHelper.isUnifiedFlow == true) {
                firstName.showError = false
                lastName.showError = false
                email.showError = false
                confirmEmail.showError = false
                phone.showError = false
                address.showError = false
                city.showError = false
                dateOfBirth.showError = false
                if (!PharmacyFlowHelper.isFromCovidTestFlow) dateOfBirthEnabled.postValue(false)
            }
        }
    }

    fun hasInsuranceScreen() = featureToggleProvider.isToggleEnabled(FeaturesPharmacy.INSURANCE_SCREEN)

    /**
     * Rebuilds the profile from the form rather than editing it, keeping only the government id
     * and driver license fields from the old profile; provider data is set for a yes answer and
     * cleared to null otherwise.
     */
    fun updateSharedObject(customerId: Int) {
        val isPrimaryCareProvider = primaryCareProvider == context.getString(R.string.shopper_info_primary_care_yes)
        // SMS opt-in is stored only for a mobile phone type and is null for home or work.
        val isMobileRadio = phoneType == context.getString(R.string.shopper_info_phone_type_mobile)
        // With no shared data yet, a new CustomerData is created and stored at the end.
        val customerData = PharmacyDataHelper.customerData ?: CustomerData()
        val oldProfile = customerData.customerProfile?.copy()

        customerData.customerId = customerId
        customerData.customerProfile = Patient(
            firstName = firstName.label,
            lastName = lastName.label,
            middleName = middleName.label,
            addressLine1 = address.label,
            addressLine2 = secondAddress.label,
            city = city.label,
            dateOfBirth = dateOfBirth.label,
            gender = gender.takeIf { it.isNotBlank() },
            race = race,
            ethnicity = ethnicity,
            governmentId = oldProfile?.governmentId,
            driverLicenseNumber = oldProfile?.driverLicenseNumber,
            driverLicenseState = oldProfile?.driverLicenseState,
            phoneNumber = phone.label,
            phoneType = phoneType,
            state = state,
            weight = weight.label,
            preferredArm = preferredArm,
            zip = zipCode.label,
            emailAddress = email.label,
            confirmEmailAddress = confirmEmail.label,
            smsOptIn = if (isMobileRadio) mobileUpdatesCheckbox else null,
            providerRadio = primaryCareProvider,
            primaryProviderExists = isPrimaryCareProvider
        )

        // The provider state is resolved through stateList and is null when the name is not found.
        customerData.primaryProvideProfile = if (isPrimaryCareProvider) {
            PrimaryProviderInfo(
                name = primaryCareProviderName.label,
                address = primaryCareAddress.label,
                secondaryAddress = primaryCareSecondaryAddress.label,
                city = primaryCareCity.label,
                state = getStateByName(providerState),
                zip = primaryCareZipCode.label,
                phoneNumber = AddressUtils.getUnformattedPhoneNumber(primaryCarePhone.label)
            )
        } else null

        // Here the provider address is one formatted string, while the phone numbers in both
        // provider objects are stored unformatted.
        customerData.providerProfile = if (isPrimaryCareProvider) {
            Provider(
                primaryCareProviderAddress = formatProviderAddress(),
                primaryCareProviderPhone = AddressUtils.getUnformattedPhoneNumber(primaryCarePhone.label),
                primaryCareProviderName = primaryCareProviderName.label
            )
        } else null

        PharmacyDataHelper.customerData = customerData
    }

    /**
     * Builds "address, city, code, zip", adding the secondary address after the first line in the
     * unified flow: "1 Main St", "Suite 2", "Springfield", a state whose code is IL and "62701"
     * give "1 Main St, Suite 2, Springfield, IL, 62701".
     */
    private fun formatProviderAddress(): String {
        return StringBuilder().apply {

            append(primaryCareAddress.label)

            if (PharmacyFlowHelper.isUnifiedFlow == true) {
                append(", ${primaryCareSecondaryAddress.label}, ")
            } else {
                append(", ")
            }

            append("${primaryCareCity.label}, ")
            val stateName = getStateByName(providerState)?.code
            append("$stateName, ")

            append(primaryCareZipCode.label)
        }.toString()
    }
}
