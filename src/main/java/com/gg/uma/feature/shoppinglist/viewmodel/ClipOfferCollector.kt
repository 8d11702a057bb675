/*
 * Collects the result of a clip-offer request for the shopping list view model. A SUCCESS status
 * fires the offer-clipped snackbar event. Any other status logs the error code and message and
 * publishes the message as error text, using an empty string when the message is null.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.flow.FlowCollector

class ClipOfferCollector(
    private val viewModel: ShoppingListViewModel,
) : FlowCollector<Resource<Void>> {
    override suspend fun emit(value: Resource<Void>) {
        if (value.status == Status.SUCCESS) {
            viewModel._showOfferClippedSnackbar.call()
        } else {
            LogAdapter.error(
                ShoppingListViewModel.TAG,
                Util.formatLog(
                    "MyListResponse",
                    value.errorCode,
                    value.message,
                ),
                true,
            )
            viewModel.errorMessageLiveData.value = value.message ?: ""
        }
        // The spinner is cleared after every emitted value, whether it succeeded or not.
        viewModel._progressSpinnerStatus.value = false
    }
}
