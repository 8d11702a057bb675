/*
 * Turns a deserialized placement-to-region response into a RegionAttachment, converting the nested
 * region content with a building ID that the caller supplies.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.base.rest.RestException
import me.lanleza.ipssdk.common.utils.models.PostProcessable
import me.lanleza.ipssdk.realtime.utils.models.RegionAttachment

@Serializable
internal data class AttachmentToRegion(
    val placementId: String,
    val clientCategory: Int,
    val region: Content,
) : PostProcessable {
    /**
     * Declared to throw RestException; buildingId is used only for the region conversion, while
     * placementId and clientCategory pass through unchanged.
     */
    @Throws(RestException::class)
    fun toRegionAttachment(buildingId: String) = RegionAttachment(
        placementId,
        clientCategory,
        region.toPlacedRegion(buildingId),
    )
}
