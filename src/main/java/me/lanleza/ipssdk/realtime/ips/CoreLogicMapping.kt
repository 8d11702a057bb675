/*
 * Converts loaded map metadata and its image into a MapImpl, copying each metadata field across
 * and using the image as the bitmap.
 */
package me.lanleza.ipssdk.realtime.ips

import me.lanleza.internal.services.dataManager.map.MapMetadataWithImage
import me.lanleza.ipssdk.common.utils.models.Offset

/**
 * The metadata offset is rebuilt as an Offset from its x and y.
 */
private fun toMap(image: MapMetadataWithImage) =
    MapImpl(
        id = image.metadata.id,
        name = image.metadata.name,
        mapUrl = image.metadata.mapUrl,
        version = image.metadata.version,
        pixelToMeter = image.metadata.pixelToMeter,
        bitmapOrigin = Offset(image.metadata.offset.x, image.metadata.offset.y),
        initialRotationDegrees = image.metadata.preferredInitialRotationDegrees,
        mapUsage = image.metadata.usage,
        bitmap = image.image,
        signMarks = image.metadata.signMarks
    )
