/*
 * A private immutable record of a sample count and the X and Y velocities.
 */
package me.lanleza.ui.contentview

private data class DecelerationData(
    val count: Int,
    val velocityX: Float,
    val velocityY: Float
)
