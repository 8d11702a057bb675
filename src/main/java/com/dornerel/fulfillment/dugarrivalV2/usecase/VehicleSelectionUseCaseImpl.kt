/*
 * Meets the vehicle-selection contract by handing each request to the injected
 * VehicleSelectionDataMapper. Its own logic is limited to building the status-update payload from
 * the mapper's values.
 */
package com.dornerel.fulfillment.dugarrivalV2.usecase

import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.Event
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrivalV2.datamapper.VehicleSelectionDataMapper
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionProperty

class VehicleSelectionUseCaseImpl
    (private var dataMapper: VehicleSelectionDataMapper) : VehicleSelectionUseCase {


    override fun getUpdateStatusData(
        response: DugArrivalResponse?,
        selectedColor: VehicleSelectionProperty?,
        selectedVehicle: VehicleSelectionProperty?,
        parkingSpot: String
    ): UpdateStatusData {
        // Builds a STORE_NOTIFIED update. The make and color come from the mapper and are
        // lowercased, so a mapper value "Red" is sent as "red". The parking spot is passed through
        // unchanged, and the mapper reads the auth code from the response.
        return UpdateStatusData(
            event = Event.STORE_NOTIFIED,
            vehicleMake = dataMapper.getVehicleDetail(selectedVehicle).lowercase(),
            vehicleColor = dataMapper.getVehicleDetail(selectedColor).lowercase(),
            parkingSpot = parkingSpot,
            authcode = dataMapper.getAuthCode(response)
        )
    }

    override fun getVehicleColorType(
        selectedColor: VehicleSelectionProperty?,
        selectedVehicle: VehicleSelectionProperty?
    ): String {
        return dataMapper.getVehicleDetailsForUI(selectedColor, selectedVehicle)
    }

    override fun getVehicleDetailsForAnalytics(
        selectedColor: VehicleSelectionProperty?,
        selectedVehicle: VehicleSelectionProperty?
    ): String? {
        return dataMapper.getVehicleDetailsForAnalytics(selectedColor, selectedVehicle)
    }

    override fun getCtaText(isVehicleDetailsAvailable: Boolean): String {
        return dataMapper.getCtaText(isVehicleDetailsAvailable)
    }

    // Narrows the interface's nullable type to a non-null String and asks the mapper again on
    // every read.
    override val saveButtonText: String
        get() = dataMapper.getButtonText()

}
