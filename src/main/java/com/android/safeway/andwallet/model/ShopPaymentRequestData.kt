/*
 * Carries fulfillment type, address and order total; every field has a default, so it can be built
 * with no arguments.
 */
package com.android.safeway.andwallet.model

import com.android.safeway.andwallet.util.configurations.Address

data class ShopPaymentRequestData(
    val fulfillmentType: String? = "",
    val address: Address? = null,
    val orderTotal: Double? = 0.00
)
