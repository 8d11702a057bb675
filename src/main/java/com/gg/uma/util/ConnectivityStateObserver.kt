package com.gg.uma.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

class ConnectivityStateObserver(
    val context: Context, var ignoreFirst: Boolean = true
) : LiveData<Boolean>() {
    private var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var isConnected = false

    private var networkCallbacks = object : ConnectivityManager.NetworkCallback() {
        // callback for changes to network capabilities
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            // Only a network with internet that the system has validated counts as connected.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED
                )
            ) {
                // network is available for use
                if (!isConnected && !ignoreFirst) {
                    // postValue is used because network callbacks arrive off the main thread.
                    postValue(true)
                }
                isConnected = true
                ignoreFirst = false
            }
        }

        // callbacks when losing network
        override fun onLost(network: Network) {
            if (isConnected && !ignoreFirst) {
                postValue(false)
            }
            isConnected = false
            ignoreFirst = false
        }
    }

    // when active observation starts (from an observer)
    override fun onActive() {
        super.onActive()
        // With no default network the system sends no initial report, so nothing is skipped.
        if (ignoreFirst && connectivityManager.activeNetwork == null) {
            isConnected = false
            ignoreFirst = false
        }
        connectivityManager.registerDefaultNetworkCallback(
            networkCallbacks
        )
    }

    // when we stop observing
    override fun onInactive() {
        super.onInactive()
        // Reset so the next activation's initial report is not emitted as a change.
        ignoreFirst = true
        connectivityManager.unregisterNetworkCallback(
            networkCallbacks
        )
    }
}
