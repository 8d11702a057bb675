/*
 * Persists geofence and arrival session state in a private SharedPreferences file and exposes each
 * stored value as a typed property. Booleans, the Int and the coordinate strings map directly to
 * preference entries. Request objects, fence point lists and the arrival status are stored as Gson
 * JSON strings and decoded again on every read. Every setter opens its own editor and calls
 * apply(), so the new value is visible in memory at once while the disk write happens later.
 * clear() resets most session fields, but leaves endTime, isOrderPickedUp and both store
 * coordinates as they are.
 */
package com.dornerel.fulfillment.geofence.preferences

import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugArrivalStatusUpdateRequest

class GeoFencePreferences(context: Context) {

    /**
     * These key strings are the names of entries already on disk, so renaming one makes values
     * saved under the old name unreachable.
     */
    companion object {
        const val GEO_FENCE_PREF = "geo_fence_pref"
        const val KEY_REQUEST_OBJECT = "key_request_object"
        const val KEY_GEO_FENCE = "key_geo_fence"
        const val KEY_REQUESTING_LOCATION_UPDATES = "key_requesting_location_updates"
        const val KEY_GEO_BROKEN = "key_geo_broken"
        const val KEY_GEO_ARRIVAL_STATUS_UPDATED = "key_geo_arrival_status_updated"
        const val KEY_OSS_MESSAGE_CLICKED = "key_oss_message_clicked"
        const val KEY_USER_PROMPTED = "key_user_prompted"
        const val KEY_END_TIME = "key_end_time"
        const val KEY_NOTIFICATION_CLICKED = "key_notification_clicked"
        const val KEY_GEO_BROKEN_ONCE = "key_geo_broken_once"
        const val KEY_GEO_FENCE_EVENT_STATUS = "key_geo_fence_event_status"
        const val KEY_IS_ORDER_PICKED_UP = "key_is_order_picked_up"
        const val KEY_STORE_LAT = "key_store_lat"
        const val KEY_STORE_LONG = "key_store_long"
    }

    /**
     * MODE_PRIVATE limits the file to this app, and every instance that opens GEO_FENCE_PREF
     * shares the same underlying entries.
     */
    private val settings: SharedPreferences = context.getSharedPreferences(GEO_FENCE_PREF, Context.MODE_PRIVATE)

    /**
     * When nothing is stored, the default "" makes Gson return null, so a fresh
     * DugArrivalStatusUpdateRequest() is returned instead; because each read decodes a new object,
     * changes to it persist only after it is assigned back.
     */
    var requestObject: DugArrivalStatusUpdateRequest
        set(value) = settings.edit()
            .putString(KEY_REQUEST_OBJECT, Gson().toJson(value))
            .apply()
        get() {
            return Gson().fromJson(
                settings.getString(KEY_REQUEST_OBJECT, ""),
                DugArrivalStatusUpdateRequest::class.java
            ) ?: DugArrivalStatusUpdateRequest()
        }

    /**
     * The anonymous TypeToken keeps the List<LatLng> element type that erasure would drop; a
     * missing entry decodes to null and becomes emptyList().
     */
    var geoFence: List<LatLng>
        set(value) = settings.edit()
            .putString(KEY_GEO_FENCE, Gson().toJson(value))
            .apply()
        get() {
            return Gson().fromJson<List<LatLng>>(
                settings.getString(KEY_GEO_FENCE, ""),
                object : TypeToken<List<LatLng>>() {}.type
            ) ?: emptyList()
        }

    /**
     * Backed by KEY_REQUESTING_LOCATION_UPDATES rather than a key matching the property name; it
     * reads false until first written.
     */
    var isTrackingLocation: Boolean
        set(value) = settings.edit()
            .putBoolean(KEY_REQUESTING_LOCATION_UPDATES, value)
            .apply()
        get() {
            return settings.getBoolean(KEY_REQUESTING_LOCATION_UPDATES, false)
        }

    var geoBroken: Boolean
        set(value) = settings.edit()
            .putBoolean(KEY_GEO_BROKEN, value)
            .apply()
        get() {
            return settings.getBoolean(KEY_GEO_BROKEN, false)
        }

    var geoArrivalStatusUpdated: Boolean
        set(value) = settings.edit()
            .putBoolean(KEY_GEO_ARRIVAL_STATUS_UPDATED, value)
            .apply()
        get() {
            return settings.getBoolean(KEY_GEO_ARRIVAL_STATUS_UPDATED, false)
        }

    var ossMessageClicked: Boolean
        set(value) = settings.edit()
            .putBoolean(KEY_OSS_MESSAGE_CLICKED, value)
            .apply()
        get() {
            return settings.getBoolean(KEY_OSS_MESSAGE_CLICKED, false)
        }

    var userPrompted: Boolean
        set(value) = settings.edit()
            .putBoolean(KEY_USER_PROMPTED, value)
            .apply()
        get() {
            return settings.getBoolean(KEY_USER_PROMPTED, false)
        }

    /**
     * Reads 20 when never written, and clear() does not reset it, so a stored value outlives a
     * clear.
     */
    var endTime: Int
        set(value) = settings.edit()
            .putInt(KEY_END_TIME, value)
            .apply()
        get() {
            return settings.getInt(KEY_END_TIME, 20)
        }

    var isNotificationClicked: Boolean
        set(value) = settings.edit()
            .putBoolean(KEY_NOTIFICATION_CLICKED, value)
            .apply()
        get() {
            return settings.getBoolean(KEY_NOTIFICATION_CLICKED, false)
        }

    var geoBrokenOnce: Boolean
        set(value) = settings.edit()
            .putBoolean(KEY_GEO_BROKEN_ONCE, value)
            .apply()
        get() {
            return settings.getBoolean(KEY_GEO_BROKEN_ONCE, false)
        }

    /**
     * The enum is stored as its JSON string form; the default argument is READY already
     * serialized, so a missing entry decodes to READY without needing a null fallback.
     */
    var geoEventStatus: ArrivalStatus
        set(value) = settings.edit()
            .putString(KEY_GEO_FENCE_EVENT_STATUS, Gson().toJson(value))
            .apply()
        get() {
            return Gson().fromJson(
                settings.getString(KEY_GEO_FENCE_EVENT_STATUS, Gson().toJson(ArrivalStatus.READY)),
                object : TypeToken<ArrivalStatus>() {}.type
            )
        }

    /**
     * Not touched by clear(), so it keeps its last value across sessions until set explicitly.
     */
    var isOrderPickedUp: Boolean
        set(value) = settings.edit()
            .putBoolean(KEY_IS_ORDER_PICKED_UP, value)
            .apply()
        get() {
            return settings.getBoolean(KEY_IS_ORDER_PICKED_UP, false)
        }

    /**
     * Passing null to putString removes the entry, so the next read yields the "0.0" default;
     * callers receive text and must parse it themselves.
     */
    var dugStoreLatitude: String?
        set(value) = settings.edit()
            .putString(KEY_STORE_LAT, value)
            .apply()
        get() {
            return settings.getString(KEY_STORE_LAT, "0.0")
        }

    /**
     * Same storage rules as dugStoreLatitude: null removes the entry and reads then return "0.0".
     */
    var dugStoreLongitude: String?
        set(value) = settings.edit()
            .putString(KEY_STORE_LONG, value)
            .apply()
        get() {
            return settings.getString(KEY_STORE_LONG, "0.0")
        }

    /**
     * Each assignment goes through its own setter and commits its own apply(), so the file holds
     * ten separate edits rather than one atomic reset.
     */
    fun clear() {
        geoArrivalStatusUpdated = false
        ossMessageClicked = false
        geoBroken = false
        geoBrokenOnce = false
        geoFence = emptyList()
        requestObject = DugArrivalStatusUpdateRequest()
        userPrompted = false
        isTrackingLocation = false
        isNotificationClicked = false
        geoEventStatus = ArrivalStatus.READY
    }

}
