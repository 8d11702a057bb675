package com.dornerel.fulfillment.compose.ui

import com.dornerel.fulfillment.base.utils.trackAction
import com.dornerel.fulfillment.compose.viewmodel.ShowCodeViewModel
import kotlinx.coroutines.delay

class ShowCodeRoktNoThanksCheck(private val viewModel: ShowCodeViewModel) {

    // After a short wait, reports "no thanks" unless the offer was engaged, in which case the flag is reset.
    suspend operator fun invoke() {
        // Waits 200 ms so a shop-now tap can set the flag first.
        delay(200L)
        if (!viewModel.roktOfferEngagementConfirm) {
            trackAction("rokt|no-thanks")
        } else {
            // Reset so the next check starts unengaged.
            viewModel.roktOfferEngagementConfirm = false
        }
    }
}
