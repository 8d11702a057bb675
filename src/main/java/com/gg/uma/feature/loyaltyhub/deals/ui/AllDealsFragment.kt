/*
 * Runs the all-deals tab inside the deals container. It creates its view models in onCreate, binds
 * them to the layout in onViewCreated, then starts the deals, zone, filter-chip and optional
 * ad-banner fetches and reacts to view-model LiveData for navigation, scrolling, errors and
 * analytics. The recycler view is expected to hold a ConcatAdapter whose first child is the
 * launchpad header adapter and which also contains a deals carousel adapter; most helpers reach
 * them by casting and do nothing when the cast fails. Visibility callbacks refresh data, pause or
 * reset the hero carousel, and save or restore scroll position. Flags on DealsUtils and Util carry
 * state between this tab and other screens, such as a pending filter reset or arrival from halo
 * nav.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.util.Utils
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.adapter.AllDealsHeaderLaunchpadAdapter
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModelFactory
import com.gg.uma.feature.fenrolor.util.FenrolorUtils
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsDataAdapter
import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterChipClickAction
import com.gg.uma.feature.member.viewmodel.MemberViewModel
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.util.FPUtils
import com.gg.uma.util.GAMUtil
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.Util
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.util.findFirstVisibleItemPosition
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentAllCouponsBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.checkGoogleAdViewImpressions
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Also answers deeplink queries through DeeplinkProtocol by returning its own push section from
 * getPushSection.
 */
class AllDealsFragment : DealsBaseFragment(R.layout.fragment_all_coupons), DeeplinkProtocol {

    /**
     * Layout-manager state saved when the screen is hidden under the sort A/B test, restored on
     * the next dealsLiveData emission unless the user came from halo nav, then cleared so it
     * applies once.
     */
    private var recyclerViewState: Parcelable? = null

    private lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through safe calls and
     * turns into a no-op once the view is gone.
     */
    private var binding: FragmentAllCouponsBinding? = null
    private var dealTooltip: TooltipPopup? = null

    /**
     * Kept as fields so onDestroyView can unregister the same listener instance that
     * initAccessibilityObserver added.
     */
    private var accessibilityManager: AccessibilityManager? = null
    private var accessibilityStateChangeListener: AccessibilityManager.AccessibilityStateChangeListener? =
        null

    // Track scroll distance
    private var distanceScrolled = 0

    /**
     * A val initializer, so the flag is read once when the fragment is built; when true,
     * handleFilterChipsVisibility shows the chips regardless of scroll position.
     */
    private val isDealsFilterEnabledVariantC = DealsFeaturesUtils.isAllDealsFilterChipsEnabledVariantC

    /**
     * Assigned in initViewModel from onCreate; code that can run earlier, such as screenVisible
     * and onSearchQueryChanged, checks isInitialized first.
     */
    lateinit var dealsViewModel: DealsAllViewModel

    /**
     * Returned by the item touch listener; while true the RecyclerView intercepts every touch, so
     * no item receives it.
     */
    private var isTouchDisabled = false

    private val pushSection: String = "magicalpush"

    /**
     * The view models must exist before onViewCreated binds them, so they are built here rather
     * than with the view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModel()
    }


    /**
     * Looks only at the first child view of the deals list and finds the nested zones RecyclerView
     * inside it; null when no child is laid out or that child has no rv_zones.
     */
    val rvZones get() = binding?.allDealsRecyclerView?.getChildAt(0)?.findViewById<RecyclerView>(
        R.id.rv_zones)

    /**
     * Called when the tab is shown or hidden; showing triggers a refresh, hiding stops scrolling
     * and saves position.
     */
    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)

        if (isVisible) {
            setCurrentlyVisiblePageName("allDeals")
        }
        // A null isAPILoading value also skips the refresh, because null == false is false; this
        // avoids stacking a refresh on a load already running.
        if (isVisible && ::dealsViewModel.isInitialized && dealsViewModel.isAPILoading.value == false) {
            LogAdapter.debug(TAG, "calling API to fetch all data ")
            // The reset flag is raised in onHiddenChanged when the tab is hidden and consumed here
            // once, so chips are fetched fresh only after a hide.
            if (DealsUtils.isResetFilterChips) {
                dealsViewModel.getDealsFilterChipsList() // fetch fresh filters
                DealsUtils.isResetFilterChips = false

            }
            if (DealsUtils.isDealsSortAbTestEnabled() && !DealsFeaturesUtils.isAllDealsFilterEnabled) {
                dealsViewModel.allCouponsLoadingState = true
            }
            if (DealsUtils.isDealsSortAbTestEnabled()) {
                // The offer-details flag is cleared only while a search query is active; with an
                // empty query it stays as it was.
                if (dealsViewModel.searchQuery.isNotEmpty()) {
                    if (DealsUtils.isOfferDetailsLaunched) {
                        DealsUtils.isOfferDetailsLaunched = false // Set to false after consuming it
                    }
                }
            }
            dealsViewModel.refreshDealsData()

            setTopViewVisibilityOnScreenLoad()
            // Delay handling visibility with RecyclerView
            if (DealsFeaturesUtils.isAllDealsFilterEnabled) {
                // Reads the first visible item 100 ms later, after the refreshed list has had time
                // to lay out, and shows or hides the chips from that position.
                binding?.allDealsRecyclerView?.postDelayed({
                    val firstVisibleItemPosition =
                        binding?.allDealsRecyclerView?.findFirstVisibleItemPosition()
                    handleFilterChipsVisibility(firstVisibleItemPosition)
                }, 100)
            }
        }
        if (!isVisible) {
            // Stopping the fling first keeps the saved state and the top-of-list check below from
            // reading a position that is still moving.
            Util.clearIsFromHaloNav()
            binding?.allDealsRecyclerView?.stopScroll()
            val layoutManager = binding?.allDealsRecyclerView?.layoutManager as GridLayoutManager?
            val firstVisibleItemPosition = layoutManager?.findFirstCompletelyVisibleItemPosition()
            // findFirstCompletelyVisibleItemPosition returns 0 only when the list is at the top,
            // so the scroll distance is reset to match; it returns -1 when no item is fully shown,
            // which leaves the distance as is.
            if (firstVisibleItemPosition == 0) {
                distanceScrolled = 0
            }
            // update the saved State
            if (DealsUtils.isDealsSortAbTestEnabled()) {
                recyclerViewState = binding?.allDealsRecyclerView?.layoutManager?.onSaveInstanceState()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCurrentlyVisiblePageName("allDeals")
        // DataBindingUtil.bind attaches the generated binding to the view the base class already
        // inflated from R.layout.fragment_all_coupons.
        binding = DataBindingUtil.bind(view)
        // Null when the parent is some other fragment type, in which case the touch listener below
        // does nothing.
        val dealsContainerFragment = parentFragment as? DealsFragment

        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = dealsViewModel
            listener = dealsViewModel
            activityViewModel = mainActivityViewModel
            this.allDealsRecyclerView.itemAnimator = null
            // Pull-to-refresh stays disabled until isAPILoading emits false, which the observer
            // further down turns back on.
            swipeRefreshMyallList.isEnabled = false
            setIconForSwipeRefresh(swipeRefreshMyallList)
            // Online and idle: the spinner is dismissed at once, a forced refresh starts and swipe
            // is disabled again until loading finishes. Online but loading: only the spinner is
            // dismissed. Offline: the spinner and loading state are cleared and an error dialog is
            // shown.
            swipeRefreshMyallList.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    if (dealsViewModel.isAPILoading.value == false) {
                        dealsViewModel.allCouponsLoadingState = true
                        swipeRefreshMyallList.isRefreshing = false
                        dealsViewModel.refreshDealsData(true)
                        this.swipeRefreshMyallList.isEnabled = false
                        if (DealsFeaturesUtils.isAllDealsFilterEnabled) {
                            // With a chip selected the chip list is refetched; otherwise only chip
                            // visibility is recomputed from the current scroll position.
                            if (dealsViewModel.isAnyFilterChipSelected()) {
                                dealsViewModel.getDealsFilterChipsList() // fetch fresh filters
                            } else {
                                val firstVisibleItemPosition =
                                    binding?.allDealsRecyclerView?.findFirstVisibleItemPosition()
                                handleFilterChipsVisibility(firstVisibleItemPosition)
                            }
                        }
                    } else {
                        swipeRefreshMyallList.isRefreshing = false
                    }
                } else {
                    swipeRefreshMyallList.isRefreshing = false
                    dealsViewModel.allCouponsLoadingState = false
                    val errorMessage = getString(R.string.internet_not_enabled)
                    showErrorAlertDialog(errorMessage)

                }
            }
        }

        if (DealsFeaturesUtils.isAllDealsFilterEnabled) {
            dealsViewModel.getDealsFilterChipsList()
            // The chips are Compose content inside the binding's ComposeView; clicks come back
            // through filterChipClickListener as a function reference.
            binding?.dealsSortFilterChips?.setContent {
                DealsFilterChips(dealsViewModel.dealsFilterChipsList, ::filterChipClickListener)
            }
        }

        //To disable default blinking animation when items in the recycler view change
        binding?.allDealsRecyclerView?.itemAnimator = null

        //to dismiss search view when user interact with the alldeals screen
        binding?.allDealsRecyclerView?.setOnTouchListener { _, _ ->
            dealsContainerFragment?.clearSearchBarFocus()
            // Returning false leaves the event unconsumed, so the list still scrolls and items
            // still get clicks.
            false
        }
        // Installed once per view so isTouchDisabled can block item touches.
        addOnItemTouchListener()
        setTopViewVisibilityOnScreenLoad()
        // The sort A/B test selects the V2 fetch; otherwise the original fetch runs.
        if (DealsUtils.isDealsSortAbTestEnabled()) {
            dealsViewModel.fetchAllDealsDataV2()
        } else {
            dealsViewModel.fetchAllDealsData()
        }

        // Forwards the clipped-deal count to the parent so it can update its floating button; does
        // nothing when the parent is not a DealsFragment.
        dealsViewModel.clippedDealCountsLiveData.observe(viewLifecycleOwner) {
            val dealsFragment = parentFragment as? DealsFragment
            dealsFragment?.updateClippedFABCountAndAdaData(it)
        }
    observeScreenNavChanges(view)
    dealsViewModel.isAPILoading.observe(viewLifecycleOwner) {
        if (!it) {
            binding?.swipeRefreshMyallList?.isEnabled = true
        }
    }
    dealsViewModel.scrollToTop.observe(viewLifecycleOwner) {
        if (it) {
            (binding?.allDealsRecyclerView?.layoutManager as GridLayoutManager).scrollToPosition(
                0
            )
        }
    }
    dealsViewModel.fireTrackStateCall.observe(viewLifecycleOwner) {
        trackState(it)
    }

    binding?.allDealsRecyclerView?.addOnScrollListener(onScrollListenerNewLaunchPad)
    observeProgressiveProfilingFlow()

    // Without the sort test, scroll position after data changes is kept by the adapter observer;
    // with it, recyclerViewState does that job instead.
    if (!DealsUtils.isDealsSortAbTestEnabled())
        registerAdapterDataObserver()
    dealsViewModel.zoneLiveData.observe(viewLifecycleOwner){
        notifyTheAemZonesCarousel(it)
    }
    // Zone data is fetched only when the activity's zone config enables it for the deals screen.
    updateAndFetchAemZones()

    // Check Adobe Target (DTM) to see if the All Deals Medium Banners should be displayed.
    // If true, fetch the GAM Ads
    if (UtilFeatureFlagRetriever.isAllDealsGAMMediumBanners) {
        // The campaign notification is sent whenever the banner flag is on, while the banners
        // themselves are fetched only when the activity's mbox flag is also on, each time with a
        // new correlator id.
        ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_ALL_DEALS_GAM_MEDIUM_BANNERS.campaignId))
        if (mainActivityViewModel.isAllDealsGAMBannerMboxEnabled) {
            GAMUtil.generateCorrelatorId()
            fetchAllMediumBannersGAM()
        }
    }

    dealsViewModel.dealsLiveData.observe(viewLifecycleOwner) {
        if (DealsUtils.isDealsSortAbTestEnabled()) {
            if (!Util.isFromHaloNav()) {
                // Restore the state
                recyclerViewState?.let { state ->
                    binding?.allDealsRecyclerView?.layoutManager?.onRestoreInstanceState(state)
                }
                // Cleared even when nothing was restored, so a later emission never jumps back to
                // an old position.
                recyclerViewState = null
            }
        }
        if (DealsFeaturesUtils.isAllDealsFilterEnabled) {
            if (it.dataList.isNotEmpty()) {
                // Only non-empty lists enable the filter empty state on the launchpad header
                // adapter.
                getNewLaunchPadAdapter()?.enableFilterEmptyState()
            }
        }
    }

    observeGoogleAdsTrackerLiveData()

    // Fetching the featured products and sending the sponsored-carousel notification are governed
    // by two separate flags and can happen independently.
    if (DealsFeaturesUtils.isDealsFeaturedCarouselEnabled) {
        dealsViewModel.fetchFeaturedProducts()
    }

    if(UtilFeatureFlagRetriever.isDealsFeaturedCarouselEnabled()){
        ABTestingHelper.performAdobeTargetNotification(listOf(ABTestingHelper.PrefetchLocation.PREFETCH_SPONSORED_CAROUSEL_IN_DEALS.campaignId))
    }
}

/**
 * Stops the hero carousel when accessibility turns on; a turn-off event is ignored, so the
 * carousel is not restarted here.
 */
private fun initAccessibilityObserver() {
   accessibilityManager =
       binding?.root?.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
   val listener =
       AccessibilityManager.AccessibilityStateChangeListener { enabled ->
           if(enabled) {
               // The hero carousel lives in the zones adapter; a null or differently typed adapter
               // makes this a no-op.
               val adapter =   rvZones?.adapter as? DealsDataAdapter
               adapter?.performHeroCarouselAction(HeroCarouselAction.STOP)
           }
       }
   accessibilityStateChangeListener = listener
   accessibilityManager?.addAccessibilityStateChangeListener(listener)

}

    /**
     * Hero carousel updates pass only the first list item, cast to HeroCarouselUiModel, to the
     * existing hero view holder; nothing happens when that holder is not bound. Any other action
     * only refreshes the launchpad header layout.
     */
    private fun notifyTheAemZonesCarousel(data: RecyclerDataWrapper) {
        //action 13 used for hero carousel
        if (data.action == 13) {
            rvZones?.let { rv ->
                val heroCarouselData = data.dataList
                (rv.adapter as? DealsDataAdapter)?.run {
                    heroCarouselViewHolder?.run {
                        updateDataList(heroCarouselData[0] as HeroCarouselUiModel)
                    }
                }
            }
        } else {
            getNewLaunchPadAdapter()?.refreshLaunchPadLayout()
        }
    }

    /**
     * The carousel is reset whenever the fragment pauses, even if the tab itself stays selected.
     */
    override fun onPause() {
        super.onPause()
        val adapter = rvZones?.adapter as? DealsDataAdapter
        adapter?.performHeroCarouselAction(HeroCarouselAction.RESET)
    }

    /**
     * Shown: rebinds zone views, clears the zone map, requests zones with argument 0 and refetches
     * banners. Hidden: pauses the carousel, drops ad tracking and banner entries and marks chips
     * for reset. Both paths clear the offer-details flag under the sort test.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            rvZones?.run {
                adapter?.notifyDataSetChanged()
            }
            // The zone map is cleared before the zone request so the new response is not merged
            // with entries from the previous visit.
            dealsViewModel.deleteZoneMap()
            // A new correlator id is made before the banner fetch below, so that round of ad
            // requests shares one id.
            GAMUtil.generateCorrelatorId()
            dealsViewModel.fetchZonesData(0)

            if (UtilFeatureFlagRetriever.isAllDealsGAMMediumBanners) {
                if (mainActivityViewModel.isAllDealsGAMBannerMboxEnabled) {
                    fetchAllMediumBannersGAM()
                }
            }
        }
        else {
            val adapter = rvZones?.adapter as? DealsDataAdapter
            adapter?.performHeroCarouselAction(HeroCarouselAction.PAUSE)

            // Reset GAM Ad track map and remove mediumBanner GAM list for Medium Banners, if any since we will be re fetching them each time.
            dealsViewModel.resetGoogleAdsTrackMap()
            // Banners are removed on hide because they are requested again on the next show.
            dealsViewModel.removeMediumBannersGAMFromDealsList()

            if(DealsFeaturesUtils.isAllDealsFilterEnabled){
                DealsUtils.isResetFilterChips = true // reset filters for fresh results
            }
        }
        if (DealsUtils.isDealsSortAbTestEnabled()) {
            // Reset the offer details flag
            DealsUtils.isOfferDetailsLaunched = false
        }
    }

    /**
     * Placeholders go in first, then three ad requests, each with a number and an ad unit string;
     * the same three strings map to spots 1 to 3 in getMediaPlacementSpotNumber. The first string
     * comes from a different R class than the other two.
     */
    private fun fetchAllMediumBannersGAM() {
        dealsViewModel.apply {
            addPlaceholdersForMediumBannersGAM()

            fetchAdsFromGoogleAdManagerSDK(
                18,
                Settings.GetSingltone()
                    .getAppContext().getString(com.dornerel.pharmacy.R.string.appmidb1)
            )
            fetchAdsFromGoogleAdManagerSDK(
                37,
                Settings.GetSingltone()
                    .getAppContext().getString(R.string.appmidb2)
            )
            fetchAdsFromGoogleAdManagerSDK(
                56,
                Settings.GetSingltone()
                    .getAppContext().getString(R.string.appmidb3)
            )
        }
    }

    private fun observeGoogleAdsTrackerLiveData() {
        dealsViewModel.googleAdsTrackerUpdated.observe(viewLifecycleOwner) {
            // Emissions while the tab is hidden are ignored; the scroll listener checks
            // impressions again once the user scrolls.
            if (it && isScreenVisible()) {
                trackGoogleAdsImpression(binding?.allDealsRecyclerView)
            }
        }
    }

    /**
     * Each ad is counted at most once per key until the tracking map is reset on hide, and only
     * when ViewVisibilityChecker reports its layout visible; a visible tab therefore records each
     * banner once per visit.
     */
    private fun trackGoogleAdsImpression(recyclerView: RecyclerView?) {
        if (UtilFeatureFlagRetriever.isAllDealsGAMMediumBanners && recyclerView != null) {
            recyclerView.checkGoogleAdViewImpressions { parentKey, layout, unifiedNative ->
                if (dealsViewModel.isGoogleAdImpressionNotTracked(parentKey)) {
                    if (ViewVisibilityChecker.isVisible(layout)) {
                        dealsViewModel.trackGoogleAdsImpression(parentKey, unifiedNative)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A new correlator id on every resume ties later ad requests to this session of the
        // screen.
        GAMUtil.generateCorrelatorId()

        if (isScreenVisible()) {
            rvZones?.run {
                adapter?.notifyDataSetChanged()
            }
        }

        // The reward deeplink navigates with DealsUtils.navData and then removes its "pushsection"
        // key, so that key is not sent again on a later resume.
        if (DealsUtils.isDeepLinkingToRewardPage()) {
            // requireParentFragment throws IllegalStateException when there is no parent; a parent
            // of another type gives a null view model.
            val dealsContainerFragment = requireParentFragment() as? DealsFragment
            navToRewardPage(dealsContainerFragment?.memberViewModel, DealsUtils.navData)
            DealsUtils.navData.remove("pushsection")
        }

    }

    /**
     * Scrolls the Deals Recycler View programmatically when coming from Halo Nav,
     * moving past the content on top of the recycler view after it loads.
     */
    private fun setTopViewVisibilityOnScreenLoad() {
        // Posted to the main looper so it runs after the current layout pass. Trace: first fully
        // visible item 10 jumps straight to position 2; item 0 or -1 smooth-snaps to position 1;
        // with no layout manager the position defaults to 0 and also snaps.
        if (Util.isFromHaloNav()) {
            Handler(Looper.getMainLooper()).post {
                val layoutManager =
                    binding?.allDealsRecyclerView?.layoutManager as GridLayoutManager?
                val firstVisibleItemPosition =
                    layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
                if (firstVisibleItemPosition > 4) {
                    binding?.allDealsRecyclerView?.scrollToPosition(2)
                } else {
                    binding?.allDealsRecyclerView?.let {
                        with(FenrolorUtils) { it.smoothSnapToPosition(1) }
                    }
                }
            }
        }
    }

    /**
     * These three methods forward to the launchpad header adapter and do nothing while it is
     * absent.
     */
    fun hideNewLaunchpad() {
        getNewLaunchPadAdapter()?.hideLaunchPad()
    }

    fun showNewLaunchPad() {
        getNewLaunchPadAdapter()?.showLaunchPad()
    }

    fun setLaunchPadData(rewardCountData: String?, lifetimeSavingsData: String?) {
        getNewLaunchPadAdapter()?.setLaunchPadData(rewardCountData, lifetimeSavingsData)
    }

    /**
     * Returns null when the list has no ConcatAdapter or the child at SORT_FILTER_PILLS_POSITION
     * is not the launchpad header adapter.
     */
    private fun getNewLaunchPadAdapter(): AllDealsHeaderLaunchpadAdapter? {
        return (binding?.allDealsRecyclerView?.adapter as? ConcatAdapter)?.adapters?.get(
            SORT_FILTER_PILLS_POSITION
        ) as? AllDealsHeaderLaunchpadAdapter
    }

    /**
     * Picks the first DealsCarouselAdapter among the ConcatAdapter's children, whatever its index.
     */
    private fun getDealsAdapter(): DealsCarouselAdapter? {
        return (binding?.allDealsRecyclerView?.adapter as? ConcatAdapter)?.adapters?.firstOrNull { it is DealsCarouselAdapter } as? DealsCarouselAdapter
    }

    private fun registerAdapterDataObserver() {
        // Track the moved position
        val recyclerView: RecyclerView? = binding?.allDealsRecyclerView
        // Shared by both observer callbacks through the closure: a move records its start
        // position, a later change scrolls to it. Example: an item moved from 5 makes the next
        // range change scroll to position 6.
        var movedFromPosition = 0

        val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                /*
                    If the data is reloaded/ only a single item is reloaded it causes the adapter to scroll up to the top.
                    This is to prevent that, as it create poor UX, and hence verifying if the screen and fragment are in focus, and only then scroll up to focus
                    on the current selected category again
                 */
                if (shouldAllowAdapterScrollToPosition()) {
                    // Runs only when shouldAllowAdapterScrollToPosition agrees, so updates during
                    // a search or without window focus leave the list where it is.
                    recyclerView?.scrollToPosition(movedFromPosition + 1)
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {

                if (shouldAllowAdapterScrollToPosition()) {
                    movedFromPosition = fromPosition
                }
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            }
        }

        try {
            // Registration waits 1000 ms for the deals adapter to appear in the ConcatAdapter; if
            // it is still missing then, no observer is added.
            Handler(Looper.getMainLooper()).postDelayed({
                val dealAdapter = getDealsAdapter()
                dealAdapter?.registerAdapterDataObserver(adapterDataObserver)
            }, 1000)
        } catch (exception: Exception) {
            LogAdapter.error(TAG, "Error in registerAdapterDataObserver: $exception")
        }
    }

    private fun observeProgressiveProfilingFlow() {
        dealsViewModel.navigateToProgressiveProfilingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // A new dialog instance is shown in the child fragment manager for each true
                // emission.
                ProgressiveProfilingBaseFragment.getInstance()
                    .show(childFragmentManager, "AllDealsFragment")
            }
        }
    }

    /**
     * Both navigation LiveData sources go through the same handler, so each action code behaves
     * the same whichever one emits it.
     */
    private fun observeScreenNavChanges(view: View) {
        dealsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            handleScreenNavigation(this, view, it)
        }
        dealsViewModel.navigateToNextScreen.observe(viewLifecycleOwner) {
            handleScreenNavigation(this, view, it)
        }
    }

    private fun handleScreenNavigation(
        currentFragment: AllDealsFragment, view: View, it: ScreenNavigation,
    ) {
        // Launchpad target read from the extras, defaulting to an empty string, which matches no
        // branch under 3089.
        val deepLinkingPlayNEarnExtra = it.extraData?.getString("LAUNCHPAD_DEALS_NAVIGATION", "")
        val parentFragment = currentFragment.parentFragment
        val grandParentFragment = parentFragment?.parentFragment?.requireParentFragment()
        val dashBoardFragment = grandParentFragment as? DashBoardFragment
        // Numeric action codes are matched first, then two navigation ids; any other value is
        // passed straight to the nav controller as a destination or action id with the same
        // extras.
        when (it.screenNavigationAction) {
            // Offer details of a clipped or listed deal
            3002 -> {
                // Coupon type "WS" reads the model as MyListDealsUiModel, any other type as
                // DealUiModel; API 33 and up uses the typed getParcelable, older versions the
                // untyped one followed by a safe cast.
                val deal: Any? = if (it.extraData?.getString("couponType") == "WS") {
                    it.extraData?.let { extra ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) extra.getParcelable(
                            "data_model", MyListDealsUiModel::class.java
                        ) else extra.getParcelable<Parcelable>("data_model")
                    } as? MyListDealsUiModel
                } else {
                    it.extraData?.let { extra ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) extra.getParcelable(
                            "data_model", DealUiModel::class.java
                        ) else extra.getParcelable<Parcelable>("data_model")
                    } as? DealUiModel
                }
                // A missing deal still goes to the list-based offer screen, with null as its
                // argument.
                if (deal == null || deal is MyListDealsUiModel) {
                    (currentFragment.requireActivity() as MainActivity).launchOfferDetailsScreenFromList(
                        deal as MyListDealsUiModel?
                    )
                } else if (deal is DealUiModel) {
                    DealsUtils.launchOfferDetailScreen(
                        currentFragment.requireActivity() as MainActivity, deal
                    )
                }
            }

            // Weekly ad
            3027 -> {
                view.navigateSafely(R.id.action_homeFragment_to_fenrolorListContainer)
            }

            // Behavioral states of a deal
            3079 -> {
                val deal: DealUiModel? = it.extraData?.let { extra ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) extra.getParcelable(
                        "data_model", DealUiModel::class.java
                    ) else extra.getParcelable<Parcelable>("data_model")
                } as? DealUiModel

                // Without a deal nothing happens; a null qualificationBehavior is passed as an
                // empty string.
                deal?.let { dealData ->

                    val parent = currentFragment.parentFragment
                    val grandParent = parent?.parentFragment?.requireParentFragment()
                    (grandParent as? DashBoardFragment)?.launchBehavioralStatesNav(
                        dealData.qualificationBehavior ?: ""
                    )
                }
            }

            // Launchpad navigation
            3089 -> {
                val dealsFragment = currentFragment.requireParentFragment() as? DealsFragment
                val memberViewModel = dealsFragment?.memberViewModel
                // The dashboard is stored on PlayAndEarnFragment before branching, and may be null
                // when the fragment tree differs.
                PlayAndEarnFragment.dashBoardFragment = dashBoardFragment

                when (deepLinkingPlayNEarnExtra) {
                    "WEEKLY_AD" -> currentFragment.navigateSafely(
                        R.id.action_homeFragment_to_fenrolorListContainer,
                        bundleOf("IS_FROM_DEALS_LAUNCHPAD_TO_WEEKLYAD" to true)
                    )

                    "REWARDS" -> currentFragment.navToRewardPage(memberViewModel)

                    "GAMES" -> {
                        // The games screen receives a fixed analytics-style string under the
                        // "gamesPillNav" key.
                        val bonusPathInitializingBundle = Bundle().apply {
                            putString(
                                "gamesPillNav",
                                "cta:deals|games-pill|games"
                            )
                        }
                        currentFragment.findNavController().navigate(
                            R.id.action_launchPad_to_bonusPathGamesFragment,
                            bonusPathInitializingBundle
                        )
                    }

                    "FRESH_PASS" -> {
                        // Signed-in users go to the fresh pass screen after the member view model
                        // is primed; others get the sign-in prompt instead.
                        if (LoginPreferences(currentFragment.context).isLoggedIn) {
                            FPUtils.setViewModelData(memberViewModel, "FRESH_PASS")
                            currentFragment.navigateDealsToFPFragment(bundleOf("FLOW_ARG" to true))
                        } else {
                            (currentFragment.requireActivity() as MainActivity).launchSignInToContinue(
                                true
                            )
                        }
                    }

                    "BUY ONE GET ONE" -> {
                        (currentFragment.parentFragment?.requireParentFragment() as DealsContainerFragment).navToBogoDeals()
                    }

                    "LEARN_MORE" -> {
                        FPUtils.setHeaderTitleBackground(true)
                        // The header background flag is set before navigating, and the full extras
                        // bundle is forwarded as arguments.
                        currentFragment.navigateSafely(
                            R.id.action_launchPad_to_forUAboutPageFragment,
                            it.extraData
                        )
                    }
                }
            }

            // FreshPass play and earn
            3094 -> {
                val parent = currentFragment.parentFragment
                // Unlike the lookups above, this chain uses only nullable parent calls and
                // navigates only when the result is a DashBoardFragment.
                val grandParent = parent?.parentFragment?.parentFragment
                if (grandParent is DashBoardFragment) {
                    grandParent.navigateToFPFragment()
                }
            }

            R.id.my_list_clipped_deals -> {
                (currentFragment.parentFragment?.requireParentFragment() as DealsContainerFragment).navToClippedDeals()
            }

            R.id.work_in_progress -> {
                currentFragment.showWorkInProgress()
            }

            else -> {
                currentFragment.findNavController()
                    .navigate(it.screenNavigationAction, it.extraData)
            }
        }
    }

    /**
     * Signed in: primes the member view model for rewards and navigates with FLOW_ARG set to true
     * plus any extras, which putAll lets override FLOW_ARG. Signed out: shows the sign-in prompt.
     */
    private fun navToRewardPage(memberViewModel: MemberViewModel?, extraData: Bundle? = null) {
        if (LoginPreferences(context).isLoggedIn) {
            FPUtils.setViewModelData(memberViewModel, "REWARDS")
            val rewardsFlowArgs = bundleOf("FLOW_ARG" to true)
            // Append extraData if it's provided
            extraData?.let { rewardsFlowArgs.putAll(it) }
            navigateDealsToRewardsFragment(rewardsFlowArgs)
        } else (requireActivity() as MainActivity).launchSignInToContinue(true)
    }

    // Stores the analytics data to be sent when the next screen is loaded from the deeplink
    internal fun setAnalyticsDataForNextScreenLoad(model: AEMZoneUiModel?): Unit? {
        // Returns null for a null model and Unit once the map is stored, letting callers tell the
        // two cases apart.
        model ?: return null

        val analyticDataForNextScreen = hashMapOf<String, Any>()

        model.aemZoneAnalytics?.let {
            // The carousel entry is added only when the model has analytics; the placement entry
            // is always added.
            analyticDataForNextScreen["sf.carousel"] = it
        }

        val mediaPlacement = getMediaPlacement(model)
        analyticDataForNextScreen["sf.mediaplacement"] = mediaPlacement

        if(model.isMediumBanner()) {
            analyticDataForNextScreen["sf.feature"] = "deals-advert-medium-banner|collective|358084|340142"
        }

        AdobeAnalytics.setDeeplinkAnalyticsMap(analyticDataForNextScreen)
        return Unit
    }

    private fun getMediaPlacement(aemZoneUiModel: AEMZoneUiModel) : String{
        // Joins banner type, recommendation type, zone and spot with "#". Example: a small,
        // non-sponsored banner in zone 2, spot 1 gives "small-banner#not-recommended#z02#sp01"; a
        // model that is neither banner type gives "#not-recommended##".
        val mediaPlacement = listOf( getMediaPlacementBannerType(aemZoneUiModel),
            getMediaPlacementRecommendationType(aemZoneUiModel.isSponsoredBanner()),
            getMediaPlacementZoneNumber(aemZoneUiModel),getMediaPlacementSpotNumber(aemZoneUiModel)).joinToString("#")
        return  mediaPlacement
    }

    private fun getMediaPlacementBannerType(aemZoneUiModel: AEMZoneUiModel?) : String{
        return when{
            // Small banners are checked first here and in the zone and spot helpers, so a model
            // reporting both types is treated as small everywhere.
            aemZoneUiModel?.isSmallBanner() ?: false -> "small-banner"
            aemZoneUiModel?.isMediumBanner() ?: false -> "advert-medium-banner"
            else -> ""
        }
    }

    private fun getMediaPlacementZoneNumber(aemZoneUiModel: AEMZoneUiModel) : String {
        return when{
            // The "z0" and "sp0" prefixes are literal, so zone 12 gives "z012" and a null zone
            // gives "z0-1"; medium banners pad the position to two digits, so 3 gives "r03" and 12
            // gives "r12".
            aemZoneUiModel.isSmallBanner() -> "z0${aemZoneUiModel.zoneNumber?.toInt() ?: -1}"
            aemZoneUiModel.isMediumBanner() -> "r${String.format("%02d", aemZoneUiModel.allDealsBannerPosition)}"
            else -> ""
        }
    }

    private fun getMediaPlacementSpotNumber(aemZoneUiModel: AEMZoneUiModel) : String {
        return when {
            aemZoneUiModel.isSmallBanner() -> "sp0${aemZoneUiModel.spot?.toInt() ?: -1}"
            aemZoneUiModel.isMediumBanner() -> {
                // The spot is found by matching the placement against the same three ad unit
                // strings used when fetching; no match gives spot 0, written "s00".
                val allDealsBannerSpotNumber =
                        when (aemZoneUiModel.placement) {
                            Settings.GetSingltone()
                                .getAppContext().getString(com.dornerel.pharmacy.R.string.appmidb1) -> 1
                            Settings.GetSingltone()
                                .getAppContext().getString(R.string.appmidb2) -> 2
                            Settings.GetSingltone()
                                .getAppContext().getString(R.string.appmidb3) -> 3
                            else -> 0
                        }
                "s0$allDealsBannerSpotNumber"
            }
            else -> ""
        }
    }

    private fun getMediaPlacementRecommendationType(isSponsoredBanner:Boolean): String  {
        return if(isSponsoredBanner) "sponsored" else "not-recommended"
    }

    override fun getPushSection(): String {
        return pushSection
    }

    fun isDealsAllViewModelInitialised(): Boolean {
        return ::dealsViewModel.isInitialized
    }

    private fun initViewModel() {
        // The deals view model is scoped to this fragment and built with the application context;
        // the main activity view model is shared with the activity and its other fragments.
        dealsViewModel =
            ViewModelProvider(this, DealsViewModelFactory(requireContext().applicationContext)).get(
                DealsAllViewModel::class.java
            )
        mainActivityViewModel =
            ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

        dealsViewModel.run {
            // These observers use the fragment, not the view lifecycle, as owner because no view
            // exists yet in onCreate; they stay registered for the fragment's whole life.
            errorMessageLiveDataObserver.observe(this@AllDealsFragment) { errorMessage ->
                if (isFragmentVisible()) {
                    showErrorAlertDialog(errorMessage.orEmpty())
                }
            }
            clipErrorDialogLiveDataV2.observe(this@AllDealsFragment) {
                if (isAdded) {
                    ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
                }
            }
            isFromAllDeals.observe(this@AllDealsFragment) {
                if (it) AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_DEAL_CLIP)
            }
        }
        // Arriving through the ISM deals deeplink resets the deeplink map and sets the two ISM
        // flags.
        if (Constants.isFromDeepLinkMapISMDeals) {
            AppsFlyerWrapper.getInstance().resetDeepLinkMap()
            Constants.isFromISMDeals = true
            Constants.needToShowIsmBottomSheet = true
        }
        // To check eligibility for in app review
        dealsViewModel.checkForInAppReviewEligibility.observe(this@AllDealsFragment, { it ->
            it?.let {
                if (it) {
                    checkEligibilityAndShowAppReviewDialog()
                }
            }
        })
        // The view model gets the activity's banner mbox flag as it stands when the fragment is
        // created.
        dealsViewModel.isAllDealsGAMBannerMboxEnabled = mainActivityViewModel.isAllDealsGAMBannerMboxEnabled
    }

    override fun reloadData() {
        val context = context
        // Does nothing while detached or offline, and shows no error in either case.
        if (context != null && NetworkUtil.isNetworkAvailable(context)) {
            dealsViewModel.refreshDealsData(true)
        }
    }

    override fun onDestroyView() {
        dealTooltip?.removeTooltipView()
        // After this, binding-dependent callbacks still pending, such as delayed posts, find null
        // and do nothing.
        binding = null
        accessibilityManager?.removeAccessibilityStateChangeListener(
            accessibilityStateChangeListener ?: return
        )
        accessibilityManager = null
        super.onDestroyView()
    }

    /**
     * With accessibility or variant C the chips are always shown. Otherwise, position 0 (the
     * launchpad header at the top) fades them out unless a chip is selected, and any other
     * position fades them in when there is no search query. Example: position 3 with no query
     * shows them; a null position takes the show path as well.
     */
    private fun handleFilterChipsVisibility(firstVisibleItemPosition: Int?) {
        val filterChipsComposeView = binding?.dealsSortFilterChips

        if (Utils.isAdaEnabled() || isDealsFilterEnabledVariantC) {
            // The isShown checks keep the fade and its analytics call from repeating while the
            // chips are already in the target state.
            if (filterChipsComposeView?.isShown == false) {
                animateVisibility(filterChipsComposeView, true)
            }
        } else {
            if (firstVisibleItemPosition != null && firstVisibleItemPosition == SORT_FILTER_PILLS_POSITION) {
                if (filterChipsComposeView?.isShown == true) {
                    if (!dealsViewModel.isAnyFilterChipSelected()) {
                        animateVisibility(filterChipsComposeView, false)
                    }
                }
            } else {
                if (filterChipsComposeView?.isShown == false && dealsViewModel.searchQuery.isEmpty()) {
                    animateVisibility(filterChipsComposeView, true)
                }
            }
        }
    }

    private fun animateVisibility(view: View?, isVisible: Boolean) {
        // Showing makes the view visible at once and fades alpha up over 500 ms, sending a
        // tracking event on every show; hiding fades out over 50 ms and sets GONE only when the
        // animation ends.
        if (isVisible) {
            trackFilterPillsVisibility()
            view?.animate()?.alpha(1f)?.setDuration(500)
                ?.start()
            view?.visibility = View.VISIBLE
        } else {
            view?.animate()?.alpha(0f)?.setDuration(50)?.withEndAction {
                view.visibility = View.GONE
            }?.start()
        }
    }

    private fun trackFilterPillsVisibility() {
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForFilterPills(AnalyticsScreen.DEALS_PAGE.adobeName)
        )
    }

    private fun addOnItemTouchListener() {
        // Blocks touches on the list while touch is disabled
        binding?.allDealsRecyclerView?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Returning true sends the whole gesture to this listener's empty onTouchEvent, so
                // neither children nor scrolling receive it.
                return isTouchDisabled
            }
        })
    }

    private val onScrollListenerNewLaunchPad = object : RecyclerView.OnScrollListener() {
        private var scrollState = RecyclerView.SCROLL_STATE_IDLE
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Accumulates vertical movement; screenVisible resets it to 0 when the list is found
            // at the top.
            distanceScrolled += dy

            // Handle visibility of filter chips
            if (DealsFeaturesUtils.isAllDealsFilterEnabled) {
                // After halo nav the check is delayed 200 ms, giving the programmatic scroll from
                // setTopViewVisibilityOnScreenLoad time to settle; otherwise it is only posted to
                // the next loop.
                val delay = if (Util.isFromHaloNav()) 200L else 0L
                Handler(Looper.getMainLooper()).postDelayed({
                    val firstVisibleItemPosition =
                        binding?.allDealsRecyclerView?.findFirstVisibleItemPosition()
                    handleFilterChipsVisibility(firstVisibleItemPosition)
                }, delay)
            }

            // Each scroll also rechecks ad impressions, since newly visible banners are counted
            // only here or on a tracker update.
            trackGoogleAdsImpression(recyclerView)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollState = newState
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (distanceScrolled == 0) {
                    dealsViewModel.searchQuery.isNotEmpty()
                }

            }
        }
    }

    private fun updateAndFetchAemZones() {
        // Zone fetching needs a deals entry in the activity's config whose aemContent reads as
        // "true" in any case; a missing or other value skips it. The !! holds because a null
        // config makes toBoolean return false.
        if (mainActivityViewModel.activeZonesConfig.containsKey(HandleFetchAEMZone.ScreenName.DEALS.screenName)) {
            val config = mainActivityViewModel.activeZonesConfig[HandleFetchAEMZone.ScreenName.DEALS.screenName]
            if (config?.aemContent.toBoolean()) {
                dealsViewModel.updateAemParityConfig(config!!)
                dealsViewModel.fetchZonesData(0)
            }
        }
    }

    fun scrollRecyclerViewToTopPosition() {
        binding?.allDealsRecyclerView?.smoothScrollToPosition(0)
    }
    /**
     * True only when the tab is visible, its parent is a DealsFragment, user search is off and the
     * activity window has focus.
     */
    private fun shouldAllowAdapterScrollToPosition(): Boolean {
        // Only allow when the fragment is visible and focused.
        if (isScreenVisible() && parentFragment is DealsFragment) {
            val dealsFragment = parentFragment as? DealsFragment
            val isUserSearchEnabled = dealsFragment?.isUserSearchEnabled() ?: false
            // If rv is not in focus avoid calling scroll position
            if (dealsFragment != null && !isUserSearchEnabled && activity?.hasWindowFocus() == true) {
                return true
            }
        }
        return false
    }

    /**
     * Click listener for filter chips
     */
    internal fun filterChipClickListener(filterChipClickAction: DealsFilterChipClickAction) {
        // Writes the chip's new selected state into the view model's list at the clicked index,
        // then reapplies the filters together with the ad banners.
        if (filterChipClickAction is DealsFilterChipClickAction.OnChipClickAction) {
            dealsViewModel.dealsFilterChipsList[filterChipClickAction.index]?.isFilterChipSelected =
                filterChipClickAction.selectedChip.isFilterChipSelected
            dealsViewModel.applyFilterChipChangesWithGAM()
            // Analytics are sent only when a chip is selected, not when it is cleared. The joined
            // selection is lowercased with spaces turned to hyphens, so "Frozen Foods,Dairy"
            // becomes "frozen-foods,dairy".
            if (filterChipClickAction.selectedChip.isFilterChipSelected == true) {
                val selectedFilterValues =
                    filterChipClickAction.selectedChipsList?.joinToString(separator = ",",
                        transform = { filterModel ->
                            filterModel.toString()
                        })

                val actionParams = hashMapOf<DataKeys, String?>(
                    DataKeys.FILTER_SELECTION to selectedFilterValues?.lowercase()
                        ?.replace(" ", "-"),
                    DataKeys.ACTION to "filterselection",
                    DataKeys.SUBSECTION1 to "loyalty",
                    DataKeys.SUBSECTION2 to "home"
                )
                LoyaltyAnalytics.trackActionLoyalty("all_deals_chips_filter_selection", actionParams)
            }
        }
    }

    fun resetAndHideDealsFilterChips() {
        val filterChipsComposeView = binding?.dealsSortFilterChips
        // Hidden at once without the fade, and the chip list is fetched again so every selection
        // is cleared.
        filterChipsComposeView?.visibility = View.GONE
        dealsViewModel.getDealsFilterChipsList() // refresh and reset chips selection
    }

    companion object {
        /**
         * Used both as the ConcatAdapter index of the launchpad header adapter and as the list
         * position at which the chips are hidden.
         */
        const val SORT_FILTER_PILLS_POSITION = 0
        const val SPAN_COUNT_ONE = 1
        const val SPAN_COUNT_TWO = 2
        val TAG: String = "AllDealsFragment"
    }

    /**
     * The deals screen's search box forwards its text here while search is on; the view model's
     * searchQuery setter searches the deals, or reloads them all for an empty query.
     */
    fun onSearchQueryChanged(query: String) {
        // Queries that arrive before onCreate has built the view model are dropped rather than
        // stored.
        if (::dealsViewModel.isInitialized) dealsViewModel.searchQuery = query
    }
}
