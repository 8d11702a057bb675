/*
 * Two jobs feed checkBuildingsAround: a periodic loop over the last known location and, while
 * enabled, a throttled stream of live locations. Each check searches the repository for buildings
 * near the location and computes a status for each one. It emits the whole map only when it
 * differs from the cached map. Both jobs take the spaceId from the credentials at the moment they
 * are enabled. Disabling building updates stops the loop, clears the cache and emits an empty map.
 */
package me.lanleza.internal.services.geofence.strategy

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.locationManager.SystemLocationManagerFactory
import me.lanleza.internal.infra.utils.core.EventFlow
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.sampleWithFirst
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.auth.AuthManager
import me.lanleza.internal.services.config.InternalConfigManager
import me.lanleza.internal.services.dataManager.building.BuildingRepository
import me.lanleza.internal.services.dataManager.common.toWorldCoordinate
import me.lanleza.internal.services.geofence.GeofenceIntersectionCalculator
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.internal.services.geofence.models.toGeofenceBuilding

/**
 * Geofencing by the buildings' geofence circles: a building counts as entered when the location's
 * accuracy circle covers enough of its geofence circle. Buildings near the user are checked
 * periodically, and on every (throttled) location while live updates are on.
 */
internal class CircleBasedGeofenceStrategy(private val geofenceCoroutineScope: CoroutineScope) : LiveGeofenceStrategy {
    private companion object {
        private const val TAG = "CircleBasedGeofenceStrategy"
        /**
         * Passed as the request id of every building search this strategy makes.
         */
        private const val REQUEST_ID = "CircleBasedGeofenceStrategy"
    }

    override val buildingsGeofences = EventFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>()

    private val configManager by di.inject<InternalConfigManager>()
    private val buildingRepository by di.inject<BuildingRepository>()
    private val timeProvider by di.inject<TimeProvider>()
    private val authManager by di.inject<AuthManager>()
    private val logger by di.inject<Logger>()
    private val intersectionCalculator by di.inject<GeofenceIntersectionCalculator>()
    private val locationManagerFactory by di.inject<SystemLocationManagerFactory>()
    private val locationManager by lazy { locationManagerFactory.create() }

    /**
     * Read on every access, so a config change applies from the next check or delay on.
     */
    private val geofenceConfig get() = configManager.config.value.geofenceConfig
    private val config get() = geofenceConfig.circleConfig

    private var cachedBuildingsToStatuses: Map<GeofenceBuilding, BuildingGeofenceStatus> = emptyMap()

    /**
     * The setter cancels the previous job before storing the new one. Enabling twice therefore
     * leaves a single loop, and assigning null simply stops the job.
     */
    private var periodicCheckJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    private var liveLocationJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    /**
     * Without a spaceId this logs a warning and starts nothing. The spaceId is captured once here,
     * so a later credentials change does not reach a running loop.
     */
    override fun enableBuildingUpdates() {
        val spaceId = authManager.credentials.value?.spaceId
        if (spaceId == null) {
            logger.w(TAG, "Couldn't start circle geofencing service without spaceId")
            return
        }
        periodicCheckJob = geofenceCoroutineScope.launch {
            while (isActive) {
                locationManager.getLastKnownLocation()?.let { checkBuildingsAround(spaceId, it) }
                // The check runs before the delay, so the first check is immediate. When there is
                // no last known location, the loop only waits. Multiplying before toLong keeps
                // fractional seconds: 2.5 becomes 2500 ms.
                delay((config.periodicGeofenceCheckIntervalSeconds * TimeUnit.SECONDS.toMillis(1)).toLong())
            }
        }
    }

    /**
     * The empty map is emitted in a coroutine because emit suspends. Live location updates are
     * left running.
     */
    override fun disableBuildingUpdates() {
        periodicCheckJob = null
        cachedBuildingsToStatuses = emptyMap()
        geofenceCoroutineScope.launch {
            buildingsGeofences.emit(emptyMap())
        }
    }

    override fun enableLiveLocationUpdates() {
        // Unlike enableBuildingUpdates, a missing spaceId returns silently here.
        val spaceId = authManager.credentials.value?.spaceId ?: return
        liveLocationJob = geofenceCoroutineScope.launch {
            // The throttling window is the configured seconds times 1000: 5 seconds gives 5000 ms.
            locationManager.locationUpdates
                .sampleWithFirst(TimeUnit.SECONDS.toMillis(1) * config.locationThrottlingDurationSeconds)
                .collect { location -> checkBuildingsAround(spaceId, location) }
        }
        // Collection is set up before the location updates start.
        locationManager.startLocationUpdates()
    }

    override fun disableLiveLocationUpdates() {
        liveLocationJob = null
        locationManager.stopLocationUpdates()
    }

    /**
     * A one-off status that neither reads nor updates the cache and emits nothing. It returns
     * Undefined, stamped now, when there is no last known location.
     */
    override suspend fun getGeofenceStatus(building: GeofenceBuilding): BuildingGeofenceStatus {
        val lastKnownLocation = locationManager.getLastKnownLocation()
            ?: return BuildingGeofenceStatus.Undefined(timeProvider.currentTimeMillis)
        return defineGeofenceStatus(building, lastKnownLocation)
    }

    /**
     * Stops live updates first, then the periodic loop, and clears the cache.
     */
    override fun clean() {
        disableLiveLocationUpdates()
        disableBuildingUpdates()
    }

    /**
     * The threshold comes from geofenceConfig, not from circleConfig. With a threshold of 50, an
     * intersection of 60 gives Inside and 40 gives Outside; both are stamped with the current
     * time.
     */
    private fun defineGeofenceStatus(building: GeofenceBuilding, location: SystemLocation): BuildingGeofenceStatus {
        val intersectionPercentage = intersectionCalculator.calculateIntersectionPercentage(
            origin = building.geofenceOrigin,
            location = location.toWorldCoordinate(),
            searchRadiusMeters = building.geofenceRadiusMeters,
            locationRadiusMeters = location.horizontalAccuracy
        )
        return if (intersectionPercentage >= geofenceConfig.additionalPercentageToEnterGeofence) {
            BuildingGeofenceStatus.Inside(timeProvider.currentTimeMillis, location)
        } else {
            BuildingGeofenceStatus.Outside(timeProvider.currentTimeMillis, location)
        }
    }

    private suspend fun checkBuildingsAround(spaceId: String, location: SystemLocation) {
        val outcome = buildingRepository.searchBuildings(
            spaceId = spaceId,
            coordinate = location.toWorldCoordinate(),
            searchRadiusMeters = config.searchRadiusMeters.toFloat(),
            fetchRadiusMeters = config.fetchRadiusMeters.toFloat(),
            requestId = REQUEST_ID,
        )
        // On failure the error is logged, and the cache and flow are left as they were.
        when (outcome) {
            is Outcome.Failure -> logger.e(TAG, "Failed to load buildings.", outcome.value)
            is Outcome.Success -> {
                // Buildings missing from the new results drop out of the map.
                val freshBuildingsToStatuses = outcome.value.results
                    .map { it.toGeofenceBuilding() }
                    .associateWith { building ->
                        val status = defineGeofenceStatus(building, location)
                        // Lookup uses GeofenceBuilding equality, so a building whose radius
                        // changed counts as new. Example: cached Inside since 1000 and a check at
                        // 5000 that is also Inside gives Inside since 1000 with the new location.
                        // If the cached status was Outside, the result is Inside since 5000.
                        cachedBuildingsToStatuses[building]?.takeIf { it.isSameStatus(status) }
                            ?.let { status.withNewTimestamp(it.sinceTimestampMillis) } ?: status
                    }
                // Equality includes each status's location, so a new location emits even when no
                // status kind changed.
                if (freshBuildingsToStatuses != cachedBuildingsToStatuses) {
                    cachedBuildingsToStatuses = freshBuildingsToStatuses
                    buildingsGeofences.emit(freshBuildingsToStatuses)
                }
            }
        }
    }
}
