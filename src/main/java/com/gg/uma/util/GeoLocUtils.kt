/*
 * Wraps Android's Geocoder to turn a place query or a pair of coordinates into at most one
 * Address, running each lookup off the caller's thread. Lookup errors become a null result or an
 * empty list rather than reaching the caller. Most methods run inside withContext on a shared IO
 * scope, and one uses async and await on that same scope. A separate method fetches the store's
 * timezone through the network layer, using store coordinates read from delivery preferences. When
 * that fetch fails, it saves a default timezone instead. The callback-based lookup uses the
 * listener API on Android 13 and newer, and the blocking call on older versions.
 */
package com.gg.uma.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.extension.showToast
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object GeoLocUtils {
    private const val TAG = "GeoLocUtils"
    private const val ZIPCODE_SCREEN = "Screen: ZipCode"
    private const val FETCH_ADDRESS = "Fetch Address"
    private const val SUCCESS = "Success"
    private const val FAILURE = "Failure"
    private const val EXCEPTION = "Exception"

    /**
     * Shared scope whose IO dispatcher and job become the context for most lookups below; the
     * callback-based method switches to Dispatchers.IO directly instead.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    //suspending a coroutine execution
    //This ensures that the address retrieval does not block the calling thread.
    @Throws(IOException::class)
    suspend fun getAddressFromName(geocoder: Geocoder, query: String): Address? {
        return withContext(coroutineScope.coroutineContext) {
            var address: Address? = null
            try {
                // The US country code is appended to bias the match toward that country; with
                // maxResults of 1 the list holds at most one entry, so firstOrNull gives that
                // match or null.
                val addresses = geocoder.getFromLocationName(query + "   " + Locale.US.country, 1)
                if (addresses != null) {
                    address = addresses.firstOrNull()
                }
            } catch (e: Exception) {
                LogAdapter.debug(TAG, e.toString())
            }
            address
        }
    }

    suspend fun getAddressFromLocation(geocoder: Geocoder, location: Location?): Address? {
        return coroutineScope.async {
            if (location == null) {
                // A null location yields null without calling the geocoder.
                return@async null
            }
            var address: Address? = null
            try {
                val addresses =
                    geocoder.getFromLocation(location.latitude, location.longitude, 1)
                if (addresses != null) {
                    address = addresses.firstOrNull()
                }
            } catch (e: IOException) {
                LogAdapter.debug(TAG, e.toString())
            }
            address
        }.await()
    }

    suspend fun getAddressFromLatLong(context: Context, geocoder: Geocoder, latitude: Double, longitude: Double): Address? {
        return withContext(coroutineScope.coroutineContext) {
            var address: Address? = null
            // The network check runs first, so an offline caller gets a toast and a null address
            // without any geocoder call.
            if (NetworkUtil.isNetworkAvailable(context)) {
                try {
                    val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                    if (addresses != null) {
                        address = addresses.firstOrNull()
                    }
                } catch (e: IOException) {
                    context.showToast(context.getString(R.string.generic_error_message))
                }
            } else {
                context.showToast(context.getString(R.string.internet_not_enabled))
            }
            address
        }
    }

    suspend fun getAddressFromLatLong(geocoder: Geocoder, latitude: Double, longitude: Double): Address? {
        return withContext(coroutineScope.coroutineContext) {
            var address: Address? = null
                try {
                    val addresses =
                        geocoder.getFromLocation(latitude, longitude, 1)
                    if (addresses != null) {
                        address = addresses.firstOrNull()
                    }
                } catch (e: IOException) {
                    LogAdapter.debug(TAG, e.toString())
                }
            address
        }
    }

    suspend fun getTimeZone(): Any? = withContext(coroutineScope.coroutineContext) {
        try {
            // The current time is passed in seconds, because integer division drops the
            // milliseconds: 1234567 ms becomes 1234 s.
            val timeZoneResp = NetworkFactory.getGenericFactoryInstance()
                .fetchTimezone(DeliveryTypePreferences(Settings.GetSingltone().appContext).getStoreLatitude().toDouble(),
                    DeliveryTypePreferences(Settings.GetSingltone().appContext).getStoreLongitude().toDouble(),
                    System.currentTimeMillis()/1000)
            // The network call's result becomes the return value, while the catch branch yields
            // Unit, which is why the return type is Any?.
            timeZoneResp.startCoroutineNwConnection(false)
        } catch (e: Exception) {
            LogAdapter.debug(TAG, e.toString())
            // Fall back to a default timezone when the lookup fails
            DeliveryTypePreferences(Settings.GetSingltone().appContext)
                .setSelectedTimezone("America/Los_Angeles")
            Unit
        }
    }

    suspend fun getAddressFromLocation(
        latitude: Double,
        longitude: Double,
        geocoder: Geocoder,
        geoCodeResult: (List<Address>?) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            try {
                // Android 13 added the listener overload and deprecated the blocking one; both
                // paths hand the result to geoCodeResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    geocoder.getFromLocation(latitude, longitude, 1) { response ->
                        geoCodeResult(response)
                    }
                } else {
                    val response = geocoder.getFromLocation(latitude, longitude, 1)
                    geoCodeResult(response)
                }
                // Success is logged as soon as the request is issued, which on the listener path
                // can happen before geoCodeResult runs.
                logDebug(
                    TAG,
                    "$ZIPCODE_SCREEN, $FETCH_ADDRESS $SUCCESS",
                    true
                )
            } catch (exception: Exception) {
                logError(
                    TAG,
                    "$ZIPCODE_SCREEN, $FETCH_ADDRESS $FAILURE, $EXCEPTION: $exception",
                    true
                )
                // Failures reach the callback as an empty list, so callers see no match rather
                // than null.
                geoCodeResult(emptyList())
            }
        }
    }

}
