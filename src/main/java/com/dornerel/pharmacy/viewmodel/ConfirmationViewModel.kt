/*
 * Backs the appointment review and confirmation screen, exposing data-binding properties and
 * LiveData whose values are read from the shared PharmacyDataHelper.customerData. onViewShown and
 * updateProfileData re-read those values, and onViewShown also fetches consent text and, for COVID
 * vaccines, confirmation content from the experience fragment repository. confirm books the
 * appointment through the appointments repository and reports the outcome through single-shot
 * events that the UI observes for navigation, errors and dialogs. Repository calls run on the IO
 * dispatcher inside viewModelScope, and the progress indicator is switched through toggleProgress
 * around them.
 */
package com.dornerel.pharmacy.viewmodel

import android.text.SpannableString
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.BannerClickListener
import com.dornerel.pharmacy.model.BannerType
import com.dornerel.pharmacy.model.D365BookAppointmentResponse
import com.dornerel.pharmacy.model.MarketingOfferDialogPayload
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
 * Open so subclasses can override confirm; also acts as the BannerClickListener that turns banner
 * taps into marketing dialog payloads.
 */
open class ConfirmationViewModel(
    val banner: Banners?,
    private val experienceFragmentRepository: IExperienceFragmentRepository,
    private val d365AppointmentsRepository: IAppointmentsRepository,
    featureToggleProvider: FeatureToggleProvider,
    dispatcherProvider: DispatcherProvider
) : BaseObservableViewModel(dispatcherProvider), BannerClickListener {

    /**
     * Only validateForm assigns this, so the button reflects the signature and consent checkbox at
     * the time validateForm last ran.
     */
    @get:Bindable
    var enableContinueButton = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableContinueButton)
        }

    @get:Bindable
    var showThankYouView: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showThankYouView)
            // showEmailConfirmation has no backing field and is derived from this flag, so its
            // binding must be notified here as well.
            notifyPropertyChanged(BR.showEmailConfirmation)
        }

    @get:Bindable
    var signatureConsentChecked: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.signatureConsentChecked)
        }

    /**
     * One-shot navigation events; navigateToNextScreen is fired with postValue(null), the other
     * three with call().
     */
    val navigateToNextScreen by lazy { SingleLiveEvent<Any>() }
    val navigateToShopperInfoScreen by lazy { SingleLiveEvent<Any>() }
    val navigateToVaccineListScreen by lazy { SingleLiveEvent<Any>() }
    val navigateToVaccineSchedulerScreen by lazy { SingleLiveEvent<Any>() }
    /**
     * Receives the whole failed booking wrapper from confirm so the observer can inspect its
     * status and data.
     */
    val d365ServiceErrorLiveData = SingleLiveEvent<DataWrapper<D365BookAppointmentResponse?>>()

    val showDialog by lazy { SingleLiveEvent<MarketingOfferDialogPayload>() }
    val toggleProgress by lazy { MutableLiveData<Boolean>() }
    /**
     * Case-insensitive match evaluated once at construction, e.g. "COVID-19 Moderna" gives true;
     * it is not recomputed in onViewShown.
     */
    val covidVaccineSelected = PharmacyDataHelper.customerData?.selectedVaccine?.drugName?.contains("covid", true) == true
    val confirmationApiEnabled = FeaturesPharmacy.CONFIRMATION_API_IMPL.enabled
    /**
     * True only when the confirmation API flag is on, a COVID vaccine is selected and no dosage
     * info is present; like the two values above, it is fixed at construction.
     */
    val isCovidOneSelected = confirmationApiEnabled && covidVaccineSelected && PharmacyDataHelper.customerData?.dosageInfo == null

    @get:Bindable
    var secondDoseMsg: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.secondDoseMsg)
        }

    @get:Bindable
    var descriptionList: SpannableString = SpannableString("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.descriptionList)
        }

    /**
     * Date and time of the selected slot joined by a newline, or an empty string when no time is
     * selected; onViewShown and updateProfileData rebuild it the same way.
     */
    @get:Bindable
    var displayDate: String = PharmacyDataHelper.customerData?.schedulerState?.selectedTime?.let {
        "${it.getVaccineDisplayDate()}\n${it.getVaccineTime()}"
    }.orEmpty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayDate)
        }

    @get:Bindable
    var smsOptIn = PharmacyDataHelper.customerData?.customerProfile?.smsOptIn ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.smsOptIn)
        }

    /**
     * Store name and address on two lines, or an empty string when no location is chosen.
     */
    @get:Bindable
    var vaccinationLocation: String = PharmacyDataHelper.customerData?.schedulerState?.location?.let {
        "${it.storeName}\n${it.address}"
    }.orEmpty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.vaccinationLocation)
        }

    @get:Bindable
    var addressContentDescription: String = PharmacyDataHelper.customerData?.schedulerState?.location?.addressContentDescription.orEmpty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.addressContentDescription)
        }

    val firstName =
        MutableLiveData<String>(PharmacyDataHelper.customerData?.customerProfile?.firstName)

    val lastName =
        MutableLiveData<String>(PharmacyDataHelper.customerData?.customerProfile?.lastName)

    /**
     * Initial value joins raw drug names with the default ", " separator and stays null when no
     * vaccines are selected; updateVaccineNamesLiveData later replaces it with the Hep B series
     * labels.
     */
    val vaccineNames = MutableLiveData<String>(
        PharmacyDataHelper.customerData?.selectedVaccines?.joinToString {
            it.drugName.orEmpty()
        }
    )

    /**
     * Toggle read once at construction; the hasInsuranceScreen function below returns this cached
     * value.
     */
    val hasInsuranceScreen = featureToggleProvider.isToggleEnabled(FeaturesPharmacy.INSURANCE_SCREEN)

    @get:Bindable
    var insuranceCompletedStatus:Boolean =PharmacyDataHelper.customerData?.insuranceInfoFilled ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.insuranceCompletedStatus)
        }

    @get:Bindable
    var medicalQuestionnaireCompletedStatus:Boolean = PharmacyDataHelper.customerData?.medicalQuestionnaireFilled ?: false
        set(value) {
            field = value
            notifyPropertyChanged(BR.medicalQuestionnaireCompletedStatus)
        }

    @get:Bindable
    var emailId = PharmacyDataHelper.customerData?.customerProfile?.emailAddress.orEmpty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.emailId)
        }

    /**
     * Reads the feature flag on every call rather than using confirmationApiEnabled; with the flag
     * on, the email confirmation stays hidden for COVID vaccines even after the thank-you view is
     * shown.
     */
    @get:Bindable
    val showEmailConfirmation: Boolean
        get() = if (FeaturesPharmacy.CONFIRMATION_API_IMPL.enabled) showThankYouView && !covidVaccineSelected else showThankYouView

    @get:Bindable
    var mobileNo = PharmacyDataHelper.customerData?.customerProfile?.phoneNumber.orEmpty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.mobileNo)
        }

    @get:Bindable
    var vaccineName = PharmacyDataHelper.customerData?.selectedVaccine?.drugName.orEmpty()
        set(value) {
            field = value
            notifyPropertyChanged(BR.vaccineName)
        }

    @get:Bindable
    var signature = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.signature)
        }

    @get:Bindable
    var consentByState: String? = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.consentByState)
        }

    /**
     * Store state for which consent was last fetched; a null state never equals this string, so in
     * that case consent is refetched on every showing.
     */
    var currentState = ""

    fun hasInsuranceScreen() = hasInsuranceScreen

    /**
     * Logs a modal-view analytics action, then builds a dialog payload for the tapped banner; the
     * prescription body text differs when the current banner is JEWEL_OSCO.
     */
    override fun onBannerClick(bannerType: BannerType) {
        val payload = when (bannerType) {
            BannerType.PRESCRIPTION -> {
                PharmacyDataHelper.trackAction("modalView", AnalyticsScreen.CONFIRMATION_PAGE,"prescription-transfers|view" )
                MarketingOfferDialogPayload(
                    R.string.pharmacy_home_transfers_title,
                    if (Banners.currentBanner == Banners.JEWEL_OSCO) R.string.pharmacy_home_transfers_offer_dialog_body_jewelosco
                    else R.string.pharmacy_home_transfers_offer_dialog_body,
                    Banners.currentBanner.displayName,
                    R.string.pharmacy_home_offer_dialog_button_transfer_prescriptions,
                    BannerType.PRESCRIPTION
                )
            }
            BannerType.VACCINATION -> {
                PharmacyDataHelper.trackAction("modalView", AnalyticsScreen.CONFIRMATION_PAGE, "vaccinations|view" )
                MarketingOfferDialogPayload(
                    R.string.pharmacy_home_vaccinations_title,
                    R.string.pharmacy_home_vaccinations_offer_dialog_body,
                    Banners.currentBanner.displayName,
                    R.string.pharmacy_home_offer_dialog_button_schedule_vaccination,
                    BannerType.VACCINATION
                )
            }
        }
        // postValue hands the payload to the main thread for observers.
        showDialog.postValue(payload)
    }

    /**
     * Fired with postValue, so it can be called from the IO coroutine in confirm.
     */
    fun navigateToNextScreen() {
        navigateToNextScreen.postValue(null)
    }

    fun toggleProgress(show: Boolean) {
        toggleProgress.postValue(show)
    }

    fun navigateToVaccineSchedulerScreen() {
        navigateToVaccineSchedulerScreen.call()
    }

    fun navigateToShopperInfoScreen() {
        navigateToShopperInfoScreen.call()
    }

    fun navigateToVaccineListScreen() {
        navigateToVaccineListScreen.call()
    }

    /**
     * Both a non-empty signature and a checked consent box are required; an empty signature alone
     * keeps the button disabled.
     */
    fun validateForm() {
        enableContinueButton = signature.isNotEmpty() && signatureConsentChecked
    }

    /**
     * Re-reads every displayed field from customerData on each showing so the screen matches its
     * current contents.
     */
    override fun onViewShown() {
        super.onViewShown()
        updateVaccineNamesLiveData()
        vaccineName = PharmacyDataHelper.customerData?.selectedVaccine?.drugName.orEmpty()
        mobileNo = PharmacyDataHelper.customerData?.customerProfile?.phoneNumber.orEmpty()
        emailId = PharmacyDataHelper.customerData?.customerProfile?.emailAddress.orEmpty()
        medicalQuestionnaireCompletedStatus = PharmacyDataHelper.customerData?.medicalQuestionnaireFilled ?: false
        insuranceCompletedStatus = PharmacyDataHelper.customerData?.insuranceInfoFilled ?: false
        firstName.postValue(PharmacyDataHelper.customerData?.customerProfile?.firstName)
        lastName.postValue(PharmacyDataHelper.customerData?.customerProfile?.lastName)
        vaccinationLocation = PharmacyDataHelper.customerData?.schedulerState?.location?.let {
            "${it.storeName}\n${it.address}"
        }.orEmpty()
        addressContentDescription = PharmacyDataHelper.customerData?.schedulerState?.location?.addressContentDescription.orEmpty()
        smsOptIn = PharmacyDataHelper.customerData?.customerProfile?.smsOptIn ?: false
        displayDate = PharmacyDataHelper.customerData?.schedulerState?.selectedTime?.let {
            "${it.getVaccineDisplayDate()}\n${it.getVaccineTime()}"
        }.orEmpty()
        // Signature and consent checkbox start cleared each time the view is shown.
        signature = ""
        signatureConsentChecked = false
        // Consent text depends on the store's state, so it is refetched only when the state changes
        if (currentState != PharmacyDataHelper.customerData?.schedulerState?.location?.state) {
            currentState = PharmacyDataHelper.customerData?.schedulerState?.location?.state.orEmpty()
            // The COVID test flow reads its consent from a different experience fragment source
            // than immunizations.
            if (PharmacyFlowHelper.isFromCovidTestFlow)
                fetchCovidTestingConsent()
            else
                fetchImmunizationConsent()

            // Confirmation content is loaded only when both construction-time values are true, and
            // only on a state change together with the consent fetch.
            if (confirmationApiEnabled) {
                if(covidVaccineSelected)
                    fetchConfirmation()
            }
        }
        // Records the appointment review screen view after the fields are refreshed.
        PharmacyDataHelper.trackState(AnalyticsScreen.APPOINTMENT_REVIEW)
    }

    /**
     * Runs on the IO dispatcher; consentByState changes only when the call succeeds with data,
     * otherwise the previous consent text stays.
     */
    fun fetchImmunizationConsent() = viewModelScope.launch(dispatcherProvider.io) {
        val result = experienceFragmentRepository.fetchImmunizationConsent()
        if (result.data != null && result.status == DataWrapper.STATUS.SUCCESS) {
            consentByState = result.data?.root?.responsivegrid?.consent?.consentDescription
        }
    }

    /**
     * Same success rule as the immunization fetch, but reads the testing-consent path of the
     * response.
     */
    private fun fetchCovidTestingConsent() = viewModelScope.launch(dispatcherProvider.io) {
        val result = experienceFragmentRepository.fetchCovidTestingConsent()
        if (result.data != null && result.status == DataWrapper.STATUS.SUCCESS) {
            consentByState =
                result.data?.rootTestingConsent?.responsiveGridCovidTesting?.consent?.consentDescription
        }
    }

    /**
     * Hides progress as soon as the call returns, whatever its status; on success with a
     * confirmation block, the description list and second-dose message are filled.
     */
    private fun fetchConfirmation() {
        viewModelScope.launch(dispatcherProvider.io) {
            val result = experienceFragmentRepository.fetchConfirmation()
            toggleProgress.postValue(false)
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                result.data?.root?.responsiveGrid?.confirmation?.also {
                    if (it.thankyouMultiDescription != null) {
                        // Null entries are dropped before the bulleted list is built, and the list
                        // is only replaced when the multi-description field is non-null.
                        descriptionList =
                            it.getDescriptionList().filterNotNull().toBulletedList(16)

                    }
                    // Assigned whenever a confirmation block is present, so a missing auto-booking
                    // message sets this to null.
                    secondDoseMsg = it.covidAutoBookingMessage
                }
            }
        }
    }

    /**
     * Builds a new mutable list of string resource ids on every call, in display order.
     */
    fun getWhatToBringList() = mutableListOf<Int>().apply {
        add(R.string.what_to_bring_directions_1)
        add(R.string.what_to_bring_directions_2)
        add(R.string.what_to_bring_directions_3)
        add(R.string.what_to_bring_directions_4)
        add(R.string.what_to_bring_directions_5)
    }

    /**
     * Two resource ids in display order, built fresh per call.
     */
    fun testResultsExplanation() = mutableListOf<Int>().apply {
        add(R.string.test_results_description_1)
        add(R.string.test_results_description_2)
    }

    /**
     * Two resource ids in display order, built fresh per call.
     */
    fun pleaseNoteList() = mutableListOf<Int>().apply {
        add(R.string.please_note_description_1)
        add(R.string.please_note_description_2)
    }

    /**
     * Checkbox callback; stores the new state and re-evaluates the continue button at once.
     */
    fun onSignatureConsentCheckedChanged(v: View, checked: Boolean) {
        signatureConsentChecked = checked
        validateForm()
    }

    /**
     * Returns early when inputAllowed is false, otherwise calls triggerDebounce before showing
     * progress and starting the booking.
     */
    open fun confirm(isFromCueCovid:Boolean = false) {
        if (!inputAllowed) return
        triggerDebounce()
        toggleProgress(true)
        viewModelScope.launch(dispatcherProvider.io) {
            // The signature is written into the shared customer data before the booking call.
            PharmacyDataHelper.customerData?.signedBy = signature
            // Store id, date and start time are passed as they are and may be null; a missing
            // vaccine list becomes an empty list.
            val result = d365AppointmentsRepository.bookAppointment(
                PharmacyDataHelper.customerData?.schedulerState?.location?.storeId,
                PharmacyDataHelper.customerData?.selectedVaccines.orEmpty(),
                PharmacyDataHelper.customerData?.schedulerState?.selectedTime?.date,
                PharmacyDataHelper.customerData?.schedulerState?.selectedTime?.startTime,
                isFromCueCovid
            )
            // Progress is hidden before branching, so it is cleared on both success and failure.
            toggleProgress(false)
            // Success needs both a SUCCESS status and non-null data; a SUCCESS with null data goes
            // to the error event.
            if (result.data != null && result.status == DataWrapper.STATUS.SUCCESS) {
                navigateToNextScreen()
            } else {
                d365ServiceErrorLiveData.postValue(result)
            }
        }
    }

    /**
     * Raises change notifications for eight bound properties; consentByState, signature,
     * secondDoseMsg and descriptionList are not included.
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
     * Refreshes profile, vaccine, location and date fields like onViewShown, but keeps the
     * signature and consent state, skips addressContentDescription and fetches nothing.
     */
    fun updateProfileData() {
        firstName.postValue(PharmacyDataHelper.customerData?.customerProfile?.firstName)
        lastName.postValue(PharmacyDataHelper.customerData?.customerProfile?.lastName)
        emailId = PharmacyDataHelper.customerData?.customerProfile?.emailAddress.orEmpty()
        mobileNo = PharmacyDataHelper.customerData?.customerProfile?.phoneNumber.orEmpty()
        vaccineName = PharmacyDataHelper.customerData?.selectedVaccine?.drugName.orEmpty()
        updateVaccineNamesLiveData()
        insuranceCompletedStatus = PharmacyDataHelper.customerData?.insuranceInfoFilled ?: false
        medicalQuestionnaireCompletedStatus = PharmacyDataHelper.customerData?.medicalQuestionnaireFilled ?: false
        vaccinationLocation = PharmacyDataHelper.customerData?.schedulerState?.location?.let {
            "${it.storeName}\n${it.address}"
        }.orEmpty()
        smsOptIn = PharmacyDataHelper.customerData?.customerProfile?.smsOptIn ?: false
        displayDate = PharmacyDataHelper.customerData?.schedulerState?.selectedTime?.let {
            "${it.getVaccineDisplayDate()}\n${it.getVaccineTime()}"
        }.orEmpty()
        notifyObservers()
    }

    /**
     * Joins selected vaccine names with ", ", mapping Hepatitis B to its series label, e.g. Flu
     * plus Hepatitis B with service type "Hep B (2 Dose Series Selected)" gives "Flu, Hep B (2
     * Dose Series)"; any other Hepatitis B service type gives the 3-dose label, and no vaccines
     * give an empty string.
     */
    private fun updateVaccineNamesLiveData() {
        vaccineNames.postValue(
            PharmacyDataHelper.customerData?.selectedVaccines?.joinToString {
                if (it.drugName == "Hepatitis B") {
                    if (it.serviceTypeName == "Hep B (2 Dose Series Selected)") {
                        "Hep B (2 Dose Series)"
                    } else "Hep B (3 Dose Series)"
                } else {
                    it.drugName.orEmpty()
                }
            }.orEmpty())
    }
}
