package com.gg.uma.ui.compose.uimodel

data class NewOfferDetailsUiModel(
    val offerId: String,
    val offerName: String? = null,
    private val expiry: String? = null,
    val expiresText: String? = null,
    private val description: String? = null,
    var offerType: OfferType = OfferType.REGULAR,
    var apiState: OfferDetailsApiState = OfferDetailsApiState.Loading
) {

    fun getOfferDescription(): String {
        // A null part prints as "null"; e.g. "Ends soon" and "Save 2" give "Ends soon. Save 2".
        return "$expiresText. $description"
    }
}
