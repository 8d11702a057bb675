package com.gg.uma.feature.mylist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.personalization.commons.p13nconstants.PersonalizationPlacement
import com.gg.uma.ui.compose.productcard.ProductCardFeatureFlag
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MyListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val myListPersonalizationUseCase: MyListPersonalizationUseCase
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    private var currentPageNo = 0
    private var isAllDataLoaded = false
    private var isFromProduct = false

    // Running clipped deals load, cancelled before a new one starts
    private var shoppingListApiCallJob: Job? = null

    val _isApiLoading = MutableLiveData(false)

    lateinit var selectedMyListType: MyListTypes
    lateinit var filterCheckList: List<Int>

    private val _purchaseHistoryItems = MutableLiveData<List<ProductModel>>()

    private val _quickAddLiveData: MutableLiveData<List<ProductModel>> =
        MutableLiveData(listOf())

    private val _listSuggestionsLiveData: MutableLiveData<List<ProductModel>> =
        MutableLiveData(listOf())

    private lateinit var quickAddSuggestionsList: List<ProductModel>

    suspend fun fetchQuickListDataFromNewApi() {
        val wrapper = myListPersonalizationUseCase.callPersonalizationProductAPI(
            PersonalizationPlacement.UMA_QUICK_LIST_STARTER.value,
            true
        )

        if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
            // A successful but empty response posts nothing and leaves the banner and the previous
            // suggestions as they were.
            if (!wrapper.data.isNullOrEmpty()) {
                setShowQuickBasketBanner(true)
                wrapper.data?.let { products ->
                    // Setting default qty
                    products.forEach { it ->
                        it.qty = 0
                    }
                    // The full list is kept, and only the eligible subset is posted; this lateinit
                    // field stays unset until the first non-empty success.
                    quickAddSuggestionsList = wrapper.data!!

                    // Post the result to LiveData
                    _quickAddLiveData.postValue(
                        myListPersonalizationUseCase.getEligibleQuickListSuggestions(
                            quickAddSuggestionsList
                        )
                    )
                }
            }
        } else {
            setShowQuickBasketBanner(false)
            _quickAddLiveData.postValue(emptyList())
        }
    }

    suspend fun fetchListSuggestionsDataNewApi() {
        val wrapper = myListPersonalizationUseCase.callPersonalizationProductAPI(
            PersonalizationPlacement.UMA_LIST_SUGGESTIONS.value,
            true
        )

        if (wrapper.status != DataWrapper.STATUS.SUCCESS) {
            _listSuggestionsLiveData.postValue(emptyList())
        } else if (!wrapper.data.isNullOrEmpty()) {
            wrapper.data?.let { products ->
                // Setting default qty
                products.forEach { it ->
                    it.qty = 0
                }

                val eligibleSuggestionItems =
                    myListPersonalizationUseCase.getEligibleQuickListSuggestions(wrapper.data!!)

                _listSuggestionsLiveData.postValue(eligibleSuggestionItems)
            }
            updateUncheckedItemCount()

            listSuggestionsDataLoaded.postValue(true)
        }
    }

    private fun Int?.zeroIfNull(): Int {
        return this ?: 0
    }

    fun fetchP13NProductsMyListItems(excludeOOSItems: Boolean) {
        // This runs on Dispatchers.IO, so every LiveData update in this block goes through
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            _progressSpinnerStatus.postValue(true)
            setYourUsualsViewMetric(true)
            val wrapper = myListPersonalizationUseCase.callPersonalizationProductAPI(
                MYLIST_YOUR_USUALS,
                excludeOOSItems
            )
            if (wrapper.status == DataWrapper.STATUS.SUCCESS) {
                val storeProducts: List<ProductModel>? = wrapper.data
                storeProducts?.let { itemList ->
                    if (itemList.isNotEmpty()) {
                        showEmptyState.set(true)
                        // The whole list comes back in one response, so the page counter is reset
                        // and the data is marked as fully loaded.
                        currentPageNo = 0
                        isAllDataLoaded = true

                        if (ProductCardFeatureFlag.isListPCRedesign()) {
                            // An extra entry with viewType 20 is placed ahead of the fetched
                            // items.
                            _searchProductStateList.add(ProductModel(viewType = 20))
                            _searchProductStateList.addAll(itemList)
                        }
                        _purchaseHistoryItems.postValue(itemList)
                    } else {
                        if (ProductCardFeatureFlag.isListPCRedesign()) {
                            _searchProductStateList.addAll(emptyList())
                        }
                        _purchaseHistoryItems.postValue(emptyList())
                        if (!refineButtonSelected.get()) {
                            showRefine.set(false)
                        }
                    }
                } ?: run {
                    _purchaseHistoryItems.postValue(emptyList())
                }
                // Every success path, including a null list, hides the spinner here.
                _progressSpinnerStatus.postValue(false)
            } else {
                _purchaseHistoryItems.postValue(emptyList())
                _progressSpinnerStatus.postValue(false)
            }
        }
    }

    fun getString(resId: Int): String {
        // An empty string is returned when GeoExt.isNull judges the resolved string to be null.
        return if (!GeoExt.isNull(Settings.GetSingltone().getAppContext().getString(resId))) {
            Settings.GetSingltone().getAppContext().getString(resId)
        } else {
            ""
        }
    }

    fun refreshClippedDealsTab(forceRefresh: Boolean = false) {
        // selectedMyListType is lateinit, so it must be set before this is called or the read
        // throws.
        when (selectedMyListType) {
            MyListTypes.STORE_AISLES -> {
                fetchStoreAisleForClippedDeals(forceRefresh)
            }

            MyListTypes.CATEGORY -> {
                fetchCategoryForClippedDeals(forceRefresh)
            }

            MyListTypes.MOST_RECENT -> {
                fetchMostRecentForClippedDeals()
            }
        }
    }

    fun fetchListForClippedDealTab(forceRefresh: Boolean = false) {
        // When isFromProduct is set, the clipped deals tab is not refreshed.
        if (!isFromProduct) {
            refreshClippedDealsTab(forceRefresh)
        }
    }

    fun fetchCategoryForClippedDeals(forceRefresh: Boolean = false) {
        try {
            // Only the latest clipped deals load may deliver a result, so any running one is
            // cancelled before a new one starts.
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {
                if (selectedMyListType != MyListTypes.CATEGORY) return@launch
                val resource =
                    shoppingListUseCase.loadDealsListForClippedDeals(filterCheckList)
                // viewModelScope runs this on the main thread, so setting the value directly is
                // allowed here; the IO-dispatched loads below must use postValue instead.
                _isApiLoading.value = false
                dataLoadingState = false
                // The user can switch list type while the load is suspended, so the type is
                // checked again before delivering, or a category result would overwrite another
                // tab's list.
                if (selectedMyListType != MyListTypes.CATEGORY) return@launch
                returnMyListData(resource)
                shoppingListApiCallJob?.cancel()
            }
        } catch (e: CancellationException) {
            _isApiLoading.value = false
            dataLoadingState = false
        }
    }

    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT,
    }

}
