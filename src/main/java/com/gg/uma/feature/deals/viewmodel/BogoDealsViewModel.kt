/*
 * Drives a deals screen that lists categories and, on demand, the products in each one. The
 * category list lives in uiModelList, and every change is pushed to the screen as a
 * RecyclerDataWrapper through bogoDealsListLiveData. getBogoDealsData chooses between a forced
 * reload and a normal load, and fetchBogoDealsData loads the categories on the IO dispatcher.
 * Tapping a category's button toggles its carousel and fills it through fetchBogoDealsProductData.
 * That method keeps products and count labels in two caches keyed by department id, and a forced
 * refresh empties both caches.
 */
package com.gg.uma.feature.deals.viewmodel

import android.content.Context
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.dornerel.coreui.util.NetworkUtil
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.pharmacy.util.isNotNullOrEmpty

import java.util.Collections
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The use cases go to DealsViewModel. The context is used for network checks and resource strings.
 */
class BogoDealsViewModel(
    val context: Context,
    override val dealsUseCase: DealsUseCase,
    clipOfferUseCase: ClipOfferUseCase
) : DealsViewModel(dealsUseCase, clipOfferUseCase) {

    /**
     * Each post carries the whole shared uiModelList, and positionToUpdate is set only when a
     * single category row changed.
     */
    private val _bogoDealsListLiveData = MutableLiveData<RecyclerDataWrapper>()
    val bogoDealsListLiveData: LiveData<RecyclerDataWrapper> get() = _bogoDealsListLiveData
    /**
     * Set when a load starts while offline. It stays true until a successful fetchBogoDealsData
     * replaces the list, so the next successful load replaces the list even without a forced
     * refresh.
     */
    private var fetchFromDb = false

    /**
     * True while no categories are held, including after a failed load clears the list.
     */
    val uiModelListState: Boolean
        get() = uiModelList.isEmpty()

    private val _hideProgressLiveData = MutableLiveData<Boolean>()
    val hideProgressLiveData: LiveData<Boolean> get() = _hideProgressLiveData

    /**
     * Holds the latest category load so that starting a new one cancels the previous coroutine.
     */
    private var bogoDealsJob: Job? = null
    /**
     * Every element is cast to BogoCategoriesUiModel throughout this class, so adding any other
     * BaseUiModel type would throw ClassCastException. The list is changed on the main thread.
     */
    private var uiModelList: MutableList<BaseUiModel> = mutableListOf()
    /**
     * Products keyed by department id. An entry stays until a forced refresh in getBogoDealsData
     * clears the map.
     */
    private val productsLocalCache = Collections.synchronizedMap(mutableMapOf<String, List<ProductModel>>())
    /**
     * The formatted count label for each cached department, written together with
     * productsLocalCache.
     */
    private val productsLocalCountCache = Collections.synchronizedMap(mutableMapOf<String, String>())

    /**
     * Picks the refresh mode. When online and either the inherited shouldRefreshData(true) passes
     * or the caller forces it, it reloads with forceRefresh and also collapses every carousel and
     * drops both caches. Otherwise it loads with the caller's flag.
     */
    fun getBogoDealsData(forceRefresh: Boolean = false) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (shouldRefreshData(true) || forceRefresh) {
                fetchBogoDealsData(forceRefresh = true)
                // Runs synchronously on the caller's thread while the launched load is still
                // pending, so open carousels close at once and the old list stays visible until
                // the new one arrives.
                rollbackUiForForceRefresh()
                productsLocalCache.clear()
                productsLocalCountCache.clear()
            } else {
                fetchBogoDealsData(forceRefresh = forceRefresh)
            }
        } else {
            // fetchBogoDealsData will return early with the no-internet message. Setting the flag
            // first means the next successful load replaces the list.
            fetchFromDb = true
            fetchBogoDealsData(forceRefresh = forceRefresh)
        }
    }

    /**
     * Handles category and product taps after the parent's handling. Taps of any other model type
     * are ignored here.
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        super.onClick(dataModel, pos, tag, view)
        when (dataModel) {
            is BogoCategoriesUiModel -> {
                if (tag == "See_All_BOGO_Deals_Button_Clicked") {
                    if (NetworkUtil.isNetworkAvailable(context)) {
                        // Flips the tapped model's own flag. Tapping an open carousel closes it
                        // without loading, and tapping a closed one opens it and loads its
                        // products.
                        dataModel.isBogoCarouselVisible = !dataModel.isBogoCarouselVisible
                        // Finds the row with the same categoryName. Products are fetched only when
                        // the model has an id and has just been opened, through the cache or a
                        // network call.
                        uiModelList.map {
                            if ((it as BogoCategoriesUiModel).categoryName == dataModel.categoryName) {
                                if ((dataModel.id != null) && dataModel.isBogoCarouselVisible) {
                                    dataModel.categoryName?.let {
                                        fetchBogoDealsProductData(
                                            deptId = dataModel.id!!,
                                            deptName = it,
                                            pos = pos
                                        )
                                    }
                                }
                                dataModel
                            } else it
                        }
                        // Rebinds only the tapped row so its open or closed state shows before any
                        // product load finishes.
                        _bogoDealsListLiveData.value =
                            RecyclerDataWrapper(dataList = uiModelList, positionToUpdate = pos)
                    } else {
                        errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
                    }
                }
            }

            is ProductModel -> {
                // Opens the full deal list for the product's department, passing its aisleId and
                // departmentName under the companion keys.
                if (tag == "BOGO_SEE_ALL_CLICKED") {
                    screenNavigationLiveData.value = ScreenNavigation(
                        BOGO_SCREEN_CODE, bundleOf(
                            BOGO_DEPT_ID to dataModel.aisleId,
                            BOGO_DEPT_NAME to dataModel.departmentName
                        )
                    )
                }
                // Sends the user to the category details fragment, passing the department name as
                // "type" and a fixed tab name.
                if (tag == "BOGO_NO_DEALS_CLICKED") {
                    screenNavigationLiveData.value = ScreenNavigation(
                        R.id.categoryDetailsFragment, bundleOf(
                            "type" to (dataModel.departmentName),
                            "tab_name" to ("uma_add_for_you")
                        )
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Loads the category list. It does nothing while a load is already flagged as running. A
     * forced or post-offline load replaces uiModelList, and a failed one clears it.
     */
    protected fun fetchBogoDealsData(forceRefresh: Boolean = false) {
        if (NetworkUtil.isNetworkAvailable(context).not()) {
            _isAPILoading.value = false
            bogoLoadingState = false
            errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
            return
        }
        // Stops overlapping loads. isAPILoading is set to true only for non-forced loads, so a
        // forced reload does not block this check.
        if (isAPILoading.value == true) return
        try {
            bogoDealsJob?.cancel()
            bogoDealsJob = viewModelScope.launch(Dispatchers.IO) {
                // Forced reloads skip the loading indicator, since the current list stays on
                // screen.
                if (!forceRefresh) _isAPILoading.postValue(true)
                // Without selected store info, the load ends quietly: no list change and no error
                // message.
                val selectedStoreInfo = dealsUseCase.fetchSelectedStoreInfo() ?: run {
                    _isAPILoading.postValue(false)
                    bogoLoadingState = false
                    return@launch
                }
                val result =
                    dealsUseCase.getBogoDealsUiData(forceRefresh = forceRefresh)
                // Counts as success only when the status is SUCCESS and the category list is
                // non-empty. A successful but empty result goes to the error branch.
                if (result.status == DataWrapper.STATUS.SUCCESS && result.data?.first?.isNotEmpty() == true) {
                    currentSelectedStoreId = selectedStoreInfo.locactionId
                    currentSelectedShoppingMode = selectedStoreInfo.shoppingMode
                    // A plain load where fetchFromDb is false records the store and shopping mode
                    // but leaves uiModelList as it is.
                    if (forceRefresh || fetchFromDb) {
                        // uiModelList is also read and changed by click handlers on the main
                        // thread, so it is replaced only on that thread.
                        withContext(Dispatchers.Main) {
                            uiModelList.clear()
                            result.data?.let {
                                uiModelList.addAll(it.first)
                            }
                            _bogoDealsListLiveData.postValue(
                                RecyclerDataWrapper(uiModelList)
                            )
                            fetchFromDb = false
                        }
                    }
                    // Impression tracking for the category modules is sent only for forced
                    // reloads, with the flag true.
                    if (forceRefresh) {
                        result.data?.second?.let { modules ->
                            ServerSideTagAgent.trackState(
                                ServerSideTrackingHelper.generateUAEContextDataForDealsBogoProductImpression(
                                    modules, true
                                )
                            )
                        }
                    }
                } else {
                    LogAdapter.debug(
                        TAG,
                        "ErrorFetchBogoDealsData",
                        true
                    )
                    // Clears the list on failure so the screen shows an empty state rather than
                    // stale categories.
                    withContext(Dispatchers.Main) {
                        uiModelList.clear()
                        _bogoDealsListLiveData.postValue(
                            RecyclerDataWrapper(uiModelList)
                        )
                    }
                    // Error code "204" is passed through as "204". Every other failure becomes
                    // "Generic Error Action".
                    errorMessageLiveData.postValue(
                        if (result.errorCode
                                .isNotNullOrEmpty() && result.errorCode == "204"
                        ) "204" else "Generic Error Action"
                    )
                }
                // Reached after both success and failure, so the loading flags always reset once
                // the coroutine runs to the end.
                _isAPILoading.postValue(false)
                bogoLoadingState = false
            }
        } catch (cancellationException: CancellationException) {
            _isAPILoading.value = false
            bogoLoadingState = false
            reportError(cancellationException)
        }
    }

    /**
     * A cache hit updates the list at once with setValue, so this must run on the main thread. A
     * miss loads the products on the IO dispatcher and updates the list on the main thread.
     */
    protected fun fetchBogoDealsProductData(deptId: String, deptName: String, pos: Int) {
        // A hit only rewrites the row from the two caches and makes no network call.
        if (isInCache(deptId)) {
            fetchBogoDealsProductFromLocalCache(deptId, pos)
        } else {
            viewModelScope.launch {
                // Shows the row's progress indicator before the network call. The row at pos is
                // assumed to be the tapped category.
                if (uiModelList.isNotEmpty()) {
                    (uiModelList[pos] as BogoCategoriesUiModel).isUmaProgressVisible = true
                }
                _bogoDealsListLiveData.postValue(
                    RecyclerDataWrapper(dataList = uiModelList, positionToUpdate = pos)
                )

                // Only the use case call runs on IO. The list updates after it resume on the
                // viewModelScope dispatcher.
                val wrapper = withContext(Dispatchers.IO) { dealsUseCase.getBogoProductsUiData(deptId, deptName) }

                if (wrapper.status == DataWrapper.STATUS.SUCCESS && uiModelList.isNotEmpty()) {
                    wrapper.data?.let { data ->
                        val productItems = data.first
                        val modules = data.second
                        // Matches rows by department id, while the click handler matched by name.
                        // Every row with this id gets the products and the count.
                        uiModelList.forEachIndexed { index, baseUiModel ->
                            if ((baseUiModel as BogoCategoriesUiModel).id == deptId) {
                                LogAdapter.debug(
                                    TAG,
                                    (uiModelList[index] as BogoCategoriesUiModel).id.toString()
                                )
                                // The count comes from the first product's productCount, not from
                                // the list size. For example, if the first item reports 12, the
                                // plural label is built for 12. An empty or null list gives 0.
                                val count =
                                    (if (!productItems.isNullOrEmpty()) (productItems as List<ProductModel>).first().productCount else 0)
                                val countString = context.resources.getQuantityString(
                                    R.plurals.category_deals_title, count, count
                                )
                                (uiModelList[index] as BogoCategoriesUiModel).count = countString
                                (uiModelList[index] as BogoCategoriesUiModel).productItemList =
                                    productItems as List<ProductModel>

                                // Caching here makes later reopenings of this department take the
                                // cache path in fetchBogoDealsProductData.
                                productsLocalCache[deptId] = productItems
                                productsLocalCountCache[deptId] = countString
                                _bogoDealsListLiveData.postValue(
                                    RecyclerDataWrapper(dataList = uiModelList, positionToUpdate = pos)
                                )
                            }
                        }
                        // Product impression tracking uses the flag false, unlike the forced
                        // category reload.
                        ServerSideTagAgent.trackState(
                            ServerSideTrackingHelper.generateUAEContextDataForDealsBogoProductImpression(
                                modules,
                                false
                            )
                        )
                    }
                } else {
                    LogAdapter.debug(
                        TAG,
                        "ErrorFetchBogoDealsProductData",
                        true
                    )
                    // Closes this department's carousel so the row does not stay open with no
                    // products.
                    rollbackUi(deptId)
                    errorMessageLiveData.postValue("Generic Error Action")
                }
                // Runs after both success and failure, so the progress indicator at pos is always
                // hidden after a load.
                if (uiModelList.isNotEmpty()) {
                    (uiModelList[pos] as BogoCategoriesUiModel).isUmaProgressVisible = false
                }
                _bogoDealsListLiveData.postValue(
                    RecyclerDataWrapper(dataList = uiModelList, positionToUpdate = pos)
                )
            }
        }
    }

    /**
     * Only productsLocalCache is checked. The count cache is assumed to hold a matching entry.
     */
    private fun isInCache(deptId: String): Boolean {
        return productsLocalCache.containsKey(deptId)
    }

    /**
     * Copies both cached values into each row with this id and rebinds the row at pos. It uses
     * setValue, so it must run on the main thread.
     */
    private fun fetchBogoDealsProductFromLocalCache(
        deptId: String,
        pos: Int
    ) {
        uiModelList.forEachIndexed { index, baseUiModel ->
            // Checks whether the ID matches the ID of the selected item.
            if ((baseUiModel as BogoCategoriesUiModel).id == deptId) {
                (uiModelList[index] as BogoCategoriesUiModel).productItemList =
                    productsLocalCache[deptId]
                (uiModelList[index] as BogoCategoriesUiModel).count =
                    productsLocalCountCache[deptId]
                _bogoDealsListLiveData.value =
                    RecyclerDataWrapper(dataList = uiModelList, positionToUpdate = pos)
            }
        }
    }

    /**
     * Closes the carousel of each row with this id and posts a full-list update without a single
     * position.
     */
    private fun rollbackUi(deptId: String) {
        uiModelList.forEachIndexed { index, baseUiModel ->
            if ((baseUiModel as BogoCategoriesUiModel).id == deptId) {
                (uiModelList[index] as BogoCategoriesUiModel).isBogoCarouselVisible = false
                _bogoDealsListLiveData.postValue(
                    RecyclerDataWrapper(dataList = uiModelList)
                )
            }
        }
    }

    /**
     * Closes every carousel with setValue, so it must run on the main thread. Called before the
     * caches are cleared on a forced refresh.
     */
    private fun rollbackUiForForceRefresh() {
        uiModelList.forEach {
            (it as BogoCategoriesUiModel).isBogoCarouselVisible = false
        }
        _bogoDealsListLiveData.value =
            RecyclerDataWrapper(dataList = uiModelList)
    }

    /**
     * Builds the same navigation as the "BOGO_SEE_ALL_CLICKED" tap. A null model passes null for
     * both the id and the name.
     */
    fun viewAllProducts(dataModel: ProductModel?) {
        screenNavigationLiveData.value = ScreenNavigation(
            BOGO_SCREEN_CODE,
            bundleOf(
                BOGO_DEPT_ID to dataModel?.aisleId,
                BOGO_DEPT_NAME to dataModel?.departmentName
            )
        )
    }

    /**
     * Reuses the "BOGO_NO_DEALS_CLICKED" branch of onClick with position 0 and no view. The
     * parent's onClick also receives this call.
     */
    fun navigateToNoDeals(productModel: ProductModel) {
        onClick(productModel, 0, "BOGO_NO_DEALS_CLICKED", null)
    }

    companion object {
        private const val TAG = "BogoDealsViewModel"
        const val BOGO_DEPT_NAME = "name"
        /**
         * Bundle key that carries the product's aisleId, read by the BOGO_SCREEN_CODE destination.
         */
        const val BOGO_DEPT_ID = "bogo_catalog_url_name"
        /**
         * Passed as the ScreenNavigation target, where the no-deals branch passes a fragment
         * resource id instead.
         */
        const val BOGO_SCREEN_CODE = 1
    }
}
