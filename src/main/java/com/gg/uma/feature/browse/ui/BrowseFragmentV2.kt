/*
 * Builds the shop tab's browse screen: one RecyclerView, fed by AisleAdapter, that shows category
 * tiles, explore items and AEM-authored zones, with a header holding search, scan and a priority
 * banner. onCreate gets the view models and starts a screen timer, and onViewCreated binds the
 * layout, chooses how categories load and registers the observers. Shared state in browseViewModel
 * links the steps: the isBothAPIsCalled map holds a category flag and a zone flag, and when both
 * are true the explore section and zones 1 to 3 are added and screenLoaded is set. Once
 * screenLoaded is set, scrolling near the end fetches zones 4 and 5. Taps go through the onClick
 * overloads to bottom sheets, the L2 product list, the deals or my items tabs, or deep links.
 * Sponsored tile impressions and clicks are tracked only for tiles whose images have loaded, and
 * only when the feature flags allow it.
 */
package com.gg.uma.feature.browse.ui

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.ZoneConfigurations
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.Status
import com.gg.uma.extension.aemLoadTimer
import com.gg.uma.extension.beaconId
import com.gg.uma.feature.browse.model.BrowseByAisleUiData
import com.gg.uma.feature.browse.model.BrowseTabDealsCtaModel
import com.gg.uma.feature.browse.viewmodel.BrowseViewModel
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.zones.ui.AemPriorityBanner
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.DividerItemDecoration
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.databinding.FragmentBrowseV2Binding
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.checkGoogleAdViewImpressions
import com.dornerel.mcommerce.android.util.firstVisibleItemPosition
import com.dornerel.mcommerce.android.util.lastVisibleItemPosition
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Acts as the adapter's click target, the sticky banner listener and the category event listener,
 * so the adapter, the banner and the bottom sheets all call back into this fragment.
 */
class BrowseFragmentV2 : BaseFragment(R.layout.fragment_browse_v2, "Browse"),
    OnClick<BaseUiModel>, StickyBannerListener, OnCategoryEventListener {
    /**
     * Assigned in onViewCreated; other methods read it with safe calls, so they do nothing when
     * the view has not been bound.
     */
    private var binding: FragmentBrowseV2Binding? = null
    /**
     * Created in onViewCreated; the click handlers read positions from it, and reading it before
     * that point throws UninitializedPropertyAccessException.
     */
    lateinit var aisleAdapter: AisleAdapter
    /**
     * Set by launchBuyItAgain; onHiddenChanged skips one shop refresh while it is true and then
     * clears it.
     */
    private var buyItAgainClicked: Boolean = false
    /**
     * True while the shop-by section sheet should be open; onHiddenChanged reopens the sheet when
     * it is true, and handleDeepLinkNavigation sends it as IS_FROM_DRAWER.
     */
    private var isShopByCategoryBottomSheetOpen: Boolean = false
    lateinit var activityViewModel: MainActivityViewModel
    /**
     * Items for the shop-by sheet, copied without nulls from the tapped zone's categoryModelList
     * before the sheet is shown.
     */
    private var shopByRecipeDataList: MutableList<AEMZoneUiModel>? = null

    lateinit var browseViewModel: BrowseViewModel

    /**
     * Category ids whose tile image has finished loading; sponsored impressions and click beacons
     * are sent only for ids in this set, and onDestroyView empties it.
     */
    private val imageLoadedCategoryTiles = mutableSetOf<String>()
    /**
     * Carousel from the view-all categories sheet, kept so a tile whose image loads later can be
     * checked for an impression there; onDestroyView clears it.
     */
    private var rvCategoriesViewAll: RecyclerView? = null

    /**
     * Promotion id returned by the sticky banner request, passed back when the banner is shown or
     * hidden as the tab changes visibility.
     */
    private var inAppMarketingPromotionId = ""


    /**
     * Activity-scoped, so DashBoardFragment and this fragment share its flags and live data; the
     * first access needs an attached activity, since requireActivity throws otherwise.
     */
    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity().let {
            ViewModelProvider(
                it,
                DashboardViewModelFactory(
                    requireContext().applicationContext
                )
            ).get(DashboardViewModel::class.java)
        }
    }

    /**
     * Flag read once per fragment instance and cached; it gates all sponsored category tracking
     * below.
     */
    private val isShopSponsoredIcon: Boolean by lazy {
        UtilFeatureFlagRetriever.isShopSponsoredIcon()
    }

    /**
     * Cached flag choosing between the global beacon tracker and the older tracker calls.
     */
    private val isGlobalBeaconTrackerEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()
    }

    /**
     * Builds both view models before any view exists, so onViewCreated can bind them straight
     * away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope lets the cart count, the in-app marketing response and the navigation
        // helpers be shared with the host activity.
        activityViewModel =
            ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        // Starts the screen timer; it is stopped by the first API progress value that is not
        // LOADING, and again in onPause.
        startTimer("TabBrowse View Metric", TimerType.APPDYNAMICS_NAME_ONLY)

        // Fragment-scoped view model built by its factory from a new AisleRepository and the
        // shared AEM preferences instance.
        browseViewModel = ViewModelProvider(
            this,
            BrowseViewModel.Factory(AisleRepository(), AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext))
        )[BrowseViewModel::class.java]

    }

    /**
     * The cast throws ClassCastException if the hosting activity is not a MainActivity.
     */
    fun initViews() {
        activity = activity as MainActivity?
    }

    /**
     * The order matters: the binding is stored before category loading starts, the observers are
     * registered before the adapter is attached, and the sticky banner is requested last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout the two view models, the click handler and the cart description, and
        // puts the Compose shop header into the header's ComposeView.
        val binding = FragmentBrowseV2Binding.bind(view).apply {
            mainActivityViewModel = activityViewModel
            lifecycleOwner = viewLifecycleOwner
            viewModel = browseViewModel
            onClickListener = browseViewModel
            counterContentDescription = activityViewModel.cartItemContentDescription()

            incBrowseHeader.shopV2HeaderComposeView.setContent {
                MaterialTheme {
                    ShopTabHeaderContent(this@BrowseFragmentV2)
                }
            }
        }
        // Stored in the property so observers and callbacks registered later can reach the views.
        this.binding = binding
        // Runs before the adapter exists; it either posts the category flag, adds the explore
        // section for guests, or starts the browse data observer.
        checkAuthorableShopByCategory()
        aisleAdapter =
            AisleAdapter(
                exploreCategory = true,
                onCategoryEventListener = this
            )


        initViews()
        trackState()
        // With the unified scanner flag on, scan is always shown; with it off, guests have it
        // hidden and logged-in users keep the layout's default.
        if (UtilFeatureFlagRetriever.isUnifiedScannerEnabled()) {
            binding.incBrowseHeader.ivBrowseScan.visibility = View.VISIBLE
        } else if (!LoginPreferences(context).isLoggedIn) {
            binding.incBrowseHeader.ivBrowseScan.visibility = View.GONE
        }
        // Marks the global search flow and opens the Ask AI search screen or the normal search
        // container, depending on the user preference, with a fixed NAV_DATA tracking string.
        binding?.incBrowseHeader?.tvBrowseSearchBar?.setOnClickListener {
            activityViewModel.isFromGlobalSearchFlow = true
            val action = if (activityViewModel.userPreferences.isAskAnythingAIEnabled()) {
                R.id.action_browseFragment_v2_to_searchWithAskAiFragment
            } else {
                R.id.action_browseFragment_v2_to_search_container
            }
            val extras = Bundle().apply {
                putString("NAV_DATA", "cta:browse:home|search-bar|search-landing")
            }
            navigateSafely(action, extras)
        }
        binding?.incBrowseHeader?.ivBrowseScan?.setOnClickListener {
            (requireActivity() as MainActivity).launchScanFromAnywhere()
        }
        // Each cart count change refreshes the cart content description and the adapter's product
        // carousels.
        activityViewModel.cartCountLiveData.observe(
            viewLifecycleOwner
        ) {
            this.binding?.counterContentDescription = activityViewModel.cartItemContentDescription()
            refreshAdapter()

        }
        // AEM zone config and priority banner loading happen only for logged-in users; guests
        // never register these two paths.
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        if (loginPreferences.isLoggedIn) {
            observeAemConfigData()
            observeAemZoneData()
        }
        /*Observing Event After Both APIs Is Called And Loaded*/
        observeScreenLoadData()
        // Sets the zone flag on each progress value, which together with the category flag decides
        // when the full list is built.
        observeAPIProgressLiveData()
        observeGoogleSponsoredLiveData()
        observeOnScreenUiItemAction()
        // observeAemConfigData above ran before this line, so its isFragmentAppearing check saw
        // the value held before this assignment.
        isFragmentAppearing = true
        // Adds the shop tab divider drawable between rows; when there is no context, the
        // decoration gets null.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.bg_divider_for_shop_tab
                    )
                }
            )
        )
        // The adapter is attached only after all observers exist, so the first data they deliver
        // has an adapter to show it.
        binding.recyclerView.adapter = aisleAdapter
        aisleAdapter.setOnClickListener(this)
        aisleAdapter.setMainActivityViewModel(activityViewModel)
        // Asks for the banner now and again on every new in-app marketing response through the
        // observer registered next.
        getInAppMarketingMessagesForScreenAndShowStickyBanner()
        observeInAppMarketingData()

    }

    /**
     * Runs once per loaded tile image when the sponsored flag is on: it records the category id,
     * and for a featured tile sends a load beacon and checks the view-all sheet carousel for an
     * impression.
     */
    private fun onCategoryTileImageReady(aemZoneUiModel: AEMZoneUiModel?) {
        if (isShopSponsoredIcon) {
            aemZoneUiModel?.categoryId?.let { categoryId ->
                imageLoadedCategoryTiles.add(categoryId)

                // Only featured tiles are sponsored; the tile's event tracking is wrapped in a
                // single ProductModel with showSponsored set, because the tracker methods take
                // product lists.
                aemZoneUiModel.takeIf { it.featured == true }?.apply {
                    val categoryObjectList =
                        listOf(ProductModel(showSponsored = true, eventTracking = eventTracking))
                    // The global tracker takes the list and screen in one call; the older path
                    // registers the list first and then sends the load beacons.
                    if (isGlobalBeaconTrackerEnabled) {
                        activityViewModel.trackSponsoredProductsLoadEvent(
                            categoryObjectList,
                            AdScreen.AISLES
                        )
                    } else {
                        activityViewModel.setSponsoredAdsTracker(categoryObjectList.toMutableList())
                        activityViewModel.trackOnLoadBeacons(categoryObjectList)
                    }
                    // Passing a one-element list limits the index range to 0..0, so this tile's
                    // impression is sent only when the sheet's first visible position is 0 or
                    // below; a first visible position of 3 gives the range 3..0 and sends nothing.
                    rvCategoriesViewAll?.checkSponsoredAdViewImpressionForCategory(
                        listOf(
                            this
                        )
                    )
                }
            }
        }
    }

    /**
     * When shop by category is authorable: for a logged in user the category API is marked as called
     * (keeping the zone API state), otherwise only the explore section is shown without shimmer.
     * When it is not authorable the browse data is fetched through [fetchData].
     * ***/
    private fun checkAuthorableShopByCategory() {
        // The category flag is posted while the current zone flag is copied, so the list is built
        // only once the zone side also reports; postValue delivers on the main thread later, but
        // the zone value is read now.
        if (UtilFeatureFlagRetriever.isAuthorShopByCategory()) {
            if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
                browseViewModel.isBothAPIsCalled.postValue(
                    hashMapOf(
                        CAT_API to true,
                        ZONE_API to (browseViewModel.isBothAPIsCalled.value?.get(
                            ZONE_API
                        ) ?: false)
                    )
                )
            } else {
                // Guests get the explore section directly and no shimmer, and neither API flag is
                // posted.
                browseViewModel.addExploreSection()
                browseViewModel.showShimmerView = false
            }
        } else {
            // Without authorable categories the browse API result builds the category list through
            // fetchData.
            fetchData()
        }
    }

    /**
     * To generate and reset google correlator Id
     */
    override fun onResume() {
        super.onResume()
        // Only a fragment marked as appearing gets a new correlator when it resumes.
        if (isFragmentAppearing) GAMUtil.generateCorrelatorId()
    }

    private fun getInAppMarketingMessagesForScreenAndShowStickyBanner() {
        // The sticky banner is handled only when the current top fragment is a DashBoardFragment;
        // otherwise nothing is requested.
        val fragment = Utils.getUMACurrentFragment(activity as BaseActivity?)
        if (fragment is DashBoardFragment) {
            fragment.getInAppMarketingMessagesForScreenAndShowStickyBanner(
                InAppMarketingDataMapper.ScreenType.APP_SCREEN.screenType,
                InAppMarketingDataMapper.AppScreens.SHOP.screenName,
                activity,
                activityViewModel.inAppMarketingResponse.value,
                this
            ) {
                // Kept so the later show and hide calls in onHiddenChanged refer to the same
                // promotion.
                inAppMarketingPromotionId = it
            }
        }
    }

    private fun observeInAppMarketingData() {
        // Each new response re-runs the banner request with the latest value.
        activityViewModel.inAppMarketingResponse.observe(viewLifecycleOwner) {
            getInAppMarketingMessagesForScreenAndShowStickyBanner()
        }
    }

    /**
     * Reports the browse screen state with page type aisles and at most one navigation source: a
     * NAV argument, or the bottom navigation flag.
     */
    fun trackState() {
        val parameters = HashMap<DataKeys,Any>()

            parameters[DataKeys.PAGE_TYPE] = "aisles"

        // The NAV argument on the grandparent DashBoardFragment is reported once and then removed,
        // so later calls to trackState, such as on each tab show, do not report it again.
        if ((parentFragment?.parentFragment as? DashBoardFragment)?.arguments?.getString("NAV") != null) {
            parameters[DataKeys.NAV] = (parentFragment?.parentFragment as? DashBoardFragment)?.arguments?.getString("NAV").toString()
            (parentFragment?.parentFragment as? DashBoardFragment)?.arguments?.remove("NAV")
        } else if (dashboardViewModel.isFromBottomNavClick) {
            parameters[DataKeys.FROM_BOTTOM_NAV_CLICK] = true
            dashboardViewModel.isFromBottomNavClick = false
        }
        AnalyticsReporter.trackState(AnalyticsScreen.BROWSE, parameters)
    }

    /**
     * On show it tracks state, reopens any requested sheet, makes a new ad correlator, may refresh
     * the list, shows the sticky banner and refreshes ads; on hide it resets ad tracking and hides
     * the banner.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            trackState()
            // The activity flag asks for the categories sheet to reopen when the tab comes back;
            // it is cleared after one use.
            if (activity?.isFromCatetgoriesV2BottomSheet == true) {
                showCategoriesBottomSheet()
                activity?.isFromCatetgoriesV2BottomSheet = false
            }
            GAMUtil.generateCorrelatorId()
            // A refresh runs when the shared refresh flag is set, unless the user is returning
            // from buy it again; the tile click handler sets shouldShowShimmer to false, so
            // returning from a tile refreshes without shimmer.
            if (com.dornerel.mcommerce.android.util.Utils.shouldRefreshShopScreen && !buyItAgainClicked) {
                browseViewModel.showShimmerView =
                    com.dornerel.mcommerce.android.util.Utils.shouldShowShimmer
                checkAuthorableShopByCategory()
                fetchZoneData()

                binding?.recyclerView?.adapter?.notifyDataSetChanged()
                // The shimmer default is restored after each refresh, so only the one refresh
                // after a tile click skips it.
                com.dornerel.mcommerce.android.util.Utils.shouldShowShimmer = true
            }
            // Cleared on every show, so the buy it again skip covers only the first return.
            buyItAgainClicked = false
            // The shop-by sheet is reopened while the fragment result from that sheet still
            // reports it as open.
            if (isShopByCategoryBottomSheetOpen) {
                showShopByBottomSheet()
            }

            val fragment = Utils.getUMACurrentFragment(activity as BaseActivity?)
            if (fragment is DashBoardFragment) {
                fragment.showStickyBanner(
                    this,
                    this,
                    inAppMarketingPromotionId,
                    activityViewModel.inAppMarketingResponse.value
                )
            }

            // Ads are refreshed only once some zone data has been stored.
            if (browseViewModel.zoneDataMap.isNotEmpty()) {
                browseViewModel.refreshGoogleAds()
            }

        } else {
            // Resetting the ad tracking map while hidden lets impressions be counted again when
            // the tab is shown.
            browseViewModel.resetGoogleAdsTrackMap()
            val fragment = Utils.getUMACurrentFragment(activity as BaseActivity?)
            if (fragment is DashBoardFragment) {
                fragment.hideStickyBanner(
                    inAppMarketingPromotionId,
                    activityViewModel.inAppMarketingResponse.value
                )
            }
        }
    }

    /**
     * To make call to BROWSE API
     */
    fun fetchData() {
        // The list starts with two fixed entries, buy it again and then sale; onClick matches
        // their ids to send taps to launchBuyItAgain and launchSales instead of a product list.
        val categoryObj = ArrayList<AisleObject>()
        categoryObj.add(
            AisleObject(
                id = AISLE_BUY_IT_AGAIN_ID,
                name = getString(R.string.buy_it_again)
            )
        )
        //Add 'Shop Sale' on Super Category List After 'Buy It Again'
        categoryObj.add(
            AisleObject(
                id = AISLE_SALE_ID,
                name = getString(R.string.browse_category_sale_label)
            )
        )
        // Both lists and this fragment go to FetchDataResultHandler, which handles each browse
        // data result.
        val categoryUiObj = ArrayList<Any>()
        // This registers a new observer on each call.
        browseViewModel.data.observe(viewLifecycleOwner, Observer(FetchDataResultHandler(categoryObj, categoryUiObj, this)))
    }

    fun displayErrorDialog(errorMsg: String, tryAgainListener: DialogInterface.OnClickListener,
                           dismissListener: DialogInterface.OnClickListener) {
        // The retry and dismiss buttons are built by helpers that take the caller's listeners and
        // the localized button labels.
        val retry = getRetryDialogButton(
            tryAgainListener,
            getString(R.string.tryagain_placeholder)
        )
        val dismiss = getDismissDialogButton(
            dismissListener,
            getString(R.string.dismiss_placeholder)
        )
        // Shows the dialog with the message and the two buttons only; the title and the other
        // slots are passed as null.
        com.dornerel.mcommerce.android.util.Utils.showAlertMessageDialog(
            null,
            errorMsg,
            retry,
            null,
            dismiss,
            null,
            null
        )
    }

    /**
     * Appends the explore section and then zones 1, 2 and 3 in that order, skipping any zone not
     * yet stored, and finally sets screenLoaded so scrolling can load later zones.
     */
    fun addOtherDataOnList() {
        browseViewModel.addExploreSection()
        val zone1 = browseViewModel.zoneDataMap[1]
        if (zone1 != null) {
            // zonesLoaded is emptied only when zone 1 exists, so a rebuild that has zone 1 starts
            // a fresh loaded record.
            browseViewModel.zonesLoaded.clear()
            browseViewModel.addZoneUiOnList(zone1)
        }
        val zone2 = browseViewModel.zoneDataMap[2]
        if (zone2 != null) {
            browseViewModel.addZoneUiOnList(zone2)
        }
        val zone3 = browseViewModel.zoneDataMap[3]
        if (zone3 != null) {
            browseViewModel.addZoneUiOnList(zone3)
        }
        // Once set, the scroll listener may call loadZoneOnScroll for zones 4 and 5.
        browseViewModel.screenLoaded = true
    }

    /**
     * Purpose: Observer which observes both call api and update the UI
     */
    private fun observeAPIProgressLiveData() {

        // Any status other than LOADING, success or failure, ends the load timers; every value,
        // including LOADING, marks the zone side as called and keeps the category flag.
        browseViewModel.apiProgressLiveData.observe(viewLifecycleOwner) {
            if (it.status != Status.LOADING) {
                binding?.recyclerView?.let { recyclerView ->
                    recyclerView.aemLoadTimer(browseViewModel, HandleFetchAEMZone.ScreenName.AISLES)
                }
                stopTimer("TabBrowse View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            }
            browseViewModel.isBothAPIsCalled.postValue(
                hashMapOf(
                    CAT_API to (browseViewModel.isBothAPIsCalled.value?.get(
                        CAT_API
                    ) ?: false),
                    ZONE_API to true
                )
            )
        }
        // A new main-thread coroutine runs each time the map changes; only a map with both flags
        // true builds the list and then hands over to awaitApiProgressThenShowShimmer. For
        // example, a posted category true followed by a progress value gives both flags true.
        browseViewModel.isBothAPIsCalled.observe(viewLifecycleOwner) { apiCallValue ->
            CoroutineScope(Dispatchers.Main).launch {
                if (apiCallValue[CAT_API] == true && apiCallValue[ZONE_API] == true) {
                    addOtherDataOnList()
                    awaitApiProgressThenShowShimmer(this@BrowseFragmentV2, apiCallValue)
                }
            }
        }
    }

    /**
     * Purpose: Loads the remaining zones and checks google ad impressions while scrolling
     */
    private fun observeScreenLoadData() {
        // On each scroll it checks whether the end is near and, when it is, asks for the next
        // zone; it also checks which ad views are on screen for impressions.
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Needs a LinearLayoutManager: another layout manager type throws
                // ClassCastException, and a missing one throws NullPointerException at the
                // non-null assertion.
                val layoutManager = rv.layoutManager as LinearLayoutManager?
                val totalItemCount = layoutManager!!.itemCount
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // The end counts as reached within two rows: with 10 items, a last visible
                // position of 8 gives 8 + 2 >= 10, which is true.
                val endHasBeenReached = lastVisible + 2 >= totalItemCount

                // Zones load on scroll only after addOtherDataOnList has set screenLoaded and the
                // view model reports zoneLoaded.
                if (browseViewModel.screenLoaded) {
                    if (browseViewModel.zoneLoaded) {
                        if (endHasBeenReached)
                            loadZoneOnScroll()
                    }
                }
                rv.checkGoogleAdViewImpressions { adUiModel, position, adView ->
                    browseViewModel.trackGoogleAdImpression(adUiModel, position, adView)
                }
            }
        }
        binding?.recyclerView?.addOnScrollListener(onScrollListener)
    }


    /**
     * Chooses which zone to fetch next. When the configuration lists zone4, zone 4 is fetched
     * while it is not stored and zone 5 after that. When zone4 is not listed, zone 5 is fetched
     * until it is stored. With zone4 listed the first two branches take every case, so the third
     * branch returns only when zone 5 is already stored.
     */
    fun loadZoneOnScroll() {
        when {
            browseViewModel.zoneDataMap[4] == null && browseViewModel.zoneData.contains("zone4") -> {
                fetchZoneData(4)
                return
            }

            browseViewModel.zoneData.contains("zone4") &&
                    browseViewModel.zoneDataMap[4] != null -> {
                fetchZoneData(5)
                return
            }
            browseViewModel.zoneData.contains("zone4") ||
                    browseViewModel.zoneDataMap[5] != null -> return
            else -> {
                fetchZoneData(5)
                return
            }
        }
    }


    /**
     * Scrolls to the first row and rebinds every row.
     */
    fun scrollListToTop() {
        binding?.recyclerView?.scrollToPosition(0)
        binding?.recyclerView?.adapter?.notifyDataSetChanged()
    }

    /**
     * Runs once when the view is created, not as an observer; it applies the shop screen's zone
     * configuration only if activeZonesConfig has an entry for it.
     */
    private fun observeAemConfigData() {
        // The cast throws ClassCastException if the entry holds a type other than
        // ZoneConfigurations.
        if (activityViewModel.activeZonesConfig.containsKey(HandleFetchAEMZone.ScreenName.SHOP.screenName)) {
            (activityViewModel.activeZonesConfig[HandleFetchAEMZone.ScreenName.SHOP.screenName] as ZoneConfigurations?)?.let { aemConfiguration ->
                browseViewModel.updateAemParityConfig(aemConfiguration)
                /*Fetch Priority Banner Data*/
                if (isScreenVisible())
                    // The priority banner zone is fetched only while the screen is visible.
                    fetchZoneData(isPriorityZone = true)
                /*Fetch All Initial Zones From Cache*/
                if (isFragmentAppearing)
                    // The initial zones come through fetchInitialZones, and only when
                    // isFragmentAppearing is already true.
                    fetchZoneData()
            }
        }
    }

    fun getPriorityBanner(): AemPriorityBanner? {
        // Returns null before the view is bound or when the header has no banner.
        return binding?.incBrowseHeader?.aemPriorityBanner
    }

    private fun observeAemZoneData() {
        // The banner is bound only for a SUCCESS value whose data is present, and only when
        // zoneDataMap holds an entry under key -1; it gets the first zone model, or null if the
        // list is empty.
        browseViewModel.priorityZoneLiveData.observe(viewLifecycleOwner) { dataWrapper ->
            if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
                dataWrapper.data?.let { aemZone ->
                    if (browseViewModel.zoneDataMap[-1] != null)
                        aemZone.aemZoneUiModels?.let { aemZoneUiModel ->
                            getPriorityBanner()?.with(
                                aemZoneUiModel.firstOrNull(),
                                this@BrowseFragmentV2
                            )
                        }
                }
            }
        }
    }

    private fun fetchZoneData(zoneNum: Int? = null, isPriorityZone: Boolean? = false) {
        // fetchZoneData() loads the initial zones, fetchZoneData(4) loads zone 4, and
        // fetchZoneData(isPriorityZone = true) sends a null zone number with the priority flag.
        if (zoneNum.isNull() && isPriorityZone != true) {
            browseViewModel.fetchInitialZones()
        } else {
            browseViewModel.fetchZonesData(zoneNum, isPriorityZone)
        }
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    /**
     * This will get call when user click on a tile, banner or explore item of the shop tab
     *
     * @param view is onclick view
     * @param dataModel the clicked ui model
     */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        // Sets the page name and turns off product landing state tracking before the tap is
        // routed.
        Constants.PAGE_NAME = "shopTab-L2"
        HomeFragment.shouldTrackStateProductLanding = false
        super<OnClick>.onClick(view, dataModel)
        // Makes the next shop refresh, when the user returns to this tab, run without shimmer.
        com.dornerel.mcommerce.android.util.Utils.shouldShowShimmer = false
        when (dataModel) {
            is BrowseByAisleUiData -> {
                // This will get call when user click on See all tile/ Categories tile
                showCategoriesBottomSheet()
            }

            is AisleUiData -> {
                // Known ids go to buy it again or sale; any other category id opens its product
                // list with a one-based position, so adapter index 0 becomes "sp01" in NAV_DATA.
                when (dataModel.aisleId) {
                    AISLE_BUY_IT_AGAIN_ID -> {
                        // This will get call when user click on Buy it again tile
                        launchBuyItAgain()
                    }

                    AISLE_SALE_ID -> {
                        // This will get call when user click on Shop Sale tile//
                        launchSales(dataModel)
                    }

                    else -> {
                        // This will get call when user click on any category tile
                        launchProductView(
                            dataModel,
                            null,
                            false,
                            null,
                            aisleAdapter.getAisleCategoryObjectPosition(dataModel) + 1
                        )
                    }
                }
            }

            is AEMZoneUiModel -> {

                //for in-app sponsored medium banner
                if (view.id == R.id.cv_medium_banner) {
                    // Medium banner taps are reported only for sponsored banners that have an ad
                    // id; the tap still ends in deep link navigation below.
                    val zoneModel = dataModel
                    if (zoneModel.isSponsoredBanner() && zoneModel.adId.isNotNullOrEmpty()) {
                        /*Audit Event: Tracking Sponsored Medium Banner Clicks*/
                        AnalyticsReporter.reportAction(
                            AnalyticsAction.SPONSORED_MEDIUM_BANNER_CLICKED,
                            hashMapOf(
                                DataKeys.AEM_ZONE_ANALYTICS to dataModel.aemZoneAnalytics,
                                DataKeys.PAGE_TYPE to "aisles",
                                DataKeys.DESIGN_TYPE to zoneModel.designType
                            )
                        )
                    }
                }
                //for google sponsored medium banner
                else if (view.id == com.dornerel.pharmacy.R.id.cv_medium_banner_google) {
                    // Google ad banner taps are reported with the GAM flag and then passed on to
                    // the attached ad object's click handler.
                    val zoneModel = dataModel as? AEMZoneUiModel
                    AnalyticsReporter.reportAction(
                        AnalyticsAction.SPONSORED_MEDIUM_BANNER_CLICKED,
                        hashMapOf(
                            DataKeys.PAGE_TYPE to "aisles",
                            DataKeys.AEM_ZONE_ANALYTICS to dataModel.aemZoneAnalytics,
                            DataKeys.IS_GAM_BANNER to true,
                            DataKeys.DESIGN_TYPE to zoneModel?.designType
                        )
                    )
                    zoneModel?.googleAdObject?.performClick("")
                }

                /*Audit Event: Tracking Seeall Click*/
                if (view.id == R.id.tv_see_all) {
                    val zoneModel = dataModel as? AEMZoneUiModel
                    if (zoneModel != null) {
                        if (zoneModel.ctaLinkType.equals(SHEET)) {
                            triggerTrackActionForCategoriesSeeAll(zoneModel.title)
                        }
                    }
                }
                // Every AEM zone tap reaches this call, banner taps included; sheet-type shop-by
                // sections stop there and open the sheet.
                handleDeepLinkNavigation(dataModel)
            }

            is BrowseTabDealsCtaModel -> {
                // The deals CTA opens the deals tab with buy-at-store tab index 1.
                navToDealsFragment(true,1)
            }

            is HaloItemUiModel -> {
                // Explore items first mark their NEW label as seen, then either open a web sheet,
                // go home for in-store mode, or follow their push section as a deep link.
                val aemSupportPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)

                    val position = aisleAdapter.getAisleExploreObjectPosition(dataModel)
                    //Marking the NEW label of the item as seen in preferences
                    if (dataModel.name != null) {
                        // Labels are stored per customer: a map from customer id to a map from
                        // item name to a shown flag; a missing customer entry starts as an empty
                        // map.
                        val haloNewLabelMap =
                            aemSupportPreferences.haloNewLabelMap[UserPreferences(
                                Settings.GetSingltone().appContext
                            ).safeCustGuID] ?: hashMapOf()
                        haloNewLabelMap[dataModel.name!!] = false
                        // The outer map is assigned back to the preference property so the change
                        // is written, and the refresh flag makes the shop screen rebuild without
                        // the label on return.
                        aemSupportPreferences.haloNewLabelMap =
                            aemSupportPreferences.haloNewLabelMap.apply {
                                set(
                                    UserPreferences(
                                        Settings.GetSingltone().appContext
                                    ).safeCustGuID, haloNewLabelMap
                                )
                            }
                        com.dornerel.mcommerce.android.util.Utils.shouldRefreshShopScreen = true
                    }
                    val nameInForward = dataModel?.name?.lowercase()?.replace(" ", "-")
                    // Builds tracking such as "cta:browse:home|explore|weekly-ad-sp03" for an item
                    // named "Weekly Ad" at position 3, lowercasing the name, joining its words
                    // with hyphens and padding the position to two digits.
                    val navData = "cta:browse:home|explore|" + nameInForward + "-sp" + position.toString().padStart(2,'0')
                    if (dataModel.pushSection.equals("pharmacy")) {
                        //triggered tracking for Explore>Pharmacy
                        triggerTrackActionForPharmaModule()
                    }
                    //If the push section is external and browser is Webview - it has to open in PDS New Design Sheet UI
                    if (dataModel.pushSectionType == "external" && dataModel.externalBrowser.equals("true")) {
                        dataModel.pushSection?.let { pushSection ->
                            showOrHideBottomBar(false)
                            showPDSSheet(dataModel.pushSectionTitle ?: "", pushSection)
                        }
                    } else if (dataModel.pushSection == "instoremode") {
                        (parentFragment?.requireParentFragment() as? DashBoardFragment)?.navigateToHomeFromBrowse()
                    } else {
                        // Other push sections go through DeepLinkMap, with the store id, the
                        // contactless pay object, the parent model, the tracking string and the
                        // deli to MTO landing flag.
                        DeepLinkMap.deepLinkNavigation(
                            pushSection = dataModel.pushSection,
                            view = view,
                            bundleData = mapOf(
                                "shopDeliPickToMtoLanding" to isNavigatingFromBrowseToMTOLanding(dataModel),
                                "selectedStoreId" to UserPreferences(context).storeId,
                                "actionID" to R.id.navigate_using_deeplink_map,
                                "extraBundle" to bundleOf("contactLessPayObject" to activityViewModel.getContactLessPayNavObject()),
                                "productModel" to dataModel.parentDataModel,
                                "NAV_DATA" to navData
                            ),
                            curFragment = this@BrowseFragmentV2,
                            dashBoardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment,
                            fragmentManager = parentFragmentManager
                        )
                    }
            }
        }
    }

    /**
     * This will show the PDS new design sheet on Shop tab
     * @param title to show the title
     * @param url is the webview URL
     */
    private fun showPDSSheet(title: String, url: String) {
        // The request flag is shared with the sheet content, which clears it once the sheet opens.
        val shouldShow = Ref.BooleanRef().apply { element = true }
        // Each call replaces the Compose content with a new sheet and a fresh request flag set to
        // true, so opening again shows the sheet again.
        binding?.ivBottomSheetCompose?.setContent {
            PDSSheetContent(
                updateState = shouldShow,
                fragment = this,
                title = title,
                url = url
            )()
        }
    }
    /**
     * This will show/or hide bottom bar
     * @param show is a boolean. If true, it will show and false it will hide
     */
    fun showOrHideBottomBar(show: Boolean) {
        (parentFragment?.parentFragment as? DashBoardFragment)?.showBottomNavigationBar(show)
    }

    override fun onBackPressed(): Boolean {
        // Brings back the bottom bar that showPDSSheet hid before normal back handling runs.
        showOrHideBottomBar(true)
        return super.onBackPressed()
    }

    /**
     * True only for an explore item named "Deli pickup" whose push section is "mtolanding", both
     * compared ignoring case; for example "DELI PICKUP" with "MtoLanding" gives true, and any
     * other model type gives false.
     */
    private fun isNavigatingFromBrowseToMTOLanding(dataModel: Any?): Boolean {
        var isFromBrowseToMTOLanding = false
       if (dataModel is HaloItemUiModel) {
           isFromBrowseToMTOLanding = dataModel.name.isNotNullOrEmpty()
                   && dataModel.name.equals("Deli pickup", true)
                   && dataModel.pushSection.isNotNullOrEmpty()
                   && dataModel.pushSection.equals("mtolanding", true)
       }
        return isFromBrowseToMTOLanding
    }
    /**
     * This will get call when user click on Categories tile, Recipe tile or shop by diet tile
     *
     * @param dataModel should be an instance of [BrowseByAisleUiData] or [AEMZoneUiModel]
     */
    override fun onClick(dataModel: BaseUiModel) {
        // Category tiles turn off the shop refresh and open the categories sheet; any other model
        // is cast to AEMZoneUiModel, which throws ClassCastException for other types.
        when (dataModel) {
            is BrowseByAisleUiData -> {
                // This will get call when user click on See all tile/ Categories tile
                com.dornerel.mcommerce.android.util.Utils.shouldRefreshShopScreen = false
                showCategoriesBottomSheet()
            }
            else -> {
                handleDeepLinkNavigation(dataModel as AEMZoneUiModel)
            }
        }
    }

    /** for deeplink navigation
     * @param dataModel should be only instance of [AEMZoneUiModel]
     */
    private fun handleDeepLinkNavigation(dataModel: AEMZoneUiModel) {
        // A "sheet" CTA of a shop by section opens the shop by bottom sheet instead of navigating
        if (dataModel.ctaLinkType.equals(SHEET) && dataModel.uiType == R.layout.viewholder_browse_shop_by_section) {
            // Records the open sheet so onHiddenChanged can reopen it and later deep links send
            // IS_FROM_DRAWER as true.
            isShopByCategoryBottomSheetOpen = true
            activity?.isFromShopByCatetgoriesV2BottomSheet = true
            shopByRecipeDataList = dataModel.categoryModelList?.filterNotNull()?.toMutableList()
            showShopByBottomSheet()
            triggerTrackActionForCategoriesSeeAll(dataModel.title)
            return
        }

        // A click beacon is sent only for featured tiles whose image has loaded, which matches the
        // rule used for impressions.
        if (isShopSponsoredIcon && dataModel.featured == true &&
            imageLoadedCategoryTiles.contains(dataModel.categoryId)
        ) {
            val beaconId = dataModel.eventTracking?.beacons?.onClickBeacon?.beaconId("rm?")

            activityViewModel.trackSponsoredProductAdClick(beaconId, AdScreen.AISLES)
        }

        val recipePosition = aisleAdapter.getAisleRecipeObjectPosition(dataModel)
        // For a CTA type "appscreen", in any case, the push section is the CTA link's query, so
        // "AppScreen" with query "deals" gives "deals"; otherwise the CTA type itself is used, or
        // an empty string when it is null.
        DeepLinkMap.deepLinkNavigation(
            pushSection = if (dataModel.ctaLinkType?.equals("appscreen", true) == true)
                dataModel.ctaLink?.query.orEmpty()
            else
                dataModel.ctaLinkType.orEmpty(),
            view = view,
            bundleData = mapOf(
                "productModel" to dataModel,
                "recipeTilePosition" to if(recipePosition != null) recipePosition + 1 else -1,
                "extraBundle" to bundleOf(
                    "contactLessPayObject" to activityViewModel.getContactLessPayNavObject(),
                    "IS_FROM_DRAWER" to isShopByCategoryBottomSheetOpen
                ),
                "data_model" to dataModel.ctaLink?.query,
                "tab_name" to "uma_add_all_coupons"
            ),
            curFragment = this,
            dashBoardFragment = parentFragment?.parentFragment as? DashBoardFragment,
            fragmentManager = parentFragmentManager
        )
    }

    /**
     * Works only with a DashBoardFragment grandparent. It can tag the dashboard arguments with the
     * GoToDeals media placement, creating a bundle when there are none. It then resets the screen
     * to the given buy-at-store tab index, 0 by default, and switches the bottom navigation to
     * deals.
     */
    private fun navToDealsFragment(launchDealsTab: Boolean, buyAtStoreTabIndex: Int=0) {
        val parentFragment = parentFragment?.parentFragment as? DashBoardFragment
        parentFragment?.let {
            if (launchDealsTab) {
                val bundle: Bundle = it.arguments ?: bundleOf()
                bundle.putString("MEDIAPLACEMENT", "GoToDeals")
                it.arguments = bundle
            }
            it.setScreenUiReset(buyAtStoreTabIndex)
            it.setBottomNavigationViewTab(R.id.dealsContainerFragment)
        }
    }

    /**
     * Everything runs inside the dashboard apply, so without a DashBoardFragment grandparent
     * nothing happens, and buyItAgainClicked stays unchanged.
     */
    private fun launchBuyItAgain() {
        val parentFragment = parentFragment?.parentFragment as? DashBoardFragment

        parentFragment?.apply {
            isFromCategoriesBottomSheet = false
            // Asks the my items screen to select buy it again and sets the deep link tracking
            // value before switching tabs.
            MyItemsFragment.selectBuyItAgain = true

            val deeplinkData = hashMapOf(
                "sf.nav" to "cta:browse:home|categories|buy-it-again-sp01"
            )
            AdobeAnalytics.setDeeplinkAnalyticsMap(deeplinkData)

            buyItAgainClicked = true
            setBottomNavigationViewTab(R.id.myItemsContainerFragment)
        }
    }


    /**
     * Sales pass the adapter position without the +1 used for categories, send an empty aisle id
     * and hide L3 subcategories.
     */
    private fun launchSales(dataModel: AisleUiData) {
        launchProductView(
            dataModel,
            null, false,
            null,
            aisleAdapter.getAisleCategoryObjectPosition(dataModel),
            isSales = true,
            displayL3ProductCategories = false
        )
    }

    /**
     * Builds the product list arguments, starting from the CTA link's bundle when one is given,
     * and opens the L2 product list; a null aisle returns without navigating.
     */
    fun launchProductView(
        aisleObject: AisleUiData?,
        aemCtaLinkModel: AEMCTALinkModel?,
        isAisleCtaNavigationEnabled: Boolean,
        aemZoneAnalytics: String?,
        position: Int?,
        isFromDrawer: Boolean? = false,
        isSales: Boolean = false,
        displayL3ProductCategories: Boolean = true
    ) {
        // Since the [AisleUiData] is a nullable type added extra check
        if (aisleObject == null) return
        val args = aemCtaLinkModel?.getAislesBundle() ?: Bundle()

        // If user click on sales we will not pass any aisle id for navigation
        args.putString("selectionarg", if (isSales) "" else aisleObject.aisleId)
        args.putString("selectionarg1", aisleObject.aisleName)

        // We need to pass aisle name and sub aisle name for tracking
        if (isSales) {
            args.putString("NAV_DATA","cta:browse:sale|search-bar|search-landing")
        } else {
            // For a position of 4 outside the drawer this gives
            // "cta:browse:home|categories|<name>-sp04"; a null position becomes -1, which is
            // already two characters, so the result ends in "sp-1".
            args.putString("NAV_DATA",
                "${if (isFromDrawer == true) "cta:browse:home|categories:drawer|" else "cta:browse:home|categories|"}${StringUtils.trackStateAisleL3StringHelper(aisleObject.aisleName)}-sp${(position ?: -1).toString().padStart(2,'0')}"
            )
        }
        args.putBoolean("isfromaisles", true)

        // selectedPosition is written only for a non-null position, and IS_FROM_DRAWER only when
        // the flag is non-null.
        position?.let { args.putInt("selectedPosition", it) }

        args.putBoolean("isFromHomeShopByAisle", isAisleCtaNavigationEnabled)
        args.putBoolean("isSalesAisle", isSales)
        args.putBoolean("displayL3ProductCategories", displayL3ProductCategories)
        args.putBoolean("isFromCategoriesV2BottomSheet", false)
        if (aemZoneAnalytics != null) args.putString(
            "AEM_ZONE_ANALYTICS",
            aemZoneAnalytics
        )
        if (isFromDrawer != null)
            args.putBoolean("IS_FROM_DRAWER", isFromDrawer)
        //Navigate to the L2 product list
        if (activityViewModel.shopL2FFEnabled){
            activityViewModel.triggerToLaunchL2( args,
                R.id.action_browsefragment_v2__bottomsheet_to_product_list_container)
        }else
            navigateSafely(
                R.id.action_browsefragment_v2__bottomsheet_to_product_list_container,
                args
            )
    }

    /**
     * Handles only the deep link action; null values are ignored, and the contactless pay object
     * is written into the incoming extras bundle before it is passed on.
     */
    fun observeScreenNavigation() {
        browseViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.screenNavigationAction) {
                R.id.navigate_using_deeplink_map -> {
                    DeepLinkMap.deepLinkNavigation(
                        pushSection = it.extraData?.getString("pushsection"),
                        view = view,
                        bundleData = mapOf(
                            "selectedStoreId" to UserPreferences(context).storeId,
                            "actionID" to it.screenNavigationAction,
                            "extraBundle" to it.extraData?.apply {
                                putParcelable(
                                    "contactLessPayObject",
                                    activityViewModel.getContactLessPayNavObject()
                                )
                            },
                            "productModel" to it.extraData?.getParcelable<Parcelable>("productModel"),
                            "aemZoneAnalyticsValue" to it.extraData?.getString("aemZoneAnalytics")
                        ),
                        curFragment = this,
                        dashBoardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment,
                        fragmentManager = parentFragmentManager
                    )
                }
            }
        }
    }

    override fun refreshAdapter() {
        // Called by the cart count observer as well as through the listener, so product carousels
        // show the current cart state.
        aisleAdapter.refreshProductCarousels()
    }

    override fun onPause() {
        super.onPause()
        // Stops the screen timer when leaving, with the same name that onCreate started.
        stopTimer("TabBrowse View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    override fun onStop() {
        super.onStop()
        // The L2 deep link observer is registered again only by observeOnScreenUiItemAction, which
        // onViewCreated calls.
        browseViewModel.resetGoogleAdsTrackMap()
        dashboardViewModel.screenUiItemActionObserver.removeObserver(deeplinkForL2Observer)
    }

    /**
     *To clear live data zone
     */
    private fun clearZoneData() {
        // For guests both flags become true, so the observer builds the list straight away; for
        // logged-in users both become false, so the list waits for both APIs to report again.
        if (!LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            browseViewModel.isBothAPIsCalled.postValue(
                hashMapOf(
                    CAT_API to true,
                    ZONE_API to true,
                )
            )
        } else {
            browseViewModel.isBothAPIsCalled.postValue(
                hashMapOf(
                    CAT_API to false,
                    ZONE_API to false
                )
            )
        }
        // Removes zone rows, the loaded record and stored zone data, and clears zoneLoaded so
        // scroll loading stops until zones load again.
        browseViewModel.removeZoneDataFromList()
        browseViewModel.zonesLoaded.clear()
        browseViewModel.deleteZoneMap()
        browseViewModel.zoneLoaded = false
    }

    /**
     * Purpose: This function is used to show Shop By category Bottom Sheet
     */
    private fun showCategoriesBottomSheet() {
        // Expects the first data list entry to be the category row: an empty list throws
        // IndexOutOfBoundsException and another type throws ClassCastException.
        val currentInstance =
            browseViewModel.dataList[0] as BrowseByAisleUiData
        val categoryBottomSheet = CategoriesV2BottomSheet.newInstance(
            aisleData = currentInstance.aisleDataList,
            this
        )
        // Shows the categories sheet under the "CategoriesV2BottomSheet" tag and reports the modal
        // view.
        categoryBottomSheet.show(childFragmentManager, "CategoriesV2BottomSheet")

        triggerTrackActionForCategorySeeAll()
    }

    private fun showShopByBottomSheet() {
        // The recipe sheet gets the stored shop-by list, with this fragment passed both as the
        // fragment argument and as the listener argument.
        val categoryBottomSheetForShopByRecipe =
            CategoriesV2BottomSheet.newInstanceForRecipe(
                shopByRecipeDataList,
                this,
                this
            )
        categoryBottomSheetForShopByRecipe.show(
            childFragmentManager,
            "CategoriesV2BottomSheet"
        )

        // The result from the sheet updates both open-state flags, so leaving and returning to the
        // tab reopens the sheet only while it reports itself open; registering the same key again
        // replaces the earlier listener.
        childFragmentManager.setFragmentResultListener(
            REQUEST_KEY,
            viewLifecycleOwner
        ) { requestKey, result ->
            when (requestKey) {
                REQUEST_KEY -> {
                    val isShopByRecipeBottomSheetOpen =
                        result.getBoolean(IS_SHOP_BY_RECIPE_BOTTOMSHEET_OPEN)
                    isShopByCategoryBottomSheetOpen = isShopByRecipeBottomSheetOpen
                    activity?.isFromShopByCatetgoriesV2BottomSheet =
                        isShopByRecipeBottomSheetOpen
                }
            }
        }
    }

    /**
     * Purpose: To observe on screen ui item action
     */
    private val deeplinkForL2Observer: Observer<Any?> by lazy {
        // Lazy so that observe and removeObserver get the same instance; each non-null value is
        // cast to AisleUiData and opened at position 0, which gives "sp00".
        Observer<Any?> {
            if (it != null)
                launchProductView(it as AisleUiData, null, false, null, 0)
        }
    }


    //region Sponsored Ads Tracking
    private fun triggerTrackActionForCategorySeeAll() {
        // Reports the categories see-all sheet as a modal view with a fixed link name on the
        // aisles page.
        val parameters: HashMap<DataKeys, Any> = AnalyticsReporter.mapWith(
            DataKeys.ACTION,
            "modalView"
        )
        parameters[DataKeys.MODAL_LINK] = "categories-see-all|view"
        parameters[DataKeys.PAGE_TYPE] = "aisles"
        AdobeAnalytics.trackAction("categories-see-all|view", parameters)
    }

    /**
     * Only the exact titles "By recipe" and "By diet" set a modal link; any other non-empty title
     * calls trackAction with an empty name and no modal link, and an empty title reports nothing.
     */
    private fun triggerTrackActionForCategoriesSeeAll(categoryTitle: String?) {
        val parameters: HashMap<DataKeys, Any> = AnalyticsReporter.mapWith(
            DataKeys.ACTION,
            "modalView"
        )
        parameters[DataKeys.PAGE_TYPE] = "aisles"
        if (categoryTitle.isNotNullOrEmpty()) {
                val actionName =
                ///For [By Recipe] module
                if (categoryTitle == BY_RECIPE) {
                    parameters[DataKeys.MODAL_LINK] = "recipe-see-all|view"
                    "recipe-see-all|view"
                    ///For [By Diet] module
                } else if (categoryTitle == BY_DIET) {
                    parameters[DataKeys.MODAL_LINK] = "by-diet-see-all|view"
                    "by-diet-see-all|view"
                } else {
                    ""
                }
                AdobeAnalytics.trackAction(
                    actionName,
                    parameters
                )
        }
    }

    private fun triggerTrackActionForPharmaModule() {
        // Reports the explore pharmacy tap with a fixed action and page name.
        val parameters: HashMap<DataKeys, Any> = AnalyticsReporter.mapWith(
            DataKeys.ACTION,
            "browse:home|pharmacy"
        )
        parameters[DataKeys.DEFAULT_PAGE_NAME] = "appand:examplemart:shop:browse:home"
        parameters[DataKeys.PAGE_TYPE] = "aisles"
        AdobeAnalytics.trackAction("browse:home|pharmacy", parameters)
    }


    private fun observeGoogleSponsoredLiveData() {
        // Ad impressions are checked again only when the tracker reports an update and the screen
        // is visible.
        browseViewModel.googleAdsTrackerUpdated.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated && isScreenVisible()) {
                binding?.recyclerView?.checkGoogleAdViewImpressions { adUiModel, position, adView ->
                    browseViewModel.trackGoogleAdImpression(adUiModel, position, adView)
                }
            }
        }
    }


    /**
    * Checks if a sponsored ad product-impression event should be tracked in case of multiple 
    * tiles display per screen. e.g. [RecyclerView] having item category tiles.
    *
    *@param fetchedSponsoredProductsList The list containing details about fetched sponsored 
    * products.
    */
    private fun RecyclerView.checkSponsoredAdViewImpressionForCategory(
        fetchedSponsoredProductsList: List<AEMZoneUiModel>
    ) {
        if (isShopSponsoredIcon) {
            val layoutManager = layoutManager ?: return
            val firstVisibleIndex =
                layoutManager.firstVisibleItemPosition().coerceAtLeast(0)
            val lastVisibleIndex = layoutManager.lastVisibleItemPosition()
                .coerceAtMost(fetchedSponsoredProductsList.lastIndex)

            if (firstVisibleIndex <= lastVisibleIndex && fetchedSponsoredProductsList.isNotEmpty()) {
                // The tiles are converted to products once; each visible index registers the whole
                // product list with the tracker before the impression check.
                val products = activityViewModel.convertAllCategoryModelListToProductModel(
                    categoryModelList = fetchedSponsoredProductsList
                )
                for (index in firstVisibleIndex..lastVisibleIndex) {
                    val product = products.getOrNull(index) ?: continue
                    val categoryObject = fetchedSponsoredProductsList.getOrNull(index) ?: continue

                    activityViewModel.setSponsoredAdsTracker(products.toMutableList())
                    // Impressions need a featured tile whose image has loaded; the older path
                    // sends each product only once, while the global path leaves repeat handling
                    // to the tracker.
                    if (categoryObject.featured == true &&
                        imageLoadedCategoryTiles.contains(categoryObject.categoryId)
                    ) {
                        //Global Beacon Changes
                        val screen = AdScreen.AISLES
                        if (isGlobalBeaconTrackerEnabled) {
                            activityViewModel.trackSponsoredProductAdViewImpressions(
                                product.onViewBeaconId,
                                screen
                            )
                        } else {
                            if (activityViewModel.isSponsoredProductNotViewed(productModel = product)) {
                                activityViewModel.trackSponsoredProduct(productModel = product)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun observeOnScreenUiItemAction() {
        // Tied to the view lifecycle and also removed in onStop.
        dashboardViewModel.screenUiItemActionObserver.observe(
            viewLifecycleOwner,
            deeplinkForL2Observer
        )
    }
    //endregion

    //region SponsoredAds CallBacks
    override fun onCategoryTileImageLoaded(aemZoneUiModel: AEMZoneUiModel) {
        // Forwards each loaded tile image so its id is recorded and a featured tile gets its load
        // beacon.
        aemZoneUiModel?.let { onCategoryTileImageReady(it) } }

    override fun onCategoryCarouselViewLoaded(
        carouselView: RecyclerView,
        categoryModelList: List<AEMZoneUiModel>,
        isCategoriesFromViewAll: Boolean
    ) {
        // Every carousel is checked for visible sponsored tiles, but only the view-all sheet's
        // carousel is kept for later image-load checks.
        if (carouselView != null && categoryModelList != null) {
            if (isCategoriesFromViewAll) { // [rvCategoriesViewAll] represents recycler view only from shop by category view all sheet
                rvCategoriesViewAll = carouselView
            }

            carouselView.checkSponsoredAdViewImpressionForCategory(categoryModelList)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Loaded-image ids and the sheet carousel belong to the destroyed view, so a new view
        // starts tracking from scratch.
        imageLoadedCategoryTiles.clear()
        rvCategoriesViewAll = null
    }

    //endregion

    companion object {
        const val AISLE_BUY_IT_AGAIN_ID = "buyAgainId"
        const val AISLE_SALE_ID = "saleId"
        private const val TAG = "BrowseFragmentV2"
        /**
         * Keys of the isBothAPIsCalled map: the list is built only when both are true.
         */
        const val CAT_API = "cat"
        const val ZONE_API = "zone"
        /**
         * Compared exactly with zone titles to choose the see-all action name.
         */
        const val BY_RECIPE="By recipe"
        const val BY_DIET="By diet"
        /**
         * Fragment result key used by the shop-by sheet and its open-state extra.
         */
        const val REQUEST_KEY = "requestKey"
        const val IS_SHOP_BY_RECIPE_BOTTOMSHEET_OPEN = "isShopByRecipeBottomSheetOpen"
        /**
         * CTA link type that opens a bottom sheet instead of navigating.
         */
        const val SHEET="sheet"
    }
}
