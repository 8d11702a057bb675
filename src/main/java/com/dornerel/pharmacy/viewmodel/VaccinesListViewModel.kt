/*
 * Loads the pharmacy vaccine catalogue, shows it as separate COVID and non-COVID lists, tracks
 * which vaccines the user picks, and decides where Continue leads. A fetch or a click feeds
 * updateVaccines, which rebuilds both lists through processVaccines and posts them to LiveData.
 * The private selectedVaccines list is the shared selection state, and the global
 * PharmacyDataHelper.customerData both seeds it and receives the result. Maintenance mode reaches
 * the screen through a MediatorLiveData that disables the non-COVID buttons. Continue either opens
 * a web scheduler, moves on unchanged, or resets the stored appointment data and looks up stores
 * before moving on.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.ErrorDialogPayload
import com.dornerel.pharmacy.model.ErrorModel
import com.dornerel.pharmacy.model.OfferResponseData
import com.dornerel.pharmacy.model.PharmacyServiceCategory
import com.dornerel.pharmacy.model.SchedulerState
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.model.VaccineModel
import com.dornerel.pharmacy.model.VaccinesListData
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.repository.StoresRequestType
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureToggleProvider
import com.dornerel.pharmacy.util.FeaturesPharmacy
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Exposes lists, button states and one-shot events to the screen; repository calls run on the IO
 * dispatcher, and results come back through postValue.
 */
class VaccinesListViewModel(
    private val vaccinesRepository: IVaccinesRepository,
    private val appointmentsRepository: IAppointmentsRepository,
    private val toggleProvider: FeatureToggleProvider,
    dispatcherProvider: DispatcherProvider
) : BaseVaccineViewModel(dispatcherProvider), VaccineViewModelContract {

    /**
     * Set by setDisableVaccineButton and passed to updatedVaccineEnabledButtonLogic as its
     * maintenance flag, so once maintenance has disabled the list, later non-COVID lists from
     * updateVaccines are built disabled for the life of this view model.
     */
    private var shownMaintenanceOnce = false
    override val enableContinueButton = MutableLiveData(false)
    override val nonCovidVaccineList = MutableLiveData<List<VaccineModel>>(listOf())
    override val covidVaccineList = MutableLiveData<List<VaccineModel>>(listOf())
    /**
     * Receives the same non-COVID list that updateVaccines posts; the maintenance mediator reads
     * it to build a disabled copy.
     */
    private val disabledVaccineList = MutableLiveData<List<VaccineModel>>(listOf())
    val openNextPageEvent = SingleLiveEvent<VaccinesListData>()
    val openWebSchedulerEvent = SingleLiveEvent<String>()
    val progressDialogStatus = SingleLiveEvent<Boolean>()
    val errorDialogEvent = SingleLiveEvent<ErrorDialogPayload>()
    /**
     * Carries a series-type vaccine whose dose count must be chosen; the choice comes back through
     * addHepBVaccine.
     */
    val showHepBVaccineAlertDialog = SingleLiveEvent<VaccineModel>()

    /**
     * Written only through setMaintenanceMode; the read-only view below is the mediator's second
     * source.
     */
    internal val maintenanceModeMutable = MutableLiveData<Boolean>()
    private val maintenanceMode: LiveData<Boolean>
        get() = maintenanceModeMutable
    override val emptyState = MutableLiveData(false)
    var offerOTCLiveData: MutableLiveData<OfferResponseData> = MutableLiveData()
    /**
     * Holds the series vaccine clicked in onItemClick until addHepBVaccine builds the
     * dose-specific model from it.
     */
    private var tempHepBVaccineModel = VaccineModel()

    // Interface between ViewModel an activity/fragment
    val showMaintenanceMode = MediatorLiveData<Boolean>().apply {
        // Compares with == true, so a maintenance value that was never set counts as off and posts
        // false.
        addSource(disabledVaccineList) { vaccineList ->
            if (maintenanceMode.value == true) {
                nonCovidVaccineList.postValue(setDisableVaccineButton(vaccineList))
                postValue(true)
            } else {
                postValue(false)
            }
        }
        // disabledVaccineList starts as an empty list, so turning maintenance on before any load
        // posts an empty disabled list and still emits true.
        addSource(maintenanceMode) { maintenanceFlag ->
            if (maintenanceFlag && disabledVaccineList.value != null) {
                nonCovidVaccineList.postValue(setDisableVaccineButton(disabledVaccineList.value!!))
                postValue(true)
            } else {
                postValue(false)
            }
        }
    }

    private val selectedVaccines = mutableListOf<VaccineModel>()
    /**
     * Sets the progress flag with value, so it must be called on the main thread. A null response
     * leaves the offer unchanged, any non-success status clears it to null, and finally hides the
     * progress dialog even when the call throws.
     */
    fun fetchOfferOtc() {
        progressDialogStatus.value = true
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val response = vaccinesRepository.getOTCOffer()
                if (response != null) {
                    when (response.status) {
                        DataWrapper.STATUS.SUCCESS -> {
                            offerOTCLiveData.postValue(response.data)
                        }
                        else -> {
                            offerOTCLiveData.postValue(null)
                        }
                    }
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            } finally {
                progressDialogStatus.postValue(false)
            }
        }
    }

    /**
     * Drops COVID test services, splits the remainder by category and restores the selection
     * stored in customerData by drug name. The progress dialog is hidden before the result is
     * processed. On failure the error dialog's button callback calls this method again.
     */
    fun fetchVaccinesListData() {
        progressDialogStatus.value = true
        viewModelScope.launch(dispatcherProvider.io) {
            val dataWrapperContainer: DataWrapper<List<VaccineModel>> =
                vaccinesRepository.fetchVaccinesList()
            progressDialogStatus.postValue(false)
            if (dataWrapperContainer.status == DataWrapper.STATUS.SUCCESS) {
                val vaccineList =
                    dataWrapperContainer.data?.asSequence()?.filter { vaccine ->
                        vaccine.serviceCategory != PharmacyServiceCategory.COVID_TEST
                    }?.toList() ?: emptyList()
                // partition keeps order; for [Flu, COVID vaccine] where only the second has
                // category COVID_VACCINE, covidVaccines is [COVID vaccine] and nonCovidVaccines is
                // [Flu].
                val (covidVaccines, nonCovidVaccines) = vaccineList.partition { isVaccineCovid(it) }
                val previousSelectedNames =
                    PharmacyDataHelper.customerData?.selectedVaccines?.mapNotNull { it.drugName }
                        ?: emptyList()

                // updateVaccines with addToSelectedList true appends every match, so the list must
                // be empty first or a repeated load would hold duplicates.
                selectedVaccines.clear()
                updateVaccines(covidVaccines, nonCovidVaccines, previousSelectedNames, true)
            } else {
                errorDialogEvent.postValue(
                    ErrorDialogPayload(errorMessage = dataWrapperContainer.errorCode) { dialog, _ ->
                        fetchVaccinesListData()
                    }
                )
            }
        }
    }

    /**
     * Marks the previously selected vaccines as selected again.
     */
    fun refreshVaccineSelection() {
        // Reads the lists currently held in LiveData; before the first load they are empty, so the
        // selection then comes out empty.
        selectedVaccines.clear()
        val previousSelectedNames =
            PharmacyDataHelper.customerData?.selectedVaccines?.mapNotNull { it.drugName }
                ?: emptyList()
        updateVaccines(
            covidVaccineList.value,
            nonCovidVaccineList.value, previousSelectedNames, true
        )
    }

    /**
     * The selectedVaccines parameter holds names and shadows the field, which is reached through
     * this. COVID buttons stay enabled when nothing is chosen or a name contains "covid-19" in any
     * case; with ["Flu"] COVID buttons are disabled and non-COVID ones enabled, with ["COVID-19
     * Vaccine"] the reverse.
     */
    private fun updateVaccines(
        covidVaccines: List<VaccineModel>?,
        nonCovidVaccines: List<VaccineModel>?,
        selectedVaccines: List<String>,
        addToSelectedList: Boolean = false
    ) {
        val isCovidVaccinesSelected =
            selectedVaccines.any { it.contains("covid-19", true) }
        val shouldCovidEnableButton = selectedVaccines.isEmpty() || isCovidVaccinesSelected

        val updatedCovidVaccineList = processVaccines(
            covidVaccines,
            selectedVaccines,
            shouldCovidEnableButton,
            addToSelectedList
        )
        val shouldEnableNonCovidButton =
            updatedVaccineEnabledButtonLogic(
                selectedVaccines,
                shownMaintenanceOnce,
                isCovidVaccinesSelected
            )
        val updatedNonCovidVaccineList = processVaccines(
            nonCovidVaccines,
            selectedVaccines,
            shouldEnableNonCovidButton,
            addToSelectedList
        )

        // Both flags are written to the shared helper on every update, clicks included, by
        // substring match on the chosen names.
        PharmacyFlowHelper.isMMRSelected =
            selectedVaccines.any {
                it.contains(
                    "MMR",
                    ignoreCase = true
                )
            }
        PharmacyFlowHelper.isHepBSelected =
            selectedVaccines.any {
                it.contains(
                    "Hepatitis B",
                    ignoreCase = true
                )
            }

        covidVaccineList.postValue(updatedCovidVaccineList)
        nonCovidVaccineList.postValue(updatedNonCovidVaccineList)
        // Posting here fires the mediator, so while maintenance is on it follows up with a
        // disabled copy of this same list.
        disabledVaccineList.postValue(updatedNonCovidVaccineList)
        // Continue is driven by the field, not by the names passed in, so it reflects whatever
        // onItemClick or processVaccines left there.
        enableContinueButton.postValue(this.selectedVaccines.isNotEmpty())
    }

    /**
     * Returns new models carrying the given enabled flag, with selected set when the vaccine name
     * equals a chosen name ignoring case. Only when addToSelectedList is true are matches appended
     * to the field.
     */
    private fun processVaccines(
        vaccines: List<VaccineModel>?,
        selectedVaccines: List<String>,
        shouldEnableOtherButtons: Boolean,
        addToSelectedList: Boolean
    ): List<VaccineModel> {
        return vaccines?.map {
            val isSelected = selectedVaccines.any { selected ->
                it.vaccineName.equals(selected, true)
            }

            if (isSelected && addToSelectedList) {
                // A series vaccine is rebuilt from the stored customer entry so its chosen dose
                // label in serviceTypeName survives; if no entry matches, the fields fall back to
                // empty strings, and the rebuilt model has no serviceCategory.
                if (it.serviceTypeName == "2 Dose Series|3 Dose Series") {
                    val selectedVaccineModel = PharmacyDataHelper.customerData
                        ?.selectedVaccines
                        ?.find { model ->
                            model.drugName == it.vaccineName
                        }
                    this.selectedVaccines.add(
                        VaccineModel(
                            vaccineName = selectedVaccineModel?.drugName ?: "",
                            serviceId = selectedVaccineModel?.serviceId ?: "",
                            serviceTypeName = selectedVaccineModel?.serviceTypeName ?: "",
                            selected = isSelected,
                            enabled = shouldEnableOtherButtons
                        )
                    )
                } else {
                    this.selectedVaccines.add(it)
                }
            }
            // The returned copy carries these fields, including serviceCategory from the source
            // model.
            VaccineModel(
                vaccineName = it.vaccineName,
                serviceId = it.serviceId,
                serviceTypeName = it.serviceTypeName,
                serviceCategory = it.serviceCategory,
                selected = isSelected,
                enabled = shouldEnableOtherButtons
            )
        } ?: emptyList()
    }

    /**
     * Checks the category of the field's models, unlike updateVaccines, which checks names for
     * "covid-19".
     */
    fun isCovidVaccineSelected() =
            selectedVaccines.any { isVaccineCovid(it) }

    /**
     * Non-COVID buttons are enabled only when maintenance is off and either nothing is chosen or
     * no COVID vaccine is chosen: (false, [], any) gives true, (false, ["Flu"], false) gives true,
     * (false, ["Flu"], true) gives false, and maintenance true always gives false.
     */
    fun updatedVaccineEnabledButtonLogic(
        selectedVaccineNames: List<String>,
        maintenance: Boolean,
        covidSelected: Boolean
    ) =
        !maintenance &&
                (selectedVaccineNames.isNullOrEmpty() ||
                        !covidSelected)


    private fun isVaccineCovid(it: VaccineModel) =
            it.serviceCategory == PharmacyServiceCategory.COVID_VACCINE

    /**
     * Toggles a vaccine by exact, case-sensitive name: a match is removed, otherwise it is added
     * only while fewer than MAX_VACCINES are chosen, so a sixth pick is ignored. Series types are
     * not added here but open the dose dialog. updateVaccines runs without addToSelectedList,
     * leaving the field as edited here.
     */
    override fun onItemClick(vaccineModel: VaccineModel) {
        selectedVaccines.find {
            it.vaccineName == vaccineModel.vaccineName
        }?.let {
            selectedVaccines.remove(it)
        } ?: run {
            if (selectedVaccines.size < MAX_VACCINES) {
                if (vaccineModel.serviceTypeName == "2 Dose Series|3 Dose Series") {
                    hepBVaccineLogic(vaccineModel)
                } else {
                    selectedVaccines.add(vaccineModel)
                }
            }
        }
        val selectedVaccineNames = selectedVaccines.mapNotNull { it.vaccineName }
        updateVaccines(covidVaccineList.value, nonCovidVaccineList.value, selectedVaccineNames)
    }

    private fun hepBVaccineLogic(vaccineModel: VaccineModel) {
        tempHepBVaccineModel = vaccineModel
        showHepBVaccineAlertDialog.postValue(vaccineModel)
    }

    /**
     * Any doseType other than 0 produces the 3-dose label. The model keeps the earlier vaccine's
     * name and id, and since that name is not yet chosen, onItemClick adds it through the plain
     * branch because its serviceTypeName no longer equals the series marker.
     */
    fun addHepBVaccine(doseType: Int) { //0 for 2-dose and 1 for 3-dose
        val selectedVaccineModel = VaccineModel(
            vaccineName = tempHepBVaccineModel.vaccineName,
            serviceId = tempHepBVaccineModel.serviceId,
            serviceTypeName = if (doseType == 0)
                "Hep B (2 Dose Series Selected)"
            else
                "Hep B (3 Dose Series Selected)",
            selected = true,
            enabled = true
        )
        onItemClick(selectedVaccineModel)
    }

    /**
     * Uses the stored scheduler location's zip code, falling back to the module's search text. A
     * failed call or an empty store list marks inventory unavailable and posts a FAILED event;
     * otherwise the next page opens, with a NO_INVENTORY error when the response reports no
     * locations with inventory.
     */
    private fun fetchPharmacyLocation() {
        progressDialogStatus.value = true
        viewModelScope.launch(dispatcherProvider.io) {
            try {
            // The field is read on the IO thread at this point, so clicks after Continue are not
            // included in the request.
            val vaccineList = selectedVaccines.map {
                Vaccine(
                    it.vaccineName,
                    it.serviceTypeName,
                    it.serviceId
                )
            }
            val zipCode =
                PharmacyDataHelper.customerData?.schedulerState?.location?.zipCode
                    ?: PharmacyDataHelper.moduleData?.locationSearchData
            val response = appointmentsRepository.fetchLocationList(
                StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS, vaccineList, searchZipOrAddress = zipCode
            )
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                val storeList = response.data?.storeList
                if (storeList.isNullOrEmpty()) {
                    PharmacyDataHelper.customerData?.inventoryAvailable = false
                    openNextPageEvent.postValue(
                        VaccinesListData(
                            covidVaccineSelected = isCovidVaccineSelected(),
                            errorModel = ErrorModel(
                                message = response.message,
                                errorCode = response.errorCode),
                            status = DataWrapper.STATUS.FAILED
                        )
                    )
                } else {
                    // With no stored location, the first returned store becomes the current store
                    // and inventory follows locationsWithInv alone.
                    if (PharmacyDataHelper.customerData?.schedulerState?.location == null) {
                        PharmacyDataHelper.customerData?.schedulerState = SchedulerState(
                            location = storeList[0]
                        )
                        PharmacyDataHelper.customerData?.schedulerState?.location?.isCurrentStore =
                            true
                        PharmacyDataHelper.customerData?.inventoryAvailable =
                            response.data?.locationsWithInv == true
                    } else {
                        // With a stored location, inventory counts only if that store is in the
                        // results; for a stored id "12" and results with ids "7" and "12",
                        // storesMatch becomes true.
                        var storesMatch = false
                        storeList.forEach { store ->
                            if (store.storeId == PharmacyDataHelper.customerData?.schedulerState?.location?.storeId) {
                                storesMatch = true
                            }
                        }
                        PharmacyDataHelper.customerData?.inventoryAvailable =
                            storesMatch && response.data?.locationsWithInv == true
                    }

                    if (response.data?.locationsWithInv == true) {
                        openNextPageEvent.postValue(
                            VaccinesListData(
                                covidVaccineSelected = isCovidVaccineSelected()
                            )
                        )
                    } else {
                        val error = ErrorModel(
                            message = "NO_INVENTORY"
                        )
                        openNextPageEvent.postValue(
                            VaccinesListData(
                                covidVaccineSelected = isCovidVaccineSelected(),
                                errorModel = error
                            )
                        )
                    }
                }
            } else {
                PharmacyDataHelper.customerData?.inventoryAvailable = false
                openNextPageEvent.postValue(
                    VaccinesListData(
                        covidVaccineSelected = isCovidVaccineSelected(),
                        errorModel = ErrorModel(
                            message = response.message,
                            errorCode = response.errorCode
                        ),
                        status = DataWrapper.STATUS.FAILED
                    )
                )
            }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            } finally {
                progressDialogStatus.postValue(false)
            }
        }
    }

    /**
     * Uses postValue, so it may be called from any thread; the mediator reacts once the value is
     * delivered.
     */
    fun setMaintenanceMode(maintenance: Boolean) {
        this.maintenanceModeMutable.postValue(maintenance)
    }

    /**
     * Copies each model with enabled false while keeping selection and category; calling it also
     * sets shownMaintenanceOnce, which affects every later updateVaccines.
     */
    private fun setDisableVaccineButton(vaccineList: List<VaccineModel>): List<VaccineModel> {
        shownMaintenanceOnce = true
        return vaccineList.map {
            VaccineModel(
                vaccineName = it.vaccineName,
                serviceId = it.serviceId,
                serviceTypeName = it.serviceTypeName,
                selected = it.selected,
                serviceCategory = it.serviceCategory,
                enabled = false
            )
        }
    }

    /**
     * Branches are tried in order. With the native COVID scheduler toggle off and a COVID vaccine
     * chosen, the web scheduler opens with the first chosen name. An unchanged selection goes
     * straight on. Otherwise the stored appointment id is cleared, the scheduler state is cut down
     * to its location, inventory is reset, the new selection is stored and the store lookup
     * starts.
     */
    override fun onClickContinue() {
        if (!inputAllowed) return
        triggerDebounce()
        val isFeatureEnabled =
            toggleProvider.isToggleEnabled(FeaturesPharmacy.NATIVE_COVID_SCHEDULER)
        when {
            // and does not short-circuit, so isCovidVaccineSelected runs even when the toggle is
            // on.
            !isFeatureEnabled and isCovidVaccineSelected() -> {
                openWebSchedulerEvent.postValue(selectedVaccines.firstOrNull()?.vaccineName)
            }
            areVaccineListsTheSame() -> {
                if (PharmacyFlowHelper.isFromConfirmation) {
                    revertCachedUserInformationModifications()
                }
                openNextPageEvent.postValue(
                    VaccinesListData(
                        covidVaccineSelected = isCovidVaccineSelected()
                    )
                )
            }
            else -> {
                PharmacyDataHelper.customerData?.let {
                    it.appointmentId = null
                    it.schedulerState = SchedulerState(
                        location = it.schedulerState?.location
                    )
                    it.inventoryAvailable = false
                    it.selectedVaccines = selectedVaccines.map {
                        Vaccine(
                            it.vaccineName,
                            it.serviceTypeName,
                            it.serviceId
                        )
                    }
                }
                fetchPharmacyLocation()
            }
        }
    }

    /**
     * Compares lowercased serviceTypeName values as sets, ignoring order and counts; previous
     * ["Flu", "flu"] against new ["FLU"] gives true, and two empty selections give true.
     */
    fun areVaccineListsTheSame(): Boolean {
        val previouslySelectedVaccines = previousState?.selectedVaccines
            ?.map { it.serviceTypeName?.lowercase(Locale.US) }
            ?: emptyList()
        val newlySelectedVaccines = selectedVaccines
            .map { it.serviceTypeName?.lowercase(Locale.US) }
        return previouslySelectedVaccines.containsAll(
            newlySelectedVaccines
        ) && newlySelectedVaccines.containsAll(
            previouslySelectedVaccines
        )
    }

    private companion object {
        /**
         * Upper limit on chosen vaccines enforced in onItemClick.
         */
        const val MAX_VACCINES = 5
    }
}
