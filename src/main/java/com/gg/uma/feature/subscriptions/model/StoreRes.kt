/*
 * Describes a store with its address, banner, division and several flags.
 */
package com.gg.uma.feature.subscriptions.model

data class StoreRes(
    val storeID: String? = null,
    val storePreference: String? = null,
    val address: AddressRes? = null,
    val banner: String? = null,
    val isClosed: Boolean? = null,
    val isDerived: Boolean? = null,
    val division: Division? = null,
    val isWFC: Boolean? = null,
    val isWineD2CEnabled: Boolean? = null
)
