/*
 * Builds the review screen for a member who already has a plan and publishes it as one ordered
 * list of UI models to the view model's list LiveData. The price shown is viewModel.planPrice when
 * the user is Sheer-verified and the snap flag is on, and pricingDetailLine1 otherwise. The list
 * holds the plan option, then the selected card and add-new-card rows when present, then the FAQ
 * row and the agree-terms row. View model flags are set before the list is assigned.
 * onHiddenChanged restores the page name and status bar colour whenever the fragment is shown
 * again.
 */
package com.gg.uma.feature.fp.ui

import android.app.Activity

import com.gg.uma.base.BaseUiModel
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel
import com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * for Subscribed
 */
class FPReviewSelectedPlanFragment : FPSelectedPlanReviewBaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): FPReviewSelectedPlanFragment =
            FPReviewSelectedPlanFragment()
    }

    override fun populateFPReviewPlanData(
        selectedCardUiModel: FPSelectedCardUiModel?,
        addNewCardDataUiModel: FPAddNewCardDataUiModel?
    ) {
        // Both conditions must hold, so a verified user with the flag off still gets the
        // pricingDetailLine1 price.
        val isSnapV1 = viewModel.isSheerVerified&& UtilFeatureFlagRetriever.isFpSnapV1()
        val list = mutableListOf<BaseUiModel>()
        val finalPrice = if (isSnapV1) viewModel.planPrice else pricingDetailLine1
        // planType is compared to the annual-plan string ignoring case, so "Annual" and "annual"
        // both count as annual. Only the annual branch passes monthlyCost and the raw snap flag to
        // getPlanSubText.
        val planTypeText =
            if (getString(R.string.fp_annual_plan).equals(planType, ignoreCase = true)) {
                viewModel.getPlanSubText(
                    "$finalPrice",
                    regularPlanPrice,
                    viewModel.monthlyCost,
                    true,
                    isSheerVerifiedWithoutSnap = isSnapV1,
                    isFpSnapV1 = UtilFeatureFlagRetriever.isFpSnapV1()
                )
            } else {
                viewModel.getPlanSubText("$finalPrice", regularPlanPrice, isAnnualPlan = false, isSheerVerifiedWithoutSnap = isSnapV1)
            }

        val planText =
            if (getString(R.string.fp_annual_plan).equals(planType, ignoreCase = true)) {
                getString(R.string.fp_annual_plan)
            } else {
                getString(R.string.fp_monthly_plan)
            }
        // These manage-flow flags are set on the shared view model before the list is assigned.
        viewModel.isManagePlanFlow = true
        viewModel.isReviewPlanScreen = true

        selectedCardUiModel?.themeColorRequired = false
        activity?.let { (it as Activity).setFPStatusBarColor(true, false) }

        // The savings percent is null for a monthly plan, so only an annual plan passes one to its
        // row.
        val monthlySavingsPercent =
            if (getString(R.string.fp_annual_plan).equals(planType, ignoreCase = true))
                viewModel.monthlySavingsPercent
            else null

        // The plan option is always the first item, and the order of the add calls is the order of
        // the list.
        list.add(
            FPPlanOptionsUiModel(
                isOneCampaignAvailable = false,
                null,
                planTitle = planText,
                monthlySavingsPercent = monthlySavingsPercent,
                pricingDetailLine1 = "$finalPrice",
                pricingDetailLine2 = planTypeText,
                false,
                freePlanText1 = planTypeText,
                isFreePlanSelected = true,
                isAnnualPlan = getString(R.string.fp_annual_plan).equals(planType, ignoreCase = true),
                regularPrice = regularPlanPrice,
                isSelected = true,
                isSheerVerified = viewModel.isSheerVerified,
                sheerDetailLine2 = "${viewModel.planPriceDetail}",
                sheerDetailLine1 = "$finalPrice",
                isManagePlan = true
            )
        )
        // The error status must be set before the next line, which reads it; a null status becomes
        // an empty string there.
        selectedCardUiModel?.let { it.cardErrorStatus = viewModel.getCardErrorStatusMsg(it) }
        selectedCardUiModel?.let { card ->  card.contentDescription = viewModel.getCardContentDescription(card.cardErrorStatus.orEmpty()) }
        selectedCardUiModel?.let { list.add(it) }
        // Adding the new-card row also switches on the invalid-card text in the view model.
        addNewCardDataUiModel?.let { viewModel.setInvalidCardTextEnabled(true); list.add(it) }

        list.add(FPFaqTncUiModel(showTnc = false, backgroundColor = R.color.uma_fp_color_1))

        list.add(
            FPAgreeTermsDataUiModel(
                enableMarketingCheckbox = viewModel.getFreshPassDisclaimerText(),
                showAgreeTermDate = true,
                enableActionButton = viewModel.enableActionBtn
            )
        )
        // The confirm button state is recomputed only after the card models above have their error
        // status.
        viewModel.updateConfirmButtonStatus()
        viewModel.showActionBtn = true
        viewModel._fPListLiveData.value = list

        // Review-screen tracking is sent only while the snap feature flag is on.
        if (UtilFeatureFlagRetriever.isFpSnapV1()) {
            trackPlanReviewScreen()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The page name is reset only when the fragment becomes visible, but the status bar colour
        // is updated on both show and hide.
        if (hidden.not()) setCurrentlyVisiblePageName("fpSubscribed")
        activity?.let { (it as Activity).setFPStatusBarColor(hidden.not(), false) }
    }
}
