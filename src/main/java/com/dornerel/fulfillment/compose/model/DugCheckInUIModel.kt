/*
 * Immutable state for the pickup check-in screens, including the start destination, pickup type,
 * store, arrival status, vehicle choice and alternate picker. Updates are made by creating a new
 * instance. @Stable lets Compose treat instances as stable when deciding whether to skip
 * recomposition.
 */
package com.dornerel.fulfillment.compose.model

import android.content.Context

import androidx.compose.runtime.Stable

import com.dornerel.fulfillment.compose.navigation.Destination
import com.dornerel.fulfillment.dugarrival.model.AltPersonCheckInStatus
import com.dornerel.fulfillment.dugarrival.model.AlternatePickerData
import com.dornerel.fulfillment.dugarrival.model.ArrivalStatus
import com.dornerel.fulfillment.dugarrival.model.DugTimeBasedFlow
import com.dornerel.fulfillment.dugarrival.model.Store
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType

/**
 * Almost every field defaults to null, meaning not yet known, and startDestination defaults to
 * ErrorScreen.
 */
@Stable
data class DugCheckInUIModel(
    val startDestination: Destination = Destination.ErrorScreen,
    val inStorePickupEnabled: Boolean? = null,
    val pickupType: String? = null,
    val altPersonCheckedIn: AltPersonCheckInStatus? = null,
    val customerArrivalStatus: ArrivalStatus? = null,
    val dugETASharedEnabled: Boolean? = null,
    val flowType: DugTimeBasedFlow = DugTimeBasedFlow.NORMAL_FLOW,
    val store: Store? = null,
    val dugAuthenticationCode: String? = null,
    val parkingSpots: List<Int>? = null,
    val duglightArrivalEnabled: Boolean? = null,
    val selectedColor: String? = null,
    val selectedVehicle: String? = null,
    val altPersonInfo: AlternatePickerData? = null,
    val isAltPickUpEnabled: Boolean? = null,
    val orderId: String? = null,
    val storeId: String? = null,
    val sincerelyHealthEnabled: Boolean? = null,
    val customerId: String? = null
) {
    /**
     * Returns true only when both the type and the colour resolve through VehicleSelectionType. A
     * missing selection is passed as an empty string, so the result for it depends on those
     * lookups.
     */
    fun isHasSavedCardDetails(mContext: Context): Boolean {
        if (VehicleSelectionType.getVehicleType(
                mContext,
                selectedVehicle ?: ""
            ) != null && VehicleSelectionType.getVehicleColor(
                mContext,
                selectedColor ?: ""
            ) != null
        ) return true
        return false
    }

    /**
     * Returns null while pickupType is unknown. The match is exact and case-sensitive, so
     * "CURBSIDE" gives true and "curbside" gives false.
     */
    fun isCurbsidePickup(): Boolean? = pickupType?.let { it == "CURBSIDE" }
}
