package com.belnovel.mobile.ble

import android.content.Context
import android.content.SharedPreferences
import com.belnovel.common.GsonUtil
import com.google.gson.reflect.TypeToken

/**
 * What the Bluetooth side keeps between app runs: the peripheral each paired device is, the
 * devices monitored in the background, the peripherals scanned for passively, and for devices
 * that keep a reading history, the index of the last reading read.
 */
internal object BLESharedPrefsManager {
    private const val PREFERENCES_NAME = "com.belnovel.mobile.ble"
    private const val KEY_KNOWN_DEVICES = "known_devices"
    private const val KEY_MONITORED_DEVICES = "monitored_devices"
    private const val KEY_PASSIVE_PERIPHERALS = "passive_peripherals"
    private const val KEY_ANCHOR_PREFIX = "anchor_"

    private val preferences: SharedPreferences
        get() = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The peripheral of each device by its address.
     */
    @Synchronized
    fun getKnownDevices(): Map<String, BluetoothPeripheral> =
        preferences.getString(KEY_KNOWN_DEVICES, null)?.let { json ->
            GsonUtil.instance.fromJson<Map<String, BluetoothPeripheral>>(
                json, object : TypeToken<Map<String, BluetoothPeripheral>>() {}.type
            )
        } ?: emptyMap()

    @Synchronized
    fun addKnownDevice(address: String, peripheral: BluetoothPeripheral) {
        val devices = getKnownDevices() + (address to peripheral)
        preferences.edit().putString(KEY_KNOWN_DEVICES, GsonUtil.instance.toJson(devices)).apply()
    }

    @Synchronized
    fun getMonitoredDevices(): Set<String> =
        preferences.getStringSet(KEY_MONITORED_DEVICES, null)?.toSet() ?: emptySet()

    @Synchronized
    fun addMonitoredDevice(address: String) {
        preferences.edit().putStringSet(KEY_MONITORED_DEVICES, getMonitoredDevices() + address).apply()
    }

    @Synchronized
    fun removeMonitoredDevice(address: String) {
        preferences.edit().putStringSet(KEY_MONITORED_DEVICES, getMonitoredDevices() - address).apply()
    }

    @Synchronized
    fun getPassivePeripherals(): Set<BluetoothPeripheral> =
        preferences.getString(KEY_PASSIVE_PERIPHERALS, null)?.let { json ->
            GsonUtil.instance.fromJson<List<BluetoothPeripheral>>(
                json, object : TypeToken<List<BluetoothPeripheral>>() {}.type
            ).toSet()
        } ?: emptySet()

    @Synchronized
    fun setPassivePeripherals(peripherals: Set<BluetoothPeripheral>) {
        preferences.edit().putString(KEY_PASSIVE_PERIPHERALS, GsonUtil.instance.toJson(peripherals.toList())).apply()
    }

    /**
     * 0 when no reading of the device was read yet.
     */
    @Synchronized
    fun getAnchorForDevice(address: String): Int = preferences.getInt(KEY_ANCHOR_PREFIX + address, 0)

    @Synchronized
    fun saveAnchorForDevice(address: String, anchor: Int) {
        preferences.edit().putInt(KEY_ANCHOR_PREFIX + address, anchor).apply()
    }

    @Synchronized
    fun clear() {
        preferences.edit().clear().apply()
    }
}
