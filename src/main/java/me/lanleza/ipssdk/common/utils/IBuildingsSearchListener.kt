package me.lanleza.ipssdk.common.utils

import me.lanleza.ipssdk.common.utils.models.BuildingsSearchResultV4
import me.lanleza.ipssdk.common.utils.models.Failable

/**
 * Gets the buildings a search found, or the error that stopped it.
 */
interface IBuildingsSearchListener : Failable {
    fun onBuildingsSearchReceived(buildings: List<BuildingsSearchResultV4>)
}
