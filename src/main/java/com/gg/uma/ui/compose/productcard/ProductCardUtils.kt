/*
 * Formats product card text: US-currency prices, strike prices, bracketed weights, prep-time
 * checks and author initials.
 */
package com.gg.uma.ui.compose.productcard

import java.text.NumberFormat
import java.util.Locale

object ProductCardUtils {
    fun formatPromoPrice(
        priceUnit: String? = null,
        price: Double? = null
    ): String = "${formatDouble(price)} ${priceUnit.orEmpty()}"

    /**
     * Non-numeric text also returns true because a null parse is not false; "90" returns false.
     */
    fun String.isShortPrepTime(): Boolean = this.toIntOrNull()?.let { it <= 60 } != false

    /**
     * "Ann Lee" gives "AL"; an empty string gives an empty result.
     */
    fun String.authorInitials(): CharSequence =
        this.takeIf { it.isNotEmpty() }?.split(' ')?.map { it.firstOrNull()?.toString().orEmpty() }
            ?.reduce { str, char -> "$str$char" }.orEmpty()

    fun strikePrice(price: Double? = 0.0, originalPrice: Double? = 0.0): String {
        // Shows the original price only when it exceeds price, with null price as 0.0: 5.0 over
        // 4.0 gives "$5.00".
        return originalPrice?.takeIf { it > (price ?: 0.0) }?.let { formatDouble(it) } ?: ""
    }

    fun formatWeight(weight: String? = null): String {
        return if (!weight.isNullOrBlank()) {
            "($weight)"
        } else {
            ""
        }
    }

    fun formatDouble(price: Double?): String {
        return price?.let { NumberFormat.getCurrencyInstance(Locale.US).format(price) } ?: ""
    }
}
