package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.models.region.AppRegions
import kotlinx.coroutines.flow.StateFlow

/***********************************
 * Responsible at registering Regions of building and handle them
 */
interface RegionsManager {
    /**
     * Emptied when drawRegion replaces the listener, or by clearRegion.
     */
    val regions: StateFlow<List<AppRegions>>

    /**
     * Register a regions listener for the building, replacing the previous one
     * @param buildingId: id of building you want to add
     * @param regionSelected: selected region, passed to each region received
     * @param color: color passed to each region received
     */
    fun drawRegion(buildingId: String, regionSelected: String?, color: String)
    /**
     * Clears the current regions
     */
    fun clearRegion()
}
