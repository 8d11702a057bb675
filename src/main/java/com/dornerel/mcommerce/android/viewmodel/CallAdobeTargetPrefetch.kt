package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.ABTestingHelper

/**
 * Performs an Adobe Target Prefetch with the given parameters.
 *
 * @param shouldClearCache Indicates whether the cache should be cleared.
 */
internal suspend fun MainActivityViewModel.runAdobeTargetPrefetch(shouldClearCache: Boolean) {
    // The outcome reaches adobeTargetPrefetchLiveData through AdobeTargetPrefetchCallback, which
    // never posts a null status.
    ABTestingHelper.performAdobeTargetPrefetchWithCallback(
        shouldClearCache,
        AdobeTargetPrefetchCallback(this)
    )
}
