/*
 * Receives an A/B testing response for one prefetch location, stores it in the view model's ads
 * cache under the location's campaign id, and reports the outcome through the supplied callback.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack

class AdobeTargetCacheCallback(private val viewModel: MainActivityViewModel,
                               private val adobeLocation: ABTestingHelper.PrefetchLocation,
                               private val adobeTargetRetrievedCallBack: (isSucess: Boolean) -> Unit)
    : AbTestingCallBack {

    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
        // The response replaces any earlier entry for this location, and reports success.
        viewModel.adobeAdsCache[adobeLocation.campaignId] = responseV2

        adobeTargetRetrievedCallBack(true)
    }

    /**
     * Not part of the callback interface; it reports failure through the callback and leaves the
     * cache unchanged.
     */
    fun triggerError() {
        adobeTargetRetrievedCallBack(false)
    }
}
