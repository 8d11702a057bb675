/*
 * Sends server-side cart analytics through the view model one second after a cart response. Add
 * and remove item actions are tracked only outside edit mode. Quantity changes are tracked only
 * when the cart-abandoned tag flag is on. Other actions send nothing.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.delay

/**
 * Waits one second, then sends server-side analytics for item add/remove actions outside edit mode
 * and, when the flag is enabled, for quantity changes.
 */
 suspend fun trackCartAnalyticsAfterDelay( analyticsAction: AnalyticsAction,  viewModel: MainActivityViewModel, response: DataWrapper<out Any>, productAtPosition: ProductModel, swipeRemove: Boolean) {
    // The delay suspends and can be cancelled, so cancelling the calling coroutine within this
    // second drops the event.
    delay(1000L)
    when (analyticsAction) {

        AnalyticsAction.ADD_TO_CART_NEW, AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE, AnalyticsAction.CART_REMOVE_ITEM_NEW -> {
            if (!viewModel.isInEditMode) {
                val action = analyticsAction.adobeAction
                // An action with no adobeAction is not tracked.
                action?.let {
                    // A swipe removal is reported as remove_cart, whatever the action's own name.
                    // For example, CART_REMOVE_ITEM_NEW with swipeRemove true sends remove_cart.
                    viewModel.serverSideTrackAnalytics(
                        response,
                        productAtPosition,
                        if (swipeRemove) "remove_cart" else it
                    )
                }
            }
        }

        AnalyticsAction.CART_ADD_QUANTITY, AnalyticsAction.CART_REMOVE_QUANTITY-> {
            if (UtilFeatureFlagRetriever.isCartAbandonedOneTagV2Enabled()) {
                val action = analyticsAction.adobeAction
                action?.let {
                    viewModel.serverSideTrackAnalytics(
                        response,
                        productAtPosition,
                        it
                    )
                }
            }
        }

        else -> {}
    }
}
