package me.lanleza.ipssdk.api.models

import me.lanleza.ipssdk.api.utils.IPSFloorTransitionTypes

/**
 * A floor change on a route: where it is, its kind and the floors it connects. indexOnRoute is the
 * index in IPSRoute.routeCoordinates at which the route leaves floorOrder.
 */
class IPSRouteFloorTransition(
    val id: String,
    x: Double,
    y: Double,
    @IPSFloorTransitionTypes val type: Int,
    val floorOrder: Int,
    val destinationFloorOrder: Int,
    val indexOnRoute: Int,
) : IPSCoordinate(x, y)
