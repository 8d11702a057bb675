/*
 * Builds the plan-choice screen for users who do not currently hold the subscription, sharing its
 * loading and navigation with the plans base fragment. When plan data arrives,
 * populateFreshPassChangePlanList assembles an ordered list of UI models and publishes it through
 * the view model's list LiveData, which the screen renders. The toolbar's accessibility text is
 * reset on every resume, and analytics report this screen as the choose-plan funnel step.
 */
package com.gg.uma.feature.fp.ui

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.FPUnSubscriberOfferUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class FPUnSubscriberChoosePlanFragment : FPPlansBaseFragment() {

    companion object {
        /** The subscription funnel step that this screen reports. */
        const val FP_CHOOSE_PLAN = "freshpass-choose-plan"

        @JvmStatic
        fun newInstance(): FPUnSubscriberChoosePlanFragment {
            return FPUnSubscriberChoosePlanFragment()
        }
    }

    override fun populateFreshPassChangePlanList(it: DataWrapper<SubscriptionPlansResponse>) {
        with(mutableListOf<BaseUiModel>()) {
            add(viewModel.getMarketingMsgUiModel())
            // The check ignores case, so "cancelled" also hides the offer card. A null status is
            // not equal to "CANCELLED", so the offer is still shown.
            if (!"CANCELLED".equals(viewModel.subscriptionStatus, true)) {
                val fpUnSubscriberOfferUiModel = FPUnSubscriberOfferUiModel()
                add(fpUnSubscriberOfferUiModel)
            }

            // If plansDetails or subscriptions is null, no plan rows are added, but the marketing
            // message and FAQ rows still appear.
            it.data.plansDetails?.subscriptions?.run {
                viewModel.getAnnualPlan(this)?.let {
                    add(viewModel.getFPPlanOptionsUiModel(it, isDiscountEnabled = true,
                            isPlanSelectable = true,
                            isDiscountEnabledUser = viewModel.isDiscountedPriceUser(this),
                            isAnnualDiscountedUser = viewModel.isAnnualDiscountedUser(this)))
                }

                viewModel.getMonthlyPlan(this)?.let {
                    add(viewModel.getFPPlanOptionsUiModel(it, isDiscountEnabled = true,
                            isPlanSelectable = true,
                            isDiscountEnabledUser = viewModel.isDiscountedPriceUser(this),
                            isAnnualDiscountedUser = viewModel.isAnnualDiscountedUser(this)))

                }
            }
            add(FPFaqTncUiModel(true))
            // Setting value replaces the whole list at once and must run on the main thread. The
            // final order is: marketing message, optional offer, annual plan, monthly plan, then
            // FAQ and terms.
            viewModel._fPListLiveData.value = this
        }

    }

    override fun onResume() {
        super.onResume()
        fPToolBar?.contentDescription = resources.getString(R.string.fresh_pass_ada_choose_plan_screen)
    }

    override fun trackFpAnalyticsPlanPage() {
        LoyaltyAnalytics.loyaltyTrackStateWithMap("fresh-pass-subscription-choose-plan",
                hashMapOf<DataKeys, Any>().apply {
                    this[DataKeys.FP_SUBSCRIPTION_FUNNEL] = FP_CHOOSE_PLAN
                })
    }

    override fun onBackPressed(): Boolean {
        // A null or empty flowType makes this screen handle the back press itself, and true marks
        // the event as consumed. Any other flow type falls back to the base behaviour.
        return if (viewModel.flowType.isNullOrEmpty()) {
            navigateBackToSourceFlow(viewModel.flowType)
            true
        } else
            super.onBackPressed()
    }

}
