package com.gg.uma.feature.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.extension.beaconIdWithoutPrefixOfBeaconKey
import com.gg.uma.feature.askanythingai.AskAnythingAIPreference
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.NavDataForAnalytics
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn

class SearchResultsViewModel(application: Application) : DealsViewModel(application) {
    /**
     * Must be set before getImpressionsForAutoSuggestExp runs. argMap and carouselData likewise
     * must be set before the analytics methods that read them.
     */
    lateinit var autoSuggestExp : Constants.CategoryAndBrandInAutoSuggest

    var searchSuggestionsItemSelectedPosition: Int = 0
    var typedSearchTerm: String? = null
    lateinit var dealsUseCase: DealsUseCase
    lateinit var carouselData: String
    lateinit var argMap : HashMap<DataKeys, Any?>

    private lateinit var navDataForAnalytics: NavDataForAnalytics
    private var isFromAskAnything: Boolean = false

    private val _searchProductItems = MutableLiveData<List<ProductModel>>()
    private val _progressDealsSpinnerStatus = MutableLiveData<Boolean>()

    enum class PersistentFilterType { FILTER, IN_STOCK, SOLD_BY, DYNAMIC_FILTER_TILE }

    fun setDynamicFilterTileAnalyticsData(selectedFilterUiModel: FilterUiModel) {
        val temp: String

        // set impression value
        if (isDynamicFilterTileEnabled()){
            // This overwrites any earlier IMPRESSIONS value instead of appending.
            argMap[DataKeys.IMPRESSIONS] = "b"
        } else argMap[DataKeys.IMPRESSIONS] = "a"

        // set nav value
        val filterText = selectedFilterUiModel.displayText?.let { convertToFilterValue(it, false) }
        val filterPos = Util.formatToDoubleDigit(selectedFilterUiModel.position)
        // A null displayText makes filterText null, which is written into the string as "null".
        temp = "|filter|$filterText:$filterPos"
        argMap[DataKeys.NAV] = temp

        // set dynamicFilters value
        val dynamicFilterVal: String
        if (selectedFilterUiModel.persistentFilterType in listOf(PersistentFilterType.IN_STOCK, PersistentFilterType.SOLD_BY)){
            // Persistent in-stock and sold-by filters are marked with a "p:" prefix. Other types
            // are written bare.
            dynamicFilterVal = "p:$filterText:$filterPos"
        } else dynamicFilterVal = "$filterText:$filterPos"
        argMap[DataKeys.DYNAMIC_FILTERS] = dynamicFilterVal
    }

    fun resetDynamicFilterTileAnalyticsData(){
        argMap.remove(DataKeys.IMPRESSIONS)
        argMap.remove(DataKeys.DYNAMIC_FILTERS)
        // NAV is dropped only when it holds the "|filter|" value this class wrote. A missing NAV
        // prints as "null", so it stays absent without throwing.
        if (argMap[DataKeys.NAV].toString().contains("|filter|")) argMap.remove(DataKeys.NAV)
    }

    fun trackSponsoredImpressionsFromResponse(
        productList: List<ProductModel>?,
        placementBeacons: PlacementBeacons?
    ) {

        // Product beacons need a non-empty list, but placement beacons below are handled either
        // way.
        if (!productList.isNullOrEmpty()) {
            if (isGlobalBeaconTrackerEnabled()) trackSponsoredProductsLoadEvent(productList) else {
                setSponsoredAdsTracker(productList)
                trackOnLoadBeacons(productList)
            }
        }

        // Null or empty load beacons are ignored. The "rm?rm_e=" key is stripped before either
        // tracker gets the id.
        placementBeacons?.placementOnLoadBeacon?.takeIf { it.isNotEmpty() }?.let {
            if (isGlobalBeaconTrackerEnabled()) {
                val placementOnLoadBeacon = beaconIdWithoutKey(it, "rm?rm_e=")
                trackPlacementBeaconLoadEvent(placementOnLoadBeacon)
            } else {
                val placementOnLoadBeacon = beaconIdWithoutKey(it, "rm?rm_e=")
                trackOnLoadPlacementBeacon(placementOnLoadBeacon)
            }
        }
    }

    fun trackSponsoredOnViewPlacementBeacon(placementBeacons: PlacementBeacons?) {
        placementBeacons?.placementOnViewBeacon?.takeIf { it.isNotEmpty() }?.let {
            if (isGlobalBeaconTrackerEnabled()) {
                // The view path strips the key with a different helper from the load path.
                val placementOnViewBeacon = beaconIdWithoutPrefixOfBeaconKey(it, "rm?rm_e=")
                trackPlacementBeaconViewImpressions(placementOnViewBeacon)
            } else {
                val placementOnViewBeacon = beaconIdWithoutPrefixOfBeaconKey(it, "rm?rm_e=")
                trackOnViewPlacementBeacon(placementOnViewBeacon)
            }
        }
    }

    fun emptyFilterUIModel() =
        FilterUiModel("", false, false, null, 3, "")

    fun notifyCrossSellItemChanged(): (Int, ProductModel) -> Unit {
        return { position, item ->
            val crossSellCarousel = getCrossSellCarousel()
            val crossSellList = crossSellCarousel?.aemZoneUiModel?.productList?.toMutableList()
            // position must lie inside the carousel's product list, or set throws.
            crossSellList?.set(position, item)
            // The carousel is found by equality in the current list. -1 (no match, or no list yet)
            // skips the update.
            val crossSellIndex = getSearchProductItems().value?.indexOf(getCrossSellCarousel()) ?: -1
            if (crossSellIndex != -1 && crossSellList != null) {
                _searchProductStateList[crossSellIndex].aemZoneUiModel =
                    AEMZoneUiModel(productList = crossSellList)
            }
        }
    }

    fun notifySpotlightItemChanged(): (Int, ProductModel) -> Unit {
        return { position, item ->
            val spotlightModel: ProductModel? = getSpotlightCarousel()
            val spotlightsList = spotlightModel?.spotlightUiModel
                ?.productList
                ?.toMutableList()

            spotlightsList?.set(position, item)

            // copy keeps the other spotlight fields and swaps only productList.
            val updatedSpotlightModel = spotlightModel?.spotlightUiModel
                ?.copy(productList = spotlightsList)

            val modelIndex = getSearchProductItems().value?.indexOf(getSpotlightCarousel()) ?: -1

            if (modelIndex != -1 && updatedSpotlightModel != null) {
                _searchProductStateList[modelIndex].spotlightUiModel =
                    updatedSpotlightModel
            }
        }
    }

    fun getNavValueForByDietTileClick(searchTerm: String): String {
        val nav = argMap[DataKeys.NAV]?.toString() ?: ""
        val filterValue = convertToFilterValue(searchTerm, false)
        // Text after the last "sp" in carouselData, cut to two characters, e.g. "home-sp04" gives
        // "04" and a result of "<nav><filter>-sp04". If there is no "sp", lastIndexOf gives -1, so
        // the cut starts at index 1.
        val carouselPart = carouselData.substring(carouselData.lastIndexOf("sp")+2).take(2)
        return  "$nav${filterValue}-sp$carouselPart"
    }

    /**
     * Loads the weekly ad carousel from the loyalty hub preference and fetches the weekly ad
     * companion offers for its event and the current product category.
     * The deals spinner is shown while the offers are collected.
     */
    fun getWeeklyAdsData() {
        _progressDealsSpinnerStatus.value = true
        viewModelScope.launch {
            // Without an app context weeklyAds is null. Offers are still fetched with an empty
            // event name, but the companion banner is not set.
            val weeklyAds = Settings.GetSingltone().appContext?.let {
                LoyaltyHubDataMapper(it).mapWeeklyAdCarouselToAEMZoneUiModel(AEMAppLoyaltyHubPreference(it).getAEMLoyaltyHubData())
            }
            // Only the first two ":"-separated parts are kept, e.g. "Event:X" becomes {"Event" to
            // "X"}. Blank text or text without ":" leaves the map empty, so eventName falls back
            // to "".
            val couponFilter: MutableMap<String, String> = weeklyAds?.rawCouponFilters?.takeIf { it.isNotBlank() && it.contains(":") }?.split(":")?.let {
                mutableMapOf(it[0] to it[1])
            } ?: mutableMapOf()
            val eventName = couponFilter.getOrDefault("Event", "")
            val category = getCategoryIfAnyProduct()
            // Applies the companion offers response to the search query and the weekly ad companion banner
            dealsUseCase.fetchWeeklyAdCompanionOffers(eventName, category).flowOn(Dispatchers.IO).collect { value ->
                when (value) {
                    is ApiResult.Success -> {
                        val query: String? = DealProductMapper().mapToQuery(value.data)
                        // Set true only on success and false only on failure. Other results leave
                        // it as it was.
                        setWeeklyAdShouldQueryParam(true)
                        updateQueryForWeeklyAds(
                            formatQueryWithCouponAndDealsV2Params(query)
                        )
                        // fetch the api for product list
                        search(
                            keywordForAPI = query,
                            isFromFilter = false,
                            createNewRequest = true,
                            bindingAdapterPosition = 0,
                            layoutManagerOrientation = HORIZONTAL,
                            shouldIncludePharmacy = searchTabIncludesPharmacySearch.value ?: true,
                            shouldIncludeHealth = searchTabIncludesHealthSearch.value ?: true
                        )

                        updatePageTitle(
                            " ",
                            "", isSetImpressionForWA
                        )
                        weeklyAds?.let {
                            val companionOffers = DealComponentsUiModel.PrimaryContent(
                                name = category,
                                items = value.data?.let { getDealComponentsForWeeklyAds(it) }
                            )
                            val weeklyAdCompanionUiModel = DealsListUiModel(
                                components = listOf(companionOffers)
                            )
                            _weeklyAdCompanion.value = weeklyAdCompanionUiModel
                        }

                    }

                    is ApiResult.Failure -> {
                        setWeeklyAdShouldQueryParam(false)
                    }

                    else ->{

                    }
                }
            }

            // Cleared only after collect returns, which is when the flow completes.
            _progressDealsSpinnerStatus.value = false
        }

    }

    /** Returns the department name of the first product item in the search results, or an empty string if there is none. */
    fun getCategoryIfAnyProduct(): String {
        val products = _searchProductItems.value
        // Only entries with itemType 0 count. Other entries are skipped even if they come first.
        return products?.takeIf { it.isNotEmpty() }?.filter { it.itemType == 0 }?.firstOrNull()?.departmentName ?: ""
    }

    fun getImpressionsForAutoSuggestExp() : String {
        return when(autoSuggestExp) {
            Constants.CategoryAndBrandInAutoSuggest.EXP_B -> "wtns3"
            Constants.CategoryAndBrandInAutoSuggest.EXP_C -> "lst"
            Constants.CategoryAndBrandInAutoSuggest.EXP_D -> "othr"
            else -> "cntrl"
        }
    }

    fun setAnalyticsDataForAutoSuggestExp() {
        // A null typedSearchTerm is written as "null".
        argMap[DataKeys.SRCH_TERM] =
            "${typedSearchTerm}#${Util.formatToDoubleDigit(searchSuggestionsItemSelectedPosition)}"
        argMap[DataKeys.SRCH_TERM2] = "${typedSearchTerm}#${Util.formatToDoubleDigit(searchSuggestionsItemSelectedPosition)}"
        // Appends to any impression already set, e.g. "b" from the filter tile with EXP_C gives
        // "b,lst". Each call appends again.
        val impressions : String = if (argMap[DataKeys.IMPRESSIONS] != null && argMap[DataKeys.IMPRESSIONS].toString().isNotEmpty()) {
            "${argMap[DataKeys.IMPRESSIONS]},${getImpressionsForAutoSuggestExp()}"
        } else getImpressionsForAutoSuggestExp()
        argMap[DataKeys.IMPRESSIONS] = impressions
    }

    fun setAnalyticsDataForAskAnything() {
        if (isFromAskAnything) {
            // The isInitialized check stops an UninitializedPropertyAccessException when no nav
            // data was set.
            if (
                ::navDataForAnalytics.isInitialized &&
                navDataForAnalytics.navigationLink.isNotNullOrEmpty()
            ) {
                argMap[DataKeys.SUB_PAGE3] = setAnalyticsSubSection3ValueForAskAnything()
            }

            // An empty conversation id is stored as null. The key is still written.
            argMap[DataKeys.CONVERSION_ID] =
                AskAnythingAIPreference(Settings.GetSingltone().getAppContext())
                    .fetchConversationID().takeIf { it.isNotNullOrEmpty() }

            // A turn index of 0 is stored as null.
            argMap[DataKeys.TURN_ID] =
                AskAnythingAIPreference(Settings.GetSingltone().getAppContext())
                    .fetchTurnIndex().takeIf { it != 0 }

            argMap[DataKeys.FEATURE_ID] = "ask-anything|shp-exp|ACIP-339555|ACIP-212933"
        }
    }
}
