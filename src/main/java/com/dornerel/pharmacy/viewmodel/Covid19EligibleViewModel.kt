package com.dornerel.pharmacy.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.BR
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.eligibility.EligibilityResponse
import com.dornerel.pharmacy.repository.IExperienceFragmentRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.launch
import java.util.Locale

class Covid19EligibleViewModel(
    val experienceFragmentRepo: IExperienceFragmentRepository,
    dispatcherProvider: DispatcherProvider
) : BaseObservableViewModel(dispatcherProvider) {
    /**
     * These are the event codes posted on updateUILiveData.
     */
    companion object {
        const val LAUNCH_COVID_INFO_SCREEN = 0
        const val LAUNCH_NOT_ELIGIBLE_WEB_PAGE = 1
        const val LAUNCH_STORE_LOCATOR = 2
        const val START_PROGRESS_SPINNER = 3
        const val END_PROGRESS_SPINNER = 4
        const val LAUNCH_STATE_REQUIREMENTS = 5
        const val LAUNCH_NOTIFY = 6
    }

    //this will be used to check if update is required or not
    var currentState: String? = null

    // Mutable Live data
    val updateUILiveData = MutableLiveData<Int>()
    val serviceErrorLiveData = MutableLiveData<DataWrapper<EligibilityResponse>>()
    val btnTextColor: LiveData<Int> = MutableLiveData(PharmacyDataHelper.getPrimaryTextColor())
    val disabledBtnTextColor: LiveData<Int> = MutableLiveData(R.color.border)
    val vaccinationLocation =
        MutableLiveData(PharmacyDataHelper.customerData?.schedulerState?.location?.fullAddress ?: "")
    val requirementsList: MutableLiveData<List<String>> = MutableLiveData(listOf())

    // backing properties
    @get:Bindable
    var currentEligibilityState: EligibilityState = EligibilityState.FETCHING
        set(value) {
            // The setter is also called from the io coroutine, and it notifies data binding each
            // time.
            field = value
            notifyPropertyChanged(BR.currentEligibilityState)
        }
    var buttonLink = ""

    // Data backing field
    val covidEligibilityDisclaimer = MutableLiveData("")
    val covidProofOfEligibilityText = MutableLiveData("")
    val covidEligibilityDescription = MutableLiveData("")
    val stateRequirementsText = MutableLiveData("")
    val stateRequirementsLink = MutableLiveData("")


    // region views state management
    fun onHiddenChanged() {
        //Could be absolutely possible that user already answered next question and go back for update
        vaccinationLocation.postValue(
            PharmacyDataHelper.customerData?.schedulerState?.location?.fullAddress ?: ""
        )
        //if current location does not belong to current state then we need to do fetch the data and update the eligibility
        if (!currentState.isNullOrEmpty() && currentState != PharmacyDataHelper.customerData?.schedulerState?.location?.state) {
            // An empty currentState means no fetch has succeeded yet, so a location change cannot
            // be detected and this branch is skipped.
            fetchCovidEligibilityByState()
        }
        //this will be hit when there is no state change and the last fetch did not fail,
        // user go back/forth coming to this screen(user in normal eligibility flow)
        else if (currentEligibilityState != EligibilityState.API_ERROR) {
            currentEligibilityState =
                if (PharmacyDataHelper.customerData?.inventoryAvailable == true)
                    EligibilityState.INVENTORY_AVAILABLE
                else
                    EligibilityState.INVENTORY_NOT_AVAILABLE
        }
        // this will be hit when there is no state change,
        // but api fails and user go back/forth coming to this screen.(Invalid EP data so fetch it)
        else {
            fetchCovidEligibilityByState()
        }
    }

    fun onStateRequirementsClicked() {
        updateUILiveData.value = LAUNCH_STATE_REQUIREMENTS
    }

    fun onNotifyClicked() {
        updateUILiveData.value = LAUNCH_NOTIFY
    }

    // endregion

    // region user actions
    fun launchNextScreen() {
        if (inputAllowed) {
            triggerDebounce()
            updateUILiveData.value = LAUNCH_COVID_INFO_SCREEN
        }
    }

    fun launchNotEligibleWebPage() {
        updateUILiveData.value = LAUNCH_NOT_ELIGIBLE_WEB_PAGE
    }

    fun launchStoreLocator() {
        updateUILiveData.value = LAUNCH_STORE_LOCATOR
    }

    // endregion


    fun fetchCovidEligibilityByState() {
        currentEligibilityState = EligibilityState.FETCHING
        // If the customer has no scheduler state, nothing is launched: the state stays FETCHING
        // and no spinner events are posted.
        val currentState = PharmacyDataHelper.customerData?.schedulerState?.location?.state
        currentState?.let {
            viewModelScope.launch(dispatcherProvider.io) {
                // This runs on the io dispatcher, so LiveData is updated with postValue.
                // END_PROGRESS_SPINNER is posted after both branches.
                updateUILiveData.postValue(START_PROGRESS_SPINNER)
                // Lowercasing with Locale.US keeps the request key the same on every device
                // locale.
                val response = experienceFragmentRepo.fetchEligibilityByState(it.lowercase(Locale.US))
                if (response.data != null && response.status == DataWrapper.STATUS.SUCCESS) {
                    // A successful response without covidEligibility leaves the state at FETCHING
                    // and keeps the previous texts and link.
                    response.data?.root?.responsiveGrid?.covidEligibility?.let {
                        currentEligibilityState =
                            if (PharmacyDataHelper.customerData?.inventoryAvailable == true)
                                EligibilityState.INVENTORY_AVAILABLE
                            else
                                EligibilityState.INVENTORY_NOT_AVAILABLE
                        covidEligibilityDisclaimer.postValue(it.covidEligibilityDisclaimer)
                        covidProofOfEligibilityText.postValue(it.covidProofOfEligibilityText)
                        covidEligibilityDescription.postValue(it.covidEligibilityDescription)
                        buttonLink = it.buttonLink.orEmpty()
                        updateStateRequirementsFields(
                            it.buttonPreText,
                            it.buttonLabel,
                            it.buttonPostText
                        )
                        // The property is set only after the response has been applied, so
                        // onHiddenChanged compares the location against the last state that loaded
                        // successfully.
                        this@Covid19EligibleViewModel.currentState = currentState
                    }
                } else {
                    // API_ERROR makes the next onHiddenChanged fetch again, even when the state
                    // has not changed.
                    currentEligibilityState = EligibilityState.API_ERROR
                    serviceErrorLiveData.postValue(response)
                }
                updateUILiveData.postValue(END_PROGRESS_SPINNER)
            }
        }
    }

    private fun updateStateRequirementsFields(
        preText: String?,
        linkText: String?,
        postText: String?
    ) {
        // For example, " See ", "requirements" and null give "See requirements " before the final
        // trim. A null link between two texts leaves a double space in the middle.
        val stateRequirementsText = "${preText?.trim() ?: ""} ${linkText ?: ""} ${postText?.trim() ?: ""}"
        this.stateRequirementsText.postValue(stateRequirementsText.trim())
        this.stateRequirementsLink.postValue(linkText ?: "")
    }
}
