package me.lanleza.ipssdk.common.utils.models

/**
 * An entrance of a building at (x, y) in building meters.
 */
data class Entrance(
    val id: String,
    val description: String,
    val isMain: Boolean,
    val x: Double,
    val y: Double
)
