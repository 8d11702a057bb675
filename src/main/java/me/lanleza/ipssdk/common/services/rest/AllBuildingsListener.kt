package me.lanleza.ipssdk.common.services.rest

import me.lanleza.ipssdk.common.utils.models.BuildingsSearchResultV4
import me.lanleza.ipssdk.common.utils.models.Failable

/**
 * Callback for a building search that delivers a list of results or a failure through Failable.
 */
interface AllBuildingsListener: Failable {
    fun onResult(result: List<BuildingsSearchResultV4>)
}
