package com.dornerel.andexperimentation.model

import com.google.gson.annotations.SerializedName

/**
 * Who the experiment is decided for: the shopping channel, banner, store, session and, for
 * on-demand requests, the cart items as one-entry maps keyed "bpn".
 */
data class XERUser(
    @SerializedName("assortmentChannel") var assortmentChannel: String? = null,
    @SerializedName("banner") var banner: String? = null,
    @SerializedName("cartItems") var cartItems: List<Map<String, String>>? = null,
    @SerializedName("platformId") var platformId: String? = null,
    @SerializedName("storeId") var storeId: String? = null,
    @SerializedName("accessToken") var accessToken: String? = null,
    @SerializedName("sessionId") var sessionId: String? = null
)
