/*
 * Adapts the view model into a no-argument function that starts fetching the offer details.
 */
package com.gg.uma.ui.compose.deals

import com.dornerel.mcommerce.android.viewmodel.NewOfferDetailsViewModel

private class FetchOfferDetailsAction(private val viewModel: NewOfferDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fetchOfferDetails()
    }
}
