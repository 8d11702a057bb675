/*
 * Forwards a non-null prefetch status to the view model's prefetch LiveData; a null status is
 * dropped, so observers see no update.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.AbTestingPrefetchCallBack
import com.dornerel.mcommerce.android.util.PrefetchCallStatus

class AdobeTargetPrefetchCallback(private val viewModel: MainActivityViewModel) :
    AbTestingPrefetchCallBack {

    override fun callPrefetchData(status: PrefetchCallStatus?) {
        status?.let {
            viewModel.adobeTargetPrefetchLiveData.postValue(it)
        }

    }
}
