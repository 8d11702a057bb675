/*
 * Drives the vaccine scheduler home screen. It builds the list of flow steps for a stepper and
 * exposes the step count, current step, spoken step description and tinted indicator drawable to
 * data binding. fetchPharmacyLocation searches stores by zip code and writes the chosen store and
 * inventory flag into the shared PharmacyDataHelper.customerData. It then posts openNextPageEvent
 * so the screen can move on, with or without an error attached. progressDialogStatus is raised on
 * the calling thread before the background work starts, and results come back through postValue.
 */
package com.dornerel.pharmacy.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.ErrorModel
import com.dornerel.pharmacy.model.PharmacyServiceCategory
import com.dornerel.pharmacy.model.SchedulerState
import com.dornerel.pharmacy.model.Vaccine
import com.dornerel.pharmacy.model.VaccinesListData
import com.dornerel.pharmacy.repository.IAppointmentsRepository
import com.dornerel.pharmacy.repository.StoresRequestType
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.FeatureToggleProvider
import com.dornerel.pharmacy.util.FeaturesPharmacy
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.pharmacy.util.PharmacyFlowHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import kotlinx.coroutines.launch

class VaccineSchedulerHomeViewModel(
    featureToggleProvider: FeatureToggleProvider,
    private val bannersPrimaryColor: Int,
    private val context: Application,
    private val appointmentsRepository: IAppointmentsRepository,
    private val dispatcherProvider: DispatcherProvider
) : BaseObservableViewModel() {

    /**
     * Set to true when a location fetch begins.
     */
    val progressDialogStatus = SingleLiveEvent<Boolean>()
    val openNextPageEvent = SingleLiveEvent<VaccinesListData>()

    /**
     * Observes the unique WorkManager work named "SessionWorker" through the default WorkManager
     * instance.
     */
    val sessionTime: LiveData<List<WorkInfo>> =
        WorkManager.getInstance().getWorkInfosForUniqueWorkLiveData("SessionWorker")

    /**
     * Steps in scheduler flow.
    */
    val screenList = listOfNotNull(
        if (!PharmacyFlowHelper.isFromCovidTestFlow) "VaccinesList" else null,
        "VaccineScheduler",
        "ShopperInfo",
        if (featureToggleProvider.isToggleEnabled(FeaturesPharmacy.INSURANCE_SCREEN)) "InsuranceInformation" else null,
        if(!PharmacyFlowHelper.isFromCovidTestFlow) "MedicalQuestionnaire" else null,
        "Confirmation"
    )

    /**
     * Starts at the size of screenList. For example, in the covid test flow with the insurance
     * toggle off, the list is VaccineScheduler, ShopperInfo and Confirmation, giving 3; with
     * neither condition excluding a step it is 6.
     */
    @get:Bindable
    var stepsCount = screenList.size
        set(value) {
            // Notifies binding only on a real change, so assigning the same count triggers no UI
            // refresh.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.stepsCount)
            }
        }

    val stepperVisibility = MutableLiveData(true)

    fun updateStepperVisibility(show: Boolean ) {
        stepperVisibility.postValue(show)
    }

    /**
     * Zero-based index into screenList.
     */
    @get:Bindable
    var currentStep = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.currentStep)
                // currentStepContentDesc is derived from currentStep, so it has to be re-notified
                // here or the accessibility text would keep the old step.
                notifyPropertyChanged(BR.currentStepContentDesc)
            }
        }

    /**
     * Converts the zero-based step to one-based, so currentStep 0 with stepsCount 5 reads "Current
     * step 1 of 5".
     */
    @get:Bindable
    val currentStepContentDesc: String
        get() = "Current step ".plus(currentStep + 1).plus(" of ").plus(stepsCount)


    /**
     * Loads the drawable fresh on every read and tints it with bannersPrimaryColor, which is
     * resolved as a color resource id through ContextCompat.getColor; the result is null when the
     * drawable cannot be loaded.
     */
    @get:Bindable
    val selectedIndicator: Drawable?
        get() {
            val drawable =
                AppCompatResources.getDrawable(context, R.drawable.core_ui_step_progress_selected_bg)
            drawable?.let {
                DrawableCompat.setTint(
                    DrawableCompat.wrap(drawable),
                    ContextCompat.getColor(context, bannersPrimaryColor)
                )
            }
            return drawable
        }

    fun fetchPharmacyLocation(){
        val customerData = PharmacyDataHelper.customerData
        // Replaces the selection with a single COVID test entry, but only when customerData
        // exists; otherwise the search below sends an empty vaccine list.
        customerData?.selectedVaccines = listOf(
            Vaccine("Cue COVID-19 Test", "Cue COVID-19 Test", PharmacyServiceCategory.COVID_TEST.category)
        )
        // Uses setValue, so this method must be called on the main thread; results from the io
        // dispatcher use postValue instead.
        progressDialogStatus.value = true
        viewModelScope.launch(dispatcherProvider.io) {

            // The zip code falls back from the chosen store's location, to the module search data,
            // to the customer's profile zip, and may still be null after all three.
            var zipCode = PharmacyDataHelper.customerData?.schedulerState?.location?.zipCode
            if (zipCode == null) {
                zipCode = PharmacyDataHelper.moduleData?.locationSearchData
            }
            if (zipCode == null) {
                zipCode = PharmacyDataHelper.customerData?.customerProfile?.zip
            }

            val response = appointmentsRepository.fetchLocationList(
                StoresRequestType.STORES_FETCH_ZIP_OR_ADDRESS,
                PharmacyDataHelper.customerData?.selectedVaccines ?: emptyList(),
                searchZipOrAddress = zipCode
            )
            when (response.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    val storeList = response.data?.storeList
                    if (!storeList.isNullOrEmpty()) {
                        // No store chosen yet: default to the first store found
                        if (PharmacyDataHelper.customerData?.schedulerState?.location == null) {
                            // A new SchedulerState is built holding only the first store, which is
                            // marked as the current store.
                            PharmacyDataHelper.customerData?.schedulerState =
                                SchedulerState(location = response.data?.storeList?.get(0))
                            PharmacyDataHelper.customerData?.schedulerState?.location?.isCurrentStore =
                                true
                            PharmacyDataHelper.customerData?.inventoryAvailable =
                                (response.data?.locationsWithInv ?: false)
                        } else {
                            // Keeps the earlier choice. Inventory counts only if that store's id
                            // is in the new list and the response reports inventory; for example,
                            // if store 12 was chosen and is missing from the list, the flag is
                            // false even when locationsWithInv is true.
                            var currentStoreWithNewInventory = false
                            storeList.forEach { store ->
                                if (store.storeId == PharmacyDataHelper.customerData?.schedulerState?.location?.storeId) {
                                    currentStoreWithNewInventory = true
                                }
                            }
                            PharmacyDataHelper.customerData?.apply {
                                inventoryAvailable =
                                    currentStoreWithNewInventory && (response.data?.locationsWithInv
                                        ?: false)
                            }
                        }
                        // Any non-empty store list opens the next page; the NO_INVENTORY error
                        // depends only on the response flag, not on the customer's
                        // inventoryAvailable.
                        if (response.data?.locationsWithInv == true) {
                            openNextPageEvent.postValue(VaccinesListData(false))
                        } else {
                            val errorResponse = ErrorModel(message = "NO_INVENTORY")
                            openNextPageEvent.postValue(VaccinesListData(false, errorResponse))
                        }
                    } else {
                        // A successful response with no stores is reported like a failure, with
                        // FAILED status and the response's message and code.
                        PharmacyDataHelper.customerData?.inventoryAvailable = false
                        val errorResponse = ErrorModel(
                            message = response.message,
                            errorCode = response.errorCode
                        )
                        openNextPageEvent.postValue(
                            VaccinesListData(
                                false,
                                errorResponse,
                                DataWrapper.STATUS.FAILED
                            )
                        )
                    }
                }
                else -> {
                    // Every non-success status clears the inventory flag and forwards the
                    // response's message and error code.
                    PharmacyDataHelper.customerData?.inventoryAvailable = false
                    val errorResponse =
                        ErrorModel(message = response.message, errorCode = response.errorCode)
                    openNextPageEvent.postValue(
                        VaccinesListData(
                            false,
                            errorResponse,
                            DataWrapper.STATUS.FAILED
                        )
                    )
                }
            }
        }
    }
}
