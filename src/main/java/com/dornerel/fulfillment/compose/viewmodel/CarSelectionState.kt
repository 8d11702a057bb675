/*
 * Vehicle type and color options offered for selection, with the chosen type and color, null until
 * picked.
 */
package com.dornerel.fulfillment.compose.viewmodel

import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType

data class CarSelectionState (
    var cars: List<VehicleSelectionType> = emptyList(),
    var selectedCar: VehicleSelectionType? = null,
    var colors: List<VehicleSelectionType> = emptyList(),
    var selectedColor: VehicleSelectionType? = null,
)
