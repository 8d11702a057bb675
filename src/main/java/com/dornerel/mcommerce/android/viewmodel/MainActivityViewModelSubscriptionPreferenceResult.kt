/*
 * Suspending extension that delegates to the use case's subscription preference fetch for one
 * product id.
 */
package com.dornerel.mcommerce.android.viewmodel

internal suspend fun MainActivityViewModel.subscriptionPreferenceResult(productId: String) =
    saveScheduleSubscriptionUsecase.fetchSubscriptionPreference(productId)
