/*
 * Holds banner cash totals and a customer id as Gson reads them from JSON; amounts are Strings, so
 * callers parse them before arithmetic.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * All five fields default to null, so any key absent from the response leaves its field null.
 */
data class BannerCashData
(
    @SerializedName("totalBannerCashAmount")
    val totalBannerCashAmount: String? = null,

    @SerializedName("totalBannerCashRefundAmount")
    val totalBannerCashRefundAmount: String? = null,

    @SerializedName("totalBannerCashDeltaAmount")
    val totalBannerCashDeltaAmount: String? = null,

    @SerializedName("fdCustomerId")
    val fdCustomerId: String? = null,

    @SerializedName("totalBannerCashAvailableAmount")
    val totalBannerCashAvailableAmount: String? = null


)
