/*
 * Shows the reasons for cancelling a delivery subscription plan and records which one the user
 * picks. On creation it builds the view model and reads the flow type and manage-plan flag from
 * the arguments. Once the view exists it binds the view model, starts a view timer, subscribes to
 * navigation events, attaches the reasons adapter and requests the reasons. The result either
 * fills the view model's reason list or shows an error. Navigation forwards the flow type, and
 * leaving the screen adjusts the status bar colours by flow.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.adapter.FPCancellationReasonsAdapter
import com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpCancelReasonsBinding
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen

class FPCancelPlanReasonsFragment : FPBaseFragment(R.layout.fragment_fp_cancel_reasons),
    FPCancellationReasonsAdapter.OnReasonSelectedDelegate {

    private var binding: FragmentFpCancelReasonsBinding? = null
    /**
     * Assigned in initViewModel only when a context is attached; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: FPCancelSubscriptionPlanViewModel
    private var fpFlowType: String = ""
    /**
     * Stays false when the argument is absent, because getBoolean defaults to false.
     */
    private var fpManagePlanFlow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which binds mViewModel and observes its LiveData.
        initViewModel()
        setUpToolBarColor(true, true)
        arguments?.apply {
            fpFlowType = getString("fpFlowType") ?: ""
            fpManagePlanFlow = getBoolean("fpManagePlanFlow")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel
            listener = mViewModel
            position = 0
            setUpToolbar(toolbarFp, false, getString(R.string.fp_title))
        }
        setCurrentlyVisiblePageName("fpCancelReasons")
        startTimer("FP Cancelation View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        setUpnavigationObserver()
        // A null animator turns off item change animations in the reasons list.
        binding?.rvCancelPlan?.itemAnimator = null
        binding?.rvCancelPlan?.adapter = FPCancellationReasonsAdapter(this)
        fetchDeliveryCancellationReasons()
        AnalyticsReporter.trackState(AnalyticsScreen.UDC_CANCELLATION)
    }

    private fun fetchDeliveryCancellationReasons() {
        // The loading flag is raised before the request and lowered in both result branches.
        mViewModel._isAPILoading.value = true
        mViewModel.fetchDeliverySubscriptionCancelReasons()
            .observe(viewLifecycleOwner) { cancelResponse ->
                if (cancelResponse.status == DataWrapper.STATUS.SUCCESS) {
                    // The reasons are stored on the view model rather than in the fragment.
                    mViewModel.reasonsList = cancelResponse.data.data as MutableList<ReasonItem>
                    mViewModel._isAPILoading.value = false
                }else {
                    mViewModel._isAPILoading.value = false
                    showFPCancelError(cancelResponse.errorCode)
                }
                // Runs after both success and error, so every response closes the timer started in
                // onViewCreated.
                stopTimer("FP Cancelation View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            }
    }

    private fun initViewModel() {
        context?.let {
            mViewModel = ViewModelProvider(this, FPViewModelFactory(requireContext()))
                .get(FPCancelSubscriptionPlanViewModel::class.java)
        }
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
    }

    override fun onReasonSelected(position: Int) {
        // Keeps the tapped position on the view model so the choice lives there.
        mViewModel.selectedReasonPosition = position
    }

    override fun onDestroy() {
        super.onDestroy()
        // In the manage-plan flow the colours are left as they are when the fragment is destroyed.
        if(fpManagePlanFlow) return
        // Outside the member flow, both colour flags are reset to false; the member flow restores
        // its colours in onBackPressed instead.
        if(fpFlowType != getString(R.string.fp_from_member))
            setUpToolBarColor(false,false)
    }

    override fun onBackPressed(): Boolean {
        if(fpFlowType == getString(R.string.fp_from_member))
            setUpToolBarColor(true,true)

        return super.onBackPressed()
    }


    private fun setUpToolBarColor(isFPTab: Boolean, isMemberTab: Boolean) {

        requireActivity().setFPStatusBarColor(isFPTab, isMemberTab)
    }

    companion object {
        @JvmStatic
        fun newInstance() = FPCancelPlanReasonsFragment()
    }

    private fun setUpnavigationObserver() {
        mViewModel.screenNavigationLiveDataObserver.observe(
            viewLifecycleOwner
        ) { value ->
            view?.let {
                // When extraData is null the flow type is not forwarded and navigate receives null
                // arguments.
                value.extraData?.putString("fpFlowType", fpFlowType)
                Navigation.findNavController(it)
                    .navigate(value.screenNavigationAction, value.extraData)
            }
        }
    }


}
