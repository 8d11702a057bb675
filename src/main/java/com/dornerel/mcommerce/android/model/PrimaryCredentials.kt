/*
 * Holds store, delivery-store and address values, all nullable with null defaults; only address1
 * and address2 can be reassigned after construction.
 */
package com.dornerel.mcommerce.android.model

data class PrimaryCredentials(
    val storeId: String? = null,
    val deliveryStoreId: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val stores: Set<String>? = null,
    val brand: String? = null,
    val temporaryZip: String? = null,
    val HHID: String? = null,
)
