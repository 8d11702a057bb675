/*
 * Holds the nullable display state for the shopping-mode row of the home list. Its layout resource
 * serves as the view type, and it derives a short address line from the full address.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class ShoppingModeUiData(
    val shoppingMode: String? = null,
    val zipCode: String? = null,
    val showReserveTime: Boolean? = null,
    val isTimeReserved: Boolean? = null,
    val timeSlot: String? = null,
    val address: String? = null,
    val myAddress: String? = null,
    val displayCheckoutByTimeTS: String? = null,
    val isFlashSlotSelected: Boolean? = null,
    val isFlashSlotAvailable: Boolean? = null,
    val isFlashDUGSlotAvailable: Boolean? = null,
    val flashCopyForUnReservedTime: String? = null,
    val showBarCodeScanner: Boolean = false,
    val showDeliveryAddress: Boolean = false,
    override var uiType: Int = R.layout.viewholder_shopping_mode
) : BaseUiModel {
    /**
     * Keeps the text before the first line break, then before the first comma, so "12 Main St,
     * Springfield\nUSA" gives "12 Main St". Returns null only when address is null, and a blank
     * address gives an empty string.
     */
    fun formattedAddress(): String? =
        address
            ?.trim()
            ?.split("\n")
            ?.firstOrNull()
            ?.split(",")
            ?.firstOrNull()
}
