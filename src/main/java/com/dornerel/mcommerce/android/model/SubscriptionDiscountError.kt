/*
 * Gson-mapped error for a discount code; absent keys stay null, and Serializable lets instances
 * pass through Java serialization.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscriptionDiscountError(
    @SerializedName("discountCode")
    val discountCode: String? = null,
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
): Serializable
