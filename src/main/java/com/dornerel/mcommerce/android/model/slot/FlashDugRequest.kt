/*
 * Plain holder of three optional values, each defaulting to null.
 */
package com.dornerel.mcommerce.android.model.slot

data class FlashDugRequest(
    val isRegulatedItemsOrder: Boolean? = null,
    val unavailableSlots: Boolean? = null,
    val uniqueItemCount: Int? = null,
)
