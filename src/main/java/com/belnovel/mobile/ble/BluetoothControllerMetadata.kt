/*
 * Carries a device identifier and its device information values, keyed by string.
 */
package com.belnovel.mobile.ble

data class BluetoothControllerMetadata(val identifier: String, val deviceInformation: Map<String, String>)
