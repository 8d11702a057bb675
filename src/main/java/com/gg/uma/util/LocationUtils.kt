/*
 * Reads the device's location permissions and cached fixes through ActivityCompat and the platform
 * LocationManager, and builds a directions link from coordinates. hasLocationPermission gates each
 * provider read in getLastKnownLocation. The network-provider lookup and isDeviceLocationEnabled
 * query the service directly. The object keeps no state between calls.
 */
package com.gg.uma.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.util.LogAdapter
import java.util.Locale

/**
 * Contains various location related utility functions
 */
object LocationUtils {

    private const val INNER_CIRCLE_RADIUS = 10.0
    private const val OUTER_CIRCLE_RADIUS = 50.0
    private const val INNER_STROKE_WIDTH = 2.0f
    private const val OUTER_STROKE_WIDTH = 0.0f
    private const val COLOR_REPLACE_PREFIX = "#ff"
    private const val COLOR_REPLACE_WITH = "#44"

    /**
     * Checks if the user has granted location access using [ActivityCompat.checkSelfPermission]
     */
    fun hasLocationPermission(context: Context): Boolean {
        // Fine and coarse must both be granted, so a user who allowed only approximate location
        // gets false.
        return ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Collects the cached fix of each provider that is enabled while both permissions are held. It
     * returns null when no provider qualified, because location is off or permission is missing.
     * It returns an empty list when providers qualified but none had a fix yet, so callers can
     * tell the two cases apart.
     */
    @SuppressLint("MissingPermission")
    fun getLastKnownLocation(context: Context): List<Location>? {
        val mLocationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = mLocationManager.allProviders
        val locationArray: MutableList<Location> = ArrayList()
        var hasEnabledProvider = false
        for (provider in providers) {
            var l: Location?
            if (mLocationManager.isProviderEnabled(provider) && hasLocationPermission(context)) {
                l = mLocationManager.getLastKnownLocation(provider)
                if (l != null) {
                    locationArray.add(l)
                }
                // This is set even when the provider had no cached fix, so an enabled provider
                // without a fix still gives a non-null list.
                hasEnabledProvider = true
            }
        }
        LogAdapter.debug("LocationUtils", "Location Data:$locationArray")
        return if (hasEnabledProvider) locationArray else null
    }

    /**
     * Returns true as soon as GPS or network exists on the device and is enabled. Providers the
     * device lacks, for which getProvider returns null, are skipped. If neither qualifies the
     * result is false.
     */
    fun isDeviceLocationEnabled(context: Context): Boolean {
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        var isEnabled: Boolean? = null
        var isProviderExist: Boolean? = null
        for (provider in providers) {
            val locProd = locationManager.getProvider(provider)
            if (locProd != null) {
                isProviderExist = locationManager.isProviderEnabled(provider)
                if (isProviderExist) {
                    isEnabled = true
                    break
                }
            }
        }
        if (isEnabled == null) {
            isEnabled = false
        }
        return isEnabled
    }

    /**
     * Reads only the network provider's cached fix. A failing service lookup or cast leaves
     * locationManager null and gives null, as does a provider with no cached fix.
     */
    fun getLastKnownLocationFromNetworkProvider(context: Context): Location? {
        var locationManager: LocationManager? = null
        try {
            locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        } catch (e: Exception) {
            // Service unavailable; fall through and return null
        }
        return locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
    }

    fun getURIForDirections(
        srcLatitude: Double?,
        srcLongitude: Double?,
        destStoreLatitude: Double?,
        destStoreLongitude: Double?
    ): Uri {
        // Locale.US keeps the decimal separator a dot whatever the device language, and %f writes
        // six decimals. For example, 37.5 and -122.25 become 37.500000,-122.250000, and a null
        // coordinate is written as null.
        val uri = String.format(
            Locale.US,
            "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f",
            srcLatitude,
            srcLongitude,
            destStoreLatitude,
            destStoreLongitude
        )
        return Uri.parse(uri)
    }

    /**
     * Asks for fine and coarse location together under request code 4, which the fragment's
     * permission-result callback receives back.
     */
    fun requestLocationAccess(fragment: Fragment) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fragment.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                4
            )
        } else {
            fragment.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                4
            )
        }
    }
}
