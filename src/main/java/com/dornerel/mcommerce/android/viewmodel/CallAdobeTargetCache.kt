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
    // The decision sets the view model's flag or preference for the location; the callback gets
    // false for a location that sets none.
    ABTestingHelper.performAdobeTargetRetrieveWithCallback(
        adobeLocation.campaignId, "",
        shouldSendNotification, MainActivityViewModelAdobeTargetCallBack(
            this,
            adobeLocation, adobeTargetRetrieveCallBack
        )
    )
}
