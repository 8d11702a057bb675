package me.lanleza.ipssdk.api.models

import android.graphics.Bitmap

/**
 * A floor's map image and how it lies on the floor: meters per pixel, size in meters, the offset of
 * its corner from the building's origin and the rotation to show it with first.
 */
class IPSMap(
    val image: Bitmap,
    val pixelToMeter: Double,
    val widthInMeters: Double,
    val heightInMeters: Double,
    val preferredInitialRotationDegrees: Double,
    val offset: IPSOffset,
)
