/*
 * Backs the subscription settings screen. onClick maps each row tag to a navigation event or a
 * one-shot payment event, and the getters build the plan summary and marketing header rows.
 * runningCalls records which service requests are still outstanding. serviceDone removes an entry
 * when its request finishes, and callsDoneRunning reports when none remain.
 */
package com.gg.uma.feature.fp.viewmodel

import android.os.Bundle
import android.view.View

import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.PaymentUrl
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.fp.uimodel.FPReviewSelectedPlanUiModel
import com.gg.uma.feature.fp.uimodel.MarketingMessageFPUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.DataKeys

class FPSettingsViewModel(fPRepository: FPRepository, accountRepository: AccountRepository) : FPBaseViewModel(fPRepository, accountRepository),
    OnClick<Any>, PaymentUrl {
    private val paymentAccountRepository = accountRepository

    /**
     * The payment page of the subscription's card. Each read builds the address anew with a new
     * random token, as the delivery subscription's payment page does elsewhere.
     */
    private val paymentUrl: String
        get() = getPaymentUrl(paymentAccountRepository, "DELIVERY_SUBSCRIPTION")

    var isApiFailed: Boolean = false
    /**
     * remove drops only one matching entry, so a CALL added twice needs two serviceDone calls
     * before callsDoneRunning returns true.
     */
    val runningCalls = mutableListOf<CALL>()

    /**
     * Unknown tags fall through the when and do nothing. The dataModel and pos arguments are not
     * used, and the tag alone picks the action.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug("FressPass", " clicked $tag")
        when (tag) {
            "FRESH_PASS_CHANGE_PLAN" -> {
                // The change-plan screen receives the flow type together with trial, renewal,
                // expiry and status values, so it can show the current plan without fetching it
                // again.
                val bundle = Bundle().apply {
                    putString("fpFlowType", flowType)
                    putBoolean("is_user_on_trial", isSubscriptionStatusTrial)
                    putString("subscription_renewel_date", renewalDate)
                    putString("subscription_expiry_date", currentPlanExpiryDate)
                    putString("fp_subscription_status", subscriptionStatus)
                }
                screenNavigationLiveData.value = ScreenNavigation(R.id.fPChangePlanFragment, bundle)
            }
            "FRESH_PASS_CANCEL" -> {
                val bundle = Bundle().apply { putString("fpFlowType", flowType) }
                screenNavigationLiveData.value = ScreenNavigation(R.id.fPCancelPlanReasonsFragment, bundle)
            }
            "FRESH_PASS_CUSTOMER_SERVICE" -> {
                AdobeAnalytics.trackAction(
                    "call", AnalyticsReporter.mapWith(
                        DataKeys.SCREEN_NAME, "freshpass-settings"
                    )
                )
                screenNavigationLiveData.value = ScreenNavigation(10001)
            }
            "FRESH_PASS_TERMS" -> screenNavigationLiveData.value = getWebViewScreenNavigation(
                AllWebviewUrl.getFPTermsConditionsURL(),
                getString(R.string.unlimited_delivery_terms_conditions)
            )
            "FRESH_PASS_FAQ" -> screenNavigationLiveData.value = getWebViewScreenNavigation(
                AllWebviewUrl.getFPFaqURL(), getString(R.string.unlimited_delivery_faq)
            )
            "FRESH_PASS_SELECTED_CARD", "FRESH_PASS_ADD_NEW_CARD" -> updatePaymentClick.call()
            "WALLET_SELECTED_CARD", "add_payment_method" ->
                fpWalletSelectCardPaymentClick.call()
        }
    }

    fun getPaymentURL(): String {
       return paymentUrl
    }

    /**
     * Any plan type other than the annual label, ignoring case, is shown as monthly, and a null
     * type is shown as monthly too. The suspended flag needs an exact, case-sensitive match with
     * "Suspended". The accessibility text inserts the raw plan type into the change-button
     * template.
     */
    fun getFPPlanDataUiModel(): BaseUiModel {
        return FPReviewSelectedPlanUiModel(
            if (subscriptionPlanType.equals(getString(R.string.fp_annual_plan), true)) getString(R.string.fp_annual_plan) else getString(R.string.fp_monthly_plan),
            subscriptionPlanAmount, subscriptionPlanDate, null, String.format(getString(R.string.change_button_ada_text), subscriptionPlanType),
            subscriptionStatus == "Suspended",
            isChangePlanOptionAvailable, isFpManagePlan = true,
            isManagePlanFlow = true, disableChangePlan = disableChangePlan
        )
    }

    fun getMarketingMsgUiModel(): MarketingMessageFPUiModel {
        return MarketingMessageFPUiModel(
            getString(R.string.your_fp_plan),
            getString(R.string.update_your_payment_msg),
            true,
            hasAnyBackGround = true, hasBottomBorder = true
        )
    }

    /**
     * True both before any call is recorded and after every recorded call has been removed.
     */
    fun callsDoneRunning()= runningCalls.isEmpty()

    enum class CALL {
        DELIVERY_SUBSCRIPTION, CARD_DETAILS, REINSTATE_API
    }

    /**
     * Removing a call that is not in the list leaves the list unchanged.
     */
    fun serviceDone(service: CALL) {
        runningCalls.remove(service)
    }

}
