package com.gg.uma.feature.orderdetail.model

import com.google.gson.annotations.SerializedName

/**
 * The details of an in-store purchase: its receipts, the first of which the screen shows.
 */
data class InStorePurchaseDetailsResponse(
    @SerializedName("receipts") val receipts: List<Receipt>? = null
)
