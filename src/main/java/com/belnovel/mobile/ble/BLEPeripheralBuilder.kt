package com.belnovel.mobile.ble

import com.belnovel.mobile.Peripheral
import com.belnovel.mobile.PeripheralFactory

/**
 * Looks Bluetooth peripherals up among the supported ones by their ID.
 */
internal class BLEPeripheralBuilder : PeripheralFactory.PeripheralBuilder {
    override fun getPeripheral(id: Int): Peripheral? =
        BluetoothPeripheral.getSupportedPeripherals().firstOrNull { it.peripheralID == id }
}
