/*
 * Turns the chosen vehicle color and type into text, reading string resources through
 * BaseDataMapper.getString. Request text uses each property's text resource, while UI and
 * analytics text use its displayName. The class also supplies the auth code and button labels for
 * vehicle selection.
 */
package com.dornerel.fulfillment.dugarrivalV2.datamapper

import android.content.Context
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.base.datamapper.BaseDataMapper
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionProperty

class VehicleSelectionDataMapper(context: Context?) : BaseDataMapper(context) {
    fun getVehicleDetails(
        selectedColor: VehicleSelectionProperty?,
        selectedVehicle: VehicleSelectionProperty?
    ): String {
        val vehicleType = selectedVehicle?.let { getString(it.property.text) } ?: ""
        val color = selectedColor?.let { getString(it.property.text) } ?: ""
        // A missing selection becomes an empty string but the separating space stays. For example,
        // color Red with no vehicle gives "Red ", and a vehicle with no color has a leading space.
        return "$color $vehicleType"
    }

    fun getVehicleDetail(vehicleSelectionProperty: VehicleSelectionProperty?): String {
        return vehicleSelectionProperty?.let { getString(it.property.text) } ?: ""
    }

    fun getVehicleDetailsForUI(
        selectedColor: VehicleSelectionProperty?,
        selectedVehicle: VehicleSelectionProperty?
    ): String {
        val vehicleType = selectedVehicle?.let { getString(it.property.displayName) } ?: ""
        val color = selectedColor?.let { getString(it.property.displayName) } ?: ""
        return "$color $vehicleType"
    }

    fun getVehicleDetailsForAnalytics(
        selectedColor: VehicleSelectionProperty?,
        selectedVehicle: VehicleSelectionProperty?
    ): String {
        val vehicleType = selectedVehicle?.let { getString(it.property.displayName) } ?: ""
        val color = selectedColor?.let { getString(it.property.displayName) } ?: ""
        // The order here is type first, then color, joined by a colon. Type Truck and color Blue
        // give "Truck:Blue", and a missing side leaves that side of the colon empty.
        return "$vehicleType:$color"
    }

    fun getAuthCode(response: DugArrivalResponse?) = response?.dugAuthenticationCode.orEmpty()

    /**
     * When vehicle details already exist the label reads save, otherwise it reads confirm.
     */
    fun getCtaText(isVehicleDetailsAvailable: Boolean) =
        if (isVehicleDetailsAvailable) getString(R.string.save_btn) else getString(R.string.confirm)

    fun getButtonText() = getString(R.string.save_btn)
}
