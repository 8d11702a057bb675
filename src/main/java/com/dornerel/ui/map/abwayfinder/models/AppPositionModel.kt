package com.dornerel.ui.map.abwayfinder.models

/**
 * The user's position as the map shows it; accuracy is in meters, lockProgress runs 0 to 1.
 */
data class AppPosition(
    val coordinate: AppCoordinate,
    val heading: AppHeading,
    val mainHeading: AppHeading,
    val accuracy: Double,
    val isLocked: Boolean,
    val lockProgress: Float,
    val floorId: String,
    val floorOrder: Int
)
