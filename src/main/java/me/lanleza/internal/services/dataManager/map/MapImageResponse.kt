/*
 * Serializable form of map image data, converted field by field into the plain MapImage model.
 */
package me.lanleza.internal.services.dataManager.map

import kotlinx.serialization.Serializable

@Serializable
data class MapImageResponse(
    val mapUsage: String,
    val mapVersion: Int,
    val mapUrl: String,
    val imageId: String,
    val mapUrlGzip: String,
    val mapUrlGzipV2: String,
) {
    /**
     * Copies every field unchanged; no URL or version checks happen here.
     */
    fun toMapImage() =
        MapImage(
            mapUsage = mapUsage,
            mapVersion = mapVersion,
            mapUrl = mapUrl,
            imageId = imageId,
            mapUrlGzip = mapUrlGzip,
            mapUrlGzipV2 = mapUrlGzipV2
        )
}
