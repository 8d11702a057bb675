package me.lanleza.ipssdk.api.models

/**
 * A named area of a building (an aisle, a department) with its placements on the floors; metadata
 * is the region's JSON as the content server holds it, or null.
 */
interface IPSRegion {
    val id: String
    val name: String
    val metadata: String?
    val placements: List<IPSRegionPlacement>
}
