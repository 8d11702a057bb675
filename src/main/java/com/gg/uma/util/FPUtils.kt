/*
 * Gathers helpers and a few process-wide flags for the FP subscription flows. They parse and spell
 * out prices, pick plans out of SubscriptionPlans lists by caption, selected flag or trial fields,
 * and build checkout disclaimer strings, styled spans and analytics maps. The disclaimer path
 * starts in fpOrderSummaryDisclaimerText, which chooses a BannerDisclaimerPreferences template
 * through getSelectedFpPlan, checkIsSheerVerified and getUserType. It then hands the template to
 * getPaymentAddedDisclaimer or getNoPaymentAddedDisclaimer, which fill its "%@" slots in a fixed
 * order. Subscription status is kept as a string in UserPreferences, and most text and colour
 * helpers read the app context from Settings, so that context must be available before they are
 * called.
 */
package com.gg.uma.util

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.gg.uma.api.model.fp.CheckoutBannerType
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.extension.replaceFirstForEach
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FPSubscriptionData.SubscriptionStatusTypes
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPlans
import com.dornerel.mcommerce.android.model.checkout.SubscriptionPreference
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CheckOutPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.CustomTypefaceSpan
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.asClickableSpan
import java.util.Date
import java.util.HashMap

@Suppress("TooManyFunctions")
object FPUtils {

    /**
     * Process-wide flag on the singleton; resetSendSegmentInPlansApi clears it, but only while the
     * snap LTA feature flag is on.
     */
    var shouldSendSegmentInPlansApi: Boolean = false
    /**
     * This flag and the next have no logic in this object; because the object is a singleton,
     * their values last for the whole process until a caller changes them.
     */
    var isFpPreChurnDiscountedPlanOpted: Boolean = false
    var isCreateOrReinstateInProgress: Boolean = false

    /**
     * Removes every "$", splits at the first ".", and keeps at most two cent digits, padding on
     * the right and truncating rather than rounding: "$12.5" gives (12, 50), "$3.456" gives (3,
     * 45), "7" gives (7, 0). Input such as ".5" or "1,200" makes toInt throw
     * NumberFormatException.
     */
    fun getDollarAndCentsSeparately(rawAmount: String): Pair<Int, Int> {
        val changedAmount = rawAmount.replace("$", "")
        val dotIndex = changedAmount.indexOf(".")
        val dollars = if (dotIndex != -1) changedAmount.substring(0, dotIndex).toInt()
        else changedAmount.toInt()
        val cents = if (dotIndex != -1) {
            // take(2) drops digits past the second, and padEnd turns a single digit "5" into "50",
            // so the result stays in the range 0..99 for digit-only input.
            changedAmount.substring(dotIndex + 1).take(2).padEnd(2, '0').toInt()
        } else {
            0
        }
        return Pair(dollars, cents)
    }

    /**
     * Builds a spoken form of the pair: (12, 50) gives "12 dollars and 50 cents", (1, 0) gives "1
     * dollar", (0, 1) gives "1 cent", and (0, 0) gives an empty string. Any value other than 0 or
     * 1, including a negative one, uses the plural word.
     */
    fun formatCurrency(pairedValue: Pair<Int, Int>): String {
        var dollars: String = when (pairedValue.first) {
            0 -> ""
            1 -> "${pairedValue.first} dollar"
            else -> "${pairedValue.first} dollars"
        }

        var cents: String = when (pairedValue.second) {
            0 -> ""
            1 -> "${pairedValue.second} cent"
            else -> "${pairedValue.second} cents"
        }

        // The joining "and" is added only when both parts are present, so a lone dollar or cent
        // part has no dangling conjunction.
        dollars = if (dollars.isNotEmpty() && cents.isNotEmpty()) {
            "$dollars and "
        } else {
            dollars
        }

        return "$dollars$cents"
    }


    /**
     * Compares the caption with R.string.fp_annual_plan, ignoring case; the list helpers below
     * compare captions with R.string.annual_plan instead.
     */
    fun String.isAnnualPlan(): Boolean {
        return this.equals(BannerUtils.getString(R.string.fp_annual_plan), true)
    }

    /**
     * True as soon as any plan has campaignRules.isNoTrial set to true; a null list, an empty list
     * or a null campaignRules gives false.
     */
    fun isNoFreeTrialUser(subscriptionPlans: List<SubscriptionPlans>?): Boolean {
        subscriptionPlans?.forEach {
            if (it.campaignRules?.isNoTrial == true) {
                return true
            }
        }
        return false
    }


    /**
     * Returns the first plan whose caption equals R.string.annual_plan (ignoring case) and whose
     * isExtendedTrialDuration is true. When there is no match, the second value is a new empty
     * SubscriptionPlans rather than null, so callers must check the first value.
     */
    fun isAnnualExtendedFreeTrialUser(subscriptionPlans: List<SubscriptionPlans>? = null): Pair<Boolean, SubscriptionPlans> {
        subscriptionPlans?.forEach {
            if (it.caption?.equals(BannerUtils.getString(R.string.annual_plan), true) == true && it.isExtendedTrialDuration == true) {
                return Pair(true, it)
            }
        }
        return Pair(false, SubscriptionPlans())
    }

    /**
     * Same search as the annual version, matched against R.string.monthly_plan, with the same
     * empty-plan result when nothing matches.
     */
    fun isMonthlyExtendedFreeTrialUser(subscriptionPlans: List<SubscriptionPlans>? = null): Pair<Boolean, SubscriptionPlans> {
        subscriptionPlans?.forEach {
            if (it.caption?.equals(BannerUtils.getString(R.string.monthly_plan), true) == true && it.isExtendedTrialDuration == true) {
                return Pair(true, it)
            }
        }
        return Pair(false, SubscriptionPlans())
    }

    /**
     * Returns the first plan whose caption matches R.string.annual_plan ignoring case, or null
     * when the list is null or nothing matches.
     */
    fun isAnnualPlan(subscriptionPlans: List<SubscriptionPlans>? = null): SubscriptionPlans? {
        subscriptionPlans?.forEach {
            if (it.caption?.equals(BannerUtils.getString(R.string.annual_plan), true) == true) {
                return it
            }
        }
        return null
    }

    /**
     * Returns the first plan whose caption matches R.string.monthly_plan ignoring case, or null.
     */
    fun isMonthlyPlan(subscriptionPlans: List<SubscriptionPlans>? = null): SubscriptionPlans? {
        subscriptionPlans?.forEach {
            if (it.caption?.equals(BannerUtils.getString(R.string.monthly_plan), true) == true) {
                return it
            }
        }
        return null
    }

    /**
     * True when no timestamp is stored (zero or negative), or when the milliseconds since the
     * stored time reach FP_CHECKOUT_BANNER_HIDE_TIME_DURATION; with a stored time t and duration
     * D, the result turns true at exactly t + D.
     */
    fun fpCheckoutBannerHiddenTimeOver(): Boolean {
        val storedTimeStamp = CheckOutPreferences().fpCheckoutBannerTimeStamp
        return storedTimeStamp <= 0 || (Date().time - storedTimeStamp >= CheckOutPreferences().FP_CHECKOUT_BANNER_HIDE_TIME_DURATION)
    }

    /**
     * The format specifiers come from the fp_subscription_save_text resource, which receives the
     * Double as its single argument.
     */
    fun getCheckoutFpSubscriptionSavingText(subscriptionAmount: Double): String {
        return String.format(
            BannerUtils.getString(R.string.fp_subscription_save_text),
            subscriptionAmount
        )
    }

    /**
     * Chooses the message by subscription state, then makes the str_freshpass substring clickable
     * in fp_renew_txt_color; tapping it calls onclick.
     */
    fun getRewardsDontExpireMsg(isFpSubscribedUser: Boolean, onclick: () -> Unit): SpannableString {
        val msgText = if (isFpSubscribedUser)
            Settings.GetSingltone().getAppContext().getString(R.string.rewards_dont_expire_with_freshpass)
        else Settings.GetSingltone().getAppContext().getString(R.string.join_freshpass_rewards_dont_expire)
        return SpannableString.valueOf(
            msgText.asClickableSpan(
                Settings.GetSingltone()
                    .getAppContext()
                    .getString(R.string.str_freshpass),
                foregroundColorSpan = R.color.fp_renew_txt_color
            ) {
                onclick()
            }
        )
    }

    /**
     * RewardUtils.setPartialSpan styles textToChange inside fullText with fixed flag arguments,
     * and the result is then made clickable on the same substring without a colour change.
     */
    fun getRewardPointGetFPText(fullText: String?, textToChange: String?, onclick: () -> Unit): SpannableStringBuilder? {
        return RewardUtils.setPartialSpan(
            fullText,
            textToChange,
            true,
            true,
            false,
            0
        ).asClickableSpan(
            clickableString = textToChange,
            foregroundColorSpan = null
        ) {
            onclick()
        }
    }

    /**
     * Reads the rewards-savings deep-link flag from the AppsFlyerWrapper singleton; "== true" maps
     * anything other than true to false.
     */
    @JvmStatic
    fun isRewardsSavingsPushSection(): Boolean {
        return AppsFlyerWrapper.getInstance().isRewardsSavingsSection == true
    }

    @JvmStatic
    fun clearRewardsSavingsPushSection() {
        // Clearing both the flag and the deep link map makes isRewardsSavingsPushSection return
        // false afterwards.
        AppsFlyerWrapper.getInstance().isRewardsSavingsSection = false
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    /**
     * Same check as the rewards-savings case, for the station-finder deep-link flag.
     */
    @JvmStatic
    fun isStationFinderPushSection(): Boolean {
        return AppsFlyerWrapper.getInstance().isStationFinderSection == true
    }

    @JvmStatic
    fun clearStationFinderPushSection() {
        // Resets the station-finder flag and the shared deep link map together, so the
        // rewards-savings data in that map is cleared too.
        AppsFlyerWrapper.getInstance().isStationFinderSection = false
        AppsFlyerWrapper.getInstance().resetDeepLinkMap()
    }

    /**
     * Chooses one of eight templates along three axes: payment added or not, REENROLLING user type
     * or not, and snap verification. For example, isPaymentAdded true, a REENROLLING user and no
     * snap gives fPCheckOutOrderPaymentNoTrial. A null or false isPaymentAdded takes the
     * no-payment branch.
     */
    @JvmStatic
    fun fpOrderSummaryDisclaimerText(
        bannerDisclaimerPreferences: BannerDisclaimerPreferences,
        isReturningUser: Boolean? = false,
        subscriptionPlansList: List<SubscriptionPlans>? = null,
        cardSubType: String? = null,
        cardLast4Digits: String? = null,
        isPaymentAdded: Boolean? = null
    ): String? {

        // Determine if the user is eligible for FP snap
        val selectedFpPlanCaption = getSelectedFpPlan(subscriptionPlansList)
        // The snap templates apply only when a selected plan exists, is flagged sheer-verified,
        // and the FP snap V1 feature flag is on.
        val isSheerVerified = checkIsSheerVerified(selectedFpPlanCaption)
        // getUserType is only evaluated inside the branch that is taken, so it runs once per call.
        if (isPaymentAdded == true) {
            val disclaimerText = if (getUserType(
                    subscriptionPlans = subscriptionPlansList,
                    isReturningUser = isReturningUser
                ) == CheckoutBannerType.REENROLLING.value
            ) {
                if (isSheerVerified) {
                    bannerDisclaimerPreferences.fPCheckOutOrderPaymentNoTrialSnap
                } else {
                    bannerDisclaimerPreferences.fPCheckOutOrderPaymentNoTrial
                }
            } else {
                if (isSheerVerified) {
                    bannerDisclaimerPreferences.fPCheckOutOrderPaymentTrialSnap
                } else {
                    bannerDisclaimerPreferences.fPCheckOutOrderPaymentTrial
                }
            }
            // The card details and the selected plan go to the payment filler, which puts the card
            // sub type and last four digits in the first slots.
            return getPaymentAddedDisclaimer(disclaimerText, selectedFpPlanCaption, cardSubType, cardLast4Digits, isSheerVerified)
        } else {
            val disclaimerText = if (getUserType(
                    subscriptionPlans = subscriptionPlansList,
                    isReturningUser = isReturningUser
                ) == CheckoutBannerType.REENROLLING.value
            ) {
                if (isSheerVerified) {
                    bannerDisclaimerPreferences.fPCheckOutOrderNoPaymentNoTrialSnap
                } else {
                    bannerDisclaimerPreferences.fPCheckOutOrderNoPaymentNoTrial
                }
            } else {
                if (isSheerVerified) {
                    bannerDisclaimerPreferences.fPCheckOutOrderNoPaymentTrialSnap
                } else {
                    bannerDisclaimerPreferences.fPCheckOutOrderNoPaymentTrial
                }
            }
            // The no-payment filler takes no card data, so these templates are expected to have
            // fewer "%@" slots.
            return getNoPaymentAddedDisclaimer(disclaimerText, selectedFpPlanCaption, isSheerVerified)
        }
    }

    /**
     * Values are given to replaceFirstForEach for the "%@" slots in a fixed order. A null plan or
     * field is rendered as the text "null", because the values are converted with toString().
     */
    private fun getNoPaymentAddedDisclaimer(disclaimerText: String?, planObject: SubscriptionPlans?, isSheerVerified: Boolean) =
        if (isSheerVerified) {
            // Snap order: the discounted government-assistance text formatted with the caption,
            // then pricingDetailLine1, then trialDuration.
            disclaimerText?.replaceFirstForEach(
                regex = "%@",
                replacementStr = *arrayOf(
                    String.format(
                        BannerUtils.getString(R.string.fp_discounted_government_assistance),
                        planObject?.caption.toString()
                    ),
                    planObject?.pricingDetailLine1.toString(),
                    planObject?.trialDuration.toString()
                )
            )
        } else {
            // A caption that does not match fp_annual_plan (ignoring case), including a null
            // caption, takes the monthly wording; the same test is repeated for the amount suffix
            // and the plan type.
            val trialPeriodType: String =
                if (planObject?.caption.equals(
                        Settings.GetSingltone().getAppContext()
                            .getString(R.string.fp_annual_plan), true
                    )
                ) Settings.GetSingltone().getAppContext().getString(
                    R.string.fp_year
                )
                else Settings.GetSingltone().getAppContext().getString(
                    R.string.fp_month
                )
            // Built as "$" + regularPlanPrice + a per-period suffix: an annual caption with price
            // 99 gives "$99" followed by the per_year text. A null price gives "$null".
            val trialPlanAmount: String =
                "$" + planObject?.regularPlanPrice + Settings.GetSingltone().getAppContext().getString(
                    if (planObject?.caption.equals(
                            Settings.GetSingltone().getAppContext().getString(
                                R.string.fp_annual_plan
                            ), true
                        )
                    ) R.string.per_year
                    else R.string.per_month
                )
            val trialPlanType: String =
                if (planObject?.caption.equals(
                        Settings.GetSingltone().getAppContext().getString(
                            R.string.fp_annual_plan
                        ), true
                    )
                ) Settings.GetSingltone().getAppContext().getString(R.string.fp_annual)
                else Settings.GetSingltone().getAppContext().getString(R.string.fp_monthly)

            // Non-snap order: pricingDetailLine1, plan type, amount with period, then trial period
            // type.
            disclaimerText?.replaceFirstForEach(
                "%@",
                planObject?.pricingDetailLine1.toString(),
                trialPlanType,
                trialPlanAmount,
                trialPeriodType
            )
        }

    /**
     * Mirrors getNoPaymentAddedDisclaimer, but puts cardSubType and cardLast4Digits in the first
     * two slots; null card values are rendered as "null".
     */
    private fun getPaymentAddedDisclaimer(disclaimerText: String?, planObject: SubscriptionPlans?, cardSubType: String?, cardLast4Digits: String?, isSheerVerified: Boolean) =
        if (isSheerVerified) {
            // Snap order: card sub type, last four digits, government-assistance text,
            // pricingDetailLine1, trialDuration.
            disclaimerText?.replaceFirstForEach(
                regex = "%@",
                replacementStr = *arrayOf(
                    cardSubType.toString(),
                    cardLast4Digits.toString(),
                    String.format(
                        BannerUtils.getString(R.string.fp_discounted_government_assistance),
                        planObject?.caption.toString()
                    ),
                    planObject?.pricingDetailLine1.toString(),
                    planObject?.trialDuration.toString()
                )
            )
        } else {
            // Same annual-or-monthly choice as the no-payment filler, based on the caption
            // matching fp_annual_plan.
            val trialPeriodType : String =
                if (planObject?.caption.equals(
                        Settings.GetSingltone().getAppContext()
                            .getString(R.string.fp_annual_plan), true
                    )
                ) Settings.GetSingltone().getAppContext().getString(R.string.fp_year)
                else Settings.GetSingltone().getAppContext().getString(R.string.fp_month)
            val trialPlanAmount: String =
                "$" + planObject?.regularPlanPrice + Settings.GetSingltone().getAppContext().getString(
                    if (planObject?.caption.equals(
                            Settings.GetSingltone().getAppContext().getString(R.string.fp_annual_plan),
                            true
                        )
                    )
                        R.string.per_year
                    else R.string.per_month
                )
            val trialPlanType: String =
                if (planObject?.caption.equals(Settings.GetSingltone().getAppContext().getString(R.string.fp_annual_plan), true)) Settings.GetSingltone().getAppContext().getString(R.string.fp_annual)
                else Settings.GetSingltone().getAppContext().getString(R.string.fp_monthly)

            // Non-snap order: card sub type, last four digits, pricingDetailLine1, plan type,
            // amount, period type.
            disclaimerText?.replaceFirstForEach(
                "%@",
                cardSubType.toString(),
                cardLast4Digits.toString(),
                planObject?.pricingDetailLine1.toString(),
                trialPlanType,
                trialPlanAmount,
                trialPeriodType
            )
        }

    /**
     * A null plan gives false, and the feature flag is checked only when the plan's
     * isSheerVerified is true.
     */
    private fun checkIsSheerVerified(planObject: SubscriptionPlans?): Boolean {
        planObject?.let {
            return it.isSheerVerified == true && UtilFeatureFlagRetriever.isFpSnapV1()
        }
        return false
    }

    /**
     * Returns the first plan with selected set to true; if several are selected, the rest are
     * ignored.
     */
    @JvmStatic
    fun getSelectedFpPlan(subscriptionPlans: List<SubscriptionPlans>?): SubscriptionPlans? {
        subscriptionPlans?.forEach {
            if (it.selected == true) {
                return it
            }
        }
        return null
    }

    /**
     * Uses fp_renew_txt_color when the disclaimer is visible and the uma_secondary_5 colour
     * otherwise.
     */
    fun getFpDisclaimerTextColor(fpOrderSummaryDisclaimerVisibilty: Boolean) = if (fpOrderSummaryDisclaimerVisibilty) Settings.GetSingltone().getAppContext().getColor(R.color.fp_renew_txt_color)
    else Settings.GetSingltone().getAppContext().getColor(com.dornerel.andztp.R.color.uma_secondary_5)


    /**
     * The order of the branches decides the outcome. A no-trial plan always gives REENROLLING. An
     * annual extended trial counts only for returning users, while a monthly one counts for
     * anyone. For example, a returning user with an extended monthly plan gets TRIAL, a returning
     * user without one gets REENROLLING, and a new user with a no-trial plan gets REENROLLING.
     */
    private fun getUserType(subscriptionPlans: List<SubscriptionPlans>? = null, isReturningUser: Boolean?) =
        when {
            isNoFreeTrialUser(subscriptionPlans = subscriptionPlans) -> CheckoutBannerType.REENROLLING.value
            ((isReturningUser == true && isAnnualExtendedFreeTrialUser(subscriptionPlans).first)
                    || (isMonthlyExtendedFreeTrialUser(subscriptionPlans).first)) -> CheckoutBannerType.TRIAL.value

            isReturningUser == true -> CheckoutBannerType.REENROLLING.value
            else -> CheckoutBannerType.TRIAL.value
        }

    /**
     * Black when newColor is false, the unified neutral n800 colour when it is true.
     */
    fun getHowForUWorksTextColor(newColor: Boolean) = if (!newColor) Settings.GetSingltone().getAppContext().getColor(com.fenrolor.sfml.R.color.black)
    else Settings.GetSingltone().getAppContext().getColor(com.dornerel.pharmacy.R.color.unified_neutral_n_800)

    /**
     * The colours are the reverse of the how-it-works helper: fp_renew_txt_color when newColor is
     * true, black otherwise.
     */
    fun getRewardsDontExpireTextColor(newColor: Boolean) = if (newColor) Settings.GetSingltone().getAppContext().getColor(R.color.fp_renew_txt_color)
    else Settings.GetSingltone().getAppContext().getColor(com.fenrolor.sfml.R.color.black)

    /**
     * Writes into the given map and returns that same map. The trial flag is false for a returning
     * customer whose selected plan lacks an extended trial, and false whenever any plan is
     * no-trial. For example, a new customer with no no-trial plan and an annual selection records
     * the trial-annual value.
     */
    @JvmStatic
    fun appendAddFPPlanAnalyticData(argMap: HashMap<DataKeys, Any>, btnText: String, isSheerVerified: Boolean = false, subscriptionPreference: SubscriptionPreference?
    ): HashMap<DataKeys, Any> {
        val isTrialUser = !(subscriptionPreference?.returningCustomer == true &&
                getSelectedFpPlan(subscriptionPlans = subscriptionPreference.subscriptionPlans)?.isExtendedTrialDuration != true) &&
                !isNoFreeTrialUser(subscriptionPreference?.subscriptionPlans)
        // The funnel key is always written, and the status key only for non-snap users; both get
        // the same string from getFPSubscriptionStatusData.
        argMap.put(
            DataKeys.FP_SUBSCRIPTION_FUNNEL, getFPSubscriptionStatusData(
                isTrialUser, getSelectedFpPlan(subscriptionPlans = subscriptionPreference?.subscriptionPlans)?.caption?.isAnnualPlan(), isSheerVerified
            )
        )
        if(!isSheerVerified){
            argMap.put(
                DataKeys.FP_SUBSCRIPTION_STATUS, getFPSubscriptionStatusData(
                    isTrialUser, getSelectedFpPlan(subscriptionPlans = subscriptionPreference?.subscriptionPlans)?.caption?.isAnnualPlan(), isSheerVerified
                )
            )
        }
        // NAV is set only for a non-empty button text, so an existing NAV entry survives an empty
        // one.
        if (btnText.isNotNullOrEmpty()) {
            argMap.put(DataKeys.NAV, "cta:freshpass-plan-selection|button|${btnText}")
        }
        return argMap
    }

    /**
     * Maps the three inputs to one of eight fixed strings; a null isAnnualPlan is treated as
     * monthly, and snap values take the "snap:" prefix.
     */
    @JvmStatic
    fun getFPSubscriptionStatusData(isTrialUser : Boolean, isAnnualPlan: Boolean?, isSheerVerified: Boolean = false) =
        if (isTrialUser) {
            if (isAnnualPlan == true) {
                if(isSheerVerified)"snap:checkout-trial-annual" else "checkout-freshpass-banner-trial-annual"
            } else {
                if(isSheerVerified) "snap:checkout-trial-monthly" else "checkout-freshpass-banner-trial-monthly"
            }
        } else {
            if (isAnnualPlan == true) {
                if(isSheerVerified) "snap:checkout-annual" else "checkout-freshpass-banner-annual"
            } else {
                if(isSheerVerified) "snap:checkout-monthly" else "checkout-freshpass-banner-monthly"
            }
        }

    @JvmStatic
    fun appendNotIntOrRemoveCTAAnalyticData(argMap: HashMap<DataKeys, Any>, linkText: String): HashMap<DataKeys, Any> {
        // Overwrites any NAV entry already in the map.
        argMap.put(DataKeys.NAV, "cta:freshpass-plan-selection|link|$linkText")
        return argMap
    }

    /**
     * Checks the annual model first, then the monthly one, and takes the first that is both
     * selected and free-trial eligible. The day count comes from the trialDuration argument, not
     * from the model: 30 gives "start-30-day-free-trial". With no match, or with both models null,
     * the result is "add-freshpass".
     */
    fun getStartTrialTextForAnalytics(
        fpExtendedAnnualPlanModel: FPPlanOptionsUiModel?,
        fpExtendedMonthlyPlanModel: FPPlanOptionsUiModel?, trialDuration: Int
    ): String =  listOf(fpExtendedAnnualPlanModel,fpExtendedMonthlyPlanModel)
                     .firstOrNull{ it?.isPlanSelected == true && it.isFreeTrialEligible }
                     ?.let{  String.format("start-%s-day-free-trial", trialDuration)} ?: "add-freshpass"

    fun isNoTrialUser(placeOrderResponse: PlaceOrderResponse?): Boolean {
        // A returning customer counts as no-trial regardless of the plan.
        if (placeOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.returningCustomer == true) return true
        val plan = placeOrderResponse?.order?.subscriptionDetails?.subscriptionPref?.subscriptionPlan
        // Only a trialDuration of exactly 0 counts as no-trial; a missing order, plan or duration
        // gives false.
        return if (plan?.trialDuration != null && plan.trialDuration == 0) true
        else false
    }

    fun saveFPSubscriptionStatus(status: String?) {
        // A null status is saved as an empty string.
        UserPreferences(Settings.GetSingltone().getAppContext()).fpSubscriptionStatus = status ?: ""
    }

    /**
     * Upper-cases the stored status and counts four states as subscribed: active, pending
     * activation, pending cancellation and trial.
     */
    fun isFreshPassSubscribed(): Boolean {
        val currentStatus =
            UserPreferences(Settings.GetSingltone().getAppContext()).fpSubscriptionStatus.uppercase()
        return (currentStatus == SubscriptionStatusTypes.ACTIVE.optStatus
                || currentStatus == SubscriptionStatusTypes.PENDING_ACTIVATION.optStatus
                || currentStatus == SubscriptionStatusTypes.PENDING_CANCELLATION.optStatus
                || currentStatus == SubscriptionStatusTypes.TRIAL.optStatus)
    }

    /**
     * Uses the same upper-cased stored status, matched against the suspended state only.
     */
    fun isFpSuspendedUser(): Boolean {
        val currentStatus =
            UserPreferences(Settings.GetSingltone().getAppContext()).fpSubscriptionStatus.uppercase()
        return currentStatus == SubscriptionStatusTypes.SUSPENDED.optStatus
    }

    @JvmStatic
    fun isHeaderTitleBackgroundFlow(): Boolean {
       // Reads the flag written by setHeaderTitleBackground.
       return UserPreferences(Settings.GetSingltone().getAppContext()).getSetHeaderTitleBackground()
    }

    @JvmStatic
    fun fPHeaderTextStyle(): Int {
        // The Nunito semi-bold font is used only when both the header-background flag and
        // Util.isFromMemberTabV2() are false; otherwise Poppins medium is used. The size and
        // colour helpers below use the same test.
        return if (!isHeaderTitleBackgroundFlow() && !Util.isFromMemberTabV2()) com.dornerel.andztp.R.font.nunito_sans_semi_bold else com.dornerel.andztp.R.font.poppins_medium
    }

    /**
     * Returns a pixel dimension: text_size_xmedium for the legacy style, text_size_16 otherwise.
     */
    fun fpTitleTextSize() =
        if (!isHeaderTitleBackgroundFlow() && !Util.isFromMemberTabV2()) Settings.GetSingltone().getAppContext().resources.getDimension(R.dimen.text_size_xmedium)
        else Settings.GetSingltone().getAppContext().resources.getDimension(com.dornerel.andztp.R.dimen.text_size_16)

    @JvmStatic
    fun webViewTitleTextSize() =
        if (!isHeaderTitleBackgroundFlow() && !Util.isFromMemberTabV2()) Settings.GetSingltone().getAppContext().resources.getDimension(R.dimen.text_size_small)
        else Settings.GetSingltone().getAppContext().resources.getDimension(com.dornerel.andztp.R.dimen.text_size_16)

    @JvmStatic
    fun webViewTitleTextColor() =
        if (!isHeaderTitleBackgroundFlow() && !Util.isFromMemberTabV2()) Settings.GetSingltone().getAppContext().resources.getColor(com.dornerel.andztp.R.color.uma_primary_2)
        else Settings.GetSingltone().getAppContext().resources.getColor(R.color.fp_plan_txt_color)

    @JvmStatic
    fun getPriceCardSubTextAda(subText: String?): String? {
        // Replaces every "/" with "per" and adds no spaces; a null input gives null.
        return subText?.replace("/", "per")
    }

    fun setHeaderTitleBackground(setHeaderTitleBackground : Boolean = false) {
        // Called with no argument, this persists false.
        UserPreferences(Settings.GetSingltone().getAppContext()).setSetHeaderTitleBackground(setHeaderTitleBackground)
    }

    /*
* setViewModelData method will set up the ViewModel class objects
* */
    fun setViewModelData(viewModel : MemberViewModel?, flowType: String?) {
        // Only "FRESH_PASS" and "REWARDS" change anything; any other flowType, or a null flowType
        // or view model, leaves the state as it is. Only the rewards case also asks for a scroll
        // back to the top.
        when(flowType){
            "FRESH_PASS" -> {
                viewModel?.setFPTabSelected(true)
                viewModel?.setForUTabSelected(false)
                viewModel?.isMemberFragmentVisible = true
            }
            "REWARDS" -> {
                viewModel?.setFPTabSelected(false)
                viewModel?.setForUTabSelected(true)
                viewModel?.isMemberFragmentVisible = true
                viewModel?.setScrollPositionToTop = true
            }
        }
    }

    /**
     * Each constant carries the string value held in flowType.
     */
    enum class FreshPassFlowType(val flowType: String) {
        FP_LANDING(flowType = "fpLanding"),
        PRE_BOOK(flowType = "preBook"),
        CHANGE_MY_PLAN(flowType = "changeMyPlan"),
    }

    fun getCheckoutFpDynamicTrialText(
        bannerDisclaimerPreferences: BannerDisclaimerPreferences? = null,
        regularTrailDuration: Int? = null
    ): String? {
        // Returns null when no preferences object is given.
        val predText = bannerDisclaimerPreferences?.fPCheckOutOrderTrailV1Text
        // Replaces only the first "%@-day" token: a duration of 14 gives "14-day", and a null
        // duration removes the token entirely, leaving the text around it unchanged.
        return predText?.replaceFirst("%@-day", "${regularTrailDuration?.let { "$it-day" } ?: ""}")
    }

    fun trackAppDLogsForCreateOrReinstateApi(msg: String? = null, activationType: String? = null) {
        // The log tag is chosen by a case-insensitive match on "reinstate"; any other value,
        // including null, logs under the create tag. The message is prefixed with "-", so a null
        // msg logs "-null".
        LogAdapter.debug(
            if (activationType?.lowercase() == "REINSTATE".lowercase()) "reinstate_api_issue_appd"
            else "create_api_issue_appd", "-$msg", true
        )
    }

    fun partnerOfferTrackState(impression: String? = null, nav : String){
        // A fresh map is built on each call, so no entries carry over between calls.
        val argMap = HashMap<DataKeys, Any>()
        argMap[DataKeys.ACTION] = "screenLoad"
        argMap[DataKeys.NAV] = nav
        // The impressions entry is added only when impression is not null.
        impression?.let {
            argMap[DataKeys.IMPRESSIONS] = it
        }
        LoyaltyAnalytics.loyaltyTrackStateWithMap("partner-offers", argMap)
    }

    fun assembleAnalyticsData(navTemplate: String): String? {
        // Formats navTemplate with the previous page name taken from the current Adobe context
        // map; the result is null when there is no page name.
        val currentPage = DealsUtils.getPreviousPageName(AdobeAnalytics.getCurrentPage().adobeContextMap)
        return currentPage?.let { String.format(navTemplate, it) }
    }

    // Strikes through the regular price together with its leading dollar sign
    @JvmStatic
    fun getPriceWithStrikeThrough(planPrice: String = "", regularPrice: String = "", planPriceDetail: String): SpannableStringBuilder {
        // Fills the three slots: planPrice "4.99", regularPrice "9.99" and detail "/mo" give
        // "$4.99 $9.99 /mo". Each span starts one character before the first occurrence of
        // regularPrice, so it covers the "$" in front of it.
        return "$%@ $%@ %@".replaceFirstForEach("%@", planPrice, regularPrice, planPriceDetail).run {
            val spannableStringBuilder = SpannableStringBuilder(this)
            spannableStringBuilder.setSpan(
                StrikethroughSpan(), this.indexOf(regularPrice) -1,
                this.indexOf(regularPrice) + regularPrice.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Despite its name, this colour span covers the same range as the strikethrough, not
            // just the dollar sign.
            val dollarSignColor = ForegroundColorSpan(
                ContextCompat.getColor(
                    Settings.GetSingltone()
                        .getAppContext(), R.color.light_gray_text_color
                )
            )
            // Three spans share one range: strikethrough, a semi-bold typeface, and the light grey
            // colour.
            spannableStringBuilder.setSpan(
                CustomTypefaceSpan(
                    ResourcesCompat.getFont(
                        Settings.GetSingltone().getAppContext(), com.dornerel.andztp.R.font.nunito_sans_semi_bold
                    )
                ), this.indexOf(regularPrice) -1,
                this.indexOf(regularPrice) + regularPrice.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannableStringBuilder.setSpan(
                dollarSignColor,
                this.indexOf(regularPrice) -1,
                this.indexOf(regularPrice) + regularPrice.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannableStringBuilder
        }
    }

    /*
     * appendDollar will add the $ sign before the price only if it is not already added
     */
    @JvmStatic
    fun String.appendDollar(): String = if(!this.startsWith("$")) {
        "$$this"
    } else {
        this
    }

    @JvmStatic
    fun resetSendSegmentInPlansApi(){
        // Clears the flag only while the snap LTA feature flag is on; with the feature off, the
        // flag keeps its value.
        if(UtilFeatureFlagRetriever.isFpSnapLTAEnabled() && shouldSendSegmentInPlansApi) {
            shouldSendSegmentInPlansApi = false
        }
    }

    fun isFpSubscribedUser(
        fPSubscriptionDetails: DataWrapper<SubscriptionsDetails>? = null
    ): Pair<Boolean, Boolean> {
        // The nested data is the subscription itself; when it is missing, the response counts as
        // an error response.
        val isSubscriptionValid = fPSubscriptionDetails?.data?.data
        val isSubsActiveOrTrial = isSubscriptionValid?.run {
            // && binds tighter than ||, so an active subscription needs a non-null
            // subscriptionType, while a trial subscription needs nothing more.
            status == SubscriptionStatusTypes.ACTIVE && subscriptionType != null || status == SubscriptionStatusTypes.TRIAL
        } ?: false
        // The second value is false whenever subscription data is present. When data is missing,
        // it is true unless errorCode equals the listed code ignoring case; a null wrapper also
        // gives true.
        val isUserApiFail = isSubscriptionValid?.run { false } ?: (!"OSMS-SUBSCRIPTION-00015".equals(fPSubscriptionDetails?.errorCode, true))

        return Pair(isSubsActiveOrTrial, isUserApiFail)
    }

    /**
     * Whether the freshpass screens now opening come from a freshpass upsell banner's deep link.
     */
    var isFromFpUpSellBannerDeeplink: Boolean = false
        /**
         * The private setter means only code inside this object can change the flag, which in the
         * code here is setFpUpSellBannerDeeplink.
         */
        private set

    fun setFpUpSellBannerDeeplink(isFromDeeplink: Boolean) {
        isFromFpUpSellBannerDeeplink = isFromDeeplink
    }
}
