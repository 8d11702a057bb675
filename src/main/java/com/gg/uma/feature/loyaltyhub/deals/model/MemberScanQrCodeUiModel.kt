package com.gg.uma.feature.loyaltyhub.deals.model

/**
 * Every field has a default, so an empty instance is valid; title and close description may be
 * null.
 */
data class MemberScanQrCodeUiModel(
    val qrCodeBitMapData: String = "",
    val isQrCodeFromDeals: Boolean = false,
    val qrCodeTitle: String? = "",
    val qrCodeCloseBtnDescription: String? = "",
    val isPhoneNumberAvailable: Boolean = false
) {
    /** Whether the store's phone number is there to show on the member card (the card binding's name for it). */
    val storePhoneNumber: Boolean
        get() = isPhoneNumberAvailable
}
