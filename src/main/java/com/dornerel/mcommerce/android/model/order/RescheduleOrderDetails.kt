/*
 * Serializable Gson model for rescheduling an order, holding the order and its summary. Its
 * address helpers return an empty string, never null, when the order or customer info is missing.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RescheduleOrderDetails(
    @SerializedName("order") val order: Order? = null,
    @SerializedName("orderSummary") val orderSummary: OrderSummary? = null,
    @SerializedName("isWYSIWYGEnabled") val isWYSIWYGEnabled: Boolean? = null
) : Serializable {
    fun getZipCode(): String {
        return order?.customerInfo?.zipCode ?: ""
    }
    fun getFormattedAddress() : String {
        order?.customerInfo?.let {
            val addressLine1 = it.addressLine1 ?: ""
            val addressLine2 = it.addressLine2 ?: ""
            val city = it.city ?: ""
            val state = it.state ?: ""
            val zip = it.zipCode ?: ""
            // Missing parts become empty but the spaces and comma stay: with only the city
            // "Austin" set, the result is " \nAustin,  ".
            return "$addressLine1 $addressLine2\n$city, $state $zip"
        }
        return ""
    }
}
