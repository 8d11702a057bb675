/*
 * Tracks which deals-nearby region the user has just entered and exposes that region's display
 * name as a state flow. After init starts the collectors, each non-null building from the building
 * manager triggers a region fetch from IPSContent. The results become local proximity events, one
 * per region that has a placement flagged for deals nearby, all registered under one shared group
 * id that is cleared before each new setup. Entering one of those areas writes the region's name
 * to currentRegion, a null building runs cleanUp, and an idle positioning state clears the name.
 */
package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.models.AppBuilding
import com.dornerel.ui.map.abwayfinder.models.region.AppRegions
import com.dornerel.ui.map.abwayfinder.models.region.AppShape
import com.dornerel.ui.map.abwayfinder.models.region.toAppRegion
import com.dornerel.ui.map.abwayfinder.models.toIPSCoordinate
import me.lanleza.ipssdk.api.listeners.IPSGetByIdListener
import me.lanleza.ipssdk.api.models.IPSCancelable
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSRegion
import me.lanleza.ipssdk.ips.IPSContent
import me.lanleza.ipssdk.ips.IPSLocalProximityEvent
import me.lanleza.ipssdk.ips.IPSLocalProximityEventRepetitionStrategy
import me.lanleza.ipssdk.ips.IPSLocalProximityEventTrigger
import me.lanleza.ipssdk.ips.IPSLocalProximityLocationDefinition
import me.lanleza.ipssdk.ips.IPSProximity
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DealsNearbyManagerImpl(
    private val buildingManager: BuildingManager,
    private val positionManager: PositionManager,
    val scope: CoroutineScope = CoroutineScope(CoroutineName(TAG))
) : DealsNearbyManager {
    /**
     * Name of the last entered region; null before any entry and after cleanUp or an idle
     * positioning state.
     */
    private val _currentRegion = MutableStateFlow<String?>(null)
    override val currentRegion: StateFlow<String?> = _currentRegion.asStateFlow()
    private var dealsLoadingJob: Job? = null
    /**
     * Handle for the latest region fetch, kept so cleanUp can cancel it when the building becomes
     * null or init runs again.
     */
    private var regionsLoadingJob: IPSCancelable? = null
    private var converterLoadingJob: IPSCancelable? = null
    /**
     * init cancels and clears these collector jobs before launching new ones, so repeated init
     * calls never leave two collectors per flow.
     */
    private val observerJobs = mutableListOf<Job>()

    override fun init() {
        // cleanUp runs first, so the region name is reset and pending fetches are cancelled before
        // the old collectors stop and new ones start.
        cleanUp()
        observerJobs.forEach { it.cancel() }
        observerJobs.clear()
        observeUpdates()
    }

    /**
     * Registered proximity events stay in place here; only setupProximity removes them, by group
     * id.
     */
    override fun cleanUp() {
        _currentRegion.value = null
        dealsLoadingJob?.cancel()
        regionsLoadingJob?.cancel()
        converterLoadingJob?.cancel()
    }

    private fun observeUpdates() {
        observerJobs += scope.launch {
            buildingManager.currentBuilding.collect { newBuilding ->
                if (newBuilding != null) {
                    handleNewBuilding(newBuilding)
                } else {
                    // A null building resets the region name and cancels loads but leaves the
                    // previous building's proximity events registered.
                    cleanUp()
                }
            }
        }
        observerJobs += scope.launch {
            positionManager.positioningState.collect {
                // An idle positioning state clears the name, so a region entered earlier is not
                // kept as current.
                if (it.isIdle()) _currentRegion.value = null
            }
        }
    }

    private fun handleNewBuilding(building: AppBuilding) {
        regionsLoadingJob = IPSContent.getRegions(building.id, object : IPSGetByIdListener<IPSRegion> {
            override fun onError(error: IPSError) {
                // Failing to load regions leaves the proximity events untouched
            }

            override fun onResults(regions: List<IPSRegion>) {
                setupProximity(regions, building)
            }
        })
    }

    private fun setupProximity(regions: List<IPSRegion>, building: AppBuilding) {
        // The old group is removed even when the new region list yields no events, so a building
        // without flagged regions does not keep an earlier building's areas.
        IPSProximity.removeLocalProximityEventsByGroupIds(listOf(PROXIMITY_GROUP_ID))
        val appRegions = regions.map { it.toAppRegion(null, "") }
        val events =
            appRegions.mapNotNull { region ->
                val shape = region.regionPlacements.find { it.metadata?.useForDealsNearby == true }?.shape
                val locationDef = when (shape) {
                    is AppShape.Rectangle -> IPSLocalProximityLocationDefinition.areaRectangle(
                        topRightCoordinate = shape.topRight.toIPSCoordinate(),
                        bottomLeftCoordinate = shape.bottomLeft.toIPSCoordinate()
                    )

                    is AppShape.Circle -> IPSLocalProximityLocationDefinition.areaCircle(
                        centerCoordinate = shape.center.toIPSCoordinate(),
                        radiusInMeters = shape.radiusMeters.value
                    )

                    is AppShape.Polygonal -> IPSLocalProximityLocationDefinition.areaPolygon(
                        coordinates = shape.points.map { it.toIPSCoordinate() }
                    )

                    else -> null
                }
                if (locationDef != null) {
                    // Every event uses PROXIMITY_GROUP_ID as its id, which lets one removal by
                    // group id clear them all. Each event sits on the building's primary floor and
                    // repeats with zero cooldown, so every re-entry fires again.
                    IPSLocalProximityEvent(
                        id = PROXIMITY_GROUP_ID,
                        buildingId = building.id,
                        floor = building.primaryFloor.order,
                        trigger = IPSLocalProximityEventTrigger.onEnter(),
                        locationDefinition = locationDef,
                        repetitionStrategy = IPSLocalProximityEventRepetitionStrategy.infinite(cooldownSeconds = 0.0),
                        listener = {
                            onEntered(region)
                        }
                    )
                } else {
                    null
                }
            }
        if (events.isNotEmpty()) {
            IPSProximity.addLocalProximityEvents(events)
        }
    }

    private fun onEntered(region: AppRegions) {
        // The name comes from the first placement, which need not be the flagged placement that
        // supplied the shape. For example, "AISLE7" becomes "Aisle 7", "aisle   12" becomes "Aisle
        // 12", and "Bakery" passes through unchanged.
        val name = region.regionPlacements.firstOrNull()?.name
        // Region names starting with "Aisle" get a space after the prefix
        _currentRegion.value = if (name != null && name.startsWith(AISLE, ignoreCase = true)) {
            "Aisle " + name.substring(AISLE.length).trimStart()
        } else {
            name
        }
    }

    companion object {
        private const val PROXIMITY_GROUP_ID = "wayFinder.deals.nearby"
        private const val TAG = "DealsNearbyManager"
        private const val AISLE = "Aisle"
    }
}
