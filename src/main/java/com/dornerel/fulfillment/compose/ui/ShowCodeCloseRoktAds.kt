/*
 * Function object that first hides the shimmer by writing false to the shared state, then asks the
 * view model to clear the Rokt ads.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.runtime.MutableState
import com.dornerel.fulfillment.compose.viewmodel.ShowCodeViewModel

class ShowCodeCloseRoktAds(
    private val viewModel: ShowCodeViewModel,
    private val showShimmer: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showShimmer.value = false
        viewModel.clearRoktAds()
    }
}
