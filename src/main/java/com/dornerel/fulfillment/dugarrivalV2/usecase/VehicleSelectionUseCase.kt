/*
 * Declares what a vehicle-selection screen needs: a status-update payload, a display string and an
 * analytics string built from the chosen vehicle and color, plus the labels for its call-to-action
 * buttons.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionProperty

interface VehicleSelectionUseCase {
    fun getUpdateStatusData(
        response: DugArrivalResponse?,
        selectedColor: VehicleSelectionProperty?,
        selectedVehicle: VehicleSelectionProperty?,
        parkingSpot: String
    ): UpdateStatusData

    fun getVehicleColorType(
        selectedColor: VehicleSelectionProperty?,
        selectedVehicle: VehicleSelectionProperty?
    ): String

    fun getVehicleDetailsForAnalytics(
        selectedColor: VehicleSelectionProperty?,
        selectedVehicle: VehicleSelectionProperty?
    ): String?

    /**
     * Method to get CTA text
     */
    fun getCtaText(isVehicleDetailsAvailable: Boolean): String
    /**
     * Save-button label; the car-selection view model compares it with the current CTA text to
     * tell whether the save state is showing.
     */
    val saveButtonText: String?
}
