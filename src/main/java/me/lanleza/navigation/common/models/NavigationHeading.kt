/*
 * Holds a heading vector and the angle it points at, in degrees.
 */
package me.lanleza.navigation.common.models

data class NavigationHeading(val x: Double, val y: Double) {
    /**
     * Computed once at construction from atan2(y, x), so it lies in (-180, 180]; for example, (0,
     * 1) gives 90.
     */
    val angleDegrees = Math.atan2(y, x).let { Math.toDegrees(it) }
}
