/*
 * Drives the park-by-pickup-sign screen, where response supplies order, pickup spot and location
 * data. The bindable title, button text and drawable are recomputed from dugLightArrivalEnabled
 * through the use case on every read. initGeoFence decides from the arrival status whether
 * geofencing should start, hands the fence coordinates to the geofence use case, optionally copies
 * location-sharing settings into GeoHelper, and then signals startLocationService. setDugStartTime
 * records per order when the flow began, in repository preferences. Shared state lives in
 * DugArrivalRepository and GeoHelper as well as in this instance.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import android.graphics.drawable.Drawable

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.model.LatLng
import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.BR
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrivalV2.model.ManualLandingType
import com.dornerel.fulfillment.dugarrivalV2.usecase.GeoFenceUseCase
import com.dornerel.fulfillment.dugarrivalV2.usecase.ParkByPickupSignUseCase
import com.dornerel.fulfillment.geofence.GeoHelper

open class ParkByAPickupSignViewModel(
    private val useCase: ParkByPickupSignUseCase, private val geoFenceUseCase: GeoFenceUseCase
) : BaseObservableViewModel() {

    @get:Bindable
    var dugLightArrivalEnabled: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.dugLightArrivalEnabled)
        }

    var response: DugArrivalResponse? = null

    /**
     * Starts false, and in this class it is only set, to true, at the end of initGeoFence.
     */
    var startLocationService: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * This getter and the two below ignore their backing fields, so each read reflects the current
     * dugLightArrivalEnabled.
     */
    @get:Bindable
    var displayDugLightDrawable: Drawable? = null
        get() = useCase.displayDugLightDrawable(dugLightArrivalEnabled)

    @get:Bindable
    var getTitle: String = ""
        get() = useCase.getTitleText(dugLightArrivalEnabled)

    @get:Bindable
    var getButtonText: String? = ""
        get() = useCase.getButtonText(dugLightArrivalEnabled)

    fun getUpdateStatusDataForArrivedEvent(): UpdateStatusData {
        return UpdateStatusData(
            event = Event.ARRIVED
        )
    }

    /**
     * Only a true isDirectLandingType with HOME or ORDER_DETAILS substitutes a fixed tag;
     * otherwise argData passes through unchanged.
     */
    fun getSfNavData(
        type: ManualLandingType, argData: String?, isDirectLandingType: Boolean?
    ): String? {
        var data = argData
        if (isDirectLandingType == true) {
            when (type) {
                ManualLandingType.HOME -> {
                    data = "cta:home:on-the-way|button|wismo-help-us-find-you"
                }

                ManualLandingType.ORDER_DETAILS -> {
                    data = "cta:orders:order-details|button|help-us-find-you"
                }

                else -> {
                    //other than home and order screens we do nothing
                }
            }
        }
        return data
    }

    /**
     * The response's pickupSpot is passed only when the title-change setting is true; a false or
     * missing setting passes null, leaving the use case to choose the text.
     */
    fun inStorePickUpTitleText(): String? {
        var titleText: String? = null
        val settings = DugArrivalRepository.settings

        if (settings?.dugArrivalInstorePickupTitleChange == true) titleText =
            response?.pickupSpot
        return useCase.getTitleTextForInStore(titleText)            // return string based on response
    }


    fun getGeoFenceType(): String {
        return geoFenceUseCase.geoFenceType
    }

    private fun geoFenceLatLongList(): List<LatLng>? {
        return geoFenceUseCase.getGeoFenceLatLngList(response)
    }

    /**
     * Nothing happens when no fence should start or when the use case returns a null or empty
     * coordinate list. The coordinates are handed over before startLocationService becomes true,
     * so they are already in place when its value changes.
     */
    fun initGeoFence(pickupType: String? = null) {
        if (isToInitiateGeoFence()) {
            val geoFenceLatLongList = geoFenceLatLongList()
            if (!geoFenceLatLongList.isNullOrEmpty()) {
                geoFenceUseCase.setLatLongList(geoFenceLatLongList, pickupType)
                // Pit-stop location-sharing values are copied only when that setting is on;
                // without a response, sharing is stored as disabled.
                if(DugArrivalRepository.settings?.dugArrivalPitStop == true) {
                    GeoHelper.locationSharingFrequencyInSecs = response?.locationSharingFrequencyInSecs
                    GeoHelper.locationSharingEndTime = response?.locationSharingEndTime
                    GeoHelper.locationSharingEnabled = response?.locationSharingEnabled ?: false
                }
                startLocationService.value = true
            }
        }
    }

    /**
     * Long.MIN_VALUE is read as no recorded start, so only the first call per order id stores the
     * current time and later calls keep it. Nothing is written without preferences or an order id.
     */
    fun setDugStartTime() {
        DugArrivalRepository.preferences?.let {
            response?.orderDetails?.orderId?.let { orderId ->
                if (it.getDugFlowStartedTime(orderId) == Long.MIN_VALUE) {
                    it.setDugFlowStartedTime(orderId, System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * Example: ON_THE_WAY with tracking already active gives false, and ETA_SHARED gives false;
     * any other status, including the null from a missing response, gives true.
     */
    private fun isToInitiateGeoFence(): Boolean {
        return when (response?.customerArrivalStatus) {
            ArrivalStatus.ON_THE_WAY -> !geoFenceUseCase.isLocationTrackingActive
            ArrivalStatus.GEO_FENCE_BROKEN -> !geoFenceUseCase.isLocationTrackingActive
            ArrivalStatus.ETA_SHARED -> false
            else -> true
        }
    }

    /**
     * modelClass is ignored; each create call returns a new instance built from the injected use
     * cases.
     */
    class Factory(
        private val parkByPickupSignUseCase: ParkByPickupSignUseCase,
        private val geoFenceUseCase: GeoFenceUseCase
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ParkByAPickupSignViewModel(
                parkByPickupSignUseCase, geoFenceUseCase
            ) as T
        }
    }
}
