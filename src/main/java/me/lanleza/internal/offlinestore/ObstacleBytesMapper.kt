/*
 * Turns raw obstacle bytes into an ObstaclesRecord. The four strings given at construction become
 * its building id, level, file name and part4, while the bytes are deserialized into Obstacles on
 * each call.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.toSerializableObject
import me.lanleza.internal.services.dataManager.obstacles.Obstacles

internal class ObstacleBytesMapper(
    private val part1: String,
    private val part2: String,
    private val part3: String,
    private val part4: String
) : (ByteArray) -> ObstaclesRecord {
    override operator fun invoke(bytesData: ByteArray): ObstaclesRecord {
        val buildingId = part1
        val level = part2
        val fileName = part3

        val obstaclesData: Obstacles = bytesData.toSerializableObject<Obstacles>()

        return ObstaclesRecord(buildingId, level, fileName, part4, obstaclesData)
    }
}
