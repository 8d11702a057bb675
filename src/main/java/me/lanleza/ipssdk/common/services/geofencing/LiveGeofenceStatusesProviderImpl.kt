/*
 * Builds a live per-building geofence status map from the polygonal and circular status flows of
 * the building geofence manager. Each pair of latest maps is merged by combineGeofences, which
 * prefers polygonal results and filters circular Inside results by intersection percentage.
 * runningReduce then carries each building's sinceTimestampMillis forward while its status stays
 * the same. The result is shared as a StateFlow in the given scope, which runs only while
 * subscribed and starts from an empty map.
 */
package me.lanleza.ipssdk.common.services.geofencing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.stateIn
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataManager.common.toWorldCoordinate
import me.lanleza.internal.services.geofence.BuildingGeofenceManager
import me.lanleza.internal.services.geofence.GeofenceIntersectionCalculator
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager

internal class LiveGeofenceStatusesProviderImpl(
    coroutineScope: CoroutineScope,
) : LiveGeofenceStatusesProvider {

    private val remoteConfigManager by di.inject<RemoteConfigManager>()
    private val buildingGeofenceManager by di.inject<BuildingGeofenceManager>()
    private val geofenceIntersectionCalculator by di.inject<GeofenceIntersectionCalculator>()
    private val timeProvider by di.inject<TimeProvider>()

    /**
     * replayExpirationMillis = 0 resets the cached value to the empty map as soon as the last
     * subscriber leaves. The upstream is then collected again, so the timestamp history kept by
     * runningReduce starts over.
     */
    override val geofenceStatuses = buildingGeofenceManager.polygonalStatus
        .combine(buildingGeofenceManager.circularStatus, ::combineGeofences)
        .runningReduce { previous, current ->
            current.mapValues { (building, status) ->
                correctStatusTimestamp(previous, building, status)
            }
        }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), emptyMap())

    /**
     * Combines geofences calculated by different methods.
     * In some cases, we'll have duplicates of both polygonal and circular geofences, so we'll get only polygonal geofences.
     * If we don't have some polygonal geofences, we'll try to apply them with circular ones, after applying more strict rules.
     */
    private fun combineGeofences(
        polygonal: Map<GeofenceBuilding, BuildingGeofenceStatus>,
        circular: Map<GeofenceBuilding, BuildingGeofenceStatus>,
    ): Map<GeofenceBuilding, BuildingGeofenceStatus> {
        // Polygonal statuses are kept only for buildings whose hasPositioningFeature() is true;
        // other polygonal entries are dropped.
        val usePolygonalGeofencesOnly = mutableMapOf<GeofenceBuilding, BuildingGeofenceStatus>()
        polygonal.forEach { (building, status) ->
            if (building.hasPositioningFeature()) {
                usePolygonalGeofencesOnly[building] = status
            }
        }
        val polygonalGeofencesWithStricterRules = mutableMapOf<GeofenceBuilding, BuildingGeofenceStatus>()
        // A circular status is used only for a building that has no kept polygonal status.
        circular.forEach { (building, status) ->
            val polygonalCheckIsDisabled = usePolygonalGeofencesOnly
                .any { (usePolygonalBuilding, _) -> usePolygonalBuilding == building }
            if (!polygonalCheckIsDisabled) {
                polygonalGeofencesWithStricterRules[building] = status
            }
        }
        // Only Inside statuses are rechecked. The percentage computed from the geofence origin and
        // radius and from the location with its horizontal accuracy must be strictly greater than
        // additionalPercentageToEnterGeofence. For example, 40 against an allowance of 50 turns
        // the status into Outside, keeping its timestamp and location.
        val polygonalWithStrictChecks = polygonalGeofencesWithStricterRules.mapValues { (building, status) ->
            val geofenceOrigin = building.geofenceOrigin
            val radiusMeters = building.geofenceRadiusMeters
            if (status is BuildingGeofenceStatus.Inside) {
                val intersectionPercentage = geofenceIntersectionCalculator.calculateIntersectionPercentage(
                    geofenceOrigin,
                    status.location.toWorldCoordinate(),
                    radiusMeters,
                    status.location.horizontalAccuracy,
                )
                // The allowance is read from the current config on each combined emission, so a
                // config change takes effect from the next one.
                val allowedDeviance = remoteConfigManager.config.value.realTime.geofence.additionalPercentageToEnterGeofence
                if (intersectionPercentage > allowedDeviance) status
                else BuildingGeofenceStatus.Outside(status.sinceTimestampMillis, status.location)
            } else status
        }
        // The two maps never share a key, so the order of the + does not change the result.
        return usePolygonalGeofencesOnly + polygonalWithStrictChecks
    }

    /**
     * Keeps the earliest timestamp of an unchanged status. A new or changed status is stamped with
     * the current time; otherwise the previous sinceTimestampMillis is copied. For example, Inside
     * stamped at 1000 and seen again at 5000 stays at 1000, which gives the stabilizer the age of
     * the status.
     */
    private fun correctStatusTimestamp(
        previousStatuses: Map<GeofenceBuilding, BuildingGeofenceStatus>,
        building: GeofenceBuilding,
        status: BuildingGeofenceStatus,
    ): BuildingGeofenceStatus {
        val previousStatusForThisBuilding = previousStatuses[building]
        return if (previousStatusForThisBuilding == null || !previousStatusForThisBuilding.isSameStatus(status)) {
            status.withNewTimestamp(timeProvider.currentTimeMillis)
        } else status.withNewTimestamp(previousStatusForThisBuilding.sinceTimestampMillis)
    }

    companion object {
        fun newInstance(coroutineScope: CoroutineScope): LiveGeofenceStatusesProvider {
            return LiveGeofenceStatusesProviderImpl(coroutineScope)
        }
    }
}
