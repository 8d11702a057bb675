/*
 * Tracks which nearby buildings the device is inside or outside of by running polygon checks on
 * throttled location updates, and publishes the resulting map on buildingsGeofences.
 * enableBuildingUpdates needs credentials carrying a spaceId. It launches one collector on
 * geofenceCoroutineScope and starts the location manager. Each sampled location triggers a
 * building search around that coordinate and a status check per result. The statuses are merged
 * with the cached map, and a new map is emitted only when it differs. getGeofenceStatus answers
 * one-off queries from the last known location, while disableBuildingUpdates and clean stop
 * collection and reset the published map to empty.
 */
package me.lanleza.internal.services.geofence.strategy

import java.util.concurrent.TimeUnit

import androidx.annotation.VisibleForTesting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.locationManager.SystemLocationManagerFactory
import me.lanleza.internal.infra.utils.core.EventFlow
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.combineOutcomes
import me.lanleza.internal.infra.utils.core.coroutines.sampleWithFirst
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.auth.AuthManager
import me.lanleza.internal.services.config.InternalConfigManager
import me.lanleza.internal.services.dataManager.building.BuildingRepository
import me.lanleza.internal.services.dataManager.common.toWorldCoordinate
import me.lanleza.internal.services.geofence.PolygonalGeofenceStatusChecker
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding

internal class PolygonalBasedGeofenceStrategy(private val geofenceCoroutineScope: CoroutineScope) : GeofenceStrategy {
    companion object {
        private val TAG = PolygonalBasedGeofenceStrategy::class.simpleName!!

        private const val REQUEST_ID = "geofencing"
    }

    /**
     * Assigning a new job cancels the previous one first, so at most one collector runs, and
     * assigning null simply cancels it.
     */
    private var locationUpdatesJob: Job? = null
        set(value) {
            field?.cancel()
            field = value
        }

    override val buildingsGeofences = EventFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>()

    private val configManager by di.inject<InternalConfigManager>()
    private val buildingRepository by di.inject<BuildingRepository>()
    private val timeProvider by di.inject<TimeProvider>()
    private val authManager by di.inject<AuthManager>()
    private val logger by di.inject<Logger>()
    private val locationManagerFactory by di.inject<SystemLocationManagerFactory>()
    private val buildingPolygonalGeofenceStatusChecker by di.inject<PolygonalGeofenceStatusChecker>()
    /**
     * The factory is called once, on first use, and that single manager serves starting, stopping
     * and last-known-location queries.
     */
    private val locationManager by lazy { locationManagerFactory.create() }

    /**
     * Read fresh on every access, so config changes apply to the next search or the next
     * observeLocation call.
     */
    private val config
        get() = configManager.config.value.geofenceConfig.polygonConfig

    /**
     * Holds the last emitted map, which carries earlier statuses forward and suppresses duplicate
     * emissions.
     */
    private var cachedBuildingsToStatuses: Map<GeofenceBuilding, BuildingGeofenceStatus> = emptyMap()

    override fun enableBuildingUpdates() {
        // Without credentials or a spaceId nothing starts, and any running collector is left as it
        // is.
        val spaceId = authManager.credentials.value?.spaceId
        if (spaceId == null) {
            logger.w(TAG, "Couldn't start circle geofencing service without spaceId")
            return
        }

        // observeLocation replaces any earlier job, so calling this twice still leaves a single
        // collector.
        observeLocation(spaceId)
        locationManager.startLocationUpdates()
    }

    override fun disableBuildingUpdates() {
        locationUpdatesJob = null
        locationManager.stopLocationUpdates()
        // The empty emission and the cache reset run in a launched coroutine, after this method
        // has returned.
        geofenceCoroutineScope.launch {
            buildingsGeofences.emit(emptyMap())
            cachedBuildingsToStatuses = emptyMap()
        }
    }

    /**
     * Neither reads nor updates the cache, and returns Undefined stamped with the current time
     * when no location is known.
     */
    override suspend fun getGeofenceStatus(building: GeofenceBuilding): BuildingGeofenceStatus {
        val lastKnownLocation = locationManager.getLastKnownLocation()
            ?: return BuildingGeofenceStatus.Undefined(timeProvider.currentTimeMillis)

        return buildingPolygonalGeofenceStatusChecker.defineGeofenceStatus(building, lastKnownLocation)
    }

    override fun clean() {
        disableBuildingUpdates()
        // Cleared here synchronously as well, because the reset launched by disableBuildingUpdates
        // runs later.
        cachedBuildingsToStatuses = emptyMap()
    }

    private fun observeLocation(spaceId: String) {
        locationUpdatesJob = geofenceCoroutineScope.launch {
            // The window is read once per job, so a locationThrottlingDurationSeconds of 5 gives
            // 5000 ms.
            val delayDuration = TimeUnit.SECONDS.toMillis(1) * config.locationThrottlingDurationSeconds
            locationManager.locationUpdates
                .sampleWithFirst(delayDuration)
                .collect { location ->
                    getBuildingsInsideGeofence(spaceId, location)
                }
        }
    }

    @VisibleForTesting
    internal suspend fun getBuildingsInsideGeofence(spaceId: String, location: SystemLocation) {
        val coordinate = location.toWorldCoordinate()
        // On a successful search, each result's building id is checked against this location and
        // the per-building outcomes are combined into one list of building-status pairs.
        val buildingsSearchResultOutcome = buildingRepository.searchBuildings(
            spaceId = spaceId,
            coordinate = coordinate,
            searchRadiusMeters = config.searchRadiusMeters.toFloat(),
            fetchRadiusMeters = config.fetchRadiusMeters.toFloat(),
            requestId = REQUEST_ID,
        ).then { buildingsSearchResult ->
            buildingsSearchResult.results
                .map { result ->
                    buildingPolygonalGeofenceStatusChecker.defineGeofenceStatus(result.buildingId, location)
                }.combineOutcomes()
        }

        // A failure is only logged, so the cache and the last emitted map stay as they were.
        if (buildingsSearchResultOutcome is Outcome.Failure) {
            val error = buildingsSearchResultOutcome.value
            logger.e(TAG, "Failed to load buildings.", error)
        }

        if (buildingsSearchResultOutcome is Outcome.Success) {
            manageAllBuildingsGeofenceStatuses(buildingsSearchResultOutcome.value)
        }
    }

    private suspend fun manageAllBuildingsGeofenceStatuses(
        buildingsInsideAreaToStatuses: List<Pair<GeofenceBuilding, BuildingGeofenceStatus>>,
    ) {
        val freshBuildingToStatuses = mutableMapOf<GeofenceBuilding, BuildingGeofenceStatus>()

        // iterate over all cached buildings and update their status by the recent one.
        cachedBuildingsToStatuses.entries.forEach { (building, status) ->
            val calculatedBuildingStatus = buildingsInsideAreaToStatuses.find { it.first.id == building.id }?.second
            // A cached building missing from the current results becomes Outside, stamped now,
            // with a null location.
            val newStatus = calculatedBuildingStatus
                ?: BuildingGeofenceStatus.Outside(timeProvider.currentTimeMillis, null)

            // Inside to Inside keeps the cached entry and swaps only its location. Outside to
            // Outside keeps the cached entry, so its timestamp stays; for example, Outside at 100
            // followed by Outside at 200 remains at 100. Any change between states takes the new
            // status.
            val status = when {
                calculatedBuildingStatus == null -> newStatus

                newStatus is BuildingGeofenceStatus.Inside && status is BuildingGeofenceStatus.Inside -> {
                    status.copy(location = newStatus.location)
                }

                newStatus is BuildingGeofenceStatus.Outside && status is BuildingGeofenceStatus.Outside -> {
                    status
                }

                else -> newStatus
            }
            // The cached building object stays the key, so its fields are not replaced by the
            // fresh search result.
            freshBuildingToStatuses[building] = status
        }

        // add new buildings to the fresh map
        buildingsInsideAreaToStatuses.forEach { (building, status) ->
            // if it is a new building - add it to fresh map
            if (cachedBuildingsToStatuses.isEmpty() || cachedBuildingsToStatuses.none { it.key.id == building.id }) {
                // Buildings are matched by id, and only those absent from the cache are added with
                // their computed status.
                freshBuildingToStatuses[building] = status
            }
        }

        // now, check if something changed, and if it changed emit it
        if (freshBuildingToStatuses != cachedBuildingsToStatuses) {
            cachedBuildingsToStatuses = freshBuildingToStatuses
            buildingsGeofences.emit(freshBuildingToStatuses)
        }
    }
}
