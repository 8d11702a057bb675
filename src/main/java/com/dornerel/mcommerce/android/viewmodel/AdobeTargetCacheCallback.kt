package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack

class AdobeTargetCacheCallback(private val viewModel: MainActivityViewModel,
                               private val adobeLocation: ABTestingHelper.PrefetchLocation,
                               private val adobeTargetRetrievedCallBack: (isSucess: Boolean) -> Unit)
    : AbTestingCallBack {

    override fun startInApp(message: InAppMessage?) {
        // A null message is still stored, replacing any earlier entry for this location, and still
        // reports success.
        viewModel.adobeAdsCache[adobeLocation.location] = message

        adobeTargetRetrievedCallBack(true)
    }

    override fun startNotification(message: NotificationMessage?) {
        viewModel.adobeAdsCache[adobeLocation.location] = message

        adobeTargetRetrievedCallBack(true)
    }

    override fun updateProfileData(profileData: UserProfileData?) {
        // Profile data is not used here.
    }

    /**
     * On error, the cache entry for this location is left unchanged.
     */
    override fun triggerError() {
        adobeTargetRetrievedCallBack(false)
    }
}
