/*
 * Shows the member rewards screen. It binds a RewardsViewModel to the layout, asks it for screen
 * data and reacts to its LiveData events by navigating, opening bottom sheets, showing snackbars,
 * dialogs and tooltips, and sending analytics. The RewardsViewModel is created in onCreate and
 * must exist before onViewCreated binds the view, starts the first load and registers the
 * observers. MemberViewModel is shared with the parent fragment and DashboardViewModel with the
 * activity, so flags written here are read elsewhere. Stopping the loading timer also attaches a
 * scroll listener whose idle events decide which first-run tooltips appear.
 */
package com.gg.uma.feature.member.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.logError
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.usecase.MemberBaseFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.AEMZoneDealCarouselViewHolder
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.member.viewholder.RewardsCarouselViewHolder
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.member.viewmodel.MemberViewModelFactory
import com.gg.uma.feature.member.viewmodel.RewardsViewModel
import com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment
import com.gg.uma.feature.reward.ui.HowCashRewardsWorkBottomSheetFragment
import com.gg.uma.feature.reward.ui.RedeemRewardBottomSheetDialogFragment
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.gg.uma.feature.reward.ui.RewardPointsHistoryFragment
import com.gg.uma.feature.wallet.ui.RedeemedHistoryFragment
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.RewardUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.customviews.UMASpinnerButton
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentRewardsBinding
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
import com.dornerel.mcommerce.android.util.observeOnce
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * Hosts the rewards list. All observers are tied to viewLifecycleOwner, so they are removed with
 * the view and added again on each onViewCreated.
 */
class RewardsFragment :
    MemberBaseFragment(R.layout.fragment_rewards) {

    /**
     * Set only from a true FLOW_ARG argument and cleared after the first nav analytics use, so the
     * launchpad attribution is sent at most once per view.
     */
    private var isDealsLaunchPadFlow = false
    /**
     * Assigned in initViewModel only when a context exists; every later lifecycle method reads it
     * without a check.
     */
    internal lateinit var rewardsViewModel: RewardsViewModel
    /**
     * One-shot guards for the toggle-on and toggle-off analytics. The toggle observer clears them,
     * and loadRewardsMemberScreenData sets both back to true, so each direction is reported once
     * per load.
     */
    private var isRewardSimplifiedToggleOnState = true
    private var isRewardSimplifiedToggleOffState = true
    /**
     * Non-null only between onViewCreated and onDestroyView. Callbacks that run later, such as
     * posted runnables and tooltip actions, reach it through ?. and do nothing once it is cleared.
     */
    internal var binding: FragmentRewardsBinding? = null
    private var customSnackbar: CustomSnackbar? = null
    /**
     * Scoped to the parent fragment, so flags such as isPtsHistoryDeeplink, setScrollPositionToTop
     * and isForUTab are shared with the parent and the parent's other children.
     */
    private val memberViewModel: MemberViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Holds the tooltip sequence currently shown, so the back handler can close it and restore the
     * highlighted card.
     */
    private var tooltipPopup: TooltipPopup? = null

    /**
     * Activity-scoped and created lazily without locking. It is reached only from main-thread
     * lifecycle code and must not be read before the fragment is attached.
     */
    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext)
        )[DashboardViewModel::class.java]
    }

    /**
     * Built when the fragment is constructed, from the application context held by Settings. It is
     * used only to check whether fuel rewards are unsupported for the stored loyalty hub
     * preference.
     */
    private var loyaltyHubDataMapper: LoyaltyHubDataMapper =
        LoyaltyHubDataMapper(Settings.GetSingltone().appContext)

    /**
     * The view model is created here, before any view exists, so that onViewCreated can bind it
     * directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("memberReward")
        // Falls back to an empty string both when there are no arguments and when the key is
        // missing.
        rewardsViewModel.deeplinkPushSection = arguments?.getString("pushsection", "") ?: ""
        // The flag is changed only when FLOW_ARG is present and true, so a false value never
        // resets an earlier true one.
        if (arguments != null && requireArguments().containsKey("FLOW_ARG") && requireArguments().getBoolean(
                "FLOW_ARG"
            )
        ) {
            isDealsLaunchPadFlow = requireArguments().getBoolean("FLOW_ARG")
        }
        // The binding must exist before observeAndPopulateData, which works only inside
        // binding?.let.
        binding = DataBindingUtil.bind(view)
        // LinkMovementMethod makes link spans in these texts respond to taps; without it, the
        // links render but do nothing when tapped.
        binding?.layoutRewardsDontExpireScorecard?.tvRewardsDontExpireWithFp?.movementMethod =
            LinkMovementMethod.getInstance()
        binding?.layoutRewardsSimplifiedV2Scorecard?.tvRewardsDontExpireWithFp?.movementMethod =
            LinkMovementMethod.getInstance()
        binding?.layoutRewardPointsToggleOn?.tvRwdsFp?.movementMethod =
            LinkMovementMethod.getInstance()
        binding?.layoutSimplifiedRewardsPointsScorecard?.tvRewardsPointsFPSubtitleMsg?.movementMethod =
            LinkMovementMethod.getInstance()
        binding?.layoutCashRewardToggleOn?.tvRwdsDisclaimer?.movementMethod =
            LinkMovementMethod.getInstance()
        binding?.layoutRewardPointsToggleOn?.tvRwdsDisclaimer?.movementMethod =
            LinkMovementMethod.getInstance()
        observeAndPopulateData()
        setUpObservers()
        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed. When the banner check is true, back presses go straight to the activity's
        // other handlers.
        if (!Utils.isJewelOscoBanner()){
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }
        rewardsLoadingStartTimer()
        // The push section is cleared before the click is simulated, so the gas rewards banner
        // action runs only once for a given push.
        if (FPUtils.isStationFinderPushSection()) {
            FPUtils.clearStationFinderPushSection()
            rewardsViewModel.onClick("", 0, "GAS_REWARDS_BANNER", null)
        }
        if (memberViewModel.isPtsHistoryDeeplink){
            rewardsViewModel.onClick(memberViewModel.isPtsHistoryDeeplink, 0, "POINTS_HISTORY_BANNER", null)
            // Reset the flag once the deeplink has been handled
            memberViewModel.isPtsHistoryDeeplink = false
        }

        //Code to integrate prototype offers data from Database to the front end data models of Points for Services
        if (UtilFeatureFlagRetriever.isRewardsPointsOfServicesEnabled()) {
            // Runs only when the points-for-services flag is on. The view model then merges offers
            // stored in the database into its zone models.
            rewardsViewModel.integrateProtoTypeOffersFromDataBaseForAEMZoneUiModels()
        }

        // The custom toolbar is styled only in the header-title-background flow or when the screen
        // comes from the member tab v2. These are the same conditions that make it visible in
        // observeAndPopulateData.
        if(FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2()) {
            setUpToolbar()
        }

        AnalyticsReporter.reportAction(AnalyticsAction.UMA_REWARDS_SIMPLIFIED_VISIT)
    }

    /**
     * Does nothing if the fragment is detached. The back arrow forwards to the activity's back
     * press, which reaches onBackPressedCallback while that callback is enabled.
     */
    private fun setUpToolbar() {
        context?.let { cntx ->
            binding?.toolbar?.apply {
                toolbarConstraintLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        cntx,
                        com.obrelia.sdk.R.color.white
                    )
                )
                dugBack.background =
                    ContextCompat.getDrawable(
                        cntx,
                        R.drawable.ic_back_schedule_save
                    )
                barTitle.typeface =
                    ResourcesCompat.getFont(cntx, com.dornerel.andztp.R.font.poppins_medium)
                dugBack.setOnClickListener { requireActivity().onBackPressed() }
            }
        }
    }

    /**
     * Data is reloaded and the timer restarted only when the U tab is selected and the member
     * fragment is visible. The app review check runs on every resume.
     */
    override fun onResume() {
        super.onResume()
        // Load Rewards data when the U tab is shown
        if (memberViewModel.isForUTab.value == true && memberViewModel.isMemberFragmentVisible) {
            setCurrentlyVisiblePageName("memberReward")
            loadRewardsMemberScreenData()
            rewardsLoadingStartTimer()
        }

        checkEligibilityAndShowAppReviewDialog()
    }

    /**
     * Showing the fragment updates the page name and checks app review. The timer restarts under
     * the same U tab condition as onResume. Data is reloaded only when the fragment is shown in
     * one of the two toolbar flows.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setCurrentlyVisiblePageName("memberReward")
            checkEligibilityAndShowAppReviewDialog()
        }
        if (memberViewModel.isForUTab.value == true && memberViewModel.isMemberFragmentVisible)
            rewardsLoadingStartTimer()
        if (!hidden && (FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2())) {
            loadRewardsMemberScreenData()
        }
    }

    /**
     * Reloads screen data and, when the U tab is active, sends one page-state analytics event. The
     * two toggle analytics guards are reset first, so the next toggle in each direction is
     * reported again.
     */
    fun loadRewardsMemberScreenData() {
        isRewardSimplifiedToggleOnState = true
        isRewardSimplifiedToggleOffState = true
        // A one-shot request from the shared MemberViewModel: the list is scrolled to the top once
        // and the flag is cleared.
        if (memberViewModel.setScrollPositionToTop) {
            binding?.rvRewards?.smoothScrollToPosition(0)
            memberViewModel.setScrollPositionToTop = false
        }
        rewardsViewModel.getRewardsScreenData()
        if (memberViewModel.isForUTab.value == true && memberViewModel.isMemberFragmentVisible) {
            setCurrentlyVisiblePageName("memberReward")
            val pagePath = PagePath("shop", "for-u")
            // Collects extra keys for this page view. The map is new on every call, so keys never
            // carry over between visits.
            var analyticsKeyDataMap = ConcurrentHashMap<String, Any>()
            // Bottom navigation entry is tracked with its own key and the flag is cleared right
            // away, so a later reload is not also counted as a navigation click.
            if (dashboardViewModel.isFromBottomNavClick) {
                if(Util.isFromMemberTabV2()){
                    analyticsKeyDataMap["sf.nav"] = "cta:account:account-main|link|rewards"
                }
                else {
                    analyticsKeyDataMap["FROM_BOTTOM_NAV_CLICK"] = true
                }
                trackState(pagePath, analyticsKeyDataMap)
                dashboardViewModel.isFromBottomNavClick = false
            } else {
                if (arguments?.getString("FOR_U_ABOUT_ANALYTICS") != null) {
                    analyticsKeyDataMap["learn-more"] =
                        arguments?.getString("FOR_U_ABOUT_ANALYTICS") ?: ""
                }

                // Reads the launch model using the typed getParcelable on API 33 and above and the
                // untyped call below that. Any value that is not an AEMZoneUiModel becomes null.
                val productModel = arguments?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(
                            "productModel",
                            Parcelable::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable("productModel")
                    }
                } as? AEMZoneUiModel

                // Example: a hero canvas model with ctaLinkType "AppScreen" that is sponsored
                // skips the nav keys, because the equals check ignores case. The same model with
                // designType "carousel" still gets the nav keys.
                if (productModel == null || productModel.ctaLinkType == null || !productModel.ctaLinkType.equals("appscreen", ignoreCase = true)
                    || productModel.designType != "heroCanvas" || (!productModel.isSponsoredBanner() && !productModel.isGAMBanner)) {
                    // Nav analytics are skipped only for sponsored or GAM hero canvas banners linking to an app screen
                    handleNavAnalyticsConditions(analyticsKeyDataMap)
                }

                trackState(
                    pagePath,
                    analyticsKeyDataMap
                )
            }
        }
    }

    /**
     * Each matching case writes the same "sf.nav" key and later puts overwrite earlier ones. The
     * ISM home argument therefore wins over member tab v2, which wins over the deals launchpad.
     */
    private fun handleNavAnalyticsConditions(analyticsKeyDataMap: ConcurrentHashMap<String, Any>) {
        if (isDealsLaunchPadFlow && FPUtils.isHeaderTitleBackgroundFlow()) {
            isDealsLaunchPadFlow = false
            analyticsKeyDataMap.put(
                "sf.nav",
                "cta:deals|rewards-pill|rewards"
            )
        }
        if (Util.isFromMemberTabV2()) {
            analyticsKeyDataMap.put(
                "sf.nav",
                "cta:account:account-main|link|rewards"
            )
        }
        if (arguments?.getBoolean(Constants.ISM_HOME, false) == true) {
            analyticsKeyDataMap.put(
                "sf.nav",
                "cta:ism-lp-home|button|ism-lp-points"
            )
        }
    }

    /**
     * Wires the binding to the view model and starts the first load. The fetch runs only when the
     * network is up and isAPILoading is exactly false, so a null loading value also skips it. With
     * no network, an error dialog is shown instead.
     */
    private fun observeAndPopulateData() {
        binding?.let { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewmodel = rewardsViewModel
            binding.listener = rewardsViewModel
            binding.position = 0

            if (NetworkUtil.isNetworkAvailable(requireContext())) {
                if (rewardsViewModel.isAPILoading.value == false) {
                    rewardsViewModel.rewardsLoadingState = true
                    rewardsViewModel.getRewardsScreenData(true)
                }
            } else {
                showErrorAlertDialog()
            }
            binding.toolbarVisibility =
                (FPUtils.isHeaderTitleBackgroundFlow() || Util.isFromMemberTabV2())
        }
        // On each summary update, a failed score card call is logged with its error code. If the
        // user has not opted into cash rewards, the points score card is made visible.
        rewardsViewModel.rewardSummaryUiModelLiveData
            .observe(viewLifecycleOwner) { rewardSummaryUiModel ->
                if (rewardSummaryUiModel.isScoreCardApifail) {
                    logError(
                        TAG,
                        getString(R.string.uma_scorecard_api_fail_pod_error_string) +
                                " " + rewardSummaryUiModel.scoreCardApiFailErrorCode + " ",
                        true
                    )
                }
                if (!rewardsViewModel.isOptedInCashRewards){
                    rewardsViewModel.rewardsPointsScoreCardVisibility = true
                }
            }
    }

    /**
     * If the fragment has no context at this point, rewardsViewModel stays unassigned and the
     * first access to it throws.
     */
    private fun initViewModel() {
        if (context != null) {
            rewardsViewModel = ViewModelProvider(
                this,
                MemberViewModelFactory(requireContext())
            )[RewardsViewModel::class.java]
        }
    }

    /**
     * Registers every view model observer. They all use viewLifecycleOwner, so they are added
     * again for each new view and stop when the view is destroyed.
     */
    private fun setUpObservers() {
        // Dispatches on screenNavigationAction. Numeric codes and destination ids share one field,
        // and any value not matched below is passed to the NavController as a destination or
        // action id.
        rewardsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            val launchpadDealsNavigation = navigation.extraData?.getString("LAUNCHPAD_DEALS_NAVIGATION","")
            // If the view is already gone, the navigation event is dropped.
            view?.let { view ->
                when (navigation.screenNavigationAction) {
                    // Offer details
                    3002 -> {
                        val product =
                            navigation.extraData?.getParcelable<DealUiModel>("data_model")
                        (requireActivity() as MainActivity).launchOfferDetailsScreen(
                            OfferUtils.getOfferObject(
                                product?.id,
                                product?.offerTs
                            )
                        )
                    }

                    // FreshPass learn more
                    3009 -> {
                        // The learn-more flag defaults to false when extraData or the key is
                        // missing. This branch acts only in the member tab v2 flow; otherwise it
                        // does nothing.
                        val isFromLearnMoreCta =
                            navigation.extraData?.getBoolean("learn-more-cta-freshpass") ?: false
                        if (Util.isFromMemberTabV2()){
                            memberViewModel.setForUTabSelected(false)
                            if (isFromLearnMoreCta){
                                memberViewModel.fpFromForULearnMoreCta = true
                            }
                            launchFreshPassFromMemberTabV2()
                        }
                    }

                    // Back to home
                    3078 -> {
                        HomeFragment.dashBoardFragment?.navigateToHomeFromSearch()
                    }

                    // FreshPass from launchpad deals
                    3089 -> {
                        // Only the "FRESH_PASS" launchpad value triggers this route, and the view
                        // model data is set before navigating so the destination can read it.
                        if (launchpadDealsNavigation == "FRESH_PASS"){
                            FPUtils.setViewModelData(memberViewModel, "FRESH_PASS")
                            view.navigateSafely(R.id.action_launchPad_to_fpFragment)
                        }
                    }

                    // Get FreshPass
                    4004 -> {
                        HomeFragment.dashBoardFragment?.navigateToFPFragment()
                        // Marks the get-FreshPass flow on the shared MemberViewModel after asking
                        // the dashboard to navigate.
                        memberViewModel.isRewardsGetFPFlow = true
                    }

                    // Loyalty hub deals sheet
                    4023 -> {
                        // Resolves the zone model to open as a sheet. It uses the deal's
                        // parentModel when present, and otherwise reads the same "productModel"
                        // key again as an AEMZoneUiModel.
                        navigation.extraData?.let { extraData ->
                            val product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                extraData.getParcelable("productModel", DealUiModel::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                extraData.getParcelable("productModel") as? DealUiModel
                            }
                            val parentModel: BaseUiModel? = product?.parentModel
                                ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    extraData.getParcelable("productModel", AEMZoneUiModel::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    extraData.getParcelable("productModel") as? AEMZoneUiModel
                                }
                            // Example: a zone titled "Boost Your Points" gives the modal key
                            // "boost-your-points", a modal link "boost-your-points|view" and a nav
                            // value "cta:for-u|link|boost-your-points" plus any extra suffix. A
                            // parent that is not a zone model gives an empty key.
                            parentModel?.let { model ->
                                val modalKey = ((model as? AEMZoneUiModel)?.title ?: "").lowercase()
                                    .replace(" ", "-")
                                val dataKeymap = HashMap<DataKeys, Any>()
                                dataKeymap[DataKeys.ACTION] = "modalView"
                                dataKeymap[DataKeys.MODAL_LINK] = "$modalKey|view"
                                dataKeymap[DataKeys.NAV] = "cta:for-u|link|" + modalKey + (navigation.extraData?.getString(
                                    "boostYourPointsBottomSheetSfNav"
                                ) ?: "")
                                LoyaltyAnalytics.trackActionLoyalty(
                                    "modalView",
                                    dataKeymap
                                )
                                DeepLinkMap.deepLinkNavigation(
                                    "sheet",
                                    view,
                                    this, Utils.getUMACurrentFragment(activity as? BaseActivity) as? DashBoardFragment,
                                    mapOf("productModel" to model),
                                    parentFragmentManager
                                )
                            }
                        }
                    }

                    // Any open snackbar is dismissed first so it does not stay over the landing
                    // page. The landing page always gets this fixed title and content path.
                    R.id.aemLandingPageFragment -> {
                        customSnackbar?.dismiss()
                        view.findNavController()
                            .navigate(
                                R.id.aemLandingPageFragment,
                                Bundle().apply {
                                    putParcelable(
                                        "aem_landing_page_data",
                                        AEMZoneUiModel(
                                            title = "Rewards Program Details",
                                            ctaLink = AEMCTALinkModel(
                                                "foru/rewards/grocery-rewards"
                                            ), promoOfferIDs = listOf()
                                        )
                                    )
                                })
                    }

                    R.id.howCashRewardsWorkFragment -> {
                        // The navigation bundle itself becomes the sheet's arguments, and the
                        // learn-more nav value is added to it. If extraData is null, no arguments
                        // are set and the putString is skipped.
                        HowCashRewardsWorkBottomSheetFragment.getInstance().apply {
                            arguments = navigation.extraData
                            arguments?.putString("REWARDS_LEARN_MORE_NAVIGATION", "cta:rewards|linkclick|learn-more")
                            show(this@RewardsFragment.childFragmentManager, "HowCashRewardsWorkBottomSheetFragment")
                        }
                    }

                    R.id.my_list_clipped_deals -> {
                        // Asks the dashboard to reset its screen UI and switch the bottom tab to
                        // deals, using the dashboard reference held by HomeFragment.
                        HomeFragment.dashBoardFragment?.let { dashBoardFragment ->
                            dashBoardFragment.setScreenUiReset(3)
                            dashBoardFragment.setBottomNavigationViewTab(R.id.dealsContainerFragment)
                        }
                    }

                    // Skips navigation when the points history screen is already displayed, so
                    // repeated events do not stack copies of it.
                    R.id.pointsHistoryFragment -> {
                        (activity as? MainActivity)?.let { mainActivity ->
                            if (Utils.getCurrentDisplayingUMAFragment(mainActivity) !is RewardPointsHistoryFragment) {
                                view.findNavController().navigate(R.id.pointsHistoryFragment)
                            }
                        }
                    }

                    // Same guard as points history, applied to the redeemed history screen, with
                    // the event's extraData passed on as arguments.
                    R.id.redeemedHistoryFragment -> {
                        (activity as? MainActivity)?.let { mainActivity ->
                            if (Utils.getCurrentDisplayingUMAFragment(mainActivity) !is RedeemedHistoryFragment) {
                                view.findNavController().navigate(
                                    R.id.redeemedHistoryFragment,
                                    navigation.extraData
                                )
                            }
                        }
                    }

                    R.id.rewardDetailFragment -> {
                        // The sheet's dismiss action closes it and refetches the screen data, so
                        // the list reflects anything changed in the detail view.
                        RewardDetailsFragment.getInstance().apply {
                            arguments = navigation.extraData
                            rewardsDetailDismissAction.observe(this) {
                                dismiss()
                                rewardsViewModel.getRewardsScreenData()
                            }
                            show(this@RewardsFragment.childFragmentManager, TAG)
                        }
                    }

                    else -> {
                        Navigation.findNavController(view)
                            .navigate(navigation.screenNavigationAction, navigation.extraData)
                    }
                }
            }
        }

        // Any clip error shows a failure snackbar whose action retries the clip through
        // onClipOfferConfirmed.
        rewardsViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            displaySnackBar(false) {
                onClipOfferConfirmed()
            }
        }

        rewardsViewModel.cashRewardToggleOnOffErrorMsgLiveData
            .observe(viewLifecycleOwner) {
                // The dialog is chosen by comparing the message text: only the exact
                // internet-not-enabled string gives the network dialog, and every other message
                // gives the generic service dialog.
                if (it == getString(R.string.internet_not_enabled)) {
                    showErrorDialog(
                        getString(R.string.network_problem_title),
                        getString(R.string.no_internet_connection),
                        getString(R.string.ok),
                        null
                    )
                } else {
                    showErrorDialog(
                        getString(R.string.service_problem),
                        getString(R.string.clip_error_dialog_desc),
                        getString(R.string.ok),
                        null
                    )
                }
            }

        // Blocks or restores touch on the whole activity while the view model runs a toggle
        // request.
        rewardsViewModel.enableDisableUserIntercationLiveData
            .observe(viewLifecycleOwner) {
                com.dornerel.authenticator.util.Util.enableDisableScreenTouch(requireActivity(), it)
            }

        // Sets the switch back to the state sent by the view model, for example after a failed
        // toggle call. A null switch is ignored.
        rewardsViewModel.resetCashRewardToggleLiveData
            .observe(viewLifecycleOwner) { (toggle, isChecked) ->
                toggle?.isChecked = isChecked
            }

        // Tracks the save-at-the-pump page only for true values and only while a parent fragment
        // exists. The nav value becomes "cta:rewards|linkclick|rewards:save-at-the-pump".
        rewardsViewModel.showPumpStationFragment.observe(viewLifecycleOwner) {
            if (parentFragment != null) {
                if (it) {
                    val pagePath = PagePath("shop", "rewards", "save-at-the-pump")
                    val analyticsKeyDataMap = ConcurrentHashMap<String, Any>()
                    val text = String.format("cta:rewards|linkclick|rewards:%s", "save-at-the-pump")
                    analyticsKeyDataMap.put("sf.nav", text)
                    trackState(pagePath, analyticsKeyDataMap)
                }
            }
        }

        // On every toggle change the list jumps to the top, and the points score card is shown
        // only when the toggle is off. Tooltips are then checked as if item 0 were the last
        // visible one.
        rewardsViewModel.toggleOnOffObserver.observe(viewLifecycleOwner) { isToggleOn ->
            binding?.rvRewards?.scrollToPosition(0)
            rewardsViewModel.rewardsPointsScoreCardVisibility = !isToggleOn
            showPointsForServicesToolTips(0)
            if (isToggleOn){
                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_CASHTOGGLE_ON)
                if (isRewardSimplifiedToggleOnState) {
                    val action = String.format("rewards|%s", getString(R.string.cash_rewards_toggle_on))
                    // dataKeys is a single shared map, so the ACTION entry is overwritten on each
                    // report rather than added to.
                    dataKeys[DataKeys.ACTION] = action
                    RewardUtils.handleTrackAction(dataKeys, "sf.action")
                    isRewardSimplifiedToggleOnState = false
                }
            } else {
                // Turning cash rewards off clears the carousel's static flag, so the empty-state
                // load analytic can fire again.
                RewardsCarouselViewHolder.isEmptyStateScreenLoadAnalyticTriggered = false
                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_REW_CASHTOGGLE_OFF)
                if (isRewardSimplifiedToggleOffState) {
                    val action = String.format("rewards|%s",getString(R.string.cash_rewards_toggle_off))
                    dataKeys[DataKeys.ACTION] = action
                    RewardUtils.handleTrackAction(dataKeys, "sf.action")
                    isRewardSimplifiedToggleOffState = false
                }
            }
            // With accessibility enabled, focus moves 100 ms later to the toggle-on card or to the
            // first list child. By then the list has had time to re-lay out after the scroll to
            // the top.
            if (Utils.isAdaEnabled()) {
                //This is to handle the focus shift to toggle ON or OFF for ADA
                binding?.let { binding ->
                    binding.root.handler.postDelayed({
                        val focusView = if (isToggleOn) {
                            binding.layoutRewardPointsToggleOn.settingItemCardView
                        } else {
                            binding.rvRewards.getChildAt(0)
                        }
                        focusView?.let {
                            it.requestFocus()
                            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }, 100L)
                }
            }
        }

        // A clipped reward event re-runs the clip only when the current reward is refundable;
        // other rewards are left as they are.
        rewardsViewModel.clippedRewardLiveDataObserver.observe(viewLifecycleOwner) {
            val rewardsItemUiData = rewardsViewModel.rewardsItemUiData
            if (rewardsItemUiData?.isRewardRefundable == true) {
                onClipOfferConfirmed()
            }
        }

        // Applies the progress state to the last redeem button the view model kept. When progress
        // ends, the button state and its title are restored; a missing title becomes empty text.
        rewardsViewModel.isProgressObserver.observe(viewLifecycleOwner) { showProgress ->
            (rewardsViewModel.redeemButtonLiveData.value as? UMASpinnerButton)?.apply {
                this.showProgress = showProgress
                if (showProgress.not()) {
                    btnState = showProgress
                    setBtnText(
                        rewardsViewModel.rewardsItemUiData?.redeemButtonTitle ?: ""
                    )
                }
            }
        }

        // The event pairs the reward points shown in the sheet with the selected item used by the
        // clip. The modal view analytic is sent when the sheet is created, before it is shown.
        rewardsViewModel.showFinalRedeemBottomSheet.observe(viewLifecycleOwner) {
            val rewardPoints = it.first
            val selectedRewardsItemUiData = it.second
            RedeemRewardBottomSheetDialogFragment(rewardPoints).apply {
                callAnalyticsTrackAction(
                    "modalView",
                    AnalyticsReporter.mapWith(
                        DataKeys.MODAL_LINK,
                        "redeem-reward-not-reversed|view"
                    )
                )
                // Observed with the sheet as owner, so the callback ends with the sheet.
                // Confirming clips the view model's current reward; if that reward is null,
                // nothing is clipped.
                clipConfirmedCallback.observe(this) { isConfirmed ->
                    if (isConfirmed) {
                        rewardsViewModel.rewardsItemUiData?.let { rewardsItemUiData ->
                            rewardsViewModel.clipOffer(rewardsItemUiData, selectedRewardsItemUiData)
                        }
                    } else {
                        // No clip follows a dismissed sheet, so the redeem guard is released here.
                        rewardsViewModel.isClipInProgress = false
                    }
                }
                show(this@RewardsFragment.childFragmentManager, TAG)
            }
        }

        // Only successful redemptions react: a success snackbar is shown, and its action opens the
        // redeemed rewards list.
        rewardsViewModel.isRedeemAPISuccessObserver.observe(viewLifecycleOwner) { successfulRedemption ->
            if (successfulRedemption) {
                val rewardsItemUiData = rewardsViewModel.rewardsItemUiData
                displaySnackBar(
                    true,
                    rewardsItemUiData
                ) {
                    rewardsViewModel.navigateToRedeemedRewards()
                }
            }
        }

        // Handled once per view. The tooltip is placed on the eligible products text inside the
        // clipped deal layout, and dismissing it turns the tip off for later visits.
        rewardsViewModel.clipDeal.observeOnce(viewLifecycleOwner) {
            if (UserUtils.shouldShowClipDealsTip(requireContext())) {
                (it as? ConstraintLayout)?.findViewById<View>(com.dornerel.andztp.R.id.tv_eligible_products)?.let { eligibleProductsView ->
                    TooltipUtil.createTooltip(
                        requireActivity(), eligibleProductsView
                    ) {
                        UserUtils.disableClipDealsTip(requireContext())
                    }
                }
            }
        }


        // Progress is posted before the clip is retried so the spinner shows while the new request
        // runs.
        rewardsViewModel.refreshAndTryAgainObserver.observe(viewLifecycleOwner) {
            if (it) {
                rewardsViewModel._isProgress.postValue(true)
                onClipOfferConfirmed()
            }
        }

        // The pair holds a success flag and the clip item. The snackbar action retries the clip
        // only after a failure. On success the summary gets a copy with a model updated for its
        // flow type; on failure it gets null.
        rewardsViewModel.multiClipObserver.observe(viewLifecycleOwner) { multiClip ->
            val multiClipItem = multiClip.second?.also { clipItem ->
                displaySnackBar(
                    multiClip.first,
                    clipItem.dataModel,
                    clipItem.isUnclip()
                ) {
                    if (!multiClip.first) {
                        clipItem.dataModel?.let { dataModel ->
                            rewardsViewModel.clipOffer(dataModel, clipItem)
                        }
                    }
                }
            }
            val newClipItem = if (multiClip.first) {
                multiClipItem?.copy(
                    dataModel = RewardsViewModel.updateMultiClipItemBasedOnFlowType(multiClipItem)
                )
            } else {
                null
            }
            rewardsViewModel.updateSummaryScreenAfterClip(newClipItem)
        }

        // Only true values open the cannot-reclaim sheet.
        rewardsViewModel.showCannotReclaimBottomSheet.observe(viewLifecycleOwner) {
            if(it) {
                CannotReclaimBottomSheetDialogFragment().
                show(childFragmentManager, TAG)
            }
        }

        // Each timer event stops the timer if it is running and re-attaches the scroll listener.
        rewardsViewModel.rewardsLoadingTimer.observe(viewLifecycleOwner) {
                rewardsLoadingStopTimer()
        }
        // The redeemed rewards section is cleared on every event. Navigation to redeemed rewards
        // happens only for a logged-in user and a true value.
        rewardsViewModel.hasRedeemedRewards.observe(viewLifecycleOwner) {
            Util.clearRedeemedRewardsSection()
            if(LoginPreferences(getContext()).isLoggedIn) {
                if (it) {
                    rewardsViewModel.navigateToRedeemedRewards()
                }
            }
        }

        rewardsViewModel.checkForInAppReviewEligibility.observe(viewLifecycleOwner) {
            if(it){
                checkEligibilityAndShowAppReviewDialog()
            }
        }
    }

    /**
     * After a 100 ms post, shows the gas rewards and points history tooltips once per user. When
     * the fuel check or the banner check is true, the highlighted card is the points history
     * banner and no gas target is added.
     */
    private fun showGasAndPointsHistoryToolTip() {
        var pointsHistoryCardView: View? = null
        binding?.forYouList?.postDelayed({
            context?.let { availableContext ->
                if (UserUtils.shouldShowGasRewardsToolTip(availableContext)) {
                    // Precedence makes this (flag and fuel unsupported) or banner check. Example:
                    // the flag is off and the banner check is true, so it gives
                    // "POINTS_HISTORY_BANNER".
                    val gasViewName =
                        if (UtilFeatureFlagRetriever.isExxonExitEnabled() && loyaltyHubDataMapper.isFuelUnsupported(
                                RewardUtils.aemAppLoyaltyHubPreference
                            ) || Utils.isJewelOscoBanner()
                        ) "POINTS_HISTORY_BANNER" else "GAS_REWARDS_BANNER"
                    // If the item at that position is not laid out, the holder is null and nothing
                    // happens. The shown flag is then left on, so a later scroll can try again.
                    val viewHolder =
                        binding?.rvRewards?.findViewHolderForAdapterPosition(
                            rewardsViewModel.getToolTipViewPosition(gasViewName)
                        )
                    viewHolder?.itemView?.let { gasRewardToolTipArea ->
                        gasRewardToolTipArea.background =
                            AppCompatResources.getDrawable(
                                availableContext,
                                R.drawable.gas_bg_grey_rectangle
                            )

                        binding?.rvRewards?.layoutManager?.canScrollVertically()
                        pointsHistoryCardView = binding?.rvRewards?.findViewHolderForLayoutPosition(
                            rewardsViewModel.getToolTipViewPosition("POINTS_HISTORY_BANNER")
                        )?.itemView
                        // Steps are ordered gas, then history. With the gas target left null, the
                        // sequence contains only the history step.
                        tooltipPopup = TooltipPopup(
                            requireActivity(),
                            getMemberScreenToolTipData(
                                    tooltipAreaGas = if (UtilFeatureFlagRetriever.isExxonExitEnabled() && loyaltyHubDataMapper.isFuelUnsupported(
                                            RewardUtils.aemAppLoyaltyHubPreference
                                        ) || Utils.isJewelOscoBanner()
                                    ) null else gasRewardToolTipArea,
                                    tooltipAreaHistory = pointsHistoryCardView,
                                )
                        )
                        // When the sequence finishes, the card's normal background is restored and
                        // accessibility focus moves to the history card, or to the highlighted
                        // card if there is none.
                        tooltipPopup?.show(onFinish = {
                            gasRewardToolTipArea.background = AppCompatResources.getDrawable(
                                availableContext,
                                R.drawable.card_view_reward_banner
                            )
                            val focusView = pointsHistoryCardView ?: gasRewardToolTipArea
                            focusView.requestFocus()
                            focusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        })
                        // The tip is marked as shown as soon as the popup starts, not when it
                        // finishes, so leaving mid-sequence does not show it again.
                        UserUtils.disableGasRewardsToolTip(availableContext)
                    }
                }
            }
        }, 100L)
    }

    /**
     * Each button label that is null leaves that button out. Both buttons dismiss the dialog, and
     * the positive one also reloads screen data when ctaAction is "Generic Error Action".
     */
    private fun showErrorDialog(
        title: String,
        desc: String,
        positiveButton: String?,
        negativeButton: String?,
        ctaAction: String? = null
    ) {
        val positiveButtonCallBack =
            positiveButton?.let {
                DialogButton(positiveButton) { dialogInterface, _ ->
                    if (ctaAction != null) {
                        if (ctaAction == "Generic Error Action"){
                            rewardsViewModel.getRewardsScreenData()
                        }
                    }
                    dialogInterface.dismiss()
                }
            }
        val negativeButtonCallBack =
            negativeButton?.let {
                DialogButton(negativeButton) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            }
        com.dornerel.mcommerce.android.util.Utils.showMessageDialog(
            title,
            desc,
            positiveButtonCallBack,
            negativeButtonCallBack,
            null,
            Gravity.CENTER
        )
    }

    /**
     * Builds tooltip steps in a fixed order: rewards header, boost points, gas, history. Only
     * non-null targets are added, so the list is empty when all are null. The gas step is the only
     * one without a negative button.
     */
    private fun getMemberScreenToolTipData(
        rewardsHeaderTooltipArea: ComposeView? = null,
        boostYourPointsTooltipArea: ComposeView? = null,
        tooltipAreaGas: View? = null,
        tooltipAreaHistory: View? = null,
        ): ArrayList<TooltipData> {
        val tooltipData = ArrayList<TooltipData>()

        rewardsHeaderTooltipArea?.let {
            tooltipData.add(
                TooltipData(
                    message = R.string.new_ways_to_use_your_points_tooltip_msg,
                    viewTargetId = it.id,
                    viewTarget = it,
                    positiveButtonText = getString(R.string.got_it_CID),
                    showComposeView = true,
                    negativeButtonText = getString(com.dornerel.andztp.R.string.continue_text),
                    offsetX = 0,
                    offsetY = 80,
                    ySetOffsetArrow = 60
                ),
            )
        }

        boostYourPointsTooltipArea?.let {
            tooltipData.add(
                TooltipData(
                    R.string.clip_to_boost_your_points_tooltip_msg,
                    viewTargetId = it.id,
                    viewTarget = it,
                    positiveButtonText = getString(R.string.got_it_CID),
                    showComposeView = true,
                    offsetX = 0,
                    offsetY = -190,
                    ySetOffsetArrow = 60,
                    negativeButtonText = getString(com.dornerel.andztp.R.string.continue_text)
                )
            )
        }

        tooltipAreaGas?.let {
            tooltipData.add(
                TooltipData(
                    R.string.gas_banner_points_tooltip_msg,
                    viewTargetId = it.id,
                    viewTarget = it,
                    positiveButtonText = getString(R.string.tooltip_btn_text),
                    showComposeView = true,
                    offsetX = 0,
                    offsetY = 80,
                    ySetOffsetArrow = 60
                ),
            )
        }

        tooltipAreaHistory?.let {
            tooltipData.add(
                TooltipData(
                    R.string.points_history_message,
                    viewTargetId = it.id,
                    viewTarget = it,
                    positiveButtonText = getString(R.string.got_it_CID),
                    showComposeView = true,
                    offsetX = 0,
                    offsetY = 80,
                    ySetOffsetArrow = 60
                )
            )
        }

        return tooltipData
    }

    /**
     * The banner is hidden and the binding released before super, so no view reference outlives
     * the view.
     */
    override fun onDestroyView() {
        rewardsViewModel.hideBannerIfShown()
        binding = null
        super.onDestroyView()
    }

    /**
     * Clips the view model's current reward. Multi-clip rewards are wrapped with the "clip_reward"
     * tag, and a null reward does nothing.
     */
    override fun onClipOfferConfirmed() {
        rewardsViewModel.rewardsItemUiData?.let {
            val multiClipItem = if (Util.isMultiClipItem(it)) {
                MultiClipItem(it, "clip_reward")
            } else null
            rewardsViewModel.clipOffer(it, multiClipItem)
        }
    }

    /**
     * Created enabled. On back, it closes a showing tooltip, restores the gas card background and
     * marks the tip shown, then disables itself and calls the activity back press again. Disabling
     * first makes that second back press go to the next handler rather than back here.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            tooltipPopup?.let { popup ->
                if (popup.isShowing()) {
                    binding?.rvRewards?.layoutManager?.canScrollVertically()

                    binding?.rvRewards?.findViewHolderForAdapterPosition(
                        rewardsViewModel.getToolTipViewPosition(
                            "GAS_REWARDS_BANNER"
                        )
                    )?.itemView?.let {
                        it.background = AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.card_view_reward_banner
                        )
                    }
                    popup.removeTooltipView()
                    UserUtils.disableGasRewardsToolTip(requireContext())
                    tooltipPopup = null
                }
            }
            setEnableBackPress(false)
            activity?.onBackPressed()
        }
    }

    /**
     * After the first back press the callback stays disabled until this is called with true.
     */
    fun setEnableBackPress(isEnable: Boolean) {
        onBackPressedCallback.isEnabled = isEnable
    }

    internal fun callAnalyticsTrackAction(modalAction: String, dataMap: HashMap<DataKeys, Any>) {
        AdobeAnalytics.trackAction(modalAction, dataMap)
    }

    /**
     * Shared analytics map for the toggle actions, reused between calls.
     */
    val dataKeys: HashMap<DataKeys, Any> = HashMap()

    companion object {
        // Used as the log tag and as the fragment tag for the sheets shown here.
        val TAG = "RewardsFragment"
        // Item index that splits the scroll listener's two tooltip paths.
        const val GAS_AND_POINTS_HISTORY_TOOLTIP_INDEX_MINIMUM = 5

        private const val DELAY_200MS = 200L
    }


    /**
     * Sets the view model flag before starting, so the stop method can tell whether a matching
     * start happened.
     */
    private fun rewardsLoadingStartTimer() {
        rewardsViewModel.isRewardsLoadingTimerStarted = true
        startTimer("GR Member Rewards Score Card View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    /**
     * Stops only a running timer, so repeated events send at most one stop per start. The smooth
     * scroll by 1 pixel nudges the list so the listener can reach its idle branch without a user
     * gesture.
     */
    private fun rewardsLoadingStopTimer() {
        if (rewardsViewModel.isRewardsLoadingTimerStarted) {
            rewardsViewModel.isRewardsLoadingTimerStarted = false
            stopTimer("GR Member Rewards Score Card View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }
        // The listener is re-registered every time the loading timer event is observed, not only
        // when the timer was running.
        binding?.rvRewards?.removeOnScrollListener(scrollListener)
        binding?.rvRewards?.addOnScrollListener(scrollListener)
        binding?.rvRewards?.apply { smoothScrollBy(0, 1) }
    }


    /**
     * On each idle state, reads the last fully visible item. Example with the points-for-services
     * flag on: positions below 5 go to the points tooltips, 6 to 13 to the gas and history
     * tooltips, and 5 or above 13 do nothing. With the flag off, 5 also counts.
     */
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        private var scrollState = RecyclerView.SCROLL_STATE_IDLE
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollState = newState
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lastVisibleItemPosition =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: 0
                if (lastVisibleItemPosition < GAS_AND_POINTS_HISTORY_TOOLTIP_INDEX_MINIMUM
                )showPointsForServicesToolTips(lastVisibleItemPosition)
                else if (lastVisibleItemPosition >= (if (UtilFeatureFlagRetriever.isRewardsPointsOfServicesEnabled())
                        GAS_AND_POINTS_HISTORY_TOOLTIP_INDEX_MINIMUM + 1 else GAS_AND_POINTS_HISTORY_TOOLTIP_INDEX_MINIMUM)
                    && lastVisibleItemPosition <= 13
                )showGasAndPointsHistoryToolTip()
            }
        }
    }

    /**
     * Runs only with the points-for-services flag and waits 100 ms for layout. If the more-ways
     * tooltip is pending it passes the rewards position, plus the boost and history positions when
     * those are wanted. Otherwise it passes only boost and history, or does nothing.
     */
    private fun showPointsForServicesToolTips(lastVisibleItemPosition: Int) {
        if (UtilFeatureFlagRetriever.isRewardsPointsOfServicesEnabled()) {
            binding?.forYouList?.postDelayed({
                context?.let {
                    val shouldShowGaSRewardsTooltip = !Utils.isJewelOscoBanner() && UserUtils.shouldShowGasRewardsToolTip(it)
                    if (UserUtils.shouldShowMoreWaysToUsePointsToolTip(it)) {
                        val rewardsFrgToolTipPosition =
                            rewardsViewModel.getToolTipViewPosition("rewards")
                        val pointsForServicesToolTipPosition =
                            if (UserUtils.shouldShowBoostYourPointsToolTip(it)) rewardsViewModel.getToolTipViewPosition(
                                "Points for Services"
                            ) else null
                        val pointsHistoryToolTipPosition = if (shouldShowGaSRewardsTooltip) rewardsViewModel.getToolTipViewPosition("POINTS_HISTORY_BANNER") else null
                        showRewardsPageToolTips(
                            it, lastVisibleItemPosition,
                            rewardsFragToolTipPosition = rewardsFrgToolTipPosition,
                            pointsForSvHeaderToolTipPosition =  pointsForServicesToolTipPosition,
                            pointsHistoryToolTipPosition = pointsHistoryToolTipPosition)
                    } else if (UserUtils.shouldShowBoostYourPointsToolTip(it)) {
                        val pointsForServicesToolTipPosition = rewardsViewModel.getToolTipViewPosition(
                            "Points for Services"
                        )
                        val pointsHistoryToolTipPosition = if (shouldShowGaSRewardsTooltip) rewardsViewModel.getToolTipViewPosition("POINTS_HISTORY_BANNER") else null
                        showRewardsPageToolTips(it, lastVisibleItemPosition, pointsForSvHeaderToolTipPosition = pointsForServicesToolTipPosition,
                            pointsHistoryToolTipPosition = pointsHistoryToolTipPosition)
                    }
                }
            }, 100L)
        }
    }

    /**
     * Looks up the section header views for the given positions. A position that is not laid out,
     * or a holder of another type, gives a null target. -1 counts as absent when checking for a
     * rewards or boost position.
     */
    private fun showRewardsPageToolTips(
        context: Context,
        lastVisibleItemPosition: Int,
        rewardsFragToolTipPosition: Int? = null,
        pointsForSvHeaderToolTipPosition: Int? = null,
        pointsHistoryToolTipPosition: Int? = null
    ) {
        val rewardsFrgHeaderTooltipArea =
            if (rewardsFragToolTipPosition != null) (binding?.rvRewards?.findViewHolderForAdapterPosition(
                rewardsFragToolTipPosition
            ) as? RewardsCarouselViewHolder)?.getMyRewardsSectionHeaderComposeView() else null
        val pointsForServicesTooltipArea =
            if (pointsForSvHeaderToolTipPosition != null) (binding?.rvRewards?.findViewHolderForAdapterPosition(
                pointsForSvHeaderToolTipPosition
            ) as? AEMZoneDealCarouselViewHolder)?.sectionHeaderComposeView else null
        val hasRewardsOrBoostPosition =
                (rewardsFragToolTipPosition != null && rewardsFragToolTipPosition != -1)
                        || (pointsForSvHeaderToolTipPosition != null && pointsForSvHeaderToolTipPosition != -1)
        // Example: history at 3, last visible 4, and no rewards or boost position. The gas and
        // history tooltips are shown instead and the method returns.
        if (pointsHistoryToolTipPosition != null
            && lastVisibleItemPosition > pointsHistoryToolTipPosition
            && pointsHistoryToolTipPosition < GAS_AND_POINTS_HISTORY_TOOLTIP_INDEX_MINIMUM
            && !hasRewardsOrBoostPosition
        ){
            showGasAndPointsHistoryToolTip()
            return
        }
        if (activity != null && (rewardsFrgHeaderTooltipArea != null || pointsForServicesTooltipArea != null)){
            // A scroll target is set only when both the rewards header view and a boost position
            // exist. The popup then waits 200 ms and scrolls to the boost section for its step.
            var indexToScroll = -1
            if (pointsForSvHeaderToolTipPosition != null && rewardsFrgHeaderTooltipArea != null) indexToScroll =
                pointsForSvHeaderToolTipPosition
            binding?.rvRewards?.layoutManager?.canScrollVertically()

            val tooltipList = getMemberScreenToolTipData(
                rewardsHeaderTooltipArea = rewardsFrgHeaderTooltipArea,
                boostYourPointsTooltipArea = pointsForServicesTooltipArea
            )
            tooltipPopup = TooltipPopup(requireActivity(), tooltipList)
            // Going back to a previous step scrolls to the top. On dismiss, focus moves to the
            // boost header or the rewards header, and the gas tooltip follows if it is still
            // pending.
            tooltipPopup?.show(delayBeforePopUp = if (indexToScroll != -1) DELAY_200MS else 0L,
                uiChange = {
                    // Bring the next tooltip target into view
                    if (indexToScroll != -1) binding?.rvRewards?.scrollToPosition(indexToScroll)
                },
                onPrevious = {
                    binding?.rvRewards?.scrollToPosition(0)
                },
                dismissAction = {
                    (pointsForServicesTooltipArea ?: rewardsFrgHeaderTooltipArea)?.let {
                        it.requestFocus()
                        it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                    if (UserUtils.shouldShowGasRewardsToolTip(context)) {
                        showGasAndPointsHistoryToolTip()
                    }
                })
        }
    }

}
