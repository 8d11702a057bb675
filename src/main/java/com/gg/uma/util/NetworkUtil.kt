package com.gg.uma.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.coreui.util.NetworkUtil as CoreUiNetworkUtil

/**
 * Network checks for the app's features. Availability is the same check as the core UI module's
 * NetworkUtil; the type is reported with the "Wifi" and "Cellular" labels that the ISM analytics
 * events expect, or "" when there is no connection.
 */
object NetworkUtil {

    private const val WIFI = "Wifi"
    private const val CELLULAR = "Cellular"
    private const val UNKNOWN_SSID = "<unknown ssid>"

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        return context != null && CoreUiNetworkUtil.isNetworkAvailable(context)
    }

    /** "Wifi", "Cellular", or "" when offline or on another transport. */
    @JvmStatic
    fun getNetworkType(): String {
        return try {
            val connectivityManager = Settings.GetSingltone().appContext
                ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val capabilities = connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
            when {
                capabilities == null -> ""
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> CELLULAR
                else -> ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /** The SSID of the connected Wi-Fi network without its quotes, or null when it is not known. */
    @JvmStatic
    fun getConnectedWifiSsid(context: Context?): String? {
        val wifiManager = context?.applicationContext
            ?.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return null
        val ssid = wifiManager.connectionInfo?.ssid?.removeSurrounding("\"")
        return if (ssid.isNullOrEmpty() || ssid == UNKNOWN_SSID) null else ssid
    }
}
