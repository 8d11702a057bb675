package com.dornerel.ui.map.abwayfinder.content

import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.AppMap
import com.dornerel.ui.map.abwayfinder.utils.Meters
import com.dornerel.ui.map.abwayfinder.utils.MetersInViewWidth
import com.dornerel.ui.map.abwayfinder.utils.PixelToMeter
import com.dornerel.ui.map.abwayfinder.utils.m

import kotlin.math.cos
import kotlin.math.sin

import me.lanleza.ui.contentview.models.Degrees
import me.lanleza.ui.contentview.models.PixelsInViewWidth
import me.lanleza.ui.contentview.utils.dg

@ExposedCopyVisibility
data class MapDisplayData private constructor(
    /**
     * The offset in meters of the map, from the top-left corner of the map to the `[0m,0m]` coordinates.
     */
    val offset: AppCoordinate,
    /**
     * A PixelToMeter holder, see [PixelToMeter].
     */
    val pixelToMeter: PixelToMeter,
    /**
     * Map width in meters
     */
    val widthInMeters: Meters,
    /**
     * Map height in meters
     */
    val heightInMeters: Meters,
    /**
     * Map min meters to show on screen
     */
    val mapMinMetersOnScreen: MetersInViewWidth,
    /**
     * Map max meters to show on screen
     */
    val mapMaxMetersOnScreen: MetersInViewWidth,
    /**
     * Map initial rotation
     */
    val rotation: Degrees,
    /**
     * The focus point in meters
     */
    val focus: AppCoordinate,
    /**
     * Entire map square candidate width in meters
     */
    private val entireMapCandidateWidth: Float,
    /**
     * Entire map square candidate height in meters
     */
    private val entireMapCandidateHeight: Float,
) {
    fun calcFitToScreenScale(mapViewWidthPx: Int, mapViewHeightPx: Int): PixelsInViewWidth {
        // The view height in meters when the candidate width exactly fills the view width;
        // mapViewWidthPx must be nonzero.
        val mapViewHeightM = mapViewHeightPx * entireMapCandidateWidth / mapViewWidthPx
        // If the box is too tall, widen the shown span so its height fits; e.g. a 20×40 box in a
        // 1000×1500 px view gives 30 m, so 26.7 m.
        val sqSizeMeters = if (entireMapCandidateHeight > mapViewHeightM) {
            entireMapCandidateWidth * entireMapCandidateHeight / mapViewHeightM
        } else {
            entireMapCandidateWidth
        }
        return MetersInViewWidth(sqSizeMeters).toPixelsOnViewWidth(pixelToMeter = pixelToMeter)
    }

    companion object {
        fun fromMap(map: AppMap): MapDisplayData {
            // With no preferred rotation, a map wider than tall is turned 90° so its long side
            // runs vertically.
            val rotDegrees: Double = map.preferredInitialRotationDegrees ?: if (map.widthMeters > map.heightMeters) 90.0 else 0.0
            // Fold the rotation into the range [0°, 90°]
            val normalizedDegrees = (rotDegrees % 360.0).let { if (it < 0.0) it + 360.0 else it } % 180
            val rotationRad = Math.toRadians(if (normalizedDegrees > 90.0) 180.0 - normalizedDegrees else normalizedDegrees)

            // vertical / horizontal
            val candidateWidth = (map.heightMeters * sin(rotationRad) + map.widthMeters * cos(rotationRad)).toFloat()
            // horizontal / vertical
            val candidateHeight = (map.widthMeters * sin(rotationRad) + map.heightMeters * cos(rotationRad)).toFloat()

            return MapDisplayData(
                offset = AppCoordinate(map.offset.x.m, map.offset.y.m),
                pixelToMeter = PixelToMeter(map.pixelToMeter.toFloat()),
                widthInMeters = map.widthMeters.m,
                heightInMeters = map.heightMeters.m,
                mapMinMetersOnScreen = MetersInViewWidth(10f),
                mapMaxMetersOnScreen = MetersInViewWidth(100f),
                rotation = rotDegrees.dg,
                focus = AppCoordinate(
                    x = (map.widthMeters / 2 + map.offset.x).m,
                    y = (map.heightMeters / 2 + map.offset.y).m,
                ),
                entireMapCandidateWidth = candidateWidth,
                entireMapCandidateHeight = candidateHeight,
            )
        }
    }
}
