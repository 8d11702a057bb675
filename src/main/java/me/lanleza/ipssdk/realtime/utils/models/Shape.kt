package me.lanleza.ipssdk.realtime.utils.models

import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSShape

/**
 * A region placement's outline as the content server sends it; the center point is where the
 * placement is anchored.
 */
abstract class Shape : IPSShape {
    val centerPoint: IPSCoordinate get() = center
}
