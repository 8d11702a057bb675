/*
 * Turns app proximity events into SDK local proximity events for the current building and floor,
 * and republishes every trigger through the onProximity state flow. Construction starts two
 * collectors on the Default dispatcher: lock state drives onReady, and idle positioning clears all
 * registered events and forces onReady to false. SDK callbacks and mock events both go through
 * sendEvent. Because a StateFlow drops a value equal to the current one, sendEvent resets a
 * repeated event to null before emitting it again. Mock sending needs onReady to be true, and
 * repeat mode runs a task every ten seconds on one shared Timer.
 */
package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.models.ProximityEvent
import com.dornerel.ui.map.abwayfinder.models.toIPSCoordinate
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import me.lanleza.ipssdk.ips.IPSLocalProximityEvent
import me.lanleza.ipssdk.ips.IPSLocalProximityEventRepetitionStrategy
import me.lanleza.ipssdk.ips.IPSProximity

/***********************************
 * Implement get ProximityEvent when a device make proximity action to trigger area
 */
class ProximityManagerImpl(
    private val positionManager: PositionManager,
    private val buildingManager: BuildingManager
): ProximityManager {

    override var areProximityEventsActive = false
    override val onReady = MutableStateFlow(false)
    override val onProximity = MutableStateFlow<ProximityEvent?>(null)
    private var timerTask: TimerTask? = null
    /**
     * Built on first use by a repeating mock, then reused for every later task.
     */
    private val timer by lazy { Timer() }

    companion object {
        private const val EMPTY_STR = ""
        /**
         * Cool-down given to the infinite repetition strategy of every registered event.
         */
        private const val COOL_DOWN_TIME_SECONDS = 5.0
    }

    init {
        observePositionUpdates()
    }

    override fun registerProximityEvents(
        proximityEvents: List<ProximityEvent>
    ) {
        // With no current building or floor this returns without registering anything and leaves
        // the active flag unchanged; all events share the building id and floor order read here.
        val buildingId = buildingManager.currentBuilding.value?.id ?: return
        val floor = buildingManager.currentFloor.value?.order ?: return

        val ipsEvents: List<IPSLocalProximityEvent> =
            proximityEvents.map { createIpsLocalProximityEvent(it, buildingId, floor) }

        IPSProximity.addLocalProximityEvents(ipsEvents)

        areProximityEventsActive = true
    }

    override fun clearProximityEvents() {
        // It removes all and if another Building is registered or another Floor, and it needs to clean, must be done before use this
        IPSProximity.removeAllLocalProximityEvents()
        // The last event is also reset so collectors see null after a clear.
        areProximityEventsActive = false
        onProximity.value = null
    }

    override fun sendMockEvent(proximityEvent: ProximityEvent, repeat: Boolean) {
        if (!onReady.value) return

        // Cancelling first keeps at most one repeating mock task alive.
        timerTask?.cancel()

        if (repeat)
            timerTask = object : TimerTask() {
                override fun run() {
                    if (onReady.value) sendEvent(proximityEvent)
                }
            }.also {
                // Fires at once and then every 10,000 ms; ticks while not ready are skipped, but
                // the task keeps running.
                timer.schedule(it, 0, 10_000)
            }
        else {
            timerTask = null
            sendEvent(proximityEvent)
        }
    }

    private fun observePositionUpdates() {
        CoroutineScope(Dispatchers.Default).launch {
            positionManager.lockState.collect { lockState ->
                onReady.value = lockState == PositionManager.LockState.ACQUIRED
            }
        }

        // Idle wins over lock state until the lock collector next emits ACQUIRED.
        CoroutineScope(Dispatchers.Default).launch {
            positionManager.positioningState.collect {
                if (it.isIdle()){
                    clearProximityEvents()
                    onReady.value = false
                }
            }
        }
    }

    private fun sendEvent(proximityEvent: ProximityEvent) {
        CoroutineScope(Dispatchers.Default).launch {
            // Example: A is current and A fires again, so the value becomes null and returns to A
            // after 700 ms, giving collectors a fresh emission; a different event replaces the
            // value at once.
            if (onProximity.value == proximityEvent) {
                onProximity.value = null
                delay(700)
            }
            onProximity.value = proximityEvent
        }
    }

    /**
     * Every SDK event gets the same empty id; its callback hands the original app event to
     * sendEvent.
     */
    private fun createIpsLocalProximityEvent(
        proximityEvent: ProximityEvent,
        buildingId: String,
        floor: Int
    ) = IPSLocalProximityEvent(
        id = EMPTY_STR,
        buildingId = buildingId,
        floor = floor,
        trigger = proximityEvent.triggerType.ipsTrigger,
        locationDefinition = proximityEvent.triggerType.getLocationDefinition(
            ipsCoordinate = proximityEvent.appCoordinate.toIPSCoordinate()
        ),
        repetitionStrategy = IPSLocalProximityEventRepetitionStrategy.infinite(COOL_DOWN_TIME_SECONDS)
    ) {
        sendEvent(proximityEvent)
    }
}
