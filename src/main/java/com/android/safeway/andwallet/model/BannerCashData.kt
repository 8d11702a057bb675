package com.android.safeway.andwallet.model

/**
 * data class for representing banner cash data
 */
data class BannerCashData(
    val totalBannerCashAmount: String? = "0.0",
    val totalBannerCashRefundAmount: String? = "0.0",
    val totalBannerCashDeltaAmount: String? = "0.0",
    val fdCustomerId: String? = "",
    val totalBannerCashAvailableAmount: String? = "0.0",
    val maxAllowedSnapEBT: String? = "0.0",
    val maxAllowedEBTCash: String? = "0.0"
)
