/*
 * Supplies the analytics tags and context for the subscription sign-up confirmation screen, and
 * forwards its done-button tap to observers. The tags are built from inherited state: subscription
 * status, plan type, trial duration, flow type and the discount and extended-trial flags. That
 * state must be set before the tracking methods run. The signup-confirmation logic gathers it into
 * one context object, while the track methods each return a map of data keys.
 * sheerVerifiedWithFlagEnabled and discountedPlanPrice are set from outside and change which keys
 * and values go into those maps.
 */
package com.gg.uma.feature.fp.viewmodel

import android.view.View
import com.gg.uma.base.listener.OnClick
import com.gg.uma.util.FPUtils
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Page
import com.dornerel.unifiedanalytics.model.PageFilter
import com.dornerel.unifiedanalytics.model.UAEContextData

class FPSignUpConfirmationViewModel(
    fpRepository: FPRepository,
    accountRepository: AccountRepository
) : FPBaseViewModel(
    fpRepository,
    accountRepository
), OnClick<Any> {
    /**
     * Flag to check sheer is verified with feature flag enabled
     */
    var sheerVerifiedWithFlagEnabled = false

    companion object {
        /**
         * Suffix added to funnel and status tags so they name the confirmation step.
         */
        const val CONFIRMATION = "-confirmation"

        /**
         * Trial length in days is divided by this to report a length in months.
         */
        private const val DAYS_IN_MONTH = 30.0f
    }

    /**
     * Fires once per done-button tap; the SingleLiveEvent keeps an observer that re-subscribes
     * from getting the same tap again.
     */
    val onDoneButtonClickAction: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }

    /**
     * Created on first use from the app-wide context. Only its customer type is read here, to pick
     * the "emp:" sub-funnel prefix.
     */
    val userPreferences: UserPreferences by lazy {
        (UserPreferences(Settings.GetSingltone().getAppContext()))
    }

    /**
     * Sent as the plan price only when the plan is discounted. It stays empty unless a caller sets
     * it first.
     */
    var discountedPlanPrice: String = ""

    /**
     * Taps arriving through this listener are only logged with their tag and trigger no action.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug("FressPass", StringBuilder().append(" clicked ").append(tag).toString());
    }

    /**
     * The base handling runs first, and observers of the done event are notified after it.
     */
    override fun onActionButtonClick() {
        super.onActionButtonClick()
        onDoneButtonClickAction.call()
    }

    /**
     * Status tag, which depends on status and plan type. Status is matched case-insensitively
     * against TRIAL or ACTIVE, and the plan type against the localized annual-plan string. For
     * example, TRIAL with a non-annual plan gives the trial-monthly-success tag, and any other
     * status gives an empty string.
     */
    val sfSubscriptionStatus: String
        get() = if ("TRIAL".equals(subscriptionStatus, true)) {
            if (getString(com.dornerel.mcommerce.android.R.string.fp_annual_plan).equals(subscriptionPlanType, true)) "freshpass|trial-annual-success" else "freshpass|trial-monthly-success"
        } else if ("ACTIVE".equals(subscriptionStatus, true)) {
            if (getString(com.dornerel.mcommerce.android.R.string.fp_annual_plan).equals(subscriptionPlanType, true)) "freshpass|annual-success" else "freshpass|monthly-success"
        } else ""

    /**
     * Funnel tag chosen by the same status and plan checks as the status tag, but with a dash
     * format. An unknown status again gives an empty string.
     */
    val sfSubscriptionFunnel: String
        get() = if ("TRIAL".equals(subscriptionStatus, true)) {
            if (getString(com.dornerel.mcommerce.android.R.string.fp_annual_plan).equals(subscriptionPlanType, true)) "freshpass-trial-annual" else "freshpass-trial-monthly"
        } else if ("ACTIVE".equals(subscriptionStatus, true)) {
            if (getString(com.dornerel.mcommerce.android.R.string.fp_annual_plan).equals(subscriptionPlanType, true)) "freshpass-annual" else "freshpass-monthly"
        } else ""

    /**
     * Puts together the page-action event, the page section data and the page filter into one
     * analytics context for the confirmation.
     */
    fun getUAEContextData(): UAEContextData {
        val event = Event(
            "pageAction", null, "delivery_subscription_confirmation", null
        )

        // The page name comes from the current analytics state and falls back to an empty string.
        // The two subsections come from state levels 1 and 2.
        val page = Page(
            (AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "") as String),
            "account",
            null,
            AdobeAnalytics.getCurrentStateSubSection(1),
            AdobeAnalytics.getCurrentStateSubSection(2),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )

        val strUaeSubFunnel = getUAESubFunnel()
        // Trial length in months, reported only for discounted plans
        val pageFilter = PageFilter(null, null, trialDuration?.toInt()?.div(
            DAYS_IN_MONTH)?.toFloat()?.run { if (isAnnualOrMonthlyDiscounted == true) toString() else null } ?: 0.toString(), strUaeSubFunnel, null, null, null, null, null, null)
        // Only the event, page and page filter are filled in.
        return UAEContextData(event, null, page, pageFilter,null,null,null,null,null,null,null)
    }

    /**
     * Joins a prefix with a funnel part. The prefix is picked in this order: prebook flow, then
     * employee customer, then discounted plan, else nothing. For example, an employee on an active
     * annual plan with no extended trial gets "emp:" plus the annual funnel plus "-confirmation".
     */
    fun getUAESubFunnel():String{
        return  ((if (flowType == "fp_pre_book_flow") "prebook:" else{
            if(userPreferences.customerType.equals("E", true)) "emp:"
            else{
                 if(isAnnualOrMonthlyDiscounted == true) "disc:" else ""
            }
        }) + (if(isExtendedTrialDuration != true) sfSubscriptionFunnel.ifEmpty { null }?.plus(CONFIRMATION) else String.format(getString(com.dornerel.mcommerce.android.R.string.fp_ext_trial_confirmation),trialDuration,if (with(FPUtils) { subscriptionPlanType.isAnnualPlan() }) "annual" else "monthly")))
    }

    /**
     * Builds the prebook tags for a non-trial subscriber. The funnel and status entries carry the
     * same key.
     */
    fun trackPrebookFPConfirmationForNonTrialUser(isAnnualPlan: Boolean): HashMap<DataKeys, Any> {
        val adobeAnalyticsDataMap = HashMap<DataKeys, Any>()
        var key =
            if (isAnnualPlan) "freshpass-annual${CONFIRMATION}" else "freshpass-monthly${CONFIRMATION}"
        // The "snap:" prefix is added only when the verified flag was set beforehand.
        if(sheerVerifiedWithFlagEnabled){
            key = "snap:$key"
        }
        adobeAnalyticsDataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = key
        adobeAnalyticsDataMap[DataKeys.FP_SUBSCRIPTION_STATUS] = key
        // The navigation link is added only when this feature flag is on.
        if (UtilFeatureFlagRetriever.isFpSnapV1()) {
            adobeAnalyticsDataMap[DataKeys.NAV] = getNavLinkStartSubscription()
        }
        return adobeAnalyticsDataMap
    }

    /**
     * Both entries hold the same prebook string, which includes the trial duration. For example, a
     * 60-day annual trial ends in "-60-extd-trial-annual-confirmation".
     */
    fun trackPrebookFPConfirmationForExtTrialUser(isAnnualPlan: Boolean): HashMap<DataKeys, Any> {
        val adobeAnalyticsDataMap = HashMap<DataKeys, Any>()
        adobeAnalyticsDataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = "prebook:freshpass-${trialDuration}-${if(isAnnualPlan) "extd-trial-annual${CONFIRMATION}" else "extd-trial-monthly${CONFIRMATION}"}"
        adobeAnalyticsDataMap[DataKeys.FP_SUBSCRIPTION_STATUS] = "prebook:freshpass-${trialDuration}-${if(!isAnnualPlan) "extd-trial-monthly${CONFIRMATION}" else "extd-trial-annual${CONFIRMATION}"}"
        return adobeAnalyticsDataMap
    }

    /**
     * The same as the non-trial prebook version, but with trial funnel keys.
     */
    fun trackPrebookFPConfirmationForTrialUser(isAnnualPlan: Boolean): HashMap<DataKeys, Any> {
        val adobeAnalyticsDataMap = HashMap<DataKeys, Any>()
        var key =
            if (isAnnualPlan) "freshpass-trial-annual${CONFIRMATION}" else "freshpass-trial-monthly${CONFIRMATION}"
        if(sheerVerifiedWithFlagEnabled){
            key = "snap:$key"
        }
        adobeAnalyticsDataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = key
        adobeAnalyticsDataMap[DataKeys.FP_SUBSCRIPTION_STATUS] = key
        if (UtilFeatureFlagRetriever.isFpSnapV1()) {
            adobeAnalyticsDataMap[DataKeys.NAV] = getNavLinkStartSubscription()
        }
        return adobeAnalyticsDataMap
    }

    /**
     * Member-flow tags. When the verified flag is set, the tags get "snap:" and skip the "disc:"
     * prefix. Otherwise a discounted plan gets "disc:".
     */
    fun trackFpSignupConfirmationForMemberFpFlow(): HashMap<DataKeys, Any> {
        val adobeAnalyticsDataMap = HashMap<DataKeys, Any>()
        var fpSubScriptionStatus = if(sheerVerifiedWithFlagEnabled) sfSubscriptionStatus else if(isAnnualOrMonthlyDiscounted == true) "disc:$sfSubscriptionStatus" else sfSubscriptionStatus
        var fpSubscriptionFunnel = if(sheerVerifiedWithFlagEnabled) sfSubscriptionFunnel else if(isAnnualOrMonthlyDiscounted == true) "disc:$sfSubscriptionFunnel" else sfSubscriptionFunnel
        if(sheerVerifiedWithFlagEnabled){
            fpSubScriptionStatus = "snap:$fpSubScriptionStatus"
        }
        if(sheerVerifiedWithFlagEnabled){
            fpSubscriptionFunnel = "snap:$fpSubscriptionFunnel"
        }
        adobeAnalyticsDataMap[DataKeys.FP_SUBSCRIPTION_STATUS] = fpSubScriptionStatus
        adobeAnalyticsDataMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = if(sheerVerifiedWithFlagEnabled) fpSubScriptionStatus else fpSubscriptionFunnel
        if (UtilFeatureFlagRetriever.isFpSnapV1()) {
            adobeAnalyticsDataMap[DataKeys.NAV] = getNavLinkStartSubscription()
        }
        // The plan price is added only for discounted plans, using whatever discountedPlanPrice
        // holds at this point.
        if (isAnnualOrMonthlyDiscounted == true) {
            adobeAnalyticsDataMap[DataKeys.FP_PLAN_PRICE] = discountedPlanPrice
        }
        return adobeAnalyticsDataMap
    }

    /**
     * Link label that puts the plan review screen's analytics name into a fixed CTA pattern.
     */
    private fun getNavLinkStartSubscription(): String {
        return String.format(
            "cta:%s|link|start-subscription",
            AnalyticsScreen.FP_PLAN_REVIEW_SCREEN.adobeName
        )
    }

}
