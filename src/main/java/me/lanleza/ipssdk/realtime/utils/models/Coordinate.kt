package me.lanleza.ipssdk.realtime.utils.models

import me.lanleza.ipssdk.api.models.IPSCoordinate

/**
 * A point on a floor as the content server sends it, in meters from the building's origin.
 */
class Coordinate(x: Double, y: Double) : IPSCoordinate(x, y)
