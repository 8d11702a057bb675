package com.dornerel.fulfillment.dugarrivalV2.adapter

import com.dornerel.fulfillment.dugarrivalV2.model.ParkingSpotItem

/**
 * Told which parking spot the user tapped.
 */
interface ParkingSpotItemListener {
    fun onItemClick(parkingSpotNumber: ParkingSpotItem?)
}
