/*
 * No-argument function that asks the view model to load more eligible items, always for the GET_Y
 * type only.
 */
package com.gg.uma.ui.compose.deals

import com.dornerel.mcommerce.android.viewmodel.EligibleItemsType
import com.dornerel.mcommerce.android.viewmodel.NewOfferDetailsViewModel

private class LoadMoreEligibleItemsAction(private val viewModel: NewOfferDetailsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadMoreEligibleItemsIfAvailable(EligibleItemsType.GET_Y)
    }
}
