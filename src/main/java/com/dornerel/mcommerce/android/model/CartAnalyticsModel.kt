/*
 * Holds one cart's analytics values as plain strings and joins them into a single "#"-separated
 * value on each read.
 */
package com.dornerel.mcommerce.android.model

data class CartAnalyticsModel(
    val sellerId: String,
    val cartSku: String,
    val cartId: String,
    val cartType: String,
    val cartTotal: String


) {
    /**
     * Returns the combined value of all relevant fields, separated by "#".
     */
    val cartValue: String
        get() = buildString {
            // The join order is seller, cart id, type, SKU, total, not the constructor order. For
            // example, S1, C9, pickup, 123 and 10.00 yield "S1#C9#pickup#123#10.00".
            append(sellerId).append("#")
                .append(cartId).append("#")
                .append(cartType).append("#")
                .append(cartSku).append("#")
                .append(cartTotal)

        }

}
