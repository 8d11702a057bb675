package com.gg.uma.feature.search

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.datamapper.SearchCarouselDataMapper
import com.gg.uma.feature.search.uimodel.CarouselResponse
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.spotlight.handler.SpotlightComponentType
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.isOrganicProduct
import com.dornerel.mcommerce.android.model.isSponsoredOrBpnProduct
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.Page
import com.dornerel.unifiedanalytics.model.UAEContextData
import kotlinx.coroutines.Job

class SearchResultsViewModel : DealsViewModel() {
    companion object {
        private const val CONTENT_GUID = "11111111"
    }

    private val _searchProductItems = MutableLiveData<List<ProductModel>>(emptyList())

    private val _searchProductStateList: SnapshotStateList<ProductModel> = mutableStateListOf()

    private var crossSellProductList: List<ProductModel>? = null

    private var isCrossSellPlaceholderAdded: Boolean = false
    private var isSpotlightVideoAdInError: Boolean = false
    private var isShowSpotlightOnHorizontalProductCard = false

    fun isTrackingDisabledForSpotlight(disableTracking: Boolean): Boolean {
        val enabled = UtilFeatureFlagRetriever.isDisableTrackingOnSearchBannerSpotlight()
        // Returns true, meaning tracking is off, whenever the feature flag is off; tracking stays
        // on only when the flag is on and the caller passes false.
        return !enabled || disableTracking
    }

    fun fetchSpotlightVideoAd(isTrackingDisabled: Boolean): Job = doInIo {
        val type = SpotlightComponentType.SpotlightVerticalVideoBanner(getSearchQuery())
        val spotlightVideoResponse = searchUseCase.fetchSpotlightProducts(type, isTrackingDisabled)
        setSpotlightVideoResponse(spotlightVideoResponse)

        spotlightVideoResponse.data?.response?.let { spotlightResponse ->
            val parsedProductList = ProductModel.parseProducts(spotlightResponse.docs.orEmpty())
            // Impressions are tracked only when the response has at least one parsed product and
            // non-empty VAST XML, the same pair of conditions updateSpotlightVideoAd needs before
            // it shows the ad.
            parsedProductList.takeIf {
                val xmlVideoVAST = spotlightResponse.videoContent?.xmlVideoVAST
                it.isNotEmpty() && xmlVideoVAST.isNotNullOrEmpty()
            }?.let { validProductList ->
                trackSponsoredImpressionsFromResponse(
                    validProductList,
                    spotlightResponse.placementBeacons
                )
            }
        }

        // Runs after setSpotlightVideoResponse so the placeholder is resolved against the response
        // just stored.
        updateSpotlightVideoAd()
    }

    fun fetchCrossSellProductsIfEligible(
        searchList: List<ProductModel>?,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD,
        persistentFilterClick: Boolean = false,
        sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags()
    ) {
        if (isShowSpotlightOnHorizontalProductCard) {
            // Prefers the first organic product and falls back to a sponsored or BPN one only when
            // the list has no organic product.
            val eligibleProduct = searchList
                ?.firstOrNull { it.isOrganicProduct() }
                ?: searchList?.find { it.isSponsoredOrBpnProduct() }

            eligibleProduct?.let {
                when {
                    // Only the first page (start index 0) triggers a fetch; later pages reuse the
                    // stored list, and only if the placeholder was added.
                    searchStartIndex == 0 -> fetchCrossSellProducts(
                        it.id.toString(),
                        it.aisleId.toString(),
                        changedMethod,
                        persistentFilterClick,
                        sponsoredAnalyticsTag
                    )

                    isCrossSellPlaceholderAdded -> {
                        // Later pages re-post the cross-sell products already fetched for the first page
                        crossSellProductList?.let { crossSellProductList ->
                            getCrossSellProductResponseReceived().postValue(crossSellProductList)
                        }
                    }
                }
            }
        } else {
            // Outside the horizontal spotlight mode, only wellness tag analytics run, and only for
            // the first page opened from a list detail screen.
            if ((Constants.IS_FROM_SHOPPING_LIST_DETAIL || Constants.IS_FROM_ALL_LIST_DETAIL) && searchStartIndex == 0) {
                handleWellnessTagAnalytics(
                    changedMethod,
                    persistentFilterClick,
                    sponsoredAnalyticsTag,
                    0
                )
            }
        }
    }

    fun updateSpotlightVideoAd() {
        val searchProductList = searchProductItems.value
        // 25 is the item type of the spotlight vertical video ad placeholder
        val indexOfSpotlightVideoAd = searchProductList?.indexOfFirst {
            // Matches only a placeholder that is still shimmering, so an ad already filled in is
            // not replaced again.
            it.itemType == 25 && it.showShimmer
        } ?: RecyclerView.NO_POSITION

        if (indexOfSpotlightVideoAd != RecyclerView.NO_POSITION) {
            val spotlightVideoResponse = this.spotlightVideoResponse

            // A null response leaves the placeholder in place, and so does any status other than
            // success or error.
            if (spotlightVideoResponse != null) {
                if (spotlightVideoResponse.status == Status.SUCCESS) {
                    if (!spotlightVideoResponse.data?.response?.videoContent?.xmlVideoVAST.isNullOrEmpty() &&
                        !spotlightVideoResponse.data?.response?.docs.isNullOrEmpty()
                    ) {
                        spotlightVideoResponse.data?.response?.docs?.let { docs ->
                            val product = ProductModel.parseProducts(docs).firstOrNull()
                            val videoCtaText =
                                spotlightVideoResponse.data?.response?.videoContent
                            val placementBeacons =
                                spotlightVideoResponse.data?.response?.placementBeacons
                            // The ad is shown only when both a first product and video content
                            // exist; otherwise the placeholder is removed.
                            if (product != null && videoCtaText != null) {
                                product.apply {
                                    itemType = 25
                                    videoContent = videoCtaText
                                    this.placementBeacons = placementBeacons
                                    showShimmer = false
                                    productModelForAnalytics.carouselSection = "video-grid"
                                }
                                _searchProductStateList[indexOfSpotlightVideoAd] = product
                            } else {
                                removeSpotlightVideoAd(indexOfSpotlightVideoAd)
                            }
                        } ?: removeSpotlightVideoAd(indexOfSpotlightVideoAd)
                    }
                } else if (spotlightVideoResponse.status == Status.ERROR) {
                    removeSpotlightVideoAd(indexOfSpotlightVideoAd)
                }
            }
        }
    }

    fun removeSpotlightVideoAd(indexOfSpotlightVideoAd: Int) {
        // Each list is bounds-checked on its own, so an index missing from one list still removes
        // the item from the other.
        if (indexOfSpotlightVideoAd in 0 until _searchProductStateList.size) {
            _searchProductStateList.removeAt(indexOfSpotlightVideoAd)
        }

        // Keep the LiveData product list in sync
        _searchProductItems.value?.let { searchProductItems ->
            if (indexOfSpotlightVideoAd in searchProductItems.indices) {
                val temp = searchProductItems.toMutableList().apply {
                    removeAt(indexOfSpotlightVideoAd)
                }

                // postValue updates the LiveData asynchronously, so reading its value right after
                // this line may still return the old list.
                _searchProductItems.postValue(temp)
            }
        }

        // Set even when neither list had an item at that index.
        isSpotlightVideoAdInError = true
    }

    fun setSellerIdsForAnalytics(productList: List<ProductModel>) {
        // For example, marketplace sellers "A", "B" and "A" give "A#B"; products without a seller
        // ID are skipped, and an empty list gives "".
        sellerIds = productList
            .filter { it.isMkpItem && it.seller?.sellerId.isNotNullOrEmpty() }
            .distinctBy { it.seller?.sellerId }
            .map { it.seller?.sellerId }
            .joinToString("#")
    }

    fun trackPrimaryProductsSearchImpression(
        programSearchData: ProgramSearchResponse?,
        offset: Int,
        analyticsType: String
    ) {
        programSearchData?.let { response ->
            val miscInfo = response.primaryProducts?.response?.miscInfo
            storeAttributionId(miscInfo)
            val disableTracking = response.primaryProducts?.response?.disableTracking
            val data = SearchCarouselDataMapper.transformProgramSearchResponseToUaeContextData(
                response,
                offset,
                analyticsType
            )
            // An empty experiment ID value is sent as null rather than as an empty value.
            data.global?.expIds = UAELocalStorage(Settings.GetSingltone().appContext).getExperimentIdFlags.ifEmpty { null }
            ServerSideTagAgent.trackState(formUAEContextData(data, miscInfo?.attrToken, disableTracking))
        }
    }

    fun trackPgmListSearchCarouselImpression(
        carouselResponse: CarouselResponse?,
        offset: Int,
        analyticsType: String
    ) {
        val data = SearchCarouselDataMapper.transformPgmListResponseToUaeContextData(carouselResponse, offset, analyticsType)
        val attrToken = carouselResponse?.response?.miscInfo?.attrToken
        // Replaces the whole global object, keeping only the attribution token.
        data.global = Global(attrToken)
        ServerSideTagAgent.trackState(formUAEContextData(data,attrToken))
    }

    fun formUAEContextData(
        uaeContextData: UAEContextData,
        completionAttributionToken: String?,
        disableTracking: Boolean? = null,
    ): UAEContextData {
        uaeContextData.event =
            Event(
                "pageLoaded",
                category = "search_results_impressions"
            )
        // When disableTracking is true, the title gets an ":hpp" suffix and the template is "hpp";
        // null and false both produce the plain search page.
        val page = Page(
            pageTitle = if (disableTracking == true) "${ServerSideTrackingHelper.SEARCH_PAGE}:hpp" else ServerSideTrackingHelper.SEARCH_PAGE,
            pageType = "shop",
            url = "search-results",
            template = if (disableTracking == true) "hpp" else null,
            contentGuid = CONTENT_GUID
        )
        uaeContextData.page = page
        // The search fields are filled only for a typeahead suggestion, and only if the mapper
        // already created a search object.
        if (isAutoSuggestion()) {
            uaeContextData.search?.apply {
                selPosition = searchSuggestionsItemSelectedPosition
                completionAttrToken = completionAttributionToken
                autoSearchFlag = "true"
            }
        }
        return uaeContextData
    }

    private fun isAutoSuggestion(): Boolean {
        // Position 0 never counts as a suggestion, and analyticsType must match this exact string.
        return searchSuggestionsItemSelectedPosition > 0 && analyticsType == "internalsearch:typeahead:suggestion"
    }

    val searchUseCase = SearchUseCase()

    private var sellerIds: String? = null

    private var analyticsType: String? = null

    private var searchSuggestionsItemSelectedPosition = 0

    private var spotlightVideoResponse: Resource<SpotlightResponse>? = null
    var searchStartIndex = 0
}
