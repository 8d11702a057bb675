package com.dornerel.fulfillment.dugarrivalV2.model

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.ObservableBoolean

/**
 * One tile of the vehicle and color selection: what it picks, whether it is a vehicle or a color,
 * and whether it is the picked one.
 */
data class VehicleSelectionProperty(
    val property: VehicleSelectionType,
    val type: SelectionType = SelectionType.VEHICLE,
    val hasSelection: ObservableBoolean = ObservableBoolean(false)
) {
    val isSelected: ObservableBoolean get() = hasSelection

    fun getImage(context: Context, selected: Boolean): Drawable? =
        AppCompatResources.getDrawable(context, if (selected) property.selectedDrawable else property.normalDrawable)
}
