/*
 * Holds the address, logo, coordinates and location id that describe one store.
 */
package com.gg.uma.feature.dashboard.changestore.uimodel

data class SelectedStoreUiModel(
    val address: String,
    val logo: Int,
    val latitude: Double,
    val longitude: Double,
    val locationId: String
)
