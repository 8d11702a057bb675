package com.dornerel.fulfillment.dugarrivalV2.model

/**
 * One parking spot number the user can pick; isSelected marks the picked one.
 */
data class ParkingSpotItem(
    val selectedSpot: String,
    var isSelected: Boolean = false
)
