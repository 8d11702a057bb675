/*
 * Sets up the Bluetooth layer at app startup: create stores the application context, builds an
 * RxBleClient, installs one BluetoothComponent, registers a BLE peripheral builder under the BT
 * connection type and returns the passive manager. The companion's init methods can also be called
 * directly, and whichever runs first fixes the component.
 */
package com.belnovel.mobile.ble

import android.content.Context
import androidx.startup.Initializer
import com.polidea.rxandroidble2.RxBleClient
import com.belnovel.mobile.Peripheral
import com.belnovel.mobile.PeripheralFactory
import com.belnovel.mobile.BelnovelInitializer

internal class BelnovelBluetoothInitializer : Initializer<PassiveBluetoothManager> {
    override fun create(context: Context): PassiveBluetoothManager {
        // Set first so appContext is readable afterwards; reading it before create runs throws,
        // since it is lateinit.
        appContext = context
        val bleClient = RxBleClient.create(context)
        init(context, bleClient)
        val builder = BLEPeripheralBuilder()
        PeripheralFactory.addPeripheralBuilder(Peripheral.ConnectionType.BT.name, builder)

        return PassiveBluetoothManager.getInstance(context)
    }

    /**
     * androidx.startup creates BelnovelInitializer before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(BelnovelInitializer::class.java)


    companion object {
        lateinit var bluetoothComponent: BluetoothComponent
            internal set

        @JvmStatic
        fun init(context: Context) {
            init(context, RxBleClient.create(context))
        }

        @JvmStatic
        fun init(context: Context, client: RxBleClient) {
            // Once a component exists, later calls keep it and ignore the client passed in,
            // including the one create builds.
            if (!this::bluetoothComponent.isInitialized) {
                bluetoothComponent = RxBluetoothModule(context, client)
            }
        }
    }
}

/**
 * Get the context set during belnovel .ble library initialization
 */
internal lateinit var appContext: Context
    private set
