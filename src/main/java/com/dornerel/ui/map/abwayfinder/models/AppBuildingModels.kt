package com.dornerel.ui.map.abwayfinder.models

import android.graphics.Bitmap

data class AppBuilding(
    val id: String,
    val primaryFloor: AppFloor,
    val floors: List<AppFloor>
)

data class AppFloor(
    val id: String,
    val shortName: String,
    val order: Int,
    val mapId: String,
    val entrance: AppEntrance?
)

data class AppEntrance(val id: String, val isMain: Boolean, val x: Double, val y: Double)

/**
 * A floor's map image, pixels per meter, size in meters, offset from the building's origin and the
 * rotation to show it with first.
 */
data class AppMap(
    val image: Bitmap,
    val pixelToMeter: Double,
    val widthInMeters: Double,
    val heightInMeters: Double,
    val preferredInitialRotationDegrees: Double?,
    val offset: AppOffset
) {
    val widthMeters: Double get() = widthInMeters
    val heightMeters: Double get() = heightInMeters
}

data class AppOffset(val x: Double, val y: Double)
