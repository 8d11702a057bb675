/*
 * Holds the display state for one order's progress section, with helpers that turn its nullable
 * flags and color string into plain values for a view.
 */
package com.gg.uma.feature.orderdetail.model

import android.graphics.drawable.Drawable
import java.util.Locale

/**
 * Most fields default to empty or false so a partly filled instance can be built, and the var
 * fields can change afterwards.
 */
data class OrderProgressDetailsModel(
    var progressBar: Drawable? = null,
    var progressDescription: String? = "",
    var progressError: Boolean? = false,
    var progressTitle: String? = "",
    var progressSubTitle: String? = "",
    var isUnknownEvent: Boolean? = false,
    val hasPaymentUrl: Boolean? = false,
    val paymentUrl: String = "",
    val trackOrderText: String = "",
    val showTrackOrder: Boolean = false,
    val trackOrderUrl: String = "",
    val progress: Int? = 0,
    var orderEvent: String? = "",
    val color: String? = "",
    var serviceType: String? = "",
    val isMarketPlace: Boolean? = false,
    val bannerName: String = "",
    val isMto: Boolean? = false,
    val isRealTimeSub: Boolean? = false,
    val isApprovedSubsEnabled: Boolean? = false,
    val event: OrderDetailsObject.Event? = null,
    val hasOutOfStock: Boolean? = false,
    val wasCasAlreadyShown: Boolean? = false
){
    fun progressTitleVisibility(): Boolean {
        // Checks the subtitle, not the title; both null and "" give false.
        return !progressSubTitle.isNullOrEmpty()
    }

    fun isError(): Boolean {
        // Locale.US keeps the lowercase match independent of the device locale; a null color gives
        // false.
        return color?.lowercase(Locale.US) == "red"
    }

    fun getProgressSubTitleText(): String {
        return progressSubTitle ?: ""
    }

    fun isMarketPlaceEnabled(): Boolean {
        return isMarketPlace ?: false
    }

    fun isMtoOrder(): Boolean {
        return isMto ?: false
    }

    fun showNewProgressBarColor(): Boolean {
        // A null color gives false, while "YELLOW" or "Yellow" gives true.
        return color.equals("yellow", ignoreCase = true)
    }
}
