/*
 * Holds one store location result: its id, address, distance, ecom store, service flags, banner
 * and coordinates, with every field except longitude nullable.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.model.erumsstore.Address

data class Content(
    val locationId: String?,
    val address: Address?,
    val distance: Double?,
    val ecomStore: EcomStore?,
    val hasFuelStation: Boolean?,
    val hasPharmacy: Boolean?,
    val polarisBannerName: String?,
    val latitude: Double?,
    val longitude: Double
)
