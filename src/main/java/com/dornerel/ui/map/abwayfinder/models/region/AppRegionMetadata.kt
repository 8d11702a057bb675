/*
 * Optional region display settings decoded from a region's metadata JSON; every field is nullable.
 */
package com.dornerel.ui.map.abwayfinder.models.region

data class AppRegionMetadata(
    val icon: RegionIconResponse? = null,
    val anchorPoint: AnchorPointResponse? = null,
    val alwaysVisible: Boolean? = true,
    val useForDealsNearby: Boolean? = false
)
