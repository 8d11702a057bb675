package com.android.safeway.andwallet.util

/**
 * Each entry carries its page-path segments in order. They follow the channel in the page path.
 */
enum class WalletAnalyticsScreen(vararg val path: String) {
    SAVED_PAYMENTS_SCREEN("checkout", "saved-payments"),
    SAVED_PAYMENTS_TOGGLE("checkout", "saved-payments"),
    BANNER_CASH_HISTORY_SCREEN("checkout", "saved-payments", "banner-cash-history");

    fun getPagePath(channel: String): String = (listOf(channel) + path).joinToString(":")
}
