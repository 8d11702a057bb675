/*
 * Drives a landing page built from AEM zones: it fetches zones, merges them into one mutable row
 * list, and publishes that list through LiveData for a recycler, with Compose state for
 * anchor-link chips and a product grid. fetchZoneData loads zone 1 first, then the remaining zones
 * in parallel, and each result passes through addZoneUiOnList, which filters rows, fills the
 * anchor links and posts the list. Opening a nested page snapshots the current rows and zone
 * bookkeeping onto a stack in addDataToBackStack, and popBackState restores them. Offer clipping
 * and order lookups report back through a single-shot event and two bindable properties.
 */
package com.gg.uma.feature.aemlandingpage.viewmodel

import android.os.Bundle

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.anchorLinks.AnchorLinkTagDataModel
import com.gg.uma.common.model.VerticalPaginationProgress
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCase
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.mcommerce.android.util.isNull

import java.util.HashMap
import java.util.Stack

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The use cases come in through the constructor, so instances are built by the nested Factory
 * rather than the default provider.
 */
class AemLandingPageViewModel(private val clipOfferUseCase: ClipOfferUseCase, private val orderDetailsUseCase: OrderDetailsUseCase) : BaseViewModel() {

    /**
     * This is the model whose CTA query and title describe the current page; popBackState swaps it
     * back to the parent page's model.
     */
    var aemZoneUiModel: AEMZoneUiModel? = null
    // 479 and 1089 are the data binding ids of the two bindable properties below
    @get:Bindable var dugOrderData: OrderDetailsObject? = null
        set(value) {
            field = value
            // The setter notifies on every assignment, so callers need not notify again.
            notifyPropertyChanged(479)
        }
    @get:Bindable var orderStatusStickyBannerVisibility = false
        set(value) {
            field = value
            notifyPropertyChanged(1089)
        }
    /**
     * This is false while popBackState rebuilds the rows and true once zone 1 and the parallel
     * zones have been added.
     */
    var screenLoaded = false
    /**
     * The single backing list for all recycler rows, mutated in place; every emission wraps this
     * same instance in a new RecyclerDataWrapper.
     */
    val dataList = mutableListOf<BaseUiModel>()
    private val _dataList = MutableLiveData<RecyclerDataWrapper>()
    val landingLiveData: LiveData<RecyclerDataWrapper> get() = _dataList
    val titleLiveData = MutableLiveData<AEMZoneUiModel>()
    val indexLiveData = MutableLiveData<Int>()
    var isFromDrawer: Boolean? = false
    /**
     * Each entry is a snapshot of the parent page taken when a nested page opens; popBackState
     * consumes them in LIFO order.
     */
    val backStack = Stack<BackStackData>()
    val collapsingToolbarItem = MutableLiveData<AEMZoneUiModel>()
    var isDoorDashFlow = false
    var forMkpSeller = MutableLiveData<Boolean>()

    private val _clipErrorDialogLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val clipErrorDialogLiveData: LiveData<Boolean> get() =  _clipErrorDialogLiveData
    /**
     * These are the chips built from the first capsuleViewLabelOnly zone; the backing list is
     * cleared whenever zone rows are removed.
     */
    val anchorLinkDataList = mutableStateListOf<AnchorLinkTagDataModel>()
    /**
     * It holds -1 when no chip is selected, and updateAnchorLinkDataListSelection uses it to clear
     * the old selection.
     */
    var currentSelectedIndex = mutableIntStateOf(-1)
    val utilityViewVisible = MutableLiveData(false)

    val _aemLandingStateList: SnapshotStateList<ProductModel> = mutableStateListOf()
    val aemLandingStateList: SnapshotStateList<ProductModel> get() = _aemLandingStateList

    /**
     * It is recomputed on each updateAemPageProductList call and is true only when a feature flag
     * allows it and a gridViewCarousel zone is present.
     */
    var gridViewCarouselDesignType: Boolean by mutableStateOf(false)
    val isViewAllScreenUpdatesEnabled by lazy {
        UtilFeatureFlagRetriever.isViewAllScreenUpdatesEnabled()
    }
    val isMkpCarouselCardEnabled by lazy {
        UtilFeatureFlagRetriever.isMkpCarouselCardEnabled()
    }
    var aemLandingItemListState by mutableStateOf(ProductListState.IDLE)

    /**
     * isAemParityConfigured is inherited state and is set before any fetch runs.
     */
    init {
        isAemParityConfigured = true
        // This seeds a progress row so the first emission shows a loader until zones arrive;
        // removeZoneDataFromList and removeProgressBar take it out again.
        dataList.add(VerticalPaginationProgress())
        _dataList.value = RecyclerDataWrapper(dataList, notifyType = 12)
    }

    /**
     * Only the emission happens in the callback, so the recycler sees the merged deals after the
     * database step finishes.
     */
    fun integrateDealsListForAEMZoneUiModels() {
        integrateDealsOfferFromDataBaseForAEMZoneUiModels(dataList) {
            _dataList.value = RecyclerDataWrapper(dataList)
        }
    }

    /**
     * This copies the products of the first zone in the current recycler list into the Compose
     * list, with the LOADING state bracketing the work.
     */
    fun updateAemPageProductList() {
        aemLandingItemListState = ProductListState.LOADING
        viewModelScope.launch(Dispatchers.Default) {
            // This reads the last emitted wrapper instead of dataList, so zones that were added
            // but not yet delivered are not seen.
            val aemZoneUiModels = landingLiveData.value?.dataList?.filterIsInstance<AEMZoneUiModel>()
            gridViewCarouselDesignType = if (isViewAllScreenUpdatesEnabled || (isMkpCarouselCardEnabled && forMkpSeller.value == true))
                aemZoneUiModels?.firstOrNull { it.designType.equals("gridViewCarousel", true) } != null else false
            // Only the first AEM zone's products are used, even when later zones carry products.
            val productList = aemZoneUiModels?.firstOrNull()?.productList
            // The products are replaced only when that list exists and the last API status is
            // SUCCESS; otherwise the previous products stay shown.
            if (productList != null && apiProgressLiveData.value?.status == Status.SUCCESS) {
                _aemLandingStateList.clear()
                _aemLandingStateList.addAll(productList)
            }
            // IDLE is set on both branches, so the state never stays at LOADING.
            aemLandingItemListState = ProductListState.IDLE
        }
    }

    /**
     * A null zoneNumber skips the zone-1 branch and is handled like any other zone, being added
     * only on success.
     */
    fun fetchZoneData(zoneNumber: Int? = null, priorityZone: Boolean? = false) {
        viewModelScope.launch {
            val screenName = HandleFetchAEMZone.ScreenName.LANDING_PAGE
            // A pending global query takes priority; the page model's CTA query is used only when
            // the constant is empty.
            val queryParam = Constants.AEM_LANDING_PAGE_QUERY.ifEmpty { aemZoneUiModel?.ctaLink?.query }
            // If fetchZonesData yields null, the coroutine ends with no progress update and no
            // rows added.
            val aemZone = fetchZonesData(screenName, zoneNumber, priorityZone, queryParam, forMkpSeller.value == true) ?: return@launch

            aemZone.data?.let { data ->
                if (zoneNumber == 1) {
                    if (aemZone.isSuccess) {
                        data.aemZoneUiModels?.firstOrNull { it.isSectionHeader() }?.let { item ->
                            collapsingToolbarItem.value = item
                            // The section header goes to the collapsing toolbar and is removed
                            // from the rows. Example: with [header, A, B], the toolbar gets the
                            // header and the list gets [A, B].
                            addZoneUiOnList(data.copy(aemZoneUiModels = data.aemZoneUiModels?.filter { it != item }))
                        } ?: addZoneUiOnList(data)

                        // The utility bar shows only if a utility-bar zone exists with a non-null
                        // uiType; the check runs over the unfiltered zone list.
                        utilityViewVisible.postValue(!data.aemZoneUiModels?.firstOrNull { it.type == "utility-bar" }?.uiType.isNull())
                    }
                    // Posted on both outcomes; on failure only the message and error code are
                    // passed on, with no data.
                    _apiProgressLiveData.postValue(
                        if (aemZone.isSuccess) Resource.success(data = null) else Resource.error(
                            msg = aemZone.message,
                            errorCode = aemZone.errorCode,
                            data = null,
                            throwable = Throwable()
                        )
                    )

                    // This runs after addZoneUiOnList has filled the anchor links, so the
                    // isParityConfigured flag below reflects zone 1's capsule row.
                    val queryParamZone = Constants.AEM_LANDING_PAGE_QUERY.ifEmpty { aemZoneUiModel?.ctaLink?.query }
                    // Failed zones, and null entries, are dropped without notice; successful ones
                    // are appended in the order they are returned.
                    fetchZonesParallel(
                        screenName = screenName,
                        fragment = queryParamZone,
                        isParityConfigured = anchorLinkDataList.isNotEmpty()
                    ).forEach { data -> if (data?.isSuccess == true) addZoneUiOnList(data.data) }

                    screenLoaded = true
                    // Clearing the shared query and title means a later open of this page falls
                    // back to the model's own CTA link and title.
                    Constants.AEM_LANDING_PAGE_QUERY = ""
                    Constants.AEM_LANDING_PAGE_TITLE = ""
                }

                if (aemZone.isSuccess) {
                    ZoneLogger.log(
                        "Success",
                        ZoneLogger.getTag(zoneNumber, TAG, "fetchZonesData", HandleFetchAEMZone.ScreenName.AISLES.screenName)
                    )
                } else {
                    ZoneLogger.log(
                        "Failed ${aemZone.message}",
                        ZoneLogger.getTag(zoneNumber, TAG, "fetchZonesData", HandleFetchAEMZone.ScreenName.AISLES.screenName)
                    )
                }

                // Zone 1 was already added in the branch above, so this adds any other zone only
                // on success.
                if (zoneNumber != 1 && aemZone.isSuccess) {
                    addZoneUiOnList(data)
                }
            }
        }
    }

    /**
     * This builds a deep-link bundle for the meals flow and sends it as a navigation event; the
     * analytics keys are copied only when present.
     */
    fun navigateToMealRecipeDeepLink(url: String, analyticsData: HashMap<DataKeys, String>? = null) {
        // If the marker is missing, the whole URL is kept. Example: "a/mealsSdk/x" gives "/x".
        val meals = url.substringAfter("mealsSdk")
        val bundle = Bundle()
        bundle.putString("pushsection", "projectMenu")
        bundle.putString("pushMeals", meals)
        analyticsData?.get(DataKeys.CAROUSEL)?.let { bundle.putString("sf.carousel", it) }
        analyticsData?.get(DataKeys.NAV)?.let { value -> bundle.putString("mealsNavData", value) }
        // Assigning value directly means this has to be called on the main thread.
        screenNavigationLiveData.value = ScreenNavigation(R.id.navigate_using_deeplink_map, bundle)
    }

    /**
     * This saves the current page before a nested page loads. zoneData is reset to zone1 even when
     * prevModel is null and nothing is pushed.
     */
    fun addDataToBackStack(prevModel: AEMZoneUiModel?, clickedModel: AEMZoneUiModel) {
        // toList copies the list, so later changes to dataList do not alter the snapshot; the row
        // objects themselves are still shared.
        val listOfData = dataList.toList()
        val zoneData = arrayListOf<String>()
        val calledZoneData = arrayListOf<Int>()
        val aemZone4 = zoneDataMap[4]
        zoneData.addAll(this.zoneData)
        calledZoneData.addAll(this.calledZoneList)
        this.zoneData = mutableListOf("zone1")
        val anchorLinkCarouselList = anchorLinkDataList.toList()
        // For a category tile, the saved index is the row of the zone whose categoryModelList
        // holds the tile, because the tile is not a row itself; -1 if none is found.
        if (clickedModel.type.equals("shopbycategory", true)) {
            val clickedModelIndex =
                dataList.firstOrNull { it is AEMZoneUiModel && it.categoryModelList?.contains(clickedModel) == true }
            if (prevModel != null) {
                backStack.add(
                    BackStackData(
                        clickIndex = clickedModelIndex?.let { dataList.indexOf(it) } ?: -1,
                        listOfData = listOfData,
                        aemZoneUiModel = aemZoneUiModel,
                        zoneData = zoneData,
                        calledZoneData = calledZoneData,
                        aemZone4 = aemZone4,
                        collapsingToolBarItem = collapsingToolbarItem.value,
                        anchorLinkCarouselList = anchorLinkCarouselList
                    )
                )
            }
        } else {
            // For other models, the clicked model is expected to be a row itself; indexOf gives -1
            // when it is not.
            if (prevModel != null) {
                backStack.add(
                    BackStackData(
                        clickIndex = dataList.indexOf(clickedModel),
                        listOfData = listOfData,
                        aemZoneUiModel = aemZoneUiModel,
                        zoneData = zoneData,
                        calledZoneData = calledZoneData,
                        aemZone4 = aemZone4,
                        collapsingToolBarItem = collapsingToolbarItem.value,
                        anchorLinkCarouselList = anchorLinkCarouselList
                    )
                )
            }
        }
        // This is cleared so the nested page starts without the parent's toolbar header until its
        // zone 1 sets one.
        collapsingToolbarItem.value = null
    }

    /**
     * This restores the parent page captured by addDataToBackStack. It throws EmptyStackException
     * when the stack is empty, so callers must check backStack first.
     */
    fun popBackState() {
        screenLoaded = false
        val backData = backStack.pop()
        // Zone state and rows are cleared before the restore, because removeZoneDataFromList also
        // empties the anchor links that are refilled below.
        deleteZoneMap()
        removeZoneDataFromList(showProgress = false)
        collapsingToolbarItem.value = backData.collapsingToolBarItem
        setAemZoneModel(aemZoneUiModel = backData.aemZoneUiModel)
        zoneData = backData.zoneData.toMutableList()
        calledZoneList = backData.calledZoneData.toMutableList()
        backData.aemZone4?.let { zoneDataMap[4] = it }
        // The saved rows are appended to whatever non-zone rows remain after the removal above.
        dataList.addAll(backData.listOfData)
        _dataList.value = RecyclerDataWrapper(dataList, notifyType = 12)
        screenLoaded = true
        // A saved index of -1 means there is no row to scroll to, so nothing is posted.
        if (backData.clickIndex > -1) {
            indexLiveData.postValue(backData.clickIndex)
        }
        anchorLinkDataList.clear()
        anchorLinkDataList.addAll(backData.anchorLinkCarouselList.orEmpty())
        // This is -1 when no restored chip is marked selected.
        currentSelectedIndex.intValue = anchorLinkDataList.indexOfFirst { it.isSelected }
    }

    /**
     * Only AEMZoneUiModel rows are removed; other row types, such as an existing progress row,
     * stay in place.
     */
    fun removeZoneDataFromList(showProgress: Boolean) {
        dataList.removeAll(dataList.filterIsInstance(AEMZoneUiModel::class.java))
        if (showProgress) {
            dataList.add(VerticalPaginationProgress())
        }
        _dataList.value = RecyclerDataWrapper(dataList, notifyType = 12)
        anchorLinkDataList.clear()
    }

    /**
     * An empty title is filled from the global title constant by mutating the passed model itself.
     * A null model posts null.
     */
    fun setAemZoneModel(aemZoneUiModel: AEMZoneUiModel?) {
        this.aemZoneUiModel = aemZoneUiModel
        if (this.aemZoneUiModel?.ctaLandingPgTitle.isNullOrEmpty()) {
            this.aemZoneUiModel?.ctaLandingPgTitle = Constants.AEM_LANDING_PAGE_TITLE
        }
        titleLiveData.postValue(this.aemZoneUiModel)
    }

    /**
     * Rows are filtered first. A simple zone is kept only if it has at least one in-stock product,
     * so a simple zone with an empty list is dropped, and sponsored-GAM banners are always
     * dropped.
     */
    fun addZoneUiOnList(aemZone: AEMZone) {
        val itemsList = aemZone.aemZoneUiModels
        if (itemsList != null) {
            val list = itemsList.filter {
                (
                        !it.productList.orEmpty().none { item -> !item.isItemOutOfStock } ||
                                it.designType != "simple"
                        ) &&
                        !it.bannerType.equals("sponsored-GAM")
            }

            // Skip zones that are already in the list
            if (dataList.containsAll(list)) {
                // An empty filtered list also counts as contained, so it returns here without
                // posting.
                return
            }

            // Only the first kept zone's marketplace items are flagged as coming from the landing
            // page.
            list.firstOrNull()?.productList?.forEach { item ->
                if (item.isMkpItem) {
                    item.isFromLandingPage = true
                }
            }
            // The anchor links are built from the unfiltered capsule row before that row is
            // excluded from the recycler rows below.
            populateAnchorLinkDataList(list)
            dataList.addAll(list.filter { it.designType != "capsuleViewLabelOnly" })
            // The logged count is the size before filtering, not the number of rows added.
            ZoneLogger.log(
                "No of models added = ${itemsList.size}",
                ZoneLogger.getTag(
                    aemZone.zoneNumber, TAG, "addZoneUiOnList",
                    HandleFetchAEMZone.ScreenName.HOME.screenName
                )
            )
            // postValue is used because this also runs from coroutines.
            _dataList.postValue(RecyclerDataWrapper(dataList))
        }
    }

    fun removeProgressBar() {
        dataList.removeAll(dataList.filterIsInstance(VerticalPaginationProgress::class.java))
        _dataList.postValue(RecyclerDataWrapper(dataList))
    }

    /**
     * Returns the launched Job. Any status other than ERROR emits false, which callers can read as
     * success.
     */
    fun clipOffer(offerId: String, dealUiModel: DealUiModel) = viewModelScope.launch {
        checkEmailPresent.call()
        val response = clipOfferUseCase.clipOffer(offerId, dealUiModel)
        if (response.status == Status.ERROR) {
            LogAdapter.debug(TAG, "ErrorClipOffer", true)
            _clipErrorDialogLiveData.value = true
        } else {
            _clipErrorDialogLiveData.value = false
        }
    }

    /**
     * The lookup runs on IO and the bindable properties are set back on the UI thread. Non-success
     * responses are ignored.
     */
    fun fetchOrderDetails(orderNumber :String) {
        doInIo {
            val response = orderDetailsUseCase.getOrderDetails(orderNumber)
            if (response.status == DataWrapper.STATUS.SUCCESS){
                doInUI {
                    response.data?.let { dugOrderData = it
                        notifyPropertyChanged(479)
                        // The banner is turned on only when the order carries an ossClient order
                        // number; nothing here hides it again.
                        if(it.ossClient?.orderNumber!= null){
                            orderStatusStickyBannerVisibility = true
                            notifyPropertyChanged(1089)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "AemLandingPageViewModel"
    }

    /**
     * The parameter shadows the dataList field. If there is no capsule row, the existing chips are
     * left unchanged.
     */
    fun populateAnchorLinkDataList(dataList: List<AEMZoneUiModel>) {
        val capsuleViewModel = dataList.firstOrNull { it.designType == "capsuleViewLabelOnly" }
        capsuleViewModel?.let {
            anchorLinkDataList.clear()
            // Null tiles still produce a chip, with an empty name and anchor link.
            it.categoryModelList?.forEach { item ->
                anchorLinkDataList.add(
                    AnchorLinkTagDataModel(
                        item?.tileName.orEmpty(),
                        item?.anchorLink.orEmpty(),
                        aemZoneAnalytics = item?.aemZoneAnalytics
                    )
                )
            }
        }
    }

    /**
     * getOrNull ignores indexes that are out of range, such as the initial -1, but the stored
     * index is updated anyway.
     */
    fun updateAnchorLinkDataListSelection(selectedIndex: Int) {
        anchorLinkDataList.getOrNull(currentSelectedIndex.intValue)?.isSelected = false
        anchorLinkDataList.getOrNull(selectedIndex)?.isSelected = true
        currentSelectedIndex.intValue = selectedIndex
    }

    class Factory(private val clipOfferUseCase: ClipOfferUseCase, private val orderDetailsUseCase: OrderDetailsUseCase) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // This accepts AemLandingPageViewModel or any of its supertypes; any other class
            // throws.
            if (modelClass.isAssignableFrom(AemLandingPageViewModel::class.java)) {
                return AemLandingPageViewModel(clipOfferUseCase, orderDetailsUseCase) as T
            }
            throw IllegalArgumentException("Not found the view model:$modelClass")
        }
    }

}
