/*
 * Holds the values shown in the splash bottom sheet, with most fields defaulting to empty strings,
 * null or false.
 */
package com.gg.uma.feature.personalization.splashscreen.uimodel

import com.gg.uma.room.companion_offer.CompanionOffer

data class SplashScreenBottomSheetUiModel(
    val buyQuantity: String? = "",
    val productImage: String? = "",
    val productDescription: String? = "",
    val inAppConstant: String? = "IN_APP_CLIPPED_DEALS",
    val companionOffer: CompanionOffer? = null,
    val shouldShowBirthday: Boolean = false
)
