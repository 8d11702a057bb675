/*
 * Reports device and OS details. The Build constants are read once at construction. Locale,
 * carrier, connection type and network country are looked up again on every read, from the default
 * locale or from system services. Missing Build strings and carrier names become empty strings,
 * not null.
 */
package me.lanleza.internal.infra.utils.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import me.lanleza.internal.infra.utils.core.OsData
import java.util.Locale

/**
 * The device and OS as Android describes them; the carrier, the connection and the network's
 * country are read from [context]'s system services on each access.
 */
internal class OsDataImpl(private val context: Context) : OsData {

    /**
     * Example: manufacturer M, model X, release 14 and API 34 give "M X, Android 14 (API 34)".
     */
    override val deviceDescription: String
        get() = "$manufacturer $model, $osType $osVersion (API $apiLevel)"

    override val manufacturer: String = Build.MANUFACTURER.orEmpty()

    override val model: String = Build.MODEL.orEmpty()

    override val osType: String = OS_TYPE

    override val osVersion: String = Build.VERSION.RELEASE.orEmpty()

    override val apiLevel: Int = Build.VERSION.SDK_INT

    override val locale: String
        get() = Locale.getDefault().toString()

    override val carrierName: String
        get() = telephonyManager?.networkOperatorName.orEmpty()

    override val connectionType: String
        get() {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return CONNECTION_NONE
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?: return CONNECTION_NONE
            // The order of checks decides when several transports are present: a network with both
            // Wi-Fi and cellular reports wifi.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> CONNECTION_WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> CONNECTION_CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> CONNECTION_ETHERNET
                else -> CONNECTION_OTHER
            }
        }

    override val userCountryByNetwork: String?
        get() = telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }

    private val telephonyManager: TelephonyManager?
        get() = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    private companion object {
        const val OS_TYPE = "Android"
        const val CONNECTION_NONE = "none"
        const val CONNECTION_WIFI = "wifi"
        const val CONNECTION_CELLULAR = "cellular"
        const val CONNECTION_ETHERNET = "ethernet"
        const val CONNECTION_OTHER = "other"
    }
}
