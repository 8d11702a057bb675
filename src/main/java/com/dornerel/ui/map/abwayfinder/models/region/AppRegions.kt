/*
 * Groups all converted placements of one region under that region's id.
 */
package com.dornerel.ui.map.abwayfinder.models.region

data class AppRegions(val id: String, val regionPlacements: List<AppRegionPlacement>)
