/*
 * Gson-serialized request body that identifies an order and its store by ID.
 */
package com.gg.uma.feature.orderdetail.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ViewReceiptRequest(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null
)
