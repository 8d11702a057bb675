/*
 * Holds obstacle data together with the space, building, floor and map identifiers it belongs to.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.dataManager.obstacles.Obstacles

data class ObstaclesRecord(
    val spaceId: String,
    val buildingId: String,
    val floorId: String,
    val mapId: String,
    val data: Obstacles
)
