package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.Serializable

/**
 * How the main orientation snaps the heading to a grid: the grid interval and the allowed
 * deviation from a grid line when idle and when walking (radians), and over how many positions
 * and what distance (meters) walking is detected.
 */
@Serializable
internal data class MainOrientationCalculatorConfig(
    val moGridIntervalRadians: Double,
    val moGridAllowedDeviationRadiansWhenIdle: Double,
    val moGridAllowedDeviationRadiansWhenWalking: Double,
    val positionsBufferSize: Int,
    val minimumWalkingDistance: Double,
)
