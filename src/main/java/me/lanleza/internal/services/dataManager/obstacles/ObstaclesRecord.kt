/*
 * Pairs obstacle data with its full space, building, floor and map key.
 */
package me.lanleza.internal.services.dataManager.obstacles

internal data class ObstaclesRecord(
    val spaceId: String,
    val buildingId: String,
    val floorId: String,
    val mapId: String,
    val data: Obstacles
)
