package com.gg.uma.feature.cartv2.ui

// Refreshes the order summary count.
internal suspend fun EditCartFragment.refreshOrderSummaryCount() {
    // Suspends until the view model has updated the count.
    editCartViewModel.updateOrderSummaryCount()
}
