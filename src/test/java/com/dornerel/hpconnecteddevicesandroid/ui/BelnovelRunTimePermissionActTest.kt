/*
 * Grants the location and Bluetooth permissions, starts the permission activity with the Bluetooth
 * adapter turned off, and runs its location permission launcher. Afterwards the next activity
 * started for a result must be the system request to enable Bluetooth.
 */
package com.dornerel.hpconnecteddevicesandroid.ui

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.os.Looper
import com.dornerel.mcommerce.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BelnovelRunTimePermissionActTest {

    @Test
    fun grantedPermissionChainAsksToTurnBluetoothOn() {
        // The permissions are granted on the application before the activity exists, so every
        // check in the chain finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN
        )
        val controller = Robolectric.buildActivity(BelnovelRunTimePermissionAct::class.java)
        // The theme is set on the unstarted activity so that setup creates it with AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The adapter is switched off after setup, so the chain has to ask to turn Bluetooth on.
        shadowOf(activity.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)

        activity.locationPermissionRequest.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        // Idling the looper delivers the permission result and runs the follow-up steps before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivityForResult returns the earliest activity started for a result that has
        // not yet been read.
        assertEquals(
            BluetoothAdapter.ACTION_REQUEST_ENABLE,
            shadowOf(activity).nextStartedActivityForResult.intent.action
        )
    }
}
