/*
 * Exposes whether the device is connected over Wi-Fi as a LiveData<Boolean> for observers to
 * watch. A broadcast receiver is registered while the LiveData has active observers and
 * unregistered when it becomes inactive. On each Wi-Fi state or connectivity broadcast, the
 * receiver recomputes the value from the active network.
 */
package com.gg.uma.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager

import androidx.lifecycle.LiveData

class WifiConnectivityStateLiveData(
    val context: Context?
) : LiveData<Boolean>() {

    private var connectivityManager: ConnectivityManager =
        context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Receiver for network and Wi-Fi state changes
    private val wifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            // The value is true only when an active network exists, is connected and is of Wi-Fi
            // type, so a connected mobile network yields false.
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            val isConnected =
                activeNetwork?.isConnected == true && activeNetwork.type == ConnectivityManager.TYPE_WIFI
            // postValue hands the value to the main thread, so it can be called from a thread
            // other than the main one.
            postValue(isConnected) // Update LiveData with new connection status
        }
    }

    // Tracks if the receiver is currently registered
    private var isReceiverRegistered = false

    override fun onActive() {
        super.onActive()
        val filter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }

        // Register receiver for both Wifi and Connectivity changes
        context?.registerReceiver(wifiStateReceiver, filter)

        // Mark receiver as registered
        isReceiverRegistered = true
    }

    override fun onInactive() {
        super.onInactive()
        clear()
    }

    /**
     * The flag means unregisterReceiver is only called after a registration, so a second call to
     * clear, or one after onInactive, does nothing.
     */
    fun clear() {
        if (isReceiverRegistered) {
            context?.unregisterReceiver(wifiStateReceiver)
            isReceiverRegistered = false
        }
    }
}
