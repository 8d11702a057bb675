package com.belnovel.mobile.ble

import android.os.ParcelUuid

/**
 * The advertisement a peripheral sent, kept as its raw bytes, with the service data read from
 * them.
 */
class CompatScanRecord private constructor(
    val bytes: ByteArray,
    private val serviceData: Map<ParcelUuid, ByteArray>,
) {

    /**
     * The data advertised for a service with a 16-bit UUID, or null.
     */
    fun getServiceData(serviceUuid: ParcelUuid): ByteArray? = serviceData[serviceUuid]

    companion object {
        private const val DATA_TYPE_SERVICE_DATA_16_BIT = 0x16

        /**
         * Reads the advertisement's length-type-value structures; a truncated structure ends the
         * reading.
         */
        @JvmStatic
        fun parseFromBytes(bytes: ByteArray): CompatScanRecord {
            val serviceData = mutableMapOf<ParcelUuid, ByteArray>()
            var index = 0
            while (index < bytes.size) {
                val length = bytes[index].toInt() and 0xFF
                if (length == 0 || index + length >= bytes.size) {
                    break
                }
                val type = bytes[index + 1].toInt() and 0xFF
                if (type == DATA_TYPE_SERVICE_DATA_16_BIT && length >= 3) {
                    val code = "%02X%02X".format(bytes[index + 3], bytes[index + 2])
                    serviceData[CompatBluetoothUuid.getParcelUUIDfrom16BitCode(code)] =
                        bytes.copyOfRange(index + 4, index + 1 + length)
                }
                index += length + 1
            }
            return CompatScanRecord(bytes, serviceData)
        }
    }
}
