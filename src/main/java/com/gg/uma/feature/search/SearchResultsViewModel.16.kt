package com.gg.uma.feature.search

import androidx.databinding.Bindable
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneGlobalSearchUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter.SearchPage
import com.gg.uma.feature.search.uimodel.NavigationCardData
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.unifiedanalytics.model.UAEContextData
import kotlinx.coroutines.async

// This file shows part 15 of 19 of the SearchResultsViewModel class. This part handles
// cross-sell product loading, the zero-results views and their cards, tab titles,
// card navigation tracking, and the wine and skinny banner navigation.
// Members declared in other parts that this part uses:
//   fun getCrossSellProductResponseReceived(): SingleLiveEvent<List<ProductModel>>
//   fun getSearchDealsCountLiveData(): LiveData<Int>
//   fun getSearchProductsCountLiveData(): LiveData<Int>
//   fun getSearchRecipeCountLiveData(): LiveData<Int>
//   fun setNavigationCardData1(value: NavigationCardData)
//   fun setNavigationCardData2(value: NavigationCardData)
//   fun isUniversalBeaconsEnable(): Boolean
//   fun trackPlacementBeaconLoadEvent(onLoadBeacon: String): Job
//   private fun handleWellnessTagAnalytics(changedMethod: FilterSortDialogFragment.CHANGED_METHOD, persistentFilterClick: Boolean, sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags, startIndex: Int)
//   fun getSearchQuery(): String
//   fun getTabNavigation(): SingleLiveEvent<Int>
class SearchResultsViewModel : DealsViewModel() {
    private var shouldNavigateToDefaultTab = false

    @Bindable
    private val visibleNavigationCardView1 = SingleLiveEvent<Boolean>()

    @Bindable
    private val visibleNavigationCardView2 = SingleLiveEvent<Boolean>()

    @Bindable
    private val visibleWeeklyAdsCarousel = SingleLiveEvent<Boolean>()

    @Bindable
    private val visibleNoResults = SingleLiveEvent<Boolean>()

    @Bindable
    private val noResultsData = SingleLiveEvent<String>()

    companion object {
        const val DEALS = "Deals"
        const val PRODUCTS = "Products"
    }


    private var productSearchUaeContextData: UAEContextData? = null
    fun fetchCrossSellProducts(bpn: String, categoryId: String, changedMethod : FilterSortDialogFragment.CHANGED_METHOD, persistentFilterClick : Boolean, sponsoredAnalyticsTag : SearchResultSponsoredAnalyticsTags){
        doInIo {
            // The await keeps the body sequential, so the wellness analytics call at the end
            // always runs after this response has been handled.
            val response = async { fetchCrossSellProductsResult(bpn, categoryId) }.await()
            if (response.status == Status.SUCCESS && response.data != null) {
                response.data?.response?.bloomreachProducts?.let { bloomreachProducts ->
                    val products = ProductModel.parseProducts(
                        productsBR = bloomreachProducts,
                        placementBeacons = response.data!!.response?.placementBeacons.takeIf { isUniversalBeaconsEnable() }
                    )
                    // This block runs on the IO dispatcher, so results are posted rather than set.
                    getCrossSellProductResponseReceived().postValue(products)
                    // The context data may still be null here, because this part never assigns it.
                    ServerSideTrackingHelper.trackProductListExposure(
                        products,
                        "search-results",
                        AnalyticsScreen.SEARCH_RESULTS_PRODUCTS.adobeName,
                        productSearchUaeContextData
                    )

                    sponsoredAnalyticsTag.searchCrossSellSuccess = true
                } ?: {
                    // This fallback lambda is only created, never invoked
                    getCrossSellProductResponseReceived().postValue(emptyList())
                    sponsoredAnalyticsTag.searchCrossSellSuccess = false
                }
                // The on-load beacon is tracked for any successful response, even one without
                // bloomreach products; a missing beacon is sent as an empty id.
                if (isUniversalBeaconsEnable()) {
                    trackPlacementBeaconLoadEvent(
                        onLoadBeacon = (response.data?.response?.placementBeacons?.placementOnLoadBeacon)?.beaconIdWithoutKey(
                            "rm?"
                        ) ?: ""
                    )
                }
            } else {
                // Failed or empty responses still post an empty list, so observers always receive
                // a result.
                getCrossSellProductResponseReceived().postValue(emptyList())
                sponsoredAnalyticsTag.searchCrossSellSuccess = false
            }
            // The start index is always 0 for cross-sell results.
            handleWellnessTagAnalytics(changedMethod,persistentFilterClick,sponsoredAnalyticsTag,0)
        }

    }
    /**
     * A null count shows as " (0)", 42 as " (42)" and 150 as " (99+)". The leading space is part
     * of the result.
     */
    fun getSearchResultCount(searchResultCount: Int?): String {
        var count:String = ""
        count = if(searchResultCount == null) {
            " (0)"
        } else if(searchResultCount > 99) {
            " (99+)"
        }else  {
            " (" + searchResultCount + ")"
        }
        return count
    }

    /**
     * For "products", "Shop 3 \"milk\" deals" and a button click, this gives "cta:zero search
     * results:products|shop-3-milk-deals|button". An empty description ends the string at
     * "products|".
     */
    fun getCTALinkDesc(tabTitle: String, cardDescription: String, buttonClick: Boolean): String {

        val cardDescriptionParsed = if (cardDescription.isEmpty()) ""
        else {
            cardDescription
                .replace(" ", "-")
                .replace("\"", "")
                .lowercase()
        }

        var ctaLinkDesc = "cta:zero search results:$tabTitle|$cardDescriptionParsed"
        if(buttonClick)
            ctaLinkDesc += "|button"
        return ctaLinkDesc
    }

    /**
     * Any position that is not the products or recipe ordinal maps to a deals title, including
     * positions out of range.
     */
    fun getTabTitle(position: Int) : String {
        return when (position) {
            SearchPage.PRODUCTS.ordinal -> "products"
            SearchPage.RECIPE.ordinal ->  "recipes"
            else->  if (MyListFeatureFlagUtils.isClippedDealsEnabled()) "clipped-deals"
            else "deals"
        }
    }
    fun trackCardNavigation(position: Int, cardDescription: String, buttonClick: Boolean = false) {
        val linkData = HashMap<DataKeys, Any>()
        val tabTitle = getTabTitle(position)
        linkData[DataKeys.SUB_PAGE2] = tabTitle
        linkData[DataKeys.SUB_PAGE1] = "zero search results"
        linkData[DataKeys.NAV] = getCTALinkDesc(tabTitle,cardDescription,buttonClick)
        AnalyticsReporter.trackState(AnalyticsScreen.ZERO_SEARCH_RESULTS, linkData)

    }
    /**
     * All three views are hidden first, so cards left over from a previously shown tab don't stay
     * visible.
     */
    fun handleNullResultsView(searchPage: SearchPage) {
        visibleNoResults.postValue(false)
        visibleNavigationCardView1.postValue(false)
        visibleNavigationCardView2.postValue(false)

        val searchProductsCount = getSearchProductsCountLiveData().value
        val searchDealsCount = getSearchDealsCountLiveData().value
        val searchRecipeCount = getSearchRecipeCountLiveData().value

        // Each flag is true only when its count is above zero. A count that hasn't loaded yet
        // counts as no results.
        val productsCountIsNotNull = searchProductsCount != null && searchProductsCount > 0
        val dealsCountIsNotNull = searchDealsCount != null && searchDealsCount > 0
        val recipeCountIsNotNull = searchRecipeCount != null && searchRecipeCount > 0

        // The weekly ads carousel shows only on the deals tab, and only when that tab has no
        // results.
        visibleWeeklyAdsCarousel.postValue(!dealsCountIsNotNull && searchPage == SearchPage.DEALS)

        // Card 1 points to products or deals, and card 2 points to deals or recipes, depending on
        // the current tab.
        when (searchPage) {
            SearchPage.RECIPE -> {
                if (!recipeCountIsNotNull) {
                    showNoResultsView(
                        searchRecipeCount,
                        R.string.no_results_recipe
                    )
                    if (productsCountIsNotNull) {
                        visibleNavigationCardView1.postValue(true)
                        setNavigationCardData1(
                            showProductNavigationCard(searchProductsCount, SearchPage.RECIPE.ordinal))
                    }
                    if (dealsCountIsNotNull) {
                        visibleNavigationCardView2.postValue(true)
                        setNavigationCardData2(showDealsNavigationCard(searchDealsCount, SearchPage.RECIPE.ordinal))
                    }
                }
            }
            SearchPage.PRODUCTS -> {
                if (!productsCountIsNotNull) {
                    showNoResultsView(
                        searchProductsCount,
                        R.string.no_results_product
                    )
                    // In modify-order mode the products tab shows no cross-tab cards.
                    if (dealsCountIsNotNull && !MainActivity.isInModifyOrderMode()) {
                        visibleNavigationCardView1.postValue(true)
                        setNavigationCardData1(
                            showDealsNavigationCard(searchDealsCount, SearchPage.PRODUCTS.ordinal))
                    }
                    if (recipeCountIsNotNull && !MainActivity.isInModifyOrderMode()) {
                        visibleNavigationCardView2.postValue(true)
                        setNavigationCardData2(
                            showRecipeNavigationCard(searchRecipeCount, SearchPage.PRODUCTS.ordinal))
                    }

                }
            }
            SearchPage.DEALS -> {
                if (!dealsCountIsNotNull) {
                    showNoResultsView(
                        searchDealsCount,
                        R.string.no_results_deal
                    )
                    if (productsCountIsNotNull) {
                        visibleNavigationCardView1.postValue(true)
                        setNavigationCardData1(
                            showProductNavigationCard(searchProductsCount,SearchPage.DEALS.ordinal))
                    }
                    if (recipeCountIsNotNull) {
                        visibleNavigationCardView2.postValue(true)
                        setNavigationCardData2(
                            showRecipeNavigationCard(searchRecipeCount,SearchPage.DEALS.ordinal))
                    }
                }
            }
        }

    }

    fun showNoResultsView(count: Int?, noResultString: Int) {
        // Every no-results view sets this flag, and nothing in this part clears it.
        shouldNavigateToDefaultTab = true
        visibleNoResults.postValue(true)
        noResultsData.postValue(
            String.format(
                Settings.GetSingltone().appContext.getString(noResultString),
                count,
                getSearchQuery()
            )
        )
    }

    fun showProductNavigationCard(count: Int?, currentTabPosition: Int): NavigationCardData {
        val navigationCardDescription =
            getNavigationCardDescription(count, R.plurals.search_results_for_products)

        return NavigationCardData(
            com.dornerel.andztp.R.drawable.pickup_outlined_16,
            navigationCardDescription,
            {
                // The card posts its target tab first, then tracks the click against the tab it
                // was shown on.
                getTabNavigation().postValue(SearchPage.PRODUCTS.ordinal)
                trackCardNavigation(currentTabPosition,navigationCardDescription,true)
            })
    }

    fun showDealsNavigationCard(count: Int?, currentTabPosition: Int): NavigationCardData {
        val navigationCardDescription =
            getNavigationCardDescription(count, R.plurals.search_results_for_deals)
        val icon = R.drawable.ic_deals
        return NavigationCardData(
                icon,
                navigationCardDescription,
                {
                    getTabNavigation().postValue(SearchPage.DEALS.ordinal)
                    trackCardNavigation(currentTabPosition,navigationCardDescription,true)
                })
    }

    fun showRecipeNavigationCard(count: Int?, currentTabPosition: Int): NavigationCardData {
        val navigationCardDescription =
            getNavigationCardDescription(count, R.plurals.search_results_for_recipes)

        return NavigationCardData(
            com.dornerel.andztp.R.drawable.meals_outlined_16,
            navigationCardDescription,
            {
                getTabNavigation().postValue(SearchPage.RECIPE.ordinal)
                trackCardNavigation(currentTabPosition,navigationCardDescription,true)
            })
    }

    fun getNavigationCardDescription(count: Int?, stringResId: Int): String {
        // A null count selects the plural form for 1, but the null itself is still passed as the
        // format argument.
        val quantity = count ?: 1
        return Settings.GetSingltone().appContext.resources.getQuantityString(
            stringResId, quantity, count,getSearchQuery()
        )
    }

    fun navigateToWineShop() {
        screenNavigationLiveData.value = ScreenNavigation(3071)
    }

    fun navigateToWineSearch() {
        screenNavigationLiveData.value =
            ScreenNavigation(3072)
    }

    fun navigateToSkinnyBannerSearch() {
        var bannerData = AEMZoneGlobalSearchUiModel.data.aemZoneUiModel
        // When there is no banner data, both the ad click and the CTA handling are skipped.
        bannerData?.googleAdObject?.performClick("")
        bannerData?.let { handleCommonCTALinkTypeClick(it) }
    }
}
