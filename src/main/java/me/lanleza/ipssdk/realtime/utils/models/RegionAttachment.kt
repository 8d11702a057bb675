package me.lanleza.ipssdk.realtime.utils.models

import me.lanleza.internal.services.dataManager.region.BuildingRegion

/**
 * A region attached to a placement, with the client's category for it.
 */
internal data class RegionAttachment(
    val placementId: String,
    val clientCategory: Int,
    val region: BuildingRegion,
)
