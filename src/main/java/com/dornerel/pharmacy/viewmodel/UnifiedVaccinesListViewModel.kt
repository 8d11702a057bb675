/*
 * Lets a customer pick vaccines: it loads age-eligible services through the appointments
 * repository, turns them into VaccineModel items, drops tests, kits, clinic entries and
 * age-excluded COVID types, and publishes the rest in nonCovidVaccineList. Every list update goes
 * through postVaccines, which keeps the private selectedVaccines list matching the items flagged
 * selected; the continue button and navigation decisions read that list. Maintenance mode reaches
 * the list through the showMaintenanceMode mediator, which disables every item. On continue, the
 * selection is compared with previousState, and the shared PharmacyDataHelper.customerData and
 * PharmacyFlowHelper flags are updated before a next-page event is posted. Call
 * getNextFragmentOption only after onClickContinue, because it reads the Hep B flag that
 * onClickContinue sets.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.CovidVaccineAgeFilter
import com.dornerel.pharmacy.model.ErrorDialogPayload
import com.dornerel.pharmacy.model.ErrorModel
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.PharmacyServiceCategory
import com.dornerel.pharmacy.model.SchedulerState
import com.dornerel.pharmacy.model.Service
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.model.VaccineAgeEligibilityResponse
import com.dornerel.pharmacy.model.VaccineInfoItem
import com.dornerel.pharmacy.model.VaccineModel
import com.dornerel.pharmacy.model.VaccinesListData
import com.dornerel.pharmacy.model.locations.LocationInventoryResponse
import com.dornerel.pharmacy.model.scheduling.DayTime
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.strategy.VaccineDisplayStrategyContract
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.pharmacy.util.ui.vaccinelist.VaccineListNextFragmentOptions
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Controls the UnifiedVaccinesList view.
 */
class UnifiedVaccinesListViewModel(
    private val d365AppointmentsRepository: IAppointmentsRepository,
    dispatcherProvider: DispatcherProvider,
    private val vaccineDisplayStrategy: VaccineDisplayStrategyContract,
) : BaseVaccineViewModel(dispatcherProvider), VaccineViewModelContract {
    /**
     * True only while selectedVaccines is non-empty; postEnableButtonStatus and
     * refreshVaccineSelection set it after each selection change.
     */
    override val enableContinueButton = MutableLiveData(false)
    override val nonCovidVaccineList = MutableLiveData<List<VaccineModel>>(emptyList())
    override val covidVaccineList = MutableLiveData<List<VaccineModel>>(emptyList())
    /**
     * Only feeds the showMaintenanceMode mediator; when it emits while maintenance mode is on, the
     * emitted list is disabled and republished as nonCovidVaccineList.
     */
    private val disabledVaccineList = MutableLiveData<List<VaccineModel>>(emptyList())

    val openNextPageEvent = SingleLiveEvent<VaccinesListData>()
    val progressDialogStatus = SingleLiveEvent<Boolean>()
    val errorDialogEvent = SingleLiveEvent<ErrorDialogPayload>()
    val showHepBVaccineAlertDialog = SingleLiveEvent<VaccineModel>()
    private val maintenanceModeMutable = MutableLiveData<Boolean>()
    override val emptyState = MutableLiveData(false)
    /**
     * Receives the OTC offer data on success, or null when the repository reports any other
     * status.
     */
    var offerOTCLiveData = MutableLiveData<OfferResponseData>()
    var vaccineInfoList = HashMap<String, VaccineInfoItem>()

    /**
     * Read-only view of maintenanceModeMutable, which refreshMaintenanceModel feeds.
     */
    private val maintenanceMode: LiveData<Boolean>
        get() = maintenanceModeMutable
    /**
     * Emits true when maintenance mode has disabled the list and false otherwise; as a
     * MediatorLiveData, its sources are only observed while it has an active observer.
     */
    val showMaintenanceMode = MediatorLiveData<Boolean>()

    /**
     * The values are matched as substrings of serviceTypeName, so a name such as "Flu (Clinic)" is
     * dropped by filterAdditionalCovidVaccine.
     */
    enum class ServiceType(val value: String) {
        OTC_COVID_TEST_KIT("OTC COVID TEST KIT"),
        CLINIC("(Clinic)"),
    }

    // Set once the maintenance-mode disabling has been applied to the list.
    private var shownMaintenanceOnce: Boolean = false

    init {
        // When the disabled list emits and maintenance mode is on, every item in it is republished
        // with enabled set to false.
        showMaintenanceMode.addSource(disabledVaccineList) {
            if (maintenanceMode.value == true) {
                nonCovidVaccineList.postValue(setDisableVaccineButton(it))
                showMaintenanceMode.postValue(true)
            } else {
                showMaintenanceMode.postValue(false)
            }
        }
        // Maintenance mode turning on disables the list already on screen; a null list only resets
        // the flag to false.
        showMaintenanceMode.addSource(maintenanceMode) {
            if (it && nonCovidVaccineList.value != null) {
                nonCovidVaccineList.postValue(setDisableVaccineButton(nonCovidVaccineList.value!!))
                showMaintenanceMode.postValue(true)
            } else {
                showMaintenanceMode.postValue(false)
            }
        }
    }

    /**
     * Returns copies instead of changing the items, so the models held in selectedVaccines keep
     * their own enabled flag.
     */
    private fun setDisableVaccineButton(vaccineList: List<VaccineModel>): List<VaccineModel> {
        shownMaintenanceOnce = true
        return vaccineList.map { it.copy(enabled = false) }
    }

    // ---------------------------------------------------------------------------------------------
    // Public
    // ---------------------------------------------------------------------------------------------
    fun fetchVaccinesListData() {
        // setValue is used, so this must be called on the main thread; the load itself runs on the
        // IO dispatcher.
        progressDialogStatus.value = true
        viewModelScope.launch(dispatcherProvider.io) {
            val eligibleVaccines: DataWrapper<VaccineAgeEligibilityResponse> =
                fetchEligibleVaccines()
            // The progress dialog is hidden before the result is handled, on success and on
            // failure alike.
            progressDialogStatus.postValue(false)
            if (eligibleVaccines.status == DataWrapper.STATUS.SUCCESS) {
                onVaccinesRetrieved(eligibleVaccines.data)
            } else {
                onVaccinesRetrievalFailure(eligibleVaccines.errorCode)
            }
        }
    }

    /**
     * Hides the progress dialog in finally, so it is dismissed even when the repository throws; a
     * thrown error only prints a stack trace and leaves offerOTCLiveData unchanged.
     */
    fun fetchOfferOtc() {
        progressDialogStatus.value = true
        viewModelScope.launch(dispatcherProvider.io) {
          try {
              val offerResponse = d365AppointmentsRepository.getOTCOffer()
              if (offerResponse.status == DataWrapper.STATUS.SUCCESS) {
                offerOTCLiveData.postValue(offerResponse.data)
              }
              else{
                  offerOTCLiveData.postValue(null)
              }
          } catch (throwable:Throwable) {
              throwable.printStackTrace()
          }
          finally {
              progressDialogStatus.postValue(false)
          }

        }
    }

    /**
     * Any of these gives FAILED: no correlation id, a null response or a thrown exception. Only a
     * non-null response is wrapped as SUCCESS.
     */
    private suspend fun fetchEligibleVaccines(): DataWrapper<VaccineAgeEligibilityResponse> {
        return try {
            val correlationId = d365AppointmentsRepository.correlationId
            val response = correlationId?.let { fetchAgeAppropriateVaccines(it) }
            when {
                response != null -> {
                    DataWrapper(response, DataWrapper.STATUS.SUCCESS)
                }
                else -> DataWrapper(null, DataWrapper.STATUS.FAILED)
            }
        } catch (throwable: Throwable) {
            // TODO: Improve code to avoid general exception.
            DataWrapper(null, DataWrapper.STATUS.FAILED)
        }
    }

    /**
     * Only the customer's date of birth (which may be null) and the correlation id are supplied;
     * the other arguments are passed as fixed values.
     */
    private suspend fun fetchAgeAppropriateVaccines(id: String): VaccineAgeEligibilityResponse? =
        d365AppointmentsRepository.fetchVaccineAgeEligibility(
            PharmacyDataHelper.customerData?.customerProfile?.dateOfBirth, null,
            null, true,
            null, id
        )

    private fun onVaccinesRetrieved(response: VaccineAgeEligibilityResponse?) {
        // Duplicates are removed by VaccineModel equality, items are sorted by sortIndex, and only
        // those below 99 are kept; for example, indexes 5, 120 and 2 become 2, 5. A null sortIndex
        // throws at the filter.
        var filteredList = translateServicesToVaccines(response)
            .distinct()
            .sortedBy { it.sortIndex }
            .filter { it.sortIndex!! < 99 }


        // Age filtering runs after sorting; removeAll keeps the order of the items that remain.
        filteredList = filterAdditionalCovidVaccine(filteredList)
        postVaccines(filteredList)
        postEnableButtonStatus()

    }

    /**
     * Drops any item whose serviceTypeName contains "OTC COVID TEST KIT" or "(Clinic)", then picks
     * an age bracket. Ages 3 to 11 use AgeThreePlusFilter and ages 12 to 17 use
     * AgeTwelvePlusFilter. Everything else, including a missing age (mapped to 0) and ages under
     * 3, uses AgeEighteenPlusFilter. Every item whose serviceTypeName equals one of the chosen
     * filter's five names is removed; for example, age 15 uses the twelve-plus names.
     */
    private fun filterAdditionalCovidVaccine(filteredList: List<VaccineModel>) :List<VaccineModel> {
        val list: MutableList<VaccineModel> = ArrayList()
        val filList= filteredList.filter {!it.serviceTypeName.contains(ServiceType.OTC_COVID_TEST_KIT.value)
                && !it.serviceTypeName.contains(ServiceType.CLINIC.value) }
        list.addAll(filList)
        val currentAge = PharmacyDataHelper.customerData?.age?:UNKNOWN_AGE
        val filter = when (currentAge) {
            in AGE_THREE_YEARS_OLD.rangeTo(AGE_TWELVE_YEARS_OLD-1) ->  CovidVaccineAgeFilter.AgeThreePlusFilter()
            in AGE_TWELVE_YEARS_OLD.rangeTo(AGE_EIGHTEEN_YEARS_OLD-1) -> CovidVaccineAgeFilter.AgeTwelvePlusFilter()
            else -> CovidVaccineAgeFilter.AgeEighteenPlusFilter()
        }
        // each case conveniently returns different classes
        when (filter) {
            is CovidVaccineAgeFilter.AgeThreePlusFilter -> {
                list.removeAll { it.serviceTypeName == filter.firstFilter }
                list.removeAll { it.serviceTypeName == filter.secondFilter }
                list.removeAll { it.serviceTypeName == filter.thirdFilter }
                list.removeAll { it.serviceTypeName == filter.forthFilter }
                list.removeAll { it.serviceTypeName == filter.emptyFilter }
            }


            is CovidVaccineAgeFilter.AgeTwelvePlusFilter -> {
                list.removeAll { it.serviceTypeName == filter.firstFilter }
                list.removeAll { it.serviceTypeName == filter.secondFilter }
                list.removeAll { it.serviceTypeName == filter.thirdFilter }
                list.removeAll { it.serviceTypeName == filter.forthFilter }
                list.removeAll { it.serviceTypeName == filter.emptyFilter }
            }
            is CovidVaccineAgeFilter.AgeEighteenPlusFilter -> {
                list.removeAll { it.serviceTypeName == filter.firstFilter }
                list.removeAll { it.serviceTypeName == filter.secondFilter }
                list.removeAll { it.serviceTypeName == filter.thirdFilter }
                list.removeAll { it.serviceTypeName == filter.forthFilter }
                list.removeAll { it.serviceTypeName == filter.emptyFilter }
            }
        }

        return list;
    }

    /**
     * The retry listener starts the whole load again, progress dialog included.
     */
    private fun onVaccinesRetrievalFailure(errorCode: String?) {
        errorDialogEvent.postValue(
            ErrorDialogPayload(
                errorMessage = errorCode,
                tryAgainListener = { _, _ -> fetchVaccinesListData() }
            )
        )
    }

    /**
     * A null response or null services gives an empty list. Services classed as COVID_TEST are
     * dropped, so only COVID and non-COVID vaccines reach the screen.
     */
    private fun translateServicesToVaccines(response: VaccineAgeEligibilityResponse?): List<VaccineModel> {
        return response?.services?.mapNotNull { service ->
            when (determineServiceCategory(service)) {
                PharmacyServiceCategory.COVID_TEST -> null
                else -> {
                    val serviceCategory = determineServiceCategory(service)
                    val categoryName = service.category
                    val serviceTypeName = determineServiceTypeName(service)

                    VaccineModel(
                        vaccineName = categoryName,
                        serviceTypeName = serviceTypeName,
                        serviceCategory = serviceCategory,
                        additionalAgeInfo = service.additionalText,
                        sortIndex = service.sortIndex
                    )
                }
            }
        } ?: emptyList()
    }

    /**
     * For example, category "COVID-19" with type "Vaccine" becomes COVID_VACCINE, the same
     * category with any other type becomes COVID_TEST, and an unmatched category such as
     * "Shingles" becomes NON_COVID_VACCINE.
     */
    private fun determineServiceCategory(service: Service): PharmacyServiceCategory {
        return when (service.category) {
            "Cue COVID-19 Test" -> {
                PharmacyServiceCategory.COVID_TEST
            }
            "COVID-19" -> {
                determineCovidCategoryBasedOnServiceType(service)
            }
            else -> {
                PharmacyServiceCategory.NON_COVID_VACCINE
            }
        }
    }

    private fun determineCovidCategoryBasedOnServiceType(service: Service): PharmacyServiceCategory {
        return when (service.type) {
            "Vaccine" -> {
                PharmacyServiceCategory.COVID_VACCINE
            }
            else -> {
                PharmacyServiceCategory.COVID_TEST
            }
        }
    }

    /**
     * Only the names "Pneumonia", "HPV" and "MMR" are kept as the type name; every other service
     * is labelled with its category.
     */
    private fun determineServiceTypeName(service: Service): String {
        when (service.name) {
            "Pneumonia",
            "HPV",
            "MMR" -> return service.name
        }
        return service.category
    }

    /**
     * Rebuilds the selection from the cached customer vaccines by drug name, with null names
     * skipped; with no customer data, nothing is selected.
     */
    fun refreshVaccineSelection() {
        selectedVaccines.clear()
        val selectedVaccineNames: List<String> =
            PharmacyDataHelper.customerData?.selectedVaccines?.mapNotNull { vaccineModel: Vaccine ->
                vaccineModel.drugName
            } ?: emptyList()

        updateSelectedVaccinesByName(selectedVaccineNames)
        enableContinueButton.postValue(selectedVaccines.isNotEmpty())
    }

    private fun updateSelectedVaccinesByName(selectedVaccineNames: List<String>) {
        // This match is case-sensitive on drug names, unlike the case-insensitive check on vaccine
        // names in onClickContinue.
        PharmacyFlowHelper.isMMRSelected = selectedVaccineNames.any{ vaccine -> vaccine.contains("MMR") }
        // The strategy marks the named items as selected, and setEnableList then works out which
        // items stay enabled.
        val nonCovidList = vaccineDisplayStrategy.selectVaccinesByName(
            selectedVaccineNames,
            nonCovidVaccineList.value ?: emptyList()
        )

        val updatedVaccineList = vaccineDisplayStrategy.setEnableList(nonCovidList)
        postVaccines(updatedVaccineList)
        postEnableButtonStatus()
    }


    /**
     * Clearing first keeps selectedVaccines an exact mirror of the selected items, with no
     * leftovers from the previous list. The mirror updates at once, but the posted list reaches
     * nonCovidVaccineList.value only after the main thread handles the post.
     */
    private fun postVaccines(vaccines: List<VaccineModel>) {
        selectedVaccines.clear()
        selectedVaccines.addAll(vaccines.filter{vaccine -> vaccine.selected})
        nonCovidVaccineList.postValue(vaccines);
    }

    private fun postEnableButtonStatus() {
        enableContinueButton.postValue(selectedVaccines.isNotEmpty())
    }


    // Helpers to decide what the next fragment shall be
    fun isCovidVaccineSelected(): Boolean = selectedVaccines.any {
        // Only COVID_VACCINE items count, and only among the current selection.
        isVaccineCovid(it)
    }

    private fun isVaccineCovid(model: VaccineModel): Boolean {
        return model.serviceCategory == PharmacyServiceCategory.COVID_VACCINE;
    }

    // ---------------------------------------------------------------------------------------------
    // Callbacks
    // ---------------------------------------------------------------------------------------------
    override fun onItemClick(vaccineModel: VaccineModel) {
        // The strategy takes the clicked item and the current list and returns the whole updated
        // list.
        val vaccines = nonCovidVaccineList.value ?: emptyList()
        val updatedVaccineList = vaccineDisplayStrategy.onVaccineChange(
            vaccineModel,
            vaccines
        )
        // The next triggers the alert to determine how many doses Hep B has.
        showHepBAlertIfSelected(vaccineModel)
        postVaccines(updatedVaccineList)
        postEnableButtonStatus()
    }

    /**
     * The model passed in holds the state from before the click, so an unselected Hep B item means
     * the user is selecting it, and that is when the dose dialog is shown.
     */
    private fun showHepBAlertIfSelected(vaccineStatusBeforeClick: VaccineModel) {
        with(vaccineStatusBeforeClick) {
            if (isHepB() && !selected) {
                showHepBAlert(vaccineStatusBeforeClick)
                return
            }
        }
    }

    /**
     * Holds the Hep B item from the last alert so addHepBVaccine can copy its name and service id;
     * before any alert it is an empty VaccineModel.
     */
    private var tempHepBVaccineModel: VaccineModel = VaccineModel()
    /**
     * Mirror of the items flagged selected, rebuilt by postVaccines; it holds the same objects as
     * the posted list.
     */
    private val selectedVaccines: MutableList<VaccineModel> = mutableListOf()

    private fun showHepBAlert(vaccineModel: VaccineModel) {
        tempHepBVaccineModel = vaccineModel
        showHepBVaccineAlertDialog.postValue(vaccineModel)
    }

    /**
     * Dose type 0 gives the two-dose label, and any other value, such as 1, gives the three-dose
     * label. The rebuilt model arrives already selected, so onItemClick does not raise the Hep B
     * alert a second time.
     */
    fun addHepBVaccine(doseType: Int) {
        val position = if (doseType == 0) "Hep B (2 Dose Series Selected)"
        else "Hep B (3 Dose Series Selected)"
        onItemClick(
            VaccineModel(
                vaccineName = tempHepBVaccineModel.vaccineName,
                serviceId = tempHepBVaccineModel.serviceId,
                serviceTypeName = position,
                selected = true,
                enabled = true
            )
        )
    }

    /**
     * Renames the selected models in place, so the "Hepatitis B" items in the displayed list also
     * take the two-dose label.
     */
    private fun getSelectedVaccineModelsAsVaccines(): List<Vaccine> {
        for (vaccineModel in selectedVaccines) {
            // A plain Hepatitis B selection is converted to the two-dose series.
            if (vaccineModel.serviceTypeName == "Hepatitis B") {
                vaccineModel.serviceTypeName = "Hep B (2 Dose Series Selected)"
            }
        }
        return selectedVaccines.map {
            Vaccine(it.vaccineName, it.serviceTypeName, it.serviceId)
        }
    }

    /**
     * Grabs the current selected Zipcode from cache.<br></br>
     * Otherwise, may grab the one from the location search data.<br></br>
     * Otherwise returns null.
     *
     * @return The requested zipcode if present on cache, null otherwise.
     */
    private fun getCustomerZipCodeOrDefault(): String? =
        PharmacyDataHelper.customerData?.schedulerState?.location?.zipCode
            ?: PharmacyDataHelper.moduleData?.locationSearchData

    // ---------------------------------------------------------------------------------------------
    // Private
    // ---------------------------------------------------------------------------------------------
    private fun onPharmacyLocationFetchSuccess(response: DataWrapper<LocationInventoryResponse>) {
        // A null response or an empty store list counts as no inventory and is posted as a failure
        // event carrying the response's message and code.
        if (response.data?.storeList.isNullOrEmpty()) {
            updateCustomerDataInventoryAvailabilityTo(false)
            publishNextPageFailureEvent(response)
            return
        }

        // Inventory availability is cached before the event is posted, so the flag is already set
        // when the event is delivered.
        updateInventoryAvailabilityBasedOnUserSelectedLocationAndResponse(response)
        when {
            response.data?.locationsWithInv == true -> {
                openNextPageEvent.postValue(VaccinesListData(isCovidVaccineSelected()))
            }
            else -> {
                postNoInventoryAvailableNextPageEvent()
            }
        }
    }

    /**
     * With no store chosen yet, the first store in the response is adopted and its availability is
     * taken from locationsWithInv. With a store chosen, availability is decided by
     * doesSelectedStoreContainsRequiredInventory.
     */
    private fun updateInventoryAvailabilityBasedOnUserSelectedLocationAndResponse(
        response: DataWrapper<LocationInventoryResponse>
    ) {
        if (getCustomerSelectedLocation() == null) {
            forceUserSelectedLocationToFirstStoreAvailable(response.data)
            updateCustomerDataInventoryAvailabilityTo(response.data?.locationsWithInv == true)
            return
        }
        updateCustomerDataInventoryAvailabilityTo(
            doesSelectedStoreContainsRequiredInventory(response.data)
        )
    }

    private fun forceUserSelectedLocationToFirstStoreAvailable(
        response: LocationInventoryResponse?
    ) {
        // Replaces the whole scheduler state, so every other scheduler field goes back to its
        // constructor default. Index 0 exists because the caller has already rejected an empty
        // store list.
        PharmacyDataHelper.customerData?.schedulerState = SchedulerState(location = response?.storeList?.get(
            0))
        PharmacyDataHelper.customerData?.schedulerState?.location?.isCurrentStore = true
    }

    private fun postNoInventoryAvailableNextPageEvent() {
        openNextPageEvent.postValue(
            VaccinesListData(
                isCovidVaccineSelected(),
                ErrorModel(
                    "NO_INVENTORY"
                )
            )
        )
    }


    /**
     * The chosen store must appear in the response by storeId and locationsWithInv must be true.
     * For example, chosen store A with stores B and C returns false even when locationsWithInv is
     * true.
     */
    private fun doesSelectedStoreContainsRequiredInventory(
        locationInventoryResponse: LocationInventoryResponse?
    ): Boolean {
        val customerSelectedLocation = getCustomerSelectedLocation()
        val filteredList = locationInventoryResponse
            ?.storeList
            ?.filter { it.storeId == customerSelectedLocation?.storeId }

        return filteredList.isNullOrEmpty().not() &&
                locationInventoryResponse?.locationsWithInv == true
    }

    private fun getCustomerSelectedLocation() = PharmacyDataHelper.customerData
        ?.schedulerState
        ?.location

    private fun updateCustomerDataInventoryAvailabilityTo(isInventoryAvailable: Boolean) {
        PharmacyDataHelper.customerData?.inventoryAvailable = isInventoryAvailable
    }

    private fun onPharmacyLocationFetchFailure(response: DataWrapper<LocationInventoryResponse>) {
        PharmacyDataHelper.customerData?.inventoryAvailable = false
        publishNextPageFailureEvent(response)
    }

    private fun publishNextPageFailureEvent(response: DataWrapper<LocationInventoryResponse>) {
        openNextPageEvent.postValue(
            VaccinesListData(
                isCovidVaccineSelected(),
                ErrorModel(response.message, response.errorCode),
                status = DataWrapper.STATUS.FAILED,
            )
        )
    }

    fun refreshMaintenanceModel() {
        // A null maintenance flag counts as false; the post triggers the mediator source
        // registered in init.
        maintenanceModeMutable.postValue(PharmacyFlowHelper.isMaintenanceMode == true)
    }

    /**
     * Compares the previously cached vaccines with the current selection, ignoring case.
     *
     * @return True if the lists contains the same elements.<br></br>
     * False if they are not the same.
     */
    private fun areVaccineListsTheSame(): Boolean {
        // The comparison works like a set, so order and repeats are ignored: ["MMR", "mmr"]
        // matches ["MMR"]. With no previousState, it is true only when nothing is selected.
        val previousVaccines = previousState?.selectedVaccines
            ?.map { it.serviceTypeName.lowercase(Locale.US) } ?: emptyList()
        val currentVaccines = selectedVaccines
            .map { it.serviceTypeName.lowercase(Locale.US) }
        return previousVaccines.containsAll(currentVaccines) &&
                currentVaccines.containsAll(previousVaccines)
    }

    // ---------------------------------------------------------------------------------------------
    // Navigation
    // ---------------------------------------------------------------------------------------------
    override fun onClickContinue() {
        // Returns early while inputAllowed is false; otherwise triggerDebounce runs before any
        // other work.
        if (!inputAllowed) return
        triggerDebounce()
        // Both flags use case-insensitive containment on vaccineName, and getNextFragmentOption
        // reads the Hep B flag afterwards.
        PharmacyFlowHelper.isHepBSelected = selectedVaccines.any{vaccineModel -> vaccineModel.vaccineName?.contains("Hepatitis B", true) == true}
        PharmacyFlowHelper.isMMRSelected = selectedVaccines.any{vaccineModel -> vaccineModel.vaccineName?.contains("MMR", true) == true}
        when{
            // An unchanged selection leaves the cached appointment and inventory alone; when
            // coming from confirmation, revertCachedUserInformationModifications runs first.
            areVaccineListsTheSame()-> {
                if (PharmacyFlowHelper.isFromConfirmation) revertCachedUserInformationModifications()
                openNextPageEvent.postValue(VaccinesListData(
                    isCovidVaccineSelected()
                ))
            }
            else -> {
                // It has to execute the flow!
                onCachedVaccineChangedOrReset()
            }
        }
        // Set after both branches, but not when input was blocked at the top.
        PharmacyFlowHelper.refreshVaccinesFromEdit = true
    }

    /**
     * The cache is updated before the event is posted, so whoever handles the event sees the new
     * selection in customerData.
     */
    private fun onCachedVaccineChangedOrReset() {
        cleanCachedCustomerInfoRegardingAppointments()
        resetCachedInventoryAvailability()
        cacheSelectedVaccines()
        openNextPage()
    }

    /**
     * The appointment id is cleared, and the scheduler state is rebuilt from the listed fields
     * only; any other field takes its default, and a null dayTime becomes MORNING.
     */
    private fun cleanCachedCustomerInfoRegardingAppointments() {
        PharmacyDataHelper.customerData?.appointmentId = null
        PharmacyDataHelper.customerData?.schedulerState = SchedulerState(
            location = PharmacyDataHelper.customerData?.schedulerState?.location,
            selectedDate = PharmacyDataHelper.customerData?.schedulerState?.selectedDate,
            selectedTime = PharmacyDataHelper.customerData?.schedulerState?.selectedTime,
            daySelectedWrapper = PharmacyDataHelper.customerData?.schedulerState?.daySelectedWrapper,
            timeModelSelected = PharmacyDataHelper.customerData?.schedulerState?.timeModelSelected,
            timePosition = PharmacyDataHelper.customerData?.schedulerState?.timePosition,
            dayTime = PharmacyDataHelper.customerData?.schedulerState?.dayTime ?: DayTime.MORNING
        )
    }

    private fun resetCachedInventoryAvailability() {
        PharmacyDataHelper.customerData?.inventoryAvailable = false
    }

    /**
     * Stores the names as they are, without the Hep B relabelling done in
     * getSelectedVaccineModelsAsVaccines.
     */
    private fun cacheSelectedVaccines() {
        PharmacyDataHelper.customerData?.selectedVaccines = selectedVaccines.map {
            Vaccine(it.vaccineName, it.serviceTypeName, it.serviceId)
        }
    }

    fun getNextFragmentOption(): VaccineListNextFragmentOptions {
        val isCovidVaccineSelected = isCovidVaccineSelected()
        // The branches are checked in order. For example, a COVID selection made outside the
        // confirmation flow goes to the COVID requirements screen even when Hep B is also
        // selected.
        return when {
            userDoesNotNeedsToSchedule(isCovidVaccineSelected) -> VaccineListNextFragmentOptions.PopBackStack
            isCovidVaccineSelected -> VaccineListNextFragmentOptions.UnifiedCovidVaccineRequirementsFragment
            PharmacyFlowHelper.isHepBSelected -> VaccineListNextFragmentOptions.HepBRequirementsFragment
            else -> VaccineListNextFragmentOptions.StoreLocatorFragment
        }
    }

    /**
     * With no customer data, this is false. Coming from confirmation with an appointment and a
     * chosen schedule, a COVID selection also needs inventory, and any other selection must match
     * previousState.
     */
    private fun userDoesNotNeedsToSchedule(isCovidVaccineSelected: Boolean): Boolean =
        PharmacyDataHelper.customerData?.run {
            return@run PharmacyFlowHelper.isFromConfirmation &&
                    hasAppointment() &&
                    hasAScheduleSelected() &&
                    if (isCovidVaccineSelected) thereIsInventoryToServeHim()
                    else areVaccineListsTheSame()
        } == true


    private fun openNextPage() {
        openNextPageEvent.postValue(VaccinesListData(isCovidVaccineSelected()))
    }

    /**
     * Uses postValue, so it may be called from any thread.
     */
    fun setEmptyState(state: Boolean) {
        emptyState.postValue(state)
    }

    private companion object {
        /**
         * To replace the magic number 0.<br></br>
         * It's not relevant to the logic,
         * doesn't validate anything,
         * and it's not supposed to be used with logic.<br></br>
         * Simply offer another way to read the number.
         */
        const val UNKNOWN_AGE = 0
        /**
         * The lower bound of the youngest bracket; ages below it fall into the eighteen-plus
         * bracket in filterAdditionalCovidVaccine.
         */
        const val AGE_THREE_YEARS_OLD = 3
        /**
         * Ages from 12 up to this value minus 1 use the twelve-plus filter.
         */
        const val AGE_TWELVE_YEARS_OLD = 12
        const val AGE_EIGHTEEN_YEARS_OLD = 18
    }
}
