package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast

import java.util.ArrayList

import kotlin.Pair

/**
 * Module representing the AvailabilityForecast by Date Erums API call which will fetch the slots for multiple days based on the start date and "slotDays".
 * API will use [AvailabilityForecast] response object
 * @param date The date to fetch slots
 * @param storeId The ID of the store
 * @param serviceType The type of service needed
 * @param deliveryType The type of delivery needed
 * @param slotDays The total number of days for which the slots are required
 * @param slotPlan The slot plan to fetch slots for
 *
 */

class HandleGetAvailabilityForecastByDate(
    suspendDelegate: NWHandlerBaseNetworkModule.SuspendedDelegate<AvailabilityForecast>?, delegate: NWHandlerBaseNetworkModule.Delegate<AvailabilityForecast>? = null
    , val date: String, val storeId: String,
    val serviceType: String, val deliveryType: String, val slotDays: Int, val slotPlan: String
) :
    ErumsHandlerBase<AvailabilityForecast>(suspendDelegate, delegate) {

    override fun getEndPoint(): String {
        return "/slots/availabilityForecast"
    }

    override fun getResponseType(): Class<AvailabilityForecast> {
        return AvailabilityForecast::class.java
    }

    override fun getService() : Int{
        return 3
    }

    /**
     * Keeps the base parameters and appends these. For example, slotDays 7 is sent as "7".
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val list = ArrayList(super.getQueryParameters())
        list.add(Pair("storeId", storeId))
        list.add(Pair("slotDate", date))
        list.add(Pair("serviceType", serviceType))
        list.add(Pair("deliveryType", deliveryType))
        list.add(Pair("slotPlan", slotPlan))
        list.add(Pair("slotDays",slotDays.toString()))
        return list
    }

    /**
     * A body that parsed but has no availableSlots is treated as invalid, the same as a missing
     * body.
     */
    override fun isValidResponse(response: AvailabilityForecast?): Boolean {
        if(response == null || response.availableSlots == null)
            return false
        return true
    }

    /**
     * The base handling runs first, then the error is logged under this class's tag.
     */
    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    companion object {
        private val TAG = HandleGetAvailabilityForecastByDate::class.java.simpleName
    }
}
