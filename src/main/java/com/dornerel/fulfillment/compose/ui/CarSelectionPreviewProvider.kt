/*
 * Supplies five car-selection states for Compose previews, all sharing the same car and color
 * lists. One state relies on the default selections, one selects a sedan, and three select a van
 * with white, blue or other color.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.dornerel.fulfillment.compose.viewmodel.CarSelectionState
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType

class CarSelectionPreviewProvider : PreviewParameterProvider<CarSelectionState> {
    /**
     * Because this is a getter, each access builds a new sequence. It reads allCars and allColors,
     * which are declared below but initialized with the instance, so they are set before any call.
     */
    override val values: Sequence<CarSelectionState>
        get() {
            return sequenceOf(
                CarSelectionState(allCars, colors = allColors),
                CarSelectionState(allCars, selectedCar = VehicleSelectionType.SEDAN, allColors),
                CarSelectionState(allCars, selectedCar = VehicleSelectionType.VAN, allColors, selectedColor = VehicleSelectionType.WHITE),
                CarSelectionState(allCars, selectedCar = VehicleSelectionType.VAN, allColors, selectedColor = VehicleSelectionType.BLUE),
                CarSelectionState(allCars, selectedCar = VehicleSelectionType.VAN, allColors, selectedColor = VehicleSelectionType.OTHER_COLOR),
            )
        }

    /**
     * Vehicle options passed to every preview state.
     */
    private val allCars = listOf(
        VehicleSelectionType.SUV,
        VehicleSelectionType.SEDAN,
        VehicleSelectionType.VAN,
        VehicleSelectionType.TRUCK,
        VehicleSelectionType.OTHER_VEHICLE,
    )

    /**
     * Color options, also VehicleSelectionType values, shared by every state.
     */
    private val allColors = listOf(
        VehicleSelectionType.WHITE,
        VehicleSelectionType.SILVER,
        VehicleSelectionType.GRAY,
        VehicleSelectionType.BLACK,
        VehicleSelectionType.BLUE,
        VehicleSelectionType.RED,
        VehicleSelectionType.BROWN,
        VehicleSelectionType.BEIGE,
        VehicleSelectionType.GREEN,
        VehicleSelectionType.OTHER_COLOR,
    )
}
