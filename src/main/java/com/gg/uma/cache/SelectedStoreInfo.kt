/*
 * Holds the chosen store's identity, location, branding and shopping mode as one value.
 */
package com.gg.uma.cache

/**
 * Only locactionId is required, forDelivery defaults to false, and every other field defaults to
 * null.
 */
data class SelectedStoreInfo(
    val locactionId: String,
    val storelogoURL: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val brandName: String? = null,
    val address: String? = null,
    val zipcode: String? = null,
    val shoppingMode: String? = null,
    val banner: String? = null,
    val forDelivery: Boolean? = false
)
