/*
 * Connectivity checks that return false for a null receiver and otherwise read the active network
 * or global settings.
 */
package com.obrelia.util.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.provider.Settings

fun ConnectivityManager?.hasInternetConnectivity(): Boolean {
    return this?.let { cm ->
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    } ?: false
}

val Context.isAirplaneModeOn: Boolean
    get() = Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0


fun WifiManager?.isWifiEnabled(): Boolean {
    return this?.isWifiEnabled ?: false
}

fun Context?.isMobileDataEnabled(): Boolean {
    // A missing mobile_data setting defaults to 1, so it counts as enabled.
    return this?.let { context ->
        return Settings.Global.getInt(context.contentResolver, "mobile_data", 1) == 1
    } ?: false
}
