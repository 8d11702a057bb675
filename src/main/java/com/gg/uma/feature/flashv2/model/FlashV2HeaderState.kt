/*
 * Holds the flash header's display state; each flag defaults to false and each text field to an
 * empty string.
 */
package com.gg.uma.feature.flashv2.model

data class FlashV2HeaderState(
    val isLoading: Boolean = false,
    val isFlashAvailable: Boolean = false,
    val serviceType: String = "",
    val slotTime: String = "",
    val displayCheckoutBy: String = ""
)
