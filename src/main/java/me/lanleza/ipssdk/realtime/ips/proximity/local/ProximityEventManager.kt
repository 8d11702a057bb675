package me.lanleza.ipssdk.realtime.ips.proximity.local

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.ips.IPSLocalProximityEvent
import me.lanleza.positioningengine.common.PositioningUpdate

/**
 * Keeps the local proximity events of one origin and fires them as positions arrive.
 */
internal interface ProximityEventManager : DiProvidable {
    fun addEvents(events: List<IPSLocalProximityEvent>)

    /**
     * Removes the events whose id is one of [ids].
     */
    fun removeEvents(ids: List<String>)

    fun removeAllEvents()

    fun onNewPosition(positioningUpdate: PositioningUpdate, buildingId: String)
}
