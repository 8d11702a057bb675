package com.gg.uma.feature.orderhistory.model

import com.google.gson.annotations.SerializedName

/**
 * Model class for order history request.
 */
data class OrderHistoryRequest(
    @SerializedName("customerGuid")
    val customerGuid: String? = null,

    @SerializedName("includeMarketplaceOrders")
    val includeMarketplaceOrders: Boolean? = null,

    @SerializedName("includeWineOrders")
    val includeWineOrders: Boolean? = null,

    @SerializedName("includeIsmMtoOrders")
    val includeIsmMtoOrders: Boolean? = null,

    @SerializedName("pageNo")
    val pageNo: Int = 1
)
