/*
 * Holds one cached order-arrival response in orderEventStatusResponse, which nearly every getter
 * here reads, and keeps it in step with the server through the use case's repository.
 * getOrderStatusDetails and updateOrderEventStatus run repository calls on the IO dispatcher, post
 * results to LiveData and offer a retry dialog on failure, while updateOrderStatusResponse seeds
 * the cache directly. Bindable flags drive data-bound views, and the remaining helpers turn the
 * cached response into navigation targets, bundle arguments, padding and vehicle preselection. The
 * cache should be filled before the getters are used, because the vehicle check is computed lazily
 * once and keeps its first answer.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import android.content.Context
import android.location.Location
import android.os.Bundle
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.BR
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.datamapper.BaseDataMapper
import com.dornerel.fulfillment.dugarrival.model.AltPersonCheckInStatus
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateResponse
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.ParkingSpot
import com.dornerel.fulfillment.dugarrival.model.Store
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString
import com.dornerel.fulfillment.dugarrival.utils.isFromAltPickupCheckInEmailDeeplink
import com.dornerel.fulfillment.dugarrivalV2.model.ManualLandingType
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType
import com.dornerel.fulfillment.dugarrivalV2.usecase.DugArrivalContainerUseCase
import com.dornerel.fulfillment.dugarrivalV2.usecase.DugArrivalContainerUseCaseImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Built by the nested Factory, which wraps the repository and a context-holding data mapper in the
 * use case.
 */
class DugArrivalContainerViewModelV2(
    val useCase: DugArrivalContainerUseCase
) : BaseObservableViewModel()
{


    /**
     * Each bindable setter stores the value and then notifies the binding id, so data-bound views
     * refresh on every assignment.
     */
    @get:Bindable
    var screenVisibility: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.screenVisibility)
        }

    @get:Bindable
    var showDugArrivalProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showDugArrivalProgress)
        }
    //vehicle information
    var selectedVehicle:VehicleSelectionType?=null
    /**
     * Filled as a side effect of the lazy preselectedVehicleAvailable, together with
     * selectedVehicle; both stay null until that runs.
     */
    var selectedVehicleColor :VehicleSelectionType?=null

    /**
     * The shared cache of the current order; most getters read its data and return null or false
     * while it is empty.
     */
    val orderEventStatusResponse = MutableLiveData<DataWrapper<DugArrivalResponse>?>()
    val orderEventStatusUpdateResponse =
        MutableLiveData<DataWrapper<DugArrivalStatusUpdateResponse>>()
    val orderEventStatusUpdateSuccess = MutableLiveData<Boolean>()
    /**
     * Pairs the success flag with the CTA event string passed to updateOrderEventStatus, so
     * observers can tell which click the result belongs to.
     */
    val orderArrivedEventStatusUpdateSuccess = MutableLiveData<Pair<Boolean, String>>()

    // LiveData for screen title
    private val _screenTitle = MutableLiveData<String>()
    val screenTitle: LiveData<String> = _screenTitle
    private val _shouldAllowAdaToChild = MutableLiveData<Boolean>()
    val shouldAllowAdaToChild: LiveData<Boolean> = _shouldAllowAdaToChild

    var isFirstTitleUpdate = true
    /**
     * Overwritten each time getBundleData runs.
     */
    var directLandingType: ManualLandingType = ManualLandingType.OTHERS

    fun setTitle(title: String) {
        // Uses postValue, so it may be called from a background thread.
        _screenTitle.postValue(title)
    }

    fun showProgress(status: Boolean) {
        showDugArrivalProgress = status
    }

    fun updateOrderStatusResponse(response: DugArrivalResponse?) {
        // A null response is ignored; setting value directly means this must run on the main
        // thread.
        response?.let {
            orderEventStatusResponse.value = DataWrapper(it, DataWrapper.STATUS.SUCCESS)
        }
    }

    fun getOrderStatusDetails(retryEnabled: Boolean, retryAction: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Without repository settings nothing is posted and the progress flag is left as it
            // was.
            if (useCase.repository.settings == null)
                return@launch
            useCase.repository.getOrderDetails()
                .apply {
                    // The dialog appears only for a failed fetch with retry enabled; the response,
                    // failed or not, is still posted below.
                    if (status == DataWrapper.STATUS.FAILED && retryEnabled) {
                        showApiErrorAlertDialog(
                            "$errorCode : $message",
                            retryAction
                        )
                    }
                    orderEventStatusResponse.postValue(this)
                    if (showDugArrivalProgress) {
                        this@DugArrivalContainerViewModelV2.showProgress(false)
                    }
                }
        }
    }

    /**
     * Only ever sets the repository-wide flag to true when the deeplink check holds; it never
     * clears it.
     */
    fun isFromAltPickupCheckInDeeplink() {
        if (isFromAltPickupCheckInEmailDeeplink)
            DugArrivalRepository.updateArrivalStatusWithAltPickupPerson = true
    }

    fun updateOrderEventStatus(
        retryEnabled: Boolean,
        event: Event,
        ctaClickEvent: String? = null,
        updateStatusData: UpdateStatusData,
        retryAction: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (useCase.repository.settings == null) {
                return@launch
            }
            // Status data to send, possibly replaced below
            var updatedUpdateStatusData = updateStatusData
            // If inStorePickupEnabled is true, update pickupType
            if (orderEventStatusResponse.value?.data?.inStorePickupEnabled == true) {
                // In the in-store flow the request carries the pickup type from the cached
                // response rather than the one passed in.
                updatedUpdateStatusData =
                    updatedUpdateStatusData.copy(pickupType = orderEventStatusResponse.value?.data?.pickupType)
            }

            val updateStatusRequest =
                getUpdateStatusRequest(event, updatedUpdateStatusData)
            val updateOrderStatusResponseData =
                useCase.repository.updateDugArrivalEventStatus(updateStatusRequest)
            orderEventStatusUpdateResponse.postValue(updateOrderStatusResponseData)
            // data may be null here, so every check below treats a missing body as not successful.
            updateOrderStatusResponseData.data.let {
                // The dialog appears on a failed status or on a body flagged with errors, but only
                // when retry is enabled.
                if (retryEnabled && (updateOrderStatusResponseData.status == DataWrapper.STATUS.FAILED || it?.hasErrors == true)) {
                    showApiErrorAlertDialog(
                        "${updateOrderStatusResponseData.errorCode} : ${updateOrderStatusResponseData.message}",
                        retryAction
                    )
                }
                // The local arrival status is changed whether or not the update succeeded.
                updateOrderStatusEvent(event)
                if (ctaClickEvent == null)
                    // Success needs both a SUCCESS status and hasErrors explicitly false; a null
                    // body posts false.
                    orderEventStatusUpdateSuccess.postValue(updateOrderStatusResponseData.status == DataWrapper.STATUS.SUCCESS && it?.hasErrors == false)
                else
                    orderArrivedEventStatusUpdateSuccess.postValue(
                        Pair(
                            updateOrderStatusResponseData.status == DataWrapper.STATUS.SUCCESS && it?.hasErrors == false,
                            ctaClickEvent
                        )
                    )
                if (showDugArrivalProgress) {
                    showProgress(false)
                }
            }
        }
    }

    // update the arrival status locally on the cached order response
    fun updateOrderStatusEvent(event: Event) {
        // Changes the cached object in place without posting, so LiveData observers are not
        // notified; nothing happens when no response is cached.
        orderEventStatusResponse.value?.data?.apply {
            val arrivalStatus = when (event) {
                Event.ETA_SHARED -> ArrivalStatus.ETA_SHARED
                Event.ON_THE_WAY -> ArrivalStatus.ON_THE_WAY
                Event.GEO_FENCE_BROKEN -> ArrivalStatus.GEO_FENCE_BROKEN
                Event.ARRIVED -> ArrivalStatus.ARRIVED
                Event.STORE_NOTIFIED -> ArrivalStatus.STORE_NOTIFIED
                // A store check-in is recorded locally as ARRIVED, as there is no separate status
                // for it.
                Event.STORE_CHECKIN -> ArrivalStatus.ARRIVED
                Event.PARKING_SPOT -> ArrivalStatus.PARKING_SPOT
            }
            customerArrivalStatus = arrivalStatus
        }
    }

    private fun getUpdateStatusRequest(
        event: Event,
        updateStatusData: UpdateStatusData
    ): DugArrivalStatusUpdateRequest {
        // The timestamp is taken when the request is built, and any missing settings fields go out
        // as null.
        return DugArrivalStatusUpdateRequest(
            event,
            getUTCServerString(),
            useCase.repository.settings?.fulfillmentOrderId,
            useCase.repository.settings?.orderId,
            useCase.repository.mobileEventSource,
            useCase.repository.settings?.storeId,
            updateStatusData
        )
    }

    fun showApiErrorAlertDialog(message: String, retryAction: () -> Unit) {
        // Without a context no dialog is shown and the retry is never offered.
        useCase.dataMapper.context?.let {
            viewModelScope.launch(Dispatchers.Main) {
                // Shown on the main dispatcher; only the negative-button callback is overridden,
                // and it runs retryAction.
                CoreUIUtils.showAlertDialog(
                    it,
                    it.getString(R.string.dug_arrival_common_error_title),
                    message,
                    it.getString(android.R.string.ok),
                    it.getString(R.string.try_again),
                    object : AlertDialogClickListener {
                        override fun onClickNegativeButton() {
                            retryAction()
                        }
                    }
                )
            }
        }

    }

    fun getEventStatus(): ArrivalStatus? {
        return orderEventStatusResponse.value?.data?.customerArrivalStatus
    }

    fun getBundleData(): Bundle {
        return Bundle().apply {
            if (getEventStatus() == ArrivalStatus.PARKING_SPOT) {
                // The spot is added only for PARKING_SPOT; a null parkedSpot is sent as an empty
                // string.
                val selectedSpot = orderEventStatusResponse.value?.data?.parkedSpot ?: ""
                putString("arg_selected_spot", selectedSpot)
            }
            // Updates directLandingType as a side effect; the flag is true for any landing type
            // other than OTHERS.
            directLandingType = useCase.manualLandingType()
            putBoolean("arg_direct_landing", directLandingType != ManualLandingType.OTHERS)
        }
    }

    fun getVehicleSelectionScreenId(): Int {
        // Calling this evaluates the lazy preselection check if it has not run yet.
        return if (isPreselectedVehicleAvailable()) {
            R.id.dugArrivalPreselectedVehicleFragment // Fragment for preselected vehicle
        } else {
            R.id.vehicleSelectionFragment // Fragment for manual vehicle selection
        }
    }

    fun getStoreAddress(): Store? = orderEventStatusResponse.value?.data?.storeDetails?.store

    /**
     * The spot is returned only when the settings flag is true and light arrival is false or null;
     * otherwise null.
     */
    fun getParkingSpot(): ParkingSpot? = orderEventStatusResponse.value?.data?.parkingSpot
        .takeIf { DugArrivalRepository.settings?.dugArrivalNavigateToParkingSpot == true && dugLightArrivalEnabled != true }

    /**
     * The getter always reads the cached response, so it returns null when nothing is cached,
     * whatever was last assigned.
     */
    @get:Bindable
    var dugLightArrivalEnabled: Boolean? = false
        get() = orderEventStatusResponse.value?.data?.duglightArrivalEnabled
        set(value) {
            field = value
            notifyPropertyChanged(BR.dugLightArrivalEnabled)
        }

    /**
     * A null location leaves latitude and longitude null.
     */
    fun getUpdateStatusData(location: Location?) =
        UpdateStatusData(
            arrivalTypeCode = Event.ON_THE_WAY,
            arrivalConfidenceIndicatorCode = "DUG",
            latitude = location?.latitude?.toString(),
            longitude = location?.longitude?.toString()
        )

    /**
     * Evaluated once. With a lastUsed vehicle whose type and color both resolve, it yields true;
     * if it first runs before a response is cached or without a context, it yields false and keeps
     * that value.
     */
    private val preselectedVehicleAvailable by lazy {
        val vehicle = orderEventStatusResponse.value?.data?.customerDetails?.vehicles?.find {
            it.lastUsed == true
        } ?: return@lazy false

        var context = useCase.dataMapper.context ?: return@lazy false
        // A missing display name is looked up as an empty string.
        var  vehicleType = vehicle.type?.displayName ?:""
        selectedVehicle = VehicleSelectionType.getVehicleType(context,vehicleType)

        var  vehicleColor = vehicle.color?.displayName ?:""
        selectedVehicleColor = VehicleSelectionType.getVehicleColor(context,vehicleColor)

        // True only when both lookups returned a value.
        if(selectedVehicle != null && selectedVehicleColor != null) true else false

    }

    fun isPreselectedVehicleAvailable(): Boolean {
        return preselectedVehicleAvailable
    }

    /**
     * Checked-in means the cached status equals Y; no cached response gives false.
     */
    fun isAlternatePickupPersonCheckedIn() =
        (orderEventStatusResponse.value?.data?.altPersonCheckedIn == AltPersonCheckInStatus.Y)

    fun isDugArrivalInStoreFlow(): Boolean {
        return orderEventStatusResponse.value?.data?.inStorePickupEnabled == true
    }

    fun getHorizontalPadding(): Float {
        // 32 dp in the in-store flow, 0 dp otherwise, and 0f when there is no context.
        return useCase.dataMapper.context?.resources?.getDimension(
            if (isDugArrivalInStoreFlow()) R.dimen.dimen_32_dp else R.dimen.dimen_0_dp
        ) ?: 0f

    }

    fun getPickupType(): String? {
        // Outside the in-store flow this returns null even if a pickup type is cached.
        return if (isDugArrivalInStoreFlow())
            orderEventStatusResponse.value?.data?.pickupType
        else null
    }

    fun updatePickupType(pickupType: String) {
        // Mutates the cached data in place; this does nothing when no response is cached.
        orderEventStatusResponse.value?.data?.pickupType = pickupType
    }

    fun shouldAllowAdaToChild(shouldAllow: Boolean) {
        // Uses postValue, so child screens see the value after the next main-thread pass.
        _shouldAllowAdaToChild.postValue(shouldAllow)
    }

    class Factory(
        private val context: Context,
        private val dugArrivalRepository: DugArrivalRepository
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds this view model whatever modelClass asks for, and casts it to T.
            @Suppress("UNCHECKED_CAST")
            return DugArrivalContainerViewModelV2(
                DugArrivalContainerUseCaseImpl(
                    dugArrivalRepository,
                    BaseDataMapper(context)
                )
            ) as T
        }
    }
}
