/*
 * Describes one store: name, id, address, coordinates kept as strings, division, timezone, banner,
 * a ZTP flag and its donations.
 */
package com.android.safeway.andwallet.model

data class Stores(
    val storeName: String?,
    val storeId: String?,
    val address: String?,
    val latitude: String?,
    val longitude: String?,
    val divName: String?,
    val divNumber: String?,
    val timezone: String?,
    val banner: String?,
    val isZTPStore: Boolean?,
    val donation: List<Donation>?
)
