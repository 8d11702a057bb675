/*
 * Maps an order-savings test value to one of its variants.
 */
package com.dornerel.mcommerce.android.model.abtesting

enum class OrderSavingsMboxValue(val value: String) {
    A("a"),
    B("b"),
    C("c"),
    NONE("");

    companion object {
        /**
         * Input is lowercased before matching, so "B" gives B; unmatched input returns NONE.
         */
        fun fromString(value: String) =
            OrderSavingsMboxValue.values().find { it.value == value.lowercase() } ?: OrderSavingsMboxValue.NONE
    }
}
