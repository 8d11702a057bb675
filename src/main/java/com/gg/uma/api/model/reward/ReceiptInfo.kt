package com.gg.uma.api.model.reward

import com.google.gson.annotations.SerializedName

/**
 * The receipt of a points history transaction. Every field stays an unparsed string and is null
 * when its key is absent; lane "99" marks a receipt looked up by altTransactionNbr alone.
 */
data class ReceiptInfo(
    @SerializedName("store")
    val store: String? = null,

    @SerializedName("lane")
    val lane: String? = null,

    @SerializedName("transactionNbr")
    val transactionNbr: String? = null,

    @SerializedName("altTransactionNbr")
    val altTransactionNbr: String? = null,

    @SerializedName("date")
    val date: String? = null
)
