/*
 * Wraps a single SearchAddress as the body of a store lookup.
 */
package com.gg.uma.feature.fulfillment.model

data class StoresByAddressRequest(
    val address: SearchAddress
)
