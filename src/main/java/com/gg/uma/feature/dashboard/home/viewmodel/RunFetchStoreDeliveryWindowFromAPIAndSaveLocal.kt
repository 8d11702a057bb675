package com.gg.uma.feature.dashboard.home.viewmodel

/**
 * Helper: Fetch store delivery window from API and save it locally
 */
internal suspend fun HomeViewModel.runFetchStoreDeliveryWindowFromAPIAndSaveLocal() {
    // Suspends until the repository call finishes; its return value is discarded.
    orderRepository.getStoreDeliveryWindowFromAPIAndSaveLocal()
}
