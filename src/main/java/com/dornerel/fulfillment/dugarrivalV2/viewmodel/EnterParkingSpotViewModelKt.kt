/*
 * Declares the starting parkingSpotValue used by EnterParkingSpotViewModel.
 */
@file:JvmName("EnterParkingSpotViewModelKt")

package com.dornerel.fulfillment.dugarrivalV2.viewmodel

const val PARKING_SPOT_DEFAULT_VALUE = "#"
