/*
 * Waits 1.5 seconds, dismisses the tooltip, then reloads the order details.
 */
package com.gg.uma.feature.yourorder.ui

import kotlinx.coroutines.delay

suspend fun YourOrderFragment.refreshAfterApproveDecline() {
    delay(1500L)
    dismissToolTipUI()
    viewModel?.fetchOrderDetails(true)
}
