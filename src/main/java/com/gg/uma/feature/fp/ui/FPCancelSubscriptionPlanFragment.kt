/*
 * Shows the screen where the user adds comments and confirms cancelling a plan. It reads the
 * chosen reason and the flow type from the fragment arguments. onCreate builds the view model
 * before onViewCreated binds the layout, because binding and every observer use mViewModel. A
 * click event from the view model runs cancelSubscription, which raises the loading flag, asks the
 * view model to go to the confirmation screen on success or shows an error on failure. Navigation
 * events then pass through setUpnavigationObserver, which adds fpFlowType to the extras before
 * navigating.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.util.RewardUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpCancelSubcriptionPlanBinding
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

class FPCancelSubscriptionPlanFragment :
    FPBaseFragment(R.layout.fragment_fp_cancel_subcription_plan) {

    private var binding: FragmentFpCancelSubcriptionPlanBinding? = null
    private lateinit var mViewModel: FPCancelSubscriptionPlanViewModel
    /**
     * Stays empty when the arguments lack the key, and is copied into the navigation extras on
     * every navigation event.
     */
    private var fpFlowType: String = ""
    /**
     * The arguments must hold a ReasonItem under "fpCancelPlanReasonItem", because the non-null
     * cast accepts nothing else.
     */
    private lateinit var fpCancelPlanReasonItem: ReasonItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before onViewCreated, which reads mViewModel, and it only assigns when a
        // context is attached.
        initViewModel()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setUpToolBarColor(true, true)
        arguments?.let { bundle ->
            fpFlowType = bundle.getString("fpFlowType") ?: ""
            fpCancelPlanReasonItem =
                bundle.getSerializable("fpCancelPlanReasonItem") as ReasonItem
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("fpCancel")
        binding = DataBindingUtil.bind<FragmentFpCancelSubcriptionPlanBinding>(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            listener = mViewModel
            viewModel = mViewModel
            position = 0
            setUpToolbar(toolbarFp, title = getString(R.string.fp_title))
        }
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The comment text is read when the click event arrives, so the request carries whatever
        // the user has typed by then.
        mViewModel.clickFpCancelSubscription.observe(viewLifecycleOwner) {
            cancelSubscription(binding?.tvCommentsEditText?.text.toString())
        }
        setUpnavigationObserver()
    }

    override fun onDestroy() {
        // Sets the window to pan with the keyboard hidden, so later screens in the same activity
        // do not keep the resize mode set in onCreate and onViewCreated.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        super.onDestroy()
    }

    private fun initViewModel() {
        context?.let {
            val factory = FPViewModelFactory(requireContext())
            mViewModel = ViewModelProvider(this, factory)[FPCancelSubscriptionPlanViewModel::class.java]
        }
    }

    /**
     * Left empty, so visibility callbacks from the base class cause no action here.
     */
    override fun screenVisible(
        isVisible: Boolean,
        pagePath: PagePath
    ) {
    }

    fun setUpToolBarColor(isFPTab: Boolean, isMemberTab: Boolean) {
        requireActivity().setFPStatusBarColor(
            isFPTab,
            isMemberTab
        )
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when the screen pauses, so it does not stay open over the next
        // screen.
        context?.let { CoreUIUtils.hideKeyboard(it, view) }
    }

    companion object {
        private const val TAG = "FPCancelSubscriptionPlanFragment"

        @JvmStatic
        fun newInstance(): FPCancelSubscriptionPlanFragment {
            return FPCancelSubscriptionPlanFragment()
        }
    }

    private fun setUpnavigationObserver() {
        mViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigateModel ->
            val view : View? = getView()
            // Events that arrive after the view is gone are dropped, because findNavController
            // needs a view.
            if(view != null) {
                Utils.hideKeyboard(context, binding?.root)
                // When extraData is null the flow type is not added, and navigation still goes
                // ahead with null arguments.
                navigateModel.extraData?.putString("fpFlowType", fpFlowType)
                val navController = Navigation.findNavController(view)
                navController.navigate(navigateModel.screenNavigationAction, navigateModel.extraData)
            }
        }
    }

    private fun cancelSubscription(userComments: String) {
        // The flag is cleared in both branches below; on success it is only cleared inside the
        // data check.
        mViewModel._isAPILoading.value = true
        // Each call observes a new LiveData tied to the view lifecycle, so the result is ignored
        // once the view is destroyed.
        mViewModel.fetchCancelSubscription(fpCancelPlanReasonItem, userComments, null).observe(viewLifecycleOwner) { response ->
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                response.data?.let {
                    mViewModel.navigateToCancelConfirmationScreen(it.cancelSubscriptionData)
                    mViewModel._isAPILoading.value = false
                }
            } else {
                mViewModel._isAPILoading.value = false
                showFPCancelError(response.errorCode)
                // Logging runs only when this feature flag is off.
                if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                    RewardUtils.appDLogError(
                        TAG,
                        String.format(
                            getString(R.string.fp_cancel_plan_api_error),
                            response.message
                        )
                    )
                }
            }
        }
    }
}
