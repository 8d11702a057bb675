/*
 * Builds the text for the unsubscribed FreshPass price card from subscription plans and two
 * sources of header copy: a legacy benefits payload and a loyalty hub response. A feature flag,
 * read on every access, picks between the two sources. getAemHeaderVersion picks one of five
 * header keys from the campaign, free-trial and returning-customer state, and most text methods
 * branch on that key to read the matching header's title, subtitle, disclaimer or sign-up date.
 * displayPriceCardSpecialOfferPill must run first: it copies plan prices and trial durations into
 * mutable fields, then builds the subtitle, which fills priceCardSubText and the pill text as side
 * effects. Placeholders in the copy are filled in order and parts of the result are restyled with
 * spans, and the model is Parcelable, writing only its constructor properties.
 */
package com.gg.uma.feature.fp.uimodel

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.replaceFirstForEach
import com.gg.uma.util.FPUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.CustomTypefaceSpan
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.customStyleSpan
import java.io.Serializable

/**
 * Only these constructor properties take part in the data class's equals, hashCode and copy, and
 * only they are written to a Parcel; the fields in the body are derived state.
 */
data class FPPriceCardDataUiModel(
    var freshPassBenefitsData: Benefits? = null,
    var subscriptionPlans: ArrayList<SubscriptionsList>? = null,
    var returningCustomer: Boolean? = false,
    var isSheerVerified: Boolean = false,
    val aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null,
    override var uiType: Int = R.layout.layout_fp_un_subcribed_price_card
) : BaseUiModel, Parcelable {
    /**
     * The header keys are what getAemHeaderVersion returns and what every when-branch below
     * compares against; AT_SIGN is the placeholder that header copy carries for prices, durations
     * and dates.
     */
    companion object {
        const val AEM_HEADER_V4 = "headerV4"
        const val ONE_PLAN_AEM_HEADER_V1 = "onePlanHeaderV1"
        const val ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1 = "onePlanNoFreeTrailHeaderV1"
        const val FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN = "onePlan"
        const val FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN_NO_FREE_TRIAL = "onePlanNoTrail"
        const val AT_SIGN = "%@"

        @JvmField
        val CREATOR = object : Parcelable.Creator<FPPriceCardDataUiModel> {
            override fun createFromParcel(parcel: Parcel): FPPriceCardDataUiModel {
                return FPPriceCardDataUiModel(
                    parcel.readSerializable() as Benefits?,
                    if (parcel.readInt() != 0) ArrayList<SubscriptionsList>().apply { for (i in 0 until parcel.readInt()) this.add(parcel.readValue(FPPriceCardDataUiModel::class.java.classLoader) as SubscriptionsList) } else null,
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readInt() != 0,
                    parcel.readValue(FPPriceCardDataUiModel::class.java.classLoader) as AEMAppLoyaltyHubResponse?,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<FPPriceCardDataUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The fields from here down to trialDuration stay at their defaults until
     * displayPriceCardSpecialOfferPill copies values into them from the matching plans.
     */
    var annualDiscountPrice: Boolean = false
    var monthlyDiscountPrice: Boolean = false
    var isExtendedTrialDuration: Boolean = false
    var annualSignUpDate: String? = null
    var monthlySignUpDate: String? = null
    /**
     * The first occurrence of this text in the non-BDA subtitle gets a light typeface and neutral
     * colour.
     */
    val subtitleReplacedText: String = "or"
    /**
     * Put in front of the regular trial duration in the accessibility description.
     */
    val subtitleReplacedAdaText: String = "original"
    var annualRegularPrice: String = ""
    var annualPlanPrice: String = ""
    var annualPlanPriceDetail: String = ""
    var monthlyPlanPriceDetail: String = ""
    var annualPlanPriceLine1: String = ""
    var monthlyPlanPriceLine1: String = ""
    var monthlyPlanPrice: String = ""
    var monthlyRegularPrice: String = ""
    /**
     * Written by the set…SubText methods and by the Sheer-verified branch of getPriceCardSubTitle;
     * it stays null until one of them runs.
     */
    var priceCardSubText: String? = null
    var trialDuration = ""
    var regularTrialDuration = ""
    var showCampaignPlanOnly: Boolean = false
    /**
     * Filled by setPriceCardPillText, with the placeholder replaced by a formatted sign-up date.
     */
    var priceCardSpecialOfferPillText: String = ""
    var priceCardSubTitleText: SpannableString = SpannableString("")
    /**
     * Computed once, from the constructor's plan list; a later assignment to subscriptionPlans
     * does not refresh it.
     */
    var isNoFreeTrial: Boolean = Util.isFpNoFreeTrial(subscriptionPlans)

    /**
     * A getter, so the flag is read again on each use and the header source can change between
     * calls on the same instance.
     */
    private val isFpAEMRefactorEnabled
        get() = UtilFeatureFlagRetriever.isFpAEMRefactorEnabled()

    init {
        // True as soon as any plan's campaign rules ask for the campaign plan only; a null list or
        // a null rule gives false. Like isNoFreeTrial, it is set only at construction.
        showCampaignPlanOnly = subscriptionPlans?.find {
            (it.campaignRules?.showCampaignPlanOnly == true)
        } != null
    }

    /**
     * Example: a campaign plan only, with a free trial and a returning customer, gives
     * "onePlanNoTrail" when the flag is on and "onePlanNoFreeTrailHeaderV1" when it is off. So the
     * first and third branches lead to the same key, and any case without a campaign plan gives
     * "headerV4".
     */
    fun getAemHeaderVersion(): String =
        if (showCampaignPlanOnly && !isNoFreeTrial && returningCustomer == true) {
            // Returning customer opted for a campaign that is not a "no free trial" campaign.
            if (isFpAEMRefactorEnabled) FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN_NO_FREE_TRIAL
            else ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1
        } else if (showCampaignPlanOnly && !isNoFreeTrial) {
            // User is opted for campaign but it is not a "no free trial" campaign
            if (isFpAEMRefactorEnabled) FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN else ONE_PLAN_AEM_HEADER_V1
        } else if (showCampaignPlanOnly && isNoFreeTrial) {
            // User is opted for campaign and it is a "no free trial" campaign.
            if (isFpAEMRefactorEnabled) FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN_NO_FREE_TRIAL else ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1
        } else {
            // User is notOpted for campaign.
            AEM_HEADER_V4
        }

    /**
     * Returns an empty string when the chosen header or its title is missing; the "headerV4" key
     * reads the multi-plan header or the V4 header, depending on the flag.
     */
    fun setPriceCardTittleText(): String {
        return when (getAemHeaderVersion()) {
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN -> getFpUnsubscribedDetailsHeaderV1OnePlan()?.title.orEmpty()
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN_NO_FREE_TRIAL -> getFpUnsubscribedDetailsHeaderV1OnePlanNoTrail()?.title.orEmpty()
            ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1 -> getOnePlanNoFreeTrailHeaderV1()?.title.orEmpty()
            ONE_PLAN_AEM_HEADER_V1 -> getOnePlanHeaderV1()?.title.orEmpty()
            else -> if (isFpAEMRefactorEnabled) getMultiPlan()?.title.orEmpty()
            else getHeaderV4()?.title.orEmpty()
        }
    }

    /**
     * True only when the user is not subscribed and the snap flag is on.
     */
    fun isSnapPaymentOptionAvailable() = !FPUtils.isFreshPassSubscribed() &&
            UtilFeatureFlagRetriever.isFpSnapV1()

    /**
     * Must run before the price card strings are read, because it fills the price and trial fields
     * and then builds the subtitle from them. It returns false and leaves the subtitle untouched
     * when subscriptionPlans is null.
     */
    fun displayPriceCardSpecialOfferPill(): Boolean {
        var showSpecialOfferPill = false
        subscriptionPlans?.let {
            for (planDetails in it) {
                // Captions match the plan names ignoring case. A plan that matches neither is
                // skipped, and when both plans exist the later one's trial fields overwrite the
                // earlier one's.
                if (BannerUtils.getString(R.string.annual_plan).equals(planDetails.caption, true)) {
                    annualDiscountPrice = planDetails.discountedPrice == true
                    annualRegularPrice = planDetails.regularPlanPrice.toString()
                    annualPlanPrice = planDetails.planPrice.toString()
                    annualPlanPriceLine1 = planDetails.pricingDetailLine1.toString()
                    annualPlanPriceDetail = planDetails.planPriceDetail ?: ""
                    isExtendedTrialDuration = planDetails.isExtendedTrialDuration ?: false
                    trialDuration = planDetails.trialDuration?.toString() ?: ""
                    regularTrialDuration = planDetails.regularTrialDuration?.toString() ?: ""
                    annualSignUpDate = planDetails.signUpBeforeDate
                } else if (BannerUtils.getString(R.string.monthly_plan).equals(planDetails.caption, true)) {
                    monthlyDiscountPrice = planDetails.discountedPrice == true
                    monthlyRegularPrice = planDetails.regularPlanPrice.toString()
                    monthlyPlanPriceLine1 = planDetails.pricingDetailLine1.toString()
                    monthlyPlanPrice = planDetails.planPrice.toString()
                    monthlyPlanPriceDetail = planDetails.planPriceDetail ?: ""
                    monthlySignUpDate = planDetails.signUpBeforeDate
                    isExtendedTrialDuration = planDetails.isExtendedTrialDuration ?: false
                    trialDuration = planDetails.trialDuration?.toString() ?: ""
                    regularTrialDuration = planDetails.regularTrialDuration?.toString() ?: ""
                }
            }
            // Built after the loop so the subtitle sees both plans' prices.
            priceCardSubTitleText = getPriceCardSubTitle()
            // Example: a discounted annual plan with isSheerVerified false gives true, while any
            // Sheer-verified user gets false whatever the discounts.
            showSpecialOfferPill = (annualDiscountPrice || monthlyDiscountPrice || isExtendedTrialDuration) && !isSheerVerified
        }
        return showSpecialOfferPill
    }

    /**
     * Fills the snap-user subtitle from the multi-plan or V4 header, chosen by the flag, handing
     * replaceFirstForEach the annual and then the monthly pricing line.
     */
    fun setSnapUserPriceCardSubtitle(): SpannableStringBuilder {
        val snapUserSubtitleWithReplacement: String? =
            (if (isFpAEMRefactorEnabled) getMultiPlan()?.snapUser?.subtitle
            else getHeaderV4()?.snapUser?.subtitle)?.replaceFirstForEach(
                AT_SIGN,
                annualPlanPriceLine1,
                monthlyPlanPriceLine1
            )
        return SpannableStringBuilder()
            .append(
                snapUserSubtitleWithReplacement?.customStyleSpan(
                    R.style.SnapUserPriceCardSubTitleStyle
                )
            )
    }

    /**
     * Replaces every placeholder in the pill text with the sign-up timestamp reformatted from
     * year-month-day time to month/day/year; text without a placeholder is kept as it is.
     */
    fun setPriceCardPillText(signUpBeforeDate: String) {
        priceCardSpecialOfferPillText = getPriceCardOfferPillText()
        if (priceCardSpecialOfferPillText.contains(AT_SIGN)) {
            priceCardSpecialOfferPillText = priceCardSpecialOfferPillText.replace(
                AT_SIGN,
                TimeUtil.getFormattedDate(
                    signUpBeforeDate,
                    "yyyy-MM-dd'T'hh:mm:ss",
                    "MM/dd/yyyy"
                )
            )
        }

    }

    /**
     * Price card subtitle content description for ADA
     */
    fun setPriceCardSubTitleContentDescription(subTitleText: String?): String? {
        // Only when the subtitle contains both durations does "original" go in front of the first
        // occurrence of the regular duration; otherwise the text is used unchanged.
        val priceCardSubTitleContentDescription = subTitleText?.takeIf {
            it.contains(trialDuration)
                    && it.contains(regularTrialDuration)
        }?.replaceFirst(
            regularTrialDuration, "$subtitleReplacedAdaText$regularTrialDuration"
        ) ?: subTitleText
        // Sheer-verified users get the description wrapped in the snap accessibility format
        // string; in both branches each "/" is replaced with "per".
        return if (isSheerVerified) {
            String.format(
                BannerUtils.getString(R.string.fp_snap_pricecard_subtitle_ada),
                priceCardSubTitleContentDescription?.replace(
                    "/", "per"
                )
            )
        } else {
            priceCardSubTitleContentDescription?.replace(
                "/",
                "per"
            )
        }
    }

    /**
     * Branch order sets priority: Sheer verified, then extended trial, then annual discount, then
     * monthly discount, then no discount. Each branch ends with a set…Subtitle call whose builder
     * becomes the result, and the calls before it fill priceCardSubText and the pill text.
     */
    fun getPriceCardSubTitle(): SpannableString {
        return SpannableString.valueOf(
            if (isSheerVerified) {
                // Sheer-verified users take the snap disclaimer as the subtext and get no pill
                // text.
                priceCardSubText = if (isFpAEMRefactorEnabled) getMultiPlan()?.snapUser?.disclaimer
                else getHeaderV4()?.snapUser?.disclaimer
                setSnapUserPriceCardSubtitle()
            } else {
                if (isExtendedTrialDuration) {
                    // Extended trial offer
                    setPriceCardPillText(signUpBeforeDate = annualSignUpDate ?: monthlySignUpDate ?: "")
                    setEXTUserPriceCardSubText(
                        annualPrice = annualRegularPrice,
                        monthlyPrice = monthlyRegularPrice
                    )
                    setEXTUserPriceCardSubtitle()
                } else {
                    /**
                     * If both the annual and the monthly plan are discounted, the annual discount is shown.
                     */
                    if (annualDiscountPrice || (annualDiscountPrice && monthlyDiscountPrice)) {
                        // The annual discount wins whenever it is set, so a discount on both plans
                        // shows the annual figures.
                        setPriceCardPillText(signUpBeforeDate = annualSignUpDate ?: "")
                        setBDAPriceCardSubText(
                            monthlyOrAnnualString =  BannerUtils.getString(R.string.price_card_yearly_plan_price),
                            annualRegularPrice = annualRegularPrice,
                            monthlyRegularPrice = monthlyRegularPrice,
                            regularPrice = annualRegularPrice
                        )
                        setBDAPriceCardSubtitle(
                            regularPrice =  annualRegularPrice,
                            planPrice = annualPlanPrice,
                            planPriceDetail = annualPlanPriceDetail
                        )
                    } else if (monthlyDiscountPrice) {
                        setPriceCardPillText(signUpBeforeDate = monthlySignUpDate ?: "")
                        setBDAPriceCardSubText(
                            monthlyOrAnnualString =  BannerUtils.getString(R.string.price_card_monthly_plan_price),
                            annualRegularPrice = annualRegularPrice,
                            monthlyRegularPrice = monthlyRegularPrice,
                            regularPrice = monthlyRegularPrice
                        )
                        setBDAPriceCardSubtitle(
                            regularPrice =  monthlyRegularPrice,
                            planPrice = monthlyPlanPrice,
                            planPriceDetail = monthlyPlanPriceDetail
                        )
                    } else {
                        // Plans without a discount get the non-BDA disclaimer and subtitle, and
                        // the pill text is not set.
                        setNonBDAPriceCardSubText()
                        setNonBDAPriceCardSubtitle()
                    }
                }
            })
    }

    /**
     * The disclaimer's annualPrice and monthlyPrice arguments are ignored in favour of the regular
     * price fields. The first placeholder takes trialDuration, and the next takes a yearly or
     * monthly price phrase, chosen by whether the first plan's caption is the annual plan.
     */
    fun setEXTUserPriceCardSubText(
        annualPrice: String,
        monthlyPrice: String
    ) {
        priceCardSubText = getEXTUserPriceCardSubText(annualPrice, monthlyPrice).replaceFirst(
            AT_SIGN,
            trialDuration
        ).replaceFirst(
            AT_SIGN, if (BannerUtils.getString(R.string.annual_plan).equals(
                    subscriptionPlans?.get(0)?.caption,
                    true
                )
            ) String.format(
                BannerUtils.getString(R.string.price_card_yearly_plan_price),
                String.format(
                    BannerUtils.getString(R.string.dollar_sign),
                    annualRegularPrice
                )
            ) else String.format(
                BannerUtils.getString(R.string.price_card_monthly_plan_price),
                String.format(BannerUtils.getString(R.string.dollar_sign),monthlyRegularPrice)
            )
        )

    }

    /**
     * Only the "headerV4" key fills placeholders here, with the annual and then the monthly price,
     * so setEXTUserPriceCardSubText's later replacements land on the placeholders after those two.
     * One-plan headers keep all of their placeholders.
     */
    private fun getEXTUserPriceCardSubText(
        annualPrice: String,
        monthlyPrice: String
    ): String {
        val aemHeaderVersion = getAemHeaderVersion()
        return when(aemHeaderVersion){
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN -> getFpUnsubscribedDetailsHeaderV1OnePlan()?.extendedDiscount?.disclaimer.toString()
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN_NO_FREE_TRIAL -> getFpUnsubscribedDetailsHeaderV1OnePlanNoTrail()?.extendedDiscount?.disclaimer.toString()
            ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1 -> getOnePlanNoFreeTrailHeaderV1()?.ExtendedDiscount?.disclaimer.toString()
            ONE_PLAN_AEM_HEADER_V1 -> getOnePlanHeaderV1()?.ExtendedDiscount?.disclaimer.toString()
            else -> (if (isFpAEMRefactorEnabled) getMultiPlan()?.extendedDiscount?.disclaimer
            else getHeaderV4()?.ExtendedDiscount?.disclaimer).toString().replaceFirst(
                AT_SIGN,
                annualPrice
            ).replaceFirst(
                AT_SIGN,
                monthlyPrice
            )
        }
    }

    /**
     * The subtitle's placeholders are handed to replaceFirstForEach as plan price, regular price
     * and plan price detail, in that order.
     */
    private fun setBDAPriceCardSubtitle(
        regularPrice: String, planPrice: String, planPriceDetail: String
    ): SpannableStringBuilder {
        val bdaPriceSubTitle: String? = when(getAemHeaderVersion()){
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN -> getFpUnsubscribedDetailsHeaderV1OnePlan()?.bDAUser?.subtitle
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN_NO_FREE_TRIAL -> getFpUnsubscribedDetailsHeaderV1OnePlanNoTrail()?.bDAUser?.subtitle
            ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1 -> getOnePlanNoFreeTrailHeaderV1()?.BDAUser?.subtitle
            ONE_PLAN_AEM_HEADER_V1 -> getOnePlanHeaderV1()?.BDAUser?.subtitle
            else -> if (isFpAEMRefactorEnabled)  getMultiPlan()?.bDAUser?.subtitle
            else getHeaderV4()?.BDAUser?.subtitle
        }
        val subtitleWithPriceDetails = bdaPriceSubTitle?.replaceFirstForEach(
            AT_SIGN,
            planPrice,
            regularPrice,
            planPriceDetail
        )
        // Only the first " /" loses its space; the span indices below are taken from the text
        // before this removal.
        val spannableStringBuilder = SpannableStringBuilder(subtitleWithPriceDetails?.replaceFirst(" /", "/") ?: "")
        if (subtitleWithPriceDetails != null) {
            // The first occurrence of the regular price sets where the spans go; each span starts
            // one character earlier so that it takes in the character in front of the price.
            val regularPriceStartIndex = subtitleWithPriceDetails.indexOf(regularPrice)
            spannableStringBuilder.setSpan(
                StrikethroughSpan(),
                regularPriceStartIndex - 1,
                regularPriceStartIndex + regularPrice.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Apply color Neutral n700 to regular price start from $
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        Settings.GetSingltone().appContext,
                        com.dornerel.andztp.R.color.uma_neutral_n700
                    )
                ),
                regularPriceStartIndex - 1,
                regularPriceStartIndex + regularPrice.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Set regularPriceTypeface start from $
            spannableStringBuilder.setSpan(
                CustomTypefaceSpan(
                    ResourcesCompat.getFont(
                        Settings.GetSingltone().appContext,
                        com.dornerel.andztp.R.font.nunito_sans_light
                    )
                ),
                regularPriceStartIndex - 1,
                regularPriceStartIndex + regularPrice.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    /**
     * The legacy one-plan keys fill a single placeholder with the format string applied to the
     * dollar-formatted regular price. Every other key, including the refactored one-plan keys,
     * fills two placeholders with the raw annual and then monthly regular prices.
     */
    fun setBDAPriceCardSubText(
        monthlyOrAnnualString: String,
        annualRegularPrice: String,
        monthlyRegularPrice: String,
        regularPrice: String
    ) {
        priceCardSubText = when(getAemHeaderVersion()) {
            ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1, ONE_PLAN_AEM_HEADER_V1 ->
                getBDADisclaimerAEMText().replaceFirst(
                    AT_SIGN, String.format(
                        monthlyOrAnnualString,
                        String.format(
                            BannerUtils.getString(R.string.dollar_sign),
                            regularPrice
                        )
                    ),
                )
            else -> getBDADisclaimerAEMText().replaceFirst(
                        AT_SIGN, String.format(
                            annualRegularPrice
                        )
                    )
                    .replaceFirst(
                        AT_SIGN, String.format(
                            monthlyRegularPrice
                        )
                    )
        }
    }

     /**
      * Both disclaimers are read up front, each from the refactored or legacy header depending on
      * the flag, and the header key then picks which one is used.
      */
     fun setNonBDAPriceCardSubText() {
         val onePlanHeaderV1Disclaimer: String? = if (isFpAEMRefactorEnabled) getFpUnsubscribedDetailsHeaderV1OnePlan()?.nonBDAUser?.disclaimer
         else getOnePlanHeaderV1()?.nonBDAUser?.disclaimer

         val onePlanHeaderNoFreeTrialV1Disclaimer: String? = if (isFpAEMRefactorEnabled) getFpUnsubscribedDetailsHeaderV1OnePlanNoTrail()?.nonBDAUser?.disclaimer
         else getOnePlanNoFreeTrailHeaderV1()?.nonBDAUser?.disclaimer
        priceCardSubText = when (getAemHeaderVersion()) {
            // No-free-trial headers have one placeholder, for the price phrase, chosen by whether
            // the first plan's caption is the annual plan.
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN_NO_FREE_TRIAL, ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1 -> {
                onePlanHeaderNoFreeTrialV1Disclaimer?.replaceFirst(
                    AT_SIGN,
                    if (BannerUtils.getString(R.string.annual_plan).equals(subscriptionPlans?.get(0)?.caption, true))
                        String.format(
                            BannerUtils.getString(R.string.price_card_yearly_plan_price),
                            String.format(
                                BannerUtils.getString(R.string.dollar_sign),
                                annualRegularPrice
                            )
                        ) else String.format(
                        BannerUtils.getString(R.string.price_card_monthly_plan_price),
                        String.format(
                            BannerUtils.getString(R.string.dollar_sign),
                            monthlyRegularPrice
                        )
                    )
                )
            }
            // One-plan headers fill the regular trial duration first, then the price phrase. Both
            // one-plan branches leave priceCardSubText null when the disclaimer is missing.
            ONE_PLAN_AEM_HEADER_V1, FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN -> {
                onePlanHeaderV1Disclaimer?.replaceFirst(
                    AT_SIGN,
                    regularTrialDuration
                )?.replaceFirst(
                    AT_SIGN, if (BannerUtils.getString(R.string.annual_plan).equals(
                            subscriptionPlans?.get(0)?.caption,
                            true
                        )
                    ) String.format(
                        BannerUtils.getString(R.string.price_card_yearly_plan_price),

                        String.format(
                            BannerUtils.getString(R.string.dollar_sign),
                            annualRegularPrice
                        )
                    ) else String.format(
                        BannerUtils.getString(R.string.price_card_monthly_plan_price),
                        String.format(
                            BannerUtils.getString(R.string.dollar_sign),
                            monthlyRegularPrice
                        )
                    )
                )
            }
            else -> (if (isFpAEMRefactorEnabled) getMultiPlan()?.nonBDAUser?.disclaimer else getHeaderV4()?.nonBDAUser?.disclaimer)
                .orEmpty().replaceFirst(
                    AT_SIGN, annualPlanPrice
                ).replaceFirst(
                    AT_SIGN, monthlyPlanPrice
                )
        }
    }

    /**
     * Fills the placeholders with the annual and then the monthly pricing line, then restyles the
     * first occurrence of subtitleReplacedText.
     */
    private fun setNonBDAPriceCardSubtitle(): SpannableStringBuilder {
        val unsubscribedNonBDAUserSubTitleText: String? = when(getAemHeaderVersion()){
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN -> getFpUnsubscribedDetailsHeaderV1OnePlan()?.nonBDAUser?.subtitle
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN_NO_FREE_TRIAL -> getFpUnsubscribedDetailsHeaderV1OnePlanNoTrail()?.nonBDAUser?.subtitle
            ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1 -> getOnePlanNoFreeTrailHeaderV1()?.nonBDAUser?.subtitle
            ONE_PLAN_AEM_HEADER_V1 -> getOnePlanHeaderV1()?.nonBDAUser?.subtitle
            else -> if(isFpAEMRefactorEnabled) getMultiPlan()?.nonBDAUser?.subtitle
            else getHeaderV4()?.nonBDAUser?.subtitle
        }
        val subtitleStringBuilder = SpannableStringBuilder(
            unsubscribedNonBDAUserSubTitleText?.replaceFirstForEach(
                AT_SIGN,
                annualPlanPriceLine1,
                monthlyPlanPriceLine1
            ) ?: ""
        )
        if (unsubscribedNonBDAUserSubTitleText != null) {
            // indexOf returns -1 when the text is absent, which makes setSpan throw; the catch
            // below logs it and the subtitle is returned without styling.
            val startIndex = subtitleStringBuilder.indexOf(subtitleReplacedText)
            val endIndex = startIndex + subtitleReplacedText.length
            val replacedTextTypeface = CustomTypefaceSpan(
                ResourcesCompat.getFont(
                    Settings.GetSingltone().appContext,
                    com.dornerel.andztp.R.font.nunito_sans_light
                )
            )
            val replacedTextForegroundColorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    Settings.GetSingltone().appContext,
                    com.dornerel.andztp.R.color.uma_neutral_n700
                )
            )
            try {
                subtitleStringBuilder.setSpan(
                    replacedTextTypeface, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subtitleStringBuilder.setSpan(
                    replacedTextForegroundColorSpan,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: IndexOutOfBoundsException) {
                LogAdapter.error(FPPriceCardDataUiModel::class.java.simpleName, e.message)
            }
        }
        return subtitleStringBuilder
    }

    /**
     * Returns the BDA disclaimer of the header that matches the current key; the multi-plan or V4
     * header is used for the "headerV4" key.
     */
    fun getBDADisclaimerAEMText(): String =
        when(getAemHeaderVersion()){
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN -> getFpUnsubscribedDetailsHeaderV1OnePlan()?.bDAUser?.disclaimer.toString()
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN_NO_FREE_TRIAL -> getFpUnsubscribedDetailsHeaderV1OnePlanNoTrail()?.bDAUser?.disclaimer.toString()
            ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1 -> getOnePlanNoFreeTrailHeaderV1()?.BDAUser?.disclaimer.toString()
            ONE_PLAN_AEM_HEADER_V1 -> getOnePlanHeaderV1()?.BDAUser?.disclaimer.toString()
            else -> if(isFpAEMRefactorEnabled) getMultiPlan()?.bDAUser?.disclaimer.toString()
            else getHeaderV4()?.BDAUser?.disclaimer.toString()
        }

    /**
     * Fills the placeholders with trialDuration and then regularTrialDuration, and restyles from
     * the first occurrence of the regular duration onward.
     */
    fun setEXTUserPriceCardSubtitle(): SpannableStringBuilder {
        val freshPassExtendedDiscountSubtitle = when (getAemHeaderVersion()) {
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN -> getFpUnsubscribedDetailsHeaderV1OnePlan()?.extendedDiscount?.subtitle
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN_NO_FREE_TRIAL -> getFpUnsubscribedDetailsHeaderV1OnePlanNoTrail()?.extendedDiscount?.subtitle
            ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1 -> getOnePlanNoFreeTrailHeaderV1()?.ExtendedDiscount?.subtitle
            ONE_PLAN_AEM_HEADER_V1 -> getOnePlanHeaderV1()?.ExtendedDiscount?.subtitle
            else -> {
                if (isFpAEMRefactorEnabled) getMultiPlan()?.extendedDiscount?.subtitle
                else getHeaderV4()?.ExtendedDiscount?.subtitle
            }
        }
        val subtitleStringBuilder = SpannableStringBuilder(
            freshPassExtendedDiscountSubtitle?.replaceFirstForEach(
                AT_SIGN,
                trialDuration,
                regularTrialDuration
            ) ?: ""
        )
        if (freshPassExtendedDiscountSubtitle != null) {
            // Both spans run from the start of the regular duration to four characters past its
            // end.
            val startIndex = subtitleStringBuilder.indexOf(regularTrialDuration)
            val endIndex = startIndex + regularTrialDuration.length + 4
            // This strikethrough is set outside the try block below, so only the typeface and
            // colour spans have their index errors caught.
            subtitleStringBuilder.setSpan(
                StrikethroughSpan(),
                startIndex,
                subtitleStringBuilder.indexOf(regularTrialDuration) + regularTrialDuration.length + 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            val replacedTextTypeface = CustomTypefaceSpan(
                ResourcesCompat.getFont(
                    Settings.GetSingltone().appContext,
                    com.dornerel.andztp.R.font.nunito_sans_light
                )
            )
            val replacedTextForegroundColorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    Settings.GetSingltone().appContext,
                    com.dornerel.andztp.R.color.uma_neutral_n700
                )
            )
            try {
                subtitleStringBuilder.setSpan(
                    replacedTextTypeface, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                subtitleStringBuilder.setSpan(
                    replacedTextForegroundColorSpan,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (e: IndexOutOfBoundsException) {
                LogAdapter.error(FPPriceCardDataUiModel::class.java.simpleName, e.message)
            }
        }
        return subtitleStringBuilder
    }

    /**
     * An extended-trial offer takes its sign-up date from the header's extended discount, other
     * offers from the header's BDA user. The result is empty when the header is absent.
     */
    fun getPriceCardOfferPillText(): String =
         when(getAemHeaderVersion()){
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN -> getFpUnsubscribedDetailsHeaderV1OnePlan()?.let {
                if (isExtendedTrialDuration) {
                    it.extendedDiscount?.signUpDate
                } else {
                    it.bDAUser?.signUpDate
                }
            }
            FP_UNSUBSCRIBED_HEADER_V1_ONE_PLAN_NO_FREE_TRIAL -> getFpUnsubscribedDetailsHeaderV1OnePlanNoTrail()?.let {
                if (isExtendedTrialDuration) {
                    it.extendedDiscount?.signUpDate
                } else {
                    it.bDAUser?.signUpDate
                }
            }
            ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1 -> getOnePlanNoFreeTrailHeaderV1()?.let {
                if (isExtendedTrialDuration) {
                    it.ExtendedDiscount?.signUpDate
                } else {
                    it.BDAUser?.signUpDate
                }
            }
            ONE_PLAN_AEM_HEADER_V1 -> getOnePlanHeaderV1()?.let {
                if (isExtendedTrialDuration) {
                    it.ExtendedDiscount?.signUpDate
                } else {
                    it.BDAUser?.signUpDate
                }
            }
            else -> if (isFpAEMRefactorEnabled){
                getMultiPlan()?.let {
                    if (isExtendedTrialDuration) {
                        it.extendedDiscount?.signUpDate
                    } else {
                        it.bDAUser?.signUpDate
                    }
                }
            } else {
                getHeaderV4()?.let { header ->
                    if (isExtendedTrialDuration) {
                        header.ExtendedDiscount?.signUpDate
                    } else {
                        header.BDAUser?.signUpDate
                    }
                }
            }
        }.orEmpty()

    /**
     * The one-plan, no-free-trial one-plan and V4 headers come from freshPassBenefitsData; the
     * refactored one-plan, no-trial and multi-plan headers come from aemAppLoyaltyHubResponse. Any
     * missing link in a chain gives null.
     */
    private fun getOnePlanHeaderV1() =
        freshPassBenefitsData?.newBenefitsCard?.onePlanHeaderV1
    private fun getFpUnsubscribedDetailsHeaderV1OnePlan() =
        aemAppLoyaltyHubResponse?.freshPass?.unsubscribedDetails?.header?.v1?.onePlan

    private fun getOnePlanNoFreeTrailHeaderV1() =
        freshPassBenefitsData?.newBenefitsCard?.onePlanNoFreeTrailHeaderV1
    private fun getFpUnsubscribedDetailsHeaderV1OnePlanNoTrail() =
        aemAppLoyaltyHubResponse?.freshPass?.unsubscribedDetails?.header?.v1?.onePlanNoTrail

    private fun getHeaderV4() =
        freshPassBenefitsData?.newBenefitsCard?.headerV4

    private fun getMultiPlan() =
        aemAppLoyaltyHubResponse?.freshPass?.unsubscribedDetails?.header?.v1?.multiPlan

    /**
     * Returns the legacy no-free-trial key whatever the flag says.
     */
    fun getOnePlanNoFreeTrialHeaderVersion() = ONE_PLAN_NO_FREE_TRIAL_AEM_HEADER_V1

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the constructor properties are written, so a recreated model recomputes
     * showCampaignPlanOnly and isNoFreeTrial. The price fields and strings return to their
     * defaults until displayPriceCardSpecialOfferPill runs again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(freshPassBenefitsData as Serializable?)
        val plans = subscriptionPlans
        if (plans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(plans.size)
            for (plan in plans) {
                parcel.writeValue(plan)
            }
        }
        // The presence int comes before the value so that CREATOR can rebuild null, false and
        // true.
        val customer = returningCustomer
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (customer) 1 else 0)
        }
        parcel.writeInt(if (isSheerVerified) 1 else 0)
        parcel.writeValue(aemAppLoyaltyHubResponse)
        parcel.writeInt(uiType)
    }
}
