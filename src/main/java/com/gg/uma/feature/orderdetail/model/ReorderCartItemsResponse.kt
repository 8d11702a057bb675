/*
 * Gson maps the four JSON keys named in the annotations onto these properties.
 */
package com.gg.uma.feature.orderdetail.model

import com.google.gson.annotations.SerializedName

/**
 * Omitted arguments leave the ids null and both counts zero.
 */
data class ReorderCartItemsResponse (
    @SerializedName("cartId")
    val cartId: String? = null,
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("countItemAdded")
    val countItemAdded: Int? =0,
    @SerializedName("totalItemQuantity")
    val totalItemQuantity: Int? = 0
)
