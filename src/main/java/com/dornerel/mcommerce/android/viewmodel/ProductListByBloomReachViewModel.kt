/*
 * Drives an aisle product list from product search results: it loads paged products, turns
 * returned facet counts into filter rows, turns the user's selections back into numbered "fq_"
 * query parameters, and loads L3 subcategory tiles. fetchData sends the current fields and params
 * to ProductListRepository, which fills productListLiveData and calls back into the page-load
 * tracking. getFilterAisleList builds filter rows from facetCounts, and onFilterSelection rewrites
 * params before the next fetch. Sponsored products are tracked on load and on view through the
 * Criteo repository or use case, with beacon sets and an impression map kept across calls.
 */
package com.dornerel.mcommerce.android.viewmodel

import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.util.Utils
import com.gg.uma.common.container.ProductListContainerFragment
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.search.model.DynamicFacetModel
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.util.FulfillmentType
import com.gg.uma.util.getPlacementOnViewBeacon
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.Diet
import com.dornerel.mcommerce.android.model.searchentities.DietaryRestriction
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.NutritionContent
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.unifiedanalytics.model.UAEContextData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The flag retriever and both Criteo collaborators are supplied through Factory. The list, filter
 * and paging state used here (startIndex, params, facetCounts, newProductList, l3CategoryList)
 * comes from BaseProductListViewModel.
 */
class ProductListByBloomReachViewModel(
    private val featuresFlagRetriever: FeaturesFlagRetriever,
    private val criteoAdRepo: CriteoAdRepository,
    internal val criteoAdUseCase: CriteoAdUseCase
) : BaseProductListViewModel() {
    /**
     * Held for the screen to read and write; nothing in this class reads it.
     */
    var placementBeacons: PlacementBeacons? = null

    /**
     * Both repositories are created here, so every view model instance has its own pair.
     */
    private val repository: ProductListRepository = ProductListRepository()
    private val aisleRepository: AisleRepository = AisleRepository()
    /**
     * Receives one post per fetchL3Categories call that ends in success with data or in failure;
     * the public LiveData exposes it read-only.
     */
    private val _l3CategoriesLiveData = MutableLiveData<DataWrapper<List<AisleUiData>>>()
    val l3CategoriesLiveData: LiveData<DataWrapper<List<AisleUiData>>> = _l3CategoriesLiveData

    /**
     * Each of these lazy flags is read from UtilFeatureFlagRetriever once, on first use, and keeps
     * that value for the life of the view model.
     */
    val isDynamicFacetsEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDynamicFacetsEnabled()
    }

    val isGlobalBeaconTrackerEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()
    }

    val isUniversalBeaconsEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isUniversalBeaconsEnable()
    }

    /**
     * Emits true on every emission of the L3 LiveData, whether that emission is SUCCESS or FAILED,
     * so it signals only that the call finished. It stays silent when a successful response
     * carries null data, because nothing is posted then.
     */
    val l2L3ApiCompletedLiveData: LiveData<Boolean> = object : MediatorLiveData<Boolean>() {
        init {
            addSource(_l3CategoriesLiveData) { value = true }
        }
    }

    /**
     * Underscore-separated category path such as "1_2_3"; getSubsectionsFromCategoryID splits it
     * on "_" to look up each ancestor's name.
     */
    var categoryId: String = ""
    /**
     * May hold several departments separated by "|". getFilterList splits it on "|" and trims each
     * part to mark department rows as selected.
     */
    var department: String = ""
    /**
     * Also "|"-separated, split the same way to mark brand rows as selected.
     */
    var brand: String = ""
    /**
     * Unlike department and brand, this and the next three fields are compared to a row label as
     * one whole string, so only a single value can match.
     */
    var nutrition: String = ""
    var nutritionContent: String = ""
    var diet: String = ""
    var dietaryRestriction: String = ""
    var isAisle: Boolean = true
    var selectedDepartmentName: String = ""
    /**
     * Keeps the context of the last impression sent by trackBrowseResponse, and is replaced on
     * each send.
     */
    var uaeContextDataForCategoryImpression = UAEContextData()

    /**
     * Maps an on-view beacon id to whether its impression has been sent. setSponsoredAdsTracker
     * adds ids as false, and executeCriteoAdImpressionAPI sets them to true.
     */
    @VisibleForTesting
    val sponsoredAdsImpressionTracker = HashMap<String, Boolean>()

    /**
     * Remembers every on-load beacon already sent by trackOnLoadBeacons, so a product shown again
     * after paging or rebinding is not reported twice. The lazy delegate uses no locking.
     */
    private val trackedBeaconList: HashSet<String> by lazy(LazyThreadSafetyMode.NONE) { HashSet<String>() }
    /**
     * Products from the last non-empty response that have tracking disabled. A null or empty
     * response leaves the previous value in place.
     */
    private var restrictedProductList: List<SmartProductInfo> = emptyList()
    /**
     * Receives the resolved ancestor category names from getSubsectionsFromCategoryID.
     */
    var trackStateLiveData = MutableLiveData<List<String>>()


    override fun setFilterType() = 2

    /**
     * Requests a page of 25 products starting at startIndex. It sends the current sort, deal,
     * aisle, department, brand and nutrition values together with the fq params from
     * onFilterSelection, and results arrive in productListLiveData from the repository.
     */
    override fun fetchData() {
        doInIo {
            // The first callback passes the response to the page-load tracker. The second calls it
            // with no response, so the restricted list from the previous page decides the
            // subsections.
            repository.getProductsByAisleByBloomReach(
                productListLiveData,
                null,
                categoryId,
                selectedDepartmentName,
                startIndex,
                25,
                dealsChecked,
                getSortOption(selectedSortOption),
                false,
                isMemberSpecial,
                isAisle,
                department,
                brand,
                nutrition,
                facetCounts,
                params,
                0,
                isFromMtoLanding,
                true,
                null, "", null, "", "", "",
                { response: ProductsByBloomReachResponse -> trackServerSidePageLoadEvent(response) },
                { trackServerSidePageLoadEvent() }
            )
        }
    }

    /**
     * Sends the category page-load event. Its subsections are the selected department plus "hpp"
     * when the restricted product list is non-empty, and the department alone otherwise.
     */
    internal fun trackServerSidePageLoadEvent(productsByBloomReachResponse: ProductsByBloomReachResponse? = null) {
        // Example: three products where one has isProductTrackingDisabled == true give a one-item
        // restricted list, so the subsections become [department, "hpp"].
        productsByBloomReachResponse?.response?.bloomreachProducts?.takeIf { it.isNotEmpty() }?.apply {
            restrictedProductList = filter { it.isProductTrackingDisabled == true }
        }

        ServerSideTagAgent.trackState(
            uaeContextData =
            ServerSideTrackingHelper.generateUAEContextDataForCategoryPageLoadEvent(
                arrayOf<String?>(selectedDepartmentName, "hpp").takeIf { restrictedProductList.isNotEmpty() }
                    ?: arrayOf<String?>(selectedDepartmentName)
            )
        )
    }

    /**
     * Sends a search-impression event only while a ProductListContainerFragment is the fragment on
     * display and the response holds at least one product. The event is built from the current
     * startIndex so it carries the page offset.
     */
    fun trackBrowseResponse(productsResponse: ProductsByBloomReachResponse?, subSectionScreen: Array<String?>) {
        val context = Settings.GetSingltone().uiContext
        // The cast requires the singleton UI context to be a MainActivity.
        if (Utils.getCurrentDisplayingUMAFragment(context as MainActivity) is ProductListContainerFragment
            && productsResponse != null
            && productsResponse.response?.bloomreachProducts?.isNotEmpty() == true
        ) {
            // The built context is kept on the field as well as sent, so later code can read the
            // last impression sent.
            uaeContextDataForCategoryImpression = ServerSideTrackingHelper
                .generateUAEContextDataForSearchImpression(productsResponse, startIndex, subSectionScreen)
            ServerSideTagAgent.trackState(uaeContextDataForCategoryImpression)
        }
    }

    /**
     * Reports the placement on-view beacon of the product at this adapter position. Nothing
     * happens when the position is out of range or the product has no such beacon.
     */
    fun trackSponsoredOnViewPlacement(position: Int) {
        val productModel: ProductModel? = newProductList.getOrNull(position)
        productModel?.let {
            val placementId = it.getPlacementOnViewBeacon()
            placementId?.let { id ->
                executeCriteoAdImpressionAPI(id)

            }
        }
    }
    /**
     * True only when the position is in range, the product is sponsored, and its on-view id is in
     * the tracker with false. An id that was never registered gives null, which is not false, so
     * it counts as already viewed.
     */
    fun isSponsoredAdNotViewed(position: Int) = newProductList.size > position
            && newProductList[position].showSponsored
            && sponsoredAdsImpressionTracker[newProductList[position].onViewBeaconId] == false

    /**
     * Reports on-load beacons for sponsored items that have not been sent before. Each beacon is
     * recorded in trackedBeaconList before sending, and the prefix key "rm?rm_e=" is stripped from
     * the id that is sent.
     */
    fun trackOnLoadBeacons(items: List<ProductModel>){
        val list = arrayListOf<String>()
        // A null beacon passes this filter because the set never contains null, but the let below
        // skips it, so it is neither recorded nor sent.
        items.filter {
            it.showSponsored == true && trackedBeaconList.contains(it.eventTracking?.beacons?.onLoadBeacon).not()
        }.map {
            // map is used only for its side effects; its result list is discarded.
            it.eventTracking?.beacons?.onLoadBeacon?.let { adId ->
                trackedBeaconList.add(adId)
                list.add(adId.beaconIdWithoutKey("rm?rm_e="))
            }
        }
        if(list.isNotEmpty()) {
            executeCriteoAdLoadAPI(list)
        }
    }

    /**
     * Runs the load report off the UI thread and returns the Job, so callers can wait on it or
     * cancel it.
     */
    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>): Job = doInIo {
        criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
    }

    /**
     * Sends the placement beacon first, when one is given, followed by every sponsored product's
     * on-load beacon. Unlike trackOnLoadBeacons it keeps no record of what was sent, so calling it
     * again resends the same beacons.
     */
    fun trackSponsoredProductsLoadEvent(
        productModels: List<ProductModel> = emptyList(), placementBeacon: String? = null
    ): Job = doInIo {
        val onLoadBeacons = productModels
            .filter { it.showSponsored }
            .mapNotNull { it.eventTracking?.beacons?.onLoadBeacon }
        // listOfNotNull drops a null placement beacon. Example: placement "p" and two sponsored
        // beacons "a" and "b" send ["p", "a", "b"].
        criteoAdRepo.onAdsLoaded(listOfNotNull(placementBeacon) + onLoadBeacons)
    }

    /**
     * Registers the on-view ids of sponsored items as not yet viewed. An id already present keeps
     * its value, so an impression marked true is not reset when the same items are submitted
     * again.
     */
    fun setSponsoredAdsTracker(items: List<ProductModel>) {
        items.asSequence()
            .filter { it.showSponsored }
            .forEach { product ->
                product.onViewBeaconId?.let { adId ->
                    if (sponsoredAdsImpressionTracker.containsKey(adId).not()) {
                        sponsoredAdsImpressionTracker[adId] = false
                    }
                }
            }
    }

    /**
     * Reports the raw on-view beacon of the product at this position, reshaped by beaconId("rm?").
     * This differs from trackSponsoredOnViewPlacement, which uses the placement beacon.
     */
    fun trackSponsoredAdImpression(position: Int) {
        if (newProductList.size <= position) return
        newProductList[position].eventTracking?.beacons?.onViewBeacon?.let { adId ->
            executeCriteoAdImpressionAPI(adId.beaconId("rm?"))
        }
    }

    /**
     * Sends an impression on the IO dispatcher. With the global beacon tracker on, the use case
     * handles it for the AISLES screen and the local map is left untouched.
     */
    fun executeCriteoAdImpressionAPI(adId: String): Job = doInIo {
        if (isGlobalBeaconTrackerEnabled) {
            criteoAdUseCase.onAdViewed(adId, screenName = AdScreen.AISLES)
        } else {
            // The map write is posted to the UI thread, while the repository call continues in IO.
            // The flag can therefore turn true before the network report finishes.
            doInUI { sponsoredAdsImpressionTracker[adId] = true }
            criteoAdRepo.onAdViewed(adId)
        }
    }

    /**
     * Marks every registered impression as not viewed while keeping the keys. After this,
     * isSponsoredAdNotViewed is true again for each sponsored item, so each impression can be sent
     * again.
     */
    fun resetSponsoredTrackMap() {
        sponsoredAdsImpressionTracker.forEach { (key, _) ->
            sponsoredAdsImpressionTracker[key] = false
        }
    }

    /**
     * Maps a sort menu label to the sort expression the search expects. Any other label, including
     * an empty one, gives "" for the default order.
     */
    override fun getSortOption(sortBy: String): String {
        return when (sortBy) {
            "Club Card Specials", "On Sale Now" -> "clubCardPromo desc,price asc"
            "Most Popular" -> "salesRank asc"
            "Alphabetical" -> "name asc"
            "Price: Low to High" -> "price asc"
            else -> ""
        }

    }

    /**
     * Deals are offered only when the list was not opened from the home shop-by-aisle entry or
     * from the MTO landing.
     */
    override fun isDealsEnabled(): Boolean {
        return !isFromHomeShopByAisle && !isFromMtoLanding
    }

    override val noDealsTitle: String
        get() {
            return Settings.GetSingltone().appContext.getString(R.string.aisles_l4_no_deals_available_title)
        }

    override val noDealsBody: String
        get() {
            return Settings.GetSingltone().appContext.getString(R.string.aisles_l4_no_deals_available_body)
        }

    /**
     * Intentionally empty: reloading goes through fetchData.
     */
    override fun refreshData() {
        // Do Nothing
    }

    /**
     * For home, aisle and MTO entries, rebuilds the filter rows from the latest facet counts. Each
     * new row takes isSelected and groupName from a previous row with the same name, type and
     * facet id, so selections survive a new result page even when counts change. Other entries use
     * the base class list.
     */
    override fun getFilterAisleList(): ArrayList<FilterObject> {
        return if (isFromHomeShopByAisle || isFromAisle || isFromMtoLanding) {
            val updatedFilterList = getFilterListFromFacetCounts()
            // With no previous list, the new rows keep the selection state that addFilterObject
            // gave them from the department and brand fields.
            filterList?.let { currentFilterList ->
                currentFilterList.forEach { selectedFilter ->
                    updatedFilterList.find { newFilter ->
                        newFilter.name == selectedFilter.name &&
                            newFilter.type == selectedFilter.type &&
                            newFilter.getFacetId() == selectedFilter.getFacetId()
                    }?.apply {
                        isSelected = selectedFilter.isSelected
                        groupName = selectedFilter.groupName
                    }
                }
            }
            // The rebuilt list replaces the stored one, so rows that are missing from the new
            // facets lose their selection.
            filterList = updatedFilterList
            filterList ?: ArrayList()
        } else {
            super.getFilterAisleList()
        }
    }

    /**
     * Loads L3 subcategories for categoryId from the repository's cache-or-fetch call on IO and
     * posts the outcome to the L3 LiveData.
     */
    fun fetchL3Categories() {
        doInIo {
            val response = aisleRepository.fetchCacheL3OrL4SubCategories(categoryId)
            // Only the SUCCESS status takes this branch; every other status posts FAILED with null
            // data.
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                val l3List = response.data
                // Successful responses with null data post nothing, so observers and
                // l2L3ApiCompletedLiveData get no signal for that call.
                l3List?.let {
                    val l3UiList = convertL3SubcategoriesToL3UiModel(l3List)
                    _l3CategoriesLiveData.postValue(DataWrapper(l3UiList, DataWrapper.STATUS.SUCCESS))
                }
            } else {
                _l3CategoriesLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED))
            }
        }
    }

    /**
     * Makes at most one tile for each department that has a non-blank image, using the
     * department's image and the first aisle that has a name.
     */
    private fun convertL3SubcategoriesToL3UiModel(departmentList: List<Department>): ArrayList<AisleUiData> {
        val l3UiList = arrayListOf<AisleUiData>()
        doInUI {
            // The tiles are added inside the doInUI block, while the list itself is returned at
            // the end of the method.
            departmentList.asSequence().filter { it.imageUrl.isNullOrBlank().not() }.forEach { department ->
                var l0L1Id = ""
                // The label lets return@subcategory leave the aisle loop once a named aisle has
                // produced its tile.
                run subcategory@{
                    department.aisles?.forEach { subCategory ->
                        subCategory.aisleName?.let { name ->
                            l0L1Id = l0L1Id + (subCategory.aisleId ?: "")
                            // The id is one "_" for each nameless aisle before it, followed by
                            // this aisle's id. Example: aisles (no name), (no name), ("Milk",
                            // "12") give the id "__12".
                            val l3Item = AisleUiData(
                                aisleId = l0L1Id,
                                aisleName = name,
                                isSelected = false,
                                imageUrl = department.imageUrl,
                                uiType = R.layout.viewholder_aisle_l3_category_item
                            )
                            l3UiList.add(l3Item)
                            return@subcategory
                        }
                        // Reached only for an aisle with no name; its own aisleId is never added
                        // to the id.
                        l0L1Id = l0L1Id + "_"
                    }
                }
            }
        }
        return l3UiList
    }

    /**
     * Chooses between dynamic facets and fixed facet fields. The dynamic path is used only when
     * the flag is on and the response holds dynamic facets; otherwise the fixed fields, each
     * defaulting to empty, go to getFilterList.
     */
    private fun getFilterListFromFacetCounts(): ArrayList<FilterObject> {

        // In the dynamic path the Savings and Available groups always come first, and the Savings
        // group is added even for member-special lists.
        if (isDynamicFacetsEnabled &&
            !facetCounts?.dynamicFacets.isNullOrEmpty()
        ) {
            val list = arrayListOf<FilterObject>().apply {
                addProductsWithDealsFilterOption(this)
                addOutOfStockFilterOption(this)
            }

            val filterList = DynamicFacetModel(5)
                .getDynamicFilterList(facetCounts?.dynamicFacets?.toMutableList() ?: mutableListOf())

            return list.apply {
                addAll(filterList)
            }
        }

        // Any facet field that is missing becomes an empty list, and getFilterList leaves out the
        // section for an empty list.
        val aisleList = facetCounts?.facetFields?.departmentName ?: arrayListOf()
        val brandList = facetCounts?.facetFields?.brand ?: arrayListOf()
        val nutritionList = facetCounts?.facetFields?.nutrition ?: arrayListOf()
        val rangeList = facetCounts?.facetRanges?.priceRanges ?: arrayListOf()
        val nutritionContentList = facetCounts?.facetFields?.nutritionContent ?: arrayListOf()
        val dietList = facetCounts?.facetFields?.diet ?: arrayListOf()
        val dietaryRestrictionList = facetCounts?.facetFields?.dietaryRestriction ?: arrayListOf()

        return getFilterList(
            aisleList,
            brandList,
            nutritionList,
            rangeList,
            nutritionContentList,
            dietList,
            dietaryRestrictionList
        )
    }

    /**
     * Builds the flat row list in a fixed section order: Savings (not for member specials),
     * Available, Departments, Price, Brand, Nutrition, then the three nutrition-flag sections.
     * Each non-empty section starts with an expanded header row.
     */
    private fun getFilterList(
        aisleList: List<DepartmentName>,
        brandList: List<Brand>,
        nutritionList: List<Nutrition>,
        rangeList: List<PriceRange>,
        nutritionContentList: List<NutritionContent>,
        dietList: List<Diet>,
        dietaryRestrictionList: List<DietaryRestriction>
    ): ArrayList<FilterObject> {

        val filterListItems = arrayListOf<FilterObject>()

        // Member-special lists have no Savings section here.
        if (!isMemberSpecial) {
            addProductsWithDealsFilterOption(filterListItems)
        }

        addOutOfStockFilterOption(filterListItems)

        if (aisleList.isNotEmpty()) {
            // Adding Aisle(s) Header
            val aisleFilterTitle = FilterObject.FilterObjectBuilder("Departments", FilterType.FILTER_TITLE_AISLE, false).build()
            aisleFilterTitle.isVisible = true
            aisleFilterTitle.isExpanded = true
            filterListItems.add(aisleFilterTitle)

            var i = 0
            // Example: department "Dairy | Eggs" becomes ["Dairy", "Eggs"], so both rows start
            // selected; an empty department gives [""], which no real label matches.
            val selectedDepartments : List<String> = department.split("|").map { it.trim() }
            aisleList.forEach { aisle ->
                val count = aisle.count
                val label = aisle.name
                filterListItems.addAll(
                    addFilterObject(i, label, count,
                        FilterType.FILTER_SEE_MORE_AILSE, FilterType.FILTER_AISLE_NAME, selectedDepartments.contains(label))
                )
                i++
            }
        }

        if (rangeList.isNotEmpty()) {

            // Adding Price Header
            val priceFilterTitle = FilterObject.FilterObjectBuilder("Price", FilterType.FILTER_TITLE_PRICE, false).build()
            priceFilterTitle.isVisible = true
            priceFilterTitle.isExpanded = true
            filterListItems.add(priceFilterTitle)

            // Price keeps its own visible-row counter so skipped ranges do not use up one of the
            // first five visible places.
            var i = 0
            rangeList.forEach { priceRange ->
                val start = priceRange.start?.trim()
                // A range whose start is "*" is skipped, and so is any range whose count is null
                // or zero. Skipped ranges add no row and do not advance i.
                if (start == "*") {
                    return@forEach
                }
                val count = priceRange.count
                if (count != null && count > 0) {
                    // The "see more" row goes just before the sixth kept range and follows the
                    // same rule as addFilterObject, written inline because price rows also need
                    // range bounds.
                    if (i == 5) {
                        val filterMoreObject = FilterObject.FilterObjectBuilder(null, FilterType.FILTER_SEE_MORE_PRICE, false).build()
                        filterMoreObject.isVisible = true
                        filterListItems.add(filterMoreObject)
                    }
                    val priceItem = FilterObject.FilterObjectBuilder(priceRange.getLabel(), FilterType.FILTER_PRICE_NAME, false)
                    priceItem.count(priceRange.count).range(priceRange.start, priceRange.end)
                    val filterObject = priceItem.build()
                    // Only the first five kept ranges (i 0 to 4) start visible; later rows wait
                    // for "see more".
                    filterObject.isVisible = i < 5
                    filterListItems.add(filterObject)
                    i++
                }
            }
        }
        if (brandList.isNotEmpty()) {
            // Adding Brand(s) Header
            val brandFilterTitle = FilterObject.FilterObjectBuilder("Brand", FilterType.FILTER_TITLE_BRAND, false).build()
            brandFilterTitle.isVisible = true
            brandFilterTitle.isExpanded = true
            filterListItems.add(brandFilterTitle)

            var i = 0
            // Brand selections are "|"-separated like departments, so several brand rows can start
            // selected.
            val selectedBrands = brand.split("|").map { it.trim() }
            brandList.forEach { brandItem ->
                val count = brandItem.count
                val label = brandItem.name
                filterListItems.addAll(
                    addFilterObject(i, label, count,
                        FilterType.FILTER_SEE_MORE_BRANDS, FilterType.FILTER_BRAND_NAME, selectedBrands.contains(label)))
                i++
            }
        }
        if (nutritionList.isNotEmpty()) {

            // Adding Nutrition Header
            val brandFilterTitle = FilterObject.FilterObjectBuilder("Nutrition", FilterType.FILTER_TITLE_NUTRITION, false).build()
            brandFilterTitle.isVisible = true
            brandFilterTitle.isExpanded = true
            filterListItems.add(brandFilterTitle)

            // The header variable is named for brand but holds the Nutrition header.
            var i = 0
            nutritionList.forEach { nutrition ->
                val label = nutrition.name
                val count = nutrition.count
                filterListItems.addAll(
                    addFilterObject(i, label, count,
                        FilterType.FILTER_SEE_MORE_NUTRITION, FilterType.FILTER_NUTRITION_NAME,(label == this.nutrition)))
                i++
            }
        }
        // This section and the two after it are built only while the nutrition facet flag is on;
        // onFilterSelection applies the same flag to fq_6 through fq_8.
        if (UtilFeatureFlagRetriever.isNutritionFacetEnabled() && !nutritionContentList.isNull() && nutritionContentList.isNotEmpty()) {

            // Adding Nutrition Content Header
            val nutritionFilterTitle = FilterObject.FilterObjectBuilder("Nutrition Content", FilterType.FILTER_TITLE_NUTRITION_CONTENT, false).build()
            nutritionFilterTitle.isVisible = true
            nutritionFilterTitle.isExpanded = true
            filterListItems.add(nutritionFilterTitle)

            var i = 0
            nutritionContentList.forEach { nutritionContent ->
                val label = nutritionContent.name
                val count = nutritionContent.count
                filterListItems.addAll(
                    addFilterObject(i, label, count,
                        FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT, FilterType.FILTER_NUTRITION_CONTENT_NAME,(label == this.nutritionContent))
                )
                i++
            }
        }
        if (UtilFeatureFlagRetriever.isNutritionFacetEnabled() && !dietList.isNull() && dietList.isNotEmpty()) {
            // Adding Diet Header
            val dietFilterTitle = FilterObject.FilterObjectBuilder("Diet", FilterType.FILTER_TITLE_DIET, false).build()
            dietFilterTitle.isVisible = true
            dietFilterTitle.isExpanded = true
            filterListItems.add(dietFilterTitle)

            var i = 0
            dietList.forEach { diet ->
                val label = diet.name
                val count = diet.count
                filterListItems.addAll(
                    addFilterObject(i, label, count,
                        FilterType.FILTER_SEE_MORE_DIET, FilterType.FILTER_DIET_NAME,(label == this.diet))
                )
                i++
            }
        }
        if (UtilFeatureFlagRetriever.isNutritionFacetEnabled() && !dietaryRestrictionList.isNull() && dietaryRestrictionList.isNotEmpty()) {

            // Adding Dietary Restriction Header
            val dietaryRestrictionFilterTitle = FilterObject.FilterObjectBuilder("Dietary Restriction", FilterType.FILTER_TITLE_DIET_RESTRICTION, false).build()
            dietaryRestrictionFilterTitle.isVisible = true
            dietaryRestrictionFilterTitle.isExpanded = true
            filterListItems.add(dietaryRestrictionFilterTitle)

            var i = 0
            dietaryRestrictionList.forEach { dietaryRestriction ->
                val label = dietaryRestriction.name
                val count = dietaryRestriction.count
                filterListItems.addAll(
                    addFilterObject(i, label, count,
                        FilterType.FILTER_SEE_MORE_DIET_RESTRICTION, FilterType.FILTER_DIET_RESTRICTION_NAME,(label == this.dietaryRestriction))
                )
                i++
            }
        }
        return filterListItems
    }

    /**
     * Adds the Savings header and its single "Products with Deals" row. The row reflects
     * dealsChecked only for home, aisle and MTO entries; elsewhere it keeps the builder's default.
     */
    private fun addProductsWithDealsFilterOption(filterList: ArrayList<FilterObject>) {

        val savingsFilterTitle = FilterObject.FilterObjectBuilder("Savings", FilterType.FILTER_TITLE_SAVINGS, false).build()

        savingsFilterTitle.isVisible = true
        savingsFilterTitle.isExpanded = true
        filterList.add(savingsFilterTitle)

        val dealsFilterValue = FilterObject.FilterObjectBuilder("Products with Deals", FilterType.FILTER_SAVINGS_NAME, false).build()

        dealsFilterValue.isVisible = true
        if (isFromHomeShopByAisle || isFromAisle || isFromMtoLanding) {
            dealsFilterValue.isSelected = dealsChecked
        }

        filterList.add(dealsFilterValue)

    }

    /**
     * Adds the Available header and the "Include Out of Stock" row. That row is built with true as
     * the builder's third argument, unlike every other row here.
     */
    private fun addOutOfStockFilterOption(filterList: ArrayList<FilterObject>) {

        val availableFilterTitle = FilterObject.FilterObjectBuilder("Available", FilterType.FILTER_TITLE_AVAILABLE, false).build()
        availableFilterTitle.isVisible = true
        availableFilterTitle.isExpanded = true
        filterList.add(availableFilterTitle)

        // In onFilterSelection, deselecting this row is what adds the in-stock inventory
        // parameter.
        val availableFilterValue = FilterObject.FilterObjectBuilder("Include Out of Stock", FilterType.FILTER_AVAILABLE_NAME, true).build()
        availableFilterValue.isVisible = true

        filterList.add(availableFilterValue)

    }

    /**
     * Returns one or two rows for an item at index i within its section. At i == 5 a "see more"
     * row of the given type comes first, so it sits between the fifth and sixth items.
     */
    private fun addFilterObject(i: Int,
                                label: String?,
                                count: Int?,
                                filterSeeMoreBrandsType: FilterType,
                                filterBrandNameType: FilterType,
                                isSelected: Boolean = false): List<FilterObject> {
        val filters = arrayListOf<FilterObject>()
        // Example: the sixth brand (i == 5) returns [see-more, brand row], while every other index
        // returns just the brand row.
        if (i == 5) {
            val filterMoreObject = FilterObject.FilterObjectBuilder(null, filterSeeMoreBrandsType, false).build()
            filterMoreObject.isVisible = true
            filters.add(filterMoreObject)
        }
        val filterItem = FilterObject.FilterObjectBuilder(label, filterBrandNameType, false).count(count).build()
        if (isFromHomeShopByAisle || isFromAisle || isFromMtoLanding) {
            filterItem.isSelected = isSelected
        }
        // Items at index 5 and above start hidden until "see more" is used.
        filterItem.isVisible = i < 5

        filters.add(filterItem)

        return filters
    }

    override fun paginationAvailable(): Boolean {
        return true
    }

    /**
     * Turns the selected rows into "fq_N" entries in params for the next fetchData. Values within
     * a group are joined into one OR clause.
     */
    override fun onFilterSelection(filterObjectArrayList: ArrayList<FilterObject>) {
        // Clears every slot this method can write, fq_0 through fq_8, the dynamic keys above fq_8
        // and the bare "fq_" key, so filters deselected since the last call do not survive in
        // params.
        params.remove("fq_0")
        params.remove("fq_1")
        params.remove("fq_2")
        params.remove("fq_3")
        params.remove("fq_4")
        params.remove("fq_5")
        params.remove("fq_6")
        params.remove("fq_7")
        params.remove("fq_8")
        params.remove("fq_")
        // Dynamic groups can take any free key, so keys from fq_9 upward are removed one by one
        // until the first key that is not present.
        var extraFilterKey = 9
        while (params.remove("fq_$extraFilterKey") != null) extraFilterKey++

        val selectedAisleList = ArrayList<String?>()
        val selectedBrandList = ArrayList<String?>()
        val selectedNutritionList = ArrayList<String?>()
        val selectedPriceList = ArrayList<String?>()
        val selectedNutritionContentList = ArrayList<String?>()
        val selectedDietList = ArrayList<String?>()
        val selectedDietaryRestrictionList = ArrayList<String?>()
        // Available defaults to true, so a list with no Available row never adds the inventory
        // parameter.
        var selectedAvailable = true
        var selectedDeals = false
        val selectedDynamicFacets = mutableListOf<FilterObject>()

        // For most types only selected rows count. The Available and Savings rows are read
        // whatever their state, so the last such row in the list decides.
        filterObjectArrayList.forEach { element ->
            when (element.type) {
                FilterType.FILTER_AISLE_NAME -> if (element.isSelected) selectedAisleList.add(element.name)
                FilterType.FILTER_BRAND_NAME -> if (element.isSelected) selectedBrandList.add(element.name)
                FilterType.FILTER_NUTRITION_NAME -> if (element.isSelected) selectedNutritionList.add(element.name)
                // Example: a selected range with start 5 and end 10 adds "[5 TO 10]", which is
                // sent as price:"[5 TO 10]".
                FilterType.FILTER_PRICE_NAME -> if (element.isSelected) selectedPriceList.add("[" + element.rangeStart + " TO " + element.rangeEnd + "]")
                FilterType.FILTER_NUTRITION_CONTENT_NAME -> if (element.isSelected) selectedNutritionContentList.add(element.name)
                FilterType.FILTER_DIET_NAME -> if (element.isSelected) selectedDietList.add(element.name)
                FilterType.FILTER_DIET_RESTRICTION_NAME -> if (element.isSelected) selectedDietaryRestrictionList.add(element.name)
                FilterType.FILTER_AVAILABLE_NAME -> selectedAvailable = element.isSelected
                FilterType.FILTER_SAVINGS_NAME -> selectedDeals = element.isSelected
                FilterType.FILTER_DYNAMIC_NAME -> if (element.isSelected) selectedDynamicFacets.add(element)
                else -> {}
            }
        }

        // Example: selected brands A and B give brand:"A" OR "B". TextUtils.join puts the
        // quote-OR-quote separator between values, and the outer quotes wrap the whole clause.
        if (selectedBrandList.size > 0) params["fq_0"] = "brand:" + '"' + TextUtils.join("\" OR \"", selectedBrandList) + '"'
        if (selectedAisleList.size > 0) params["fq_1"] = "departmentName:" + '"' + TextUtils.join("\" OR \"", selectedAisleList) + '"'
        if (selectedNutritionList.size > 0) params["fq_2"] = "nutrition:" + '"' + TextUtils.join("\" OR \"", selectedNutritionList) + '"'
        // Keys fq_0 to fq_3 and fq_6 to fq_8 belong to fixed groups; fq_4 and fq_5 are set below
        // for deals and inventory.
        if (selectedPriceList.size > 0) params["fq_3"] = "price:" + '"' + TextUtils.join("\" OR \"", selectedPriceList) + '"'

        if (UtilFeatureFlagRetriever.isNutritionFacetEnabled() && selectedNutritionContentList.size > 0) params["fq_6"] = "nutritionContent:" + '"' + TextUtils.join("\" OR \"", selectedNutritionContentList) + '"'
        if (UtilFeatureFlagRetriever.isNutritionFacetEnabled() && selectedDietList.size > 0) params["fq_7"] = "diet:" + '"' + TextUtils.join("\" OR \"", selectedDietList) + '"'
        if (UtilFeatureFlagRetriever.isNutritionFacetEnabled() && selectedDietaryRestrictionList.size > 0) params["fq_8"] = "dietaryRestriction:" + '"' + TextUtils.join("\" OR \"", selectedDietaryRestrictionList) + '"'

        // Deals become offerType:"Y" whenever the Savings row is selected.
        if (selectedDeals) params["fq_4"] = "offerType:" + '"' + "Y" + '"'
        // The field name comes from the current fulfillment preference, so the same selection can
        // produce a different inventory field after the delivery type changes.
        if (!selectedAvailable && !isMemberSpecial) params["fq_5"] = FulfillmentType.getInventoryType(DeliveryTypePreferences(Settings.GetSingltone().appContext)) + ":" + '"' + "1" + '"'

        if (isDynamicFacetsEnabled) {
            if (selectedDynamicFacets.isNotEmpty()) {
                // Selected dynamic rows are grouped by facetId in first-seen order. Example: color
                // Red, size M and color Blue give color:"Red" OR "Blue" and size:"M".
                val selectedMap = mutableMapOf<String?, MutableList<String?>>()
                selectedDynamicFacets.forEach {
                    val selected = selectedMap.getOrPut(it.facetId) { mutableListOf() }
                    selected.add(it.name)
                }
                // Example: with fq_0 (brand) and fq_4 (deals) already set, the first dynamic group
                // goes to fq_1 and the second to fq_2.
                var i = 0
                // Dynamic facet groups are written from fq_0 upward after the static filters,
                // skipping keys another filter (deals, inventory) already holds.
                selectedMap.forEach { map ->
                    while (params.containsKey("fq_$i")) i++
                    params["fq_$i"] = map.key + ":" + '"' + TextUtils.join("\" OR \"", map.value) + '"'
                    i++
                }
            }
        }
    }

    /**
     * method to get L0, L1, L2 Subcategories from the categoryId
     */
    fun getSubsectionsFromCategoryID() {
        // Runs on viewModelScope, so the lookup is cancelled when the view model is cleared.
        viewModelScope.launch {
            val subsectionsList: MutableList<String> = mutableListOf()
            if (categoryId.isNotBlank()) {
                // Example: "1_2_3" looks up "1_2" and then "1_2_3"; the root "1" on its own is
                // never looked up.
                val idList = categoryId.split("_")
                var parentId = ""
                idList.forEachIndexed { index, id ->
                    if (index == 0) {
                        parentId += id
                    } else {
                        parentId += "_$id"
                        // A lookup that returns null adds no name to the list.
                        val categoryName = aisleRepository.fetchCategoryNameBasedOnAisleID(parentId)
                        categoryName?.let { categoryName -> subsectionsList.add(categoryName) }
                        // The names are posted once, after the last id, and only when every lookup
                        // returned a name; one missing name means nothing is posted.
                        if (subsectionsList.size == idList.size - 1) {
                            trackStateLiveData.postValue(subsectionsList)
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes the placeholder tiles first, then appends the list, then tells observers of the new
     * list.
     */
    fun addOrUpdateL3CategoryData(list: ArrayList<AisleUiData>) {
        removeL3PlaceHolders()
        l3CategoryList.addAll(list)
        notifyNewList()
    }

    /**
     * Shows four loading tiles that share one id and use the real tile layout. They go through
     * addOrUpdateL3CategoryData, so an existing set of four tiles is removed first.
     */
    fun addL3PlaceHolders() {
        val placeHolders = arrayListOf<AisleUiData>()
        for (index in 1..4) {
            placeHolders.add(
                AisleUiData(
                    "l3-placeholder-id",
                    "",
                    false,
                    uiType = R.layout.viewholder_aisle_l3_category_item
                )
            )
        }
        addOrUpdateL3CategoryData(placeHolders)
    }

    /**
     * Removes entries only while the list holds exactly four; in that case every entry with the L3
     * tile layout is removed and l3ApiFailed is cleared. Returns whether anything was removed.
     */
    fun removeL3PlaceHolders(): Boolean {
        return l3CategoryList.removeIf {
            (l3CategoryList.size == 4 && it.uiType == R.layout.viewholder_aisle_l3_category_item)
                .also { isPlaceHolder ->
                    if (isPlaceHolder)
                        l3ApiFailed = false
                }
        }
    }

    /**
     * Passes the three collaborators on to every view model it creates.
     */
    class Factory(private val featuresFlagRetriever: FeaturesFlagRetriever,
                  private val criteoAdRepo: CriteoAdRepository,
                  private val criteoAdUseCase: CriteoAdUseCase) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Always builds this view model, whatever modelClass is asked for; the unchecked cast is
         * what lets that compile.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProductListByBloomReachViewModel(featuresFlagRetriever, criteoAdRepo, criteoAdUseCase) as T
        }
    }
}
