package com.dornerel.fulfillment.dugarrival.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * [PermissionUtils] is an object class that is used to write business logic for requesting the
 * location and notification permissions.
 */
object PermissionUtils {
    /**
     * [isPermissionGranted] checks if specified Context grants required permission.
     *
     * [context] is a Context that contains information of Activity/Application.
     * [permission] is a String that contains the string of singular permission.
     *
     * return [Boolean] which is true if given permission is granted to the app.
     */
    fun isPermissionGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Coarse comes before fine. Each call returns a new mutable list.
     */
    fun getLocationPermissions() = mutableListOf<String>().apply {
            add(Manifest.permission.ACCESS_COARSE_LOCATION)
            add(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * [getMissingPermissions] checks if specified Context grants required permission.
     *
     * [activity] is an Activity that contains information of Activity.
     * [permissions] is a list of Strings that contains the string of multiple permissions.
     *
     * return [List] returns list of permissions which is not granted to the application.
     */
    fun getMissingPermissions(
        activity: Activity, permissions: List<String>
    ): List<String> {
        // Keeps the input order and any duplicates. An empty input gives an empty list.
        val list = mutableListOf<String>()
        permissions.forEach {
            if (!isPermissionGranted(activity, it)) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * [requestPermissions] this will request permission to the user.
     *
     * [fragment] is an Fragment that requests the permissions.
     * [permissions] is a list of Strings that contains the string of multiple permissions.
     * [requestCode] is the code passed back with the permission result.
     */
    fun requestPermissions(
        fragment: Fragment, permissions: List<String>, requestCode: Int
    ) = fragment.requestPermissions(permissions.toTypedArray(), requestCode)

    /**
     * [shouldShowRationaleMessage] determines whether the app has requested this
     * permission previously and the user denied the request.
     *
     * [activity] is an Activity that contains information of Activity.
     * [permissions] is a list of Strings that contains the string of multiple permissions.
     *
     * return [Boolean] which is true if a rationale should be shown for any of the permissions.
     */
    fun shouldShowRationaleMessage(
        activity: Activity, permissions: List<String>
    ): Boolean {
        // Every permission is checked and any single true wins. An empty list gives false. The
        // platform also returns false on the first request and after the user chose not to be
        // asked again.
        var shouldShowRequestPermissions = false
        permissions.forEach {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, it)) {
                shouldShowRequestPermissions = true
            }
        }
        return shouldShowRequestPermissions
    }

    /**
     * [isLocationPermissionGivenInSettings] checks if specified Activity grants required
     * [Manifest.permission.ACCESS_COARSE_LOCATION] and [Manifest.permission.ACCESS_FINE_LOCATION]
     * permission.
     *
     * [activity] is an Activity that contains information of Activity.
     *
     * return [Boolean] which is true if given permission is granted to the app.
     */
    fun isLocationPermissionGivenInSettings(activity: Activity?): Boolean {
        // A null activity gives false. Both coarse and fine must be granted, so an
        // approximate-only grant returns false.
        return activity?.let {
            (ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    ) && (ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        } ?: false
    }

    /**
     * Check for all location related permission availability
     * [hasLocationPermission] checks if specified Context grants required
     * [Manifest.permission.ACCESS_COARSE_LOCATION] and [Manifest.permission.ACCESS_FINE_LOCATION]
     * permission.
     *
     * [context] is a Context that contains information of Activity/Application.
     *
     * return [Boolean] which is true if given permission is granted to the app.
     */
    fun hasLocationPermission(context: Context) = hasForegroundLocationPermission(context)

    /**
     * [isDeviceLevelLocationProviderEnabled] to check device location is enabled or not
     * * return [Boolean] which is true if is enabled.
     */
    fun isDeviceLevelLocationProviderEnabled(
        context: Context
    ): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        return if (locationManager != null) {
            // Only the GPS provider is checked, so a device with network-only location counts as
            // disabled.
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } else {
            false
        }
    }

    /**
     * The same coarse-and-fine rule as isLocationPermissionGivenInSettings, but it accepts any
     * Context.
     */
    private fun hasForegroundLocationPermission(context: Context) = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun isNotificationPermissionGranted(context: Context): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions are treated
        // as granted, and the user's notification settings are not checked here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            true
        }
    }
}
