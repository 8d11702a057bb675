/*
 * Backs the describe-your-location screen with data-binding properties and builds the parking-spot
 * status update. The submit-enabled and light-arrival flags notify bindings when they change. The
 * description and button text are read from the data mapper on every access. Setting the
 * light-arrival flag also tells the description binding to re-read, because the mapper's
 * description depends on that flag.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.fulfillment.BR
import com.dornerel.fulfillment.base.viewmodel.Dug2BaseViewModel
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrivalV2.datamapper.DescribeYourLocationDataMapper

/**
 * Class describes show case of screen data
 */
class DescribeYourLocationViewModel(private val describeYourLocationDataMapper: DescribeYourLocationDataMapper) :
    Dug2BaseViewModel() {

    /**
     * Assign this before building an update; otherwise the auth code is sent as an empty string.
     */
    var response: DugArrivalResponse? = null

    @get:Bindable
    var submitButtonEnabled: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.submitButtonEnabled)
        }


    @get:Bindable
    var dugLightArrivalEnabled: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.dugLightArrivalEnabled)
            // The description is derived from this flag, so its binding must refresh as well.
            notifyPropertyChanged(BR.getDescription)
        }

    @get:Bindable
    var getDescription: String = ""
        /**
         * Assigned values are stored in the backing field, but the getter ignores them and always
         * asks the mapper, passing the current light-arrival flag.
         */
        get () = describeYourLocationDataMapper.getDescribeYourLocationDescription(dugLightArrivalEnabled)

    @get:Bindable
    var getButtonText: String? = ""
        get () = describeYourLocationDataMapper.getDescribeYourLocationButtonText()

    fun getUpdateStatusDataForParkingSpotEvent(parkingSpot: String): UpdateStatusData {
        // Creates a PARKING_SPOT event for the given spot, taking the auth code from the response
        // or "" when no response is set.
        return UpdateStatusData(
            event = Event.PARKING_SPOT,
            parkingSpot = parkingSpot,
            authcode = response?.dugAuthenticationCode ?: ""
        )
    }

    class Factory(private val describeYourLocationDataMapper: DescribeYourLocationDataMapper) :
        ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DescribeYourLocationViewModel(describeYourLocationDataMapper) as T
        }
    }

    companion object {
        const val CLICK_ACTION_SUBMIT = "describe_your_location_submit"
        const val CLICK_ACTION_ENTER_PARKING_SPOT_NUMBER = "enter_parking_spot_number"
    }
}
