/*
 * Builds the plan cards for the change-plan screen from a plans response and publishes them
 * through the shared view model's _fPListLiveData. In most branches the selected plan comes first,
 * then the other regular plan, then the government-assisted plan, followed by an FAQ and terms
 * item. On the way it stores on the view model whether SNAP verification succeeded and the promo
 * text. Page analytics are sent each time the fragment is shown again after being hidden, and the
 * status bar colour follows visibility.
 */
package com.gg.uma.feature.fp.ui

import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FPSubscriptionData
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * The Change Plan Fragment.
 */
class FPChangePlanFragment : FPPlansBaseFragment() {
    /**
     * Builds the Change Plan list from the plans response.
     */

    override fun populateFreshPassChangePlanList(response: DataWrapper<SubscriptionPlansResponse>) {
        val fpChangePlanAdapterList: MutableList<BaseUiModel> = mutableListOf()
        response.data?.plansDetails?.subscriptions?.let { planList ->
            val annualPlan = viewModel.getAnnualPlan(planList)
            val monthlyPlan = viewModel.getMonthlyPlan(planList)
            val govAssistedPlan = viewModel.getGovAssistedPlan(planList)
            val subscriptionDetails = viewModel.subscriptionDetailsForSnap?.data
            val fpSnapV1 = UtilFeatureFlagRetriever.isFpSnapV1()
            // All four parts must hold, so when the isFpSnapV1 flag is off the result is false
            // whatever the subscription details contain.
            val isFPSnapVerificationSuccess =
                subscriptionDetails?.isPromoExpired.isNull() && subscriptionDetails?.promoInfo.isNotNullOrEmpty() &&
                    subscriptionDetails?.isSheerVerified == true && fpSnapV1
            viewModel.isSnapGovVerificationSuccess = isFPSnapVerificationSuccess
            // An absent promoInfo is stored as an empty string, so the view model's text is never
            // null.
            val fpVerificationDescription = subscriptionDetails?.promoInfo ?: ""
            viewModel.fpGovVerificationText = fpVerificationDescription
            // Example: annual is selected, the flag is on and the user is verified. Plans are
            // added only when isPromoExpired is null or false. When it is true, no branch adds
            // anything and the list holds only the FAQ item.
            if(annualPlan?.selected == true && fpSnapV1 && subscriptionDetails?.isSheerVerified == true) {
                if(subscriptionDetails.isPromoExpired == null) {
                    addPlansToList(govAssistedPlan, fpChangePlanAdapterList, this, response, subscriptionDetails, annualPlan, monthlyPlan)
                } else if(subscriptionDetails.isPromoExpired == false) {
                    addPlansToList(govAssistedPlan, fpChangePlanAdapterList, this, response, subscriptionDetails, annualPlan, monthlyPlan)
                }
            } else if (monthlyPlan?.selected == true && fpSnapV1 && subscriptionDetails?.isSheerVerified == true){
                addPlansToList(govAssistedPlan, fpChangePlanAdapterList, this, response, subscriptionDetails, monthlyPlan, annualPlan)
            } else if(annualPlan?.selected == true) {
                addPlansToList(govAssistedPlan, fpChangePlanAdapterList, this, response, subscriptionDetails, annualPlan, monthlyPlan)
            } else{
                addPlansToList(govAssistedPlan, fpChangePlanAdapterList, this, response, subscriptionDetails, monthlyPlan, annualPlan)
            }
        }
        // The FAQ item is appended in every case, even when the response has no subscriptions.
        fpChangePlanAdapterList.add(FPFaqTncUiModel(isMyPlanScreen = false, fpTitleColor = R.color.uma_fp_color_1))
        // Setting the value replaces the whole list that the adapter observes.
        viewModel._fPListLiveData.value = fpChangePlanAdapterList
    }

    private fun addPlansToList(
        govAssistedPlan: SubscriptionsList?,
        fpChangePlanAdapterList: MutableList<BaseUiModel>,
        fPChangePlanFragment: FPChangePlanFragment,
        response: DataWrapper<SubscriptionPlansResponse>,
        subscriptionDetailsForSnap: FPSubscriptionData?,
        selectedPlan: SubscriptionsList?,
        secondaryPlan: SubscriptionsList?
    ) {
        // Only the leading plan gets the subscription details, so SNAP-specific pricing can apply
        // to that card alone.
        selectedPlan?.let {
            fpChangePlanAdapterList.add(
                fPChangePlanFragment.viewModel.getDiscountedPlansUiModel(
                    response,
                    it,
                    subscriptionDetailsForSnap
                )
            )
        }
        // Null plans are skipped, so the list holds between zero and three plan cards.
        secondaryPlan?.let {
            fpChangePlanAdapterList.add(
                fPChangePlanFragment.viewModel.getDiscountedPlansUiModel(
                    response,
                    it
                )
            )
        }
        govAssistedPlan?.let {
            fpChangePlanAdapterList.add(
                fPChangePlanFragment.viewModel.getDiscountedPlansUiModel(
                    response,
                    it
                )
            )
        }
    }

    override fun trackFpAnalyticsPlanPage() {
        val trackStateWithActionMap = HashMap<DataKeys, Any>()
        trackStateWithActionMap[DataKeys.SUBSECTION3] = "change"
        trackStateWithActionMap[DataKeys.NAV] = "cta:freshpass:manage-your-plan|button|change"
        // The "change" subsection and the NAV value separate this page from other manage-your-plan
        // states in the analytics.
        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            "manage-your-plan-change",
            trackStateWithActionMap
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(): FPChangePlanFragment {
            return FPChangePlanFragment()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires only on show and hide changes, so tracking happens each time the
        // fragment is shown again, not on its first display.
        if (!hidden) {
            trackFpAnalyticsPlanPage()
        }
        // Uses the FP colour while visible and passes false for the member tab either way.
        activity?.setFPStatusBarColor(!hidden, false)
    }
}
