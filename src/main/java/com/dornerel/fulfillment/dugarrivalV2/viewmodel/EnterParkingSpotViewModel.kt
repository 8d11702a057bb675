/*
 * Backs the parking spot entry screen with data-binding properties derived from a
 * DugArrivalResponse that callers assign to response. setParkingSpotsData turns the response's
 * spot numbers into list items. For a single spot it instead presets the chosen value and enables
 * continue, leaving the list empty. Screen title, analytics tag and the parking-spot status
 * payload are all read from that same state, so response must be set and setParkingSpotsData
 * called before the title is read. Text and banner styling come from the injected use case.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import android.content.Context

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.fulfillment.BR
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.viewmodel.Dug2BaseViewModel
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrivalV2.datamapper.EnterParkingSpotDataMapper
import com.dornerel.fulfillment.dugarrivalV2.model.ManualLandingType
import com.dornerel.fulfillment.dugarrivalV2.model.ParkingSpotItem
import com.dornerel.fulfillment.dugarrivalV2.usecase.EnterParkingSpotUseCase
import com.dornerel.fulfillment.dugarrivalV2.usecase.EnterParkingSpotUseCaseImpl
import com.dornerel.fulfillment.geofence.GeoHelper

class EnterParkingSpotViewModel(private val enterParkingSpotUseCase: EnterParkingSpotUseCase) :
    Dug2BaseViewModel() {
    companion object {
        const val CLICK_ACTION_COULD_NOT_FIND_SPOT = "could_not_find_spot"
        const val CLICK_ACTION_PARKING_SPOT_CONTINUE = "parking_spot_continue"
    }

    /**
     * When null, setParkingSpotsData does nothing and getAnalyticsUserMessage returns an empty
     * string.
     */
    var response: DugArrivalResponse? = null

    @get:Bindable
    var parkingSpotList: MutableList<ParkingSpotItem> = mutableListOf()
        set(value) {
            field = value
            notifyPropertyChanged(BR.parkingSpotList)
        }

    @get:Bindable
    var parkingSpotValue = PARKING_SPOT_DEFAULT_VALUE
        set(value) {
            field = value
            notifyPropertyChanged(BR.parkingSpotValue)
        }

    @get:Bindable
    var continueButtonEnabled = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.continueButtonEnabled)
        }


    /**
     * The three banner values are read from the use case once, when the view model is built, and
     * have no setter that notifies the binding.
     */
    @get:Bindable
    var bannerImage = enterParkingSpotUseCase.bannerSpecificImage

    @get:Bindable
    var bannerImageMargin = enterParkingSpotUseCase.bannerTextMargin()

    @get:Bindable
    var bannerTextColor = enterParkingSpotUseCase.bannerTextColor

    /**
     * Appends to the current list rather than replacing it; an empty spot list adds nothing but
     * still notifies the binding.
     */
    fun setParkingSpotsData() {
        response?.parkingSpots?.let { spot ->
            if (isSingleParkingSpotAvailable(spot)) return
            for (parkingSpotNumber in spot) {
                parkingSpotList.add(ParkingSpotItem(parkingSpotNumber.toString()))
            }
            notifyPropertyChanged(BR.parkingSpotList)
        }
    }

    /**
     * Example: spots [12] give the one-spot tag and, through the shared check, also set
     * parkingSpotValue to "12" and enable continue; spots [] or [3, 7] give the more-than-one-spot
     * tag.
     */
    fun getAnalyticsUserMessage(): String {
        return response?.parkingSpots?.let { spot ->
            if (isSingleParkingSpotAvailable(spot)) {
                "dug-parking-state|one-spot"
            } else "dug-parking-state|more-than-one-spot"
        } ?: ""
    }

    /**
     * Besides answering, a single spot is written into parkingSpotValue and continueButtonEnabled
     * is set true, which is why the list stays empty in that case.
     */
    private fun isSingleParkingSpotAvailable(spot: List<Int>): Boolean {
        if (spot.size == 1) {
            parkingSpotValue = spot[0].toString()
            continueButtonEnabled = true
            return true
        }
        return false
    }

    /**
     * Empty global coordinates are sent as null, and a missing authentication code is sent as an
     * empty string.
     */
    fun getUpdateStatusDataForParkingSpotEvent(parkingSpot: String): UpdateStatusData {
        return UpdateStatusData(
            event = Event.PARKING_SPOT,
            parkingSpot = parkingSpot,
            dugAuthenticationCode = response?.dugAuthenticationCode.orEmpty(),
            locationLatitude = GeoHelper.globalLat.ifEmpty { null },
            locationLongitude = GeoHelper.globalLong.ifEmpty { null }
        )
    }

    /**
     * A single-spot response leaves parkingSpotList empty, so it gets the confirm title; several
     * spots give the selection title.
     */
    fun getScreenTitle(): String =
        if (parkingSpotList.isNotEmpty()) {
            enterParkingSpotUseCase.getStringById(R.string.parking_spot_title)
        } else {
            enterParkingSpotUseCase.getStringById(R.string.confirm_parking_spot_title)
        }

    /**
     * Only a true isDirectLandingType with HOME or ORDER_DETAILS replaces argData with a fixed
     * tag; null, false or any other type returns argData unchanged.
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
     * Builds the mapper and use case once per factory, so every view model it creates shares them;
     * modelClass is not consulted.
     */
    class Factory(context: Context) : ViewModelProvider.NewInstanceFactory() {
        private val enterParkingSpotDataMapper = EnterParkingSpotDataMapper(context)
        private val enterParkingSpotUseCaseImpl =
            EnterParkingSpotUseCaseImpl(enterParkingSpotDataMapper)

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return EnterParkingSpotViewModel(enterParkingSpotUseCaseImpl) as T
        }
    }
}
