/*
 * Requests Bluetooth runtime permissions in a fixed chain, then asks the user to turn Bluetooth on
 * if the adapter is off. Each launcher's callback starts the next step: the result on
 * locationPermissionRequest launches the BLUETOOTH_CONNECT request, that result launches
 * BLUETOOTH_SCAN, and that result runs checkHardwareConfig. Every callback moves on whatever the
 * grant results were, so a denial does not stop the chain.
 */
package com.dornerel.hpconnecteddevicesandroid.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.belnovel.mobile.ble.BluetoothPeripheral

class BelnovelRunTimePermissionAct : AppCompatActivity() {
    private var bluetoothManager: BluetoothManager? = null
    private var bluetoothLeScanner: BluetoothLeScanner? = null
    private lateinit var bluetoothAdapter: BluetoothAdapter
    private var bluetoothPeripheral: BluetoothPeripheral? = null

    /**
     * Launchers are created as property initializers so that registration happens during
     * construction, before the activity is started, as the Activity Result API requires.
     */
    val locationPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ){
                bleConnectRequest()
        }

    //To check for BluetoothConnect access permission
    val bleConnectPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ){
            blescanRequest()
        }
    //To check for BluetoothScan access permission
    val bleScanPermissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ){
            checkHardwareConfig()
        }
    private fun bleConnectRequest() {
        bleConnectPermissionRequest.launch(
            arrayOf(Manifest.permission.BLUETOOTH_CONNECT))
    }

    private fun blescanRequest() {
        bleScanPermissionRequest.launch(
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN
            )
        )
    }

    //To check  and enable Hardware configuration
    private fun checkHardwareConfig(){
        // The adapter is only read here, on the last step of the chain; bluetoothAdapter is
        // lateinit, so reading it before this line runs throws.
        bluetoothAdapter = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
        if(!bluetoothAdapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            // Opens the system dialog asking to enable Bluetooth; the launcher's callback is
            // empty, so nothing runs after the user answers.
            enableLocationBackground.launch(enableBtIntent)
        } else {
            println("Check::::::::::::: android else getPeripheralList ")
        }
    }

    //Launches the system request to enable Bluetooth
    val enableLocationBackground =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){}

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }
}
