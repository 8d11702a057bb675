/*
 * Holds the request body, mapped by Gson, for fetching a customer's refund order history.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Both fields have defaults, so an empty constructor call builds a valid instance.
 */
data class RefundOrderHistoryRequest(

    @SerializedName("customerguid")
    val customerguid: String? = null,

    @SerializedName("includeMarketplaceOrders")
    val includeMarketplaceOrders: Boolean = false
)
