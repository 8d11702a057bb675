/*
 * Reports whether the active network is connected, by asking the platform ConnectivityManager.
 */
package com.dornerel.android.network.utils

import android.content.Context
import android.net.ConnectivityManager
import kotlin.jvm.JvmStatic

class NetworkUtils {
    companion object {
        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            // A null service or any thrown exception falls through to the final false.
            try {
                (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.run {
                    // Returns from the whole function; a null network compares unequal to true,
                    // giving false.
                    return activeNetworkInfo?.isConnected == true
                }
            } catch (ignored: Exception) { }

            return false
        }
    }
}
