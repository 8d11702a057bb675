/*
 * Handles the back-press signal from chat: a true value records chat as the previous analytics
 * page and, only when CAS should show, hands the back press on towards order details.
 */
package com.gg.uma.feature.itemdetails.ui

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.dornerel.mcommerce.android.util.AdobeAnalytics

internal class ChatBackPressObserver(
    private val fragment: ItemDetailsFragment,
    private val savedStateHandle: SavedStateHandle,
    private val view: View
) : (Boolean) -> Unit {
    override fun invoke(shouldGoBack: Boolean) {
        if (shouldGoBack.not()) return

        AdobeAnalytics.previousPage = "shop:chat"

        if (fragment.orderDetailsViewModel.shouldShowCas(fragment.itemDetailsViewModel.orderDetailsResponse).not()) return
        savedStateHandle.remove<Any>("BACK_PRESS_FROM_CHAT_ITEM_DETAILS")
        try {
            // A missing navigation controller or back stack entry is swallowed here, so the back
            // press below still runs.
            fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set(
                "BACK_PRESS_FROM_CHAT_ORDER_DETAILS", true
            )
        } catch (e: Exception) {//NOSONAR
        }
        fragment.mainActivity?.apply {
            // Posting defers the back press until the current callback has returned.
            view.post { onBackPressed() }
        }
    }
}
