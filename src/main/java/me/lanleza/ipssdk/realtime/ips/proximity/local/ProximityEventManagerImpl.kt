/*
 * Keeps one wrapper per added event, each with a resolver built from the event's floor and
 * location definition. Every position goes to all wrappers, and the consumed ones are removed
 * afterwards. With CopyOnWriteArrayList, events can be added or removed during delivery without
 * breaking the iteration.
 */
package me.lanleza.ipssdk.realtime.ips.proximity.local

import java.util.concurrent.CopyOnWriteArrayList
import me.lanleza.ipssdk.ips.IPSLocalProximityEvent
import me.lanleza.positioningengine.common.PositioningUpdate

internal class ProximityEventManagerImpl(
    private val eventOrigin: ProximityEventOrigin,
    private val resolverFactory: LocalProximityLocationResolverFactory = LocalProximityLocationResolverFactory(),
) : ProximityEventManager {
    private val wrappers = CopyOnWriteArrayList<LocalProximityEventWrapper>()

    override fun addEvents(events: List<IPSLocalProximityEvent>) {
        wrappers.addAll(events.map { event ->
            LocalProximityEventWrapperImpl(event, resolverFactory.create(event.floor, event.locationDefinition.locationDefinition))
        })
    }

    override fun removeEvents(ids: List<String>) {
        // Removes every wrapper whose event id is listed, including duplicates.
        wrappers.removeAll { it.event.id in ids }
    }

    override fun removeAllEvents() {
        wrappers.clear()
    }

    override fun onNewPosition(positioningUpdate: PositioningUpdate, buildingId: String) {
        wrappers.forEach { it.onNewPosition(positioningUpdate, buildingId) }
        // This runs after all wrappers have seen the position, so an event that is consumed on
        // this position was still delivered it.
        wrappers.removeAll { it.isConsumed }
    }

    override fun toString() = "ProximityEventManagerImpl(eventOrigin=$eventOrigin, events=${wrappers.size})"
}
