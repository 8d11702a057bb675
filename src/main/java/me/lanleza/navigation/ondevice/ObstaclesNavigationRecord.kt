/*
 * Groups one map's obstacles with the building, floor and map ids.
 */
package me.lanleza.navigation.ondevice

import me.lanleza.internal.services.dataManager.obstacles.Obstacles

data class ObstaclesNavigationRecord(
    val buildingId: String,
    val floorId: String,
    val mapId: String,
    val obstacles: Obstacles
)
