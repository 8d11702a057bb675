/*
 * Plain holder for a map image's usage, version, image id and download URLs.
 */
package me.lanleza.internal.services.dataManager.map

data class MapImage(
    val mapUsage: String,
    val mapVersion: Int,
    val mapUrl: String,
    val imageId: String,
    val mapUrlGzip: String,
    val mapUrlGzipV2: String
)
