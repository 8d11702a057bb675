/*
 * Serves building regions from RegionRepository as public IPSRegion objects, fetching on a shared
 * IO scope and delivering on the main context. getRegions is one cancelable load that reports
 * failures as IPSError. addRegionsListener files the listener per building in regionsListeners,
 * runs one fetch, and delivers it only if the listener is still filed at that point.
 */
package me.lanleza.ipssdk.ips

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.dataManager.region.BuildingRegion
import me.lanleza.internal.services.dataManager.region.RegionRepository
import me.lanleza.internal.services.dataManager.region.RegionShape
import me.lanleza.ipssdk.api.listeners.IPSGetByIdListener
import me.lanleza.ipssdk.api.listeners.IPSRegionsListener
import me.lanleza.ipssdk.api.models.IPSCancelable
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSRegion
import me.lanleza.ipssdk.api.models.IPSRegionPlacement
import me.lanleza.ipssdk.api.models.IPSShape
import me.lanleza.ipssdk.api.utils.IPSErrorRecoveryStrategy
import me.lanleza.ipssdk.realtime.utils.models.CircularShape
import me.lanleza.ipssdk.realtime.utils.models.PolygonalShape
import me.lanleza.ipssdk.realtime.utils.models.RectangularShape

/**
 * The content of buildings for the app: their regions, once or for as long as a regions listener
 * is registered. Listeners are called on the main context.
 */
object IPSContent {
    private const val CONTENT_ERROR_CODE = 5

    /**
     * Resolved from di on first use, so the DI graph must be ready before the first call that
     * touches it.
     */
    private val regionRepository: RegionRepository by lazy { di.get(RegionRepository::class) }
    private val contextProvider: CoroutineContextProvider by lazy { di.get(CoroutineContextProvider::class) }
    /**
     * SupervisorJob keeps one failed load from cancelling the scope and the other loads running in
     * it.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + contextProvider.io) }

    /**
     * Maps a building id to its listeners; the copy-on-write set ignores a listener added twice
     * and can be read on main while other listeners register.
     */
    private val regionsListeners = ConcurrentHashMap<String, CopyOnWriteArraySet<IPSRegionsListener>>()

    /**
     * Loads the regions of [buildingId] once; cancel the answer to drop the load.
     */
    @JvmStatic
    fun getRegions(buildingId: String, listener: IPSGetByIdListener<IPSRegion>): IPSCancelable {
        val job = scope.launch {
            val outcome = fetchRegions(buildingId)
            withContext(contextProvider.main) {
                when (outcome) {
                    is Outcome.Success -> listener.onResults(outcome.value)
                    is Outcome.Failure -> listener.onError(outcome.value.toIpsError())
                }
            }
        }
        // Cancelling stops the coroutine at its next suspension point, so a cancel that comes
        // before the result is handed to the main context drops the callback.
        return JobCancelable(job)
    }

    /**
     * Tells [listener] the regions of [buildingId] as they are added.
     */
    @JvmStatic
    fun addRegionsListener(buildingId: String, listener: IPSRegionsListener) {
        // Kotlin's getOrPut on a ConcurrentMap uses putIfAbsent, so two first registrations for
        // one building end up in the same set.
        regionsListeners.getOrPut(buildingId) { CopyOnWriteArraySet() }.add(listener)
        scope.launch {
            // A failed fetch ends here without a word; this listener gets no error call.
            val regions = fetchRegions(buildingId).successOrNull() ?: return@launch
            withContext(contextProvider.main) {
                // Checked again on main after the fetch: a listener removed in the meantime, or an
                // empty region list, gets no call.
                if (regionsListeners[buildingId]?.contains(listener) == true && regions.isNotEmpty()) {
                    listener.onRegionsAdded(regions)
                }
            }
        }
    }

    @JvmStatic
    fun removeRegionsListener(buildingId: String, listener: IPSRegionsListener) {
        // Does not cancel a running fetch; the check in addRegionsListener keeps the removed
        // listener from being called.
        regionsListeners[buildingId]?.remove(listener)
    }

    private suspend fun fetchRegions(buildingId: String): Outcome<List<IPSRegion>, LanlezaError> =
        regionRepository.fetchRegions(buildingId).map { regions -> regions.map { it.toIpsRegion() } }

    /**
     * The placement's floorIndex is passed on as the public floorOrder.
     */
    private fun BuildingRegion.toIpsRegion(): IPSRegion = ContentRegion(
        id = id,
        name = name,
        metadata = metadata,
        placements = placements.map { placement ->
            ContentRegionPlacement(placement.id, placement.floorIndex, placement.shape.toIpsShape())
        }
    )

    /**
     * This when has no else branch, so it compiles only while these three cases cover RegionShape;
     * a new shape kind needs a branch here.
     */
    private fun RegionShape.toIpsShape(): IPSShape = when (this) {
        is RegionShape.Circle -> CircularShape(IPSCoordinate(center.x, center.y), radiusMeters)
        is RegionShape.Rectangle -> RectangularShape(IPSCoordinate(topRight.x, topRight.y), IPSCoordinate(bottomLeft.x, bottomLeft.y))
        is RegionShape.Polygon -> PolygonalShape(vertices.map { IPSCoordinate(it.x, it.y) })
    }

    private fun LanlezaError.toIpsError() = IPSError(CONTENT_ERROR_CODE, message ?: "Failed to load content", IPSErrorRecoveryStrategy.RETRY)

    private class ContentRegion(
        override val id: String,
        override val name: String,
        override val metadata: String?,
        override val placements: List<IPSRegionPlacement>,
    ) : IPSRegion

    private class ContentRegionPlacement(
        override val id: String,
        override val floorOrder: Int,
        override val shape: IPSShape,
    ) : IPSRegionPlacement

    /**
     * Calling cancel on a job that already finished has no effect, so isCanceled then stays false.
     */
    private class JobCancelable(private val job: Job) : IPSCancelable {
        override fun cancel() {
            job.cancel()
        }

        override fun isCanceled(): Boolean = job.isCancelled
    }
}
