/*
 * Callback for a route request, answered with an IPSRoute or an IPSError.
 */
package me.lanleza.ipssdk.api.listeners

import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSRoute

interface IPSRouteListener {
    fun onRouteReceived(route: IPSRoute)
    fun onError(error: IPSError)
}
