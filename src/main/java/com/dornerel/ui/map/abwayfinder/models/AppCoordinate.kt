package com.dornerel.ui.map.abwayfinder.models

import com.dornerel.ui.map.abwayfinder.utils.Meters
import com.dornerel.ui.map.abwayfinder.utils.PixelToMeter
import com.dornerel.ui.map.abwayfinder.utils.m
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSCoordinateInBuilding
import me.lanleza.ipssdk.api.models.IPSHeading
import me.lanleza.ui.contentview.models.PixelCoordinate

/**
 * A point on a floor in meters from the building's origin.
 */
data class AppCoordinate(val x: Meters, val y: Meters) {
    /**
     * The point on the map image in pixels; the inverse of PixelCoordinate.toMetersOnMap, with y
     * growing downward from the map's top edge.
     */
    fun toPixelsOnMap(pixelToMeter: PixelToMeter, mapHeight: Meters, offset: AppCoordinate): PixelCoordinate =
        PixelCoordinate(
            (x - offset.x) * pixelToMeter.value,
            (mapHeight - (y - offset.y)) * pixelToMeter.value,
        )
}

/**
 * A coordinate together with the floor it lies on.
 */
data class AppCoordinateInBuilding(
    val coordinate: AppCoordinate,
    val buildingId: String,
    val floorOrder: Int
)

/**
 * A direction on the floor; degrees run counterclockwise from the x axis.
 */
data class AppHeading(val x: Double, val y: Double) {
    val degrees: Double get() = Math.toDegrees(Math.atan2(y, x))
}

fun IPSCoordinate.toAppCoordinate() = AppCoordinate(x.m, y.m)

fun AppCoordinate.toIPSCoordinate() = IPSCoordinate(x.value, y.value)

fun IPSCoordinateInBuilding.toAppCoordinateInBuilding() = AppCoordinateInBuilding(
    coordinate = AppCoordinate(x.m, y.m),
    buildingId = buildingId,
    floorOrder = floorOrder
)

fun IPSHeading.toAppHeading() = AppHeading(x, y)
