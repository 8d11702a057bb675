package com.gg.uma.feature.search

import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.marketplace.model.SellerCarouselResponse
import com.gg.uma.feature.search.uimodel.CarouselPosition
import com.gg.uma.feature.search.uimodel.PgmMerchBanner
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.gg.uma.feature.wineshop.uimodel.WineCarouselResponse
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Link
import com.dornerel.unifiedanalytics.model.UAEContextData
import java.util.UUID

class SearchResultsViewModel : DealsViewModel() {

    private var mFilteredList: ArrayList<FilterObject>? = null
    private val params = HashMap<String, String>()

    private var searchStartIndex: Int = 0
    lateinit var callDefaultAnalytics: AnalyticsSearchType
    private var searchTotal: Int = 0
    private var wellnessTagIndex: Int = 0
    private var analyticsType: String? = null

    var pgmMerchBanner: PgmMerchBanner? = null
    var isMerchBannerOnSearchEnabled: Boolean = false

    var isFromByDiet : Boolean = false

    private lateinit var uaeContextData: UAEContextData

    private var bannerId: String? = null

    var isCrossSellPlaceholderAdded = false

    var isProductListSearch = false

    enum class AnalyticsSearchType {
        DefaultDeals,
        DefaultProducts,
        TabsToggle
    }

    enum class ProgramSearchType(val value: String) {
        MKP("mkp"),
        MKP_CROSS_SELLER("mkp-crossseller"),
        WINE("wineshop"),
        UNIFIED_SEARCH_WINE("intg-search,wineshop"),
        UNIFIED_SEARCH("intg-search"),
        MERCH_BANNER("merch-banner"),
        DYNAMIC_TILE("dynamic-tiles"),
        PROGRAM_TYPE_EMPTY("")
    }

    private fun storeAttributionId(miscInfo: com.gg.uma.feature.search.uimodel.MiscInfo?) {
        miscInfo?.let {
            // The token is persisted only when it is present.
            it.attrToken?.let {
                UAELocalStorage(Settings.GetSingltone().appContext).persistAttributionToken(it)
            }
        }
    }

    private fun getCarouselPosition(containerKey: String) =
        when (containerKey) {
            // Unknown container keys fall back to row 1.
            CarouselPosition.CAROUSEL_ROW_1.order -> CarouselPosition.CAROUSEL_ROW_1.value
            CarouselPosition.CAROUSEL_ROW_4.order -> CarouselPosition.CAROUSEL_ROW_4.value
            else -> CarouselPosition.CAROUSEL_ROW_1.value
        }


    /**
     * The result is a StringBuilder, not a String. At most one base value is used, and wine takes
     * precedence over marketplace. Each later value gets a leading comma only when the builder
     * already holds text. For example, wine, merch banner and dynamic tiles all enabled give
     * "intg-search,wineshop,merch-banner,dynamic-tiles"; only dynamic tiles enabled gives
     * "dynamic-tiles".
     */
    fun getProgramType(isMkpEnabled: Boolean, isWineEnabled: Boolean) = StringBuilder().apply {

        append(
            if (isWineEnabled)
                ProgramSearchType.UNIFIED_SEARCH_WINE.value
            else if (isMkpEnabled)
                ProgramSearchType.UNIFIED_SEARCH.value
            else
                ProgramSearchType.PROGRAM_TYPE_EMPTY.value
        )

        if (isMerchBannerOnSearchEnabled) {
            if (isMerchBannerLookUpOnSearchEnabled()) {
                // Merch banner is requested only when the query matches one of the configured keywords
                Util.getAemSupportPreferences().aemLaunchPadResponse?.merchBannerKeywords?.firstOrNull {
                    // The match is exact and ignores case, and null keywords never match. When no
                    // keyword matches, the merch-banner value is left out.
                    it?.lowercase() == getSearchQuery().lowercase()
                }?.let {
                    append(if (isEmpty()) ProgramSearchType.MERCH_BANNER.value else ",${ProgramSearchType.MERCH_BANNER.value}")
                }
            } else {
                append(if (isEmpty()) ProgramSearchType.MERCH_BANNER.value else ",${ProgramSearchType.MERCH_BANNER.value}")
            }
        }

        if(isDynamicFilterTileEnabled()) {
            append(if (isEmpty()) ProgramSearchType.DYNAMIC_TILE.value else ",${ProgramSearchType.DYNAMIC_TILE.value}")
        }
    }


    private fun handleWellnessTagAnalytics(
        changeMethod: FilterSortDialogFragment.CHANGED_METHOD,
        persistentFilter: Boolean = false,
        isSponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags(),
        startIndex: Int = searchStartIndex,
    ) {
        // Default product tracking fires only once; switching to TabsToggle sends later calls to
        // the wellness-tag path. The isInitialized check prevents an exception before the type is
        // set.
        if (this::callDefaultAnalytics.isInitialized && callDefaultAnalytics == AnalyticsSearchType.DefaultProducts && wellnessTagIndex == 0) {
            val sPageName = if (isFromByDiet) "search-landing" else "products"
            trackAnalytics(
                pageName = if (isProductListSearch) "list-search" else sPageName,
                startIndex = startIndex,
                triggerSource = analyticsType,
                changeMethod = changeMethod,
                searchQuery = getSearchQuery(),
                searchTotal = searchTotal,
                isPersistentFilterClick = persistentFilter,
                isSponsoredAnalyticsTag = isSponsoredAnalyticsTag,
            )
            callDefaultAnalytics = AnalyticsSearchType.TabsToggle
        } else {
            setAnalyticsCallForWellnessTag()
        }
    }


    private fun handleFilter(
        searchResultsListResponse: ProgramSearchResponse?,
        filterOrSortApplied: Boolean
    ) {
        searchResultsListResponse?.let { responseModel ->
            val aisleList =
                responseModel.primaryProducts?.facetCounts?.facetFields?.departmentName
                    ?: emptyList()
            val brandList =
                responseModel.primaryProducts?.facetCounts?.facetFields?.brand ?: emptyList()
            val dietList =
                responseModel.primaryProducts?.facetCounts?.facetFields?.nutrition ?: emptyList()
            val sellerList =
                responseModel.primaryProducts?.facetCounts?.facetFields?.sellerName ?: emptyList()
            val priceList =
                responseModel.primaryProducts?.facetCounts?.facetRanges?.priceRanges
                    ?: emptyList()

            val facetFields = responseModel.primaryProducts?.facetCounts?.facetFields
            // The aisle is seeded from the "fq_1" query only before any filter list exists. The
            // "departmentName:" prefix and the quotes are stripped, so departmentName:"X" gives X.
            val selectedAisle = if (mFilteredList == null && params.containsKey("fq_1"))
                FilterObject.FilterObjectBuilder(
                    params["fq_1"]?.replaceFirst("departmentName:", "")?.replace("\"", ""),
                    FilterType.FILTER_AISLE_NAME,
                    true
                ).build() else null
            val dynamicFacets =
                responseModel.primaryProducts?.facetCounts?.dynamicFacets
            setFilterList(
                departmentList = aisleList,
                brandLists = brandList,
                dietList = dietList,
                priceList = priceList,
                sellerList = sellerList,
                selectedAisle = selectedAisle,
                facetFields = facetFields,
                dynamicFacets = dynamicFacets,
                isUserTypedSearch = filterOrSortApplied
            )
        }
    }

    fun addPlaceholderForItem(
        pos: Int,
        searchList: MutableList<ProductModel>,
        itemType: Int,
        featureFlagEnabled: Boolean,
        isLastPage: Boolean = false
    ) {
        if (featureFlagEnabled && searchList.isNotEmpty()) {
            val prodName = searchList.filter { it.id.isNotNullOrEmpty() }
            val actualSize = prodName.size

            // actualSize counts rows with a non-empty id, so searchList.size - actualSize is the
            // number of rows without one already in the list. Branch order matters. Example: pos
            // 4, ten rows with two id-less gives index 4 + 2 = 6. If fewer products than pos are
            // loaded, the item goes at the end on the last page or once every result is loaded;
            // otherwise -1 skips it.
            val positionIndex = when {
                actualSize <= pos && isLastPage -> searchList.size
                actualSize >= pos -> pos + (searchList.size - actualSize)
                actualSize == searchTotal -> searchList.size
                else -> -1
            }

            // Only one row of each itemType is ever inserted, so repeated calls across pages do
            // not duplicate the placeholder.
            val isPlaceHolderAlreadyAvailable = searchList.any { it.itemType == itemType }

            if (positionIndex >= 0 && !isPlaceHolderAlreadyAvailable) {
                val productModel = getProductUiModel(itemType)
                when (itemType) {
                    17 -> {
                        productModel.aemZoneUiModel = AEMZoneUiModel(productList = emptyList(), showShimmer = true)
                        isCrossSellPlaceholderAdded = true
                    }

                    25 -> {
                        productModel.showShimmer = true
                    }
                }
                searchList.add(positionIndex, productModel)
            }
        }
    }

    fun setMerchBannerPosition(searchList: MutableList<ProductModel>) {
        val prodName =
            searchList.filter { it.id.isNotNullOrEmpty() }
        val actualSize = prodName.size
        // With 1 to 6 products the banner goes at the end of the list. With more, it goes after
        // the sixth product, shifted by the id-less rows; for example, ten products plus two other
        // rows give 6 + 2 = 8. An empty result gives -1, and no banner is added.
        val position = if (actualSize != 0 && actualSize <= 6) searchList.size else if (actualSize >= 6) 6 + (searchList.size - actualSize) else -1

        if (position != -1) {

            // This is the one-based row reported to analytics, capped at 7: three products give 4,
            // and ten give 7.
            val bnrPosition = if (actualSize < 7) actualSize + 1 else 7
            val addProduct = getProductUiModel(26)
            addProduct.aemZoneUiModel = pgmMerchBanner?.containerItems?.firstOrNull()?.let {
                SearchDataMapper().parsePgmMerchBanner(
                    pgmMerchBanner,
                    it,
                    bnrPosition
                )
            }
            searchList.add(
                index = position,
                element = addProduct
            )
            // uaeContextData is lateinit and must be assigned before a banner is placed, or this
            // throws.
            updateUaeContextDataForMerchBanner(bnrPosition)
        }

    }

    private fun updateUaeContextDataForMerchBanner(bnrPosition: Int) {
        // A new id is made on each call, so every insertion reports its own banner name as
        // "title|id", with an empty title when there is no container item.
        bannerId = UUID.randomUUID().toString()
        uaeContextData.event = Event(
            eventName = "pageAction",
            eventType = "banner-impressions",
        )

        uaeContextData.link = Link("merch-banner-impressions")

        uaeContextData.page?.bannerName =
            "${pgmMerchBanner?.containerItems?.firstOrNull()?.title ?: ""}|$bannerId"

        uaeContextData.pageFilter?.placement =
            getMerchBannerPlacement(bnrPosition)
    }

    fun getMerchBannerPlacement(rowPos: Int? = 0): String {
        // The row is zero-padded to two digits, so 4 becomes "r04#s00".
        return String.format("%02d", rowPos).let { position -> "r${position}#s00" }
    }

    private fun handleMKPCarouselPositionAndSetData(
        searchList: MutableList<ProductModel>,
        sellerResponse: Resource<SellerCarouselResponse>?,
        rowPosition: Int,
        mkpCrossSellerResponse: Resource<ProductsByBloomReachResponse>? = null
    ) {

        // The carousel row and seller data are added only for logged-in users.
        if(LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn()) {
            insertBannerPosition(
                searchList,
                rowPosition,
                addMarketplaceProduct()
            )
            setSellerCarouselData(sellerResponse, mkpCrossSellerResponse)
        }


        // The product count is always set, defaulting to 0. setSearchProductCount also runs when
        // the seller response is null, since the let below is not null-safe.
        val searchProductCount = mkpCrossSellerResponse?.data?.response?.numFound ?: 0
        sellerResponse?.data?.response?.sellerCarouselResponse.let {
            setSearchProductCount(
                it,
                searchProductCount
            )
        }
    }

    fun handleWineCarouselPositionAndSetData(
        searchList: MutableList<ProductModel>,
        wineResponse: Resource<WineCarouselResponse>?,
        rowPosition: Int
    ) {
        insertBannerPosition(
            searchList,
            rowPosition,
            addWineProduct()
        )
        setWineCarouselData(wineResponse)
        setWineSearchProductCount(wineResponse?.data)
    }
}
