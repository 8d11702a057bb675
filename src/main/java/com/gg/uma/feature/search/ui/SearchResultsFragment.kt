/*
 * Shows search results in a three-page pager of products, deals and recipes. onCreate copies the
 * search parameters from the arguments into a fragment-scoped SearchResultsViewModel, and
 * onViewCreated wires the tabs, the LiveData observers and the filter rows. Result counts and
 * lists flow from that view model into the tab labels, the header count and refine texts, the
 * persistent filter row or dynamic filter tiles, and the child page fragments reached through
 * SearchResultViewPagerAdapter.getInstance. Selected-tab state is shared with a parent-scoped
 * SearchEntryViewModel, and banner, cart and add-to-list state with the MainActivity view model.
 * Navigation events become MainActivity launches or deep links, and saved filter/sort choices come
 * back through onFilterSortSaved, which starts a new product search.
 */
package com.gg.uma.feature.search.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.KeywordRedirectUtil
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.extension.isNotNullOrEmpty
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.createOrUpdateHomeDealsCarousel
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.viewmodel.DealsViewModelFactory
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.SearchResultsViewModel.AnalyticsSearchType
import com.gg.uma.feature.search.SearchResultsViewModel.PersistentFilterType
import com.gg.uma.feature.search.adapter.DynamicFilterTileAdapter
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter.SearchPage.DEALS
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter.SearchPage.PRODUCTS
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter.SearchPage.RECIPE
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.util.DeepLinkMap
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentSearchResultsBinding
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.setCarouselSectionTitle
import com.dornerel.mcommerce.android.model.setCarouselTitle
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.EmailSignUpFragment
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.ui.FilterSortListener
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MainActivityUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.NavDataForAnalytics
import java.util.Locale

/**
 * Hosts the search result pages and acts as its own dialog dismiss listener, filter/sort result
 * listener and sticky banner click listener, so each of those callbacks lands back in this
 * fragment's view model.
 */
class SearchResultsFragment : BaseFragment(R.layout.fragment_search_results),
    DialogInterface.OnDismissListener, FilterSortListener, StickyBannerListener {

    /**
     * Holds the filter/sort dialog while it exists; showFilterSortDialog checks it to avoid
     * opening a second dialog over a showing one, and onDismiss sets it back to null.
     */
    var filterDialogFragment: FilterSortDialogFragment? = null
    /**
     * Casts the context to MainActivity on first access, so the fragment must be attached to a
     * MainActivity before this is read; onCreate is the first reader.
     */
    private val mainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }
    /**
     * Read once per fragment instance, so a flag change after creation does not affect this
     * screen; defaultTabNavigation reads the same flag directly instead of through this field.
     */
    private val isDealsGlobalSearchEnabled by lazy {
        DealsFeaturesUtils.isDealsGlobalSearchEnabled
    }

    /**
     * Scoped to this fragment through viewModels and built by DealsViewModelFactory with
     * requireContext(), so it can only be touched once the fragment is attached.
     */
    internal val searchResultsViewModel: SearchResultsViewModel by viewModels {
        DealsViewModelFactory(requireContext())
    }
    /**
     * Built lazily because it needs a context; only the wine keyword check reads it.
     */
    private val wallGuardedPreferences: WallGuardedPreferences by lazy {
        WallGuardedPreferences(requireContext())
    }

    /**
     * Ordinal of the page picked by defaultTabNavigation; it is written there and starts at 0, the
     * products page ordinal when products is the first enum entry.
     */
    internal var defaultSelectedTab: Int = 0
    /**
     * Set in onViewCreated and cleared in onDestroyView; every view access goes through ?. so
     * observer or callback code that runs without a view does nothing.
     */
    private var binding: FragmentSearchResultsBinding? = null
    /**
     * Computed in onCreate from the global deals flag and the activity view model; when true, tab
     * labels drop their counts, onTabSelectionClick skips handleNullResultsView, and
     * setupTabViewPagerV2 picks the first tab instead of defaultTabNavigation.
     */
    private var isDealsSearchExperienceEnabled = false
    /**
     * Adds accessibility content descriptions on top of the deals search experience; every
     * setTabContentDescriptions call is gated on this flag.
     */
    private var isDealsSearchExperienceEnabledWithAda = false
    /**
     * Shared with the parent fragment and set by initViewModel; stays null when there is no
     * parent, and then all selected-tab reads and writes are skipped.
     */
    private var searchEntryViewModel: SearchEntryViewModel?= null
    /**
     * Filled by the callback passed to the dashboard's sticky banner lookup and handed back when
     * the banner is shown or hidden; starts empty until a promotion is reported.
     */
    private var inAppMarketingPromotionId = ""

    /**
     * initViewModel has to come first because the lines below read searchEntryViewModel; the
     * argument parsing then fills the view model before startTimer picks its timer name from
     * selectDealsTabDefault.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        isDealsSearchExperienceEnabled =
            isDealsGlobalSearchEnabled && mainActivityViewModel.dealsSearchExperience
        isDealsSearchExperienceEnabledWithAda =
            isDealsSearchExperienceEnabled && Utils.isAdaEnabled()
        mainActivityViewModel.fetchMyListSyncProductListFromDB()
        searchResultsViewModel.initSearchLimit()
        searchResultsViewModel.initSortOptions()
        // Passes null to updateTabsToggleVisibility when there is no parent entry view model.
        searchResultsViewModel.updateTabsToggleVisibility(searchEntryViewModel?.isEnhanceListSearchToBeShown())
        searchResultsViewModel.isFromMyListSearch = searchEntryViewModel?.isEnhanceListSearch ?: false
        // Depends on isFromMyListSearch from the line above, so a search started from a list never
        // enables the merch banner even when the feature flag is on.
        searchResultsViewModel.isMerchBannerOnSearchEnabled = searchResultsViewModel.isMerchBannerOnSearchEnabledFF && !searchResultsViewModel.isFromMyListSearch
        // Copies the entry screen's auto-suggest experiment value and its came-from-deals-tab flag
        // into this screen's view model; skipped without a parent.
        searchEntryViewModel?.run {
            searchResultsViewModel.autoSuggestExp = autoSuggestExp
            searchResultsViewModel.isNavigatedFromDealsTabToSearch = isNavigatedFromDealsTab
        }
        // Read the search parameters passed in the arguments
        arguments?.let {
            // Every argument is optional: strings default to "" and pass through orEmpty, booleans
            // to false and ints to 0, so a bundle without these keys yields an empty plain search.
            searchResultsViewModel.selectDealsTabDefault = it.getBoolean(DEALS_TAB_SELECTED, false)
            searchResultsViewModel.typedSearchTerm = it.getString(TYPE_SEARCH_KEYWORD, "").orEmpty()
            searchResultsViewModel.aisleName = it.getString(TYPE_SEARCH_AISLE, "").orEmpty()
            searchResultsViewModel.analyticsType =
                it.getString(SELECTED_SEARCH_TYPE, "").orEmpty()
            searchResultsViewModel.carouselData = it.getString("carousel_data", "").orEmpty()
            // True when the carousel data string contains "by-diet" anywhere, for example
            // "home/by-diet/keto".
            searchResultsViewModel.isFromByDiet = searchResultsViewModel.carouselData.contains("by-diet")
            searchResultsViewModel.googleAdBannerTitle = it.getString("google_banner_title", "").orEmpty()
            // When MainActivity reports the shop-by-categories v2 sheet as the source,
            // isFromDrawer is forced true whatever IS_FROM_DRAWER holds.
            searchResultsViewModel.isFromDrawer =
                if((requireActivity() as MainActivity).isFromShopByCatetgoriesV2BottomSheet) true else it.getBoolean("IS_FROM_DRAWER", false)
            searchResultsViewModel.isProductListSearch = it.getBoolean(IS_PRODUCT_LIST_SEARCH, false)
            // Any non-empty carousel data replaces the analytics type read from
            // SELECTED_SEARCH_TYPE above, so this check must stay after that assignment.
            if (searchResultsViewModel.carouselData.isNotEmpty()) {
                searchResultsViewModel.analyticsType = "internalsearch:standard"
            }
            // The default filter and the suggestion filter are applied only when present; a
            // missing parcelable leaves the view model's existing value.
            it.getParcelable<AEMCTALinkModel>(TYPE_SEARCH_FILTER)?.run {
                searchResultsViewModel.setDefaultSearchFilter(this)
            }
            it.getParcelable<SearchSuggestionFilterUiModel>(SELECTED_SUGGESTION_FILTER)?.run {
                searchResultsViewModel.selectedSuggestionFilterUiModel = this
            }
            // The same "query" key is read again straight from the arguments when the sticky
            // banner lookup builds its screen name.
            searchResultsViewModel.searchQuery = it.getString("query", "").orEmpty()
            searchResultsViewModel.wellnessTagIndex =
                it.getInt(WELLNESS_TAG_INDEX, 0)
            searchResultsViewModel.wellnessTagPillClick =
                it.getBoolean(WELLNESS_TAG_PILL_CLICK, false)
            searchResultsViewModel.searchSuggestionsItemSelectedPosition = it.getInt(SELECTED_ITEM_POSITION_KEY, 0)
            it.getParcelable<NavDataForAnalytics>(SEARCH_RESULTS_NAV_DATA)?.run {
                searchResultsViewModel.navDataForAnalytics = this
            }
            // getBoolean without a default yields false for a missing key, so neither flag needs
            // to be present.
            searchResultsViewModel.isFromAutoSuggestion = it.getBoolean(IS_AUTO_SUGGESTION)
            searchResultsViewModel.isFromAskAnything = it.getBoolean(IS_FROM_ASK_ANYTHING)
        }
        searchResultsViewModel.isSpotlightVideoBannerMboxEnabled = mainActivityViewModel.isSpotlightVideoBannerMBoxEnabled
        // Runs last so the timer name reflects selectDealsTabDefault from the arguments, before
        // tab setup resets that flag to false.
        startTimer()
    }

    /**
     * Starts the deals or products view timer; the matching stopTimer calls sit in the deals and
     * products count observers in configureObservers, which close the timers when the first counts
     * arrive.
     */
    private fun startTimer() {
        com.obdaria.core.analytics.audit.startTimer(
            if (searchResultsViewModel.selectDealsTabDefault) "SearchDeals View Metric" else "SearchProduct View Metric",
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    /**
     * Order matters: the binding must exist first, the tabs and pager must be set up before
     * configureObservers reads currentItem and tab positions, and initPersistentFilter installs
     * the adapter that updatePersistentFilterUi casts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers to these observers only once the view lifecycle is started, after this
        // method returns, so all adapters set below are in place before the first emission
        // arrives.
        binding = DataBindingUtil.bind(view)
        searchResultsViewModel.setSortOptions()
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            mainviewmodel = mainActivityViewModel
            viewmodel = searchResultsViewModel
            // Cleared on every view creation so a flag left from another screen does not carry
            // into these results.
            Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = false
        }
        (requireActivity() as MainActivity).setSelectedSortPosition(searchResultsViewModel.defaultSort)
        setupTabViewPagerV2()
        configureObservers()
        observeKeywordRedirect()
        // The marketplace add-to-cart, cart refresh and email alert observers are registered only
        // while the toast-outside flag is not disabled.
        if(!UtilFeatureFlagRetriever.isMKPToastOutsideDisabled()) {
            addToCartObserver()
        }
        initPersistentFilter()
        observeDynamicFilterTile()
        // Seeds the sort analytics value with position 0 before the user picks a sort.
        searchResultsViewModel.setAnalyticsValueOnSortSelection(0)
        observeInAppMarketingData()
        triggerNotificationForAskAI()

    }
    /**
     * Re-checks the sticky banner whenever the activity's in-app marketing response changes; the
     * products count observer runs the same check, so the banner is requested whichever of the two
     * arrives last.
     */
    private fun observeInAppMarketingData(){
        mainActivityViewModel.inAppMarketingResponse.observe(viewLifecycleOwner) {
            if ((searchResultsViewModel.searchProductsCountLiveData.value ?: 0) > 0)                // only when the search returned products
                getInAppMarketingMessagesForScreenAndShowStickyBanner()
        }
    }

    /**
     * Sends the Adobe Target notification for the ask-anything campaign once per view creation,
     * only when that feature is enabled.
     */
    private fun triggerNotificationForAskAI(){
        if(searchResultsViewModel.isAskAnythingAIEnabled){
            ABTestingHelper.performAdobeTargetNotification(
                listOf(ABTestingHelper.PrefetchLocation.PREFETCH_ASK_ANYTHING_AI.campaignId)
            )
        }

    }

    /**
     * Acts only when dynamic tiles are enabled and this is not a product list search; the tiles
     * shown come from getDynamicFilterTiles at emission time, and on the products page the tile
     * row is made visible in place of the persistent filter row.
     */
    private fun observeDynamicFilterTile() {
        searchResultsViewModel.dynamicFilterTileLiveData.observe(viewLifecycleOwner) { dynamicFilterTile ->
            if (searchResultsViewModel.isDynamicFilterTileEnabled && !searchResultsViewModel.isProductListSearch) {
                // showProductFilterByVersion(false) still hides both rows when there are no
                // product results or the tab toggle is shown.
                if (binding?.searchResultViewPager?.currentItem == SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal) {
                    showProductFilterByVersion(showPersistentFilter = false)
                }
                val dynamicFilterTiles = searchResultsViewModel.getDynamicFilterTiles()
                binding?.horizontalDynamicFilterTileComposeView?.setContent {
                    DynamicFilterThemeContent(dynamicFilterTiles, this@SearchResultsFragment)()
                }
            }
        }
    }
    /**
     * Picks the first page after results arrive. Example: query "chicken recipe" with 5 recipes, 0
     * deals and no deals request lands on RECIPE; query "deals" with 3 deals lands on DEALS; with
     * both words and both counts above zero DEALS wins, being the first branch.
     */
    private fun defaultTabNavigation() {
        // In modify-order mode the products page is chosen without looking at counts or the query.
        if (MainActivity.isInModifyOrderMode()) {
            defaultSelectedTab = SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal
            binding?.searchResultViewPager?.run {
                setCurrentItem(
                    SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal
                )
            }
        } else {
            val dealsExistsInQuery =
                (searchResultsViewModel.searchDealsCountLiveData.value ?: 0) > 0
            val recipeExistsInQuery =
                (searchResultsViewModel.searchRecipeCountLiveData.value ?: 0) > 0
            // Deals is picked when deals exist and either the query contains the deal word
            // (ignoring case) or the caller asked for the deals tab; with global deals search
            // enabled, the request alone is enough even at zero deals.
            val navigateToDealsByDefaultSelection =
                (dealsExistsInQuery && (searchResultsViewModel.searchQuery.contains(
                    getString(R.string.txt_deal), ignoreCase = true
                ) || searchResultsViewModel.selectDealsTabDefault)) || (DealsFeaturesUtils.isDealsGlobalSearchEnabled && searchResultsViewModel.selectDealsTabDefault)
            // Recipe is picked only when recipes exist and the query contains the recipe word,
            // ignoring case.
            val navigateToRecipeByDefaultSelection =
                (recipeExistsInQuery && searchResultsViewModel.searchQuery.contains(
                    getString(R.string.txt_recipe), ignoreCase = true
                ))
            binding?.searchResultViewPager?.run {
                defaultSelectedTab = when {
                    navigateToDealsByDefaultSelection -> {
                        SearchResultViewPagerAdapter.SearchPage.DEALS
                    }

                    navigateToRecipeByDefaultSelection && !navigateToDealsByDefaultSelection -> {
                        SearchResultViewPagerAdapter.SearchPage.RECIPE
                    }

                    // With no word match, deals stays selected only when deals exist, the entry
                    // screen last had DEALS selected and the query does not call for recipes.
                    dealsExistsInQuery && searchEntryViewModel?.selectedTab == SearchResultViewPagerAdapter.SearchPage.DEALS && !navigateToRecipeByDefaultSelection -> {
                        SearchResultViewPagerAdapter.SearchPage.DEALS
                    }

                    // With recipes available, RECIPE is kept only when it was the last selected
                    // tab; otherwise the products page is chosen.
                    recipeExistsInQuery && !navigateToDealsByDefaultSelection -> {
                        if (searchEntryViewModel?.selectedTab ==
                            SearchResultViewPagerAdapter.SearchPage.RECIPE
                        ) SearchResultViewPagerAdapter.SearchPage.RECIPE
                        else SearchResultViewPagerAdapter.SearchPage.PRODUCTS
                    }

                    else -> {
                        SearchResultViewPagerAdapter.SearchPage.PRODUCTS
                    }
                }.ordinal.also {
                    // When the chosen page differs from the current one, TabLayoutMediator selects
                    // the matching tab, so onTabSelected runs, updates the header and clears
                    // shouldNavigateToDefaultTab.
                    setCurrentItem(
                        it,
                        true
                    )
                }
            }
        }
        // The deals-tab request is one-shot; clearing it keeps later result pages from forcing the
        // deals page again.
        searchResultsViewModel.selectDealsTabDefault = false
    }

    /**
     * Registers two observers: one locks or unlocks tab clicks, the other resolves keyword
     * redirects returned by the search.
     */
    private fun observeKeywordRedirect() {
        searchResultsViewModel.shouldAllowClickOnTabbedUI.observe(
            viewLifecycleOwner
        ) {
            // With no binding the tab count falls back to 0, so the loop body does not run.
            for (tabIndex in 0 until (binding?.tabLayoutV2?.tabCount ?: 0)) {
                binding?.tabLayoutV2?.getTabAt(tabIndex)?.view?.isClickable = it
            }
        }
        // Resolves a redirect keyword in order: wine shop, AEM landing page with a query param,
        // then the generic deep link map; each path ends with onSearchKeywordNavigation.
        searchResultsViewModel.keywordRedirectLiveData.observe(viewLifecycleOwner) { keywordRedirect ->
            val data = LinkedHashMap<String, Any?>()
            // For a protected keyword the data map carries keywordRedirectProtected, and a
            // logged-out user's keyword goes to setPushSectionAfterSignIn on the activity.
            if (KeywordRedirectUtil.isKeywordRedirectProtected(keywordRedirect)) {
                data["keywordRedirectProtected"] = true
                if (!LoginPreferences(requireContext()).isLoggedIn) {
                    activity?.setPushSectionAfterSignIn(keywordRedirect)
                }
            }

            // A logged-in user goes straight to the wine shop; otherwise the sign-in prompt is
            // launched instead.
            if(isNavigationSupportedForWine(keywordRedirect)){
                if(LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn){
                    searchResultsViewModel.navigateToWineShop()
                }
                else{
                    (activity as MainActivity).launchSignInToContinue(false)
                }

            }

            else if (keywordRedirect == "aemlandingpage" && searchResultsViewModel.searchRedirectQueryParam.isNotNullOrEmpty()) {
               // The outer condition already requires a non-empty query param, so the stored
               // landing page query is that param; query and title sit in Constants while the
               // sign-in prompt runs.
               if(KeywordRedirectUtil.isKeywordRedirectProtected(keywordRedirect) && !LoginPreferences(context).isLoggedIn){
                   Constants.AEM_LANDING_PAGE_QUERY = if (searchResultsViewModel.searchRedirectQueryParam.isNotNullOrEmpty()) {
                       searchResultsViewModel.searchRedirectQueryParam.orEmpty()
                   } else keywordRedirect
                   Constants.AEM_LANDING_PAGE_TITLE = searchResultsViewModel.searchRedirectTitleParam.orEmpty()
                   (activity as MainActivity).launchSignInToContinue(false)
               }
               else {
                   // Builds a landing page model with an empty product list and a CTA link from
                   // the query param, passed under the same "aem_landing_page_data" key used by
                   // sticky banner clicks.
                   val aemData = AEMZoneUiModel(
                       title = searchResultsViewModel.searchRedirectTitleParam,
                       productList = emptyList(),
                       ctaLink = AEMCTALinkModel(searchResultsViewModel.searchRedirectQueryParam)
                   )
                   val bundle = bundleOf(Pair("aem_landing_page_data", aemData))
                   navigateToAemLandingPage(bundle)
               }
            } else {
                // Every other keyword goes to DeepLinkMap with this fragment, the dashboard
                // fragment found in the main container (null if another fragment is there), and
                // the data map built above.
                DeepLinkMap.deepLinkNavigation(
                    keywordRedirect, view,
                    this,
                    Utils.getCurrentFragment(R.id.fragment_uma_container, activity as? BaseActivity)
                            as? DashBoardFragment,
                    data,
                    parentFragmentManager
                )
            }
            // Runs after whichever branch handled the keyword, so the entry view model is told
            // about every redirect.
            searchEntryViewModel?.onSearchKeywordNavigation()
        }
    }

    /**
     * Matches "wineshop" ignoring case, so "WineShop" counts, and also needs the wine D2C
     * preference to be on.
     */
    private fun isNavigationSupportedForWine(redirectedUrl: String): Boolean {
        return redirectedUrl.equals("wineshop", true) && wallGuardedPreferences.isWineD2CEnabled()
    }

    /**
     * Gets the SearchEntryViewModel stored in the parent fragment's ViewModelStore, so both
     * fragments share one instance; without a parent it stays null.
     */
    private fun initViewModel() {
        searchEntryViewModel =
            parentFragment?.let { ViewModelProvider(it).get(SearchEntryViewModel::class.java) }
        // Marks the entry view model as showing results only when the usuals/buy-it-again layout
        // is in use; onDetach sets it back to false.
        if (searchEntryViewModel?.showYourUsualsBuyItAgainLayout == true){
            searchEntryViewModel?.searchResultScreen?.value = true
        }
    }

    /**
     * Swiping is turned off, so pages change only through tab taps or setCurrentItem.
     */
    private fun setupTabViewPagerV2() {
        binding?.apply {
            searchResultViewPager.isUserInputEnabled = false
            // The pager adapter creates the page fragments with this fragment's
            // childFragmentManager, which is why getInstance can find them later.
            searchResultViewPager.adapter =
                SearchResultViewPagerAdapter(childFragmentManager, lifecycle)
            // The mediator sets labels when it attaches; later count changes rewrite tab text
            // directly in the count observers.
            TabLayoutMediator(
                tabLayoutV2, searchResultViewPager
            ) { tab, position ->
                when (position) {
                    SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal -> {
                        tab.text = getProductsTabContent()
                        if (isDealsSearchExperienceEnabledWithAda) {
                            setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                        }
                    }

                    SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal -> {
                        tab.text = getDealsTabContent()
                        if (isDealsSearchExperienceEnabledWithAda) {
                            setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                        }
                    }

                    SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal -> {
                        tab.text = getRecipeTabContent()
                        if (isDealsSearchExperienceEnabledWithAda) {
                            setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                        }
                    }
                }
            }.attach()
            // With the deals search experience, the first page is chosen here without animation
            // and written back to the entry view model. Example: query "weekly deals" picks DEALS;
            // query "pasta" with RECIPE last selected picks RECIPE; otherwise PRODUCTS.
            if (isDealsSearchExperienceEnabled) {
                val deals = searchResultsViewModel.searchQuery.contains(
                    getString(R.string.txt_deal), ignoreCase = true
                ) || searchResultsViewModel.selectDealsTabDefault
                val recipe = searchResultsViewModel.searchQuery.contains(
                    getString(R.string.txt_recipe), ignoreCase = true
                )
                when {
                    deals || searchEntryViewModel?.selectedTab == SearchResultViewPagerAdapter.SearchPage.DEALS -> {
                        searchResultViewPager.setCurrentItem(
                            SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal,
                            false
                        )
                        searchEntryViewModel?.selectedTab =
                            SearchResultViewPagerAdapter.SearchPage.DEALS
                    }

                    recipe || searchEntryViewModel?.selectedTab == SearchResultViewPagerAdapter.SearchPage.RECIPE -> {
                        searchResultViewPager.setCurrentItem(
                            SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal,
                            false
                        )
                        searchEntryViewModel?.selectedTab =
                            SearchResultViewPagerAdapter.SearchPage.RECIPE
                    }

                    else -> {
                        searchResultViewPager.setCurrentItem(
                            SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal,
                            false
                        )
                        searchEntryViewModel?.selectedTab =
                            SearchResultViewPagerAdapter.SearchPage.PRODUCTS
                    }
                }
                // Clears the one-shot deals request once the initial page is fixed.
                searchResultsViewModel.selectDealsTabDefault = false
            }
            // Registered after the initial selection above, so that selection does not run
            // onTabSelected.
            tabLayoutV2.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Once any tab is selected, later result pages stop driving
                    // defaultTabNavigation.
                    searchResultsViewModel.shouldNavigateToDefaultTab = false
                    // Keeps the compose tile row's tab state in step with the TabLayout, using 0
                    // for a null tab.
                    searchResultsViewModel.dynamicFilterTileTabState.intValue = tab?.getPosition() ?: 0
                    // onTabSelectionClick itself also calls handleTabSelection and the tab
                    // analytics; the isAnalyticsTriggered flag lets only the first tracking call
                    // report.
                    onTabSelectionClick(tab?.position ?: 0)
                    tab?.position?.let {
                        handleTabSelection(it, false)
                        if (searchResultsViewModel.callDefaultAnalytics == AnalyticsSearchType.TabsToggle) {
                            trackChildFragmentAnalytics(it)
                        }
                    }
                }

                // TabLayout calls onTabUnselected before onTabSelected, so this hides the outgoing
                // page first and resets the analytics flag so the new tab can be tracked.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.position?.let { handleTabSelection(it, true) }
                    searchResultsViewModel.isAnalyticsTriggered = false
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * True only for position 0 when the product count is not 0; a null count also gives true,
     * because null != 0.
     */
    internal fun refineTextVisibility(position: Int): Boolean {
        return if (position == 0)
            searchResultsViewModel.searchProductsCountLiveData.value?.toInt() != 0
        else false
    }

    /**
     * Updates the shared selected tab and the header for the chosen page; callable from outside
     * the tab listener, and it also notifies the child page and tracks analytics.
     */
    internal fun onTabSelectionClick(position: Int) {
        when (position) {
            SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal -> {
                searchEntryViewModel?.selectedTab = SearchResultViewPagerAdapter.SearchPage.PRODUCTS
                // A null product count counts as non-zero here, so the count and refine texts show
                // until a count of 0 arrives.
                binding?.tvSearchCount2?.visibility =
                    if (searchResultsViewModel.searchProductsCountLiveData.value?.toInt() != 0) View.VISIBLE else View.GONE
                binding?.tvRefine2?.visibility =
                    if (searchResultsViewModel.searchProductsCountLiveData.value?.toInt() != 0) View.VISIBLE else View.GONE
                showProductFilterByVersion(searchResultsViewModel.canShowPersistentFilter())
                // Produces text such as "12 Products"; with no count yet the text is set to null.
                binding?.tvSearchCount2?.text =
                    searchResultsViewModel.searchProductsCountLiveData.value?.let { "$it Products" }
                if(!isDealsSearchExperienceEnabled) {
                    searchResultsViewModel.handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.PRODUCTS)
                }
                // Runs after the visibility set above and hides count and refine again unless the
                // tab toggle is shown, so those VISIBLE values hold only when tabToggleToBeShown
                // is true.
                updateViewForPersistentFilter()
                if (isDealsSearchExperienceEnabledWithAda) {
                    setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                }
            }

            // The deals page hides refine and both filter rows; its count shows only when the
            // deals results are not empty and the deals search experience is off.
            SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal -> {
                searchEntryViewModel?.selectedTab = SearchResultViewPagerAdapter.SearchPage.DEALS
                binding?.tvRefine2?.visibility = View.GONE
                binding?.persistantFilter?.root?.visibility = View.GONE
                binding?.horizontalDynamicFilterTileComposeView?.visibility = View.GONE
                binding?.tvSearchCount2?.visibility = if (searchResultsViewModel.emptyDealsSearchResultsLiveData.value == true || isDealsSearchExperienceEnabled) {
                    View.GONE
                } else View.VISIBLE
                if (!isDealsSearchExperienceEnabled) {
                    binding?.tvSearchCount2?.text =
                        searchResultsViewModel.searchDealsCountLiveData.value?.let { "$it Deals" }
                }
                if(!isDealsSearchExperienceEnabled) {
                    searchResultsViewModel.handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.DEALS)
                }
                if (isDealsSearchExperienceEnabledWithAda) {
                    setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                }
            }
            // The recipe page hides refine and both filter rows; its count shows when the recipe
            // count is not 0, with text like "4 Recipes".
            SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal -> {
                searchEntryViewModel?.selectedTab = SearchResultViewPagerAdapter.SearchPage.RECIPE
                binding?.tvSearchCount2?.visibility =
                    if (searchResultsViewModel.searchRecipeCountLiveData.value?.toInt() != 0) View.VISIBLE else View.GONE
                binding?.tvRefine2?.visibility = View.GONE
                binding?.persistantFilter?.root?.visibility = View.GONE
                binding?.horizontalDynamicFilterTileComposeView?.visibility = View.GONE
                binding?.tvSearchCount2?.text =
                    searchResultsViewModel.searchRecipeCountLiveData.value?.let { "$it Recipes" }
                if(!isDealsSearchExperienceEnabled){
                    searchResultsViewModel.handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.RECIPE)
                }
                if (isDealsSearchExperienceEnabledWithAda) {
                    setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                }
            }
        }
        // After the header is updated, the child page is told it is visible and, for tab-toggle
        // analytics, the page state is tracked.
        handleTabSelection(position, false)
        // Tab analytics run only while callDefaultAnalytics is TabsToggle; onFilterSortSaved
        // switches it to DefaultProducts.
        if (searchResultsViewModel.callDefaultAnalytics == AnalyticsSearchType.TabsToggle) {
            trackChildFragmentAnalytics(position)
        }
    }

    /**
     * With the deals search experience the label is just the tab name; otherwise
     * getSearchResultCount's text for the current count is appended.
     */
    fun getProductsTabContent(): String =
        if (isDealsSearchExperienceEnabled) {
            getString(R.string.scan_tab_products)
        } else {
            getString(R.string.scan_tab_products) + searchResultsViewModel.getSearchResultCount(
                searchResultsViewModel.searchProductsCountLiveData.value
            )
        }

    fun getDealsTabContent(): String =
        if (isDealsSearchExperienceEnabled) {
            getString(R.string.scan_tab_deals)
        } else {
            getString(R.string.scan_tab_deals) + searchResultsViewModel.getSearchResultCount(
                searchResultsViewModel.searchDealsCountLiveData.value
            )
        }

    fun getRecipeTabContent(): String =
        if (isDealsSearchExperienceEnabled) {
            getString(R.string.scan_tab_recipe)
        } else {
            getString(R.string.scan_tab_recipe) + searchResultsViewModel.getSearchResultCount(
                searchResultsViewModel.searchRecipeCountLiveData.value
            )
        }

    /**
     * Returns the position of the tab found at the given ordinal, or 0 when the binding or tab is
     * missing; the result feeds the 1-based positions in the content descriptions.
     */
    private fun getTabPosition(type : Int): Int {
        return if (type == SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal) {
            binding?.tabLayoutV2?.getTabAt(PRODUCTS.ordinal)?.position ?: 0
        } else if (type == SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal) {
            binding?.tabLayoutV2?.getTabAt(DEALS.ordinal)?.position ?: 0
        } else {
            binding?.tabLayoutV2?.getTabAt(RECIPE.ordinal)?.position ?: 0
        }
    }


    /**
     * Each tab gets one description: the selected tab gets the "selected" text plus its
     * description, the rest get a tap description. Both use the 1-based position and tab count, so
     * the deals tab at index 1 of 3 gets 2 and 3; a null selectedTab gives all three the tap form.
     */
    private fun setTabContentDescriptions(selectedTab: SearchResultViewPagerAdapter.SearchPage?) {
        if(selectedTab == SearchResultViewPagerAdapter.SearchPage.PRODUCTS) {
            binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal)
                ?.let {
                    it.contentDescription = getString(coil.compose.base.R.string.selected) + " " + getString(
                        R.string.products_tab_description,
                        getTabPosition(SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal) + 1, binding?.tabLayoutV2?.tabCount)
                }
        }else {
            binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal)
                ?.let {
                    it.contentDescription = getString(R.string.products_tab_tap_description,
                        getTabPosition(SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal) + 1, binding?.tabLayoutV2?.tabCount)
                }
        }
        if(selectedTab == SearchResultViewPagerAdapter.SearchPage.DEALS) {
            binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal)
                ?.let {
                    it.contentDescription = getString(coil.compose.base.R.string.selected) + " " + getString(
                        R.string.deals_tab_description,
                        getTabPosition(SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal) + 1, binding?.tabLayoutV2?.tabCount)
                }
        } else {
            binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal)
                ?.let {
                    it.contentDescription = getString(R.string.deals_tab_tap_description,
                        getTabPosition(SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal) + 1, binding?.tabLayoutV2?.tabCount)
                }
        }
        if(selectedTab == SearchResultViewPagerAdapter.SearchPage.RECIPE) {
            binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal)
                ?.let {
                    it.contentDescription = getString(coil.compose.base.R.string.selected) + " " + getString(
                        R.string.recipe_tab_description,
                        getTabPosition(SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal) + 1, binding?.tabLayoutV2?.tabCount)
                }
        } else {
            binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal)
                ?.let {
                    it.contentDescription = getString(R.string.recipe_tab_tap_description,
                        getTabPosition(SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal) + 1, binding?.tabLayoutV2?.tabCount)
                }
        }
    }


    /**
     * Handles sticky banner taps by lower-casing the CTA type with Locale.ROOT, so
     * "AEMLandingPage" matches; the two landing-page types open the AEM landing page and
     * "productdetails" opens product details with the CTA query as productid.
     */
    override fun defaultOnClick(dataModel: StickyBannerUiModel) {
        when (dataModel.ctaLinkType?.lowercase(Locale.ROOT)) {
            "aemlandingpage" -> {
                navigateToAemLandingPage(
                    bundleOf(Pair("aem_landing_page_data", dataModel.convertAsAEMZoneUiModel()))
                )
                return
            }
            "productdetails" -> {
                (activity as? MainActivity)?.launchProductDetailsFragment(
                    mapOf("productid" to dataModel.ctaLink?.query)
                )
                return
            }
            "landing-page" -> {
                navigateToAemLandingPage(
                    bundleOf(Pair("aem_landing_page_data", dataModel.convertAsAEMZoneUiModel()))
                )
                return
            }
        }
        // Any other type, including a null one, falls through to the base class handling.
        super.defaultOnClick(dataModel)
    }

    /**
     * Observers here feed tab labels, the header, child pages and navigation from the view model;
     * they are tied to viewLifecycleOwner, so each view creation registers a fresh set.
     */
    private fun configureObservers() {
        // The deals label updates on every non-null count, but the header changes only while the
        // deals page is current.
        searchResultsViewModel.searchDealsCountLiveData.observe(viewLifecycleOwner) {
            it?.let { value ->
                binding?.tabLayoutV2?.getTabAt(DEALS.ordinal)?.text = getDealsTabContent()
                if (isDealsSearchExperienceEnabledWithAda) {
                    setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                }

                if (binding?.searchResultViewPager?.currentItem == DEALS.ordinal) {
                    if (!isDealsSearchExperienceEnabled)
                    {
                        binding?.tvSearchCount2?.text = "$value Deals"
                        binding?.tvSearchCount2?.visibility =
                            if (searchResultsViewModel.emptyDealsSearchResultsLiveData.value == true) View.GONE else View.VISIBLE
                    } else {
                        binding?.tvSearchCount2?.visibility = View.GONE
                    }
                    binding?.tvRefine2?.visibility = View.GONE
                    binding?.persistantFilter?.root?.visibility = View.GONE

                }

            }
            // Stops the deals timer on every emission, including null ones.
            stopTimer("SearchDeals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }

        // Skipped when the weekly ad model has no deal list; null deals are filtered out before
        // the carousel is built.
        searchResultsViewModel.weeklyAdAEMZoneUiModelLiveData.observe(viewLifecycleOwner) { uiModel ->
            uiModel.dealList?.let{dealList ->
                binding?.cvWeeklyAds?.sectionHeaderComposeView?.setContent {
                    AemZoneDealHeaderContent(fragment = this, aemZoneUiModel = uiModel)()
                }
                // The view model is cast to OnClick<BaseUiModel> so it receives carousel clicks;
                // the carousel is keyed by WEEKLY_ADS_CAROUSEL.
                binding?.cvWeeklyAds?.cvDashboardDeals?.createOrUpdateHomeDealsCarousel(WEEKLY_ADS_CAROUSEL, dealList.filterNotNull(), searchResultsViewModel as OnClick<BaseUiModel>, true)
            }
        }

        // Unlike the deals and recipe observers, the products tab label is rewritten only while
        // the products page is current.
        searchResultsViewModel.searchProductsCountLiveData.observe(viewLifecycleOwner) {
            it?.let { value ->
                if (binding?.searchResultViewPager?.currentItem == PRODUCTS.ordinal) {
                    binding?.tvSearchCount2?.text = "$value Products"
                    binding?.tabLayoutV2?.getTabAt(PRODUCTS.ordinal)?.text =
                        getProductsTabContent()
                    if (isDealsSearchExperienceEnabledWithAda) {
                        setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                    }
                    // Hidden only when the count is 0 and the tab toggle is not shown; 0 with the
                    // toggle shown keeps both texts visible.
                    binding?.tvSearchCount2?.visibility =
                        if (value.toInt() == 0 && !searchResultsViewModel.tabToggleToBeShown) View.GONE else View.VISIBLE
                    binding?.tvRefine2?.visibility =
                        if (value.toInt() == 0 && !searchResultsViewModel.tabToggleToBeShown) View.GONE else View.VISIBLE
                    showProductFilterByVersion(searchResultsViewModel.canShowPersistentFilter())
                    searchResultsViewModel.handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.PRODUCTS)
                    updateViewForPersistentFilter()
                }
            }
            // Re-checked on each emission, null counted as 0, so a search with products asks the
            // dashboard for the sticky banner even if the marketing data arrived earlier.
            if ((searchResultsViewModel.searchProductsCountLiveData.value ?: 0) > 0)
                getInAppMarketingMessagesForScreenAndShowStickyBanner()
            stopTimer("SearchProduct View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }

        // The recipe label updates on every non-null count, but the header text changes only while
        // the recipe page is current.
        searchResultsViewModel.searchRecipeCountLiveData.observe(viewLifecycleOwner) {
            it?.let { value ->
                if (binding?.searchResultViewPager?.currentItem == RECIPE.ordinal) {
                    binding?.tvSearchCount2?.text = "$value Recipes"
                    // With the deals search experience a recipe count of 0 hides the header count;
                    // otherwise it shows, including "0 Recipes".
                    binding?.tvSearchCount2?.visibility =
                        if (isDealsSearchExperienceEnabled && value.toInt() == 0) View.GONE else View.VISIBLE
                }
                binding?.tabLayoutV2?.getTabAt(RECIPE.ordinal)?.text = getRecipeTabContent()
                if (isDealsSearchExperienceEnabledWithAda) {
                    setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                }
            }
        }

        // Each refine event opens the filter/sort dialog, which refuses to stack on top of a
        // showing one.
        searchResultsViewModel.refineNavigation.observe(viewLifecycleOwner) {
            showFilterSortDialog()
        }

        // Null events are ignored; each action code opens one screen: 3056 seller landing, 3055
        // marketplace landing, 3072 wine search with the current query, 3071 wine landing, 4021
        // and 4012 product details. Other codes do nothing.
        searchResultsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { navigation ->
            val navigateToScreen = navigation ?: return@observe
            when (navigateToScreen.screenNavigationAction) {
                // Uses the activity held by the Settings singleton, so nothing opens when that
                // context is not a MainActivity.
                3056 -> {
                    (Settings.GetSingltone().uiContext as? MainActivity)?.let {
                        it.launchSellerLandingFragmentFromSearch(
                            navigateToScreen.extraData
                        )
                    }
                }
                3055 -> navigateToMkpFlow(
                    navigateToScreen.extraData
                )
                3072 -> navigateToWineSearchFlow(
                    searchResultsViewModel.searchQuery
                )
                3071 -> navigateToWineLandingFlow()
                4021 -> {
                    (activity as? MainActivity)?.launchProductDetailsFragment(
                        mapOf(
                            "productid" to ( navigateToScreen.extraData?.getString(
                                "MERCH_BANNER_PRODUCT_ID"
                            ))
                        )
                    )
                }
                // A missing spotlight product id is sent as an empty productid string.
                4012 -> {
                    val productDetailsMap = HashMap<String, String>()
                    val productId: String? = navigateToScreen.extraData?.getString("SPOTLIGHT_HEADER_PRODUCT_ID")
                    productDetailsMap["productid"] = productId ?: ""
                    (activity as MainActivity).launchProductDetailsFragment(productDetailsMap)
                }
            }
        }
        // Each error event shows a centered service-problem dialog; the contact-us button
        // dismisses it and opens contact us, the other button only dismisses.
        searchResultsViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) { errorMessage ->
            displayError(
                getString(R.string.service_problem_title),
                getString(R.string.service_problem_text_new),
                { dialog, which ->
                    dialog.dismiss()
                    activity?.let { MainActivityUtils.onClickOfContactUS(it) }
                },
                { dialog, which -> dialog.dismiss() },
                Gravity.CENTER,
                getString(R.string.contact_us_title)
            )
        }
        // Copies the activity's Google ad setting into this view model each time the view is
        // created.
        searchResultsViewModel.adobeGoogleAdOnSearch = mainActivityViewModel.adobeGoogleAdOnSearch
        // The ad goes to the products page only if that page fragment already exists; otherwise
        // this response is not shown.
        searchResultsViewModel.googleAdResponseReceived.observe(viewLifecycleOwner) { adResponseModel ->
            val productsFragment = binding?.searchResultViewPager?.adapter?.let { adapter ->
                (adapter as? SearchResultViewPagerAdapter)?.getInstance(PRODUCTS.ordinal)
            } as? ProductsSearchResultFragment
            productsFragment?.displayGoogleAd(adResponseModel)
        }
        // Records an impression for each native ad reported as viewed; null values are skipped.
        searchResultsViewModel.googleAdViewed.observe(viewLifecycleOwner) { nativeAd ->
            nativeAd?.recordImpression()
        }
        // Events without a "pushsection" string in their extra data are dropped; known sections
        // open their screens and the rest go through DeepLinkMap.
        searchResultsViewModel.navigateToNextScreen.observe(viewLifecycleOwner) {
            val pushSection = it.extraData?.getString("pushsection") ?: return@observe
            when (pushSection) {
                "landing-page" -> navigateToAemLandingPage(it.extraData)
                "mtolanding" -> (Settings.GetSingltone().uiContext as? MainActivity)?.launchMTOLandingFragmentFromSearch()
                "customcake" -> (Settings.GetSingltone().uiContext as? MainActivity)?.launchCustomCakeFragmentFromSearch()
                "aemlandingpage" -> { navigateToAemLandingPage(it.extraData) }
                else -> {
                    // Android 13 (API 33) added the typed getParcelable overload; older versions
                    // use the untyped one.
                    val productModel: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
                        it.extraData?.getParcelable("productModel", Parcelable::class.java)
                    } else {
                        it.extraData?.getParcelable<Parcelable>("productModel")
                    }
                    // The same product parcelable is passed as both productModel and
                    // aem_landing_page_data, and the previous page name comes from the current
                    // Adobe context map.
                    DeepLinkMap.deepLinkNavigation(
                        pushSection, view, this@SearchResultsFragment,
                        Utils.getCurrentFragment(R.id.fragment_uma_container, (activity as? BaseActivity))
                                as? DashBoardFragment, mapOf(
                            "selectedStoreId" to UserPreferences(context).storeId,
                            "actionID" to it.screenNavigationAction,
                            "productModel" to productModel,
                            "aem_landing_page_data" to productModel,
                            "data_model" to it.extraData?.getString("data_model"),
                            "tab_name" to it.extraData?.getString("tab_name"),
                            "aemZoneAnalyticsValue" to it.extraData?.getString("aemZoneAnalytics"),
                            "extraBundle" to it.extraData,
                            "ctaDealsWeeklyAdCouponCarousalViewAll" to DealsUtils.getPreviousPageName(AdobeAnalytics.getCurrentPage().adobeContextMap)
                        ), parentFragmentManager
                    )
                }
            }
        }
        // Drops the response when there are no product items; otherwise fills the placeholder row
        // with a sponsored carousel and republishes the list.
        searchResultsViewModel.crossSellProductResponseReceived.observe(viewLifecycleOwner) { productList ->
            val searchproductList = searchResultsViewModel._searchProductItems
                .value?.toMutableList()
            if (searchproductList != null) {
                // item type 17 marks the cross-sell carousel placeholder
                val carouselIndex = searchproductList.indexOfFirst { it.itemType == 17 }
                // An index of 0 or -1, placeholder first or missing, keeps the list unchanged and
                // stores the products in crossSellProductList.
                if (carouselIndex > 0) {
                    productList.setCarouselSectionTitle("cross-sell-carousel")
                    productList.setCarouselTitle(
                        getString(com.dornerel.mcommerce.android.R.string.search_cross_sell_carousel_title)
                    )
                    val aemZoneUiModel = AEMZoneUiModel(productList = productList, heroType = "sponsored")
                    searchproductList[carouselIndex].aemZoneUiModel = aemZoneUiModel
                    searchResultsViewModel._searchProductItems.value = searchproductList
                    searchResultsViewModel.crossSellPlaceholderAdded = false
                    // Beacons are tracked here only when universal beacons are off, through the
                    // global beacon tracker or the legacy tracker plus on-load beacons.
                    if (!searchResultsViewModel.isUniversalBeaconsEnable){
                        if(UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()) {
                            searchResultsViewModel.trackSponsoredProductsLoadEvent(productList)
                        } else {
                            mainActivityViewModel.setSponsoredAdsTracker(productList.toMutableList())
                            searchResultsViewModel.trackOnLoadBeacons(productList)
                        }
                    }
                } else {
                    searchResultsViewModel.crossSellProductList = productList
                }
            }
        }
        // Selecting the tab runs the OnTabSelectedListener, so the header and child page update as
        // if the user tapped it; a missing tab is ignored.
        searchResultsViewModel.tabNavigation.observe(viewLifecycleOwner) { position ->
            binding?.apply {
                tabLayoutV2.getTabAt(position)?.let { tab -> tabLayoutV2.selectTab(tab) }
            }
        }
        // Tracks spotlight products and the on-load placement beacon, with "rm?rm_e=" stripped,
        // then passes the banner to the products page if it exists.
        searchResultsViewModel.spotlightBannerLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                it.productList?.let {
                    searchResultsViewModel.setSponsoredAdsTracker(it)
                    if(UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()) {
                        searchResultsViewModel.trackSponsoredProductsLoadEvent(it)
                    } else {
                        searchResultsViewModel.trackOnLoadBeacons(it)
                    }
                }
                it.placementBeacons?.run {
                    this.placementOnLoadBeacon?.takeIf { it.isNotEmpty() }?.let {
                        if(UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()) {
                            searchResultsViewModel.trackPlacementBeaconLoadEvent(it.beaconIdWithoutKey("rm?rm_e="))
                        } else {
                            searchResultsViewModel.trackOnLoadPlacementBeacon(it.beaconIdWithoutKey("rm?rm_e="))
                        }
                    }
                }
                (binding?.searchResultViewPager?.adapter?.let { adapter ->
                    adapter as? SearchResultViewPagerAdapter
                }?.getInstance(PRODUCTS.ordinal) as? ProductsSearchResultFragment)?.updateSpotlightCarousel(
                    it
                )
            }
        }
        // A count of 2 marks the filter chip selected with text "(2)"; 0 restores the unselected
        // default filter text.
        searchResultsViewModel.persistentFilterCount.observe(viewLifecycleOwner) {
            if (it > 0) {
                updatePersistentFilterUi(selected = true, filterText = "(${it})")
            } else updatePersistentFilterUi()
        }
        // With compose search enabled, the tab and no-results compose content is set again on each
        // emission.
        searchResultsViewModel.searchProductItems.observe(viewLifecycleOwner){
            if (searchEntryViewModel?.isSearchOnComposeEnabled == true) {
                binding?.tabLayoutV2Compose?.setContent {
                    SearchResultContent(fragment = this)()
                }
                binding?.recipeNoResultsCompose?.setContent {
                    SearchNoResultsContent(fragment = this)()
                }
            }

            if(!searchResultsViewModel.isProductListSearch){
                // Default tab choice runs only for the first page (start index 0), only until a
                // tab selection or saved filter clears shouldNavigateToDefaultTab, and only
                // without the deals search experience, which picks the tab in setupTabViewPagerV2.
                if (searchResultsViewModel.searchStartIndex == 0 && searchResultsViewModel.shouldNavigateToDefaultTab && !isDealsSearchExperienceEnabled)
                    defaultTabNavigation()
                ABTestingHelper.performAdobeTargetNotification(
                    listOf(ABTestingHelper.PrefetchLocation.PREFETCH_OWNED_BRAND_BOOST.campaignId)
                )
            }
            mainActivityViewModel.trackAskAnythingLandingForAnalytics = "srch-rslts"
        }
    }

    /**
     * Updates the persistent filter chips in place: FILTER takes the passed selection and text,
     * SOLD_BY and IN_STOCK mirror the view model's checked flags; an empty list leaves the adapter
     * untouched.
     */
    private fun updatePersistentFilterUi(
        selected: Boolean = false,
        filterText: String = getString(R.string.txt_filter)
    ) {
        // Requires the adapter set in initPersistentFilter and a mutable list from getFilterList,
        // since the list is cast and may be appended to.
        val rvAdapter = (binding?.persistantFilter?.rvDynamicFilterTile?.adapter as DynamicFilterTileAdapter)
        val filterList = rvAdapter.getFilterList()
        var soldByIndex = -1
        var filterUIModel: FilterUiModel
        if (filterList.isNotEmpty()) {
            val adapterList = filterList as MutableList<FilterUiModel>
            adapterList.forEachIndexed { index, filterUiModel ->
                when (filterUiModel.persistentFilterType) {
                    PersistentFilterType.FILTER -> {
                        filterUiModel.isSelected = selected
                        filterUiModel.displayText = filterText
                    }

                    PersistentFilterType.SOLD_BY -> {
                        filterUiModel.isSelected = searchResultsViewModel.isSoldByChecked
                        soldByIndex = index
                    }

                    PersistentFilterType.IN_STOCK -> {
                        filterUiModel.isSelected = searchResultsViewModel.isInStockOnlyChecked
                    }

                    else -> {}
                }
            }

            // Without dynamic tiles, the sold-by chip is added when absent and its visibility is
            // 0, which is View.VISIBLE, and removed when present at an index above 0 and its
            // visibility is View.GONE.
            if (!searchResultsViewModel.isDynamicFilterTileEnabled) {
                // Add Sold By filter if not in list
                if (soldByIndex < 0 && searchResultsViewModel.getSoldByChipVisibility() == 0) {
                    filterUIModel = FilterUiModel(
                        displayText = "${getString(R.string.txt_sold_by)}${getString(R.string.emptySpaceString)}${searchResultsViewModel.getSoldByBannerName()}",
                        isSelected = searchResultsViewModel.isSoldByChecked,
                        persistentFilterType = PersistentFilterType.SOLD_BY
                    )
                    adapterList.add(filterUIModel)
                } else if (soldByIndex > 0 && searchResultsViewModel.getSoldByChipVisibility() == View.GONE) {
                    adapterList.removeAt(soldByIndex)
                }
            }

            // Hands back the same list instance after the in-place edits.
            rvAdapter.setData(adapterList)
        }
    }

    /**
     * Shows either the persistent filter row or the dynamic filter tiles when there are product results,
     * otherwise hides both.
     */
    private fun showProductFilterByVersion(showPersistentFilter: Boolean) {
        // Shows a row only when the product count is not 0 (null counts as not 0), searchTotal is
        // not 0 and the tab toggle is hidden; for example 0 products hides both rows.
        if ((searchResultsViewModel.searchProductsCountLiveData.value?.toInt() != 0) && searchResultsViewModel.searchTotal != 0 && !searchResultsViewModel.tabToggleToBeShown) {
            if (showPersistentFilter) {
                binding?.persistantFilter?.root?.visibility = View.VISIBLE
                binding?.horizontalDynamicFilterTileComposeView?.visibility = View.GONE
            } else {
                binding?.horizontalDynamicFilterTileComposeView?.visibility = View.VISIBLE
                binding?.persistantFilter?.root?.visibility = View.GONE
            }
        } else {
            binding?.horizontalDynamicFilterTileComposeView?.visibility = View.GONE
            binding?.persistantFilter?.root?.visibility = View.GONE
        }

    }

    private fun updateViewForPersistentFilter() {
        // hide the result count and refine text when the tab toggle isn't shown
        if (!searchResultsViewModel.tabToggleToBeShown) {
            binding?.tvSearchCount2?.visibility = View.GONE
            binding?.tvRefine2?.visibility = View.GONE
        }
    }

    /**
     * Filters are copied item by item, so edits in the dialog do not touch the view model's list
     * until onFilterSortSaved; a null list gives an empty one.
     */
    private fun showFilterSortDialog() {
        val args = Bundle()
        val filterObjectArrayList: ArrayList<FilterObject> = ArrayList<FilterObject>().apply {
            searchResultsViewModel.mFilteredList?.map { it.copy() }?.run {
                addAll(this)
            }
        }
        args.putSerializable("ARG_FILTER", filterObjectArrayList)
        args.putSerializable(
            "ARG_SELECTED_FILTER",
            searchResultsViewModel.mSelectedFilterObject
        )
        args.putSerializable(
            "ARG_SORT",
            searchResultsViewModel.getSortOptions()
        )
        // The selected sort comes from MainActivity, set in onViewCreated and updated on each
        // saved sort.
        args.putSerializable(
            "ARG_SELECTED_SORT",
            (requireActivity() as MainActivity).getSelectedSortPosition()
        )
        args.putSerializable(
            "ARG_IS_FROM_SEARCH",
            true
        )

        // Opens a new dialog only when there is no dialog, its Dialog is null, or it is not
        // showing.
        if (filterDialogFragment == null || filterDialogFragment?.dialog == null || !filterDialogFragment?.dialog!!.isShowing) {
            filterDialogFragment = FilterSortDialogFragment()
            filterDialogFragment?.setFilterSortListener(this)
            filterDialogFragment?.arguments = args
            filterDialogFragment?.setOnDismissListener(this)
            // The dialog is shown on the activity's fragment manager with tag "searchflownarrow";
            // show(transaction, tag) commits the transaction.
            requireActivity().supportFragmentManager.beginTransaction().apply {
                filterDialogFragment?.show(this, "searchflownarrow")
            }
        }

    }

    /**
     * Clears the binding before super so late callbacks see no view, and hides the dashboard
     * sticky banner for the stored promotion.
     */
    override fun onDestroyView() {
        binding = null
        umaProgressDialog = null
        (Utils.getUMACurrentFragment((activity as? BaseActivity)) as? DashBoardFragment)?.hideStickyBanner(inAppMarketingPromotionId, mainActivityViewModel.inAppMarketingResponse.value)
        super.onDestroyView()
    }

    /**
     * A null filter list is handled as empty. The order is: reset auto-suggestion selections, stop
     * default tab jumps, store the sort in the activity and view model, apply filters, switch
     * analytics to DefaultProducts, then run a new product search.
     */
    override fun onFilterSortSaved(
        filterObjectArrayList: ArrayList<FilterObject>?,
        selectedSort: Int,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD
    ) {
        (filterObjectArrayList ?: arrayListOf()).run {
            searchResultsViewModel.resetSelectedCategoryOrBrandFromAutoSuggestion(this)
        }
        searchResultsViewModel.shouldNavigateToDefaultTab = false
        (requireActivity() as MainActivity).setSelectedSortPosition(selectedSort)
        searchResultsViewModel.onSortSelection(selectedSort)
        searchResultsViewModel.onFilterSelection(filterObjectArrayList ?: arrayListOf())
        searchResultsViewModel.callDefaultAnalytics = SearchResultsViewModel.AnalyticsSearchType.DefaultProducts
        searchResultsViewModel.searchProductsApiCallV2()
    }

    /**
     * Tells the page at the position whether it is hidden, and on every call copies the product
     * list search flag to the products page; pages not yet created are skipped.
     */
    private fun handleTabSelection(position: Int, hidden: Boolean) {
        val tabFragment = binding?.searchResultViewPager?.adapter?.let { adapter ->
            (adapter as? SearchResultViewPagerAdapter)?.getInstance(position)
        }
        tabFragment?.onHiddenChanged(hidden)
        val productsFragment = binding?.searchResultViewPager?.adapter?.let { adapter ->
            (adapter as? SearchResultViewPagerAdapter)?.getInstance(PRODUCTS.ordinal)
        } as? ProductsSearchResultFragment
        productsFragment?.isProductListSearch = searchResultsViewModel.isProductListSearch
    }

    /**
     * When shown, mirrors the list search flag to the add-to-list icon, re-notifies the current
     * page and shows the sticky banner; when hidden, clears the wayfinder flag and add-to-list
     * flag and hides the banner.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mainActivityViewModel.hideAddToListIcon = searchResultsViewModel.isProductListSearch
            binding?.searchResultViewPager?.let { viewPager ->
                handleTabSelection(viewPager.currentItem, hidden)
                if (searchResultsViewModel.callDefaultAnalytics == AnalyticsSearchType.TabsToggle) {
                    trackChildFragmentAnalytics(viewPager.currentItem)
                }
            }
            (Utils.getUMACurrentFragment((activity as? BaseActivity)) as? DashBoardFragment)?.showStickyBanner(this, this, inAppMarketingPromotionId, mainActivityViewModel.inAppMarketingResponse.value)
        } else {
            (parentFragment as? SearchContainerFragment)?.isFromWayfinderSearch = false
            (Utils.getUMACurrentFragment((activity as? BaseActivity)) as? DashBoardFragment)?.hideStickyBanner(inAppMarketingPromotionId, mainActivityViewModel.inAppMarketingResponse.value)
            mainActivityViewModel.hideAddToListIcon = false
            searchResultsViewModel.isAnalyticsTriggered = false  // reset so the tab analytics fire again when shown
        }
        // The products page gets its own hidden-change call only when products is the shared
        // selected tab.
        if (searchEntryViewModel?.selectedTab == SearchResultViewPagerAdapter.SearchPage.PRODUCTS) {
            binding?.searchResultViewPager?.let {
                val productsFragment = (it.adapter as SearchResultViewPagerAdapter).getInstance(
                    PRODUCTS.ordinal
                ) as? ProductsSearchResultFragment
                productsFragment?.handleHiddenChanged(hidden)
            }
        }
    }

    /**
     * Get In-app marketing messages for the search screen and show the sticky banner if available
     */
    private fun getInAppMarketingMessagesForScreenAndShowStickyBanner() {
        (Utils.getUMACurrentFragment((activity as? BaseActivity)) as? DashBoardFragment)?.let {
            // The screen name is the "query" argument in lower case, or "" without one; the
            // callback stores the promotion id used to show and hide the banner later.
            it.getInAppMarketingMessagesForScreenAndShowStickyBanner(
                screenType = InAppMarketingDataMapper.ScreenType.SEARCH.screenType,
                screenName = arguments?.getString("query", "")?.lowercase(Locale.ROOT) ?: "",
                activity = activity as? MainActivity,
                stickyBannerUiList = mainActivityViewModel.inAppMarketingResponse.value,
                fragment = this,
                inAppMarketingPromotionId = { promotionId ->
                    inAppMarketingPromotionId = promotionId
                }
            )
        }
    }

    /**
     * Builds a new ProductAdapter from the activity's view model and product listener when the
     * context is a MainActivity, and returns null otherwise.
     */
    private fun getProductAdapter(): ProductAdapter? {
        return if ((context is MainActivity)) {
            return (context as MainActivity)?.let {
                ProductAdapter(it.viewModel, it.productListener)
            }
        } else null
    }

    override fun onPause() {
        super.onPause()
        // Asks that adapter to dismiss its tooltip each time the fragment pauses.
        getProductAdapter()?.tooltipDismiss()
    }

    /**
     * Refreshes only the page fragment at the pager's current item; cart count changes reach this
     * through addToCartObserver.
     */
    override fun refreshAdapter() {
        val adapter =
            (binding?.searchResultViewPager?.adapter as? SearchResultViewPagerAdapter)
        val frGIns = binding?.searchResultViewPager?.let {
            adapter?.getInstance(
                it.currentItem
            )
        }
        frGIns?.refreshAdapter()
    }

    /**
     * Track the search results state of the given tab to Adobe
     */
    private fun trackChildFragmentAnalytics(position: Int) {
        // Tracks one state per visible tab; the flag is reset when a tab is unselected or the
        // fragment is hidden.
        if (!searchResultsViewModel.isAnalyticsTriggered) {
            val analyticsparams = HashMap<DataKeys, Any?>()
            analyticsparams[DataKeys.SUB_PAGE2] =
                searchResultsViewModel.getTabTitle(position)
            // The wayfinder nav value is sent once and the parent's flag is cleared right after.
            if ((parentFragment as? SearchContainerFragment)?.isFromWayfinderSearch == true) {
                analyticsparams[DataKeys.NAV] = "cta:store-map|button|arrow-on-map"
                (parentFragment as? SearchContainerFragment)?.isFromWayfinderSearch = false
            }
            val isSalesAisle = arguments?.getBoolean("isSalesAisle") ?: false
            // Empty products or deals results report ZERO_SEARCH_RESULTS; a sales aisle uses the
            // shop-tab helper, and other searches get the zero-results action and sub page.
            if ((position == PRODUCTS.ordinal && searchResultsViewModel.emptyProductsSearchResultsLiveData.value == true) || (position == DEALS.ordinal && searchResultsViewModel.emptyDealsSearchResultsLiveData.value == true)) {
                if (isSalesAisle) {
                    analyticsparams.putAll(
                        searchResultsViewModel.analyticsForShopTabHelper(analyticsparams,false,false, true)
                    )
                } else {
                    analyticsparams[DataKeys.ACTION] = "zero_search_results"
                    analyticsparams[DataKeys.SUB_PAGE1] = "zero search results"
                }
                analyticsparams[DataKeys.INTERNAL_SRCH_TERM] = searchResultsViewModel.searchQuery
                analyticsparams[DataKeys.SRCH_TYPE] = searchResultsViewModel.analyticsType
                analyticsparams[DataKeys.SRCH_COUNT] = searchResultsViewModel.searchTotal
                analyticsparams[DataKeys.SRCH_TERM] = searchResultsViewModel.typedSearchTerm
                AnalyticsReporter.trackState(
                    AnalyticsScreen.ZERO_SEARCH_RESULTS,
                    analyticsparams
                )
            } else {
                //Handle zero results for Recipe
                if (position == RECIPE.ordinal && searchResultsViewModel.searchRecipeCountLiveData.value != null && searchResultsViewModel.searchRecipeCountLiveData.value?.toInt() == 0){
                    // A recipe count of 0 reports zero results with only the tab title and sub
                    // page; a null recipe count does not take this path.
                    analyticsparams[DataKeys.SUB_PAGE1] = "zero search results"
                    AnalyticsReporter.trackState(
                        AnalyticsScreen.ZERO_SEARCH_RESULTS,
                        analyticsparams
                    )
                } else {
                    // The recipe tab sends no ACTION value.
                    if (position != RECIPE.ordinal) {
                        analyticsparams[DataKeys.ACTION] = "search_results_page"
                    }
                    // Sales aisle helper values are added only when HomeFragment is not already
                    // tracking the product landing state.
                    if (isSalesAisle && !HomeFragment.shouldTrackStateProductLanding) {
                        analyticsparams.putAll(
                            searchResultsViewModel.analyticsForShopTabHelper(analyticsparams)
                        )
                    }
                    // Product list searches report LIST_SEARCH_RESULTS without search type, count
                    // or term; other searches report OMNI_SEARCH_RESULTS with them.
                    if (searchResultsViewModel.isProductListSearch){
                        AnalyticsReporter.trackState(
                            AnalyticsScreen.LIST_SEARCH_RESULTS, analyticsparams
                        )
                    } else {
                        analyticsparams[DataKeys.SRCH_TYPE] = searchResultsViewModel.analyticsType
                        analyticsparams[DataKeys.SRCH_COUNT] = searchResultsViewModel.searchTotal
                        analyticsparams[DataKeys.SRCH_TERM] = searchResultsViewModel.typedSearchTerm
                        AnalyticsReporter.trackState(
                            AnalyticsScreen.OMNI_SEARCH_RESULTS, analyticsparams
                        )
                    }
                }
            }
            // Set after any of the reports above so repeat calls on the same tab send nothing.
            searchResultsViewModel.isAnalyticsTriggered = true
        }
    }

    /**
     * A null extra bundle is replaced by an empty Bundle before launching the marketplace landing
     * page.
     */
    private fun navigateToMkpFlow(extraData: Bundle?) {
        // Without the main activity there is no dashboard to open the landing page on.
        val mainActivity = Settings.GetSingltone().uiContext as? MainActivity ?: return
        Utils.launchMKPLandingFragment(extraData ?: Bundle(), mainActivity)
    }

    /**
     * The wine onboarding preference decides between onboarding and landing; both are opened with
     * a null query.
     */
    private fun navigateToWineLandingFlow() {
        if (UMASystemPreference
                .getInstance(Settings.GetSingltone().appContext)
                .isShowWineShopOnBoardingEnable
        ) {
            (Settings.GetSingltone().uiContext as? MainActivity)?.launchWineOnboardingFragment(null)
        } else {
            (Settings.GetSingltone().uiContext as? MainActivity)?.launchWineLandingFragment(null)
        }
    }

    /**
     * Same choice as the landing flow, but the current search query is passed to whichever screen
     * opens.
     */
    private fun navigateToWineSearchFlow(searchQuery: String) {
        if (UMASystemPreference
                .getInstance(Settings.GetSingltone().appContext)
                .isShowWineShopOnBoardingEnable
        ) {
            (Settings.GetSingltone().uiContext as? MainActivity)?.launchWineOnboardingFragment(
                searchQuery
            )
        } else {
            (Settings.GetSingltone().uiContext as? MainActivity)?.launchWineLandingFragment(
                searchQuery
            )
        }
    }

    /**
     * Uses the activity held by the Settings singleton rather than this fragment's activity;
     * nothing happens when that context is not a MainActivity.
     */
    private fun navigateToAemLandingPage(
        bundle: Bundle?
    ) {
        (Settings.GetSingltone().uiContext as? MainActivity)?.launchAemLandingFragmentFromSearch(bundle)
    }

    /**
     * Looks up the product's seller, stores it in SellerDataHelper, and shows the add-to-cart
     * sheet; when no seller is found, no sheet is shown.
     */
    private fun addToCartObserver() {
        mainActivityViewModel.marketplaceAddToCartNav.observe(viewLifecycleOwner) { product ->
            SellerDataHelper.selectedSellerItemUiModel =
                SellerDataHelper.getSellerById(product.seller?.sellerId)
            SellerDataHelper.selectedSellerItemUiModel?.let { sellerItemUiModel ->
                val sheet = SellerAddToCartBottomSheet.newInstance(
                    sellerItemUiModel.sellerId,
                    sellerItemUiModel.sellerName,
                    product.price.toString(),
                    sellerItemUiModel.minOrderAmount,
                    sellerItemUiModel.shippingFee,
                    sellerItemUiModel.domesticShippingFreeThreshold,
                    true,
                    mainActivityViewModel.isSellerLandingPageVisible
                )
                sheet.show(childFragmentManager, "AddToCartFragment")
                // Results posted under "cart_result_request_key" refresh the matching product
                // through the activity view model.
                sheet.setFragmentResultListener(
                    "cart_result_request_key"
                ) { _, bundle ->
                    mainActivityViewModel.refreshProductWithProductId(bundle)
                }
            }
        }
        // Each cart count change refreshes the current page's adapter.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            refreshAdapter()
        }
        // Each email alert event shows a new sign-up dialog in this fragment's child manager.
        mainActivityViewModel.marketplaceEmailAlertNav.observe(viewLifecycleOwner) {
            EmailSignUpFragment().show(childFragmentManager, "EmailSignUpFragment")
        }
    }

    /**
     * Records the tile position as the compose tab state, then FILTER opens the filter flow,
     * IN_STOCK applies the in-stock filter as selected, and a dynamic tile updates the filter
     * list.
     */
    internal fun onDynamicFilterTileClicked(filterUiModel: FilterUiModel) {
        searchResultsViewModel.dynamicFilterTileTabState.intValue = filterUiModel.position
        when (filterUiModel.persistentFilterType) {
            PersistentFilterType.FILTER -> {
                searchResultsViewModel.selectedDynamicFilterTileDataForAnalytics = (
                    searchResultsViewModel.emptyFilterUIModel()
                )
                searchResultsViewModel.persistentFilterClick(PersistentFilterType.FILTER)
            }

            PersistentFilterType.IN_STOCK -> {
                searchResultsViewModel.selectedDynamicFilterTileDataForAnalytics = filterUiModel
                searchResultsViewModel.persistentFilterClick(PersistentFilterType.IN_STOCK,true)
            }
            PersistentFilterType.DYNAMIC_FILTER_TILE ->{
                searchResultsViewModel.selectedDynamicFilterTileDataForAnalytics = filterUiModel
                val filterQueryValue = filterUiModel.filterQueryValue ?: ""
                // Takes the text after the last colon, so "brand:organic" gives "organic"; without
                // a colon, lastIndexOf returns -1 and the whole string is used, and a null value
                // gives "".
                val field = filterQueryValue.substring(
                    filterQueryValue.lastIndexOf(
                        ":"
                    ) + 1, filterQueryValue.length
                )
                // The filter list is updated only when the tile carries query text.
                filterUiModel.queryText?.let {
                    searchResultsViewModel.updateDynamicFilterList(field, it)
                }
            }

            else -> {}
        }
    }

    /**
     * Installs the persistent filter adapter with an empty list, fills it from the view model, and
     * adds a touch gate; updatePersistentFilterUi depends on this adapter being set.
     */
    private fun initPersistentFilter() {
        binding?.persistantFilter?.apply {
            rvDynamicFilterTile.adapter =
                DynamicFilterTileAdapter(
                    listOf(),
                    searchResultsViewModel,
                    object : DynamicFilterTileAdapter.FilterClickListener {
                        override fun onFilterClicked(filterUiModel: FilterUiModel) {
                            // Clears the analytics tile first; SOLD_BY and IN_STOCK set it back to
                            // the tapped tile only when that tile is selected.
                            searchResultsViewModel.selectedDynamicFilterTileDataForAnalytics = (
                                searchResultsViewModel.emptyFilterUIModel()
                            )
                            when (filterUiModel.persistentFilterType) {
                                PersistentFilterType.FILTER -> {
                                    searchResultsViewModel.persistentFilterClick(PersistentFilterType.FILTER)
                                }

                                // The tile's current selection state goes to persistentFilterClick
                                // with the filter type.
                                PersistentFilterType.SOLD_BY -> {
                                    if (filterUiModel.isSelected) {
                                        searchResultsViewModel.selectedDynamicFilterTileDataForAnalytics = filterUiModel
                                    }
                                    searchResultsViewModel.persistentFilterClick(
                                        PersistentFilterType.SOLD_BY,
                                        filterUiModel.isSelected
                                    )
                                }

                                PersistentFilterType.IN_STOCK -> {
                                    if (filterUiModel.isSelected) {
                                        searchResultsViewModel.selectedDynamicFilterTileDataForAnalytics = filterUiModel
                                    }
                                    searchResultsViewModel.persistentFilterClick(
                                        PersistentFilterType.IN_STOCK,
                                        filterUiModel.isSelected
                                    )
                                }

                                else -> {}
                            }
                        }
                    })
            (rvDynamicFilterTile.adapter  as DynamicFilterTileAdapter).setData(searchResultsViewModel.getPersistentFilterList())
            // Returning true sends the gesture to the empty onTouchEvent below, so the chips do
            // not get it; returning false lets touches reach the chips.
            rvDynamicFilterTile.addOnItemTouchListener(
                object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        return searchResultsViewModel.shouldAllowFilterClick
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    }

                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    }

                }
            )
        }
    }

    /**
     * Resets the shared results flag, the add-to-list icon flag and the carousel hiding flag once
     * the fragment leaves its activity.
     */
    override fun onDetach() {
        super.onDetach()
        searchEntryViewModel?.searchResultScreen?.value = false
        mainActivityViewModel.hideAddToListIcon = false
        searchResultsViewModel.hideCarouselForAddToListOnSearch = false
    }
    /**
     * The bottom navigation is hidden while search results are shown.
     */
    override fun shouldShowBottomNavigation(): Boolean = false

    /**
     * Clearing the reference lets the next refine event build a new dialog.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        filterDialogFragment = null
    }

    /**
     * Argument keys read in onCreate; callers must build the bundle with these, while "query",
     * "carousel_data", "google_banner_title", "IS_FROM_DRAWER" and "isSalesAisle" are read as
     * literal strings.
     */
    companion object {
        const val DEALS_TAB_SELECTED = "dealsTab"
        const val TYPE_SEARCH_KEYWORD = "typeSearchKeyword"
        const val TYPE_SEARCH_AISLE = "typeSearchAisle"
        const val SELECTED_SEARCH_TYPE = "selectedSearchType"
        const val TYPE_SEARCH_FILTER = "typeSearchFilter"
        const val SELECTED_SUGGESTION_FILTER = "selectedSuggestionFilter"
        const val IS_AUTO_SUGGESTION = "autoSuggestion"
        const val IS_FROM_ASK_ANYTHING = "isFromAskAnything"
        const val IS_PRODUCT_LIST_SEARCH = "isProductListSearch"
        const val WELLNESS_TAG_INDEX = "wellNessTagIndex"
        const val WELLNESS_TAG_PILL_CLICK = "wellNessTagPillClick"
        const val SEARCH_RESULTS_NAV_DATA = "searchResultsNavDataAnalytics"
        /**
         * Id passed to createOrUpdateHomeDealsCarousel for the weekly ads carousel on this screen.
         */
        const val WEEKLY_ADS_CAROUSEL = "weekly_ads_carousel"
        const val SELECTED_ITEM_POSITION_KEY = "selectedItemPosition"
    }
}
