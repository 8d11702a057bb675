/*
 * Store entry in Instore and Pickup results; every field defaults to null except ecomStore, which
 * defaults to false.
 */
package com.gg.uma.api.model.store_resolver

data class Store(
    val address: Address? = null,
    val distance: Double? = null,
    val domainName: String? = null,
    val justForU: Boolean? = null,
    val locationId: String? = null,
    val polarisBannerName: String? = null,
    val storeRewards: StoreRewards? = null,
    val timezone: String? = null,
    val ecomStore: Boolean = false
)
