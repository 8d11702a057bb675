package com.obrelia.util.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

object AndroidPermissionUtil {

    /**
     * Prefix of the per-permission preference keys, as in PERMISSION +
     * "android.permission.CAMERA". If it changes at runtime, flags stored under the old prefix are
     * no longer read.
     */
    var PERMISSION = "com.obrelia.util.PERMISSION"

    private fun shouldAskPermission(context: Context, permission: String): Boolean {
        return ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks for permissions and invokes callback accordingly
     * @param sharedPreferences sharedPreferences to keep record on permissions when denied by user
     * @param permissions an array of permission names
     * @param activity the current activity instance
     */
    fun verifyPermission(sharedPreferences: SharedPreferences, permissions: Array<String>,
                         activity: Activity, listener: PermissionAskListener) {

        // The grant check uses the application context; the rationale check needs the activity.
        val context = activity.applicationContext
        val permissionsToAsk = ArrayList<String>()

        for (permission in permissions) {
            if(shouldAskPermission(context, permission)) {
                // True after an earlier denial where "never ask again" was not checked.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))  {
                    listener.onPermissionPreviouslyDenied(permission)
                } else {
                    // A missing key (default true) means this permission was never asked. The flag
                    // is written false before the request is made, so a later ungranted state with
                    // no rationale is reported as disabled.
                    if (sharedPreferences.getBoolean(PERMISSION + permission, true)) {

                        //save that this permission was asked before
                        sharedPreferences.edit().putBoolean(PERMISSION + permission, false).apply()

                        permissionsToAsk.add(permission)
                    } else {
                        // Previously permission request was denied by the user
                        // and never ask again is checked
                        listener.onPermissionDisabled(permission)
                    }
                }
            }
            else {
                listener.onPermissionGranted(permission)
            }
        }

        // Exactly one of these follows the per-permission callbacks. onAllPermissionsGranted fires
        // whenever nothing is left to request, including when some permissions were reported
        // denied or disabled and when the array is empty.
        if (permissionsToAsk.size > 0) {
            val permissionsToAskArray = permissionsToAsk.toTypedArray()
            listener.onPermissionAsk(permissionsToAskArray)
        } else {
            listener.onAllPermissionsGranted()
        }
    }

    /**
     * All callbacks run synchronously inside verifyPermission, in the order of the permissions
     * array.
     */
    interface PermissionAskListener {

        /**
         * Called for permissions that are disabled
         * @param permission permission that is disabled
         */
        fun onPermissionDisabled(permission: String)

        /**
         * Called for permissions that are enabled
         * @param permission permission that is enabled
         */
        fun onPermissionGranted(permission: String)

        /**
         * Called for permissions that are previously denied
         * @param permission permission that is denied
         */
        fun onPermissionPreviouslyDenied(permission: String)

        /**
         * Called when there are no permissions left to ask for.
         */
        fun onAllPermissionsGranted()

        /**
         * Called for all permissions that need to be asked in a single call
         * @param permissionsToAsk permissions that need to be asked
         */
        fun onPermissionAsk(permissionsToAsk: Array<String>)
    }

}
