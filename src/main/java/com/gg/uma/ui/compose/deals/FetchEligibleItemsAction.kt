/*
 * Adapts the view model into a function object that starts a paginated fetch of eligible items for
 * the given type.
 */
package com.gg.uma.ui.compose.deals

import com.dornerel.mcommerce.android.viewmodel.EligibleItemsType
import com.dornerel.mcommerce.android.viewmodel.NewOfferDetailsViewModel

private class FetchEligibleItemsAction(private val viewModel: NewOfferDetailsViewModel) : (EligibleItemsType) -> Unit {
    override fun invoke(itemType: EligibleItemsType) {
        viewModel.fetchEligibleItemsWithPagination(itemType)
    }
}
