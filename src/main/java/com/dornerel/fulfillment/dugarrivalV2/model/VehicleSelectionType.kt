package com.dornerel.fulfillment.dugarrivalV2.model

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.dornerel.fulfillment.R

/**
 * The kinds of vehicle and the colors the customer picks from when checking in for pickup. A
 * vehicle has a car image; a color has the style that paints that image.
 */
enum class VehicleSelectionType(
    @StringRes val text: Int,
    @DrawableRes val normalDrawable: Int,
    @DrawableRes val selectedDrawable: Int,
    @DrawableRes private val vehicleImage: Int? = null,
    @StyleRes val vehicleColor: Int? = null
) {
    SUV(R.string.vehicle_selection_suv, R.drawable.ic_vehicle_selection_suv, R.drawable.ic_vehicle_selection_suv_selected, vehicleImage = R.drawable.ic_vehicle_selection_suv_image),
    SEDAN(R.string.vehicle_selection_sedan, R.drawable.ic_vehicle_selection_sedan, R.drawable.ic_vehicle_selection_sedan_selected, vehicleImage = R.drawable.ic_vehicle_selection_sedan_image),
    VAN(R.string.vehicle_selection_van, R.drawable.ic_vehicle_selection_van, R.drawable.ic_vehicle_selection_van_selected, vehicleImage = R.drawable.ic_vehicle_selection_van_image),
    TRUCK(R.string.vehicle_selection_truck, R.drawable.ic_vehicle_selection_truck, R.drawable.ic_vehicle_selection_truck_selected, vehicleImage = R.drawable.ic_vehicle_selection_truck_image),
    OTHER_VEHICLE(R.string.vehicle_selection_other_vehicle, R.drawable.ic_vehicle_selection_other_vehicle, R.drawable.ic_vehicle_selection_other_vehicle_selected, vehicleImage = R.drawable.ic_vehicle_selection_other_vehicle_image),
    WHITE(R.string.vehicle_selection_white, R.drawable.ic_vehicle_selection_white, R.drawable.ic_vehicle_selection_white_selected, vehicleColor = R.style.VehicleSelectionColor_White),
    SILVER(R.string.vehicle_selection_silver, R.drawable.ic_vehicle_selection_silver, R.drawable.ic_vehicle_selection_silver_selected, vehicleColor = R.style.VehicleSelectionColor_Silver),
    GRAY(R.string.vehicle_selection_gray, R.drawable.ic_vehicle_selection_gray, R.drawable.ic_vehicle_selection_gray_selected, vehicleColor = R.style.VehicleSelectionColor_Gray),
    BLACK(R.string.vehicle_selection_black, R.drawable.ic_vehicle_selection_black, R.drawable.ic_vehicle_selection_black_selected, vehicleColor = R.style.VehicleSelectionColor_Black),
    BLUE(R.string.vehicle_selection_blue, R.drawable.ic_vehicle_selection_blue, R.drawable.ic_vehicle_selection_blue_selected, vehicleColor = R.style.VehicleSelectionColor_Blue),
    RED(R.string.vehicle_selection_red, R.drawable.ic_vehicle_selection_red, R.drawable.ic_vehicle_selection_red_selected, vehicleColor = R.style.VehicleSelectionColor_Red),
    BROWN(R.string.vehicle_selection_brown, R.drawable.ic_vehicle_selection_brown, R.drawable.ic_vehicle_selection_brown_selected, vehicleColor = R.style.VehicleSelectionColor_Brown),
    BEIGE(R.string.vehicle_selection_beige, R.drawable.ic_vehicle_selection_beige, R.drawable.ic_vehicle_selection_beige_selected, vehicleColor = R.style.VehicleSelectionColor_Beige),
    GREEN(R.string.vehicle_selection_green, R.drawable.ic_vehicle_selection_green, R.drawable.ic_vehicle_selection_green_selected, vehicleColor = R.style.VehicleSelectionColor_Green),
    OTHER_COLOR(R.string.vehicle_selection_other_color, R.drawable.ic_vehicle_selection_other_color, R.drawable.ic_vehicle_selection_other_color_selected, vehicleColor = R.style.VehicleSelectionColor_OtherColor);

    // The name shown to the customer and read out; the same text that is saved.
    @get:StringRes
    val displayName: Int get() = text

    @get:StringRes
    val contentDescription: Int get() = text

    // The car image of this vehicle, drawn in the given color: the image takes its body color
    // from the theme that the color's style (vehicleColor) sets. A color has no car image.
    @DrawableRes
    fun getVehicleImage(@Suppress("UNUSED_PARAMETER") color: VehicleSelectionType): Int? = vehicleImage

    companion object {
        private val vehicles = listOf(SUV, SEDAN, VAN, TRUCK, OTHER_VEHICLE)

        // The saved vehicle and color are the chosen texts, lowercased. An unknown name gives
        // null.
        fun getVehicleType(context: Context, name: String): VehicleSelectionType? =
            vehicles.firstOrNull { context.getString(it.text).equals(name, ignoreCase = true) }

        fun getVehicleColor(context: Context, name: String): VehicleSelectionType? =
            entries.filterNot { it in vehicles }.firstOrNull { context.getString(it.text).equals(name, ignoreCase = true) }
    }
}
