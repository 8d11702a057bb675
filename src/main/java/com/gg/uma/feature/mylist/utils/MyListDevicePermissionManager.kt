package com.gg.uma.feature.mylist.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tracks the camera permission state for My List and builds the app settings and camera
 * capture intents.
 */
open class MyListDevicePermissionManager(
    private val context: Context,
) {

    companion object {
        const val CAMERA_PERMISSION = Manifest.permission.CAMERA
        const val URI_SCHEME_PACKAGE = "package"
        const val IMAGE_CAPTURE_INTENT = MediaStore.ACTION_IMAGE_CAPTURE
    }

    data class State(val hasCameraAccess: Boolean)

    var isSettingClicked: Boolean = false

    /**
     * Seeded from a live permission check, so state is correct before checkPermissions runs.
     */
    private val _state =
        MutableStateFlow(
            State(hasCameraAccess = hasAccess(CAMERA_PERMISSION))
        )
    /**
     * Stream of permission state updates indicating the status of the camera permission.
     */
    val state: StateFlow<State> = _state.asStateFlow()


    fun hasAccess(permission: String): Boolean {
        return when (PackageManager.PERMISSION_GRANTED) {
            // Checks against the application context from Settings, not the constructor context.
            ContextCompat.checkSelfPermission(Settings.GetSingltone().getAppContext(), permission) ->
                true

            else -> false
        }
    }

    /** Updates the permission state based on current system permission status. */
    suspend fun checkPermissions() {
        // StateFlow skips values equal to the current one, so an unchanged State reaches no
        // collector.
        _state.emit(
            State(hasCameraAccess = hasAccess(CAMERA_PERMISSION))
        )
    }

    /** Handles permission changes by updating the state with the new permission status. */
    fun onPermissionChange(permission: String, isGranted: Boolean) {
        // Only the camera permission updates state; any other permission is ignored.
        when (permission) {
            CAMERA_PERMISSION -> _state.value = State(hasCameraAccess = isGranted)
        }
    }

    fun createSettingsIntent(): Intent =
        Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // Needed to start an activity from a non-activity context.
            addFlags(FLAG_ACTIVITY_NEW_TASK)
            // A package URI with this app's name opens this app's own details page.
            data = Uri.fromParts(URI_SCHEME_PACKAGE, context.packageName, null)
        }

    fun createCameraIntent(imageUri: Uri? = null): Intent {
        return Intent(IMAGE_CAPTURE_INTENT).apply {
            // Without EXTRA_OUTPUT the camera returns only a small thumbnail in the result.
            if(imageUri != null) {
                putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            }
        }
    }
}
