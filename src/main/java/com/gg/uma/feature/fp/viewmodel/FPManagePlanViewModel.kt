/*
 * Drives the manage-plan screen by turning tagged clicks into navigation posts, single-fire
 * payment events or an analytics call. getFPPlanDataUiModel and getMarketingMsgUiModel build the
 * plan summary and header from subscription fields kept in FPBaseViewModel. runningCalls,
 * serviceDone and callsDoneRunning track outstanding loads: callers add a CALL before a request
 * and remove it when that request ends. The screen is ready once the list is empty. The
 * change-plan and cancel bundles copy flow type, trial state, dates and status at click time.
 */
package com.gg.uma.feature.fp.viewmodel

import android.os.Bundle
import android.view.View
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel
import com.gg.uma.feature.fp.uimodel.MarketingMessageFPUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class FPManagePlanViewModel(
    fPRepository: FPRepository,
    accountRepository: AccountRepository
) : FPBaseViewModel(fPRepository, accountRepository),
    OnClick<Any> {

    /**
     * A list, not a set, so duplicates are kept. If the same CALL is added twice, serviceDone must
     * run twice before callsDoneRunning returns true.
     */
    val runningCalls: MutableList<CALL> = mutableListOf()

    var isApiFailed: Boolean = false

    /**
     * Unknown tags are ignored and dataModel is never read. Both card tags fire
     * updatePaymentClick, and add_payment_method and WALLET_SELECTED_CARD both fire
     * fpWalletSelectCardPaymentClick.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug("FressPass", " clicked $tag")
        when (tag) {
            "FRESH_PASS_TERMS" -> screenNavigationLiveData.value =
                getWebViewScreenNavigation(
                    AllWebviewUrl.getFPTermsConditionsURL(),
                    getString(R.string.unlimited_delivery_terms_conditions)
                )
            "FRESH_PASS_FAQ" -> screenNavigationLiveData.value =
                getWebViewScreenNavigation(
                    AllWebviewUrl.getFPFaqURL(),
                    getString(R.string.unlimited_delivery_faq)
                )
            "FRESH_PASS_CHANGE_PLAN" -> screenNavigationLiveData.value = ScreenNavigation(
                R.id.fPChangePlanFragment, Bundle().apply {
                    // The receiving screen must read these exact literal keys, including the
                    // spelling "subscription_renewel_date".
                    putString("fpFlowType", flowType)
                    putBoolean("is_user_on_trial", isSubscriptionStatusTrial)
                    putString("subscription_renewel_date", renewalDate)
                    putString("subscription_expiry_date", currentPlanExpiryDate)
                    putString("fp_subscription_status", subscriptionStatus)
                })

            "FRESH_PASS_ADD_NEW_CARD" -> updatePaymentClick.call()
            "FRESH_PASS_SELECTED_CARD" -> updatePaymentClick.call()
            "add_payment_method" -> fpWalletSelectCardPaymentClick.call()
            "WALLET_SELECTED_CARD" -> fpWalletSelectCardPaymentClick.call()
            "FRESH_PASS_CANCEL" -> {
                // The pre-churn flag picks both the destination and the bundle contents. When it
                // is on, the bundle carries all five values, as in the change-plan branch. When it
                // is off, the bundle carries only fpFlowType.
                screenNavigationLiveData.value = ScreenNavigation(
                    if (UtilFeatureFlagRetriever.isFpPreChurnEnabled()) R.id.fpPreChurnCancelPlanReasonsFrag
                    else R.id.fPCancelPlanReasonsFragment, Bundle().apply {
                        putString("fpFlowType", flowType)
                        if (UtilFeatureFlagRetriever.isFpPreChurnEnabled()) {
                            putBoolean("is_user_on_trial", isSubscriptionStatusTrial)
                            putString("subscription_renewel_date", renewalDate)
                            putString("subscription_expiry_date", currentPlanExpiryDate)
                            putString("fp_subscription_status", subscriptionStatus)
                        }
                    })
            }
            "FRESH_PASS_CUSTOMER_SERVICE" -> {
                // The analytics action is sent before the navigation is posted, so it is recorded
                // even if nothing observes the navigation.
                AdobeAnalytics.trackAction(
                    "call", AnalyticsReporter.mapWith(
                        DataKeys.SCREEN_NAME,
                        "freshpass-settings"
                    )
                )
                // This navigation carries no bundle, only the literal id.
                screenNavigationLiveData.value = ScreenNavigation(10001)
            }
        }
    }

    /**
     * The title is normalised: a type matching the annual string ignoring case gets the annual
     * resource text, and anything else, including null or empty, shows the monthly text. The ADA
     * label inserts the word "plan" under the pre-churn flag, and the raw plan type otherwise. The
     * suspended check is an exact, case-sensitive match, so "SUSPENDED" gives false, unlike the
     * ignore-case checks elsewhere.
     */
    fun getFPPlanDataUiModel(): BaseUiModel {
        return FPReviewSelectedPlanUiModel(
            if (subscriptionPlanType
                    .equals(getString(R.string.fp_annual_plan), true)
            ) getString(
                R.string.fp_annual_plan
            )
            else getString(R.string.fp_monthly_plan),
            subscriptionPlanAmount,
            subscriptionPlanDate,
            null,
            String.format(
                getString(R.string.change_button_ada_text),
                if (UtilFeatureFlagRetriever.isFpPreChurnEnabled())
                    getString(R.string.plan) else subscriptionPlanType
            ),
            subscriptionStatus == "Suspended",
            isChangePlanOptionAvailable,
            true,
            true,
            disableChangePlan
        )
    }

    /**
     * All three visibility flags are forced true, so the update-payment, payment and cancel-plan
     * views are always requested here.
     */
    fun getMarketingMsgUiModel(): MarketingMessageFPUiModel {
        return MarketingMessageFPUiModel(
            getString(R.string.your_fp_plan),
            getString(R.string.update_your_payment_msg),
            isUpdatePaymentVisible = true,
            isPaymentViewVisible = true,
            isCancelPlanViewVisible = true
        )

    }

    /**
     * Also true before any call is registered, so it means nothing is pending rather than that
     * loading finished.
     */
    fun callsDoneRunning() = runningCalls.isEmpty()

    /**
     * MutableList.remove drops only the first matching entry and does nothing if the CALL is
     * absent.
     */
    fun serviceDone(service: CALL) {
        runningCalls.remove(service)
    }

    /**
     * Names the requests that runningCalls can track.
     */
    enum class CALL {
        DELIVERY_SUBSCRIPTION,
        CARD_DETAILS,
        REINSTATE_API
    }
}
