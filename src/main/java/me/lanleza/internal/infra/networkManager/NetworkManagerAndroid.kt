/*
 * Keeps two state flows in step with the default network. The constructor seeds them from the
 * active network, then registers a callback. That callback updates both flows on every capability
 * change and sets both to false when the network is lost.
 */
package me.lanleza.internal.infra.networkManager

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Follows the default network through the system's connectivity callbacks.
 */
internal class NetworkManagerAndroid(context: Context) : NetworkManager {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val connected = MutableStateFlow(false)
    private val metered = MutableStateFlow(false)

    init {
        update(connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) })
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                update(networkCapabilities)
            }

            override fun onLost(network: Network) {
                update(null)
            }
        })
    }

    private fun update(capabilities: NetworkCapabilities?) {
        connected.value = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        // Metered means a network exists without the not-metered capability. With no network, both
        // flows are false, so "no connection" never reads as metered.
        metered.value = capabilities != null && !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
    }

    override fun isConnected(): StateFlow<Boolean> = connected

    override fun isConnectionMetered(): StateFlow<Boolean> = metered
}
