/*
 * Shows the confirmation screen after a plan cancellation, backed by an
 * FPCancelSubscriptionPlanViewModel that is created in onCreate and filled from the fragment
 * arguments. In onViewCreated the layout is bound to that view model, which also acts as the click
 * listener. The fragment then observes two LiveData streams from it: one sends the user back to
 * the dashboard's home tab, and the other either opens the phone dialer or follows a navigation
 * action. The cancellation is reported to analytics each time the view is created.
 */
package com.gg.uma.feature.fp.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.extension.setFPStatusBarColor
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.fp.uimodel.PhoneLineFPUiModel
import com.gg.uma.feature.fp.viewmodel.FPCancelSubscriptionPlanViewModel
import com.gg.uma.feature.fp.viewmodel.FPViewModelFactory
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentFpCancelConfirmationBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class FPCancelPlanConfirmationFragment : FPBaseFragment(R.layout.fragment_fp_cancel_confirmation) {
    private lateinit var mViewModel: FPCancelSubscriptionPlanViewModel
    private var binding: FragmentFpCancelConfirmationBinding? = null
    private var fpFlowType: String = ""
    private lateinit var mainActivityViewModel: MainActivityViewModel

    companion object {
        @JvmStatic
        fun newInstance(): FPCancelPlanConfirmationFragment {
            return FPCancelPlanConfirmationFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model has to exist before the arguments below are written into it, and before
        // onViewCreated binds it.
        initViewModel()
        setUpToolBarColor(isFPTab = true, isMemberTab = true)
        arguments?.let {
            // A missing renewal date becomes an empty string, and a missing refund flag is read by
            // Bundle.getBoolean as false.
            mViewModel.fpUserRenewalDate = it.getString("fpCancelPlanRenewalDate") ?: ""
            mViewModel.fpUserEligibleForRefund = it.getBoolean("fpCancelPlanEligibleForRefund")
            fpFlowType = it.getString("fpFlowType") ?: ""

        }


    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
        // This function is required by interface , not required for FP
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is already inflated through the superclass constructor, so this only attaches
        // a binding to the existing view.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel
            listener = mViewModel
            position = 0
            val phoneLineContentDescription = String.format(
                getString(R.string.vip_phone_line_card_card_content_desc),
                getString(R.string.txt_vip_customer),
                getString(R.string.freshpass_m)
            )
            model = PhoneLineFPUiModel(
                phoneLineContentDescription,
                com.dornerel.andztp.R.color.fresh_pass_color_green_tea,
                R.drawable.ic_icn_phone_line_for_sub
            )
            setUpToolbar(binding?.toolbarFp, showBackButton = false, title = getString(R.string.fp_title))
            // The savings card is composed only when this flag is on, so the Compose view
            // otherwise stays empty.
            if (UtilFeatureFlagRetriever.isFpPreChurnEnabled()) {
                composeFpSavings.setContent {
                    ds.CommonEgdsTheme {
                        FpCancelPlanSavingsCard()
                    }
                }
            }
        }

        // Every emission sends the user home, which can include the member-flow flag.
        mViewModel.clickFpNavigateToHomeScreen.observe(viewLifecycleOwner) {
            navigateToHomeScreen()
        }
        observeScreenNavigation()
        // This is scoped to the activity, so a flag set on it outlives this fragment.
        // navigateToHomeScreen depends on this assignment.
        mainActivityViewModel =
            ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

        trackCancelledAction()
    }

    private fun initViewModel() {
        // The view model is created only when a context is attached; otherwise mViewModel stays
        // unset and any later read throws.
        context?.let {
            val viewModelFactory = FPViewModelFactory(requireContext())
            mViewModel = ViewModelProvider(this, viewModelFactory)[FPCancelSubscriptionPlanViewModel::class.java]
        }
    }

    private fun setUpToolBarColor(isFPTab: Boolean, isMemberTab: Boolean) {
        requireActivity().setFPStatusBarColor(isFPTab, isMemberTab)
    }

    private fun observeScreenNavigation() {
        // Existing observers for this lifecycle owner are removed first, so a repeat call does not
        // register a duplicate that would handle one event twice.
        mViewModel.screenNavigationLiveDataObserver.removeObservers(viewLifecycleOwner)
        // The event is ignored once the view is gone. Any other action value is passed to the
        // NavController together with its extra data.
        mViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            view?.let { safeView ->
                // 10001 asks for the support phone line instead of a navigation destination
                if (navigation.screenNavigationAction == 10001) {
                    Util.openDefaultCallDialer(
                        requireContext(),
                        "(555) 010-0100"
                    )
                } else {
                    Navigation.findNavController(safeView)
                        .navigate(navigation.screenNavigationAction, navigation.extraData)
                }
            }
        }
    }

    /**
     * Records the cancellation state with a single funnel entry.
     */
    private fun trackCancelledAction() {
        val trackingMap = hashMapOf<DataKeys, Any>()
        trackingMap[DataKeys.FP_SUBSCRIPTION_FUNNEL] = "freshpass-canceled"
        LoyaltyAnalytics.loyaltyTrackStateWithMap(
            "fresh-pass-subscription-cancel-confirmation",
            trackingMap
        )
    }

    override fun onBackPressed(): Boolean {
        navigateToHomeScreen()
        // The home navigation runs before the base class decides whether the back press is
        // consumed.
        return super.onBackPressed()
    }
    /**
     * The flag is set only when fpFlowType equals the fp_from_member string. The tab switch runs
     * only when the grandparent fragment is a DashBoardFragment; otherwise the safe cast yields
     * null and nothing happens.
     */
    private fun navigateToHomeScreen() {
        if (fpFlowType == Settings.GetSingltone().appContext.getString(R.string.fp_from_member)) {
            mainActivityViewModel.fpCancelToHomeNav = true
        }
        (parentFragment?.requireParentFragment() as? DashBoardFragment)?.setBottomNavigationViewTab(
            R.id.homeContainerFragment
        )
    }

}
