/*
 * A process-wide singleton that keeps geofence pickup state in LiveData and plain vars and reports
 * arrival events to the server. Location fixes go through updateLocation, which copies the stored
 * request with new coordinates and sends it on an IO coroutine. A broken geofence goes through
 * updateGeoEvent, which raises isGeoBrokenUpdate; once the server replies, updateServer records
 * success and pushes the page state to locationState on the main thread. getOrderStatus refreshes
 * the pickup flags from order details, and loadGeoFence hands the stored fence points to the
 * location service.
 */
package com.dornerel.fulfillment.geofence

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateResponse
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.geofence.notification.NotificationIcon
import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GeoHelper {

    private const val TAG = "GeoHelper"

    val locationState = MutableLiveData<LocationState>(LocationState.Nothing)
    val navigateToArrival = MutableLiveData(false)
    val isOrderPickedUp = MutableLiveData(false)

    var inStorePickupEnabled = false
    var isCheckForOrderPickedUpNeeded = true
    var isOrderPickedUpFromNotification = false

    var globalLat: String = ""
    var globalLong: String = ""

    var showApiErrorAfterChecked = false

    var locationSharingFrequencyInSecs: String? = null
    var locationSharingEndTime: String? = null
    var locationSharingEnabled: Boolean = false

    var useAdvanceGeoFence = false

    fun getRequestObject(
        geoPrefs: GeoFencePreferences,
        lat: String,
        lng: String
    ): DugArrivalStatusUpdateRequest {
        // Only latitude and longitude in the nested data change; if the stored data is null, the
        // copy keeps null data.
        return geoPrefs.requestObject.copy(data = geoPrefs.requestObject.data?.copy(latitude = lat, longitude = lng))
    }

    fun updateLocation(
        geoPrefs: GeoFencePreferences,
        location: Location,
        request: DugArrivalStatusUpdateRequest? = null
    ) {
        val lat = location.latitude.toString()
        val lng = location.longitude.toString()
        // The coordinates are read before launching. A request passed in is used as is, ignoring
        // the fix.
        GlobalScope.launch(Dispatchers.IO) {
            val updatedRequest = request ?: getRequestObject(geoPrefs, lat, lng)
            // A null or empty order number skips the server call entirely.
            if (!updatedRequest.ffoOrderNumber.isNullOrEmpty())
                updateServer(updatedRequest)
        }
    }

    /**
     * Written on the main thread here and in updateServer, and read from an IO coroutine, so
     * writes must be visible across threads.
     */
    @Volatile
    var isGeoBrokenUpdate = false

    fun getLoadingGeoBroken() = isGeoBrokenUpdate

    fun updateGeoEvent(context: Context, state: LocationState.DugArrivalPage) {
        val geoPrefs = GeoFencePreferences(context)
        // The fence type comes from the number of stored points: three or more gives "advanced",
        // while one or two gives "radial".
        val request = geoPrefs.requestObject.copy(
            event = Event.GEO_FENCE_BROKEN,
            data = geoPrefs.requestObject.data?.copy(
                event = Event.GEO_FENCE_BROKEN,
                latitude = state.location.latitude.toString(),
                longitude = state.location.longitude.toString(),
                geoFenceType = if (geoPrefs.geoFence.size > 2) "advanced" else "radial"
            )
        )

        isGeoBrokenUpdate = true

        // Once an earlier broken-fence update has been recorded as successful, no further call is
        // made, though the flag above stays raised.
        if (!geoPrefs.geoArrivalStatusUpdated) {
            updateServer(request, geoPrefs, state)
        }
    }

    private fun updateServer(
        request: DugArrivalStatusUpdateRequest, geoPrefs: GeoFencePreferences? = null,
        state: LocationState.DugArrivalPage? = null
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val response = DugArrivalRepository.updateDugArrivalEventStatus(request)
            // Success needs both a SUCCESS wrapper and a response whose hasErrors is exactly
            // false; null data counts as failure.
            var success = response.status == DataWrapper.STATUS.SUCCESS
            success =
                success && (response.data as DugArrivalStatusUpdateResponse?)?.hasErrors == false

            if (request.event == Event.GEO_FENCE_BROKEN) {
                // The event status is stored whether or not the call succeeded, and only when
                // prefs were passed in.
                geoPrefs?.geoEventStatus = ArrivalStatus.GEO_FENCE_BROKEN
            }

            // Calls from updateLocation pass no prefs or state, so they record nothing. The flag
            // is cleared and the page state posted only when a state was given.
            if (isGeoBrokenUpdate) {
                geoPrefs?.geoArrivalStatusUpdated = success
                withContext(Dispatchers.Main) {
                    state?.let {
                        isGeoBrokenUpdate = false
                        locationState.value = it
                    }
                }
            }
        }
    }

    fun loadGeoFence(
        context: Context,
        service: ForegroundOnlyLocationService,
        eventRadius: Int,
        eventTime: Long,
        pollTimeInterval: Long,
        notificationIcon: NotificationIcon
    ) {
        val geoPrefs = GeoFencePreferences(context)
        val data = geoPrefs.geoFence.toTypedArray()
        // The list becomes an array so it can be spread into the service's vararg parameter.
        service.loadGeoFence(*data)
        service.subscribeToLocationUpdates(eventRadius, eventTime, pollTimeInterval, notificationIcon)
    }

    fun getOrderStatus(geoPrefs: GeoFencePreferences) {
        GlobalScope.launch (Dispatchers.IO) {
            val response = DugArrivalRepository.getOrderDetails()
            // Nothing is updated unless the call succeeded and GeoExt.isNull rejects the arrival
            // status.
            if (response.status == DataWrapper.STATUS.SUCCESS && !GeoExt.isNull((response.data as DugArrivalResponse?)?.customerArrivalStatus)) {
                geoPrefs.geoEventStatus = (response.data as DugArrivalResponse?)?.customerArrivalStatus ?: ArrivalStatus.READY
                inStorePickupEnabled = (response.data as DugArrivalResponse?)?.inStorePickupEnabled ?: false
                locationSharingFrequencyInSecs = (response.data as DugArrivalResponse?)?.locationSharingFrequencyInSecs ?: null
                locationSharingEndTime = (response.data as DugArrivalResponse?)?.locationSharingEndTime ?: null
                locationSharingEnabled = (response.data as DugArrivalResponse?)?.locationSharingEnabled ?: false
                val isOrderComplete = (response.data as DugArrivalResponse?)?.customerArrivalStatus == ArrivalStatus.COMPLETE
                // postValue is needed because this runs on an IO thread. The value is true only
                // for COMPLETE.
                isOrderPickedUp.postValue(isOrderComplete)
            }
        }
    }

    var useTwoIntervalGeofenceLogic = false

}
