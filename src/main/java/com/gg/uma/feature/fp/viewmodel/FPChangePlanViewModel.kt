/*
 * Turns taps on the plan-change screen into navigation requests, matching each click by its string
 * tag. Terms and FAQ taps post a web-view destination, and a plan-option tap posts a review
 * destination with a bundle. That bundle mixes the tapped option's fields with subscription values
 * kept by FPBaseViewModel, such as flowType, prices, status and dates. Those values are read at
 * click time, so they must be loaded before a plan is tapped. The assistance-eligibility tap opens
 * a partner web view directly instead of posting to screenNavigationLiveData.
 */
package com.gg.uma.feature.fp.viewmodel

import android.view.View
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.constants.Constants
import com.gg.uma.feature.fp.ui.FPSelectedPlanReviewBaseFragment
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.MarketingMessageFPUiModel
import com.gg.uma.util.FPUtils
import com.gg.uma.util.PartnerWebviewHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.LogAdapter

class FPChangePlanViewModel(
    fPRepository: FPRepository,
    accountRepository: AccountRepository,
) :
    FPBaseViewModel(fPRepository, accountRepository),
    OnClick<Any> {

    var subscriptionDetailsForSnap: SubscriptionsDetails? = null

    /**
     * Dispatch depends only on tag; a tag that matches no branch does nothing, and dataModel is
     * read only by the plan-select branch.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug("FressPass", " clicked $tag")
        when (tag) {
            "FRESH_PASS_TERMS" -> screenNavigationLiveData.value = getWebViewScreenNavigation(
                AllWebviewUrl.getFPTermsConditionsURL(),
                getString(R.string.unlimited_delivery_terms_conditions)
            )
            "FRESH_PASS_FAQ" -> screenNavigationLiveData.value = getWebViewScreenNavigation(
                AllWebviewUrl.getFPFaqURL(),
                getString(R.string.unlimited_delivery_faq)

            )
            "FRESH_PASS_CHANGE_PLAN_SELECT" -> {
                // The unchecked cast means the plan-select tag must come with an
                // FPPlanOptionsUiModel; any other type throws ClassCastException here.
                val model = dataModel as FPPlanOptionsUiModel
                // An unsubscribed option, or a status equal to "CANCELLED" in any letter case,
                // goes to the unsubscribed review fragment, and everything else goes to the
                // selected-plan review. The price is monthlyPlanPrice only when planType matches
                // the fp_monthly_plan string ignoring case. Any other planType, including null,
                // gets annualPlanPrice, because the ignore-case equals returns false for null.
                screenNavigationLiveData.value = ScreenNavigation(
                    if (model.isUnSubscribedUser() || ("CANCELLED".equals(
                            subscriptionStatus,
                            true
                        ))
                    )
                        R.id.fPReviewUnSubscribedPlanFragment else R.id.fPReviewSelectedPlanFragment,
                    FPSelectedPlanReviewBaseFragment.getFPPlanBundleData(
                        model.planCode,
                        model.mode,
                        flowType,
                        if (getString(R.string.fp_monthly_plan).equals(model.planType, true))
                            monthlyPlanPrice else annualPlanPrice,
                        monthlyCost,
                        monthlySavingsPercent,
                        isSubscriptionStatusTrial = isSubscriptionStatusTrial,
                        subscriptionStatus = subscriptionStatus,
                        subPlanPrice = model.subPlanAmount,
                        planType = model.planType,
                        pricingDetailLine1 = model.planAmount,
                        regularPlanPrice = model.regularPlanPrice,
                        isDiscountedPriceUser = model.isDiscountedPriceUser(),
                        isAnnualOrMonthlyDiscountedUser = model.isAnnualOrMonthlyDiscountedUser(),
                        freeTrialText = model.freeTrialText,
                        freeTrialEligible = model.isFreeTrialEligible(),
                        planDuration = model.planDuration,
                        isAnnualDiscountedUser = model.isAnnualDiscountedUser(),
                        isSheerVerified = model.isSheerVerified(),
                        planPriceDetail = model.planPriceDetail,
                        isPromoExpired = model.isPromoExpired(),
                        renewalDate = renewalDate,
                        currentPlanExpiryDate = currentPlanExpiryDate
                    )
                )
            }
            "FP_GOV_ASSISTED_PLAN_ELIGIBILITY" ->
                PartnerWebviewHelper.navigateToFreshPassPartnerWebView(
                    Constants.Partner.FP_SHEER,
                    FPUtils.FreshPassFlowType.CHANGE_MY_PLAN, true
                )
        }
    }

    /**
     * Builds the header from two resource strings and leaves every other field of the model at its
     * default.
     */
    fun getMarketingMsgUiModel(): MarketingMessageFPUiModel {
        return MarketingMessageFPUiModel(
            getString(R.string.text_marketing_change_your_paln),
            getString(R.string.sub_text_marketing_deliverey_fees)

        )
    }
}
