/*
 * Declares the banner image, text color, text margin and string lookup needed to show a
 * parking-spot entry banner.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import android.graphics.drawable.Drawable

interface EnterParkingSpotUseCase {
    val bannerSpecificImage: Drawable?
    val bannerTextColor: Int
    fun bannerTextMargin(): Float
    fun getStringById(resId: Int): String
}
