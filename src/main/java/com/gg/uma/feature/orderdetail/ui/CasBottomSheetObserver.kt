package com.gg.uma.feature.orderdetail.ui

import androidx.lifecycle.SavedStateHandle

// Shows the CAS bottom sheet once the flag is set and the current order details allow it.
internal class CasBottomSheetObserver(
    private val fragment: OrderDetailsFragment,
    private val savedStateHandle: SavedStateHandle,
) : (Boolean?) -> Unit {
    /**
     * Callers must never pass null: the !! throws. A null order response reaches shouldShowCas as
     * null.
     */
    override fun invoke(isChatWithUsCardOpen: Boolean?) {
        if (isChatWithUsCardOpen!! && fragment.orderViewModel.shouldShowCas(fragment.orderViewModel.orderDetailsResponse.value?.data)) {
            // The back-press flag is cleared only when the sheet is actually shown.
            savedStateHandle.remove<Boolean>("BACK_PRESS_FROM_CHAT_ORDER_DETAILS")
            fragment.showCASBottomSheet()
        }
    }
}
