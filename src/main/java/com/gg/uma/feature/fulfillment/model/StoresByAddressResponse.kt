/*
 * Result of a store lookup by address: an address, matching stores and validation statuses, each
 * nullable.
 */
package com.gg.uma.feature.fulfillment.model

import com.dornerel.mcommerce.android.model.EcomDeliveryStore

data class StoresByAddressResponse(
    val address: SearchAddress? = null,
    val stores: List<EcomDeliveryStore>? = null,
    val validationStatuses: List<ValidationStatuses>? = null
)
