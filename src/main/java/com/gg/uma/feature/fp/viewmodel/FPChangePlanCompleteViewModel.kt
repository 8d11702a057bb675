/*
 * Handles the screen shown after a subscription plan change, turning tagged clicks into navigation
 * events and building display and analytics values from a CreateSubscriptionResponse. Clicks
 * arrive through onClick and are routed by tag, mostly by setting screenNavigationLiveData, with
 * some targets chosen by feature flags. The plan-card and message builders read only the response
 * passed in, and return null or a default model when it or its root is absent. The analytics
 * getters read subscriptionStatus, subscriptionPlanType and isSheerVerifiedUser, so those must be
 * set before they are called.
 */
package com.gg.uma.feature.fp.viewmodel

import android.os.Bundle
import android.view.View

import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.MarketingMessageFPUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.FPRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class FPChangePlanCompleteViewModel(
    fPRepository: FPRepository,
    accountRepository: AccountRepository
) : FPBaseViewModel(fPRepository, accountRepository), OnClick<Any> {

    /**
     * Defaults to false. When true, every analytics string from the four private status and funnel
     * builders switches to its "snap" prefixed form, so set it before calling
     * getSfSubscriptionStatus or getSfSubscriptionFunnel.
     */
    var isSheerVerifiedUser = false
    /**
     * Routes by tag alone. Any tag not listed here is only logged, and nothing else happens.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        LogAdapter.debug("FressPass", " clicked $tag")
        when (tag) {
            "FRESH_PASS_SELECTED_CARD", "FRESH_PASS_ADD_NEW_CARD" -> {
                updatePaymentClick.call()
            }
            "FRESH_PASS_CUSTOMER_SERVICE" -> {
                // The "call" action is tracked with screen name "change-plan" before navigation,
                // so it is recorded even if navigation fails later.
                AdobeAnalytics.trackAction(
                    "call",
                    AnalyticsReporter.mapWith(DataKeys.SCREEN_NAME, "change-plan")
                )
                screenNavigationLiveData.value =
                    ScreenNavigation(10001)
            }
            "FRESH_PASS_TERMS" -> screenNavigationLiveData.value = getWebViewScreenNavigation(
                AllWebviewUrl.getFPTermsConditionsURL(),
                getString(R.string.unlimited_delivery_terms_conditions)
            )

            "FRESH_PASS_FAQ" -> screenNavigationLiveData.value = getWebViewScreenNavigation(
                AllWebviewUrl.getFPFaqURL(), getString(R.string.unlimited_delivery_faq)
            )

            "FRESH_PASS_CHANGE_PLAN" -> {
                // With the pre-churn v2 flag on, the change-plan screen gets the flow type, trial
                // flag, renewal and expiry dates and status in a bundle. With the flag off it
                // opens with no arguments.
                if (UtilFeatureFlagRetriever.isFpPreChurnV2Enabled()) {
                    screenNavigationLiveData.value =
                        ScreenNavigation(R.id.fPChangePlanFragment, Bundle().apply {
                            this.putString("fpFlowType", flowType)
                            putBoolean("is_user_on_trial", isSubscriptionStatusTrial)
                            putString("subscription_renewel_date", renewalDate)
                            putString("subscription_expiry_date", currentPlanExpiryDate)
                            putString("fp_subscription_status", subscriptionStatus)
                        })
                } else {
                    screenNavigationLiveData.value =
                        ScreenNavigation(R.id.fPChangePlanFragment)
                }

            }
            "FRESH_PASS_CANCEL" -> {
                // The same pre-churn flag picks both the destination and the bundle contents,
                // which keeps them matched. The pre-churn reasons screen gets trial, dates and
                // status, and the older screen gets fpManagePlanFlow. Both get fpFlowType.
                val cancelPlanScreenID = if (UtilFeatureFlagRetriever.isFpPreChurnEnabled()) {
                    R.id.fpPreChurnCancelPlanReasonsFrag
                } else {
                    R.id.fPCancelPlanReasonsFragment
                }
                screenNavigationLiveData.value =
                    ScreenNavigation(cancelPlanScreenID, Bundle().apply {
                        this.putString("fpFlowType", flowType)

                        if (UtilFeatureFlagRetriever.isFpPreChurnEnabled()) {
                            putBoolean("is_user_on_trial", isSubscriptionStatusTrial)
                            putString("subscription_renewel_date", renewalDate)
                            putString("subscription_expiry_date", currentPlanExpiryDate)
                            putString("fp_subscription_status", subscriptionStatus)
                        } else {
                            putBoolean("fpManagePlanFlow", isManagePlanFlow)
                        }
                    })
            }

            "add_payment_method", "WALLET_SELECTED_CARD" -> {
                fpWalletSelectCardPaymentClick.call()
            }
        }
    }

    /**
     * Runs the base class handling first, then navigates to screen id 4024.
     */
    override fun onActionButtonClick() {
        super.onActionButtonClick()
        screenNavigationLiveData.value = ScreenNavigation(4024)
    }

    /**
     * When both the response and its root exist, the body is the effective-date message, with
     * renewalDate converted from inputDateFormat to outputTimeFormat_with_month, or "" if
     * renewalDate is null. That path also sets isVerifiedSnapUser to true. Otherwise the fallback
     * below keeps the same title with an empty body and leaves isVerifiedSnapUser at its
     * constructor default.
     */
    fun getMarketingMsgUiModel(createSubObject: CreateSubscriptionResponse?): MarketingMessageFPUiModel {
        var marketingMessageFPUiModel: MarketingMessageFPUiModel? = null
        createSubObject?.run {
            createSubscriptionRoot?.run {
                marketingMessageFPUiModel = MarketingMessageFPUiModel(
                    getString(R.string.you_are_all_set),
                    renewalDate?.let {
                        String.format(
                            getString(R.string.fp_new_plan_effective_date_msg),
                            TimeUtil.formattedDate(
                                it,
                                inputDateFormat,
                                outputTimeFormat_with_month
                            )
                        )
                    } ?: "",
                    true,
                    isVerifiedSnapUser = true
                )
            }
        }
        return marketingMessageFPUiModel ?: MarketingMessageFPUiModel(
            getString(R.string.you_are_all_set),
            "",
            true
        )
    }

    /**
     * Builds the card for the pending (new) plan from the pending fields of the root. Returns null
     * when the response or its root is null.
     */
    fun getFreshPassNewPlanData(createSubObject: CreateSubscriptionResponse?): FPPlanOptionsUiModel? {

        var plansOptionInfo: FPPlanOptionsUiModel? = null
        createSubObject?.createSubscriptionRoot?.run {
            // A slash-led detail is joined with no space, and any other detail gets a space. For
            // example, pendingFee "9.99" with "/mo" gives "9.99/mo", and with "per month" gives
            // "9.99 per month". The result is then placed into the cartv2_dollar format.
            val sparkPrice = String.format(
                getString(R.string.cartv2_dollar),
                "${pendingFee}${if (pendingPricingDetail?.startsWith("/") == true) "" else  " "}${pendingPricingDetail}"
            )
            // A discounted annual plan shows the static annual renewal price and ignores
            // renewalDate. Any other case shows the start-date message with a lowercase "annual"
            // or "monthly", or "" when renewalDate is null.
            val renewalInfo = if (discountEndDate.isNotNullOrEmpty()
                && pendingSubscriptionType.equals(
                    getString(R.string.fp_annual_plan),
                    true
                )
            ) {
                String.format(
                    getString(R.string.fp_discounts_renewal_annual_price),
                    getString(R.string.fp_static_annual_plan_price)
                )
            } else {

                renewalDate?.let { renewalDate ->
                    String.format(
                        getString(R.string.fp_new_plan_start_date_msg),
                        if (pendingSubscriptionType.equals(
                                getString(R.string.fp_annual_plan),
                                true
                            )
                        )
                            getString(R.string.annual_text).lowercase()
                        else
                            getString(R.string.monthly_text).lowercase(),
                        TimeUtil.formattedDate(
                            renewalDate,
                            inputDateFormat,
                            outputTimeFormat_with_month
                        )
                    )
                } ?: ""
            }
            // The title is the annual plan string only when pendingSubscriptionType matches it
            // ignoring case. Any other value, including null, shows the monthly title.
            plansOptionInfo = FPPlanOptionsUiModel(
                isCardChecked = false,
                selectedCardUrl = "",
                planTitle = if (pendingSubscriptionType.equals(
                        getString(R.string.fp_annual_plan),
                        true
                    )
                )
                    getString(R.string.fp_annual_plan)
                else
                    getString(
                        R.string.fp_monthly_plan
                    ),
                sparkPrice = sparkPrice,
                renewalInfo = renewalInfo,
                expiryInfo = "",
                headerForMultiCards = getString(R.string.fp_new_plan),
                isVisibleMoreFPPlanOptions = true
            )
        }
        return plansOptionInfo
    }

    /**
     * Mirrors getFreshPassNewPlanData, but uses fee, pricingDetail, subscriptionType and
     * curentPlanExpiryDate, which describe the plan being replaced. The price uses the discounts
     * price format instead of the slash-joining rule.
     */
    fun getFreshPassCurrentPlanData(createSubObject: CreateSubscriptionResponse?): FPPlanOptionsUiModel? {

        var plansOptionInfo: FPPlanOptionsUiModel? = null
        createSubObject?.createSubscriptionRoot?.run {
            val sparkPrice = String.format(
                getString(R.string.fp_discounts_plan_price_text),
                fee,
                pricingDetail
            )
            val renewalInfo = if (discountEndDate.isNotNullOrEmpty()
                && subscriptionType.equals(
                    getString(R.string.fp_annual_plan),
                    true
                )
            ) {
                String.format(
                    getString(R.string.fp_discounts_renewal_annual_price),
                    getString(R.string.fp_static_annual_plan_price)
                )
            } else {
                // The trial check comes before the type check. For example, status "Trial" with an
                // annual subscriptionType gives the free-trial label, not "annual".
                curentPlanExpiryDate?.let { expiryDate ->
                    String.format(
                        getString(R.string.fp_current_plan_end_date_msg),
                        if (getString(R.string.fp_trial).equals(
                                status,
                                true
                            )
                        )
                            getString(R.string.fp_free_trial)
                        else if (subscriptionType.equals(
                                getString(R.string.fp_annual_plan),
                                true
                            )
                        )
                            getString(R.string.fp_annual_plan).lowercase()
                        else
                            getString(
                                R.string.fp_monthly_plan
                            ).lowercase(),
                        TimeUtil.formattedDate(
                            expiryDate,
                            inputDateFormat,
                            outputTimeFormat_with_month
                        )
                    )
                } ?: ""
            }
            plansOptionInfo = FPPlanOptionsUiModel(
                isCardChecked = false,
                selectedCardUrl = "",
                planTitle = if (subscriptionType.equals(
                        getString(R.string.fp_annual_plan),
                        true
                    )
                )
                    getString(R.string.fp_annual_plan)
                else
                    getString(
                        R.string.fp_monthly_plan
                    ),
                sparkPrice = sparkPrice,
                renewalInfo = renewalInfo,
                expiryInfo = "",
                headerForMultiCards = getString(R.string.fp_current_plan),
                isVisibleMoreFPPlanOptions = true
            )
        }
        return plansOptionInfo
    }


    /**
     * Enables, shows and labels the action button with the done string from the
     * com.dornerel.andztp resources. Tapping it reaches onActionButtonClick.
     */
    fun initActionBtn() {
        enableActionBtn = true
        showActionBtn = true
        actionBtnText = getString(com.dornerel.andztp.R.string.done)
    }

    /**
     * Compares subscriptionStatus ignoring case. "trial" and "ACTIVE" pick their builders, and any
     * other value, including null, gives "".
     */
    fun getSfSubscriptionStatus() = if ("TRIAL".equals(
            subscriptionStatus,
            true
        )
    ) getTrialSubscriptionStatus() else if ("ACTIVE".equals(
            subscriptionStatus,
            true
        )
    ) getActiveSubscriptionStatus() else ""

    /**
     * For example, annual plan type and an unverified user give
     * "freshpass|annual-trial-to-monthly-success". Any non-annual type, including null, gives
     * "freshpass|trial-monthly-to-trial-annual-success".
     */
    private fun getTrialSubscriptionStatus() =
        if (getString(R.string.fp_annual_plan).equals(subscriptionPlanType, true)) {
            if (isSheerVerifiedUser)
                "snap:freshpass|annual-to-monthly-success"
            else
                "freshpass|annual-trial-to-monthly-success"
        } else if (isSheerVerifiedUser)
            "snap:freshpass|monthly-to-annual-success"
        else
            "freshpass|trial-monthly-to-trial-annual-success"

    /**
     * Same branching as the trial builder. The snap strings are identical to the trial ones, and
     * only the non-snap strings drop the trial wording.
     */
    private fun getActiveSubscriptionStatus() =
        if (getString(R.string.fp_annual_plan).equals(subscriptionPlanType, true)) {
            if (isSheerVerifiedUser)
                "snap:freshpass|annual-to-monthly-success"
            else
                "freshpass|annual-to-monthly-success"
        } else if (isSheerVerifiedUser)
            "snap:freshpass|monthly-to-annual-success"
        else
            "freshpass|monthly-to-annual-success"


    /**
     * Uses the same status dispatch as getSfSubscriptionStatus but returns funnel names. An
     * unrecognised status gives "".
     */
    fun getSfSubscriptionFunnel() = if ("TRIAL".equals(
            subscriptionStatus,
            true
        )
    ) getFunnelForTrial() else if ("ACTIVE".equals(
            subscriptionStatus,
            true
        )
    ) getFunnelForActive() else ""

    /**
     * For example, a monthly plan type with a verified user gives
     * "snap-plan-changed:monthly|annual". The non-snap trial names spell out trial on both sides.
     */
    private fun getFunnelForTrial() =
        if (getString(R.string.fp_annual_plan).equals(subscriptionPlanType, true)) {
            if (isSheerVerifiedUser)
                "snap-plan-changed:annual|monthly"
            else
                "freshpass-trial-annual-to-trial-monthly"
        } else if (isSheerVerifiedUser)
            "snap-plan-changed:monthly|annual"
        else
            "freshpass-trial-monthly-to-trial-annual"

    /**
     * Matches the trial funnel for snap users. Only the non-snap names differ, using the
     * "plan-changed:" form.
     */
    private fun getFunnelForActive() =
        if (getString(R.string.fp_annual_plan).equals(subscriptionPlanType, true)) {
            if (isSheerVerifiedUser)
                "snap-plan-changed:annual|monthly"
            else
                "plan-changed:annual|monthly"
        } else if (isSheerVerifiedUser)
            "snap-plan-changed:monthly|annual"
        else
            "plan-changed:monthly|annual"

    /**
     * Returns the root's fee, or "" when the response, its root or the fee is null. Calling it
     * with no argument therefore gives "".
     */
    fun getSFPlanPrice(createSubscriptionResponse: CreateSubscriptionResponse? = null) =
        if ((createSubscriptionResponse?.createSubscriptionRoot?.fee
                ?: "") != null
        ) createSubscriptionResponse?.createSubscriptionRoot?.fee
            ?: "" else ""

    /**
     * True when discountEndDate is non-null (even if empty), or when pendingPricingDetail equals
     * the for_the_first_year string ignoring case. A null response or root gives false.
     */
    fun isDiscountedUser(createSubscriptionResponse: CreateSubscriptionResponse? = null) =
        (createSubscriptionResponse?.createSubscriptionRoot?.discountEndDate != null || createSubscriptionResponse?.createSubscriptionRoot?.pendingPricingDetail.equals(
            getString(R.string.for_the_first_year),
            true
        ))
}
