/*
 * Declares geofence operations: building a coordinate list from an arrival response, storing it
 * with a request tied to a pickup type, and reporting the fence type and tracking state.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.google.android.gms.maps.model.LatLng
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse

interface GeoFenceUseCase {
    fun getGeoFenceLatLngList(dugArrivalOrder: DugArrivalResponse?): List<LatLng>
    fun setLatLongList(list: List<LatLng>, pickupType: String? = null)
    val geoFenceType: String
    val isLocationTrackingActive: Boolean
}
