/*
 * Maps a prefetch status to a Boolean for the view model's landing prefetch LiveData.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.AbTestingPrefetchCallBack
import com.dornerel.mcommerce.android.util.PrefetchCallStatus

class AdobeTargetPrefetchLandingCallback(private val viewModel: MainActivityViewModel) :
    AbTestingPrefetchCallBack {
    override fun callPrefetchData(status: PrefetchCallStatus?) {
        viewModel.adobeTargetNewLandingPrefetchLiveData.postValue(
            when (status) {
                PrefetchCallStatus.SUCCESS -> true
                PrefetchCallStatus.CONTENT_ALREADY_PREFETCHED -> true
                else -> false
            }
        )
    }
}
