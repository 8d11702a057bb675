/*
 * Point with x, y, z and a floor order; the empty companion object lets other code attach
 * companion extension members.
 */
package me.lanleza.navigation.common.models

internal data class CoordinateInFloorCore(
    val x: Double,
    val y: Double,
    val z: Double,
    val floorOrder: Int,
) {
    companion object
}
