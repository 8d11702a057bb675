/*
 * Shows the pre-churn retention discount offer and sends the user either to plan review with the
 * discount or to cancellation. On view creation it asks the shared view model to load discount
 * data. Each time its discountUiState LiveData emits, it replaces the Compose content with the new
 * state. Accepting the discount builds a review-plan bundle from the view model's
 * cancelSubscription response and plan options. Cancelling calls the view model's
 * cancelSubscription with default arguments.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse

class FpPreChurnDiscountFrag : FpPreChurnCancelBaseFrag(R.layout.fragment_fp_prechurn_cancel),
    DeeplinkProtocol {
    override fun getPushSection(): String = "magicalpush"


    override fun shouldShowBottomNavigation(): Boolean {
        return false
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadDiscountData()
        // setContent runs again on each emission, replacing the composition rather than updating
        // one. The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.discountUiState.observe(viewLifecycleOwner){
            binding?.cvFpPrechurnCancel?.setContent {
                FpDiscountScreen(
                    discountUiState = it,
                    apiLoadingState = viewModel.apiLoadingState,
                    onGetDiscountedPriceClicked = {navigateToPaymentScreen(viewModel.cancelSubscription, viewModel.fpPlanOptionsUiModel)} ,
                    onCancelClicked = { viewModel.cancelSubscription()
                    },
                )
            }
        }
    }

    internal fun navigateToPaymentScreen(
        cancelSubscriptionResponse: CancelSubscriptionResponse,
        fpPlanOptionsUiModel: FPPlanOptionsUiModel
    ) {
        // Only the first retention discount offered is applied to the reviewed plan
        cancelSubscriptionResponse.cancelSubscriptionData?.retentionPlanDiscounts?.firstOrNull()?.let { discountData ->
            FPUtils.isFpPreChurnDiscountedPlanOpted = true
            // The bundle combines plan fields from fpPlanOptionsUiModel, flow and pricing fields
            // from the view model, and discountType and campaignType from the first retention
            // discount.
            val bundle = FPSelectedPlanReviewBaseFragment.getFPPlanBundleData( fpPlanOptionsUiModel.planCode, fpPlanOptionsUiModel.mode,
                viewModel.flowType, fpPlanOptionsUiModel.planPrice, viewModel.monthlyCost, viewModel.monthlySavingsPercent,viewModel.isSubscriptionStatusTrial,
                viewModel.subscriptionStatus, fpPlanOptionsUiModel.subPlanAmount, fpPlanOptionsUiModel.planType,
                fpPlanOptionsUiModel.planAmount, fpPlanOptionsUiModel.regularPlanPrice, fpPlanOptionsUiModel.isDiscountedPriceUser,
                fpPlanOptionsUiModel.isAnnualOrMonthlyDiscountedUser, fpPlanOptionsUiModel.freeTrialText, fpPlanOptionsUiModel.isFreeTrialEligible,
                fpPlanOptionsUiModel.planSubText, fpPlanOptionsUiModel.planDuration, fpPlanOptionsUiModel.isAnnualDiscountedUser, fpPlanOptionsUiModel.trialDuration,
                fpPlanOptionsUiModel.isReturningCustomer, fpPlanOptionsUiModel.isExtendedTrialDuration,
                isOneCampaignAvailable = fpPlanOptionsUiModel.isOneCampaignAvailable,
                isSheerVerified = fpPlanOptionsUiModel.isSheerVerified, planPriceDetail = fpPlanOptionsUiModel.planPriceDetail,
                isPromoExpired = fpPlanOptionsUiModel.isPromoExpired, discountType = discountData.discountType, campaignType = discountData.campaignType)
            // Runs only when at least one retention discount exists. With a null or empty list the
            // click does nothing and the discounted-plan flag stays unset.
            navigateSafely(R.id.action_fpPreChurnDiscount_to_fPReviewSelectedPlan, bundle)
        }
    }
}
