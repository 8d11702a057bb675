/*
 * Wraps a store details result: acknowledgement, errors, result count and the store.
 */
package com.gg.uma.feature.storedetails.model

import com.dornerel.mcommerce.android.model.Error

data class StoreDetailsResponse(
    val ack: String?,
    val errors: List<Error>?,
    val resultCount: Int?,
    val store: Store?)
