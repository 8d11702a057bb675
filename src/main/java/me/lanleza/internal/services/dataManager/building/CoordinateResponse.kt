/*
 * Holds a serializable coordinate and converts it to a two-dimensional Offset.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.map.Offset

@Serializable
internal class CoordinateResponse(val x: Double, val y: Double, val z: Double? = 0.0) {
    /**
     * z is dropped; only x and y reach the Offset.
     */
    fun toOffset() = Offset(x, y)
}
