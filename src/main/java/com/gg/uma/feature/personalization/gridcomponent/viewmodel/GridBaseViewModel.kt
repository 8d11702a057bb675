/*
 * Loads personalized product grids and content zones for a screen, and turns the responses into
 * Compose state, LiveData flags and sort and filter options for concrete subclasses.
 * fetchProductsForGrid calls the use case on the IO dispatcher and hands the result to
 * processResponse. That method appends or replaces products, splits them into a first list of
 * eight and a second list of the rest, and builds the refine filters on the first load only. Zone
 * results go into gridData through addZoneUiOnList. isAllApiCallCompleted is posted true once the
 * product response and, when isZoneApiCallRequired is set, the zone response have both arrived.
 * The getSelected and ModalClick helpers read refineFilters and horizontalFacets back out as
 * request bodies or tracking strings.
 */
package com.gg.uma.feature.personalization.gridcomponent.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.extension.isNotNullOrEmptySafeCheck
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCase
import com.gg.uma.feature.personalization.commons.entities.Attribute
import com.gg.uma.feature.personalization.commons.entities.P13NFacetOption
import com.gg.uma.feature.personalization.commons.entities.P13NFilterOption
import com.gg.uma.feature.personalization.commons.entities.P13NSortOption
import com.gg.uma.feature.personalization.commons.entities.P13NSortOptionRequest
import com.gg.uma.feature.personalization.commons.entities.Value
import com.gg.uma.feature.personalization.gridcomponent.RadioGroupList
import com.gg.uma.feature.personalization.products.ProductsUiModel
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.misc.criteoad.CriteoAdRepositoryImpl
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCaseImpl
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.apache.commons.lang3.mutable.MutableBoolean

abstract class GridBaseViewModel(
    private val personalizationUseCase: PersonalizationUseCase,
    private val userPreferences: UserPreferences,
    private val criteoAdUseCase: CriteoAdUseCaseImpl
) : BaseViewModel() {
    /**
     * Bindable flag for the loading indicator; the setter notifies data-binding observers so bound
     * views refresh.
     */
    @get:Bindable
    var showProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(1588)
        }

    /**
     * Token from the last successful response, kept only when the response supplies one.
     */
    var nextPageToken: String? = null
    /**
     * When this is non-empty, processResponse appends new products to the ones already shown
     * instead of replacing them.
     */
    var currentPageToken: String? = null
    private val defaultAttribute = "MODEL_DEFAULT"
    private val defaultSortOrder = "descending"
    /**
     * If set, this value is put at index 0 of the "categories" facet values when horizontalFacets
     * is built.
     */
    var defaultHorizontalFacetValue: Value? = null
    private val criteoAdRepo by lazy { CriteoAdRepositoryImpl() }
    /**
     * When true, an empty or failed response is ignored, so a blank infinite-scroll page shows no
     * error.
     */
    var hasPageScrolled: Boolean = false

    protected var productGridAPICalled = false
    var isZoneApiResponseReceived = false
    var isZoneApiCallRequired = false
    protected var isProductApiResponseReceived = false
    var shouldRefreshGrid = false
    /**
     * Keyed by the lowercased zone tag, so "Zone1" and "zone1" share one entry.
     */
    val gridData: MutableMap<String, List<AEMZoneUiModel>> = mutableStateMapOf()
    var callZoneAPi = true
    /**
     * Posted true once product loading and any required zone loading have both finished, on
     * success or on error.
     */
    val isAllApiCallCompleted = MutableLiveData(false)
    /**
     * Holds up to the first eight products; the second list holds the rest.
     */
    private val _productStateListFirst = mutableStateListOf<ProductModel>()
    private val _productStateListSecond = mutableStateListOf<ProductModel>()
    val productStateListFirst: SnapshotStateList<ProductModel>
        get() = _productStateListFirst
    val productStateListSecond: SnapshotStateList<ProductModel>
        get() = _productStateListSecond
    var horizontalFacets = mutableStateOf<P13NFacetOption?>(null)
    var productsList = mutableStateOf<ProductsUiModel?>(null)
    var isEmptyState = MutableBoolean(false)
    var isLastIndexReachedForToken = mutableStateOf("")
    var errorMessage = mutableStateOf<String?>(null)
    var isApiResponseSuccessful = mutableStateOf(true)
    var isAnyFilterApplied = mutableStateOf(false)
    /**
     * Maps a group label such as "Sort by", or a facet name, to its radio options; LinkedHashMap
     * keeps the groups in insertion order.
     */
    val refineFilters =
        mutableStateOf<MutableMap<String, List<RadioGroupList>>>(LinkedHashMap())
    private var isRefineGridApiCalled = true

    val isUniversalBeaconsEnable: Boolean by lazy {
        UtilFeatureFlagRetriever.isUniversalBeaconsEnable()
    }

    /**
     * Keeps a zone model only if it has an in-stock product or its design type is not "simple",
     * and its banner type is not "sponsored-GAM". The kept models replace any earlier entry for
     * this tag.
     */
    fun addZoneUiOnList(
        aemZone: AEMZone,
        zoneTag: String
    ) {
        aemZone.aemZoneUiModels?.let {
            val addModel = mutableListOf<AEMZoneUiModel>()
            for (model in it) {
                val availableProducts = model.productList.any { !it.isItemOutOfStock }
                if (availableProducts || model.designType != "simple") {
                    if (model.bannerType != "sponsored-GAM") {
                        addModel.add(model)
                    }
                }
            }
            // Logs the size of the incoming model list, taken before filtering.
            ZoneLogger.log(
                "No of models added = ${it.size}",
                ZoneLogger.getTag(
                    aemZone.zoneNumber,
                    GridBaseViewModel::class.java.simpleName,
                    "addZoneUiOnList",
                    HandleFetchAEMZone.ScreenName.HOME.screenName
                )
            )
            val zoneKey = zoneTag.lowercase()
            addModel.forEach { model ->
                model.productList.forEach { it.isFromBuyItAgain = true }
                // Every product in every kept model gets the first kept model's placement beacons;
                // addModel[0] is reachable because this loop runs only when addModel is non-empty.
                model.productList.forEach { it.placementBeacons = addModel[0].sponsorshipInfo?.placementBeacons }
            }
            gridData[zoneKey] = addModel
        }
    }
    /**
     * Starts one fetch per tag in parallel and waits for all of them. A null or empty tag list
     * returns an empty list without any call.
     */
    suspend fun fetchZones(
        screenName: HandleFetchAEMZone.ScreenName,
        fragment: String? = null,
        forMkpSeller: Boolean = false,
        aisleId: String? = null,
        aisleName: String? = null,
        zoneTag: List<String>?,
    ): List<DataWrapper<AEMZone>> {
        return withContext(Dispatchers.IO) {
            if (zoneTag.isNullOrEmpty()) {
                emptyList()
            } else {
                val deferredList = zoneTag.map { tag ->
                    async {
                        fetchZonesData(
                            screenName = screenName,
                            fragment = fragment,
                            forMkpSeller = forMkpSeller,
                            aisleId = aisleId,
                            aisleName = aisleName,
                            zoneTag = "zone$tag"
                        )
                    }
                }
                // Wait for all async calls to complete and return the results
                deferredList.mapNotNull { it.await() }
            }
        }
    }
    /**
     * showProgress is set before the coroutine starts and is cleared only after processResponse
     * has finished on the IO dispatcher.
     */
    protected fun fetchProductsForGrid(
        modelConfigurationId: String?
    ) {
        showProgress = true
        viewModelScope.launch(Dispatchers.IO) {
            val result = personalizationUseCase.fetchPersonalizationProducts(
                excludeCartItems = false,
                storeId = userPreferences.storeId,
                uiPageSize = getUIPageSize(),
                modelConfigurationId = modelConfigurationId,
                includeFacets = UtilFeatureFlagRetriever.isP13nGridLandingPhase2()
            )
            processResponse(result)
            showProgress = false
        }
    }

    /**
     * Builds one sort request, with order "descending", for each selected "Sort by" option; it
     * returns an empty list when that group is missing or nothing is selected.
     */
    protected fun getSelectedSort(): ArrayList<P13NSortOptionRequest> {
        return refineFilters.value["Sort by"]?.filter { it.selectedValue }
            ?.map { P13NSortOptionRequest(attribute = it.attribute, order = defaultSortOrder) }
            ?.let { ArrayList(it) } ?: ArrayList()
    }

    /**
     * Uses 30 when the phase-2 flag is on, otherwise the grid product count stored in AEM
     * preferences.
     */
    private fun getUIPageSize(): Int {
        return if (UtilFeatureFlagRetriever.isP13nGridLandingPhase2()) {
            30
        } else {
            AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
                .getGridMaxProductCount()
        }
    }

    /**
     * sourceList must be an Iterable; elements that are not P13NSortOption are dropped. Each
     * option is tagged with sortBy as its key attribute.
     */
    fun getSortOptions(sourceList: Any, sortBy: String): List<RadioGroupList> =
        (sourceList as Iterable<*>).filterIsInstance<P13NSortOption>().map {
            RadioGroupList(
                attribute = it.attribute, name = it.name,
                defaultValue = it.defaultValue,
                selectedValue = it.selectedValue, keyAttribute = sortBy
            )
        }

    /**
     * The option's attribute is the facet value, and keyAttribute is the facet's attribute, which
     * getSelectedFilter later sends as the attribute name.
     */
    fun getFilterOptions(sourceList: List<Value>, keyAttribute: String): List<RadioGroupList> =
        sourceList.map {
            RadioGroupList(
                attribute = it.value, name = it.name,
                defaultValue = it.defaultValue,
                selectedValue = it.selectedValue, keyAttribute = keyAttribute
            )
        }

    /**
     * Only the SUCCESS status takes the product path; any other status takes the error branch at
     * the end.
     */
    fun processResponse(response: com.dornerel.core.component.data.DataWrapper<ProductsUiModel>) {
        if (response.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {

            // check if products list came blank on infinite scroll, then don't show any error.
            if (hasPageScrolled && response.data?.products.isNullOrEmpty()) return

            // An empty success clears both product lists and productsList, leaves
            // isApiResponseSuccessful false, and marks loading finished without waiting for zones.
            if (response.data?.products.isNullOrEmpty()) {//API success but no products
                productsList.value = null
                _productStateListFirst.clear()
                _productStateListSecond.clear()
                isApiResponseSuccessful.value = true
                isApiResponseSuccessful.value = false
                isAllApiCallCompleted.postValue(true)
                return
            }

            // Reaching this point means products exist, so the state is reset to success with no
            // filter flagged.
            isApiResponseSuccessful.value = true
            isAnyFilterApplied.value = false

            response.data?.let {
                val combinedProductList = ArrayList<ProductModel>()
                // Example: if 30 products are shown and a page token is current, a new page of 30
                // gives a combined list of 60.
                if (!currentPageToken.isNullOrEmpty()) {
                    productsList.value?.products?.let { productList ->
                        combinedProductList.addAll(productList)
                    }
                }
                it.products?.let { productList ->
                    combinedProductList.addAll(productList)
                }

                // This runs only while no products are shown yet, so sort and filter groups and
                // horizontal facets are built from the first response and kept through later
                // pages.
                if (productsList.value?.products == null) {
                    isRefineGridApiCalled = true
                    //Assigned filter list only once (only for the first time)
                    it.sortable?.let { sortable ->
                        refineFilters.value.put(
                            key = "Sort by",
                            value = getSortOptions(
                                sortable,
                                "Sort by"
                            )
                        )
                    }
                    // The "categories" facet becomes the horizontal facet bar, and every other
                    // facet becomes a refine-filter group keyed by its display name.
                    it.facets?.let { facets ->
                        horizontalFacets.value =
                            facets.firstOrNull { facet -> facet.attribute == "categories" }
                                ?.let { facetOption ->
                                    // Create a mutable list (or initialize one if null)
                                    val updatedValues =
                                        facetOption.values?.toMutableList() ?: mutableListOf()
                                    // Insert defaultHorizontalFacetValue at index 0 if available
                                    defaultHorizontalFacetValue?.let { defaultValue ->
                                        updatedValues.add(0, defaultValue)
                                    }
                                    // Return updated copy
                                    facetOption.copy(values = updatedValues)
                                }

                        facets.filter {
                            it.attribute != "categories"
                        }.forEach {
                            refineFilters.value.put(
                                key = it.name,
                                value = getFilterOptions(
                                    it.values ?: emptyList(),
                                    keyAttribute = it.attribute
                                )
                            )
                        }
                    }
                }
                // Facets here come from the current response, even though the filter groups above
                // are not rebuilt.
                productsList.value = ProductsUiModel(
                    products = combinedProductList,
                    title = it.title,
                    subTitle = it.subTitle,
                    nextPageToken = it.nextPageToken,
                    facets = it.facets
                )


                // Split the products into the first eight and the rest
                _productStateListFirst.clear()
                // Example: with 20 combined products, the first list gets 8 and the second list
                // gets 12; with 5, the second list is empty.
                _productStateListFirst.addAll(combinedProductList.take(8))

                _productStateListSecond.clear()
                _productStateListSecond.addAll(combinedProductList.drop(8))

                it.nextPageToken?.let { token ->
                    nextPageToken = token
                }
                productGridAPICalled = true
                isProductApiResponseReceived = true

                // Completion is posted when no zone call is needed or the zone response is already
                // in; otherwise it is left to the zone side.
                if (!isZoneApiCallRequired || (isZoneApiResponseReceived && isZoneApiCallRequired)) {
                    isAllApiCallCompleted.postValue(true)
                }
            }
        } else {
            // check if products list came blank on infinite scroll, then don't show any error.
            if (hasPageScrolled && response.data?.products.isNullOrEmpty()) return
            // On error, the success flag takes the value of isAnyFilterApplied, so it stays true
            // only while a filter is applied.
            isApiResponseSuccessful.value = isAnyFilterApplied.value
            // The product response counts as received only if an earlier load succeeded.
            if (productGridAPICalled) {
                isProductApiResponseReceived = true
            }
            if (isZoneApiResponseReceived && isZoneApiCallRequired) {
                isAllApiCallCompleted.postValue(true)
            } else if (!isZoneApiCallRequired) {
                isAllApiCallCompleted.postValue(true)
            }
            errorMessageLiveData.postValue("Generic Error Action")
        }
    }

    /**
     * Collects every selected option with a non-empty value from the non-sort groups, plus the
     * first selected horizontal facet value. Example: a selected "Brand" option gives
     * Attribute(brand key, [value]); a selected category adds Attribute("categories"-facet
     * attribute, [value]). The strategy is always "MODEL_DEFAULT".
     */
    fun getSelectedFilter(): P13NFilterOption {
        val filterOptions = refineFilters.value.filterKeys { it != "Sort by" }

        val horizontalAttributes = filterOptions.values.flatten()
            .filter { it.selectedValue == true && it.attribute.isNotNullOrEmptySafeCheck() }
            .map { Attribute(attribute = it.keyAttribute, listOf<String>(it.attribute)) }

        val horizontalSelected = horizontalFacets.value?.values
            ?.firstOrNull { it.selectedValue==true && it.value.isNotNullOrEmptySafeCheck() }
            ?.let { Attribute(attribute = horizontalFacets.value?.attribute, listOf<String>(it.value)) }

        val p13NAttributes = defaultAttribute
        return P13NFilterOption(
            filterStrategy = p13NAttributes,
            attributes = buildList { // Use buildList to combine the results
                if (horizontalAttributes.isNotEmpty()) {
                    addAll(horizontalAttributes)
                }
                if (horizontalSelected != null) {
                    add(horizontalSelected)
                }
            }
        )
    }

    /**
     * Gives one entry for each selected option, made of its group key, so two selections in
     * "Brand" give ["Brand", "Brand"].
     */
    fun getFilterTypeForModalClick(): List<String> {
        return refineFilters.value
            .filterKeys { it != "Sort by" }
            .mapValues { (_, values) ->
                values
                    .filter { it.selectedValue && it.attribute.isNotNullOrEmptySafeCheck() }
                    .map { it.keyAttribute }
            }
            .flatMap { (key, selectedValues) ->
                selectedValues.map { "${key}" }
            }
    }

    /**
     * Gives "group:name" for each selected option in the non-sort groups, for example "Brand:X".
     */
    fun getFilterSelectionsForModalClick(): List<String> {
        return refineFilters.value
            .filterKeys { it != "Sort by" }
            .mapValues { (_, values) ->
                values
                    .filter { it.selectedValue && it.attribute.isNotNullOrEmptySafeCheck() }
                    .map { it.name }
            }
            .flatMap { (key, selectedValues) ->
                selectedValues.map { "${key}:${it}" }
            }
    }

    /**
     * Always returns a single element, which is an empty string when no sort option is selected or
     * the group is missing.
     */
    fun getSortSelectionForModalClick(): List<String> {
        return listOf(
            refineFilters.value["Sort by"]
                ?.firstOrNull { it.selectedValue }?.name.orEmpty()
        )
    }

    /**
     * Only sponsored items that have an on-load beacon are used; each beacon URL goes through
     * beaconIdWithoutKey with the "rm?rm_e=" key. No call is made when none remain.
     */
    fun trackOnLoadBeacons(items: List<ProductModel>){
        val onLoadBeacons = items.filter { it.showSponsored }.mapNotNull {
            it.eventTracking?.beacons?.onLoadBeacon?.let { url ->
                url.beaconIdWithoutKey("rm?rm_e=")
            }
        }
        if (onLoadBeacons.isNotEmpty())
            executeCriteoAdLoadAPI(onLoadBeacons)
    }

    /**
     * Returns the launched job so callers can manage the coroutine.
     */
    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>): Job  =
         doInIo {
            // Sends all collected beacon ids in one batch through the lazily created repository.
            criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
        }

    /**
     * Returns the launched job so callers can manage the coroutine.
     */
    fun executeCriteoAdImpressionAPI(adId: String): Job  = doInIo {
        criteoAdRepo.onAdViewed(adId = adId)
    }
    /**
     * Reports one placement on-load beacon for the BIA ad screen through the use case rather than
     * the repository.
     */
    fun trackPlacementBeaconLoadEvent(onLoadBeacon: String): Job = doInIo {
        criteoAdUseCase.onAdsLoaded(listOf(onLoadBeacon), AdScreen.BIA)
    }

    /**
     * Reports one placement view beacon for the BIA ad screen.
     */
    fun trackPlacementBeaconViewImpressions(onViewBeacon: String): Job = doInIo {
        criteoAdUseCase.onAdViewed(onViewBeacon, AdScreen.BIA)
    }

    /**
     * Fires one load event per zone model that has a placement on-load beacon; each beacon goes
     * through beaconIdWithoutKey with the "rm?" key. Models without one are skipped.
     */
    fun handlePlacementBeaconLoadEvent(aemZone: AEMZone) {
        aemZone.aemZoneUiModels?.forEach {
           it.sponsorshipInfo?.placementBeacons?.placementOnLoadBeacon?.let { placementOnLoadBeacon ->
                trackPlacementBeaconLoadEvent(placementOnLoadBeacon.beaconIdWithoutKey("rm?"))
            }
        }

    }
}
