/*
 * Logs each connectivity change, then passes the connected flag to each listener in
 * CoreLogic.listeners.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlinx.coroutines.flow.FlowCollector
import me.lanleza.ipssdk.realtime.utils.copyOf

internal class ConnectivityCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The metered flag is read from networkManager when the change is emitted; the emitted
        // value does not carry it.
        CoreLogic.eLog().d(
            CoreLogic.TAG, "connectivity state changed", mapOf(
                "isConnected" to value,
                "isConnectedMetered" to CoreLogic.networkManager.isConnectionMetered().value
            )
        )
        CoreLogic.listeners.copyOf().forEach { listener ->
            listener.onNetworkStateChanged(value)
        }
    }
}
