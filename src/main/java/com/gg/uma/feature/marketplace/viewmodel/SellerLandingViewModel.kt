/*
 * Drives a marketplace seller's landing screen: it loads the seller header, then the seller's
 * category carousel, then product carousels for up to three categories at a time, and exposes them
 * to the view through LiveData and bindable properties. The steps are chained: populateHeadersData
 * feeds setSellerData, which calls fetchSellerAislesData, which calls fetchSellerProductData. Each
 * step adds rows to the one shared sellerLandingDataList at fixed positions and re-posts it.
 * Separate single-shot events report header, category and product load failures, and
 * screenNavigation carries every navigation request to the view.
 */
package com.gg.uma.feature.marketplace.viewmodel

import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import androidx.databinding.Bindable
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.marketplace.AisleTaxonomy
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.datamapper.MKPSellerDataMapper
import com.gg.uma.feature.marketplace.uimodel.AisleProductsCarouselUiModel
import com.gg.uma.feature.marketplace.uimodel.AislesCarouselUiModel
import com.gg.uma.feature.marketplace.uimodel.MkpFaqSkinnyBannerUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerDetailsUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerTaxonomyUIModel
import com.gg.uma.feature.marketplace.usecase.SellerUseCase
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.personalization.buyitagain.uimodel.PopularProductsCarouselUiModel
import com.gg.uma.feature.personalization.buyitagain.uimodel.ProductItemCarouselUiModel
import com.gg.uma.util.GeoLocUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.doInIo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SellerLandingViewModel(
    private val sellerUseCase: SellerUseCase,
    private val productListRepository: ProductListRepository
) : BaseViewModel(), OnClick<Any>, LifecycleObserver {

    /**
     * The rows the screen shows, in order: seller details at 0, the category carousel at 1, then
     * product carousels, with the FAQ banner kept at index 4. It is never cleared here, so each
     * load adds to it.
     */
    internal val sellerLandingDataList = mutableListOf<BaseUiModel>()
    private val _sellerLandingLiveData = MutableLiveData<RecyclerDataWrapper>()
    val sellerLandingLiveData: LiveData<RecyclerDataWrapper> get() = _sellerLandingLiveData
    private val screenNavigation: SingleLiveEvent<ScreenNavigation> = SingleLiveEvent()
    val screenNavigationObserver: LiveData<ScreenNavigation> get() = screenNavigation
    val popularItemsListLiveData: MutableLiveData<DataWrapper<List<ProductObject>>> = MutableLiveData()
    private val _progressSpinnerStatus = MutableLiveData<Boolean>()
    val progressSpinnerStatus: LiveData<Boolean> get() = _progressSpinnerStatus
    private val _headerApiStatusLiveData: SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Any>> =
        SingleLiveEvent()
    private val _categoryApiStatusLiveData: SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Any>> =
        SingleLiveEvent()
    private val _productApiStatusLiveData: SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Any>> =
        SingleLiveEvent()

    /**
     * These entry flags decide whether populateHeadersData fetches the seller from the API or uses
     * the seller already held in SellerDataHelper.
     */
    var isFromCartToPDPOrOrderItemDetails:Boolean = false
    /*for mkp seller landing deeplink*/
    var isFlowFromMkpSellerLandingDeeplink:Boolean = false
    /**
     * Empty means the screen was not opened with a seller id; any non-empty value takes priority
     * over the selected seller's id.
     */
    var sellerIdFromMkpDeeplink:String=""

    private val sellerDataUpdated = SingleLiveEvent<Boolean>()
    val sellerDataUpdateObserver: LiveData<Boolean> get() = sellerDataUpdated
    /**
     * Every category row parsed so far, in the sorted order shown in the carousel; the parse
     * methods append to it and never clear it.
     */
    private val aislesUiData = arrayListOf<AisleUiData>()
    /**
     * Starts false and is never set in this class, so fetchSellerAislesData goes on to
     * fetchSellerProductData unless a subclass or reflection changes it.
     */
    private var isShowPopularItems: Boolean = false

    var sellerAisleTaxonomy: String? = null
    /**
     * Key is a category id and value is whether its products have loaded; insertion order follows
     * aislesUiData, which fetchSellerProductData relies on when it looks up aislesUiData by the
     * entry's position.
     */
    val mapOfAisles: LinkedHashMap<String, Boolean> = linkedMapOf()
    /**
     * Zero means the first page; the product error event and the walled-search navigation fire
     * only then.
     */
    var startPageIndex = 0
    var navigateToWalledSearch:Boolean = false
    var isFromCrossSellerSearch:Boolean = false
    var isFromCart:Boolean= false

    /**
     * Set to true once the first product batch is shown, so the bound view can start listening for
     * scroll.
     */
    var enableScrollListener : Boolean = false
        @Bindable
        get() = field
        set(value){
            if(field != value) {
                field = value
                notifyPropertyChanged(544)
            }
        }

    init {
        // Posts the still-empty list so observers get a value before any load finishes.
        _sellerLandingLiveData.value = RecyclerDataWrapper(sellerLandingDataList)
    }

    /**
     * Must be called on the main thread, as the spinner is set with value before the work moves to
     * the IO dispatcher. From then on, results are posted with postValue.
     */
    fun populateHeadersData() {
        val ctx = Settings.GetSingltone().appContext
        try {
            _progressSpinnerStatus.value = true

            viewModelScope.launch(Dispatchers.IO) {
                // Coming from the cart, an item detail, a seller deeplink or cross-seller search,
                // the seller is fetched again instead of trusting the cached selection.
                if (isFromCart || isFromCartToPDPOrOrderItemDetails || isFlowFromMkpSellerLandingDeeplink || isFromCrossSellerSearch) {
                    val timeZone =
                        DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone
                    // When no time zone is stored, GeoLocUtils.getTimeZone is called before the
                    // seller request.
                    if (timeZone.isNullOrBlank()) {
                        GeoLocUtils.getTimeZone()
                    }
                    val fetchSellerListData =
                        if (sellerIdFromMkpDeeplink.length>0) sellerUseCase.fetchSellerListData(
                            sellerIdFromMkpDeeplink
                        ) else sellerUseCase.fetchSellerListData(SellerDataHelper.getSelectedSellerItemUiModel()?.sellerId)

                    // Only items of type "marketplace-seller" are used, and only the first seller
                    // in their list; with no seller parsed, the update event is false and the
                    // spinner stops.
                    if (fetchSellerListData.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                        val shortMsgDataResponse = fetchSellerListData.data
                        shortMsgDataResponse?.items?.forEach { itItem ->
                            itItem?.let {
                                if(itItem?.type == "marketplace-seller") {
                                    val sellerList =
                                        SellerListItemUiModel.parseSellerList(itItem.sellerList)
                                    val sellerData = sellerList?.firstOrNull()
                                    sellerData?.let { it ->
                                        setSellerData(it)
                                        // The fetched seller becomes the selected seller, so later
                                        // code that reads SellerDataHelper sees it.
                                        SellerDataHelper.setSelectedSellerItemUiModel(it)
                                        sellerDataUpdated.postValue(true)
                                    } ?: run {
                                        sellerDataUpdated.postValue(false)
                                        _progressSpinnerStatus.postValue(false)
                                    }
                                }
                            }
                        }
                    } else {
                        _progressSpinnerStatus.postValue(false)
                        sellerDataUpdated.postValue(false)
                        val msg = ctx.resources.getString(R.string.marketplace_page_load_common_err_msg)
                        _headerApiStatusLiveData.postValue(com.dornerel.core.component.data.DataWrapper(null, com.dornerel.core.component.data.DataWrapper.STATUS.FAILED, msg))
                    }
                } else {
                    // Otherwise the seller chosen earlier is shown; when there is none, only the
                    // header failure event is posted.
                    val sellerData = SellerDataHelper.getSelectedSellerItemUiModel()
                    when{
                        sellerData != null -> {
                            setSellerData(sellerData)
                        }
                        else -> {
                            val msg = ctx.resources.getString(R.string.marketplace_page_load_common_err_msg)
                            _headerApiStatusLiveData.postValue(com.dornerel.core.component.data.DataWrapper(null, com.dornerel.core.component.data.DataWrapper.STATUS.FAILED, msg))
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            _progressSpinnerStatus.postValue(false)
            LogAdapter.debug(TAG, "Home data fetch job cancellation: $e")
        }
    }

    @get:Bindable
    var sellerImage: String? = null
        set(value) {
            if (field != value) {
                field = value
                val isValidUrl = (URLUtil.isValidUrl(value))
                val sellerImagePath = if (isValidUrl) {
                    value
                } else {
                    // For a non-URL value, the getter here already returns the new value, so the
                    // result is the banner host followed by that value. For example, "img/a.png"
                    // becomes the host URL plus "img/a.png".
                    Settings.getBannerHostURL() + sellerImage
                }
                // The stored value is the resolved path, not the raw input. A later set with the
                // same raw relative path differs from it, so it is resolved and notified again.
                field = sellerImagePath
                notifyPropertyChanged(1431)
            }
        }

    @get:Bindable
    var sellerLogo: String? = null
        set(value) {
            if (field != value) {
                field = value
                val isValidUrl = (URLUtil.isValidUrl(value))
                val sellerLogoPath = if (isValidUrl) {
                    value
                } else {
                    Settings.getBannerHostURL() + sellerLogo
                }
                field = sellerLogoPath
                notifyPropertyChanged(1432)
            }
        }

    @get:Bindable
    var sellerName: String = ""
        set(value) {
            if(field != value) {
                field = value
                notifyPropertyChanged(1433)
            }
        }

    @get:Bindable
    var sellerAddress: String = ""
        set(value) {
            if(field != value) {
                field = value
                notifyPropertyChanged(1428)
            }
        }

    @get:Bindable
    var sellerEmail: String = ""
        set(value) {
            if(field != value) {
                field = value
                notifyPropertyChanged(1429)
            }
        }


    /**
     * Sets the header fields, inserts the seller details as the first row, and then starts the
     * category fetch. That fetch inserts at index 1, so this insert must come first.
     */
    private fun setSellerData(sellerData: SellerListItemUiModel) {
        sellerLogo = sellerData.sellerLogo
        sellerImage = sellerData.sellerHeaderImage
        sellerName = sellerData.sellerName ?: ""
        sellerAddress = sellerData.sellerAddress ?: ""
        sellerEmail = sellerData.sellerEmail ?: ""
        sellerAisleTaxonomy = sellerData.aisleTaxonomy
        // Index 0 puts the details above any rows added earlier.
        sellerLandingDataList.add(0, SellerDetailsUiModel.convertSellerListToSellerDetailUiModel(sellerData))
        fetchSellerAislesData()
    }

    /**
     * Maps the header and section controls to navigation events; a see-all tap does nothing
     * without a data model.
     */
    override fun onClick(view: View, dataModel: Any?) {
        when (view.id) {
            com.dornerel.andztp.R.id.img_cart -> {
                navigateToCart()
            }
            com.dornerel.andztp.R.id.img_search -> {
                navigateToSearch()
            }
            R.id.seller_description -> {
                screenNavigation.value = ScreenNavigation(3080)
            }
            R.id.tv_see_all -> {
                dataModel?.let { it ->
                    handleSeeAllClick(it)
                }
            }
            R.id.tv_mkp_faq -> {
                screenNavigation.value = ScreenNavigation(R.id.action_homeFragment_to_umaWebview)
            }
        }
    }

    /**
     * A tapped category opens the seller category screen with its ids and names; a tapped product
     * carousel is handled like its see-all link.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        if (dataModel is  AisleUiData) {
            val bundle: Bundle = Bundle().apply {
                putString("categoryId", dataModel.aisleId)
                putString("categoryName", dataModel.aisleName)
                putString("aisleId", dataModel.sellerTaxonomyUIModel?.aisleId)
                putString("aisleName", dataModel.sellerTaxonomyUIModel?.aisleName)
                putString("shelfId", dataModel.sellerTaxonomyUIModel?.shelfId)
                putString("shelfName", dataModel.sellerTaxonomyUIModel?.shelfName)
                putString("aisleTaxonomy", dataModel.sellerTaxonomyUIModel?.sellerTaxonomy)
            }
             screenNavigation.value = ScreenNavigation(R.id.action_sellerLandingFragment_to_sellerProductCategoryFragment, bundle)
        } else if (dataModel is AisleProductsCarouselUiModel) {
            handleSeeAllClick(dataModel)
        }
    }

    fun navigateToSearch() {
        screenNavigation.value = ScreenNavigation(R.id.action_sellerLandingFragment_to_sellerSearchFragment)
    }

    fun navigateToCart() {
        screenNavigation.value = ScreenNavigation(3043)
    }

    /**
     * The analytics action is tracked before the model type is checked, so it is sent for every
     * call, including types that lead nowhere.
     */
    private fun handleSeeAllClick(dataModel: Any) {
        val analyticsHelper = MarketplaceAnalyticsHelper()
        analyticsHelper.marketPlaceTrackAction("ACTION_SELLER_LANDING_SEE_ALL")
        if (dataModel is ProductItemCarouselUiModel) {
            screenNavigationLiveData.value =
                ScreenNavigation(R.id.see_all_buy_again_cta)
        } else if (dataModel is PopularProductsCarouselUiModel) {
            screenNavigationLiveData.value = ScreenNavigation(R.id.see_all_popular_products)
        } else if (dataModel is AisleProductsCarouselUiModel) {
            val bundle: Bundle = Bundle().apply {
                putString("categoryId", dataModel.aisleId)
                putString("categoryName", dataModel.aisleName)
                putString("aisleId", dataModel.sellerTaxonomyUIModel?.aisleId)
                putString("aisleName", dataModel.sellerTaxonomyUIModel?.aisleName)
                putString("shelfId", dataModel.sellerTaxonomyUIModel?.shelfId)
                putString("shelfName", dataModel.sellerTaxonomyUIModel?.shelfName)
                putString("aisleTaxonomy", dataModel.sellerTaxonomyUIModel?.sellerTaxonomy)
            }
            screenNavigation.value = ScreenNavigation(R.id.action_sellerLandingFragment_to_sellerProductCategoryFragment, bundle)
        }
    }

    /**
     * Uses the deeplink seller id only when the deeplink flag is also set, unlike
     * populateHeadersData, which checks only that the id is non-empty; otherwise it falls back to
     * the selected seller id or "".
     */
    fun fetchSellerAislesData() {
        viewModelScope.launch {
            val apiMkpSellerStoreHierarchyResponse = if(sellerIdFromMkpDeeplink.length>0 && isFlowFromMkpSellerLandingDeeplink) sellerUseCase.fetchSellerAislesData(
                sellerIdFromMkpDeeplink
            ) else sellerUseCase.fetchSellerAislesData(
                SellerDataHelper.getSelectedSellerId() ?: ""
            )
            if (apiMkpSellerStoreHierarchyResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                val aisleList = apiMkpSellerStoreHierarchyResponse.data
                aisleList?.let { aisle ->
                    sellerLandingDataList.add(1, AislesCarouselUiModel(convertResponseToAisleUiModel(aisle)))
                    _sellerLandingLiveData.postValue(RecyclerDataWrapper(sellerLandingDataList))
                    // The product step starts 200 ms after the carousel is posted.
                    delay(200L)
                    if (isShowPopularItems) {
                        fetchPopularItems()
                    } else {
                        fetchSellerProductData()
                    }
                }
            } else if(navigateToWalledSearch){
                delay(1500)
                _progressSpinnerStatus.postValue(false)
                screenNavigation.postValue(ScreenNavigation(3044))
                LogAdapter.error(TAG, "Fetching aisles Seller data API fails")
            }else {
                val msg = Settings.GetSingltone().appContext.resources.getString(R.string.marketplace_page_load_common_err_msg)
                // The failure event carries the common load error text plus the API message, or ""
                // when there is none.
                _categoryApiStatusLiveData.postValue(com.dornerel.core.component.data.DataWrapper(null, com.dornerel.core.component.data.DataWrapper.STATUS.FAILED, msg, apiMkpSellerStoreHierarchyResponse.message ?: ""))
                _progressSpinnerStatus.postValue(false)
                LogAdapter.error(TAG, "Fetching aisles Seller data API fails")
            }
        }
    }

    /**
     * The seller's taxonomy level picks which hierarchy level becomes the carousel: L2 gives
     * departments, L3 aisles, and L4, any other value or null gives shelves.
     */
    private suspend fun convertResponseToAisleUiModel(departmentList: List<Department>): List<AisleUiData> {
        return withContext(Dispatchers.IO) {
            val productItems = async {
                when {
                    sellerAisleTaxonomy.equals(AisleTaxonomy.L2.value) -> {
                        parseDepartmentData(departmentList)
                    }

                    sellerAisleTaxonomy.equals(AisleTaxonomy.L3.value) -> {
                        parseAisleData(departmentList)
                    }

                    sellerAisleTaxonomy.equals(AisleTaxonomy.L4.value) -> {
                        parseShelvesData(departmentList)
                    }

                    else -> {
                        parseShelvesData(departmentList)
                    }
                }
            }
            productItems.await()
        }
    }

    /**
     * Each parse method maps one level, sorts the new rows by name and appends them to
     * aislesUiData. It then marks every id in that list as not loaded and returns the whole list,
     * not just the new rows.
     */
    private fun parseDepartmentData(departmentList: List<Department>): List<AisleUiData> {
        val departmentCarouselDataList = arrayListOf<AisleUiData>()
        departmentList.forEach { department ->
            departmentCarouselDataList.add(MKPSellerDataMapper().transformMKPStoreHierarchyToDepartmentUiModel(department,sellerAisleTaxonomy))
        }
        // For example, new departments "Dairy" and "Bakery" are added as Bakery, Dairy.
        aislesUiData.addAll(departmentCarouselDataList.sortedBy { it.aisleName })
        for (aisle in aislesUiData) {
            mapOfAisles[aisle.aisleId] = false
        }
        return aislesUiData
    }


    private fun parseAisleData(departmentList: List<Department>): List<AisleUiData> {
        val aisleCarouselDataList = arrayListOf<AisleUiData>()
        departmentList.forEach { department ->
            department.aisles?.forEach { aisle ->
                aisleCarouselDataList.add(MKPSellerDataMapper().transformMKPStoreHierarchyToAisleUiModel(department,aisle,sellerAisleTaxonomy))
            }
        }
        aislesUiData.addAll(aisleCarouselDataList.sortedBy { it.aisleName })
        for (aisle in aislesUiData) {
            mapOfAisles[aisle.aisleId] = false
        }
        return aislesUiData
    }

    private fun parseShelvesData(departmentList: List<Department>): List<AisleUiData> {
        val shelfCarouselDataList = arrayListOf<AisleUiData>()
        departmentList.forEach { department ->
            department.aisles?.forEach { aisle ->
                val shelveObjectList = aisle.shelves?.map {
                    val transformMKPStoreHierarchyToShelfUiModel =
                        MKPSellerDataMapper().transformMKPStoreHierarchyToShelfUiModel(
                            department,
                            aisle,
                            it,
                            sellerAisleTaxonomy
                        )
                    transformMKPStoreHierarchyToShelfUiModel
                }?: emptyList()
                shelfCarouselDataList.addAll(shelveObjectList)
            }
        }
        aislesUiData.addAll(shelfCarouselDataList.sortedBy { it.aisleName })
        // Update the map of aisles
        for (aisle in aislesUiData) {
            mapOfAisles[aisle.aisleId] = false
        }
        return aislesUiData
    }

    private fun fetchPopularItems() {
        productListRepository.fetchMostPopularProducts(
            popularItemsListLiveData,
            10
        )
    }

    /**
     * Loads the first ten products of up to three not-yet-loaded categories, builds their
     * carousels and posts the list. Whether a call may run is settled inside the coroutines, so
     * the check before launch only skips once three calls have already been claimed.
     */
    fun fetchSellerProductData() {

        doInIo {
            _progressSpinnerStatus.postValue(true)
            var noOfApiCall = 0
            var noOfFailApiCall = 0
            val listOfProductList = mutableMapOf<String, List<ProductModel>?>()
            val sellaerTaxonomy = arrayListOf<SellerTaxonomyUIModel?>()
            coroutineScope {
                if (mapOfAisles.isNotEmpty()) {
                    mapOfAisles.entries.forEachIndexed { index, it ->
                        if (noOfApiCall == 3) {
                            return@forEachIndexed
                        }
                        launch {
                            // The check and the increment happen together under the lock, so at
                            // most three coroutines claim a call and already-loaded categories are
                            // skipped.
                            val isCallClaimed = synchronized(listOfProductList) {
                                val canCall = noOfApiCall < 3 && !it.value
                                if (canCall) noOfApiCall += 1
                                canCall
                            }
                            if (isCallClaimed) {
                                if (!it.value) {
                                    val aisleId = it.key
                                    val response = sellerUseCase.fetchSellerProductsData(aisleId, 0, 10, false, "", sellerId = if(sellerIdFromMkpDeeplink.length>0 && isFlowFromMkpSellerLandingDeeplink) sellerIdFromMkpDeeplink else SellerDataHelper.getSelectedSellerId().orEmpty())
                                    if (response.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                                        // The product list and its taxonomy are stored under one
                                        // lock in the same step. The n-th map entry and the n-th
                                        // taxonomy therefore belong to the same category, and
                                        // setListOfProductData pairs them by that index.
                                        synchronized(listOfProductList) {
                                            mapOfAisles[it.key] = true
                                            listOfProductList[aisleId] =  (response.data)
                                            // The taxonomy comes from the row at this entry's
                                            // position in aislesUiData.
                                            sellaerTaxonomy.add(aislesUiData[index].sellerTaxonomyUIModel)
                                        }
                                    } else {
                                        synchronized(listOfProductList) { noOfFailApiCall++ }
                                        LogAdapter.error(TAG, "Fetching product data API fails")
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Runs after coroutineScope returns, that is, after every launched call has finished.
            setListOfProductData(listOfProductList, sellaerTaxonomy)
            enableScrollListener = true
            // On the first page outside walled search, the product error is shown when two or more
            // calls fail, or when the only category fails. For example, three calls with two
            // failures post it; three calls with one failure do not.
            if(!(startPageIndex != 0) && (noOfFailApiCall >= 2 || (mapOfAisles.size ==1 && noOfFailApiCall ==1)) && !navigateToWalledSearch) {
                postFailedProductApiLiveData()
            }
            // In walled search, the first page waits 1500 ms and then navigates, instead of just
            // hiding the spinner.
            if (!(startPageIndex != 0) && navigateToWalledSearch){
                delay(1500)
                _progressSpinnerStatus.postValue(false)
                screenNavigation.postValue(ScreenNavigation(3044))
            } else {
                _progressSpinnerStatus.postValue(false)
            }
            return@doInIo
        }
    }

    private fun postFailedProductApiLiveData() {
        val productApiStatusLiveData = productApiStatusLiveData
        val msg = Settings.GetSingltone().appContext.resources.getString(R.string.marketplace_page_load_common_err_msg)
        productApiStatusLiveData.postValue(com.dornerel.core.component.data.DataWrapper(null, com.dornerel.core.component.data.DataWrapper.STATUS.FAILED, msg))
    }

    /**
     * Turns each non-empty product list into a carousel of in-stock items flagged for marketplace.
     * It sorts the carousels by name, appends them after the existing rows and re-inserts the FAQ
     * banner before posting.
     */
    private fun setListOfProductData(
        listOfProductList: MutableMap<String,  List<ProductModel>?>,
        sellaerTaxonomy: ArrayList<SellerTaxonomyUIModel?>
    ) {
        val carouselItemList = mutableListOf<AisleProductsCarouselUiModel>()
        listOfProductList.entries.forEachIndexed { index, it ->
            if (!it.value.isNullOrEmpty()) {
                val productListFiltered = it.value?.filter { !it.isItemOutOfStock }
               val updatedProductList = productListFiltered?.onEach {
                    it.isForMarketPlace = true
                }

                carouselItemList.add(parseProductData(updatedProductList, sellaerTaxonomy[index]))
            }
        }
        if (carouselItemList.size > 1) {
            carouselItemList.sortBy { it.aisleName }
        }
        sellerLandingDataList.addAll(carouselItemList)
        // The banner is added to the shared list itself, so the list keeps it for later loads.
        _sellerLandingLiveData.postValue(RecyclerDataWrapper(addFaqBanner(sellerLandingDataList)))
    }

    private fun parseProductData(
        productListFiltered: List<ProductModel>?,
        sellerTaxonomyUIModel: SellerTaxonomyUIModel?
    ): AisleProductsCarouselUiModel {
        // These two values are not used below.
        val aisleTaxonomy = sellerTaxonomyUIModel?.shelfName
        val shelfId = sellerTaxonomyUIModel?.shelfId
        val aisleName: String
        val aisleId: String

        // L2 labels the carousel with the department name with colons
        // removed. For example, "Snacks:" becomes "Snacks". L3 uses the aisle, and L4 and any
        // unknown value use the shelf.
        when (sellerAisleTaxonomy) {
            AisleTaxonomy.L2.value -> {
                aisleName = sellerTaxonomyUIModel?.departmentName?.replace(":","") ?: ""
                aisleId = sellerTaxonomyUIModel?.departmentId ?: ""
            }

            AisleTaxonomy.L3.value -> {
                aisleName = sellerTaxonomyUIModel?.aisleName?: ""
                aisleId = sellerTaxonomyUIModel?.aisleId ?: ""
            }

            AisleTaxonomy.L4.value -> {
                aisleName = sellerTaxonomyUIModel?.shelfName ?: ""
                aisleId = sellerTaxonomyUIModel?.shelfId ?: ""
            }

            else -> {
                aisleName = sellerTaxonomyUIModel?.shelfName ?: ""
                aisleId = sellerTaxonomyUIModel?.shelfId ?: ""
            }
        }
        return AisleProductsCarouselUiModel(aisleId, aisleName, productListFiltered.orEmpty().toMutableList<ProductModel?>(), sellerTaxonomyUIModel)
    }


    /**
     * Keeps one FAQ banner at index 4. With exactly four rows, it is appended; with more, it is
     * inserted at 4 unless a banner is already there; with fewer, nothing is added. For example,
     * details, category carousel and two product carousels give the banner at the end, and a third
     * carousel would follow it.
     */
    private fun addFaqBanner(productList: MutableList<BaseUiModel>): MutableList<BaseUiModel> {
        /*Adding faq banner*/
        if (productList.size > 4) {
            if (!(productList[4] is MkpFaqSkinnyBannerUiModel)) {
                productList.add(4, getSellerLandingDataToDisplaySkinnyBanner())
            }
        } else if (productList.size == 4) {
            productList.add(4, getSellerLandingDataToDisplaySkinnyBanner())
        }
        return productList
    }

    private fun getSellerLandingDataToDisplaySkinnyBanner(): MkpFaqSkinnyBannerUiModel {
        return MkpFaqSkinnyBannerUiModel()
    }

    val categoryApiStatusLiveData: SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Any>>
        get() = _categoryApiStatusLiveData

    val headerApiStatusLiveData: SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Any>>
        get() = _headerApiStatusLiveData

    val productApiStatusLiveData: SingleLiveEvent<com.dornerel.core.component.data.DataWrapper<Any>>
        get() = _productApiStatusLiveData

    private companion object {
        // In the class, so it does not clash with the package's top-level TAG of SellerSearchViewModel.
        const val TAG = "SellerLandingViewModel"
    }

    /**
     * The support phone number of the seller info sheet: the support contact text from its first
     * "(" on, as the sheet links it; "" when the text holds no number.
     */
    fun getSellerPhoneNumber(): String {
        val supportText = Settings.GetSingltone().appContext.getString(R.string.marketplace_more_info_support_contact)
        val phoneStartIndex = supportText.indexOf("(")
        // For example, "Help: (12) 34" gives "(12) 34".
        return if (phoneStartIndex < 0) "" else supportText.substring(phoneStartIndex)
    }
}
