package me.lanleza.ipssdk.realtime.ips

import android.graphics.Bitmap
import me.lanleza.internal.services.dataManager.map.SignMark
import me.lanleza.ipssdk.common.utils.models.Offset

/**
 * A map of a floor with its image: its metadata, where the bitmap's origin lies on the floor
 * (meters), the rotation to show it with first and its sign marks.
 */
internal data class MapImpl(
    val id: String,
    val name: String,
    val mapUrl: String,
    val version: Int,
    val pixelToMeter: Double,
    val bitmapOrigin: Offset,
    val initialRotationDegrees: Double?,
    val mapUsage: String,
    val bitmap: Bitmap,
    val signMarks: List<SignMark>,
)
