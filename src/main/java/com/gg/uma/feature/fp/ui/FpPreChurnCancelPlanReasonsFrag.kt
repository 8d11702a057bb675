/*
 * Shows the pre-churn cancellation reasons screen. On view creation it asks the shared view model
 * to fetch cancel reasons, then renders a Compose screen that reads the view model's response flow
 * and loading state and writes the chosen reason and comment back into it. Continue cancels with a
 * retention eligibility check, and keeping the plan pops the back stack.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.dornerel.mcommerce.android.R

class FpPreChurnCancelPlanReasonsFrag : FpPreChurnCancelBaseFrag(R.layout.fragment_fp_prechurn_cancel), DeeplinkProtocol {
    override fun getPushSection(): String = "magicalpush"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested on every view creation, so returning to this screen fetches the reasons again.
        viewModel.fetchDeliverySubscriptionCancelReasonsV2()
        binding?.cvFpPrechurnCancel?.setContent {
            val apiResponseFlow = viewModel.cancelApiResponseFlow
            val apiLoadingState = viewModel.apiLoadingState
            FpCancelPlanReasonsScreen(
                apiResponseFlow,
                apiLoadingState,
                onContinueClicked = { viewModel.cancelSubscription(retentionEligibilityCheck = true) },
                onKeepPlanClicked = { parentFragmentManager.popBackStackImmediate() },
                reasonItem = viewModel.fpCancelReasonItem,
                onSelectedReason = {
                    viewModel.fpCancelReasonItem = it
                },
                comment = viewModel.userComment,
                onCommentChanged = {
                    viewModel.userComment = it
                }
            )
        }
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {

    }

    override fun actionBeforeExit() {
        viewModel.clearData()
    }

    /**
     * Calls clearData before the base back handling runs, just as actionBeforeExit does for other
     * exits.
     */
    override fun onBackPressed(): Boolean {
        viewModel.clearData()
        return super.onBackPressed()
    }

}
