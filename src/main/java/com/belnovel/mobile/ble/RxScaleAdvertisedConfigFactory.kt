package com.belnovel.mobile.ble

import com.belnovel.mobile.ble.RxAdvertisedReadingController.ScaleConfig

/**
 * The advertisement layout of each scale that sends its weight in its advertisements, by
 * peripheral ID.
 */
internal object RxScaleAdvertisedConfigFactory {

    @Throws(IllegalArgumentException::class)
    fun getScaleConfig(peripheralID: Int): ScaleConfig = when (peripheralID) {
        16 -> ScaleConfig(
            manufacturerId = 0x0100,
            xorValue = 0x00,
            kilogramsCase = 0x00,
            poundsCase = 0x01,
            stonesCase = 0x02,
            settledBitValue = 0x20
        )
        17 -> ScaleConfig(
            manufacturerId = 0xC0A0,
            xorValue = 0xA0,
            kilogramsCase = 0x00,
            poundsCase = 0x01,
            stonesCase = 0x02,
            settledBitValue = 0x20
        )
        else -> throw IllegalArgumentException("No advertised scale configuration for peripheral $peripheralID")
    }
}
