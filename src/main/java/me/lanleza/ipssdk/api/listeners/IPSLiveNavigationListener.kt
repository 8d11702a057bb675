package me.lanleza.ipssdk.api.listeners

import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSRoute

/**
 * Told the route from the user's position through the live navigation waypoints whenever it
 * changes.
 */
interface IPSLiveNavigationListener {
    fun onNavigationUpdate(ipsRoute: IPSRoute)
    fun onError(error: IPSError)
}
