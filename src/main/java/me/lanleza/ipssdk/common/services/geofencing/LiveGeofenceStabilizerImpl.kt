/*
 * Turns a raw stream of per-building geofence statuses into a stable map that takes a status only
 * once it has lasted at least stabilityTimeLimitMillis. start launches one collector in the given
 * scope that combines the raw StateFlow with a periodic tick flow. Because of the ticks,
 * onNewGeofences runs again even when the raw map is unchanged, so a waiting status is accepted
 * once it is old enough. stableGeofences is the only output, and stop cancels the collector and
 * empties it.
 */
package me.lanleza.ipssdk.common.services.geofencing

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.ipssdk.base.di.di

internal class LiveGeofenceStabilizerImpl(
    private val coroutineScope: CoroutineScope,
    override var stabilityTimeLimitMillis: Long,
    private val rawGeofences: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>,
) : LiveGeofenceStabilizer {

    private var tickerJob: Job? = null
    override val stableGeofences = MutableStateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>(emptyMap())

    private val logger by di.inject<Logger>()
    private val timeProvider by di.inject<TimeProvider>()

    /**
     * Merges a raw snapshot into the stable map. A status is copied only when the absolute
     * interval from its sinceTimestampMillis to now reaches the limit and it differs from the
     * stored status. With a 3000 ms limit, an Inside status 1200 ms old is skipped now and
     * accepted on a later tick.
     */
    private fun onNewGeofences(new: Map<GeofenceBuilding, BuildingGeofenceStatus>) {
        val current = stableGeofences.value
        val updatedGeofences = current.toMutableMap()
        var hasChanged = false
        new.forEach { (building, newGeofence) ->
            val oldGeofence = current[building]
            val isStabilityTimeLimitAchieved =
                abs(timeProvider.timeIntervalSinceNow(newGeofence.sinceTimestampMillis)) >= stabilityTimeLimitMillis
            val isSameStatus = oldGeofence?.isSameStatus(newGeofence) == true
            if (isStabilityTimeLimitAchieved && !isSameStatus) {
                updatedGeofences[building] = newGeofence
                hasChanged = true
            } // else ignore updated status, because it is too unstable or unchanged
        }
        current.keys.forEach {
            if (new[it] == null) {
                updatedGeofences.remove(it) // disappeared statuses should be removed no matter how quick they appeared
                hasChanged = true
            }
        }
        // Assigning only on change avoids publishing a copied map that holds the same content.
        if (hasChanged) stableGeofences.value = updatedGeofences
    }

    private fun tickerFlow() = PeriodicTickFlow()

    override fun start() {
        // The new collector is launched before the previous job is cancelled, so repeated start
        // calls leave exactly one job tracked in tickerJob.
        val newJob = coroutineScope.launch {
            rawGeofences
                .combine(tickerFlow()) { fromGeofenceFlow, _ -> fromGeofenceFlow}
                .collect { newGeofences ->
                    onNewGeofences(newGeofences)
                }
        }
        tickerJob?.cancel()
        tickerJob = newJob
    }

    override suspend fun stop() {
        // The cancel and the reset to an empty map run in the scope's context rather than the
        // caller's.
        val scopeContext = coroutineScope.coroutineContext
        withContext(scopeContext) {
            logger.d("GeofenceStabilizer", "stop() called")
            tickerJob?.cancel()
            tickerJob = null
            stableGeofences.value = emptyMap()
        }
    }

    companion object {
        fun newInstance(
            coroutineScope: CoroutineScope,
            stabilityTimeLimitMillis: Long,
            rawGeofences: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>,
        ): LiveGeofenceStabilizer {
            return LiveGeofenceStabilizerImpl(
                coroutineScope = coroutineScope,
                stabilityTimeLimitMillis = stabilityTimeLimitMillis,
                rawGeofences = rawGeofences,
            )
        }
    }

}
