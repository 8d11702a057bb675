package com.gg.uma.feature.search

import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneGlobalSearchUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.marketplace.model.SellerCarouselResponseItem
import com.gg.uma.feature.search.datamapper.SearchCarouselDataMapper
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.feature.wineshop.uimodel.WineCarouselResponse
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.RecentSearchDBManager
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.Diet
import com.dornerel.mcommerce.android.model.searchentities.DietaryRestriction
import com.dornerel.mcommerce.android.model.searchentities.FacetFields
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.NutritionContent
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.SellerName
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class SearchResultsViewModel : DealsViewModel() {
    /**
     * This flag chooses where a spotlight response ends up: as a tracked in-list row, or posted to
     * spotlightBannerLiveData.
     */
    private var isShowSpotlightOnHorizontalProductCard: Boolean = false
    private var searchTotal: Int = 0
    private var sellerCountResult: StringBuilder = StringBuilder()
    private var sellerCount: Int = 0
    private var tabToggleToBeShown: Boolean = false
    private val _searchProductsCountLiveData: MutableLiveData<Int> = MutableLiveData()
    private val spotlightBannerLiveData: MutableLiveData<SpotlightUiModel?> = MutableLiveData()


    fun handleGAMResponse(
        googleAdResponse: Resource<NativeCustomFormatAd>?,
        searchList: MutableList<ProductModel>,
        googleAdPosition: Int,
    ) {
        googleAdResponse?.data?.let {
            val aemZoneUiModel = AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                it,
                AEMZoneUiModel(
                    dataList = emptyList(),
                    gamAdPosition = Settings.GetSingltone().appContext.getString(R.string.apptopb1)
                )
            )
            // With results present, the ad is stored on AEMZoneGlobalSearchUiModel and a row is
            // inserted into the list. googleAdPosition must then lie within 0..size, or add
            // throws. With no results, the ad is posted for the caller to show elsewhere.
            // googleAdViewed is posted in both cases.
            if (searchList.isNotEmpty()) {
                AEMZoneGlobalSearchUiModel.setAemZoneUiModel(aemZoneUiModel)
                searchList.add(googleAdPosition, addGoogleAd())
            } else
                googleAdResponseReceived.postValue(aemZoneUiModel)
            googleAdViewed.postValue(it)
        }
    }

    fun handleSpotlightBanner(
        spotlightProductCarouselResponse: SpotlightResponse?,
        searchList: MutableList<ProductModel>,
        position: Int,
    ) {
        val spotlightUiModel: SpotlightUiModel? = SearchCarouselDataMapper.transformSpotlightResponseToUiModel(
            spotlightProductCarouselResponse,
            isShowSpotlightOnHorizontalProductCard
        )
        // A blank product row with item type 18 carries the spotlight model into the list.
        // position must lie within 0..size.
        val productModel = getProductUiModel(18)
        productModel.spotlightUiModel = spotlightUiModel
        searchList.add(position, productModel)
        // On horizontal cards the spotlight row is already in the list, so impressions and
        // placement beacons are tracked here. Otherwise the model goes to spotlightBannerLiveData
        // and no tracking happens in this method.
        if (isShowSpotlightOnHorizontalProductCard) {
            trackSponsoredImpressionsFromResponse(
                spotlightUiModel?.productList,
                spotlightUiModel?.placementBeacons
            )
            trackSponsoredOnViewPlacementBeacon(spotlightUiModel?.placementBeacons)
        } else {
            spotlightBannerLiveData.postValue(spotlightUiModel)
        }
    }

    /**
     * The row is built from an empty ProductObject, so only itemType sets it apart from other
     * rows.
     */
    fun getProductUiModel(uiType: Int): ProductModel {
        val product = ProductObject()
        val productModel = ProductModel.parse(product, viewType = ProductModel.ViewType.PRODUCT)
        productModel.itemType = uiType
        return productModel
    }

    fun insertBannerPosition(
        searchList: MutableList<ProductModel>,
        rowPosition: Int,
        addProduct: ProductModel,
    ) {
        // Row 4 goes in at index 9 only while the list holds more than 9 items. Row 1 goes to the
        // front of a non-empty list, and anything else is appended. For example, 12 items with row
        // 4 puts the banner tenth, while 9 items with row 4 appends it.
        val position = if (searchList.isNotEmpty()) {
            9
        } else {
            6
        }

        // When neither branch applies, the banner is appended, so an empty list always receives it
        // at index 0.
        if (searchList.size > position && rowPosition == 4) {
            searchList.add(position, addProduct)
        } else {
            if (searchList.isNotEmpty() && rowPosition == 1) {
                searchList.add(0, addProduct)
            } else {
                searchList.add(addProduct)
            }
        }
    }

    private fun setSearchProductCount(
        sellerCarouselResponse: List<SellerCarouselResponseItem?>?,
        mkpCount: Int,
    ) {
        // sellerCount restarts on every call, but sellerCountResult keeps growing across calls.
        // Sellers A with 3 and B with 5 append "A:3,B:5" and leave sellerCount at 2.
        sellerCount = 0
        sellerCarouselResponse?.forEach {
            var count: Int = 0
            if (it != null) {
                if (it.count != null) {
                    count = (it.count!!)
                }
            }
            if (sellerCountResult.isNotEmpty())
                sellerCountResult.append(",")
            sellerCountResult.append(it?.sellerId.plus(":").plus(it?.count))
            sellerCount++

        }
        // Only searchTotal and mkpCount make up the posted total. The per-seller counts above
        // never change it.
        _searchProductsCountLiveData.postValue(searchTotal + mkpCount)
    }

    fun setWineSearchProductCount(wineCarouselResponse: WineCarouselResponse?) {
        // A null response or a null numFound adds 0, so the posted count falls back to
        // searchTotal.
        val mkpCount = wineCarouselResponse?.response?.numFound ?: 0
        _searchProductsCountLiveData.postValue(searchTotal + mkpCount)
    }

    private fun addSearchTermToDB(searchTerm: String?) {
        // A non-empty term is written on the IO dispatcher through doInIo.
        if (searchTerm.isNotNullOrEmpty()) {
            doInIo {
                RecentSearchDBManager().addSearchTerm(searchTerm)
            }
        } else {
            RecentSearchDBManager().addSearchTerm(searchTerm)
        }
    }

    private fun getFilterList(
        departNameList: List<DepartmentName>?,
        brands: List<Brand>?,
        nutrition: List<Nutrition>?,
        priceRanges: List<PriceRange>?,
        sellers: List<SellerName>?,
        facetFields: FacetFields?,
    ): ArrayList<FilterObject> {
        // Sections are added in a fixed order. Savings and Available always come first. Then
        // Departments, Price, Sold by, Brand and Nutrition follow, each only when its list is
        // non-null and non-empty. The three nutrition-facet sections come last, and only when that
        // facet is enabled.
        val filterList = ArrayList<FilterObject>()
        //Products with deals
        addProductsWithDealsFilterOption(filterList)

        // Add in-stock only
        addOutOfStockFilterOption(filterList)

        departNameList?.let { productList ->
            if (productList.isNotEmpty()) {
                val title =
                    FilterObject.FilterObjectBuilder("Departments", FilterType.FILTER_TITLE_AISLE, false)
                        .build()
                title.isVisible = true
                title.isExpanded = true
                filterList.add(title)
                // The destructuring takes component1 as count and component2 as value, so it
                // depends on the property order of these entity classes.
                productList.forEachIndexed { index, (count, value) ->
                    filterList.addAll(
                        addFilterObject(
                            index,
                            value,
                            count,
                            FilterType.FILTER_SEE_MORE_AILSE,
                            FilterType.FILTER_AISLE_NAME
                        )
                    )
                }
            }
        }
        priceRanges?.let { priceRangeList ->
            if (priceRangeList.isNotEmpty()) {
                val titlePrice =
                    FilterObject.FilterObjectBuilder("Price", FilterType.FILTER_TITLE_PRICE, false).build()
                titlePrice.isVisible = true
                titlePrice.isExpanded = true
                filterList.add(titlePrice)
                // Position among the listed price ranges; skipped ranges are not counted
                var index = 0
                priceRangeList.forEach { priceRange ->
                    if (priceRange.start?.trim { it <= ' ' } != "*" && priceRange.count != null && priceRange.count!! > 0) {
                        // This follows the same five-visible rule as addFilterObject, but it
                        // counts only the ranges that pass the check above.
                        if (index == 5) {
                            val seeMorePrice =
                                FilterObject.FilterObjectBuilder(null, FilterType.FILTER_SEE_MORE_PRICE, false)
                                    .build()
                            seeMorePrice.isVisible = true
                            filterList.add(seeMorePrice)
                        }
                        val filterObject =
                            FilterObject.FilterObjectBuilder(priceRange.label, FilterType.FILTER_PRICE_NAME, false)
                                .count(priceRange.count!!)
                                .range(priceRange.start, priceRange.end).build()
                        filterObject.isVisible = index < 5
                        filterList.add(filterObject)
                        index++
                    }
                }
            }
        }
        sellers?.let { sellersList ->
            if (sellersList.isNotEmpty()) {
                val titleSellers =
                    FilterObject.FilterObjectBuilder("Sold by", FilterType.FILTER_TITLE_SELLERS, false)
                        .build()
                titleSellers.isVisible = true
                titleSellers.isExpanded = true
                filterList.add(titleSellers)
                sellersList.forEachIndexed { index, (count, value) ->
                    filterList.addAll(
                        addFilterObject(
                            index,
                            value,
                            count,
                            FilterType.FILTER_SEE_MORE_SELLERS,
                            FilterType.FILTER_SELLER_NAME
                        )
                    )
                }
            }
        }

        brands?.let { brandList ->
            if (brandList.isNotEmpty()) {
                val titleBrand =
                    FilterObject.FilterObjectBuilder("Brand", FilterType.FILTER_TITLE_BRAND, false).build()
                titleBrand.isVisible = true
                titleBrand.isExpanded = true
                filterList.add(titleBrand)
                brandList.forEachIndexed { index, (count, value) ->
                    filterList.addAll(
                        addFilterObject(
                            index,
                            value,
                            count,
                            FilterType.FILTER_SEE_MORE_BRANDS,
                            FilterType.FILTER_BRAND_NAME
                        )
                    )
                }
            }
        }
        nutrition?.let { nutritionList ->
            if (nutritionList.isNotEmpty()) {
                val titleNutrition =
                    FilterObject.FilterObjectBuilder("Nutrition", FilterType.FILTER_TITLE_NUTRITION, false)
                        .build()
                titleNutrition.isVisible = true
                titleNutrition.isExpanded = true
                filterList.add(titleNutrition)
                nutritionList.forEachIndexed { index, (count, value) ->
                    filterList.addAll(
                        addFilterObject(
                            index,
                            value,
                            count,
                            FilterType.FILTER_SEE_MORE_NUTRITION,
                            FilterType.FILTER_NUTRITION_NAME
                        )
                    )
                }
            }
        }
        // These lists come from facetFields, so a null facetFields adds none of the three
        // sections.
        if (isNutritionFacetEnabled()) {
            updateNutritionContentToFilteredList(facetFields?.nutritionContent, filterList)
            updateDietToFilteredList(facetFields?.diet, filterList)
            updateDietRestrictionToFilteredList(facetFields?.dietaryRestriction, filterList)
        }
        return filterList
    }

    private fun updateNutritionContentToFilteredList(
        nutritionContentResponse: List<NutritionContent>?,
        filterList: java.util.ArrayList<FilterObject>,
    ) {
        // Unlike the sections above, the header is added for any non-null list, including an empty
        // one.
        nutritionContentResponse?.let {
            val titleNutritionContent = FilterObject.FilterObjectBuilder(
                "Nutrition Content", FilterType.FILTER_TITLE_NUTRITION_CONTENT, false
            ).build()
            titleNutritionContent?.isVisible = true
            titleNutritionContent?.isExpanded = true
            titleNutritionContent?.let { filterList.add(it) }
            nutritionContentResponse.forEachIndexed { index, (count, value) ->
                filterList.addAll(
                    addFilterObject(
                        index,
                        value,
                        count,
                        FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT,
                        FilterType.FILTER_NUTRITION_CONTENT_NAME
                    )
                )
            }
        }
    }

    private fun updateDietToFilteredList(
        dietResponse: List<Diet>?,
        filterList: java.util.ArrayList<FilterObject>,
    ) {
        // Like nutrition content, this adds a header with no entries when the list is non-null but
        // empty.
        dietResponse?.let {
            val titleNutritionContent = FilterObject.FilterObjectBuilder(
                "Diet", FilterType.FILTER_TITLE_DIET, false
            ).build()
            titleNutritionContent?.isVisible = true
            titleNutritionContent?.isExpanded = true
            titleNutritionContent?.let { filterList.add(it) }
            it.forEachIndexed { index, (count, value) ->
                filterList.addAll(
                    addFilterObject(
                        index,
                        value,
                        count,
                        FilterType.FILTER_SEE_MORE_DIET,
                        FilterType.FILTER_DIET_NAME
                    )
                )
            }
        }
    }

    private fun updateDietRestrictionToFilteredList(
        dietaryRestrictionResponse: List<DietaryRestriction>?,
        filterList: java.util.ArrayList<FilterObject>,
    ) {
        // The same rule applies here: a non-null empty list still gets its header.
        dietaryRestrictionResponse?.let {
            val titleNutritionContent = FilterObject.FilterObjectBuilder(
                "Dietary Restriction", FilterType.FILTER_TITLE_DIET_RESTRICTION, false
            ).build()
            titleNutritionContent?.isVisible = true
            titleNutritionContent?.isExpanded = true
            titleNutritionContent?.let { filterList.add(it) }
            it.forEachIndexed { index, (count, value) ->
                filterList.addAll(
                    addFilterObject(
                        index,
                        value,
                        count,
                        FilterType.FILTER_SEE_MORE_DIET_RESTRICTION,
                        FilterType.FILTER_DIET_RESTRICTION_NAME
                    )
                )
            }
        }
    }

    private fun addFilterObject(
        index: Int,
        value: String?,
        count: Int?,
        filterTypeMore: FilterType,
        filterValue: FilterType,
    ): List<FilterObject> {
        val testList: MutableList<FilterObject> = ArrayList()
        var filterObject: FilterObject
        // At index 5 a "see more" entry of the section's more-type is inserted ahead of the value,
        // and only indices 0 to 4 are visible. For example, 7 brands give 5 visible names, then
        // "see more", then 2 hidden names.
        if (index == 5) {
            filterObject = FilterObject.FilterObjectBuilder(null, filterTypeMore, false).build()
            filterObject.isVisible = true
            testList.add(filterObject)
        }
        filterObject = FilterObject.FilterObjectBuilder(value, filterValue, false).count(count).build()
        filterObject.isVisible = index < 5
        testList.add(filterObject)
        return testList
    }

    private fun addOutOfStockFilterOption(filterList: ArrayList<FilterObject>) {
        val titleAvailability =
            FilterObject.FilterObjectBuilder("Available", FilterType.FILTER_TITLE_AVAILABLE, false).build()
        titleAvailability.isVisible = true
        titleAvailability.isExpanded = true
        filterList.add(titleAvailability)

        // When the tab toggle is shown, the entry reads "Include Out of Stock" and is built with
        // the third builder argument set to true. Otherwise it reads "In-stock only" with that
        // argument false.
        val filterObject =
            if (tabToggleToBeShown) FilterObject.FilterObjectBuilder("Include Out of Stock", FilterType.FILTER_AVAILABLE_NAME, true)
                .build()
            else FilterObject.FilterObjectBuilder("In-stock only", FilterType.FILTER_AVAILABLE_NAME, false)
                .build()
        // The availability entry is always visible, so the five-item rule never hides it.
        filterObject.isVisible = true
        filterList.add(filterObject)
    }

    private fun addProductsWithDealsFilterOption(filterList: ArrayList<FilterObject>) {
        val titleSavings =
            FilterObject.FilterObjectBuilder("Savings", FilterType.FILTER_TITLE_SAVINGS, false).build()
        titleSavings.isVisible = true
        titleSavings.isExpanded = true
        filterList.add(titleSavings)

        val filterObject =
            FilterObject.FilterObjectBuilder("Products with Deals", FilterType.FILTER_SAVINGS_NAME, false)
                .build()
        filterObject.isVisible = true
        filterList.add(filterObject)
    }
}
