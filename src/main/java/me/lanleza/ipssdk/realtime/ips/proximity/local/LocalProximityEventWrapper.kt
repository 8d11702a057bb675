/*
 * Contract for a holder of one local proximity event. It is fed each new position together with a
 * building id, reports whether the event is consumed, and can be reset.
 */
package me.lanleza.ipssdk.realtime.ips.proximity.local

import me.lanleza.ipssdk.ips.IPSLocalProximityEvent
import me.lanleza.positioningengine.common.PositioningUpdate

internal interface LocalProximityEventWrapper {

    val event: IPSLocalProximityEvent

    val isConsumed: Boolean

    fun onNewPosition(positioningUpdate: PositioningUpdate, buildingId: String)

    fun reset()
}
