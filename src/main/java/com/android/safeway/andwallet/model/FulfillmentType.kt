/*
 * Optional list of Delivery entries that is null by default rather than empty.
 */
package com.android.safeway.andwallet.model

data class FulfillmentType(
    val delivery:List<Delivery>? = null
)
