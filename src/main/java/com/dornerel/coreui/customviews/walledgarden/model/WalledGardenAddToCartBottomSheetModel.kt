package com.dornerel.coreui.customviews.walledgarden.model

/**
 * subTitleSecond and nextScreenButtonTitle may be null; both buttons are shown unless their flag
 * is false.
 */
data class WalledGardenAddToCartBottomSheetModel(
    var headerColour: Int,
    var logoUrl: String,
    var logoDescription: String,
    var title: String,
    var subTitleFirst: String,
    var subTitleSecond: String?= null , // can be null
    var continueButtonTitle: String,
    var nextScreenButtonTitle: String?= null,   // can be null
    var showContinueButton: Boolean = true,
    var showNextScreenButton: Boolean = true,
    // Set by the product page's wine add-to-cart sheet.
    var showToastOnSuccess: Boolean = false,
    var onlyCheckBottomBackgroundColor: Boolean = false,
)
