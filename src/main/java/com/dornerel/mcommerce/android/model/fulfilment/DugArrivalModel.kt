/*
 * Carries drive-up arrival settings decoded by Gson, mapping each JSON key to a property whose
 * name adds a unit such as minutes or seconds. Every property is nullable and starts from a preset
 * in the companion object.
 */
package com.dornerel.mcommerce.android.model.fulfilment

import com.google.gson.annotations.SerializedName

data class DugArrivalModel(
    @SerializedName("etaTimeInterval") val etaTimeIntervalInMinutes: Int? = DEFAULT_VALUE_ETA_TIME_INTERVAL,
    @SerializedName("customerArrivedWaitTime") val customerArrivedWaitTimeInMinutes: Int? = DEFAULT_VALUE_CUSTOMER_ARRIVED_WAIT_TIME,
    @SerializedName("apiCallFrequency") val apiCallFrequencyInSeconds: Int? = DEFAULT_VALUE_API_CALL_FREQUENCY,
    @SerializedName("geoFenceCircleRadius") val geoFenceCircleRadius: Int? = DEFAULT_VALUE_GEO_FENCE_CIRCLE_RADIUS,
    @SerializedName("locationShareApiCallFrequency") val locationShareApiCallFrequency: Int? = DEFAULT_VALUE_LOCATION_SHARE_API_CALL_FREQUENCY,
    @SerializedName("enableMobileEventSource") val enableMobileEventSource: Boolean? = DEFAULT_ENABLE_MOBILE_EVENT_SOURCE
) {
    /**
     * Because every constructor parameter has a default, Kotlin emits a no-arg constructor that
     * Gson uses, so these values survive missing keys; an explicit JSON null still sets the field
     * to null.
     */
    companion object {
        const val DEFAULT_VALUE_ETA_TIME_INTERVAL = 10
        const val DEFAULT_VALUE_CUSTOMER_ARRIVED_WAIT_TIME = 5
        const val DEFAULT_VALUE_API_CALL_FREQUENCY = 30
        const val DEFAULT_VALUE_GEO_FENCE_CIRCLE_RADIUS = 100
        const val DEFAULT_VALUE_LOCATION_SHARE_API_CALL_FREQUENCY = 120
        const val DEFAULT_ENABLE_MOBILE_EVENT_SOURCE = false
    }
}
