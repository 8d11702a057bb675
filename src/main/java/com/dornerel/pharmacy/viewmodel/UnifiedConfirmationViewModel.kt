/*
 * Backs the appointment review and confirmation screen by copying the shopper's profile, chosen
 * vaccines, store and time slot from PharmacyDataHelper.customerData into data-binding properties
 * and LiveData. It does this once at construction and again in onViewShown. Setters on the
 * @Bindable properties call notifyPropertyChanged, while SingleLiveEvent and MutableLiveData
 * fields carry navigation, dialog, error and progress signals to the view. The relationship,
 * signature and consent checkbox feed one validation rule that drives enableContinueButton, and
 * confirm writes the signature back to customerData before booking on the IO dispatcher. Consent
 * text, confirmation copy and coupon offers are fetched from the two repositories in
 * viewModelScope coroutines and written back into the same observable state.
 */
package com.dornerel.pharmacy.viewmodel

import android.text.SpannableString
import android.view.View

import androidx.annotation.DrawableRes
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.BannerClickListener
import com.dornerel.pharmacy.model.BannerType
import com.dornerel.pharmacy.model.CouponOfferResponseData
import com.dornerel.pharmacy.model.D365BookAppointmentResponse
import com.dornerel.pharmacy.model.MarketingOfferDialogPayload
import com.dornerel.pharmacy.model.Relationship
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.repository.IExperienceFragmentRepository
import com.dornerel.pharmacy.util.AnalyticsScreen
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureToggleProvider
import com.dornerel.pharmacy.util.FeaturesPharmacy
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.pharmacy.util.toBulletedList

import kotlinx.coroutines.launch

/**
 * Implements BannerClickListener so the marketing banners on this screen route their clicks to
 * onBannerClick. The constructor banner only picks the success illustration, while dialog text
 * reads Banners.currentBanner instead.
 */
open class UnifiedConfirmationViewModel(
    val banner: Banners?,
    private val experienceFragmentRepository: IExperienceFragmentRepository,
    internal val d365AppointmentsRepository: IAppointmentsRepository,
    featureToggleProvider: FeatureToggleProvider,
    dispatcherProvider: DispatcherProvider,
) :
    BaseObservableViewModel(dispatcherProvider), BannerClickListener {
    /**
     * Read once at construction, so hasInsuranceScreen() keeps returning this value even if the
     * toggle changes while the ViewModel is alive.
     */
    private val hasInsuranceScreen = featureToggleProvider.isToggleEnabled(FeaturesPharmacy.INSURANCE_SCREEN)

    /**
     * Starts false and is recomputed only by the consent, relationship and signature handlers and
     * by validateForm.
     */
    @get:Bindable
    var enableContinueButton: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableContinueButton)
        }

    /**
     * Also notifies showEmailConfirmation, because that getter is derived from this flag and has
     * no setter of its own to raise the change.
     */
    @get:Bindable
    var showThankYouView: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showThankYouView)
            notifyPropertyChanged(BR.showEmailConfirmation)
        }

    /**
     * Reset to false in every onViewShown, so the shopper has to tick consent again after
     * returning to this screen.
     */
    var signatureConsentChecked: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.signatureConsentChecked)
        }

    val d365ServiceErrorLiveData = SingleLiveEvent<DataWrapper<D365BookAppointmentResponse?>>()
    val openRelationshipPicker = SingleLiveEvent<Unit>()
    var saveRelationshipButton: MutableLiveData<Boolean> = MutableLiveData(false)
    val fetchCouponOfferLiveData = MutableLiveData<CouponOfferResponseData>()

    /**
     * Starts at the SELECT_ONE placeholder, and every validation treats that value, like an empty
     * string, as no relationship chosen.
     */
    @get:Bindable
    var relationship: String = SELECT_ONE
        set(value) {
            field = value
            notifyPropertyChanged(BR.relationship)
        }

    /**
     * Fixed choices for the picker. getUnifiedRelationshipsForAdapter copies them with a selection
     * flag instead of changing these entries.
     */
    private var relationshipList = listOf(
        Relationship("Self"),
        Relationship("Parent"),
        Relationship("Guardian")
    )

    /**
     * Evaluated once at construction with a case-insensitive match, so "COVID-19 Vaccine" gives
     * true. A null customer, vaccine or drug name gives false, and onViewShown does not recompute
     * it.
     */
    val covidVaccineSelected =
        PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.contains("covid", true) == true
    /**
     * Captured once, whereas showEmailConfirmation reads the same feature flag afresh on every
     * call.
     */
    val confirmationApiEnabled = FeaturesPharmacy.CONFIRMATION_API_IMPL.enabled

    @get:Bindable
    var secondDoseMsg: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.secondDoseMsg)
        }

    /**
     * Filled by fetchConfirmation and stays empty until a successful response carries
     * thankyouMultiDescription.
     */
    @get:Bindable
    var descriptionList: SpannableString = SpannableString("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.descriptionList)
        }

    /**
     * Date on the first line and time on the second, or empty when no slot is selected.
     * onViewShown rebuilds it the same way.
     */
    @get:Bindable
    var displayDate: String = PharmacyDataHelper.customerData?.schedulerState?.selectedTime?.run {
        "${getVaccineDisplayDate()}\n${getVaccineTime()}"
    } ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayDate)
        }

    @get:Bindable
    var smsOptIn: Boolean = PharmacyDataHelper.customerData?.customerProfile?.smsOptIn ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.smsOptIn)
        }

    /**
     * Store name and id separated by a space, then the address on a new line. It is empty when no
     * location is chosen.
     */
    @get:Bindable
    var vaccinationLocation: String = PharmacyDataHelper.customerData?.schedulerState?.location?.run {
        "$storeName $storeId\n$address"
    } ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.vaccinationLocation)
        }

    @get:Bindable
    var addressContentDescription: String =
        PharmacyDataHelper.customerData?.schedulerState?.location?.addressContentDescription ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.addressContentDescription)
        }

    val firstName = MutableLiveData(PharmacyDataHelper.customerData?.customerProfile?.firstName)
    val lastName = MutableLiveData(PharmacyDataHelper.customerData?.customerProfile?.lastName)

    /**
     * Joined with the default ", " separator, so Flu and Shingles give "Flu, Shingles". It holds
     * null rather than an empty string when no vaccines are selected, until
     * updateVaccineNamesLiveData replaces it.
     */
    val vaccineNames =
        MutableLiveData(PharmacyDataHelper.customerData?.selectedVaccines?.joinToString(transform = { it.drugName.orEmpty() }))

    @get:Bindable
    var insuranceCompletedStatus: Boolean = PharmacyDataHelper.customerData?.insuranceInfoFilled ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.insuranceCompletedStatus)
        }

    @get:Bindable
    var medicalQuestionnaireCompletedStatus: Boolean =
        PharmacyDataHelper.customerData?.medicalQuestionnaireFilled ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.medicalQuestionnaireCompletedStatus)
        }

    @get:Bindable
    var emailId: String = PharmacyDataHelper.customerData?.customerProfile?.emailAddress ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailId)
        }

    @get:Bindable
    var mobileNo: String = PharmacyDataHelper.customerData?.customerProfile?.phoneNumber ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobileNo)
        }

    @get:Bindable
    var vaccineName = PharmacyDataHelper.customerData?.selectedVaccine?.drugName ?: ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.vaccineName)
        }

    /**
     * The setter runs validateSignature before notifying, so every edit updates signatureError and
     * enableContinueButton.
     */
    @get:Bindable
    var signature: String = ""
        set(value) {
            field = value
            validateSignature()
            notifyPropertyChanged(BR.signature)
        }

    /**
     * Filled asynchronously by the consent fetches. It starts empty and keeps its last value when
     * a fetch does not succeed.
     */
    @get:Bindable
    var consentByState: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.consentByState)
        }

    /**
     * State of the location whose confirmation copy was last requested. onViewShown compares
     * against it so that it does not fetch again for the same state.
     */
    var currentState: String = ""

    /**
     * Created lazily on first access. Navigation and dialogs use SingleLiveEvent, while the error
     * and documentation flags use MutableLiveData, which keeps its last value for new observers.
     */
    val navigateToNextScreen: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    val navigateToShopperInfoScreen: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    val navigateToVaccineListScreen: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    val navigateToVaccineSchedulerScreen: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    val navigateToStoreLocationScreen: SingleLiveEvent<Any> by lazy { SingleLiveEvent<Any>() }
    val showDialog: SingleLiveEvent<MarketingOfferDialogPayload> by lazy { SingleLiveEvent<MarketingOfferDialogPayload>() }
    val signatureErrorText: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val signatureError: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val relationshipError: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val showTopDocumentation: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val showBottomDocumentation: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val toggleProgress: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Returns a suffix that begins with a comma and space, so it can follow a joined vaccine list
     * directly. For example, otc 2 gives ", OTC COVID TEST KITS 2". A null or zero otc yields an
     * empty string.
     */
    val otcValue: String
        get() {
            var value = ""
            if (null != PharmacyDataHelper.customerData?.otc && PharmacyDataHelper.customerData?.otc?.toInt() != 0) {
                value = ", OTC COVID TEST KITS ${PharmacyDataHelper.customerData?.otc}"
            }
            return value
        }

    /**
     * Builds a new list of five string resource ids on every read, in display order.
     */
    val whatToBringList: List<Int>
        get() = ArrayList<Int>().apply {
            add(R.string.what_to_bring_directions_1)
            add(R.string.what_to_bring_directions_2)
            add(R.string.what_to_bring_directions_3)
            add(R.string.what_to_bring_directions_4)
            add(R.string.what_to_bring_directions_5)
        }

    /**
     * The eight listed banners share one illustration. Any other banner, including a null banner,
     * falls through to the else image.
     */
    @get:DrawableRes
    val bannerShown: Int
        get() = when (banner) {
            Banners.SAFEWAY -> R.drawable.unified_success_golden_gate
            Banners.VONS -> R.drawable.unified_success_golden_gate
            Banners.TOM_THUMB -> R.drawable.unified_success_golden_gate
            Banners.ACME -> R.drawable.unified_success_golden_gate
            Banners.RANDALLS -> R.drawable.unified_success_golden_gate
            Banners.BALDUCCIS -> R.drawable.unified_success_golden_gate
            Banners.JEWEL_OSCO -> R.drawable.unified_success_golden_gate
            Banners.CARRS -> R.drawable.unified_success_golden_gate
            else ->
                R.drawable.unified_success_sutro
        }

    /**
     * With CONFIRMATION_API_IMPL on, a COVID booking hides the email confirmation even after the
     * thank-you view shows. With it off, visibility follows showThankYouView alone.
     */
    @get:Bindable
    val showEmailConfirmation: Boolean
        get() = if (FeaturesPharmacy.CONFIRMATION_API_IMPL.enabled)
            showThankYouView && !covidVaccineSelected
        else
            showThankYouView

    /**
     * Marks an entry selected when its name equals selectedState exactly. A value that matches no
     * entry, such as SELECT_ONE, yields three unselected rows.
     */
    fun getUnifiedRelationshipsForAdapter(selectedState: String): List<Relationship> {
        return relationshipList.map {
            Relationship(it.name, it.name == selectedState)
        }
    }

    /**
     * Logs a modalView analytics action first, then posts a dialog payload, and postValue lets
     * this run from any thread. The prescription body switches to the JEWEL_OSCO variant based on
     * Banners.currentBanner, not the constructor banner.
     */
    override fun onBannerClick(bannerType: BannerType) {
        when (bannerType) {
            BannerType.PRESCRIPTION -> {
                PharmacyDataHelper.trackAction(
                    "modalView",
                    AnalyticsScreen.CONFIRMATION_PAGE,
                    "prescription-transfers|view"
                )
                showDialog.postValue(
                    MarketingOfferDialogPayload(
                        R.string.pharmacy_home_transfers_title,
                        if (Banners.currentBanner == Banners.JEWEL_OSCO)
                            R.string.pharmacy_home_transfers_offer_dialog_body_jewelosco
                        else
                            R.string.pharmacy_home_transfers_offer_dialog_body,
                        Banners.currentBanner.displayName,
                        R.string.pharmacy_home_offer_dialog_button_transfer_prescriptions,
                        BannerType.PRESCRIPTION
                    )
                )
            }
            BannerType.VACCINATION -> {
                PharmacyDataHelper.trackAction(
                    "modalView",
                    AnalyticsScreen.CONFIRMATION_PAGE,
                    "vaccinations|view"
                )
                showDialog.postValue(
                    MarketingOfferDialogPayload(
                        R.string.pharmacy_home_vaccinations_title,
                        R.string.pharmacy_home_vaccinations_offer_dialog_body,
                        Banners.currentBanner.displayName,
                        R.string.pharmacy_home_offer_dialog_button_schedule_vaccination,
                        BannerType.VACCINATION
                    )
                )
            }
        }
    }

    /**
     * Posts null because the event carries no data, so observers react to the emission itself.
     */
    fun navigateToNextScreen() {
        navigateToNextScreen.postValue(null)
    }

    /**
     * Returns at once when inputAllowed is false, and triggerDebounce runs before any work. The
     * progress indicator is shown here and this method never hides it. Copying the signature and
     * building the list run on the IO dispatcher, then the booking runs in a second coroutine on
     * the same dispatcher.
     */
    open fun confirm(isFromCueCovid: Boolean = false) {
        if (inputAllowed.not()) return
        triggerDebounce()
        toggleProgress(true)
        viewModelScope.launch(dispatcherProvider.io) {
            PharmacyDataHelper.customerData?.signedBy = signature
            // Falls back to an empty list when no vaccines are selected, so an OTC-only booking
            // still produces exactly one entry.
            var list: List<Vaccine> = PharmacyDataHelper.customerData?.selectedVaccines ?: emptyList()
            // OTC test kits are booked as an extra pseudo-vaccine entry
            if (PharmacyDataHelper.customerData?.otc != null && PharmacyDataHelper.customerData?.otc?.toInt() != 0) {
                // For example, [Flu] with otc 3 becomes [Flu, an entry labelled "OTC COVID TEST
                // KITS 3"], with the label passed as the middle constructor argument. The plus
                // creates a new list and leaves customerData's list untouched.
                list = list + Vaccine(
                    "",
                    "OTC COVID TEST KITS ${PharmacyDataHelper.customerData?.otc}",
                    ""
                )
            }
            viewModelScope.launch(dispatcherProvider.io) {
                bookAppointmentAndNavigate(list, isFromCueCovid)
            }
        }
    }

    /**
     * Unlike the initial value, this appends otcValue after the joined names and falls back to an
     * empty string. When no vaccines are selected, joinToString never runs, so the OTC suffix is
     * dropped as well.
     */
    private fun updateVaccineNamesLiveData() {
        vaccineNames.postValue(
            PharmacyDataHelper.customerData?.selectedVaccines?.joinToString(
                transform = { it.drugName.orEmpty() },
                postfix = otcValue
            ) ?: ""
        )
    }

    fun toggleProgress(show: Boolean) {
        toggleProgress.postValue(show)
    }

    fun navigateToVaccineSchedulerScreen() {
        navigateToVaccineSchedulerScreen.call()
    }

    fun navigateToStoreLocationScreen() {
        navigateToStoreLocationScreen.call()
    }

    fun navigateToShopperInfoScreen() {
        navigateToShopperInfoScreen.call()
    }

    fun navigateToVaccineListScreen() {
        navigateToVaccineListScreen.call()
    }

    /**
     * Re-announces eight profile and appointment properties without changing them, so bound views
     * read the current getters again. addressContentDescription, signature and the consent text
     * are not included.
     */
    fun notifyObservers() {
        notifyPropertyChanged(BR.emailId)
        notifyPropertyChanged(BR.vaccineName)
        notifyPropertyChanged(BR.mobileNo)
        notifyPropertyChanged(BR.insuranceCompletedStatus)
        notifyPropertyChanged(BR.medicalQuestionnaireCompletedStatus)
        notifyPropertyChanged(BR.vaccinationLocation)
        notifyPropertyChanged(BR.smsOptIn)
        notifyPropertyChanged(BR.displayDate)
    }

    /**
     * Refreshes every profile and appointment field from customerData each time the view appears.
     * Each assignment goes through its setter and raises its own change notification.
     */
    override fun onViewShown() {
        super.onViewShown()

        updateVaccineNamesLiveData()
        vaccineName = PharmacyDataHelper.customerData?.selectedVaccine?.drugName ?: ""

        mobileNo = PharmacyDataHelper.customerData?.customerProfile?.phoneNumber ?: ""
        emailId = PharmacyDataHelper.customerData?.customerProfile?.emailAddress ?: ""
        medicalQuestionnaireCompletedStatus = PharmacyDataHelper.customerData?.medicalQuestionnaireFilled ?: false
        insuranceCompletedStatus = PharmacyDataHelper.customerData?.insuranceInfoFilled ?: false
        firstName.postValue(PharmacyDataHelper.customerData?.customerProfile?.firstName)
        lastName.postValue(PharmacyDataHelper.customerData?.customerProfile?.lastName)
        vaccinationLocation = PharmacyDataHelper.customerData?.schedulerState?.location?.run {
            "$storeName $storeId\n$address"
        } ?: ""
        addressContentDescription =
            PharmacyDataHelper.customerData?.schedulerState?.location?.addressContentDescription ?: ""
        smsOptIn = PharmacyDataHelper.customerData?.customerProfile?.smsOptIn ?: false
        displayDate = PharmacyDataHelper.customerData?.schedulerState?.selectedTime?.run {
            "${getVaccineDisplayDate()}\n${getVaccineTime()}"
        } ?: ""
        // Consent must be given again on every showing, but the signature and relationship are
        // kept.
        signatureConsentChecked = false
        // Picks the COVID-testing consent text for that flow and the immunization consent
        // otherwise. Both write consentByState.
        if (PharmacyFlowHelper.isFromCovidTestFlow) {
            fetchCovidTestingConsent()
        } else {
            fetchImmunizationConsent()
        }
        // Fetches confirmation copy only when the store's state differs from the last one seen.
        // Because currentState starts empty, the first showing with a state fetches. A null state
        // compares unequal to "" every time and so refetches on each showing, while an empty state
        // never fetches.
        if (currentState != PharmacyDataHelper.customerData?.schedulerState?.location?.state) {
            currentState = PharmacyDataHelper.customerData?.schedulerState?.location?.state ?: ""
            if (confirmationApiEnabled && covidVaccineSelected) {
                fetchConfirmation()
            }
        }
        PharmacyDataHelper.trackState(AnalyticsScreen.APPOINTMENT_REVIEW)
    }

    /**
     * Returns the launched Job. On anything other than SUCCESS with non-null data, consentByState
     * keeps its previous value.
     */
    fun fetchImmunizationConsent() = viewModelScope.launch(dispatcherProvider.io) {
        val response =
            experienceFragmentRepository.fetchImmunizationConsent()
        if (response.data != null && response.status == DataWrapper.STATUS.SUCCESS) {
            consentByState = response.data?.root?.responsivegrid?.consent?.consentDescription
        }
    }

    /**
     * Follows the same flow as fetchImmunizationConsent, but reads the description from the
     * testing-consent response shape.
     */
    fun fetchCovidTestingConsent() = viewModelScope.launch(dispatcherProvider.io) {
        val response =
            experienceFragmentRepository.fetchCovidTestingConsent()
        if (response.data != null && response.status == DataWrapper.STATUS.SUCCESS) {
            consentByState =
                response.data?.rootTestingConsent?.responsiveGridCovidTesting?.consent?.consentDescription
        }
    }

    /**
     * Hides progress as soon as the call returns, whatever its status. The description list and
     * second-dose message change only on SUCCESS with a confirmation block present.
     */
    fun fetchConfirmation() {
        viewModelScope.launch(dispatcherProvider.io) {
            experienceFragmentRepository.fetchConfirmation().also {
                toggleProgress.postValue(false)
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    it.data?.root?.responsiveGrid?.confirmation?.run {
                        if (thankyouMultiDescription != null) {
                            // The this@ qualifier is required: inside run, getDescriptionList
                            // is the response object's list, not this bindable property.
                            this@UnifiedConfirmationViewModel.descriptionList =
                                getDescriptionList().filterNotNull().toBulletedList(16)
                        }
                        // Assigned even when covidAutoBookingMessage is null, which clears any
                        // earlier message.
                        secondDoseMsg = covidAutoBookingMessage
                    }
                }
            }
        }
    }

    /**
     * Returns a fresh list of two string resource ids on every call, in display order.
     */
    fun testResultsExplanation(): List<Int> =
        ArrayList<Int>().apply {
            add(R.string.test_results_description_1)
            add(R.string.test_results_description_2)
        }

    /**
     * Has the same shape as testResultsExplanation: two string resource ids, rebuilt on each call.
     */
    fun pleaseNoteList(): List<Int> =
        ArrayList<Int>().apply {
            add(R.string.please_note_description_1)
            add(R.string.please_note_description_2)
        }

    /**
     * The View argument is not read. The flag is stored first so that isFieldsValidated sees the
     * new value.
     */
    fun onSignatureConsentCheckedChanged(v: View, checked: Boolean) {
        signatureConsentChecked = checked
        enableContinueButton = isFieldsValidated()
    }

    /**
     * Stricter than validateSignature, because the signature error also shows when text exists but
     * consent is unticked. For example, "Parent" with a signature entered and the box unticked
     * gives continue disabled, signatureError true and relationshipError false.
     */
    fun validateForm() {
        val isRelationshipSelected = relationship.isNotEmpty() && relationship != SELECT_ONE
        val isSignatureEntered = signature.isNotEmpty() && signatureConsentChecked
        enableContinueButton = isRelationshipSelected && isSignatureEntered
        signatureError.postValue(!isSignatureEntered)
        relationshipError.postValue(!isRelationshipSelected)
    }

    fun openRelationshipPicker() {
        openRelationshipPicker.postValue(Unit)
    }

    /**
     * Stores the picked name, posts the relationship error, then recomputes the continue button
     * from all fields.
     */
    fun validateRelationship(relationship: Relationship) {
        this.relationship = relationship.name
        val isRelationshipSelected = this.relationship.isNotEmpty() && this.relationship != SELECT_ONE
        relationshipError.postValue(!isRelationshipSelected)
        enableContinueButton = isFieldsValidated()
    }

    /**
     * Only checks for an empty signature. Consent and relationship affect the button through
     * isFieldsValidated but not this error flag.
     */
    fun validateSignature() {
        val isSignatureEntered = signature.isEmpty()
        signatureError.postValue(isSignatureEntered)
        enableContinueButton = isFieldsValidated()
    }

    /**
     * The single rule for the continue button: consent ticked, a real relationship and a non-empty
     * signature. For example, "Self" with signature "J" but consent unticked returns false.
     */
    fun isFieldsValidated(): Boolean {
        return signatureConsentChecked && relationship.isNotEmpty() && relationship != SELECT_ONE && signature.isNotEmpty()
    }

    fun setRelationshipSaveEnabled(enabled: Boolean) {
        saveRelationshipButton.postValue(enabled)
    }

    /**
     * Enables the picker's save button only when the current relationship is neither empty nor the
     * SELECT_ONE placeholder.
     */
    fun initSaveEnabled() {
        setRelationshipSaveEnabled(relationship.isNotEmpty() && relationship != SELECT_ONE)
    }

    /**
     * setValue shows progress synchronously, and LiveData requires that call on the main thread. A
     * non-success status posts null so observers can react. A thrown error is only printed and
     * posts nothing, while finally hides progress in every case.
     */
    fun getCouponOffer() {
        toggleProgress.setValue(true)
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val response = d365AppointmentsRepository.getCouponOffer()
                if (response.status == DataWrapper.STATUS.SUCCESS) {
                    fetchCouponOfferLiveData.postValue(response.data)
                } else {
                    fetchCouponOfferLiveData.postValue(null)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                toggleProgress.postValue(false)
            }
        }
    }

    fun hasInsuranceScreen() = hasInsuranceScreen

    companion object {
        /**
         * Serves as both the picker's placeholder label and the no-choice sentinel, so a
         * relationship named exactly "Relationship" would count as unselected.
         */
        const val SELECT_ONE = "Relationship"
    }
}
