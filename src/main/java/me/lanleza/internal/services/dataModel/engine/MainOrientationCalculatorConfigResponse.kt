/*
 * Holds optional orientation settings read through kotlinx serialization and turns them into a
 * MainOrientationCalculatorConfig, filling each missing value with a fixed default and converting
 * the three degree values to radians.
 */
package me.lanleza.internal.services.dataModel.engine

import kotlinx.serialization.Serializable

@Serializable
internal data class MainOrientationCalculatorConfigResponse(
    val moGridIntervalDegrees: Double? = null,
    val moGridAllowedDeviationDegreesWhenIdle: Double? = null,
    val moGridAllowedDeviationDegreesWhenWalking: Double? = null,
    val positionsBufferSize: Int? = null,
    val minimumWalkingDistance: Double? = null
) {

    fun toConfig(): MainOrientationCalculatorConfig {
        // Arguments are positional, so their order must match the constructor; for example, a null
        // interval becomes 90.0 degrees, passed as about 1.5708 radians.
        return MainOrientationCalculatorConfig(
            Math.toRadians((moGridIntervalDegrees ?: 90.0)),
            Math.toRadians((moGridAllowedDeviationDegreesWhenIdle ?: 12.0)),
            Math.toRadians((moGridAllowedDeviationDegreesWhenWalking ?: 30.0)),
            positionsBufferSize ?: 15,
            minimumWalkingDistance ?: 2.0
        )
    }
}
