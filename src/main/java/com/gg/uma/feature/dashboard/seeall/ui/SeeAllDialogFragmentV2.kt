/*
 * Shows a bottom sheet listing "see all" deals that SeeAllViewModel loads, configured entirely
 * from fragment arguments. onCreate builds the view model and copies flags into it. onViewCreated
 * binds the layout, asks for the deals of the requested data type and then registers observers for
 * the list, the header model, navigation actions and the first clip. Navigation actions mostly
 * dismiss the sheet and hand off to MainActivity or a DashBoardFragment. Every dismissal marks the
 * previous back stack entry with should_refresh_data.
 */
package com.gg.uma.feature.dashboard.seeall.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material.MaterialTheme
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel
import com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModel
import com.gg.uma.feature.dashboard.seeall.viewmodel.SeeAllViewModelFactory
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.fenrolor.util.FenrolorUtils
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.ui.compose.deals.savings.SavingsBottomSheetHeaderView
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSeeAllV2Binding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SeeAllDialogFragmentV2 : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so fragments of the same activity share this instance;
     * LazyThreadSafetyMode.NONE skips locking, so first access must stay on one thread.
     */
    private val dashBoardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext)
        ).get(DashboardViewModel::class.java)
    }

    /**
     * Assigned in initViewModel; any read before that assignment throws.
     */
    lateinit var seeAllViewModel: SeeAllViewModel

    /**
     * Null until onCreateView inflates it, which is why every access goes through a safe call.
     */
    var binding: FragmentSeeAllV2Binding? = null
    /**
     * Read from arguments in onViewCreated and consulted only in the weekly ad offer branch to set
     * DealsUtils.isFromWeeklyAdFlowSheetV2.
     */
    var shouldLaunchDetailSheet: Boolean = false
    /**
     * Name of the coupon to scroll to; cleared on its first match so later list emissions do not
     * scroll again.
     */
    private var titleCoupon = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects the dialog if called before onCreateDialog, which runs after
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        initViewModel()
    }

    private fun initViewModel() {
        if (context != null) {
            // Stored in this fragment's own viewModelStore, so the instance survives configuration
            // changes but is not shared with other screens.
            seeAllViewModel = ViewModelProvider(
                viewModelStore,
                SeeAllViewModelFactory(requireContext())
            )[SeeAllViewModel::class.java]
        }
        // Observed with the fragment as owner because no view exists yet in onCreate; isAdded
        // keeps requireContext from throwing after detachment.
        seeAllViewModel.clipErrorDialogLiveData.observe(this) {
            if (isAdded) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }
        // Absent arguments fall back to an empty tab name and false flags.
        seeAllViewModel.tabName = arguments?.getString("tab_name").orEmpty()
        seeAllViewModel.isFromFlyer =
            arguments?.getBoolean("isFromFlyer") ?: false
        seeAllViewModel.isFromHome =
            arguments?.getBoolean("isFromHome") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSeeAllV2Binding.inflate(inflater, container, false)
        LogAdapter.debug(TAG, "AccessSavingsDialog", true)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            viewmodel = seeAllViewModel
            lifecycleOwner = viewLifecycleOwner
            // Disables item change animations when the list is re-bound.
            rvStoreListBottomSheet.itemAnimator = null
            bottomSheetClose.setOnClickListener {
                dismiss()
            }
        }

        // Falls back to "WEEKLY_COUPON" when no data_model key is given; requireArguments throws
        // if the fragment has no arguments at all.
        val seeAllScreenDataType = requireArguments().getString(
            "data_model",
            "WEEKLY_COUPON"
        )
        val isWeeklyAdViewAll = requireArguments().getBoolean("weekly_ad_view_all")
        shouldLaunchDetailSheet = requireArguments().getBoolean("should_launch_detail_sheet")
        // The observers are registered afterwards; LiveData still delivers the latest value to a
        // newly registered observer, so no result is lost.
        seeAllViewModel.fetchSeeAllDeals(seeAllScreenDataType)
        if (seeAllScreenDataType == "WEEKLY_COUPON") {
            reportAnalyticsTrackState(isWeeklyAdViewAll)
        }
        // Set before observeScreenNavData so the first delivered list can already be searched for
        // this name.
        titleCoupon = arguments?.getString("NameCouponOpenWeeklyAdCouponDrawer") ?: ""

        observeScreenNavData()
        observeClipDealForTooltip()
    }

    private fun observeScreenNavData() {

        // Empty lists are ignored, so titleCoupon stays pending until a non-empty list arrives.
        seeAllViewModel.seeAllListLiveData.observe(viewLifecycleOwner) { seeAllDataList ->
            if (seeAllDataList.isNotEmpty()) {
                if (titleCoupon.isNotNullOrEmpty()) {
                    // For a coupon at index 4, a main-thread coroutine waits 200 ms and then snaps
                    // the list to position 4; the binding safe call skips the scroll if the view
                    // is gone by then.
                    seeAllDataList.forEachIndexed { index, dealUiModel ->
                        if ((dealUiModel as? DealUiModel)?.name == titleCoupon) {
                            CoroutineScope(Dispatchers.Main).launch {
                                delay(200)
                                binding?.rvStoreListBottomSheet?.let {
                                    with(FenrolorUtils) {
                                        it.smoothSnapToPosition(index)
                                    }
                                }
                            }
                            titleCoupon = ""
                        }
                    }
                }

            }
        }
        // Each header model updates the binding and may replace the Compose header.
        seeAllViewModel.seeAllBottomSheetListLiveData.observe(viewLifecycleOwner) {
            binding?.model = it
            settingUpSheetHeadersCompose(it)
        }
        // Actions are dispatched on screenNavigationAction; each branch below handles one value.
        seeAllViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                // Dismisses first, then asks MainActivity to open clipped deals.
                R.id.my_list_clipped_deals -> {
                    dismiss()
                    (activity as MainActivity?)?.launchCLippedDeals()
                }

                //Navigate to Fuel and Points screen
                3094 -> {
                    // Looks for a DashBoardFragment four parents up, falling back to
                    // HomeFragment.dashBoardFragment; requireParentFragment throws if the third
                    // ancestor exists but has no parent. Unlike the other branches, this one does
                    // not dismiss the sheet.
                    val dashBoardFragment =
                        (((parentFragment?.parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment)
                            ?: HomeFragment.dashBoardFragment))
                    dashBoardFragment?.navigateToFPFragment()
                }

                //Navigate to Sign In screen
                3037 -> {
                    dismiss()
                    (requireActivity() as MainActivity).launchSignInToContinue(true)
                }

                //Navigate to bonus path offer details
                3079 -> {
                    // From API 33 the typed getParcelable is used; older versions read an untyped
                    // Parcelable and cast it, so a value of another type yields null.
                    val dealUiModel =
                        it.extraData?.let { extraData ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                extraData.getParcelable("data_model", DealUiModel::class.java)
                            } else {
                                extraData.getParcelable<Parcelable>("data_model") as? DealUiModel
                            }
                        }
                    dealUiModel?.let { deal ->
                        val dashBoardFragment =
                            ((parentFragment?.parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment)
                                ?: HomeFragment.dashBoardFragment)
                        // The sheet is dismissed only when a dashboard fragment is found; a null
                        // qualificationBehavior is passed as an empty string.
                        dashBoardFragment?.let {
                            dismiss()
                            dashBoardFragment.launchBehavioralStatesNav(deal.qualificationBehavior.orEmpty())
                        }
                    }
                }

                //Navigate to weekly ad offer details
                3002 -> {
                    val dealUiModel =
                        it.extraData?.getParcelable<DealUiModel>("data_model")

                    // Dismissal happens before the detail screen is launched, even when no deal
                    // was found in extraData.
                    dismiss()
                    // The flag is only ever set to true here, never reset.
                    if (shouldLaunchDetailSheet) {
                        DealsUtils.isFromWeeklyAdFlowSheetV2 = true
                    }
                    // Behavioral challenges open the bonus path details; every other case,
                    // including a null deal, opens offer details. The source tag depends on
                    // isFromFlyer in both.
                    if (dealUiModel?.isBehavioralChallenge == true) {
                        (requireActivity() as MainActivity).launchBonusPathDetailsScreen(
                            OfferUtils.getOfferObject(
                                dealUiModel.id,
                                dealUiModel.offerTs,
                                null, null,
                                false,
                                if (seeAllViewModel.isFromFlyer) "uma_add_weeklyAd_flyer_coupon" else "uma_add_weeklyAd_coupon",
                                null
                            )
                        )
                    } else {
                        (requireActivity() as MainActivity).launchOfferDetailsScreen(
                            OfferUtils.getOfferObject(
                                dealUiModel?.id,
                                dealUiModel?.offerTs,
                                null, null,
                                false,
                                if (seeAllViewModel.isFromFlyer) "uma_add_weeklyAd_flyer_coupon" else "uma_add_weeklyAd_coupon",
                                null
                            )
                        )
                    }
                }
            }
        }
    }

    private fun settingUpSheetHeadersCompose(model: BottomSheetUiModel) {
        // When the flag is off, the Compose header is left untouched and the close button from
        // onViewCreated remains the only dismiss control.
        if (model.isDsSheetHeadersEnabled) {
            binding?.bottomSheetHeaderComposeView?.setContent {
                MaterialTheme {
                    SavingsBottomSheetHeaderView(model.title, { dismiss() })
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_see_all)

        dialog.setOnShowListener { dialogInterface ->
            (dialogInterface as? BottomSheetDialog)?.let {
                // Once shown, the Material sheet container gets a transparent background and is
                // forced to STATE_EXPANDED so it opens at full height rather than at its peek
                // height.
                val bottomSheet = it.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let { bs ->
                    bs.setBackgroundResource(android.R.color.transparent)
                    val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bs)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
        return dialog
    }

    private fun performDismissAction() {
        // The screen beneath reads should_refresh_data from its savedStateHandle to know it should
        // reload; nothing is set when there is no previous entry.
        val navController = findNavController()
        val previousBackStackEntry = navController.previousBackStackEntry
        previousBackStackEntry?.savedStateHandle?.set("should_refresh_data", true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super.onDismiss so the flag is set while the navigation state is still
        // reachable.
        performDismissAction()
        super.onDismiss(dialog)
    }

    /**
     * Show tooltip for the first clipped deal
     */
    private fun observeClipDealForTooltip() {
        // observeOnce reacts only to the first clip; the emitted value is treated as the clipped
        // item's view, and the tip appears only if UserUtils still allows it. Closing the tooltip
        // disables the tip and moves accessibility focus to the clipped deal stored in
        // clippedDealDataForAda.
        seeAllViewModel.clipDeal.observeOnce(viewLifecycleOwner) {
            if (UserUtils.shouldShowClipDealsTip(requireContext())) {
                (it as? ConstraintLayout)?.findViewById<View>(R.id.tv_eligible_products)
                    ?.let { ingredientsTextView ->
                        TooltipUtil.createTooltip(
                            requireActivity(),
                            ingredientsTextView,
                            this
                        ) {
                            binding?.root?.context?.let { context ->
                                UserUtils.disableClipDealsTip(
                                    context
                                )
                            }
                            Util.addFocusToClippedDealView(
                                seeAllViewModel.clippedDealDataForAda?.first,
                                seeAllViewModel.clippedDealDataForAda?.second
                            )
                        }
                    }

            }
        }
    }


    /**
     * Report analytics track state.
     *
     */
    private fun reportAnalyticsTrackState(isViewAllMode: Boolean) {
        //                context: cta:weekly-ad|deals-carousel|view-all -> weekly-ad view-all uses inside deals-carousel.
        //                context: cta:weekly-ad|button|browse-coupons -> Browse coupons button inside weekly ad view
        val contentMap = HashMap<DataKeys, Any>()
        // With isViewAllMode true the NAV value is the deals-carousel view-all string; otherwise
        // the browse-coupons button string is used.
        contentMap[DataKeys.NAV] =
            if (isViewAllMode) "cta:weekly-ad|deals-carousel|view-all" else "cta:weekly-ad|button|browse-coupons"
        contentMap[DataKeys.SUB_PAGE1] = "lp"
        contentMap[DataKeys.SUB_PAGE2] = "weekly-ad-coupons"
        LoyaltyAnalytics.loyaltyTrackStateWithMap("deals-screen", contentMap)
    }

    companion object {
        /**
         * Tag passed to LogAdapter.debug in onCreateView.
         */
        private const val TAG = "SeeAllDialogFragmentV2"
    }
}
