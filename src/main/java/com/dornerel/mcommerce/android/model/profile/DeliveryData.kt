/*
 * Bundles the delivery store, ZIP code and Address; only the geocode coordinates are var, and they
 * are held as strings.
 */
package com.dornerel.mcommerce.android.model.profile

import com.dornerel.mcommerce.android.model.account.Address

data class DeliveryData(
    val storeId: String? = null,
    val zipCode: String? = null,
    val address: Address? = null,
    var geoCodeLat:String? = null,
    var geoCodeLng:String? = null,
)
