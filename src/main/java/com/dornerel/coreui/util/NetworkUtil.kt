/*
 * Reports whether the active network is connected; no active network, a missing
 * ConnectivityManager or any exception all give false.
 */
package com.dornerel.coreui.util

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtil {
    companion object {
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            return try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as?
                        ConnectivityManager
                val networkInfo = connectivityManager?.activeNetworkInfo
                networkInfo != null && networkInfo.isConnected
            } catch (e: Exception) {
                false
            }
        }
    }
}
