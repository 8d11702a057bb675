package com.gg.uma.feature.fp.uimodel

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

/**
 * One freshpass plan pod. Callers build it in three ways: the plan list from a subscription
 * (code, caption, campaignSavings, planName, ...), the review screens (planTitle,
 * monthlySavingsPercent, pricingDetailLine1/2, ...) and the change-plan result (sparkPrice,
 * renewalInfo, ...). The properties the layouts read are taken from whichever set was given.
 * Review-screen pods (isFreePlanSelected) use the review layout, all others the plan-option one.
 */
class FPPlanOptionsUiModel(
    val isOneCampaignAvailable: Boolean = false,
    planCode: String? = null,
    planTitle: String? = null,
    val monthlySavingsPercent: String? = null,
    val pricingDetailLine1: String? = null,
    val pricingDetailLine2: String? = null,
    isCurrentPlan: Boolean? = false,
    val freePlanText1: String? = null,
    val isFreePlanSelected: Boolean = false,
    val isAnnualPlan: Boolean = false,
    val regularPrice: String? = null,
    isSelected: Boolean = false,
    val isSheerVerified: Boolean = false,
    val sheerDetailLine1: String? = null,
    val sheerDetailLine2: String? = null,
    isManagePlan: Boolean = false,
    val freePlanDescription: String? = null,
    val showRadioBtnIcon: Boolean = false,
    val cancelImpactedUser: Boolean = false,
    freeTrialMsg: String? = null,
    isFreeTrialEligible: Boolean = false,
    val showOneCampaign: Boolean = false,
    val isReturningCustomer: Boolean = false,
    isPreBookFlow: Boolean = false,
    freeTrialText: String? = null,
    isPlanSelected: Boolean = false,
    val planPrice: String? = "",
    val regularPlanPrice: String? = "",
    val planPriceDetail: String? = "",
    val showMonthlyValuePod: Boolean = false,
    code: String? = null,
    val caption: String? = null,
    val campaignSavings: String? = null,
    val govAssistedPlanDisclaimerForPod: String? = null,
    isSelectedCartType: Boolean? = null,
    val pricingDetail2: String? = null,
    val showMonthlyCreditValuePod: Boolean = false,
    val discountedPrice: Boolean? = null,
    shouldShowPlanTitle: Boolean = false,
    planName: String? = null,
    pluSelectButtonText: String? = null,
    val isUnSubscribedUser: Boolean = false,
    extendedFreeTrialText: String? = null,
    shouldShowExtendedFreeTrial: Boolean = false,
    val isAnnualDiscountedUser: Boolean = false,
    val trialDuration: Int? = null,
    val isDiscountedPrice: Boolean = false,
    val isFpLandingScreen: Boolean? = false,
    val isFpSignUpFlow: Boolean = false,
    isManagePlanFlow: Boolean = false,
    isPrebookFlow: Boolean = false,
    val isPrebookVisible: Boolean = false,
    val trialDurationTemp: Int? = null,
    val isExtendedTrialInitial: Boolean = false,
    val isGovAssistedPlan: Boolean = false,
    val govAssistedPlanButtonText: String? = null,
    val isPromoExpired: Boolean? = null,
    val currentPlanPricingDetailForSnap: String? = null,
    val currentPlanFeeForSnap: String? = null,
    val currentPlanRegularPlanPriceForSnap: String? = null,
    val isCardChecked: Boolean = false,
    val selectedCardUrl: String? = null,
    val sparkPrice: String? = null,
    val renewalInfo: String? = null,
    val expiryInfo: String? = null,
    val headerForMultiCards: String? = null,
    val isVisibleMoreFPPlanOptions: Boolean = false,
    override var uiType: Int = if (isFreePlanSelected) R.layout.viewholder_rebranding_review_selected_plan
    else R.layout.viewholder_fp_rebrand_plan_options
) : BaseUiModel {

    val planCode: String? = code ?: planCode

    /** Pod header: the list's plan name, else the title the review screens pass. */
    val planTitle: String? = planName ?: planTitle

    /** Plan caption, such as the annual or monthly plan name. */
    val planType: String? = caption ?: planTitle

    val saveUpTo: String? = campaignSavings ?: monthlySavingsPercent

    val planAmount: String? = pricingDetailLine1

    val planSubText: String? = govAssistedPlanDisclaimerForPod ?: pricingDetailLine2 ?: pricingDetail2

    val contentDesc: String? = pluSelectButtonText ?: freePlanDescription

    var isCurrentPlan: Boolean? = isSelectedCartType ?: isCurrentPlan

    var isPlanSelected: Boolean = isPlanSelected || isSelected

    var isPlanTitleVisible: Boolean = shouldShowPlanTitle

    val freeTrialText: String? = extendedFreeTrialText ?: freeTrialMsg ?: freeTrialText

    val isFreeTrialEligible: Boolean = isFreeTrialEligible || shouldShowExtendedFreeTrial

    val isManagePlanFlow: Boolean = isManagePlanFlow || isManagePlan

    val isPrebookFlow: Boolean = isPrebookFlow || isPreBookFlow

    /** The review screens show the chosen plan; the plan list does not. */
    val isReviewPlanScreen: Boolean = isFreePlanSelected

    /** No caller supplies a subscription mode or plan duration, so none is passed on. */
    val mode: Int? = null

    val planDuration: Int? = null

    val subPlanAmount: String?
        get() = planPrice

    val isExtendedTrialDuration: Boolean?
        get() = isExtendedTrialInitial

    val isDiscountedPriceUser: Boolean
        get() = isDiscountedPrice

    val isAnnualOrMonthlyDiscountedUser: Boolean
        get() = isDiscountedPrice || isAnnualDiscountedUser

    /** The change button is offered on every pod except the member's current plan. */
    val isPlanChangeBtnVisible: Boolean
        get() = isCurrentPlan != true

    /** A new member has not subscribed before. */
    val isNewUser: Boolean?
        get() = isUnSubscribedUser && !isReturningCustomer

    val isGovAssistedPlanWithFlagEnabled: Boolean
        get() = isGovAssistedPlan && isSheerVerified

    /** Sheer-verified pods show the sheer price line, the others the plan amount. */
    val fpPlanPrice: CharSequence
        get() = (if (isSheerVerified) sheerDetailLine1 ?: planAmount else planAmount).orEmpty()

    val contentDescForPlanTitle: String?
        get() = planTitle

    val contentDescForPlanType: String?
        get() = planType

    val contentDescForPlanPrice: String
        get() = listOfNotNull(fpPlanPrice.toString(), planSubText).joinToString(" ")

    /**
     * The prebook pod shows the free-trial text only when the prebook offer applies. The prebook
     * screen sets both itself once it knows how many plans are offered.
     */
    var showPrebookFreeTrialTextV2: Boolean = isPrebookFlow && isPrebookVisible

    var prebookFreeTrialText: String? = if (showPrebookFreeTrialTextV2) freeTrialText else null

    val selectBtnBackground: Drawable?
        get() = getDrawable(
            if (isCurrentPlan == true) R.drawable.fp_branding_btn_disable_bg else R.drawable.ic_fp_branding_btn_bg
        )

    // Call-style accessors used by the plan-select handlers; the JVM names differ from the
    // property getters that the layouts read.
    @JvmName("isGovAssistedPlanValue")
    fun isGovAssistedPlan(): Boolean = isGovAssistedPlan

    @JvmName("isUnSubscribedUserValue")
    fun isUnSubscribedUser(): Boolean = isUnSubscribedUser

    @JvmName("planCodeValue")
    fun getPlanCode(): String? = planCode

    @JvmName("planTypeValue")
    fun getPlanType(): String? = planType

    @JvmName("planAmountValue")
    fun getPlanAmount(): String? = planAmount

    @JvmName("regularPlanPriceValue")
    fun getRegularPlanPrice(): String? = regularPlanPrice

    @JvmName("freeTrialTextValue")
    fun getFreeTrialText(): String? = freeTrialText

    @JvmName("isFreeTrialEligibleValue")
    fun isFreeTrialEligible(): Boolean = isFreeTrialEligible

    @JvmName("isAnnualDiscountedUserValue")
    fun isAnnualDiscountedUser(): Boolean = isAnnualDiscountedUser

    @JvmName("isSheerVerifiedValue")
    fun isSheerVerified(): Boolean = isSheerVerified

    @JvmName("planPriceDetailValue")
    fun getPlanPriceDetail(): String? = planPriceDetail

    @JvmName("isPromoExpiredValue")
    fun isPromoExpired(): Boolean? = isPromoExpired

    @JvmName("modeValue")
    fun getMode(): Int? = mode

    @JvmName("subPlanAmountValue")
    fun getSubPlanAmount(): String? = subPlanAmount

    @JvmName("isDiscountedPriceUserValue")
    fun isDiscountedPriceUser(): Boolean = isDiscountedPriceUser

    @JvmName("isAnnualOrMonthlyDiscountedUserValue")
    fun isAnnualOrMonthlyDiscountedUser(): Boolean = isAnnualOrMonthlyDiscountedUser

    @JvmName("isExtendedTrialDurationValue")
    fun isExtendedTrialDuration(): Boolean? = isExtendedTrialDuration

    @JvmName("planDurationValue")
    fun getPlanDuration(): Int? = planDuration

    fun getPlanTitle(planType: String?): String? = planType ?: planTitle

    fun getPlanTitleReturnsSpannable(planType: String?): SpannableStringBuilder =
        SpannableStringBuilder(getPlanTitle(planType).orEmpty())

    /** The trial line is shown for trial-eligible pods that are not sheer-verified. */
    fun showFreeTrialView(isFreeTrialEligible: Boolean, isSheerVerified: Boolean): Boolean =
        isFreeTrialEligible && !isSheerVerified && !freeTrialText.isNullOrEmpty()

    fun contentDescForUmaSelectionButton(): String = contentDesc.orEmpty()

    /** On the change-plan screen the current plan's button is greyed out; a selected pod is filled. */
    fun umaSelectionButtonBackground(isFpChange: Boolean?): Drawable? = getDrawable(
        when {
            isFpChange == true && isCurrentPlan == true -> R.drawable.uma_gray_border_btn_bg
            isPlanSelected -> R.drawable.uma_main_round_button_shape
            else -> R.drawable.uma_gray_border_btn_bg
        }
    )

    private fun getDrawable(resId: Int): Drawable? =
        ContextCompat.getDrawable(Settings.GetSingltone().getAppContext(), resId)
}
