/*
 * Reacts to a got-it click signal: on true it clears the stored key, records the click against the
 * current order, dismisses the tooltip, then reloads item details.
 */
package com.gg.uma.feature.itemdetails.ui

import androidx.lifecycle.SavedStateHandle

internal class GotItClickObserver(
    private val savedStateHandle: SavedStateHandle,
    private val fragment: ItemDetailsFragment
) : (Boolean) -> Unit {
    override fun invoke(isClicked: Boolean) {
        if (isClicked) {
            savedStateHandle.remove<Any>("SHOPPING_COMPLETE_GOT_IT")
            fragment.itemDetailsViewModel.setIsGotItClicked(
                fragment.itemDetailsViewModel.orderDetailsResponse?.ossClient?.orderNumber,
                true
            )
            fragment.dismissToolTipUI()
            fragment.itemDetailsViewModel.fetchItemDetailsData(false)
        }
    }
}
