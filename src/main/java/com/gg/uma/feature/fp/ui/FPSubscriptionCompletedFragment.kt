/*
 * Shows the confirmation screen after a subscription sign-up and then returns the user to the flow
 * they came from. onCreate creates the view model first and then copies the navigation arguments
 * into it. onViewCreated binds the layout to that view model and starts a timed coroutine that
 * navigates back, while the done button can navigate back sooner. The same method also records
 * analytics for the screen. onDestroyView cancels the pending navigation.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.fp.viewmodel.FPSignUpConfirmationViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpSubscriptionCompletedBinding
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment to inform the success signUp of Fresh Pass subscription
 * */
class FPSubscriptionCompletedFragment : FPBaseFragment(R.layout.fragment_fp_subscription_completed) {

    /**
     * Stays null until onViewCreated binds the view that the base constructor's layout inflated.
     */
    private var binding: FragmentFpSubscriptionCompletedBinding? = null
    private lateinit var viewModel: FPSignUpConfirmationViewModel
    /**
     * Kept so that onDestroyView can cancel the delayed navigation.
     */
    private var navigationJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the arguments block, because viewModel is lateinit and every assignment
        // below writes to it.
        initViewModel()
        arguments?.let {
            viewModel.flowType = it.getString("fpFlowType")
            viewModel.subscriptionPlanType = it.getString("fp_subscription_type", "")
            viewModel.subscriptionStatus = it.getString("fp_subscription_status", "")
            viewModel.isAnnualOrMonthlyDiscounted = it.getBoolean("is_annual_or_monthly_discounted", false)
            viewModel.discountedPlanPrice = it.getString("plan_price", "")
            // These values come through a second safe call on arguments, so they are nullable, and
            // later checks compare them with == true.
            viewModel.isReturningCustomer = arguments?.getBoolean("returning_customer", false)
            viewModel.isExtendedTrialDuration = arguments?.getBoolean("is_extended_trial_duration", false)
            viewModel.trialDuration = arguments?.getInt("trialDuration", 0)
            viewModel.isSheerVerified = arguments?.getBoolean("isSheerVerified", false) == true
            // True only when the verified argument is true and the feature flag is also on.
            viewModel.sheerVerifiedWithFlagEnabled = viewModel.isSheerVerified && UtilFeatureFlagRetriever.isFpSnapV1()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
        }
        // The pre-book flow waits the pre-book delay and every other flow waits the standard
        // delay; either path then calls navigateBackToSourceFlow with the same flow type.
        navigationJob = CoroutineScope(Dispatchers.Main).launch {
            if (viewModel.flowType == "fp_pre_book_flow") {
                delay(Constants.FP_PREBOOK_CONFIRMATION_DELAY_TIME)
            } else {
                delay(Constants.FP_CONFIRMATION_DELAY_TIME)
            }
            navigateBackToSourceFlow(viewModel.flowType)
        }
        // Lets the user leave before the timer fires, using the same flow type as the timer.
        viewModel.onDoneButtonClickAction.observe(viewLifecycleOwner) {
            navigateBackToSourceFlow(viewModel.flowType)
        }
        if (viewModel.flowType == "fp_pre_book_flow") {
            // The plan counts as annual when the plan type matches the annual plan string
            // resource, ignoring case.
            val isAnnualPlan = getString(R.string.fp_annual_plan).equals(viewModel.subscriptionPlanType, ignoreCase = true)
            trackConfirmationPageForPrebookFpFlow(isAnnualPlan)
        } else {
            LoyaltyAnalytics.loyaltyTrackStateWithMap(
                "fresh-pass-subscription-confirmation",
                viewModel.trackFpSignupConfirmationForMemberFpFlow(),
            )
        }
        // Sends server-side state one second later on the IO dispatcher. This job is separate from
        // navigationJob, so onDestroyView does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            ServerSideTagAgent.trackState(viewModel.getUAEContextData())
        }
    }

    /**
     * Track the confirmation page for pre-book FP Flow based on the plan type and user type
     * */
    private fun trackConfirmationPageForPrebookFpFlow(isAnnualPlan: Boolean) {
        // Branch order matters. An extended trial user whose verified-with-flag value is false
        // gets the trial names with extended-trial data. Otherwise a returning customer gets the
        // non-trial names. For example, extended trial with the verified flag on and returning
        // false falls through to the trial branch.
        when {
            viewModel.isExtendedTrialDuration == true && !viewModel.sheerVerifiedWithFlagEnabled -> LoyaltyAnalytics.loyaltyTrackStateWithMap(
                if (isAnnualPlan) "fresh-pass-pre-book-confirmation-plan-annual-trial" else "fresh-pass-pre-book-confirmation-plan-monthly-trial",
                viewModel.trackPrebookFPConfirmationForExtTrialUser(isAnnualPlan),
            )

            viewModel.isReturningCustomer == true -> LoyaltyAnalytics.loyaltyTrackStateWithMap(
                if (isAnnualPlan) "fresh-pass-pre-book-confirmation-plan-annual" else "fresh-pass-pre-book-confirmation-plan-monthly",
                viewModel.trackPrebookFPConfirmationForNonTrialUser(isAnnualPlan),
            )

            else -> LoyaltyAnalytics.loyaltyTrackStateWithMap(
                if (isAnnualPlan) "fresh-pass-pre-book-confirmation-plan-annual-trial" else "fresh-pass-pre-book-confirmation-plan-monthly-trial",
                viewModel.trackPrebookFPConfirmationForTrialUser(isAnnualPlan),
            )
        }
    }

    /**
     * The factory needs a Context, and the view model it builds is scoped to this fragment.
     */
    private fun initViewModel() {
        context?.let {
            viewModel = ViewModelProvider(this, FPViewModelFactory(requireContext())).get(FPSignUpConfirmationViewModel::class.java)
        }
    }

    /**
     * Returns true on every back press, so leaving this screen happens only through the timer or
     * the done button.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Cancelled before super so a pending delay cannot navigate after the view is gone.
        navigationJob?.cancel()
        navigationJob = null
        super.onDestroyView()
    }

    override fun screenVisible(
        isVisible: Boolean,
        pagePath: PagePath,
    ) {
    }

    /**
     * Returns false, so this screen does not show the bottom navigation.
     */
    override fun shouldShowBottomNavigation(): Boolean = false
}
