/*
 * Shows the weekly ad flyer listing inside a dashboard tab. onCreate builds a fragment-scoped
 * FenrolorViewModel and starts flyer loading and list sync, then onViewCreated binds the layout
 * and subscribes to the view model's LiveData. Navigation requests come back from the view model
 * as screen-navigation actions, keyed by plain integers or resource ids, and are routed to
 * nav-graph destinations, the dashboard fragment or MainActivity screens. Scrolling near the end
 * of the list requests content zones 4 and 5, and scrolls, banner binds and re-shows all re-check
 * ad views for impressions. A view-load timer starts on create and on each show, and stops when
 * flyers load or an error is shown.
 */
package com.gg.uma.feature.fenrolor.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.material.MaterialTheme
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.fenrolor.adapter.FlipItemAdapter
import com.gg.uma.feature.fenrolor.repository.FenrolorRepository
import com.gg.uma.feature.fenrolor.uimodel.WeeklyAdContextualUiModel
import com.gg.uma.feature.fenrolor.usecase.FenrolorUseCaseImpl
import com.gg.uma.feature.fenrolor.viewmodel.FenrolorViewModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentMainFenrolorBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.checkGoogleAdViewImpressions
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Implements GAMBannerBindListener so the list adapter can call back when a banner is bound; the
 * callback re-runs the impression check.
 */
class FlyerListingFragment : BaseFragment(R.layout.fragment_main_fenrolor),
    FlipItemAdapter.GAMBannerBindListener {


    companion object {

        /**
         * Used as the tag for zone log entries and for the progressive profiling dialog.
         */
        private const val TAG = "FlyerListingFragment"
    }

    /**
     * Scoped to the activity, so it is shared with other fragments of the same MainActivity;
     * assigned in onCreate before any other use.
     */
    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Non-null only from onViewCreated until onDestroyView; every use goes through ?. so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var binding: FragmentMainFenrolorBinding? = null
    /**
     * Set by observeClipDeal only when the clip-deals tip should show; removed in onDestroyView.
     */
    private var dealTooltip: TooltipPopup? = null
    /**
     * Built from the application context at construction, so it can be read in onCreate before the
     * view exists.
     */
    val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    /**
     * Handler and runnable for the contextual touch-point hide timer;
     * setupTimerForContextualTouchPoint sets both and resetContextualTouchPointUi cancels the
     * pending runnable.
     */
    private var handler: Handler? = null
    private var hideViewRunnable: Runnable? = null
    /**
     * Kept as fields so onDestroyView can unregister the same listener that
     * initAccessibilityObserver added.
     */
    private var accessibilityManager: AccessibilityManager? = null
    private var accessibilityStateChangeListener: AccessibilityManager.AccessibilityStateChangeListener? =
        null
    /**
     * Assigned by initViewModel in onCreate; onViewCreated and every observer read it, so it must
     * be set before the view is created.
     */
    internal lateinit var fenrolorViewModel: FenrolorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same page name is set again in onHiddenChanged each time the tab is shown.
        setCurrentlyVisiblePageName("weeklyAdListing")
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        // Stopped by the flyerDataLoaded observer or the error observer, whichever fires first.
        startTimer("TabWeeklyAdFlyerList View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        // Must run before the next lines, which call into fenrolorViewModel.
        initViewModel()
        // Copies the stored A/B test value into a shared static field before flyers load.
        DealsFeaturesUtils.weeklyAdPznABTestValue = userPreferences.weeklyAdPznAbTestValue
        // Loading starts here rather than in onViewCreated, so it runs once per fragment instance;
        // results arrive later through LiveData observed in initObservers.
        fenrolorViewModel.loadFlyerListings()
        fenrolorViewModel.syncListForWeeklyAd()
    }

    /**
     * Runs when the tab is switched with show/hide instead of being replaced.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Runs on both hide and show, so any touch-point prompt and its pending hide timer are
        // cleared either way.
        resetContextualTouchPointUi()

        if (hidden.not()) {
            // A fresh correlator is generated on each show, as in onResume.
            GAMUtil.generateCorrelatorId()
            setCurrentlyVisiblePageName("weeklyAdListing")
            startTimer("TabWeeklyAdFlyerList View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            // Ads already on screen when the tab is shown are checked at once instead of waiting
            // for a scroll.
            checkAndTrackGoogleAdImpressions(binding?.listView)
            handleTrackStateForWeeklyAdFlyer()
        }else {
            (binding?.listView?.adapter as? FlipItemAdapter)?.stopScrollHeroCarousel()
        }
    }

    /**
     * Binds the layout and wires observers; fenrolorViewModel already exists from onCreate at this
     * point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentFenrolorBinding = FragmentMainFenrolorBinding.bind(view)
        fragmentFenrolorBinding.lifecycleOwner = viewLifecycleOwner
        fragmentFenrolorBinding.viewModel = fenrolorViewModel
        fragmentFenrolorBinding.mainActivityViewModel = mainActivityViewModel
        // The view model itself handles click events from the layout.
        fragmentFenrolorBinding.onClickListener = fenrolorViewModel
        fragmentFenrolorBinding.listener = this

        // The header is Compose content hosted inside the data-bound layout.
        fragmentFenrolorBinding.flyerSheetHeaderComposeView.setContent {
            MaterialTheme {
                FlyerHeaderContent(this@FlyerListingFragment)()
            }
        }

        // Stored only after setup, and before initAccessibilityObserver and
        // addScrollListenerForZoneData, which both read binding and would find nothing if it were
        // still null.
        binding = fragmentFenrolorBinding

        // Each prefetch emission makes the view model read the A/B value again from preferences;
        // the response itself is not used.
        mainActivityViewModel.adobeTargetPrefetchLiveData.observe(viewLifecycleOwner) { adobeTargetPrefetchResponse ->
            fenrolorViewModel.getWeeklyAdPznABTestValue(userPreferences)
        }
        // Runs before observeScreenNavigation subscribes, so the new observer first sees whatever
        // this reset leaves in that LiveData.
        fenrolorViewModel.resetScreenNavigationLiveDataFenrolor()
        handleTrackStateForWeeklyAdFlyer()
        initObservers()
        observeScreenNavigation()
        initAccessibilityObserver()
        // Reported on each view creation, not on each show from onHiddenChanged.
        AnalyticsReporter.reportAction(AnalyticsAction.UMA_WEEKLYAD_VISIT)
    }

    override fun onResume() {
        // Called before super.onResume, so the status is updated before base-class resume logic
        // runs.
        fenrolorViewModel.updatePushNotificationStatus()
        super.onResume()
        GAMUtil.generateCorrelatorId()
    }

    /**
     * Builds the dependency graph; the repositories are app-context singletons, while
     * DealsDataMapper uses requireContext and needs the fragment attached, which holds in
     * onCreate.
     */
    private fun initViewModel() {
        val dealsRepository = DealRepositoryImpl.getInstance(Settings.GetSingltone().appContext)
        val dealsMapper = DealsDataMapper(requireContext())

        val aisleDataRepository =
            AisleDataRepositoryImpl.getInstance(Settings.GetSingltone().appContext)

        val loginPreferences = LoginPreferences(context)

        val fenrolorRepository = FenrolorRepository.getInstance(Settings.GetSingltone().appContext)

        val shoppingListRepository = ShoppingListRepository.getInstance(Settings.GetSingltone().appContext)
        val clipOfferDataMapper = ClipOfferDataMapper()
        val clipOfferUseCase =
            ClipOfferUseCaseImpl(shoppingListRepository, dealsRepository, clipOfferDataMapper)

        val myListRepository = MyListRepository()


        val fenrolorUseCase = FenrolorUseCaseImpl(
            dealsRepository, dealsMapper, aisleDataRepository, loginPreferences, fenrolorRepository
        )

        // ViewModelProvider keeps one instance per fragment; if it already exists, the factory is
        // not used and the dependencies built above are dropped.
        fenrolorViewModel = ViewModelProvider(
            this, FenrolorViewModel.Factory(
                fenrolorUseCase,
                loginPreferences,
                clipOfferUseCase,
                fenrolorRepository,
                myListRepository
            )
        )[FenrolorViewModel::class.java]
    }

    override fun onPause() {
        // Stopping the hero carousel here and on hide keeps it from scrolling while the list is
        // off screen.
        super.onPause()
        (binding?.listView?.adapter as? FlipItemAdapter)?.stopScrollHeroCarousel()
    }

    /**
     * Wires every view-model observer; called once from onViewCreated, so all observers bound to
     * viewLifecycleOwner are released with the view.
     */
    private fun initObservers() {
        // Shows a service-problem dialog whose button goes back and then closes the dialog, and
        // stops the view-load timer so a failed load still ends the measurement.
        fenrolorViewModel.showFenrolorError.observe(viewLifecycleOwner) { exception ->

            Utils.showMessageDialog(
                getString(com.dornerel.mcommerce.android.R.string.service_problem_title),
                if (exception.message.isNotNullOrEmpty()) {
                    // A null or empty message falls back to the session-timeout text, so
                    // exception.message "" shows that string.
                    exception.message
                } else getString(com.dornerel.mcommerce.android.R.string.delivery_info_session_timeout),
                getDismissDialogButton(DialogInterface.OnClickListener { dialog, _ ->
                    requireActivity().onBackPressed()
                    dialog.dismiss()
                }), null, null, Gravity.CENTER
            )
            stopTimer("TabWeeklyAdFlyerList View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }

        // On true, rebinds the view model and, if the list has at least one contextual flyer, sets
        // up the touch point after 1500 ms. The timer stops for true and false alike.
        fenrolorViewModel.flyerDataLoaded.observe(viewLifecycleOwner) {
            if (it == true) {
                updateFlyerViewModel()
                val flyers = fenrolorViewModel.flyers
                // Only presence matters: the first contextual flyer is checked for null and not
                // used further.
                val contextualTpFlyers = flyers.filterIsInstance<WeeklyAdContextualUiModel>()
                val firstFlyer = contextualTpFlyers.firstOrNull()
                if (firstFlyer != null) {
                    // If no contextual card holder is bound after the delay, or the view is gone,
                    // setupUiForContextualTouchPoint finds nothing and returns.
                    Handler(Looper.getMainLooper()).postDelayed({
                        setupUiForContextualTouchPoint()
                    }, 1500)
                }
            }
            stopTimer(
                "TabWeeklyAdFlyerList View Metric",
                TimerType.APPDYNAMICS_NAME_ONLY
            )
        }

        val arguments = arguments
        // Bundle.getBoolean returns false for a missing key. So NAV_DATA "ISM_TO_WEEKLY_AD" with
        // no deep-link flag counts as the ISM flow, while a deep-link flag of true wins whatever
        // NAV_DATA holds.
        val isIsmToWeeklyAd = arguments?.getString("NAV_DATA") == "ISM_TO_WEEKLY_AD"
        val isIsmFlow = isIsmToWeeklyAd && arguments?.getBoolean("IS_WEEKLY_AD_DEEPLINK") == false
        val isWeeklyAdDeepLink = arguments?.getBoolean("IS_WEEKLY_AD_DEEPLINK") == true
        if (isIsmFlow || isWeeklyAdDeepLink) {
            // Opens the current flyer automatically at position 0. The type is "WEEKLY_AD_COUPONS"
            // for a deep link and "Weekly Ad" for the ISM flow; a null model does nothing.
            fenrolorViewModel.currentFlyerForNavigation.observeOnce(viewLifecycleOwner) { model ->
                model?.let {
                    val flyerType =
                        if (isWeeklyAdDeepLink) "WEEKLY_AD_COUPONS" else "Weekly Ad"
                    fenrolorViewModel.onClick(it, 0, flyerType, null)
                }
            }
        }

        observeGoogleSponsoredLiveData()
        addScrollListenerForZoneData()
        // Zone results arriving after flyers load need the same rebind so the layout picks them
        // up.
        fenrolorViewModel.zoneDataLoaded.observe(viewLifecycleOwner) {
            if (it == true) {
                updateFlyerViewModel()
            }
        }

        // Login state is read once at view creation; a user who signs in later gets the config
        // observer only when the view is created again.
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            observeAemConfigData()
        }

        // The static flag is cleared after navigating, so a repeated true emission does not open
        // the coupon drawer a second time.
        mainActivityViewModel.isFromWeeklyAdFlow.observe(viewLifecycleOwner) {
            if (it && DealsUtils.isFromWeeklyAdFlowSheetV2) {
                val bundlePassed = Bundle()
                bundlePassed.putString("data_model", "WEEKLY_COUPON")
                bundlePassed.putBoolean(
                    "should_launch_detail_sheet",
                    true
                )
                navigateSafely(
                    R.id.navigate_from_weeklyAdFlyerListing_to_weeklyAdCouponDrawer,
                    bundlePassed
                )
                DealsUtils.isFromWeeklyAdFlowSheetV2 = false
            }
        }

        observeProgressiveProfilingFlow()
        observeClipDeal()
        observeClipErrorDialogLiveData()
    }

    /**
     * Stops the hero carousel when accessibility turns on while this view exists. It reads the
     * system service through binding's root, so it must run after binding is set.
     */
    private fun initAccessibilityObserver() {
        accessibilityManager =
            binding?.root?.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        val listener =
            AccessibilityManager.AccessibilityStateChangeListener { enabled ->
                if (enabled) {
                    (binding?.listView?.adapter as? FlipItemAdapter)?.stopScrollHeroCarousel()
                }
            }
        accessibilityStateChangeListener = listener
        accessibilityManager?.addAccessibilityStateChangeListener(listener)
    }


    /**
     * Sends the weekly-ad page state with a navigation placement derived from the fragment
     * arguments. NAV_DATA "ISM_TO_WEEKLY_AD" has a fixed value, and any other NAV_DATA is used
     * verbatim.
     */
    private fun handleTrackStateForWeeklyAdFlyer() {
        val arguments = arguments
        val isDealForYou = arguments?.getBoolean("ARG_IS_FROM_DEAL_FOR_YOU") ?: false
        val isFromDealsFlow =
            arguments?.getBoolean("IS_FROM_DEALS_LAUNCHPAD_TO_WEEKLYAD") ?: false
        // Order matters: when both deals-flow and deal-for-you flags are true, the deals pill
        // placement wins.
        val trackingPlacement = when {
            isFromDealsFlow -> "cta:deals|weekly-ads-pill|weekly-ads"
            isDealForYou -> null
            else -> "cta:home|banner|weekly-ads"
        }
        val navigation: DataKeys = DataKeys.NAVIGATION
        val trackingPlacementValue = hashMapOf<DataKeys, Any>()
        //if navdata is ISM_TO_WEEKLY_AD then we need to pass navigation as 'cta:ism-lp-home|button|ism-lp-weekly-ads'
        val navData = arguments?.getString("NAV_DATA")
        if (navData == "ISM_TO_WEEKLY_AD") {
            trackingPlacementValue[navigation] = "cta:ism-lp-home|button|ism-lp-weekly-ads"

        }else{
            // NAV_DATA, when present, replaces the computed placement. For example, NAV_DATA "abc"
            // is sent as navigation "abc". When it is absent, the value comes from the when above,
            // which can be null for deal-for-you; then no navigation is sent.
            val navFromParent = arguments?.getString("NAV_DATA",null)
            (navFromParent ?: trackingPlacement)?.let { trackingPlacementValue[navigation] = it }
        }
        // The map can be empty, and the state is still sent without a navigation value.
        LoyaltyAnalytics.loyaltyTrackStateWithMap("uma-weekly-ad", trackingPlacementValue)
    }
    /**
     * The observer's owner is the fragment itself rather than viewLifecycleOwner; a dialog is
     * shown only for a true value.
     */
    private fun observeClipErrorDialogLiveData() {
        fenrolorViewModel.clipErrorDialogLiveData.observeOnce(this) { isErrorPresent ->
            if(isErrorPresent) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }
    }


    /**
     * Setting the variable again makes data binding re-evaluate expressions that read the view
     * model; once the view is gone, nothing happens.
     */
    private fun updateFlyerViewModel() {
        binding?.viewModel = fenrolorViewModel
    }

    /**
     * Needs both a bound contextual card holder and the feature switch. It then asks the view
     * model to check the touch point and renders results through ContextualTouchPointHandler for
     * that holder.
     */
    private fun setupUiForContextualTouchPoint() {
        val flipItemAdapter = binding?.listView?.adapter as? FlipItemAdapter
        flipItemAdapter?.contextualCardViewHolder?.let { viewHolder ->
            if (ContextualTouchPointWrapper.isContextualTouchPointEnabled()) {
                fenrolorViewModel.checkContextualTouchPoint()
                fenrolorViewModel.contextualTouchPointViewData.observe(
                    viewLifecycleOwner,
                    ContextualTouchPointHandler(viewHolder, fragment = this)
                )
            }
        }
    }

    /**
     * Replaces the handler and runnable with new ones and hides the prompt after 5000 ms. Only the
     * latest runnable is kept, so only that one can be cancelled by resetContextualTouchPointUi.
     */
    internal fun setupTimerForContextualTouchPoint() {
        handler = Handler(Looper.getMainLooper())
        hideViewRunnable = Runnable {
            resetContextualTouchPointUi()
        }
        handler?.postDelayed(hideViewRunnable!!, 5000)
    }

    /**
     * Only when either contextual flag is on, clears the prompt data to ("", false), resets opt-in
     * success and cancels the pending hide. With both flags off, nothing changes.
     */
    private fun resetContextualTouchPointUi() {
        if (UtilFeatureFlagRetriever.isContextualTouchPointsEnabled() || UtilFeatureFlagRetriever.isContextualPushNotificationEnabled()) {
            fenrolorViewModel.contextualTouchPointViewData.value = Pair("", false)
            fenrolorViewModel.isContextualOptInApiSuccess.value = false
            hideViewRunnable?.let { handler?.removeCallbacks(it) }
        }
    }
    /**
     * Routes each navigation event by its action id; a null event and any unlisted id are ignored.
     */
    private fun observeScreenNavigation() {
        fenrolorViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            navigation ?: return@observe
            when (navigation.screenNavigationAction) {
                // The integer and the resource id lead to the same coupon drawer and pass the
                // event's extras through. Nothing happens if the view is already gone.
                3003, R.id.navigate_from_weeklyAdFlyerListing_to_weeklyAdCouponDrawer -> {
                    view?.let {
                        navigateSafely(
                            R.id.navigate_from_weeklyAdFlyerListing_to_weeklyAdCouponDrawer,
                            navigation.extraData
                        )
                    }
                }
                // Opens a flyer. With the A/B test enabled, a type of "current" (any case) or a
                // lower environment goes to the deals container; otherwise it goes to the
                // storefront. Example: "CURRENT" with the test on goes to the deals container,
                // while "upcoming" outside lower environments goes to the storefront. A missing
                // FLYER_ID reads as 0 and is sent as "0".
                3029 -> {
                    navigation.extraData?.let {
                        val flyerId = it.getInt("FLYER_ID")
                        val sfmlUrl = it.getString("FLYER_SFMLURL")
                        val flyerDate = it.getString("FLYER_DATES")
                        val flyerTitle = it.getString("FLYER_TITLE")
                        val dateForAnalytics = it.getString("DATE_FOR_ANALYTICS")
                        val flyerType = it.getString("FLYER_TYPE")
                        val currentPosition =
                            it.getInt("WEEKLY_AD_DEALS_CURRENT_ITEM")

                        findNavController().let { navController ->
                            navigateSafely(
                                when {
                                    DealsFeaturesUtils.isWeeklyAdPznABTestEnabled() && (flyerType.equals(
                                        "current",
                                        ignoreCase = true
                                    ) || com.gg.uma.api.util.Utils.isLowerEnvironment()) -> R.id.action_weeklyAdFlyerListingFragment_to_weeklyad_deals_container

                                    else -> R.id.navigate_from_weeklyAdFlyerList_to_weeklyAdStoreFront
                                },
                                bundleOf(
                                    "StorefrontFragment.PUBLICATION_ID_TK" to flyerId.toString(),
                                    "StorefrontFragment.STOREFRONT_URL_TK" to sfmlUrl,
                                    "FLYER_DATES" to flyerDate,
                                    "FLYER_TITLE" to flyerTitle,
                                    "DATE_FOR_ANALYTICS" to dateForAnalytics,
                                    "FLYER_TYPE" to flyerType,
                                    "WEEKLY_AD_DEALS_CURRENT_ITEM" to currentPosition
                                )
                            )
                        }
                    }
                }

                // Extras may be null; navigateToOfferDetailScreen then opens offer details with no
                // id.
                3002 -> {
                    navigateToOfferDetailScreen(navigation.extraData)
                }

                // Sign-in prompt; like the drawer case, it navigates only while the view exists.
                3037 -> {
                    view?.let {
                        navigateSafely(
                            R.id.navigate_from_weeklyAdFlyerListing_to_signInToContinueFragment,
                            navigation.extraData
                        )
                    }
                }

                // Reads the deal with the API-33 typed getParcelable or the older untyped call.
                // The dashboard is this fragment's grandparent if that is a DashBoardFragment,
                // else the static HomeFragment.dashBoardFragment. requireParentFragment throws if
                // the parent has no parent. A null qualificationBehavior is passed as "".
                3079 -> {
                    navigation.extraData?.let { bundle ->
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(
                                "data_model",
                                DealUiModel::class.java
                            )
                        } else {
                            bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
                        })?.let { dealUiModel ->
                            val fragment =
                                (parentFragment?.requireParentFragment() as? DashBoardFragment)
                                    ?: HomeFragment.dashBoardFragment
                            fragment?.launchBehavioralStatesNav(
                                dealUiModel.qualificationBehavior ?: ""
                            )
                        }
                    }
                }

                // Same dashboard lookup as above, then hands navigation to the dashboard.
                3094 -> {
                    val fragment =
                        (parentFragment?.requireParentFragment() as? DashBoardFragment)
                            ?: HomeFragment.dashBoardFragment
                    fragment?.navigateToFPFragment()
                }

                // Resets dashboard screen state and switches the bottom navigation to the deals
                // tab.
                R.id.my_list_clipped_deals -> {
                    val fragment =
                        (parentFragment?.requireParentFragment() as? DashBoardFragment)
                            ?: HomeFragment.dashBoardFragment
                    fragment?.apply {
                        setScreenUiReset(3)
                        setBottomNavigationViewTab(R.id.dealsContainerFragment)
                    }
                }

                // Both ids use the same field reading and destination choice as action 3029.
                4010, 4011 -> {
                    navigation.extraData?.let {
                        val flyerId = it.getInt("FLYER_ID")
                        val sfmlUrl = it.getString("FLYER_SFMLURL")
                        val flyerDate = it.getString("FLYER_DATES")
                        val flyerTitle = it.getString("FLYER_TITLE")
                        val dateForAnalytics = it.getString("DATE_FOR_ANALYTICS")
                        val flyerType = it.getString("FLYER_TYPE")
                        val currentPosition =
                            it.getInt("WEEKLY_AD_DEALS_CURRENT_ITEM")

                        findNavController().let { navController ->
                            navigateSafely(
                                when {
                                    DealsFeaturesUtils.isWeeklyAdPznABTestEnabled() && (flyerType.equals(
                                        "current",
                                        ignoreCase = true
                                    ) || com.gg.uma.api.util.Utils.isLowerEnvironment()) -> R.id.action_weeklyAdFlyerListingFragment_to_weeklyad_deals_container

                                    else -> R.id.navigate_from_weeklyAdFlyerList_to_weeklyAdStoreFront
                                },
                                bundleOf(
                                    "StorefrontFragment.PUBLICATION_ID_TK" to flyerId.toString(),
                                    "StorefrontFragment.STOREFRONT_URL_TK" to sfmlUrl,
                                    "FLYER_DATES" to flyerDate,
                                    "FLYER_TITLE" to flyerTitle,
                                    "DATE_FOR_ANALYTICS" to dateForAnalytics,
                                    "FLYER_TYPE" to flyerType,
                                    "WEEKLY_AD_DEALS_CURRENT_ITEM" to currentPosition
                                )
                            )
                        }
                    }
                }

                else -> Unit
            }
        }

        // Hands deep-link navigation to DeepLinkMap using the event's "pushsection". Every map
        // value taken from extras becomes null when extras are missing, and the store id comes
        // from the current user preferences.
        fenrolorViewModel.navigateToNextScreen.observe(viewLifecycleOwner) { nextScreen ->
            val view = view
            val dashBoardFragment = HomeFragment.dashBoardFragment
            val pushSection =
                nextScreen.extraData?.getString("pushsection")
            DeepLinkMap.deepLinkNavigation(
                pushSection,
                view,
                this,
                dashBoardFragment, mapOf(
                    "selectedStoreId" to UserPreferences(context).storeId,
                    "actionID" to nextScreen.screenNavigationAction,
                    "productModel" to (nextScreen.extraData?.let { bundle ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(
                                "productModel",
                                Parcelable::class.java
                            )
                        } else {
                            bundle.getParcelable<Parcelable>("productModel")
                        }
                    }),
                    "aemZoneAnalyticsValue" to nextScreen.extraData?.getString(
                        "aemZoneAnalytics"
                    ),
                    "data_model" to nextScreen.extraData?.getString(
                        "data_model"
                    ),
                    "tab_name" to nextScreen.extraData?.getString(
                        "tab_name"
                    )
                ), parentFragmentManager
            )
        }
    }

    /**
     * The emitted value is a view. Only a ConstraintLayout holding tv_eligible_products gets the
     * clip-deals tooltip, and only when the user should still see the tip; otherwise nothing is
     * shown.
     */
    private fun observeClipDeal() {
        fenrolorViewModel.clipDeal.observeOnce(viewLifecycleOwner) { dealView ->
            val shouldShowClipDealsTip =
                UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().appContext)
            val clipDealView = dealView as? ConstraintLayout
            clipDealView?.findViewById<View>(com.dornerel.andztp.R.id.tv_eligible_products)
                ?.let { clipView ->
                    if (shouldShowClipDealsTip) {
                        dealTooltip = TooltipUtil.createTooltip(
                            requireActivity(),
                            clipView,
                            onFinish = ClipDealFocusAction(fragment = this)
                        )
                    }
                }
        }
    }

    /**
     * The activity is hard-cast to MainActivity, so any other host throws. A behavioral-challenge
     * deal opens the bonus path screen, and anything else opens offer details tagged
     * "uma_add_weeklyAd_coupon". A null bundle gives a null deal and offer details with null id
     * and timestamp.
     */
    private fun navigateToOfferDetailScreen(bundle: Bundle? = null) {
        val dealItem =
            bundle?.let {
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("data_model", DealUiModel::class.java)
                } else {
                    it.getParcelable<Parcelable>("data_model") as? DealUiModel
                })
            }
        val offerDetailsPage = requireActivity() as MainActivity
        if (dealItem?.isBehavioralChallenge == true) offerDetailsPage.launchBonusPathDetailsScreen(
            offerObject = OfferUtils.getOfferObject(dealItem.id, dealItem.offerTs)
        ) else offerDetailsPage.launchOfferDetailsScreen(
            OfferUtils.getOfferObject(
                offerId = dealItem?.id,
                offerTs = dealItem?.offerTs,
                source = "uma_add_weeklyAd_coupon"
            )
        )
    }

    /**
     * Each config emission passes the weekly-ad section to the view model; initial zones are
     * fetched only while isFragmentAppearing is true.
     */
    private fun observeAemConfigData() {
        mainActivityViewModel.aemParityConfigLiveData.observe(viewLifecycleOwner) { response ->
            fenrolorViewModel.updateAemParityConfig(response.configurations?.weeklyad)
            if (isFragmentAppearing == true) {
                fetchZoneData()
            }
        }
    }

    /**
     * No zone number fetches the initial zones; a number such as 4 fetches that zone alone.
     */
    private fun fetchZoneData(zoneNumber: Int? = null) {
        if (!zoneNumber.isNull()) fenrolorViewModel.fetchZonesData(
            zoneNumber = zoneNumber
        ) else fenrolorViewModel.fetchInitialZones()
    }

    /**
     * The list must use a LinearLayoutManager, since the cast is unchecked. Impressions are
     * re-checked on every scroll, including ones that do not load zones.
     */
    private fun addScrollListenerForZoneData() {
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItems = layoutManager.itemCount
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                // True when the last visible item is within two of the end. With 10 items, last
                // visible position 8 gives 10 >= 10, true; position 7 gives 9 < 10, false.
                val nearLastElement = (lastItemPosition + 2) >= totalItems
                // Zone paging starts only after the initial zone data has loaded.
                if (fenrolorViewModel.zoneDataLoaded.value == true && nearLastElement) {
                    loadZoneOnScroll()
                }
                checkAndTrackGoogleAdImpressions(recyclerView)
            }
        }
        binding?.listView?.addOnScrollListener(scrollListener)
    }

    /**
     * Requests zone 4 whenever its map entry is empty, then zone 5 under the condition below;
     * scroll events repeat the request while an entry stays empty.
     */
    private fun loadZoneOnScroll() {
        if (fenrolorViewModel.zoneDataMap[4] == null) {
            ZoneLogger.log(
                "Fetching zone 4",
                ZoneLogger.getTag(
                    4,
                    TAG,
                    "onScrolled",
                    HandleFetchAEMZone.ScreenName.WEEKLY_ADS.screenName
                )
            )
            fetchZoneData(4)
        }
        // Reduces to: "zone4" is not configured, or zone 4 has already arrived. Example: with
        // "zone4" configured and map[4] empty, only zone 4 is requested; a later scroll after it
        // arrives requests zone 5.
        if (!fenrolorViewModel.zoneData.contains("zone4") || (fenrolorViewModel.zoneData.contains("zone4") && fenrolorViewModel.zoneDataMap[4] != null)) {
            if (fenrolorViewModel.zoneDataMap[5] == null) {
                ZoneLogger.log(
                    "Fetching zone 5",
                    ZoneLogger.getTag(
                        5,
                        TAG,
                        "onScrolled",
                        HandleFetchAEMZone.ScreenName.WEEKLY_ADS.screenName
                    )
                )
                fetchZoneData(5)
            }
        }
    }

    /**
     * Re-checks ad views when the view model signals an update, but only while this screen is
     * visible.
     */
    private fun observeGoogleSponsoredLiveData() {
        fenrolorViewModel.googleAdsTrackerUpdated.observe(viewLifecycleOwner) { shouldUpdate ->
            if (shouldUpdate && isScreenVisible()) {
                checkAndTrackGoogleAdImpressions(
                    binding?.listView
                )
            }
        }
    }

    /**
     * Opens the landing page destination with the caller's bundle.
     */
    fun launchProductView(bundle: Bundle) {
        navigateSafely(
            R.id.navigate_from_weeklyAdFlyerListing_to_aemLandingPageFragment, bundle
        )
    }

    /**
     * Tracks an ad only if its key has not been tracked yet and its view is visible, so repeated
     * checks from scrolls, shows and binds record each key once.
     */
    private fun checkAndTrackGoogleAdImpressions(rv: RecyclerView?) {
        rv?.checkGoogleAdViewImpressions { key, adView, ad ->
            if (fenrolorViewModel.isGoogleAdImpressionNotTracked(key) && ViewVisibilityChecker.isVisible(adView)) {
                fenrolorViewModel.trackGoogleAdsImpression(key, ad)
            }
        }
    }

    /**
     * With no email and no phone, only logs. Otherwise, on true with exactly one of them missing
     * and the prompt never shown, shows the dialog if the map marks this customer GUID false.
     * Example: email set, phone empty, map[guid] false shows the dialog; a missing map entry does
     * not.
     */
    private fun observeProgressiveProfilingFlow() {
        fenrolorViewModel.navigateToProgressiveProfilingLiveData.observe(viewLifecycleOwner) {
            if (userPreferences.email.isEmpty() && userPreferences.phoneNumber.isEmpty()) {
                com.gg.uma.feature.progressiveprofiling.util.Utils.sendAppDLogsForProgressiveFlow()
            } else if (it && (userPreferences.email.isEmpty() || userPreferences.phoneNumber.isEmpty()) && !userPreferences.isProgressiveProfilingShown()) {
                val appContext = Settings.GetSingltone().appContext
                val map = UserUtils.getCustomerGUIDIsProgressiveProfileMap(appContext)
                if (map != null && map[userPreferences.safeCustGuID] == false) {
                    ProgressiveProfilingBaseFragment.getInstance()
                        .show(childFragmentManager, TAG)
                }

            }
        }
    }

    /**
     * Removes the tooltip and drops the binding before unregistering the accessibility listener.
     */
    override fun onDestroyView() {
        dealTooltip?.removeTooltipView()
        binding = null
        accessibilityManager?.apply {
            val listener = accessibilityStateChangeListener ?: return
            removeAccessibilityStateChangeListener(listener)
        }
        super.onDestroyView()
    }

    override fun onGAMBannerBind() {
        // Triggered when an ad is bound to the view, so its impression can be tracked.
        checkAndTrackGoogleAdImpressions(binding?.listView)
    }
}
