package com.zendevia.feed.internal.remote.model

import com.zendevia.gson.annotations.SerializedName

/**
 * A price as the feed service sends it.
 */
internal data class MoneyRemoteModel(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currencyCode")
    val currencyCode: CurrencyCodeRemoteModel
)
