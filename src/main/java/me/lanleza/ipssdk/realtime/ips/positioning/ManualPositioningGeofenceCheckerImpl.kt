/*
 * Checks an app-requested start against the building geofence and writes the two start logs to
 * ELog. Both logs carry the building id and the location's coordinates and accuracy.
 */
package me.lanleza.ipssdk.realtime.ips.positioning

import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.elog.ELog
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.utils.Utils

internal class ManualPositioningGeofenceCheckerImpl : ManualPositioningGeofenceChecker {
    /**
     * Both are looked up from di on first use.
     */
    private val utils: Utils by lazy { di.get(Utils::class) }
    private val eLog: ELog by lazy { di.get(ELog::class) }

    /**
     * A null location lets the start go ahead. Otherwise Utils.isInside decides whether the
     * location is in the building.
     */
    override fun Building.canStartPositioning(location: SystemLocation?): Boolean =
        location == null || utils.isInside(this, location)

    override fun logOutside(building: Building, location: SystemLocation?, reason: String) {
        eLog.w(TAG, "Start positioning refused: $reason", logParams(building, location))
    }

    override fun logStartPositionOutside(building: Building, location: SystemLocation?) {
        eLog.i(TAG, "Start positioning outside the building's geofence", logParams(building, location))
    }

    /**
     * When location is null, its three fields are logged as null, and the building id is still
     * present.
     */
    private fun logParams(building: Building, location: SystemLocation?): Map<String, Any?> = mapOf(
        "buildingId" to building.id,
        "latitude" to location?.latitude,
        "longitude" to location?.longitude,
        "horizontalAccuracy" to location?.horizontalAccuracy,
    )

    private companion object {
        private const val TAG = "ManualPositioningGeofenceChecker"
    }
}
