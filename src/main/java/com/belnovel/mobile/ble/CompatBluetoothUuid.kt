package com.belnovel.mobile.ble

import android.os.ParcelUuid
import java.util.Locale
import java.util.UUID

/**
 * UUIDs of Bluetooth services and characteristics. A 16-bit code such as "2A35" stands for the
 * full UUID on the Bluetooth base UUID, 0000xxxx-0000-1000-8000-00805F9B34FB.
 */
object CompatBluetoothUuid {
    private const val BASE_UUID_PREFIX = "0000"
    private const val BASE_UUID_SUFFIX = "-0000-1000-8000-00805F9B34FB"

    @JvmStatic
    fun getUUIDfrom16BitCode(code: String): UUID =
        UUID.fromString(BASE_UUID_PREFIX + code.uppercase(Locale.US) + BASE_UUID_SUFFIX)

    @JvmStatic
    fun getParcelUUIDfrom16BitCode(code: String): ParcelUuid = ParcelUuid(getUUIDfrom16BitCode(code))

    /**
     * Takes a full UUID, or a 16-bit code as getUUIDfrom16BitCode does.
     */
    @JvmStatic
    fun getUUIDfromString(uuid: String): UUID =
        if (uuid.length == 4) getUUIDfrom16BitCode(uuid) else UUID.fromString(uuid)
}
