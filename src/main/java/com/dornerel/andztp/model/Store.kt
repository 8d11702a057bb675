/*
 * Holds one store's name, address, coordinates, division, timezone, banner and donation entries;
 * every field is nullable.
 */
package com.dornerel.andztp.model

data class Store(
    val address: String?,
    val banner: String?,
    val divName: String?,
    val divNumber: String?,
    val donation: List<DonationData>?,
    val isZTPStore: Boolean?,
    val latitude: String?,
    val longitude: String?,
    val storeId: String?,
    val storeName: String?,
    val timezone: String?
)
