package me.lanleza.ipssdk.api.models

/**
 * Where a region lies on one floor.
 */
interface IPSRegionPlacement {
    val id: String
    val floorOrder: Int
    val shape: IPSShape
}
