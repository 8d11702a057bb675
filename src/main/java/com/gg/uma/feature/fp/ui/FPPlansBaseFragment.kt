/*
 * Base fragment for the plan screens. onCreate builds the shared FPChangePlanViewModel and copies
 * the navigation arguments into it. onViewCreated then binds the layout, starts a view timer,
 * requests the plans and starts listening for navigation events. The plans result arrives in
 * mSubscriptionPlansObserver. On success it stores the plans and passes the result to the
 * overridable populate hook; on failure it shows a retry dialog. In both cases the timer is
 * stopped. The view model must be set before onViewCreated, because the binding and the request
 * both read it.
 */
package com.gg.uma.feature.fp.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.core.analytics.audit.TimerType
import com.gg.uma.feature.fp.viewmodel.FPChangePlanViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.util.FPUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBinding
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

abstract class FPPlansBaseFragment : FPBaseFragment(R.layout.fragment_fp_base) {
    var binding: FragmentFpBaseBinding? = null
    lateinit var viewModel: FPChangePlanViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTimer(
            "FreshPassSubscriptionLanding View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
        // Binds the view that is already inflated from the layout passed to the constructor.
        // Setting lifecycleOwner lets LiveData used in the layout's binding expressions update the
        // UI.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            setUpToolbar(toolbarFp, false, getString(R.string.fp_title))
        }
        fetchDeliverySubscriptionPlansDetails()
        setUpnavigationObserver()
        trackFpAnalyticsPlanPage()
    }

    private fun setUpnavigationObserver() {
        val screenNavigationLiveDataObserver = viewModel.screenNavigationLiveDataObserver
        // Navigation events only run while a view exists, because findNavController needs the
        // fragment's root view.
        screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            val view = view
            if (view != null) {
                Navigation.findNavController(view).navigate(it.screenNavigationAction, it.extraData)
            }
        }
    }

    private fun fetchDeliverySubscriptionPlansDetails() {
        // When offline, no request is made, so the observer never runs and the loading flag and
        // timer are left as they are.
        if (isNetworkAvailable(requireContext())) {
            // The loading flag is raised before the request and cleared first thing in the
            // observer, whatever the status.
            viewModel._isAPILoading.value = true
            viewModel.fetchDeliverySubscriptionPlans()
                .observe(viewLifecycleOwner, mSubscriptionPlansObserver)
        }
    }

    /**
     * This is a property initializer, so it runs when the fragment is constructed, before
     * onViewCreated can attach it.
     */
    private val mSubscriptionPlansObserver =
        Observer<DataWrapper<SubscriptionPlansResponse>> { it ->
            viewModel._isAPILoading.value = false
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                viewModel.setPlansData(it.data.plansDetails?.subscriptions)
                populateFreshPassChangePlanList(it)
                FPUtils.resetSendSegmentInPlansApi()
            } else {
                // Try Again calls fetchDeliverySubscriptionPlansDetails again, which observes a
                // newly returned LiveData. Go Back closes the dialog and pops this fragment off
                // the back stack immediately.
                displayError(
                    getString(R.string.failed_to_load),
                    getString(R.string.fp_error_msg),
                    { dialog: DialogInterface, _ ->
                        //Try Again Button
                        fetchDeliverySubscriptionPlansDetails()
                    },
                    { dialog1: DialogInterface, _ ->
                        //Go Back button
                        dialog1.dismiss()
                        parentFragmentManager.popBackStackImmediate()
                    },
                    17,
                    getString(R.string.fp_try_again), getString(R.string.fp_go_back)

                )
            }

          stopRecording()

        }

    private fun initViewModel() {
        context?.let {
            // viewModel is only assigned when a context is attached; reading the lateinit property
            // before that throws.
            val factory = FPViewModelFactory(requireContext())
            viewModel =
                ViewModelProvider(this, factory).get(FPChangePlanViewModel::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        arguments?.let {
            viewModel.flowType = it.getString("fpFlowType")
            viewModel.isSubscriptionStatusTrial = it.getBoolean("is_user_on_trial")
            viewModel.renewalDate = it.getString("subscription_renewel_date")
            viewModel.currentPlanExpiryDate = it.getString("subscription_expiry_date")
            // as? leaves the field null if the stored value is missing or of another type.
            viewModel.subscriptionDetailsForSnap =
                it.getSerializable("data_model") as? SubscriptionsDetails
            // The key check keeps the view model's existing subscriptionStatus when the argument
            // is absent.
            if (it.containsKey("fp_subscription_status")) {
                viewModel.subscriptionStatus =
                    it.getString("fp_subscription_status").toString()
            }
        }
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
    }

    open fun populateFreshPassChangePlanList(it: DataWrapper<SubscriptionPlansResponse>) {
    }

    open fun trackFpAnalyticsPlanPage() {
    }

    fun stopRecording() {
        stopTimer(
            "FreshPassSubscriptionLanding View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again and the snap flag is on, the plans are requested again
        // so the list reflects current data.
        if (!hidden && UtilFeatureFlagRetriever.isFpSnapV1()) {
            fetchDeliverySubscriptionPlansDetails()
        }
    }
}
