package me.lanleza.internal.infra.networkManager

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Whether the device has a network connection and whether it is metered, each readable now or
 * collected for changes.
 */
internal interface NetworkManager : DiProvidable {
    fun isConnected(): StateFlow<Boolean>

    fun isConnectionMetered(): StateFlow<Boolean>
}
