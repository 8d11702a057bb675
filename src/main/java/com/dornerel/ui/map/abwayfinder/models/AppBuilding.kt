/*
 * Converts IPS SDK building, floor, entrance, map and offset models into the app's own model types
 * by copying fields. Nested values go through the matching to-App functions, so a building
 * converts its primary floor and every floor the same way.
 */
package com.dornerel.ui.map.abwayfinder.models

import me.lanleza.ipssdk.api.models.IPSBuilding
import me.lanleza.ipssdk.api.models.IPSEntrance
import me.lanleza.ipssdk.api.models.IPSFloor
import me.lanleza.ipssdk.api.models.IPSMap
import me.lanleza.ipssdk.api.models.IPSOffset

/**
 * The building keeps its primary floor, the floor it opens on.
 */
fun IPSBuilding.toAppBuilding() = AppBuilding(
    id = id,
    primaryFloor = primaryFloor.toAppFloor(),
    floors = floors.map { it.toAppFloor() }
)

fun IPSFloor.toAppFloor() = AppFloor(
    id = id,
    shortName = shortName,
    order = order,
    mapId = mapId,
    entrance = entrances.firstOrNull { it.isMain }?.toAppEntrance()
)

fun IPSEntrance.toAppEntrance() = AppEntrance(id, isMain, x, y)

fun IPSMap.toAppMap() = AppMap(
    image = image,
    pixelToMeter = pixelToMeter,
    widthInMeters = widthInMeters,
    heightInMeters = heightInMeters,
    preferredInitialRotationDegrees = preferredInitialRotationDegrees,
    offset = offset.toAppOffset()
)

fun IPSOffset.toAppOffset() = AppOffset(x, y)
