/*
 * Collects the result of clipping an offer. On success it fires the offer-clipped snackbar event.
 * On any other status it logs the error and publishes the message. The progress spinner is hidden
 * in every case.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

internal class MyListViewModelClipOffer11 constructor(
    private val viewModel: MyListViewModel,
) : FlowCollector<Resource<Void?>> {

    override suspend fun emit(value: Resource<Void?>) {
        if (value.status == Status.SUCCESS) {
            viewModel._showOfferClippedSnackbar.call()
        } else {
            LogAdapter.error(MyListViewModel.TAG,
                Util.formatLog(MyListViewModel.ADDITIONAL_TAG,
                    value.errorCode,
                    value.message),
                true)
            // A null message is published as an empty string.
            viewModel.errorMessageLiveData.value = value.message ?: ""
        }
        viewModel._progressSpinnerStatus.value = false
    }
}
