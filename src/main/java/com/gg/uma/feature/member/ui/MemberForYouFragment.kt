/*
 * Shows the member "for you" rewards list through data binding to MemberForYouViewModel, and turns
 * that view model's LiveData events into navigation, dialogs, bottom sheets, snackbars, tooltips
 * and analytics. onCreate builds the view model. onViewCreated binds the view, sets up the
 * observers, starts the first load and a load timer, and handles pending one-shot requests held by
 * the parent's MemberViewModel. Later reloads on resume or show happen only when that parent state
 * says the for-you tab is selected and the member screen is visible. Stopping the load timer
 * decides between a one-time education snackbar and a scroll listener that may show the
 * gas-rewards tooltip. Many callbacks end in onClipOfferConfirmed, which re-sends the clip for the
 * view model's current reward item.
 */
package com.gg.uma.feature.member.ui

import android.app.Activity
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.api.util.Utils
import com.gg.uma.base.usecase.MemberBaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.member.viewmodel.MemberForYouViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment
import com.gg.uma.feature.reward.ui.HowCashRewardsWorkBottomSheetFragment
import com.gg.uma.feature.reward.ui.RedeemRewardBottomSheetDialogFragment
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.gg.uma.feature.reward.ui.RewardPointsHistoryFragment
import com.gg.uma.feature.wallet.ui.RedeemedHistoryFragment
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.UMASpinnerButton
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.coreui.customviews.snackbar.focusOnActionButtonByEnablingAccessibility
import com.dornerel.coreui.customviews.snackbar.retainFocusOnActionViewByEnablingAccessibility
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentMemberForYouBinding
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.util.observeOnce
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * Child fragment of the member screen. The parent's view model and parentFragment checks assume a
 * parent fragment exists, and MemberFragment is the expected type for tab switching and analytics.
 */
class MemberForYouFragment : MemberBaseFragment(R.layout.fragment_member_for_you) {

    /**
     * Assigned in initViewModel, which runs from onCreate. Every observer and the back callback
     * read it, so it must be set before onViewCreated runs.
     */
    internal lateinit var memberForYouViewModel: MemberForYouViewModel
    /**
     * Non-null only between onViewCreated and onDestroyView. Delayed runnables, scroll listeners
     * and the back callback can run outside that window, so every access uses safe calls.
     */
    internal var binding: FragmentMemberForYouBinding? = null
    /**
     * Scoped to the parent fragment through ownerProducer, so it holds state shared with the
     * parent: tab selection, visibility and one-shot flags such as isPtsHistoryDeeplink and
     * setScrollPositionToTop. requireParentFragment throws if this fragment is not hosted as a
     * child.
     */
    private val memberViewModel: MemberViewModel by viewModels(
            ownerProducer = { requireParentFragment() }
    )
    /**
     * Holds the education snackbar so the AEM landing-page navigation can dismiss it before
     * leaving the screen.
     */
    private var customSnackbar: CustomSnackbar? = null
    /**
     * Activity-scoped, so it is shared with other screens of the same activity. That is how
     * isFromBottomNavClick reaches this fragment. It is created on first read, with no locking.
     */
    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
                requireActivity(),
                DashboardViewModelFactory(requireContext().applicationContext)
                ).get(DashboardViewModel::class.java)
    }
    /**
     * Set only when the FLOW_ARG argument is true. loadForYouMemberScreenData consumes it once to
     * pick the deals launch-pad sf.nav value.
     */
    private var isDealsLaunchPadFlow = false
    /**
     * Reused for every toggle analytics action. The ACTION key is overwritten on each send rather
     * than added to.
     */
    val dataKeys = HashMap<DataKeys, Any>()
    /**
     * Non-null while the gas-rewards tooltip is showing. It is cleared when the tooltip is
     * dismissed or the back press removes it.
     */
    private var tooltipPopup: TooltipPopup? = null
    private var showToolTip = true

    /**
     * These two flags let each toggle direction (on or off) send its Adobe action at most once per
     * load. loadForYouMemberScreenData resets both to true.
     */
    private var isRewardSimplifiedToggleOnState = true
    private var isRewardSimplifiedToggleOffState = true

    /**
     * Enabled when created. onViewCreated registers it against viewLifecycleOwner only when the
     * banner check there is false, so it is removed with the view.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // If the tooltip is up, the back press first restores the gas banner card's
            // background, removes the popup and marks the tooltip as shown, so it will not come
            // back.
            if (tooltipPopup?.isShowing() == true) {
                if (binding?.rvMemberForYou?.layoutManager?.canScrollVertically() == true) {
                    binding?.rvMemberForYou?.findViewHolderForAdapterPosition(
                        memberForYouViewModel.getToolTipViewPosition("GAS_REWARDS_BANNER")
                    )?.itemView?.background =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.card_view_reward_banner)
                } else {
                    binding?.rvMemberForYou?.findViewHolderForAdapterPosition(
                        memberForYouViewModel.getToolTipViewPosition("GAS_REWARDS_BANNER")
                    )?.itemView?.background =
                        AppCompatResources.getDrawable(requireContext(), R.drawable.card_view_reward_banner)
                }
                tooltipPopup?.removeTooltipView()
                UserUtils.disableGasRewardsToolTip(requireContext())
                tooltipPopup = null
            }
            // The callback is disabled before the press is forwarded, so the dispatcher skips it
            // and the press goes to the next handler instead of coming back here. It stays
            // disabled until setEnableBackPress(true) is called.
            setEnableBackPress(false)
            (activity as? MainActivity)?.onBackPressed()
        }
    }

    companion object {
        /**
         * Used as the logError tag and as the fragment-manager tag for the sheets shown from this
         * screen.
         */
        val TAG: String = "MemberForYouFragment"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created here, before any view exists, so it is ready when
        // onViewCreated binds it and registers the observers.
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("memberReward")
        // A false or missing FLOW_ARG leaves isDealsLaunchPadFlow at its default of false. Only a
        // stored true changes it.
        arguments?.let {
            if (it.containsKey("FLOW_ARG") && it.getBoolean("FLOW_ARG"))
                isDealsLaunchPadFlow = it.getBoolean("FLOW_ARG")
        }

        // Binds the view inflated from the layout id passed to the constructor.
        binding = DataBindingUtil.bind(view)

        // LinkMovementMethod makes the clickable spans in these disclaimer and FP texts respond to
        // taps. Without it, the links render but do nothing.
        binding?.layoutRewardsDontExpireScorecard?.tvRewardsDontExpireWithFp?.movementMethod = LinkMovementMethod.getInstance()
        binding?.layoutRewardsSimplifiedV2Scorecard?.tvRewardsDontExpireWithFp?.movementMethod = LinkMovementMethod.getInstance()
        binding?.layoutRewardPointsToggleOn?.tvRwdsFp?.movementMethod = LinkMovementMethod.getInstance()
        binding?.layoutSimplifiedRewardsPointsScorecard?.tvRewardsPointsFPSubtitleMsg?.movementMethod =
                LinkMovementMethod.getInstance()
        binding?.layoutCashRewardToggleOn?.tvRwdsDisclaimer?.movementMethod = LinkMovementMethod.getInstance()
        binding?.layoutRewardPointsToggleOn?.tvRwdsDisclaimer?.movementMethod = LinkMovementMethod.getInstance()
        // Order matters here. observeAndPopulateData sets the binding variables and may start the
        // first fetch, then setUpObservers attaches the event observers for this view lifecycle.
        observeAndPopulateData()
        setUpObservers()
        if (!Utils.isJewelOscoBanner()) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        }
        // Started on every view creation. It is stopped by the rewardsLoadingTimer event or by
        // dismissing the reward details sheet.
        rewardsLoadingStartTimer()

        // One-shot request: the flag is cleared before the click is forwarded, so a later view
        // recreation does not open the gas rewards flow again.
        if (FPUtils.isStationFinderPushSection()) {
            FPUtils.clearStationFinderPushSection()
            memberForYouViewModel.onClick("", 0, "GAS_REWARDS_BANNER", null)
        }

        // Forwards the pending points-history deep link as a banner click, then clears the flag so
        // it fires only once.
        if (memberViewModel.isPtsHistoryDeeplink) {
            memberForYouViewModel.onClick(memberViewModel.isPtsHistoryDeeplink, 0, "POINTS_HISTORY_BANNER", null)
            memberViewModel.isPtsHistoryDeeplink = false
        }
        // The fragment's own toolbar is styled only in these two flows, the same condition that
        // sets toolbarVisibility in observeAndPopulateData.
        if (FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2()) {
            setUpToolbar()
        }

        AnalyticsReporter.reportAction(AnalyticsAction.UMA_REWARDS_SIMPLIFIED_VISIT)
    }

    /**
     * Styles the included toolbar. Its back arrow goes through the activity's back dispatch, so
     * onBackPressedCallback handles it first when enabled.
     */
    private fun setUpToolbar() {
        context?.let { context ->
            binding?.toolbar?.let {
                it.toolbarConstraintLayout.setBackgroundColor(ContextCompat.getColor(context, com.obrelia.sdk.R.color.white))
                it.dugBack.background = ContextCompat.getDrawable(context, R.drawable.ic_back_schedule_save)
                it.barTitle.typeface = ResourcesCompat.getFont(context, com.dornerel.andztp.R.font.poppins_medium)
                it.dugBack.setOnClickListener {
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume reloads and re-tracks only when the parent reports the for-you tab selected and
        // the member screen visible. Otherwise, resuming while another tab shows would fetch data
        // and send page analytics.
        if (memberViewModel.isForUTab.value == true && memberViewModel.isMemberFragmentVisible) {
            setCurrentlyVisiblePageName("memberReward")
            loadForYouMemberScreenData()
            rewardsLoadingStartTimer()
        }
    }

    /**
     * Called on fragment show/hide transactions. The page name is set only on show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setCurrentlyVisiblePageName("memberReward")
        }
        // The timer restart depends only on the parent's tab and visibility state, not on the
        // hidden value.
        if (memberViewModel.isForUTab.value == true && memberViewModel.isMemberFragmentVisible) {
            rewardsLoadingStartTimer()
        }
        // On show, a reload happens only in the header-title or member-tab-v2 flows. In other
        // flows, onResume does the reload.
        if (!hidden && (FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2())) {
            loadForYouMemberScreenData()
        }
    }

    /**
     * Public entry for reloading. It resets the per-load toggle analytics flags, honours a
     * one-time scroll-to-top request, fetches the screen data, then tracks the page state when the
     * for-you tab is visible.
     */
    fun loadForYouMemberScreenData() {
        isRewardSimplifiedToggleOnState = true
        isRewardSimplifiedToggleOffState = true
        // One-shot request set on the parent view model. It is cleared after scrolling so the next
        // reload keeps the user's position.
        if (memberViewModel.setScrollPositionToTop) {
            binding?.rvMemberForYou?.smoothScrollToPosition(0)
            memberViewModel.setScrollPositionToTop = false
        }
        // Called without the argument here, while the first load in observeAndPopulateData passes
        // true. The view model decides what that flag changes.
        memberForYouViewModel.getMemberForYouScreenData()

        if (memberViewModel.isForUTab.value == true && memberViewModel.isMemberFragmentVisible) {
                setCurrentlyVisiblePageName("memberReward")
                val path = PagePath("shop","for-u")
                val dataMap = ConcurrentHashMap<String, Any>()

                // For a bottom-nav entry, analytics gets either the account-main sf.nav string
                // (member tab v2) or a FROM_BOTTOM_NAV_CLICK flag. The shared flag is then
                // cleared, so the next load is tracked as a non-bottom-nav visit.
                if(dashboardViewModel.isFromBottomNavClick) {
                    if (Util.isFromMemberTabV2()) {
                        dataMap["sf.nav"] = "cta:account:account-main|link|rewards"
                    } else {
                        dataMap["FROM_BOTTOM_NAV_CLICK"] = true
                    }
                    trackState(path, dataMap)
                    dashboardViewModel.isFromBottomNavClick = false
                } else {
                    // Later assignments to sf.nav overwrite earlier ones. The launch-pad value is
                    // replaced by the member-tab-v2 value, and both are replaced by the ISM home
                    // value. For example, with the launch-pad flow and ISM_HOME both true, the
                    // sent value is the ism-lp-points string.
                    arguments?.getString("FOR_U_ABOUT_ANALYTICS")?.let { dataMap["learn-more"] = it }
                    if (isDealsLaunchPadFlow && FPUtils.isHeaderTitleBackgroundFlow()) {
                        // Cleared so the launch-pad sf.nav is reported only on the first tracked
                        // visit after arriving from deals.
                        isDealsLaunchPadFlow = false
                        dataMap["sf.nav"] = "cta:deals|rewards-pill|rewards"
                    }
                    if (Util.isFromMemberTabV2()) {
                        dataMap["sf.nav"] = "cta:account:account-main|link|rewards"
                    }
                    if (arguments?.getBoolean(Constants.ISM_HOME, false) == true) {
                        dataMap["sf.nav"] = "cta:ism-lp-home|button|ism-lp-points"
                    }
                    trackState(path, dataMap)
                }
        }
    }

    private fun observeAndPopulateData() {
        // The layout gets the view model both as data and as click listener, so taps inside bound
        // rows call the view model directly.
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = memberForYouViewModel
            listener = memberForYouViewModel
            position = 0
            // The first fetch starts only when online and isAPILoading is exactly false. A null
            // value (not yet set) or true skips it, because the comparison with false fails.
            if (NetworkUtil.isNetworkAvailable(requireContext())) {
                if (memberForYouViewModel.isAPILoading.value == false) {
                    // forYouLoadingState is set before the fetch starts.
                    memberForYouViewModel.forYouLoadingState = true
                    memberForYouViewModel.getMemberForYouScreenData(true)
                }
            } else {
                showErrorAlertDialog()
            }
            // Matches the condition used for setUpToolbar in onViewCreated, so the toolbar is
            // visible exactly when it has been styled.
            toolbarVisibility =
                    FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2()
        }

        memberForYouViewModel.rewardSummaryUiModelLiveData.observe(
                viewLifecycleOwner
        ) {
            // On a scorecard API failure, logs the failure string with the returned error code.
            if (it.isScoreCardApifail) {
                logError(TAG, "${getString(R.string.uma_scorecard_api_fail_pod_error_string)} ${it.scoreCardApiFailErrorCode} ", true)
            }
            // When the user has not opted in to cash rewards, the points scorecard is forced
            // visible. It is never hidden here.
            if (!memberForYouViewModel.isOptedInCashRewards) memberForYouViewModel.rewardsPointsScoreCardVisibility = true
        }
    }

    /**
     * Scoped to this fragment's ViewModelStore, so it lives as long as this fragment rather than
     * the parent or the activity.
     */
    private fun initViewModel() {
        context?.let {
            memberForYouViewModel = ViewModelProvider(
                this,
                MemberViewModelFactory(requireContext())
            ).get(MemberForYouViewModel::class.java)
        }
    }

    /**
     * Every observer uses viewLifecycleOwner, so each is dropped with the view and registered
     * again for each new view.
     */
    private fun setUpObservers() {
        memberForYouViewModel.screenNavigationLiveDataObserver.observe(
                viewLifecycleOwner
        ) { data: ScreenNavigation ->
            val launchpadNavigation = data.extraData?.getString("LAUNCHPAD_DEALS_NAVIGATION", "")
            // If the view is already gone, the navigation event is dropped.
            view?.let { view ->
                when (data.screenNavigationAction) {
                    // offer details
                    3002 -> {
                        // A missing data_model passes null id and offerTs to
                        // OfferUtils.getOfferObject.
                        val dealUiModel = data.extraData?.getParcelable<DealUiModel>("data_model")
                        (requireActivity() as MainActivity).launchOfferDetailsScreen(
                            OfferUtils.getOfferObject(dealUiModel?.id, dealUiModel?.offerTs)
                        )
                    }

                    // Dismisses the education snackbar, then opens the AEM landing page with a
                    // fixed title and the grocery-rewards CTA path.
                    R.id.aemLandingPageFragment -> {
                        customSnackbar?.dismiss()
                        val navigationController = view.findNavController()
                        val bundle = Bundle()
                        val aemctaLinkModel = AEMCTALinkModel("foru/rewards/grocery-rewards")
                        bundle.putParcelable(
                            "aem_landing_page_data",
                            AEMZoneUiModel(
                                title = "Rewards Program Details",
                                mdi = emptyList(),
                                ctaLink = aemctaLinkModel
                            )
                        )
                        navigationController.navigate(R.id.aemLandingPageFragment, bundle)
                    }

                    // The sheet takes the event's extraData bundle as its arguments and adds the
                    // learn-more nav string. If extraData is null, arguments stay null and the
                    // putString is skipped.
                    R.id.howCashRewardsWorkFragment -> {
                        HowCashRewardsWorkBottomSheetFragment.getInstance().apply {
                            arguments = data.extraData
                            arguments?.putString("REWARDS_LEARN_MORE_NAVIGATION", "cta:rewards|linkclick|learn-more")
                            show(this@MemberForYouFragment.childFragmentManager, "HowCashRewardsWorkBottomSheetFragment")
                        }
                    }

                    // fresh pass details
                    3009 -> {
                        // A missing extra counts as false.
                        val freshPass = data.extraData?.getBoolean("learn-more-cta-freshpass") ?: false
                        // In member tab v2, the parent's for-you tab is deselected and Fresh Pass
                        // is launched from there. Otherwise, the parent MemberFragment switches to
                        // its FP tab.
                        if (Util.isFromMemberTabV2()) {
                            if (MemberFragment.openFreshPass) {
                                MemberFragment.openFreshPass = false
                            }
                            memberViewModel.setForUTabSelected(false)
                            if (freshPass) {
                                memberViewModel.fpFromForULearnMoreCta = true
                            }
                            launchFreshPassFromMemberTabV2()
                        } else {
                            memberViewModel.isRewardsLearnMoreFPFlow = true //set to show disclaimer of FE flow
                            switchToMemberFreshPassTab(freshPass)
                        }
                    }
                    // fresh pass from store click
                    4004 -> {
                        // dashBoardFragment is a static reference. When it is null, nothing
                        // happens, but the disclaimer flag below is still set.
                        HomeFragment.dashBoardFragment?.navigateToFPFragment()
                        memberViewModel.isRewardsGetFPFlow = true //set to show disclaimer
                    }
                    // home from search
                    3078 -> {
                        HomeFragment.dashBoardFragment?.navigateToHomeFromSearch()
                    }
                    // fresh pass from launch pad
                    3089 -> {
                        // Navigates only when the launch-pad extra is exactly FRESH_PASS. Any
                        // other value ignores the event.
                        if (launchpadNavigation == "FRESH_PASS") {
                            FPUtils.setViewModelData(memberViewModel, "FRESH_PASS")
                            view.navigateSafely(R.id.action_launchPad_to_fpFragment)
                        }
                    }
                    R.id.pointsHistoryFragment -> {
                        (activity as? MainActivity)?.let {
                            // Skips navigation when points history is already the displayed
                            // fragment, so repeated events do not stack copies.
                            if (Utils.getCurrentDisplayingUMAFragment(it) !is RewardPointsHistoryFragment) {
                                val navigationController = view.findNavController()
                                navigationController.navigate(R.id.pointsHistoryFragment)
                            }
                        }
                    }
                    R.id.redeemedHistoryFragment -> {
                        (activity as? MainActivity)?.let {
                            // Same duplicate guard as points history, but the event's extraData is
                            // passed on to the destination.
                            if (Utils.getCurrentDisplayingUMAFragment(it) !is RedeemedHistoryFragment) {
                                val navigationController = view.findNavController()
                                navigationController.navigate(R.id.redeemedHistoryFragment, data.extraData)
                            }
                        }

                    }
                    // Moves the bottom navigation to the deals container through the dashboard
                    // fragment. Nothing happens if that static reference is null.
                    R.id.my_list_clipped_deals -> {
                        HomeFragment.dashBoardFragment?.run {
                            setScreenUiReset(3)
                            setBottomNavigationViewTab(R.id.dealsContainerFragment)
                        }
                    }
                    // The sheet's dismissal stops the load timer. The observer is tied to the
                    // sheet itself, so it ends with the sheet.
                    R.id.rewardDetailFragment -> {
                        RewardDetailsFragment.getInstance().apply {
                            arguments = data.extraData
                            rewardsDetailDismissAction.observe(this) {
                                rewardsLoadingStopTimer()
                            }
                            show(this@MemberForYouFragment.childFragmentManager, MemberForYouFragment.TAG)
                        }
                    }
                    else -> Navigation.findNavController(view).navigate(data.screenNavigationAction, data.extraData)
                }
            }
        }

        // The message content is not shown. Every emission shows a failure snackbar whose action
        // retries through onClipOfferConfirmed.
        memberForYouViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            displaySnackBar(false) {
                this.onClipOfferConfirmed()
            }
        }

        // The emitted message is compared with the no-internet string resource to choose the
        // network dialog. Any other message gets the service-problem dialog.
        memberForYouViewModel.cashRewardToggleOnOffErrorMsgLiveData.observe(viewLifecycleOwner) {
            if (it == getString(R.string.internet_not_enabled))
                showErrorDialog(
                        getString(R.string.network_problem_title),
                        getString(R.string.no_internet_connection),
                        getString(R.string.ok),
                        null
                )
            else
                showErrorDialog(
                        getString(R.string.service_problem),
                        getString(R.string.clip_error_dialog_desc),
                        getString(R.string.ok),
                        null
                )
        }

        // Passes the emitted boolean straight to the authenticator's screen-touch helper for this
        // activity.
        memberForYouViewModel.enableDisableUserIntercationLiveData.observe(viewLifecycleOwner) {
            com.dornerel.authenticator.util.Util.enableDisableScreenTouch(requireActivity() as Activity, it)
        }

        // The pair holds a switch and the checked state to restore. A null switch is skipped.
        memberForYouViewModel.resetCashRewardToggleLiveData.observe(viewLifecycleOwner) {
            it.first?.isChecked = it.second
        }

        // Tracks the save-at-the-pump page only when the parent is a MemberFragment and the
        // emitted value is true.
        memberForYouViewModel.showPumpStationFragment.observe(viewLifecycleOwner) {
            if (parentFragment != null && parentFragment is MemberFragment) {
                if (it) {
                    val path = PagePath("shop","rewards","save-at-the-pump")
                    val dataMap = ConcurrentHashMap<String, Any>()
                    dataMap["sf.nav"] = String.format("cta:rewards|linkclick|rewards:%s", "save-at-the-pump")

                    trackState(path, dataMap)
                }
            }
        }

        // On every toggle change: scroll to the top, show the points scorecard only when cash
        // rewards is off, and send the AppsFlyer event. The Adobe action is sent only on the first
        // change in each direction per load, guarded by the two state flags.
        memberForYouViewModel.toggleOnOffObserver.observe(viewLifecycleOwner) { cashRewardsSwitch ->
            binding?.rvMemberForYou?.scrollToPosition(0)
            memberForYouViewModel.rewardsPointsScoreCardVisibility = !cashRewardsSwitch
            if (cashRewardsSwitch) {
                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_CASHTOGGLE_ON)
                if (isRewardSimplifiedToggleOnState) {
                    dataKeys[DataKeys.ACTION] = String.format("rewards|%s", getString(R.string.cash_rewards_toggle_on))
                    RewardUtils.handleTrackAction(dataKeys, "sf.action")
                    isRewardSimplifiedToggleOnState = false
                }
            } else {
                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_CASHTOGGLE_OFF)
                if (isRewardSimplifiedToggleOffState) {
                    dataKeys[DataKeys.ACTION] = String.format("rewards|%s", getString(R.string.cash_rewards_toggle_off))
                    RewardUtils.handleTrackAction(dataKeys, "sf.action")
                    isRewardSimplifiedToggleOffState = false
                }
            }

            // With accessibility enabled, the focus move runs 100 ms later on the root view's
            // handler, after the scroll to the top posted above.
            if (Utils.isAdaEnabled()) {
                binding?.let { accessibilityBinding ->
                    accessibilityBinding.root.handler.postDelayed({
                        // move accessibility focus to the card matching the new toggle state
                        val focusView: View? = if (cashRewardsSwitch) {
                            accessibilityBinding.layoutRewardPointsToggleOn.settingItemCardView
                        } else {
                            accessibilityBinding.rvMemberForYou.getChildAt(0)
                        }
                        focusView?.let {
                            it.requestFocus()
                            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }, 100)
                }
            }
        }


        // Re-sends the clip only when the current reward item is refundable. No current item or a
        // non-refundable one does nothing.
        memberForYouViewModel.clippedRewardLiveDataObserver.observe(viewLifecycleOwner) {
            memberForYouViewModel.rewardsItemUiData?.run {
                if (isRewardRefundable == true) {
                    this@MemberForYouFragment.onClipOfferConfirmed()
                }
            }
        }

        // Acts only when redeemButtonLiveData holds a UMASpinnerButton. When progress ends,
        // btnState is set to false and the title is restored, or set to empty when there is no
        // current item.
        memberForYouViewModel.isProgressObserver.observe(viewLifecycleOwner) { isProgress ->
            (memberForYouViewModel.redeemButtonLiveData.value as? View)?.let { button ->
                if (button is UMASpinnerButton) {
                    button.showProgress = isProgress
                    if (!isProgress) {
                        button.btnState = isProgress
                        button.setBtnText(memberForYouViewModel.rewardsItemUiData?.redeemButtonTitle ?: "")
                    }
                }
            }
        }

        // The pair's first value goes to the sheet's constructor. The modal view is tracked before
        // showing, and the sheet's confirmation re-sends the clip.
        memberForYouViewModel.showFinalRedeemBottomSheet.observe(viewLifecycleOwner) {
            RedeemRewardBottomSheetDialogFragment(it.first).apply {
                callAnalyticsTrackAction("modalView", AnalyticsReporter.mapWith(DataKeys.MODAL_LINK, "redeem-reward-not-reversed|view"))
                clipConfirmedCallback.observe(this) {
                    this@MemberForYouFragment.onClipOfferConfirmed()
                }
                show(this@MemberForYouFragment.childFragmentManager, MemberForYouFragment.TAG)
            }
        }

        // Only a true emission shows the success snackbar for the current item. Its action
        // re-sends the clip.
        memberForYouViewModel.isRedeemAPISuccessObserver.observe(viewLifecycleOwner) {
            if (it) {
                displaySnackBar(true, memberForYouViewModel.rewardsItemUiData) {
                    this@MemberForYouFragment.onClipOfferConfirmed()
                }
            }
        }

        // observeOnce reacts to the first emission only. The tooltip appears only if the
        // clip-deals tip should still show and the eligible-products view exists in the emitted
        // ConstraintLayout. Finishing the tooltip sends the clip.
        memberForYouViewModel.clipDeal.observeOnce(viewLifecycleOwner){
            val isShownClipDeal = UserUtils.shouldShowClipDealsTip(requireContext())
            if(isShownClipDeal) {
                val ctr = (it as? ConstraintLayout)?.findViewById<View>(com.dornerel.andztp.R.id.tv_eligible_products)
                ctr?.let {
                    TooltipUtil.createTooltip(requireActivity() as Activity, ctr, onFinish = { this.onClipOfferConfirmed() })
                }
            }
        }

        // Progress is posted as true before retrying, so the spinner button shows progress while
        // the clip is re-sent.
        memberForYouViewModel.refreshAndTryAgainObserver.observe(viewLifecycleOwner) {
            if (it) {
                memberForYouViewModel._isProgress.postValue(true)
                onClipOfferConfirmed()
            }
        }

        // The pair is (success, item). A snackbar shows for any non-null item, but the summary
        // gets a flow-adjusted copy only on success. On failure or a missing item, null is passed
        // to updateSummaryScreenAfterClip.
        memberForYouViewModel.multiClipObserver.observe(viewLifecycleOwner) { clipResult ->
            var summaryModel: MultiClipItem? = null
            clipResult.second?.let {
                displaySnackBar(clipResult.first, it.dataModel, it.isUnclip()) {
                    this@MemberForYouFragment.onClipOfferConfirmed()
                }
                if (clipResult.first) {
                    summaryModel = it.copy(MemberForYouViewModel.updateMultiClipItemBasedOnFlowType(it))
                }
            }
            memberForYouViewModel.updateSummaryScreenAfterClip(summaryModel)
        }

        memberForYouViewModel.showCannotReclaimBottomSheet.observe(viewLifecycleOwner) {
            if (it) CannotReclaimBottomSheetDialogFragment().show(childFragmentManager, TAG)
        }

        // Any emission stops the timer. rewardsLoadingStopTimer ignores repeats through its
        // started flag.
        memberForYouViewModel.rewardsLoadingTimer.observe(viewLifecycleOwner) {
            rewardsLoadingStopTimer()
        }

        // The redeemed-rewards section is cleared on every emission. Navigation happens only for a
        // logged-in user when the value is true.
        memberForYouViewModel.hasRedeemedRewards.observe(viewLifecycleOwner) { hasRedeemedRewards->
            Util.clearRedeemedRewardsSection()
            if (LoginPreferences(context).isLoggedIn) {
                if(hasRedeemedRewards) {
                    memberForYouViewModel.navigateToRedeemedRewards()
                }
            }
        }
    }

    /**
     * Runs 100 ms later and returns if the fragment is detached by then. The gas banner's view
     * holder is looked up by adapter position, so a banner not currently laid out gives null and
     * no tooltip.
     */
    private fun showGasAndPointsHistoryToolTip() {
        var tooltipAreaHistory: View? = null
        binding?.forYouList?.postDelayed(
                {
                    val context = context ?: return@postDelayed
                    if (UserUtils.shouldShowGasRewardsToolTip(context)) {
                        binding?.rvMemberForYou?.findViewHolderForAdapterPosition(
                                memberForYouViewModel.getToolTipViewPosition("GAS_REWARDS_BANNER")
                        )?.itemView?.let { tooltipAreaGas ->
                            tooltipAreaGas.background =
                                    AppCompatResources.getDrawable(context, R.drawable.gas_bg_grey_rectangle)

                            if (binding?.rvMemberForYou?.layoutManager?.canScrollVertically() == true) {
                            } else {
                            }

                            // The history banner is looked up by layout position, and only when
                            // the history feature flag is on. When it is absent, the tooltip has
                            // only the gas step.
                            if (UtilFeatureFlagRetriever.isGrHistoryEnabled()) {
                                tooltipAreaHistory = binding?.rvMemberForYou?.findViewHolderForLayoutPosition(
                                    memberForYouViewModel.getToolTipViewPosition("POINTS_HISTORY_BANNER"))?.itemView
                            }

                            tooltipPopup = TooltipPopup(
                                    requireActivity(),
                                    getMemberScreenToolTipData(tooltipAreaGas, tooltipAreaHistory)
                            )
                            tooltipPopup?.show {
                                tooltipAreaGas.background =
                                        AppCompatResources.getDrawable(context, R.drawable.card_view_reward_banner)
                                tooltipPopup = null
                            }
                            // Marked as shown right after display, not on dismiss, so the tooltip
                            // appears at most once even if it is never closed.
                            UserUtils.disableGasRewardsToolTip(context)
                        }
                    }
                },
            100
        )
    }

    /**
     * The positive button reruns the screen fetch only when action is "Generic Error Action".
     * Every other action value just dismisses. A null button label leaves that button out.
     */
    private fun showErrorDialog(title: String?, desc: String?, positiveButton: String?, negativeButton: String?, action: String? = null) {
        com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
            title,
            desc,
            positiveButton?.let {
                DialogButton(it) { dialog, i ->
                    when (action) {
                        "Generic Error Action" -> {
                            memberForYouViewModel.getMemberForYouScreenData()
                        }
                    }
                    dialog.dismiss()
                }
            }, negativeButton?.let {
                DialogButton(it) { dialog, i ->
                    dialog.dismiss()
                }
            },
            null,
            17
        )
    }
    
    /**
     * Builds the tooltip steps in order. The gas step comes first. The history step is added
     * second only when the history flag is on and its view was found. The gas step's dismiss label
     * depends on that flag, since a second step may follow.
     */
    private fun getMemberScreenToolTipData(
            tooltipAreaGas: View,
            tooltipAreaHistory: View? = null
    ): ArrayList<TooltipData> {
        val tooltipDataList: ArrayList<TooltipData> = ArrayList()
        tooltipDataList.add(
            TooltipData(
                message = R.string.gas_banner_points_tooltip_msg,
                viewTargetId = tooltipAreaGas.id,
                viewTarget = tooltipAreaGas,
                dismissMsg = (if (UtilFeatureFlagRetriever.isGrHistoryEnabled()) getString(R.string.tooltip_btn_text) else getString(
                    R.string.got_it_CID
                )),
                showBelow = false,
                offsetX = 0,
                pointerOffsetX = 80,
                offsetY = 60
            )
        )
        if (UtilFeatureFlagRetriever.isGrHistoryEnabled()) {
            tooltipAreaHistory?.let { tooltipHistoryAreas ->
                tooltipDataList.add(
                    TooltipData(
                        message = R.string.points_history_message,
                        viewTargetId = tooltipHistoryAreas.id,
                        viewTarget = tooltipHistoryAreas,
                        dismissMsg = (getString(R.string.got_it_CID)),
                        showBelow = false,
                        offsetX = 0,
                        pointerOffsetX = 80,
                        offsetY = 60
                    )
                )
            }
        }
        return tooltipDataList
    }

    /**
     * The banner is hidden and binding is released before super, so later callbacks see a null
     * binding instead of a dead view.
     */
    override fun onDestroyView() {
        memberForYouViewModel.hideBannerIfShown()
        binding = null
        super.onDestroyView()
    }

    override fun screenVisible(isVisible: Boolean, pagePath: PagePath) {
    }

    /**
     * Does nothing unless the parent is a MemberFragment, which performs the tab switch.
     */
    private fun switchToMemberFreshPassTab(fromForULearnMore: Boolean = false) {
        parentFragment?.let {
            if (it is MemberFragment) {
                it.switchToFPTab(fromForULearnMore)
            }
        }
    }

    /**
     * Shared path for confirm and retry. With no current reward item it does nothing. Otherwise
     * the item is wrapped in a MultiClipItem tagged clip_reward when Util.isMultiClipItem accepts
     * it.
     */
    override fun onClipOfferConfirmed() {
        memberForYouViewModel.rewardsItemUiData?.let { rewardsItemUiData ->
            val multiClipItem = if (Util.isMultiClipItem(rewardsItemUiData)) MultiClipItem(rewardsItemUiData, "clip_reward") else null
            memberForYouViewModel.clipOffer(rewardsItemUiData, multiClipItem)
        }
    }

    /**
     * Public so other code can turn the back interception back on after the callback disables
     * itself.
     */
    fun setEnableBackPress(isEnable: Boolean) {
        onBackPressedCallback.isEnabled = isEnable
    }

     /**
      * Forwards the modal action and data map to AdobeAnalytics.trackAction.
      */
     fun callAnalyticsTrackAction(modalAction: String, dataMap: HashMap<DataKeys, Any>) = AdobeAnalytics.trackAction(modalAction, dataMap)

    /**
     * The started flag lets the stop side end each timer at most once, even if several events try
     * to stop it.
     */
    private fun rewardsLoadingStartTimer() {
        memberForYouViewModel.isRewardsLoadingTimerStarted = true
        startTimer("GR Member Rewards Score Card View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    /**
     * The flag makes repeated stops safe. For example, after one start, a rewardsLoadingTimer
     * event and a later reward-details dismissal both call this, but only the first stops the
     * timer. The toast-or-listener choice below still runs on every call.
     */
    private fun rewardsLoadingStopTimer() {
        if (memberForYouViewModel.isRewardsLoadingTimerStarted) {
            memberForYouViewModel.isRewardsLoadingTimerStarted = false
            stopTimer("GR Member Rewards Score Card View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }
        val appContext = Settings.GetSingltone().getAppContext()
        // The education toast shows only when its feature flag is on and the preference says it
        // has not been shown yet.
        val shouldShowRewardSimplifiedEducationToast =
                UtilFeatureFlagRetriever.isRsEducationEnabled() && !FPSupportPreferences(appContext).isRewardsUserEducationToastShown()

        if (shouldShowRewardSimplifiedEducationToast) {
            displayUserEducationToast()
            // While the toast is the chosen path, the tooltip scroll listener is detached, so the
            // toast and tooltip do not compete.
            binding?.rvMemberForYou?.removeOnScrollListener(scrollListener)
        } else {
            binding?.rvMemberForYou?.addOnScrollListener(scrollListener)
            // A 1-pixel smooth scroll produces scroll state changes ending in idle, so the
            // listener checks the visible range once without the user scrolling.
            binding?.rvMemberForYou?.smoothScrollBy(0, 1)
        }
    }

    /**
     * Public listener that is added and removed by rewardsLoadingStopTimer.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        private var scrollState = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollState = newState
            // On idle, the tooltip is attempted when the last visible position is between 5 and 13
            // inclusive and the banner check is false. Position 7 qualifies, 14 does not, and a
            // missing layout manager counts as 0. Whether the tooltip actually shows is decided
            // inside showGasAndPointsHistoryToolTip.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lastVisibleItemPosition = recyclerView.layoutManager?.lastVisibleItemPosition()
                    ?: 0

                if (!Utils.isJewelOscoBanner() && lastVisibleItemPosition in 5..13) {
                    showGasAndPointsHistoryToolTip()
                }
            }
        }
    }

    /**
     * Shows the education snackbar when the view model returns message data and the view exists.
     * Otherwise nothing shows.
     */
    private fun displayUserEducationToast() {
        // The action opens the AEM landing page through the view model. That navigation event
        // dismisses this snackbar in setUpObservers.
        val listener = View.OnClickListener {
            memberForYouViewModel.navigateToAemLandingScreen()
        }

        memberForYouViewModel.getUserEducationToastData()?.let {
            view?.let { view ->
                customSnackbar = CustomSnackbar.make(
                    view = view,
                    message = it,
                    type = CustomSnackbar.Type.INFO,
                    duration = if (Utils.isAdaEnabled()) {
                        TimeUnit.SECONDS.toMillis(15L).toInt()
                    } else {
                        TimeUnit.SECONDS.toMillis(10L).toInt()
                    },
                    topMargin = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
                    messageHorizontalPadding = resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
                    isDismissible = Utils.isAdaEnabled().not(),
                    action = listener,
                    icon = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline
                )?.apply {
                    // Accessibility focus is requested at creation, with zero delay.
                    setAccessibilityFocus(0L, false, true)

                    addCallback(object : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
                        override fun onDismissed(transientBottomBar: CustomSnackbar, event: Int) {
                            super.onDismissed(transientBottomBar, event)
                            // After a timeout or action dismissal, focus moves to the action
                            // button. After a swipe, focus stays on the action view. Both happen
                            // only with accessibility enabled, and both pass 160 to the helper.
                            if (event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_ACTION) {
                                if (Utils.isAdaEnabled()) (0..50).random().let { transientBottomBar.focusOnActionButtonByEnablingAccessibility(160) }
                            } else if (event == DISMISS_EVENT_SWIPE) {
                                if (Utils.isAdaEnabled()) (0..50).random().let { transientBottomBar.retainFocusOnActionViewByEnablingAccessibility(160) }
                            }
                        }
                    })
                }
                customSnackbar?.show()
            }
        }
    }

}
