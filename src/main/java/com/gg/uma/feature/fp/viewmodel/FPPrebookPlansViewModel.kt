/*
 * Drives the pre-book plan selection screen. It turns the subscription and benefit data into
 * bindable plan cards, benefit headers and a clickable terms-and-conditions line. Callers set
 * subscriptionDetails and benefitsDetails, then call setFpData, which fills everything in one
 * pass. Link taps come back through onClick, which opens a web view. Plan picks go to
 * navigateToPlanReviewScreen, and trackStateAnalyticsCall reports the screen state, so it reads
 * values that setFpData has already worked out.
 */
package com.gg.uma.feature.fp.viewmodel

import android.text.SpannableString
import android.view.View
import androidx.databinding.Bindable
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.model.fp.BenefitsHeader
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.fp.ui.FPSelectedPlanReviewBaseFragment
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.SubscriptionPlansDetails
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.asClickableSpan

class FPPrebookPlansViewModel(
    fpRepository: FPRepository,
    accountRepository: AccountRepository
) : FPBaseViewModel(fpRepository, accountRepository) {
    /**
     * Source of the plan list and the returning-customer flag; it must be set before setFpData
     * runs, or the screen gets the generic error.
     */
    var subscriptionDetails: SubscriptionPlansDetails? = null
    /**
     * Supplies the benefit headers, and the disclaimer when the AEM refactor flag is off.
     */
    var benefitsDetails: Benefits? = null

    /**
     * Set from the first subscription in populateFpPlansV2; it picks the analytics branch in
     * trackStateAnalyticsCall.
     */
    var isExtendedTrialUser = false

    @get:Bindable
    var isFpAnnualPlanVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpAnnualPlanVisible)
        }
        get() = field

    @get:Bindable
    var isFpMonthlyPlanVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpMonthlyPlanVisible)
        }
        get() = field

    @get:Bindable
    var isFpSnapPlanVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpSnapPlanVisible)
        }
        get() = field

    /**
     * Keyed by MONTHLY_PLAN, ANNUAL_PLAN and SNAP_PLAN. A key can hold null when that plan type is
     * absent. The map is changed in place, so code that writes to it must call
     * notifyPropertyChanged itself, because the setter only fires on reassignment.
     */
    @get:Bindable
    var fpPlanModel = HashMap<String, FPPlanOptionsUiModel?>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.fpPlanModel)
        }
        get() = field

    /**
     * Keyed by the header's position in the contextual benefits list.
     */
    @get:Bindable
    var benefitsHeader = HashMap<Int, BenefitsHeader?>()
        set(value) {
            field = value
            notifyPropertyChanged(BR.benefitsHeader)
        }
        get() = field

    @get:Bindable
    var freshPassTermsAndConditionsFpFiveCredit = SpannableString("")
        set(value) {
            field = value
            notifyPropertyChanged(BR.freshPassTermsAndConditionsFpFiveCredit)
        }
        get() = field

    companion object {
        const val MONTHLY_PLAN = "MONTHLY_PLAN"
        const val ANNUAL_PLAN = "ANNUAL_PLAN"
        const val SNAP_PLAN = "SNAP_PLAN"
    }

    /**
     * Order matters: the plan cards and isReturningCustomer are filled before setPlansData and the
     * disclaimer text are built.
     */
    fun setFpData() {
        populateFpPlansV2()
        populateFPCardDetails()
        setPlansData(subscriptionDetails?.subscriptions)
        showFreshPassTermsAndConditionText()
    }

    override fun onClick(view: View, dataModel: Any?) {
        super.onClick(view, dataModel)
        // The tag string is the one the clickable span passes in
        // showFreshPassTermsAndConditionText.
        if (dataModel is String && dataModel == "FRESH_PASS_TERMS_FP_FIVE_CREDIT") {
            val linkTo =
                if (UtilFeatureFlagRetriever.isFpAEMRefactorEnabled()) {
                    AEMAppLoyaltyHubPreference().getAEMLoyaltyHubData()?.freshPass?.disclaimer?.v1?.get(
                        0
                    )
                } else {
                    benefitsDetails?.newBenefitsCard?.disclaimersV2?.get(0)
                }
            // The first link's target goes through replaceBannerName before the web view opens,
            // with the terms-and-conditions title.
            screenNavigationLiveData.value = getWebViewScreenNavigation(
                StringUtils.replaceBannerName(
                    Settings.GetSingltone().appContext,
                    linkTo?.linkStr?.get(0)?.linkTo,
                    true
                ),
                Settings.GetSingltone().appContext.getString(R.string.terms_and_conditions)
            )
        }
    }

    /**
     * Takes the disclaimer title and makes its first link's text clickable; the click routes back
     * into onClick with the terms tag.
     */
    private fun showFreshPassTermsAndConditionText() {
        val disclaimer =
            if (UtilFeatureFlagRetriever.isFpAEMRefactorEnabled()) {
                AEMAppLoyaltyHubPreference().getAEMLoyaltyHubData()?.freshPass?.disclaimer?.v1?.get(
                    0
                )
            } else {
                benefitsDetails?.newBenefitsCard?.disclaimersV2
                    ?.firstOrNull()
            }
        disclaimer?.title?.asClickableSpan(
            disclaimer.linkStr?.get(0)?.linkText,
            foregroundColorSpan = R.color.neutral_medium,
            noTextColorFlag = true,
            clickHandler = { view ->
                this.onClick(
                    view,
                    "FRESH_PASS_TERMS_FP_FIVE_CREDIT"
                )
            })?.let {
            freshPassTermsAndConditionsFpFiveCredit =
                SpannableString.valueOf(it)
        } ?: run {
            freshPassTermsAndConditionsFpFiveCredit = SpannableString("")
        }
    }

    /*Pre-populates the annual, monthly and snap plan options for the pre-book flow
    *and shows an error message when no subscriptions are available.*/
    private fun populateFpPlansV2() {
        // isPrebookFlow is set before getFpPlans is called, so the plan models below are built for
        // the pre-book flow.
        isReturningCustomer = subscriptionDetails?.returningCustomer ?: false
        isPrebookFlow = true
        subscriptionDetails?.subscriptions?.takeIf { it.isNotEmpty() }?.let { subscriptionsItems ->
            val freshPassPlan = getFpPlans(subscriptionsItems).map { it as? FPPlanOptionsUiModel }
            freshPassPlan.firstOrNull {
                it?.planType.equals(getString(R.string.fp_annual_plan), ignoreCase = true)
            }.also { annualPlan ->
                fpPlanModel[ANNUAL_PLAN] = annualPlan?.apply {
                    prebookFreeTrialText = String.format(
                        getString(R.string.fp_prebook_with_free_trail_txt),
                        getFreeTrialText(subscriptionsItems.first())
                    )
                    isCurrentPlan = false
                    isFpAnnualPlanVisible = true
                }
            }
            freshPassPlan.firstOrNull {
                it?.planType.equals(getString(R.string.fp_monthly_plan), ignoreCase = true)
            }.also { monthlyPlan ->
                fpPlanModel[MONTHLY_PLAN] = monthlyPlan?.apply {
                    // With a single subscription, last() is the same item as first(), and the card
                    // shows its title and free-trial text. With more than one, the pre-book trial
                    // text is hidden on this card.
                    if (subscriptionsItems.size == 1) {
                        isPlanTitleVisible = true
                        prebookFreeTrialText = String.format(
                            getString(R.string.fp_prebook_with_free_trail_txt),
                            getFreeTrialText(subscriptionsItems.last())
                        )
                    } else {
                        showPrebookFreeTrialTextV2 = false
                    }
                    isFpMonthlyPlanVisible = true
                }
            }
            val snapPlan = freshPassPlan.firstOrNull {
                it?.planType.equals(getString(R.string.fp_snap_plan), ignoreCase = true)
            }
            // Handled like the monthly card, and also marked as not the current plan.
            fpPlanModel[SNAP_PLAN] = snapPlan?.apply {
                if (subscriptionsItems.size == 1) {
                    isPlanTitleVisible = true
                    prebookFreeTrialText = String.format(
                        getString(R.string.fp_prebook_with_free_trail_txt),
                        getFreeTrialText(subscriptionsItems.last())
                    )
                } else {
                    showPrebookFreeTrialTextV2 = false
                }
                isCurrentPlan = false
                isFpSnapPlanVisible = true
            }
            // With the snap V1 flag on and no snap plan in the list, the snap card is hidden.
            if (UtilFeatureFlagRetriever.isFpSnapV1() && snapPlan == null) {
                isFpSnapPlanVisible = false
            }
            // The map was changed in place above, so the binding is told here.
            notifyPropertyChanged(BR.fpPlanModel)
            isExtendedTrialUser = subscriptionsItems.first().isExtendedTrialDuration == true
        } ?: run {
            errorMessageLiveData.value = getString(R.string.generic_error_message)
        }
        // Stops the timer whether or not the plans were found.
        stopTimer("FPContextualMessagingPlanSelection View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    private fun populateFPCardDetails() {
        // The lambda parameter shadows the view model's benefitsHeader, so the write needs
        // this@FPPrebookPlansViewModel. The error is also shown when the header list itself is
        // null, because run then returns null.
        benefitsDetails?.contextualMsgBenefits?.run {
            benefitsHeader?.forEachIndexed { index, benefitsHeader ->
                this@FPPrebookPlansViewModel.benefitsHeader[index] = benefitsHeader
                // Fires once per header, since each write is an in-place change to the map.
                notifyPropertyChanged(BR.benefitsHeader)
            }
        } ?: run {
            errorMessageLiveData.value = getString(R.string.generic_error_message)
        }
    }

    /**
     * Builds the review bundle from the chosen card and the prices already worked out in the base
     * view model, then navigates to the unsubscribed plan review screen.
     */
    fun navigateToPlanReviewScreen(fPPlanOptionsUiModel: FPPlanOptionsUiModel) {
        val fpPlanDetails = FPSelectedPlanReviewBaseFragment.getFPPlanBundleData(
            fPPlanOptionsUiModel.planCode,
            fPPlanOptionsUiModel.mode,
            "fp_pre_book_flow",
            if (getString(R.string.fp_monthly_plan).equals(
                    fPPlanOptionsUiModel.planType,
                    ignoreCase = true
                )
            ) {
                // Only a monthly planType gets the monthly price; every other type, snap included,
                // passes annualPlanPrice.
                monthlyPlanPrice
            } else {
                annualPlanPrice
            },
            monthlyCost,
            monthlySavingsPercent,
            isSubscriptionStatusTrial,
            if(isReturningCustomer == true) "CANCELLED" else "TRIAL",
            fPPlanOptionsUiModel.subPlanAmount,
            fPPlanOptionsUiModel.planType,
            fPPlanOptionsUiModel.planAmount,
            fPPlanOptionsUiModel.regularPlanPrice,
            fPPlanOptionsUiModel.isDiscountedPriceUser,
            fPPlanOptionsUiModel.isAnnualOrMonthlyDiscountedUser,
            fPPlanOptionsUiModel.freeTrialText,
            fPPlanOptionsUiModel.isFreeTrialEligible,
            fPPlanOptionsUiModel.planSubText,
            fPPlanOptionsUiModel.planDuration,
            fPPlanOptionsUiModel.isAnnualDiscountedUser,
            fPPlanOptionsUiModel.trialDuration,
            isReturningCustomer,
            isExtendedTrialDuration = fPPlanOptionsUiModel.isExtendedTrialDuration,
            isSheerVerified = fPPlanOptionsUiModel.isSheerVerified,
            planPriceDetail = fPPlanOptionsUiModel.planPriceDetail,
            isNoFreeTrial = Util.isFpNoFreeTrial(subscriptionDetails?.subscriptions),
            isPromoExpired = fPPlanOptionsUiModel.isPromoExpired
        )
        // Fragments watching screenNavigationLiveData carry out this navigation action with the
        // bundle.
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.action_fpPrebookPlansFragment_to_fpReviewUnSubscribedPlanFragment, fpPlanDetails
        )
    }

    /**
     * This method is responsible for tracking plan selection page analytics.
     * */
    fun trackStateAnalyticsCall() {
        val screenName: String
        val analyticsDataMap = HashMap<DataKeys, Any>()
        val fpStatus: String
        val mediaPlacementStatus: String

        // The extended-trial check runs first, so an extended-trial returning customer is still
        // tracked as trial.
        if (isExtendedTrialUser) {
            screenName = "fp-pre-book-trial"
            // The first subscription's trialDuration fills the placeholder. For example, 30 gives
            // "prebook:freshpass-[30]-extd-plan-selection", and a null duration prints as "null"
            // in Java's formatter.
            fpStatus = String.format(
                "prebook:freshpass-[%d]-extd-plan-selection",
                subscriptionDetails?.subscriptions?.first()?.trialDuration
            )
            mediaPlacementStatus = "fp:banner-trial-[%d]-prebook"
            analyticsDataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = fpStatus
            analyticsDataMap[DataKeys.MEDIAPLACEMENT] = String.format(
                mediaPlacementStatus,
                subscriptionDetails?.subscriptions?.first()?.trialDuration
            )
        } else if (isReturningCustomer == true) {
            screenName = "fp-pre-book-non-trial"
            fpStatus = "prebook:freshpass-plan-selection"
            mediaPlacementStatus = "fp:banner-prebook"
            analyticsDataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = fpStatus
            analyticsDataMap[DataKeys.MEDIAPLACEMENT] = mediaPlacementStatus
        } else {
            screenName = "fp-pre-book-trial"
            fpStatus = "prebook:freshpass-trial-plan-selection"
            mediaPlacementStatus = "fp:banner-trial-[%d]-prebook"
            analyticsDataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = fpStatus
            // The plain trial case uses regularTrialDuration, not trialDuration, so 7 gives
            // "fp:banner-trial-[7]-prebook".
            analyticsDataMap[DataKeys.MEDIAPLACEMENT] = String.format(
                mediaPlacementStatus,
                subscriptionDetails?.subscriptions?.first()?.regularTrialDuration
            )
        }
        // The subscription status always repeats the funnel value picked by the branch above.
        analyticsDataMap[DataKeys.FP_SUBSCRIPTION_STATUS] = fpStatus
        LoyaltyAnalytics.loyaltyTrackStateWithMap(screenName, analyticsDataMap)
    }
}
