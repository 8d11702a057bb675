package me.lanleza.ipssdk.realtime.services.rest.responses

import me.lanleza.internal.services.dataManager.building.BuildingId
import me.lanleza.internal.services.dataManager.region.BuildingRegion
import me.lanleza.internal.services.dataManager.region.RegionResponse
import me.lanleza.ipssdk.base.rest.RestException

/**
 * A region as the content server sends it: the same response the region repository reads.
 */
internal typealias Content = RegionResponse

/**
 * The region with its placements in [buildingId]; a region with no complete placement there is
 * rejected.
 */
@Throws(RestException::class)
internal fun Content.toPlacedRegion(buildingId: String): BuildingRegion =
    toRegion(BuildingId(buildingId)) ?: throw RestException("region $regionId has no placement in building $buildingId")
