/*
 * Exposes charging state, metered-network state and battery level as observable StateFlow values
 * for collectors.
 */
package me.lanleza.internal.infra.powerManager

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.utils.core.DiProvidable

internal interface PowerManager : DiProvidable {
    val isCharging: StateFlow<Boolean>
    val isNetworkMetered: StateFlow<Boolean>
    val batteryLevel: StateFlow<Float>
}
