package me.lanleza.internal.offlinestore

import me.lanleza.ipssdk.api.models.IPSFloorCoordinatesConverter
import me.lanleza.ipssdk.realtime.ips.FloorCoordinatesConverter

/**
 * A floor's conversion parameters as the server gives them: translation, rotation (degrees) and
 * scale.
 */
internal data class FloorConverterData(
    val floorId: String,
    val translationX: Float,
    val translationY: Float,
    val rotation: Float,
    val scaleX: Float,
    val scaleY: Float,
) {
    val converter: IPSFloorCoordinatesConverter
        get() = FloorCoordinatesConverter(floorId, translationX, translationY, rotation, scaleX, scaleY)
}
