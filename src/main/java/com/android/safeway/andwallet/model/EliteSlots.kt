/*
 * Optional fulfillment and store flags; each defaults to null, so an absent value stays distinct
 * from false.
 */
package com.android.safeway.andwallet.model

data class EliteSlots(
    val fulfillmentType: FulfillmentType? = null,
    val hasSubscription: Boolean? = null,
    val isFlashStore: Boolean? = null,
    val isPromisePlatform: Boolean? = null,
    val isWGDEnabled: Boolean? = null
)
