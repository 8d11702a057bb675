/*
 * Request body for redeeming credit against a cart; amounts travel as strings, not numbers.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class CreditRequest(
    @SerializedName("cartId")
    val cartId: String? = null,
    @SerializedName("appliedCoa")
    val appliedCoa: String? = null,
    @SerializedName("redeemAmount")
    val redeemAmount: String? = null

)
