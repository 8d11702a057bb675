/*
 * Serves as the shared base for the pre-churn cancel screens. It binds the view, sets the toolbar
 * and copies launch arguments into a view model scoped to the activity, so every screen in the
 * flow sees the same values. It then reacts to that view model's navigation and cancel-failure
 * events. Observers are tied to the view lifecycle, cleared before they are registered and cleared
 * again when the view is destroyed.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.feature.fp.viewmodel.FpPreChurnCancelViewModel
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpPrechurnCancelBinding

abstract class FpPreChurnCancelBaseFrag(@LayoutRes layoutId: Int) :
    FPBaseFragment(layoutId) {

    /**
     * Nullable because it is set in onViewCreated and cleared in onDestroyView, so it holds a
     * value only while the view exists.
     */
    protected var binding: FragmentFpPrechurnCancelBinding? = null

    /**
     * Scoped to the hosting activity, so fragments of this flow share one instance and the state
     * set in checkArguments.
     */
    protected val viewModel: FpPreChurnCancelViewModel by activityViewModels {
        FPViewModelFactory(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            setUpToolbar(toolbar, true, getString(R.string.fp_title))
        }
        checkArguments()
        observeScreenNavigation()
        observeFpCancelApiFailed()
    }

    /**
     * Each value is copied only when its key is present, so a missing key leaves whatever the
     * shared view model already held.
     */
    private fun checkArguments() {
        arguments?.let { args ->
            if (args.containsKey("fpFlowType")) {
                viewModel.flowType = args.getString("fpFlowType")
            }
            if (args.containsKey("is_user_on_trial")) {
                viewModel.isSubscriptionStatusTrial = args.getBoolean("is_user_on_trial")
            }
            if (args.containsKey("subscription_renewel_date")) {
                args.getString("subscription_renewel_date")
                    .also { viewModel.renewalDate = it }
            }
            if (args.containsKey("subscription_expiry_date")) {
                args.getString("subscription_expiry_date")
                    .also { viewModel.currentPlanExpiryDate = it }
            }
            if (args.containsKey("fp_subscription_status")) {
                // toString on a null value gives the text "null", so the status is never null in
                // the view model.
                args.getString("fp_subscription_status")
                    .also { viewModel.subscriptionStatus = it.toString() }
            }
        }
    }
    private fun observeScreenNavigation() {
        // Removing earlier observers first keeps just one observer if this runs again for the same
        // view lifecycle.
        viewModel.fpPreChurnNavigationSingleLiveData.removeObservers(viewLifecycleOwner)
        viewModel.fpPreChurnNavigationSingleLiveData.observe(viewLifecycleOwner) { navigationEvent ->
            when (navigationEvent) {
                is FpPreChurnCancelViewModel.FPPreChurnNavigationEvent.NavigateToPreDiscountScreen -> {
                    navigateSafely(R.id.action_fpPrechurnCancelReasons_to_fpPrechurnPreDiscount)
                }

                is FpPreChurnCancelViewModel.FPPreChurnNavigationEvent.NavigateToCancelConfirmationScreen -> {
                    // Refund eligibility is true only when the status exactly equals the localized
                    // "cancelled" string; any other status gives false.
                    val bundle = bundleOf(
                        "fpCancelPlanEligibleForRefund" to (navigationEvent.status == getString(R.string.cancelled)),
                        "fpCancelPlanRenewalDate" to navigationEvent.renewalDate
                    )
                    navigateSafely(R.id.action_fpPreChurnPreDiscount_to_fPCancelPlanConfirmation, bundle)
                }
            }
        }
    }
    private fun observeFpCancelApiFailed() {
        viewModel.fpCancelApiFailedEvent.removeObservers(viewLifecycleOwner)
        viewModel.fpCancelApiFailedEvent.observe(viewLifecycleOwner) { errorMessage ->
            showFPCancelErrorWithRetry(errorMessage) {
                // The retry action calls cancelSubscription again, repeating the cancel request.
                viewModel.cancelSubscription()
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clean up observers
        viewModel.fpPreChurnNavigationSingleLiveData.removeObservers(viewLifecycleOwner)
        viewModel.fpCancelApiFailedEvent.removeObservers(viewLifecycleOwner)
        
        unregisterBaseEventBus()
        // Clearing the binding drops references to views that no longer exist.
        binding = null
    }
}
