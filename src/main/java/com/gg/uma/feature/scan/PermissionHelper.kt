package com.gg.uma.feature.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * A helper class for requesting runtime permissions from a Fragment.
 * This class simplifies the process of checking, requesting, and observing
 * the status of permissions using the Activity Result APIs.
 *
 * @property fragment The [Fragment] from which permissions are being requested.
 * @property permissionListener A callback interface to notify about permission status changes.
 */
class PermissionHelper(
    private val fragment: Fragment,
    private val permissionListener: PermissionListener
) {
    // =================================================================================
    // region: ActivityResultLaunchers
    // These launchers handle the result of permission requests.
    // =================================================================================

    /**
     * Launcher for requesting a single permission at a time using the
     * [ActivityResultContracts.RequestPermission] contract.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // The listener only ever receives true. Every denial, whether first or permanent, goes
            // to setPermissionInSettings instead.
            permissionListener.isPermissionGranted(true)
        } else {
            // Permission was denied. Let the listener direct the user to settings.
            showPermissionRationaleOrSettings()
        }
    }

    /**
     * Launcher for starting an activity for a result, used here specifically for
     * opening the app's settings page.
     */
    private val openSettingsLauncher: ActivityResultLauncher<Intent> = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // This block is executed after the user returns from the app settings screen.
        // Re-check the camera permission status here.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Always re-checks CAMERA, whatever permission was first requested. If it is still
            // denied, nobody is notified.
            permissionListener.isPermissionGranted(true)
        } // If still not granted, nothing more can be done programmatically.
    }
    // endregion

    // =================================================================================
    // region: Public API
    // =================================================================================

    /**
     * Checks if a specific permission has been granted. If not, it initiates a request flow.
     *
     * @param manifestPermission The permission string to check, e.g., [Manifest.permission.CAMERA].
     */
    fun checkForPermissions(manifestPermission: String) {
        // Needs an attached fragment, because requireContext throws otherwise. The launchers are
        // registered when this helper is constructed, so it must be built before the fragment is
        // created.
        when {
            // Case 1: Permission is already granted. Everything is good.
            ContextCompat.checkSelfPermission(fragment.requireContext(), manifestPermission) == PackageManager.PERMISSION_GRANTED -> {
                // Already granted: the listener is told right away and no dialog is shown.
                permissionListener.isPermissionGranted(true)
            }

            // Case 2: Permission is not granted, and the user has previously denied it once.
            ActivityCompat.shouldShowRequestPermissionRationale(fragment.requireContext() as Activity, manifestPermission) -> {
                // This branch ends in the same request launch as the first-time case. The context
                // is cast to Activity for the rationale check.
                showPermissionRationale(manifestPermission)
            }
            // Case 3: This is the first time asking for this permission.
            else -> {
                launchPermissionDialog(manifestPermission)
            }
        }
    }

    /**
     * Opens the application's detail settings page in the device's Settings app.
     * Use this when the user has permanently denied a permission ("Don't ask again").
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI opens this app's own details page rather than the general settings
            // list.
            val uri = Uri.fromParts("package", fragment.requireContext().packageName, null)
            data = uri
        }
        // Going through the registered launcher makes the permission re-check run when the user
        // returns.
        openSettingsLauncher.launch(intent)
    }
    // endregion

    // =================================================================================
    // region: Private Helpers
    // =================================================================================

    /**
     * Launches the system permission dialog.
     */
    private fun launchPermissionDialog(manifestPermission: String) {
        requestPermissionLauncher.launch(manifestPermission)
    }

    /**
     * Requests the permission again after the user has denied it once.
     */
    private fun showPermissionRationale(manifestPermission: String) {
        requestPermissionLauncher.launch(manifestPermission)
    }

    /**
     * Called when a permission request is denied. Notifies the listener so the user
     * can be guided to the app settings to grant the permission manually.
     */
    private fun showPermissionRationaleOrSettings() {
        permissionListener.setPermissionInSettings()
    }
    // endregion
}
