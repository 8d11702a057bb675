/*
 * Shop-now handler that sets the view model's engagement flag to true, which the no-thanks check
 * later reads and resets, then tracks the shop-now action.
 */
package com.dornerel.fulfillment.compose.ui

import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.compose.viewmodel.ShowCodeViewModel

class ShowCodeRoktShopNow(private val viewModel: ShowCodeViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.roktOfferEngagementConfirm = true
        trackAction("rokt|shop-now")
    }
}
