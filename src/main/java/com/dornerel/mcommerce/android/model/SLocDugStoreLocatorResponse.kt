/*
 * Holds an ack text, a list of errors, a result count and stores, all nullable and without
 * defaults.
 */
package com.dornerel.mcommerce.android.model

data class SLocDugStoreLocatorResponse(
    val ack: String?,
    val errors: List<Error?>?,
    val resultCount: Int?,
    val stores: Stores?
)
