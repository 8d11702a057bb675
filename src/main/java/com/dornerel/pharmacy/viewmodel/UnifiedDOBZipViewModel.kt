/*
 * Holds the date-of-birth and ZIP entry state for one form step, checks each field as its text
 * changes, and derives whether the continue button is enabled. A change to dobTextValue or
 * zipTextValue reaches the mediator sources, which run that field's validator and then recompute
 * enablement from the two validity flags. Each validator skips its field's first emission and
 * checks only from the second on. nextPage stores the entered values and the computed age in the
 * shared customer data before firing the navigation event, and getBannerShown maps the injected
 * banner to an artwork drawable.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.di.PharmacyKoinComponent
import com.dornerel.pharmacy.model.Patient
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.pharmacy.util.getAge
import com.dornerel.pharmacy.util.validateDate

class UnifiedDOBZipViewModel(dispatcherProvider: DispatcherProvider) :
    BaseVaccineViewModel(dispatcherProvider), PharmacyKoinComponent {

    /**
     * Both flags start false, so the button stays disabled until each field has passed a real
     * check.
     */
    private var isDOBValid: Boolean = false
    private var isZIPValid: Boolean = false
    var isScheduleConfirmed = false

    // first: DOB validation allowed, second: ZIP validation allowed; each skips the field's first emission
    private var allowValidation = Pair(false, false)
    val dobError: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val dobTextValue: MutableLiveData<String> by lazy { MutableLiveData("") }
    val dobErrorText: MutableLiveData<Int> by lazy { MutableLiveData(R.string.pharmacy_dob_error_text) }
    val dobAccessibilityErrorText: MutableLiveData<Int> by lazy { MutableLiveData(R.string.pharmacy_dob_error_text_cd) }
    val areDOBErrorMessagesDifferent: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    val zipError: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val zipHintText: MutableLiveData<Int> by lazy { MutableLiveData(R.string.unified_shopper_info_zipcode) }
    val zipTextValue: MutableLiveData<String> by lazy { MutableLiveData("") }
    val zipErrorText: MutableLiveData<Int> by lazy { MutableLiveData(R.string.shopper_info_zipcode_error_message) }

    val minAge: MutableLiveData<Int> by lazy { MutableLiveData(PharmacyFlowHelper.minAge) }
    /**
     * Read once at construction, unlike the minAge LiveData, and used for every age comparison
     * below.
     */
    private val minAgeYears: Int = PharmacyFlowHelper.minAge

    val dismissHaveAppointmentBanner: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val showHaveAppointmentModal: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }

    /**
     * Lazy, so the sources attach on first access; as with any MediatorLiveData, they only run
     * while the mediator has an active observer.
     */
    val enableContinueButton: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            this.addSource(dobTextValue) { validateDate(); checkButtonEnablement() }
            this.addSource(zipTextValue) { validateZip(); checkButtonEnablement() }
        }
    }

    fun checkButtonEnablement() {
        // Both empty disables the button outright; otherwise both flags must be true, e.g. a valid
        // DOB with ZIP "941" still gives false.
        if (dobTextValue.value.isNullOrEmpty() && zipTextValue.value.isNullOrEmpty()) {
            enableContinueButton.postValue(false)
        } else {
            if (isZIPValid && isDOBValid) enableContinueButton.postValue(true) else enableContinueButton.postValue(
                false
            )
        }
    }

    /**
     * The first call only arms validation and leaves isDOBValid and the error state untouched.
     */
    fun validateDate() {
        if (isDateValidationAllowed()) {
            isDOBValid = determineIsDOBValid()
            determineAndDisplayErrorMessageIfDateInvalid(isDOBValid)
        } else {
            setIsDateValidationAllowedToTrue()
        }
    }

    private fun determineAndDisplayErrorMessageIfDateInvalid(isDateValid: Boolean) {
        if (!isDateValid) {
            determineWhichErrorMsgToShow()
            dobError.postValue(true)
        } else {
            dobError.postValue(false)
        }
    }

    private fun isDateValidationAllowed(): Boolean {
        return allowValidation.first
    }

    private fun setIsDateValidationAllowedToTrue() {
        allowValidation = Pair(true, allowValidation.second)
    }

    /**
     * Checks in order: exactly 10 characters, then the date parser, then the age threshold; a
     * failed earlier check skips the later ones.
     */
    private fun determineIsDOBValid(): Boolean {
        return if (isAgeTextLengthValid() && isDateValid()) determineIsDOBValidBasedOnAge() else false
    }

    private fun isAgeTextLengthValid(): Boolean {
        return dobTextValue.value?.length == 10
    }

    private fun isDateValid(): Boolean {
        return validateDate(dobTextValue.value ?: "")
    }

    private fun determineIsDOBValidBasedOnAge(): Boolean {
        return age() >= minAgeYears
    }

    private fun age(): Int {
        return getAge(dobTextValue.value ?: "")
    }

    private fun isAgeOrOlder(): Boolean {
        return age() >= minAgeYears
    }

    /**
     * Runs only after the DOB was judged invalid. If the age still meets the minimum, the failure
     * came from length or parsing, so the generic date message is shown; otherwise the minimum-age
     * message and its separate accessibility text are posted and flagged as different.
     */
    private fun determineWhichErrorMsgToShow() {
        if (isAgeOrOlder()) {
            dobErrorText.postValue(R.string.pharmacy_date_error_text)
            areDOBErrorMessagesDifferent.postValue(false)
        } else {
            dobErrorText.postValue(R.string.unified_dob_min_age_or_older)
            dobAccessibilityErrorText.postValue(R.string.unified_dob_min_age_or_older_cd)
            areDOBErrorMessagesDifferent.postValue(true)
        }
    }

    /**
     * Same skip-first-emission rule as validateDate, tracked in the second slot of
     * allowValidation.
     */
    fun validateZip() {
        if (allowValidation.second) {
            // A 5-character value is valid unless it is "00000", which gets its own message; e.g.
            // "00000" posts the zero-ZIP text and yields false, while "123" posts the generic
            // message and yields false.
            isZIPValid =
                if (zipTextValue.value != null && zipTextValue.value?.length == 5) {
                    zipErrorText.postValue(R.string.zipcode_error_00000)
                    zipTextValue.value != "00000"
                } else {
                    zipErrorText.postValue(R.string.shopper_info_zipcode_error_message)
                    false
                }
            zipError.postValue(!isZIPValid)
        } else {
            allowValidation = Pair(allowValidation.first, true)
        }
    }

    fun dismissHaveAppointmentBanner() {
        dismissHaveAppointmentBanner.postValue(true)
    }

    fun showHaveAppointmentModal() {
        showHaveAppointmentModal.call()
    }

    val nextPage: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    fun nextPage() {
        // A missing profile falls back to an empty Patient, but if customerData itself is null the
        // safe-call copy yields null and it stays null.
        val customerProfile = PharmacyDataHelper.customerData?.customerProfile ?: Patient()
        PharmacyDataHelper.customerData = PharmacyDataHelper.customerData?.copy(
            customerProfile = customerProfile.copy(
                dateOfBirth = dobTextValue.value,
                zip = zipTextValue.value
            ),
            age = getAge(dobTextValue.value ?: "")
        )
        // Fired after the shared data is updated so the next screen reads the new DOB, ZIP and
        // age.
        nextPage.call()
    }

    /**
     * Resolved from the Koin root scope on first access.
     */
    private val banner: Banners by getKoin()._scopeRegistry.rootScope.inject()

    /**
     * Returns a drawable resource id; any banner not listed falls to the default artwork.
     */
    fun getBannerShown(): Int {
        return when (banner) {
            Banners.SAFEWAY, Banners.ACME, Banners.VONS, Banners.TOM_THUMB, Banners.RANDALLS, Banners.CARRS, Banners.JEWEL_OSCO, Banners.BALDUCCIS -> R.drawable.golden_gate_lets_schedule_a_vax
            Banners.OBDARIA, Banners.STAR_MARKET, Banners.KINGS -> R.drawable.sutro_lets_schedule_a_vax
            Banners.PAVILIONS -> R.drawable.baker_lets_schedule_a_vax
            else -> R.drawable.presidio_lets_schedule_a_vax
        }
    }
}
