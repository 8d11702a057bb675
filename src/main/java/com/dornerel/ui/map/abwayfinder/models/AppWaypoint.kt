package com.dornerel.ui.map.abwayfinder.models

import me.lanleza.ipssdk.api.models.IPSWaypoint

/**
 * A place the route must pass, given in the app's coordinate; the navigation takes it as it is.
 */
class AppWaypoint(
    id: String,
    val coordinate: AppCoordinate,
    buildingId: String,
    floorOrder: Int
) : IPSWaypoint(id, coordinate.x.value, coordinate.y.value, buildingId, floorOrder)
