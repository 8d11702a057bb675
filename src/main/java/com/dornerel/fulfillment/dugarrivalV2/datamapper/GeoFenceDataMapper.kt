/*
 * Supplies geofence support and builds the status update request for an ON_THE_WAY event. The
 * geofence repository and the location-permission check both need a context. Order, fulfillment
 * and store numbers and the event source are read from the shared DugArrivalRepository settings.
 * If those settings are null, the three numbers are sent as null.
 */
package com.dornerel.fulfillment.dugarrivalV2.datamapper

import android.content.Context
import com.dornerel.fulfillment.base.datamapper.BaseDataMapper
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.fulfillment.dugarrival.utils.getUTCServerString
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository

class GeoFenceDataMapper(context: Context?): BaseDataMapper(context) {

    // Geo Fencing
    fun getGeoFenceRepository() = context?.let { GeoFenceRepository.init(it) }
    /**
     * With no context this reports false instead of null, so callers always get a plain Boolean.
     * getGeoFenceRepository returns null in that case.
     */
    fun hasLocationPermission() = context?.let { context ->  PermissionUtils.hasLocationPermission(context) } ?: false

    fun getApiRequest(pickUpType: String? = null): DugArrivalStatusUpdateRequest {
        val event = Event.ON_THE_WAY
        val mobileTimestamp = getUTCServerString()
        val fulfillmentId = DugArrivalRepository.settings?.fulfillmentOrderId
        val orderId = DugArrivalRepository.settings?.orderId
        val storeId = DugArrivalRepository.settings?.storeId
        val eventSource = DugArrivalRepository.mobileEventSource
        // The event type is set on both the request and its data. Pickup is fixed to DUG, and
        // pickupType stays null unless the caller passes one.
        val data = UpdateStatusData(eventType = Event.ON_THE_WAY,pickup = "DUG",pickupType = pickUpType)

        return DugArrivalStatusUpdateRequest(
            event = event,
            eventTimeStamp = mobileTimestamp,
            ffoOrderNumber = fulfillmentId,
            orderNumber = orderId,
            source = eventSource,
            storeNumber = storeId,
            data = data,
        )
    }

}
