/*
 * Shows the delivery subscription plans offered before booking, loading them through
 * FPPrebookPlansViewModel and binding the view model's state to the layout. The view model is
 * created in onCreate and must exist before onViewCreated binds it, reads the benefits argument,
 * starts the fetch and registers observers. Plan results arrive in mSubscriptionPlansObserver,
 * which fills the view model and reveals the plans layout, or shows a retry dialog on failure.
 * Error messages and navigation requests the view model posts are turned into dialogs and
 * nav-controller moves, and every exit path runs through goBack.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.api.model.fp.Benefits
import com.gg.uma.api.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.Constants
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.gg.uma.feature.fp.viewmodel.FPPrebookPlansViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.util.FPUtils
import com.gg.uma.util.PartnerWebviewHelper
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FpPrebookSelectPlanBinding
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class FPPrebookPlansFragment : BaseFragment(R.layout.fp_prebook_select_plan), OnClick<Any> {
    private var binding: FpPrebookSelectPlanBinding ?= null
    /**
     * Assigned only in onCreate when a context is available; every later method reads it.
     */
    private lateinit var viewModel: FPPrebookPlansViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            viewModel = ViewModelProvider(
                this,
                FPViewModelFactory(it)
            )[FPPrebookPlansViewModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("fpPrebookPlans")
        binding = DataBindingUtil.bind(view)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        binding?.listener = this

        binding?.let { setUpToolBar(it.toolbarFp) }

        // The value is null when the argument is missing or is not a Benefits, and the see-all
        // action later passes that null on unchanged.
        val benefitsData = arguments?.getSerializable("benefits_data")
        viewModel.benefitsDetails = benefitsData as? Benefits
        startTimer("FPContextualMessagingPlanSelection View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        fetchDeliverySubscriptionPlans()
        initObservers()
        // The member-tab flag is cleared once this screen has opened, so a later entry does not
        // still treat it as coming from that tab.
        if (Util.isFromMemberTabV2()) {
            UserPreferences(Settings.GetSingltone().appContext).setFromMemberTabV2(false)
        }
    }

    /**
     * Runs on first view creation, again from the error dialog's retry button and each time the
     * fragment is unhidden. Each run adds another observer on the LiveData the view model returns,
     * tied to the view lifecycle.
     */
    private fun fetchDeliverySubscriptionPlans() {
        // Shows the loader before observing. Both the error branch and the success branch clear
        // it.
        viewModel._isAPILoading.value = true
        viewModel.fetchDeliverySubscriptionPlans().observe(viewLifecycleOwner, mSubscriptionPlansObserver)
    }

    /**
     * Two tags are acted on and any other tag is ignored. A plan click is ignored unless the model
     * is an FPPlanOptionsUiModel.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        if (tag == "FRESH_PASS_CHANGE_PLAN_SELECT") {
            (dataModel as? FPPlanOptionsUiModel)?.let { model ->
                if (model.isGovAssistedPlan()) {
                    // Government-assisted plans open the partner web view
                    PartnerWebviewHelper.navigateToFreshPassPartnerWebView(
                        Constants.Partner.FP_SHEER,
                        FPUtils.FreshPassFlowType.PRE_BOOK
                    )
                } else {
                    // Navigate to review screen
                    viewModel.navigateToPlanReviewScreen(model)
                }
            }
        } else if (tag == "SEE_ALL_FP_BENEFITS") {
            findNavController().navigate(R.id.action_fpPrebookPlansFragment_to_fpBenefitsOverviewFragment,
                Bundle().apply {
                    putSerializable("BENEFITS", viewModel.benefitsDetails)
                    putSerializable("RETURNING_CUSTOMER", viewModel.isReturningCustomer)
                })
            AnalyticsReporter.reportAction(AnalyticsAction.FP_PREBOOK_SEE_ALL_ACTION)
        }
    }

    /**
     * Returning true consumes the back press, so leaving this screen always runs goBack instead of
     * the default pop.
     */
    override fun onBackPressed(): Boolean {
        goBack()
        return true
    }

    /**
     * The toolbar's back arrow takes the same route as the system back press.
     */
    private fun setUpToolBar(toolbarFP: Toolbar) {
        toolbarFP.setNavigationOnClickListener {
            goBack()
        }
        toolbarFP.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
        (activity as? MainActivity)?.setFPStatusBarColor(true, true)
    }

    /**
     * Any status other than SUCCESS is treated as a failure. On success with null data or null
     * plansDetails the loader is cleared but the plans layout keeps its starting visibility and no
     * analytics are sent.
     */
    private val mSubscriptionPlansObserver = Observer<DataWrapper<SubscriptionPlansResponse>> {
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            viewModel._isAPILoading.value = false
            it.data?.apply {
                plansDetails?.let { plansDetailsList ->
                    viewModel.subscriptionDetails = plansDetailsList
                    // subscriptionDetails is set just before this call, so setFpData and the state
                    // analytics can read the new plans.
                    viewModel.setFpData()
                    viewModel.trackStateAnalyticsCall()
                    viewModel._isAPILoading.value = false
                    binding?.lytPrebookPlans?.visibility = View.VISIBLE
                    FPUtils.resetSendSegmentInPlansApi()
                }
            }
        } else {
            viewModel._isAPILoading.value = false
            // The first button retries the fetch, which sets the loader back on; the second
            // dismisses the dialog and leaves through goBack.
            displayError(
                getString(R.string.failed_to_load),
                getString(
                    R.string.fp_error_msg
                ),
                { _, _ -> fetchDeliverySubscriptionPlans() }, { dialog, _ ->
                    dialog.dismiss()
                    goBack()
                }, Gravity.CENTER,
                getString(R.string.fp_try_again), getString(R.string.fp_go_back)
            )
            // The error is logged only when this feature flag returns false. The message
            // placeholder is filled with the wrapper's message, which may be null.
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                val errorMsg = getString(R.string.fp_prebook_plans_api_error)
                RewardUtils.appDLogError(
                    TAG,
                    java.lang.String.format(errorMsg, it.message)
                )
            }
        }
    }

    /**
     * Clears the sub-screens back to home, then, only if the fragment now showing is a
     * HomeFragment, asks it to open the reserve-time flow with no argument.
     */
    private fun goBack() {
        (activity as? MainActivity)?.clearAllSubScreensTillHome()
        (Utils.getCurrentDisplayingUMAFragment(
            activity as? BaseActivity
        ) as? HomeFragment)?.navigateToReserveTime(null)
    }

    private fun initObservers() {
        // The view model's error message becomes a dialog with a single go-back button.
        viewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            displayError(
                getString(R.string.service_problem_title), it, { dialog, _ ->
                    dialog.dismiss()
                    goBack()
                }, null, Gravity.CENTER,
                getString(R.string.go_back_text)
            )
        }
        // Each posted event carries the action id and extra data used for navigation; nothing is
        // navigated when the view is already gone.
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            view?.let { currentView ->
                Navigation.findNavController(currentView)
                    .navigate(it.screenNavigationAction, it.extraData)
            }
        }
    }

    companion object {
        private const val TAG = "FPPrebookPlansFragment"
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When shown again the plans are fetched fresh, and with the flag on the scroll view
        // returns to the top.
        if (!hidden) {
            setCurrentlyVisiblePageName("fpPrebookPlans")
            fetchDeliverySubscriptionPlans()
            if (UtilFeatureFlagRetriever.isFpSnapV1()){
                binding?.scrollView?.smoothScrollTo(0, 0)
            }
        }
    }
}
