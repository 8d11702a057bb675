package me.lanleza.ipssdk.api.listeners

import me.lanleza.ipssdk.api.models.IPSRegion

/**
 * Told of the regions of a building as they are loaded and as the content server changes them.
 */
interface IPSRegionsListener {
    fun onRegionsAdded(newRegions: List<IPSRegion>)
    fun onRegionsChanged(changedRegions: List<IPSRegion>)
    fun onRegionsRemoved(removedRegions: List<IPSRegion>)
}
