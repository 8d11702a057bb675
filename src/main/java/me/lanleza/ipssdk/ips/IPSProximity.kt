package me.lanleza.ipssdk.ips

import me.lanleza.internal.di.di
import me.lanleza.ipssdk.realtime.ips.proximity.local.ProximityEventManager
import me.lanleza.ipssdk.realtime.ips.proximity.local.ProximityEventOrigin

/**
 * The app's local proximity events: the SDK fires each event's listener when the user's position
 * meets its trigger, as often as its repetition strategy allows. Events are grouped by their id.
 */
object IPSProximity {
    private val eventManager: ProximityEventManager by lazy {
        di.get(ProximityEventManager::class, ProximityEventOrigin.CLIENT.name)
    }

    @JvmStatic
    fun addLocalProximityEvents(events: List<IPSLocalProximityEvent>) {
        eventManager.addEvents(events)
    }

    /**
     * Removes the events whose id is one of [groupIds].
     */
    @JvmStatic
    fun removeLocalProximityEventsByGroupIds(groupIds: List<String>) {
        eventManager.removeEvents(groupIds)
    }

    @JvmStatic
    fun removeAllLocalProximityEvents() {
        eventManager.removeAllEvents()
    }
}
