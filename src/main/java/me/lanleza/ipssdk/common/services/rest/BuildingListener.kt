package me.lanleza.ipssdk.common.services.rest

import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.Failable

/**
 * Callback that delivers a single Building on success, or a failure through Failable.
 */
interface BuildingListener: Failable {
    fun onResult(result: Building)
}
