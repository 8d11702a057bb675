/*
 * Builds and stores the geofence used to track arrival. getGeoFenceLatLngList returns either a
 * polygon from the order's geofencing coordinates or a single store point. It does so only when
 * location permission is granted and tracking is not already running, and along the way it sets
 * the prefs end time from the store's last pickup hour. setLatLongList writes the list and an API
 * request into the repository's shared geo prefs. geoFenceType and isLocationTrackingActive later
 * read those prefs back, so they reflect only what was last stored.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.google.android.gms.maps.model.LatLng
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.utils.convertToCalendar
import com.dornerel.fulfillment.dugarrivalV2.datamapper.GeoFenceDataMapper
import com.dornerel.fulfillment.geofence.repository.GeoFenceRepository
import java.util.Calendar

/**
 * Coordinate pairs are read longitude first, so index 1 is latitude and index 0 is longitude.
 */
private const val LAT_POSITION_1 = 1

private const val LONG_POSITION_0 = 0

private const val USING_ADVANCE_GEO_FENCE = "advanced"

private const val USING_RADIAL_GEO_FENCE = "radial"

private const val POLYGON = "Polygon"

/**
 * A polygon-typed geometry with fewer points than this falls back to the single store location.
 */
private const val POLYGON_MIN_SIZE = 4

class GeoFenceUseCaseImpl(
    private val dataMapper: GeoFenceDataMapper,
    private val repository: GeoFenceRepository? = dataMapper.getGeoFenceRepository()
) : GeoFenceUseCase {

    override fun getGeoFenceLatLngList(dugArrivalOrder: DugArrivalResponse?): List<LatLng> {
        if (dataMapper.hasLocationPermission()) {
            val geoPrefs = repository?.geoPrefs
            if (geoPrefs != null && !geoPrefs.isTrackingLocation) {
                geoPrefs.apply {
                    // Example: a last pickup of 21:45 plus 30 minutes gives 22:15, so endTime
                    // becomes 22; 23:45 rolls over to 0. A text that fails to parse leaves endTime
                    // unchanged.
                    dugArrivalOrder?.storeDetails?.store?.lastPickupHour?.let { pickUpHourText ->
                        pickUpHourText.convertToCalendar("HH:mm")?.let {
                            it.add(Calendar.MINUTE, 30)
                            endTime = it.get(Calendar.HOUR_OF_DAY)
                        }
                    }
                }
                var geometry = dugArrivalOrder?.geoFencingCoordinates?.firstOrNull()?.geometry
                // Only the first ring of the first geofencing entry is used; any later entries are
                // ignored.
                var coordinates = geometry?.coordinates?.firstOrNull() ?: emptyList()
                if (coordinates.size >= POLYGON_MIN_SIZE && geometry?.type.orEmpty() == POLYGON) {
                    return coordinates.map { latLong ->
                        LatLng(latLong[LAT_POSITION_1], latLong[LONG_POSITION_0])
                    }
                } else {
                    val store = dugArrivalOrder?.storeDetails?.store
                    // Lat or lng strings that are missing or fail to parse make the method fall
                    // through to the empty list.
                    val latitude = store?.lat?.toDoubleOrNull()
                    val longitude = store?.lng?.toDoubleOrNull()
                    if (latitude != null && longitude != null) {
                        return listOf(LatLng(latitude, longitude))
                    }
                }
            }
        }
        return emptyList()
    }

    override fun setLatLongList(list: List<LatLng>, pickupType: String?) {
        repository?.geoPrefs?.apply {
            geoFence = list
            requestObject = dataMapper.getApiRequest(pickupType)
        }
    }

    override val geoFenceType: String
        get() {
            return when {
                // More than one stored point counts as advanced; a single point, an empty list or
                // no prefs counts as radial.
                repository?.geoPrefs?.geoFence?.let { it.count() > 1 } == true -> USING_ADVANCE_GEO_FENCE
                else -> USING_RADIAL_GEO_FENCE
            }
        }

    override val isLocationTrackingActive: Boolean
        get() = repository?.geoPrefs?.isTrackingLocation ?: false

}
