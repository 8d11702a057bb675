/*
 * Keeps one observable list of app regions for a single building at a time, filled by an SDK
 * regions listener. drawRegion unregisters any earlier listener and empties the list before
 * registering a new one. The listener's callbacks then add, replace or drop entries by id. Each
 * region is mapped with the selected region and color captured when that listener was created.
 */
package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.models.region.AppRegions
import com.dornerel.ui.map.abwayfinder.models.region.toAppRegion
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import me.lanleza.ipssdk.api.listeners.IPSRegionsListener
import me.lanleza.ipssdk.api.models.IPSRegion
import me.lanleza.ipssdk.ips.IPSContent

class RegionsManagerImpl: RegionsManager {

    private var regionsListener: AppRegionListener? = null

    override val regions = MutableStateFlow<List<AppRegions>>(emptyList())

    override fun drawRegion(buildingId: String, regionSelected: String?, color: String) {
        // An empty building id is ignored, so the previous listener and its regions stay.
        if (buildingId.isNotEmpty()) {
            regionsListener?.also {
                IPSContent.removeRegionsListener(it.buildingId, regionsListener!!)
                regions.value = emptyList()
                regionsListener = null
            }

            // Selection and color are fixed per listener; changing them takes a new drawRegion
            // call.
            regionsListener = AppRegionListener(buildingId, regionSelected, color)

            IPSContent.addRegionsListener(buildingId, regionsListener!!)
        }
    }

    override fun clearRegion() {
        // The listener stays registered, so later callbacks can fill the list again.
        regions.value = emptyList()
    }

    /**
     * Inner class so its callbacks write to the outer regions flow.
     */
    private inner class AppRegionListener(
        val buildingId: String,
        val regionSelected: String?,
        val color: String
    ) : IPSRegionsListener {
        override fun onRegionsAdded(newRegions: List<IPSRegion>) {
            regions.update {
                // Appends without checking ids, so a region added twice appears twice.
                it + newRegions.map { region -> region.toAppRegion(regionSelected, color) }
            }
        }

        override fun onRegionsChanged(changedRegions: List<IPSRegion>) {
            regions.update { oldRegions ->
                oldRegions.map { oldRegion ->
                    val changedRegion = changedRegions.find { it.id == oldRegion.id }
                    // Changed regions whose id is not already in the list are dropped, not added.
                    changedRegion?.toAppRegion(regionSelected, color) ?: oldRegion
                }
            }
        }

        override fun onRegionsRemoved(removedRegions: List<IPSRegion>) {
            regions.update { oldPolygons ->
                oldPolygons.filter { it.id !in removedRegions.map { it.id } }
            }
        }
    }
}
