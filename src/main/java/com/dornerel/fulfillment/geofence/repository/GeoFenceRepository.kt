/*
 * Holds one process-wide GeoFencePreferences; init must run before geoPrefs is read, or lateinit
 * access throws.
 */
package com.dornerel.fulfillment.geofence.repository

import android.content.Context

import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences

object GeoFenceRepository {

    lateinit var geoPrefs: GeoFencePreferences

    /**
     * Only the first call's context is used; later calls return this unchanged.
     */
    fun init(context: Context): GeoFenceRepository {
        if (!::geoPrefs.isInitialized) {
            geoPrefs = GeoFencePreferences(context)
        }
        return this
    }

}
