package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.ABTestingHelper

/**
 * Calls Adobe Target Cache with the provided parameters.
 *
 * @param adobeLocation The Adobe target prefetch location.
 * @param shouldSendNotification Whether to send a notification.
 * @param adobeTargetRetrieveCallBack The callback for Adobe target retrieval.
 */
internal suspend fun MainActivityViewModel.runAdobeTargetCache(
    adobeLocation: ABTestingHelper.PrefetchLocation,
    shouldSendNotification: Boolean,
    adobeTargetRetrieveCallBack: (isSucess: Boolean) -> Unit
) {
    // Results are stored in adobeAdsCache under adobeLocation.location. The callback gets true
    // once a message arrives and false on error.
    ABTestingHelper.performAdobeTargetRetrieveWithCallback(
        adobeLocation.campaignId, "",
        shouldSendNotification, AdobeTargetCacheCallback(
            this,
            adobeLocation, adobeTargetRetrieveCallBack
        )
    )
}
