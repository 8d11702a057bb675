/*
 * Immutable value bundling three session settings: a seconds limit and two flags.
 */
package me.lanleza.positioningengine.ondevice.initialization

data class EngineSessionConfig(
    val maxTimeToFastForwardSeconds: Double,
    val gpsFusionOn: Boolean,
    val flipAxes: Boolean,
)
