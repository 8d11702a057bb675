/*
 * Holds the car-selection screen's state: a chosen vehicle, a chosen color, and a parking spot or
 * instructions taken from navigation args. Each pick toggles bindable visibility flags and
 * refreshes the derived vehicle image and color theme. The CTA appears only once both a vehicle
 * and a color are chosen. The use case turns this state into CTA text, analytics strings and the
 * status-update payload.
 */
package com.dornerel.fulfillment.dugarrivalV2.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerel.fulfillment.BR
import com.dornerel.fulfillment.base.viewmodel.Dug2BaseViewModel
import com.dornerel.fulfillment.dugarrival.model.DugArrivalResponse
import com.dornerel.fulfillment.dugarrival.model.UpdateStatusData
import com.dornerel.fulfillment.dugarrivalV2.model.SelectionType
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionProperty
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType
import com.dornerel.fulfillment.dugarrivalV2.ui.DugArrivalCarSelectionFragmentV2Args
import com.dornerel.fulfillment.dugarrivalV2.usecase.VehicleSelectionUseCase

class DugArrivalCarSelectionViewModelV2(private val useCase: VehicleSelectionUseCase) :
    Dug2BaseViewModel() {

    /**
     * Both selections change only through updateVehicleSelection and stay null until the user
     * picks.
     */
    private var selectedVehicle: VehicleSelectionProperty? = null
    private var selectedColor: VehicleSelectionProperty? = null

    @get:Bindable
    var ctaVisibility = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.ctaVisibility)
        }

    @get:Bindable
    val ctaText: String
        get() {
            // Recomputed from isVehicleDetailsAvailable on every read. That field does not notify
            // bindings, so call notifyUI after changing it.
            return useCase.getCtaText(isVehicleDetailsAvailable)
        }

    @get:Bindable
    var vehicleVisibility = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.vehicleVisibility)
        }

    @get:Bindable
    val vehicleId: Int? get() = selectedVehicle?.property?.getVehicleImage(selectedColor?.property ?: VehicleSelectionType.WHITE)

    @get:Bindable
    val vehicleColorThemeId: Int? get() = selectedColor?.property?.vehicleColor

    var isVehicleDetailsAvailable: Boolean = false

    var response: DugArrivalResponse? = null

    private var parkingSpot: String? = null
    private var parkingInstructions: String? = null


    fun updateVehicleSelection(
        selectedItem: VehicleSelectionType?,
        type: SelectionType
    ) {
        // Wraps a non-null type in a property already marked as selected; a null item changes
        // nothing.
        selectedItem?.let {
            updateVehicleSelection(
                VehicleSelectionProperty(
                    property = selectedItem,
                    type = type,
                    hasSelection = ObservableBoolean(true)
                )
            )
        }

    }

    fun updateVehicleSelection(selectedItem: VehicleSelectionProperty) {
        // Any type other than VEHICLE is stored as the color, and only a vehicle pick makes the
        // vehicle view visible.
        when (selectedItem.type) {
            SelectionType.VEHICLE -> {
                vehicleVisibility = true
                selectedVehicle = selectedItem
            }
            else -> {
                selectedColor = selectedItem
            }
        }
        // For example, picking a vehicle and then a color shows the CTA. A later pick of the same
        // kind replaces the earlier one in its slot, and the CTA stays shown.
        ctaVisibility = selectedVehicle != null && selectedColor != null
        // The image and theme are derived getters, so both bindings are refreshed after every
        // pick.
        notifyPropertyChanged(BR.vehicleId)
        notifyPropertyChanged(BR.vehicleColorThemeId)

    }


    fun trackAnalyticsCall() : String  {
        // Reports the prefilled state only when the CTA is visible and its text equals the save
        // label; otherwise reports the empty state.
        return if(ctaVisibility && ctaText == useCase.saveButtonText) {
            "dug-car-details-state|car-prefilled"
        } else {
            "dug-car-details-state|empty-state"
        }
    }

    fun notifyUI() {
        notifyPropertyChanged(BR.ctaText)
    }

    fun getUpdateStatusData(): UpdateStatusData {
        return useCase.getUpdateStatusData(response, selectedColor, selectedVehicle, getParkingSpotDetails())
    }

    fun parkingSpotDetails(arg: DugArrivalCarSelectionFragmentV2Args?) {
        // Null args leave any earlier spot and instructions untouched.
        if (arg != null) {
            parkingSpot = arg.argSelectedSpot
            parkingInstructions = arg.argSpotInstruction
        }
    }

    fun getVehicleDescription(): String? {
       return useCase.getVehicleDetailsForAnalytics(selectedColor, selectedVehicle);
    }

    private fun getParkingSpotDetails(): String {
        // The spot takes priority over the instructions, and an empty string is sent when neither
        // was given.
        return if (null !== parkingSpot) {
            parkingSpot!!
        } else {
            parkingInstructions ?: ""
        }
    }

    //ViewModel Factory class
    class Factory(private val useCase: VehicleSelectionUseCase) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Like the other factories, it ignores modelClass and always builds this view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DugArrivalCarSelectionViewModelV2(useCase) as T
        }
    }

    companion object {

        const val CLICK_ACTION_SAVE_VEHICLE_DETAILS = "save_vehicle_details"
    }

}
