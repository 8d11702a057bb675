/*
 * Holds delivery preference inputs; only banner is required, and deliveryPreference stays mutable
 * after construction.
 */
package com.dornerel.mcommerce.android.model.erumsstore

data class DeliveryPreferenceRequestModel(
    val banner: String,
    val storeId: String? = null,
    val zipCode: String? = null,
    val fullAddress: String? = null,
    var deliveryPreference: Int? = null
)
