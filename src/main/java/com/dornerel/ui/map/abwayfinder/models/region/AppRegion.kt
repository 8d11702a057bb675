/*
 * Groups a region's placements under that region's id.
 */
package com.dornerel.ui.map.abwayfinder.models.region

data class AppRegion(
    val id: String,
    val placements: List<AppPlacement>
)
