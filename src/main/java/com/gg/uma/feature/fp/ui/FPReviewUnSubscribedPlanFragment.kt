/*
 * Builds the review screen for a user with no active plan, including one whose status is
 * "CANCELLED", and publishes it as an ordered list to the view model. It records a choose-plan
 * event first when the flow type is the pre-book flow. It derives plan title, campaign flags and
 * the savings percent from planType and subscription status, and then appends the card rows, FAQ
 * row and agree-terms row. It also sets both the plain and spannable start-button texts, whose
 * wording depends on the free-trial and returning-customer state.
 */
package com.gg.uma.feature.fp.ui

import android.app.Activity
import android.text.SpannableStringBuilder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel
import com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.textToBoldSpan
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * for both Unsubscribed and impacted cancelled
 */
class FPReviewUnSubscribedPlanFragment : FPSelectedPlanReviewBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FPReviewUnSubscribedPlanFragment =
            FPReviewUnSubscribedPlanFragment()
    }

    override fun populateFPReviewPlanData(
        selectedCardUiModel: FPSelectedCardUiModel?,
        addNewCardDataUiModel: FPAddNewCardDataUiModel?
    ) {
        // flowType is compared case-sensitively, and the same test decides isPreBookFlow below.
        if (viewModel.flowType.equals("fp_pre_book_flow")) {
            trackFpPreBookChoosePlan(getString(R.string.fp_annual_plan).equals(planType, ignoreCase = true))
        }
        viewModel.isReviewPlanScreen = true
        (requireActivity() as Activity).setFPStatusBarColor(true, false)
        val list = mutableListOf<BaseUiModel>()
        val planText =
            if (getString(R.string.fp_annual_plan).equals(planType, ignoreCase = true)) {
                getString(R.string.fp_annual_plan)
            } else {
                getString(R.string.fp_monthly_plan)
            }

        // Any status other than "CANCELLED" in any case, including null, gives true. This local
        // value is separate from viewModel.isOneCampaignAvailable used on the next line.
        val isOneCampaignAvailable = !"CANCELLED".equals( viewModel.subscriptionStatus,true )

        // The percent is shown when the view model's campaign flag is set or the plan is annual.
        // For example, a monthly plan without a campaign gets null.
        val oneCampaignSavingsPercent = if ((viewModel.isOneCampaignAvailable || getString(R.string.fp_annual_plan).equals(planText, ignoreCase = true)) ) viewModel.monthlySavingsPercent else null


        // Nullable view model values are replaced with "" or false, so the row model never
        // receives null for these fields.
        list.add(
            FPPlanOptionsUiModel(
                isOneCampaignAvailable = isOneCampaignAvailable,
                null,
                planTitle = planText,
                monthlySavingsPercent = oneCampaignSavingsPercent,
                pricingDetailLine1 = pricingDetailLine1,
                pricingDetailLine2 = viewModel.planSubText ?: "",
                false,
                freePlanText1 = subPlanPrice,
                freePlanDescription = getString(R.string.fp_btn_selected_content_desc),
                isFreePlanSelected = true,
                isAnnualPlan = planText.equals(getString(R.string.fp_annual_plan), ignoreCase = true),
                regularPrice = regularPlanPrice ?: "",
                showRadioBtnIcon = true,
                cancelImpactedUser = !"CANCELLED".equals(viewModel.subscriptionStatus, ignoreCase = true),
                freeTrialMsg = viewModel.freeTrialText,
                isFreeTrialEligible = viewModel.isFreeTrialEligible ?: false,
                showOneCampaign = viewModel.isOneCampaignAvailable,
                isSheerVerified = viewModel.isSheerVerifiedUser ?: false,
                sheerDetailLine2 = viewModel.planPriceDetail ?: "",
                sheerDetailLine1 = viewModel.planPrice ?: "",
                isReturningCustomer = viewModel.isReturningCustomer == true ,
                isPreBookFlow = viewModel.flowType.equals("fp_pre_book_flow")
            )
        )

        // The card is marked as a review-screen card before its error status and content
        // description are derived.
        selectedCardUiModel?.let { it.isReviewPlanScreen = true }
        selectedCardUiModel?.let { it.cardErrorStatus = viewModel.getCardErrorStatusMsg(it) }
        selectedCardUiModel?.let { card ->  card.contentDescription = viewModel.getCardContentDescription(card.cardErrorStatus.orEmpty()) }
        selectedCardUiModel?.let{ list.add(it) }

        // The add-new-card row gets the same review-screen mark, and adding it enables the
        // invalid-card text.
        addNewCardDataUiModel?.let { it.isReviewPlanScreen = true }
        addNewCardDataUiModel?.let { viewModel.setInvalidCardTextEnabled(true);list.add(it) }

        list.add(FPFaqTncUiModel(false, showI14Promotional = true))

        list.add(
            FPAgreeTermsDataUiModel(
                enableMarketingCheckbox = viewModel.getFreshPassDisclaimerText(),
                showAgreeTermDate = true,
                enableActionButton = viewModel.enableActionBtn
            )
        )
        viewModel.updateConfirmButtonStatus()
        viewModel.showActionBtn = true
        // Two separate texts are set. When isNoFreeTrial is true, both use fp_start_subscription;
        // otherwise they can differ.
        viewModel.actionBtnSpannableText = getCTASpannableText()
        viewModel.actionBtnText =
            getString(
                if (viewModel.isNoFreeTrial) R.string.fp_start_subscription
                else R.string.start_subscription
            )
        viewModel.isUnsubscribedUser = true
        viewModel._fPListLiveData.value = list

        if (UtilFeatureFlagRetriever.isFpSnapV1()) {
            trackPlanReviewScreen()
        }
    }

    /**
     * Builds the start-button label through a when block in which the first matching case wins.
     * Strings come from the application context held by the Settings singleton rather than from
     * the fragment.
     */
    private fun getCTASpannableText() : SpannableStringBuilder {
        return when {
            viewModel.isNoFreeTrial -> {
                SpannableStringBuilder(Settings.GetSingltone().appContext.getString(R.string.fp_start_subscription))
            }
            // A null isReturningCustomer counts as returning and a null isExtendedTrialDuration
            // counts as not extended. With both null the label is the get-started text.
            viewModel.isReturningCustomer != false && viewModel.isExtendedTrialDuration != true -> {
                SpannableStringBuilder(Settings.GetSingltone().appContext.getString(R.string.freshpass_unsubscribe_get_started))
            }
            else -> {
                // trialDuration is formatted into the free-trial text, and then textToBoldSpan is
                // given the all-caps free string and the bold font.
                String.format(Settings.GetSingltone().appContext.getString(R.string.start_free_trial_txt),viewModel.trialDuration).textToBoldSpan(
                    Settings.GetSingltone().appContext.getString(R.string.all_caps_free_txt),
                    com.dornerel.andztp.R.font.nunito_sans_bold
                )
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the page name is restored here; unlike the subscribed variant, the status bar
        // colour is not changed.
        if (hidden.not()) setCurrentlyVisiblePageName("fpUnsubscribed")

    }

}
