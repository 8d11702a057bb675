package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.models.ProximityEvent
import kotlinx.coroutines.flow.StateFlow

/***********************************
 * Registers proximity events for the current building and floor and reports the ones triggered
 */
interface ProximityManager {
    /**
     * True between registerProximityEvents and clearProximityEvents.
     */
    val areProximityEventsActive: Boolean
    /**
     * True while the position lock is acquired.
     */
    val onReady: StateFlow<Boolean>
    /**
     * The last triggered event; null after clearProximityEvents.
     */
    val onProximity: StateFlow<ProximityEvent?>
    fun registerProximityEvents(proximityEvents: List<ProximityEvent>)
    fun clearProximityEvents()
    fun sendMockEvent(proximityEvent: ProximityEvent, repeat: Boolean)
}
