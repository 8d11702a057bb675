package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.CancellationException

class ShoppingListViewModel(
    val shoppingListUseCase: ShoppingListUseCase
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    private var shoppingListApiCallJob: Job? = null

    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    private var selectedMyListType: MyListTypes = MyListTypes.CATEGORY
    val myListDataList = mutableListOf<BaseUiModel>()
    private val _shoppingListMyDealsLiveData = SingleLiveEvent<List<BaseUiModel>>()
    private val _eligibleProducts: MutableLiveData<Pair<Int, ArrayList<ProductObject>>> = MutableLiveData()
    private var firstDealHavingEligibleItemPosition = 0
    private var filterCheckList: MutableList<Int>? = null

    fun refreshClippedDealsTab(forceRefresh: Boolean) {
        when (selectedMyListType) {
            MyListTypes.CATEGORY -> fetchCategoryForClippedDeals(forceRefresh)
            MyListTypes.STORE_AISLES -> fetchStoreAisleForClippedDeals(forceRefresh)
            // The most-recent view has no forceRefresh option, so the flag is dropped here.
            MyListTypes.MOST_RECENT -> fetchMostRecentForClippedDeals()
        }
    }

    fun fetchCategoryForClippedDeals(forceRefresh: Boolean = false) {
        try {
            // All three fetches share one job, so starting any of them cancels the one in flight
            // and only the latest request delivers data.
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {
                if (getSelectedMyListType() != MyListTypes.CATEGORY)
                    return@launch
                val categoryDataModel =
                    shoppingListUseCase.fetchDealsBySortTypeFromDBForShoppingList(
                        getFilterCheckList(), MyListTypes.CATEGORY
                    )
                // Checked again after the suspending fetch, because the selected type may have
                // changed meanwhile; stale category data must not replace the current view.
                if (getSelectedMyListType() != MyListTypes.CATEGORY)
                    return@launch
                returnMyListData(categoryDataModel)
                shoppingListApiCallJob?.cancel()
            }
        } catch (e: Exception) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("ADDITIONALTAG shoppingList job cancelled", message = e.message),
                true
            )
        }
    }

    fun fetchStoreAisleForClippedDeals(forceRefresh: Boolean = false) {
        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {
                if (getSelectedMyListType() != MyListTypes.STORE_AISLES)
                    return@launch

                val response = shoppingListUseCase.fetchStoreAisleForClippedDeals(getFilterCheckList())
                response?.let {
                    LogAdapter.debug(TAG, "STORE_AISLES API Response: ${it.data} ${it.message}")
                    // Same recheck after suspension as the category fetch. A null response
                    // delivers nothing.
                    if (getSelectedMyListType() == MyListTypes.STORE_AISLES)
                        returnMyListData(it)
                }
            }
        } catch (e: Exception) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("ADDITIONALTAG shoppingList job cancelled", message = e.message),
                true
            )
        }
    }

    private fun fetchMostRecentForClippedDeals() {
        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {
                if (getSelectedMyListType() != MyListTypes.MOST_RECENT)
                    return@launch
                val mostRecentDataModel =
                    shoppingListUseCase.fetchDealsBySortTypeFromDBForShoppingList(
                        getFilterCheckList(), MyListTypes.MOST_RECENT
                    )
                LogAdapter.debug(TAG, "Most recent data and message: ${mostRecentDataModel.data} ${mostRecentDataModel.message}")
                if (getSelectedMyListType() == MyListTypes.MOST_RECENT) {
                    returnMyListData(mostRecentDataModel)
                }
            }
        } catch (ce: CancellationException) {
            dismissMyListProgressDialog()
            LogAdapter.error(
                TAG,
                Util.formatLog("ADDITIONALTAG shoppingList job cancelled", message = ce.message),
                true
            )
        }
    }

    fun returnMyListData(it: Resource<MyListDataModel>?) {
        // Dismissed before the status check so the progress dialog also closes on error or unknown
        // status.
        dismissMyListProgressDialog()
        if (it?.status == Status.SUCCESS) {
            it.data?.apply {
                // Null becomes an empty list so the emptiness check and first() calls below can
                // run.
                if (uiModelList.isNullOrEmpty()) {
                    uiModelList = emptyList()
                }

                updateExpandedState(uiModelList)

                myListDataList.clear()
                if (!MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                    // When the PDS component is off, the filter pill header is always the first
                    // row.
                    myListDataList.add(headerFilterPillUiModel as BaseUiModel)
                }
                if (MyListFeatureFlagUtils.isClippedDealsEnabled() && uiModelList.isNotEmpty()) {
                    // The first element decides the shape of the whole list and so which mapping
                    // applies.
                    if (MyListFeatureFlagUtils.isClippedDealsEnabled() && uiModelList.first() is MyListMarginUiModel) {
                        val mapUpsToDeals = applyEligibleItemsToDeals(uiModelList)
                        myListDataList.addAll(mapUpsToDeals)
                    } else if (MyListFeatureFlagUtils.isClippedDealsEnabled() && uiModelList.first() is MyListUiModel && (uiModelList.first() as MyListUiModel).itemList.first() is MyListDealsUiModel) {
                        val mapUpsToDeals = applyEligibleItemsToDeals(uiModelList)
                        myListDataList.addAll(mapUpsToDeals)
                    } else if (MyListFeatureFlagUtils.isClippedDealsEnabled() && (uiModelList.first() as MyListUiModel).itemList.first() is MyListDealsWithEligibleItemsUiModel) {
                        val mapUpsToDeals = applyEligibleItemsToDeals(uiModelList)
                        myListDataList.addAll(mapUpsToDeals)
                    } else {
                        myListDataList.addAll(uiModelList)
                    }
                } else {
                    myListDataList.addAll(uiModelList)
                }

                // With the PDS component on, results go out through the department filter instead
                // of being posted directly.
                if (MyListFeatureFlagUtils.isListPdsComponentEnabled()) {
                    returnDealsBasedOnDeptSelected()
                } else {
                    _shoppingListMyDealsLiveData.postValue(myListDataList)
                }
            }
        } else if (it?.status == Status.ERROR) {
            LogAdapter.error(TAG, Util.formatLog("MyListResponse", it?.errorCode, it?.message), true)
            errorMessageLiveData.value = it?.message ?: ""
        }
        // Runs for every outcome, including a null resource.
        UserUtils.setUserClippedCoupon(Settings.GetSingltone().appContext, false)
    }

    // Attaches eligible item UPCs to each deal; in the category view the first deal having
    // eligible items is flagged and its position remembered.
    private fun applyEligibleItemsToDeals(
        list: List<BaseUiModel>,
        offersDBManager: OffersDBManager = OffersDBManager()
    ): List<BaseUiModel> {
        val updatedList = mutableListOf<BaseUiModel>()
        // A list that starts with a margin model only gets UPCs attached, with no flag and no
        // position tracking.
        if (list.first() is MyListMarginUiModel) {
            for (model in list) {
                if (model is MyListDealsWithEligibleItemsUiModel) {
                    val upcs = model.getUpcs(offersDBManager)
                    updatedList.add(model.copy(upcs = upcs))
                    continue
                }
                updatedList.add(model)
            }
            return updatedList
        }
        var position = 0
        var isFirstDealFound = false
        for (model in list) {
            if (model is MyListUiModel) {
                // Position counts each MyListUiModel header row and each eligible-deal row inside
                // it; other item types are not counted. Example: one header whose items are dealA
                // without UPCs and then dealB with UPCs gives header 1, dealA 2, dealB 3, so
                // position 3 is remembered.
                position++
                model.itemList.forEachIndexed { index, item ->
                    if (item is MyListDealsWithEligibleItemsUiModel) {
                        position++
                        val upcs = item.getUpcs(offersDBManager)
                        if (!upcs.isNullOrEmpty()) {
                            if (selectedMyListType == MyListTypes.CATEGORY && !isFirstDealFound) {
                                // Only the first deal with non-empty UPCs, and only in the
                                // category view, gets the flag. The item list is updated in place,
                                // so the caller's model also changes.
                                model.itemList[index] = item.copy(isFirstDealHavingEligibleItem = true, upcs = upcs)
                                // This value is never reset here, so it keeps the last deal found,
                                // or 0 if none was ever found.
                                firstDealHavingEligibleItemPosition = position
                                isFirstDealFound = true
                            } else {
                                model.itemList[index] = item.copy(upcs = upcs)
                            }
                        } else {
                            model.itemList[index] = item
                        }
                    }
                }
                updatedList.add(model)
                continue
            }
            updatedList.add(model)
        }
        return updatedList
    }

    fun displayEligibleItemLoadingView() {
        // An empty product list at the remembered position tells observers to show the loading
        // view on that deal row.
        _eligibleProducts.value = Pair(firstDealHavingEligibleItemPosition, ArrayList())
    }

    fun resetErrorFlags() {
        shoppingListUseCase.setErrorFlag(false)
    }

    companion object {
        val TAG = ShoppingListViewModel::class.java.simpleName
    }
}
