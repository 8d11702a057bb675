package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.MyListDataModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class MyListViewModel(
    val context: Context,
    val shoppingListUseCase: ShoppingListUseCase
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    companion object {
        internal val TAG = MyListViewModel::class.java.simpleName
        internal val ADDITIONAL_TAG = "$TAG - getMyList :"
    }

    private var isFromProduct: Boolean = false
    var shoppingListApiCallJob: Job? = null
    private lateinit var itemSelectionType: PillsShowTypes
    private lateinit var selectedMyListType: MyListTypes
    private lateinit var filterCheckList: List<Int>

    private val _isApiLoading: MutableLiveData<Boolean> = MutableLiveData()

    private val _myProductListLiveData: MutableLiveData<List<BaseUiModel>> = MutableLiveData()
    private val _emptyShoppingList: MutableLiveData<Boolean> = MutableLiveData()
    private val _emptyProductList: MutableLiveData<Boolean> = MutableLiveData()

    fun fetchStoreAisleForClippedDeals(forceRefresh: Boolean) {
        try {
            shoppingListApiCallJob?.cancel()
            // Cancelling the previous job first keeps only one shopping-list request running, so a
            // slower earlier response cannot overwrite the newer one.
            shoppingListApiCallJob = viewModelScope.launch {
                if (getSelectedMyListType() != MyListTypes.STORE_AISLES) return@launch
                val dataModel = shoppingListUseCase.fetchStoreAisleForClippedDeals(getFilterCheckList())
                dataModel?.let {
                    _isApiLoading.value = false
                    setDataLoadingState(false)
                    LogAdapter.debug(TAG,"STORE_AISLES API Response: ${it.data} ${it.message}")
                    // The tab is checked again after the fetch returns, because the user may have
                    // switched list types while the request was suspended.
                    if (getSelectedMyListType() == MyListTypes.STORE_AISLES){
                        returnMyListData(it)
                    }
                }
            }
        } catch (e: CancellationException) {
            _isApiLoading.value = false
            setDataLoadingState(false)
            LogAdapter.error(TAG,Util.formatLog("ADDITIONALTAG shoppingList job cancelled",exception=e.message), true)
        }
    }

    private fun fetchMostRecentForClippedDeals() {
        try {
            shoppingListApiCallJob?.cancel()
            shoppingListApiCallJob = viewModelScope.launch {
                if(getSelectedMyListType() != MyListTypes.MOST_RECENT) return@launch
                val dataModel = shoppingListUseCase.fetchMostRecentForClippedDeals(getFilterCheckList())
                setDataLoadingState(false)
                dataModel?.let {
                    LogAdapter.debug(TAG,"Most recent data and message: ${it.data} ${it.message}")
                }
                // Checked again after the await so that results for a tab the user has left are
                // dropped.
                if (getSelectedMyListType() == MyListTypes.MOST_RECENT){
                    returnMyListData(dataModel)
                }
            }
        } catch (e: CancellationException) {
            setDataLoadingState(false)
            LogAdapter.error(TAG,Util.formatLog("ADDITIONALTAG shoppingList job cancelled",exception=e.message), true)
        }
    }

    /**
     * A null resource, or a status other than SUCCESS or ERROR, changes no list state; only the
     * clipped-coupon flag below is reset.
     */
    fun returnMyListData(it: Resource<MyListDataModel?>?) {
        if (it?.status == Status.SUCCESS) {
            it.data?.let { myListDataModel ->
                if (myListDataModel.uiModelList.isNullOrEmpty()) {
                    // Normalised to an empty list so the checks below can call isNotEmpty and
                    // first without null handling.
                    myListDataModel.uiModelList = listOf()
                }
                updateExpandedState(myListDataModel.uiModelList)
                myListDataList.clear()
                // The filter-pill header is always the first entry, except when the list is opened
                // from a product.
                if(isFromProduct.not()){
                    myListDataList.add(myListDataModel.headerFilterPillUiModel as BaseUiModel)
                }

                // Lists holding deals get their eligible items applied before being shown
                if (MyListFeatureFlagUtils.isClippedDealsEnabled() && myListDataModel.uiModelList.isNotEmpty()) {

                        // The type of the first element decides how the whole list is handled;
                        // later elements are not inspected.
                        if (MyListFeatureFlagUtils.isClippedDealsEnabled() && myListDataModel.uiModelList.first() is MyListMarginUiModel) {
                            myListDataList.addAll(applyEligibleItemsToDeals(myListDataModel.uiModelList))
                        } else if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                            if(myListDataModel.uiModelList.first() is MyListUiModel && (myListDataModel.uiModelList.first() as MyListUiModel).itemList.first() is MyListDealsUiModel ){
                                myListDataModel.uiModelList
                                myListDataList.addAll(applyEligibleItemsToDeals(myListDataModel.uiModelList))
                            }else if ((myListDataModel.uiModelList.first() as MyListUiModel).itemList.first() is MyListDealsWithEligibleItemsUiModel) {
                                myListDataModel.uiModelList
                                myListDataList.addAll(applyEligibleItemsToDeals(myListDataModel.uiModelList))
                            } else {
                                myListDataList.addAll(myListDataModel.uiModelList)
                            }
                        } else {
                            myListDataList.addAll(myListDataModel.uiModelList)
                        }

                } else {
                    myListDataList.addAll(myListDataModel.uiModelList)
                }
                // Emptiness is judged on the fetched list, not on myListDataList, which may also
                // hold the header.
                _emptyShoppingList.value = myListDataModel.uiModelList.isNullOrEmpty()
                _myListLiveData.value = myListDataList
            }
        } else if (it?.status == Status.ERROR) {
            LogAdapter.error(TAG, Util.formatLog(ADDITIONAL_TAG,it.errorCode,it.message), true)
            errorMessageLiveData.value = it.message ?: ""

        }
        // Runs for every outcome, including errors and null input.
        UserUtils.setUserClippedCoupon(context, false)
    }

    /**
     * itemSelectionType must already be set by returnValueBasedOnPillSelection; reading the
     * lateinit earlier throws UninitializedPropertyAccessException.
     */
    fun returnMyListSyncProductData(
                                    it: Resource<MyListDataModel>,
                                    isFromMostRecent: Boolean,
                                    isFromAisle: Boolean = false) {
        if (it.status == Status.SUCCESS) {
            it.data?.let { myListDataModel ->

                if (isFromMostRecent) {
                    updateExpandedState(myListDataModel.uiModelList)
                    myListDataList.clear()
                    myListDataList.addAll(myListDataModel.uiModelList)
                    // updatedNewList refers to the same list instance as myListDataList, not a
                    // copy.
                    updatedNewList = myListDataList
                    returnValueBasedOnPillSelection(itemSelectionType)
                } else {
                    // Most-recent data is shown as received; other sources are regrouped by
                    // getParsedListV2, with isFromAisle choosing aisle handling.
                    val parsedList = getParsedListV2(myListDataModel.uiModelList, isFromAisle)
                    updateExpandedState(parsedList)
                    myListDataList.clear()
                    myListDataList.addAll(parsedList)
                    updatedNewList = myListDataList
                    returnValueBasedOnPillSelection(itemSelectionType)
                }
                _emptyProductList.value = myListDataModel.uiModelList.isNullOrEmpty()
                _isApiLoading.value = false
            }
        } else if (it.status == Status.ERROR) {
            _isApiLoading.postValue(false)
            dismissMyListProgressDialog()
            LogAdapter.error(TAG,Util.formatLog(ADDITIONAL_TAG,it.errorCode, it.message), true)
            errorMessageLiveData.value = it.message ?: ""
        }
        // data-binding property id
        notifyPropertyChanged(921)
    }

    /**
     * Any entry that is not a MyListUiModel group, such as the header, is dropped for ITEMS and
     * DEALS. A group with 2 products and 1 deal becomes a copy holding the 2 products under ITEMS.
     * A group holding only deals is removed entirely. The copy leaves the source group unchanged.
     */
    fun returnValueBasedOnPillSelection(selectedType: PillsShowTypes) {
        itemSelectionType = selectedType
        when (itemSelectionType) {
            PillsShowTypes.ITEMS -> {
                _myProductListLiveData.postValue(
                    updatedNewList
                        .filterIsInstance<MyListUiModel>()
                        .mapNotNull { myList ->
                            val filteredList =
                                myList.itemList.filter {
                                    it is MyProductListUiModel ||
                                            it is MyListItemUiModel
                                }
                            if (filteredList.isNotEmpty()) myList.copy(itemList = filteredList.toMutableList()) else null
                        }
                )
            }

            PillsShowTypes.DEALS -> {
             _myProductListLiveData.postValue(
                 updatedNewList
                     .filterIsInstance<MyListUiModel>()
                     .mapNotNull { myList ->
                         val filteredList = myList.itemList.filter {
                             it is MyListDealsUiModel ||
                                     it is MyListDealsWithEligibleItemsUiModel }
                         if (filteredList.isNotEmpty()) myList.copy(itemList = filteredList.toMutableList()) else null
                     }
             )
            }
            else -> {
                // ALL posts the list unfiltered, header included.
                _myProductListLiveData.postValue(updatedNewList)
            }
        }
        // The progress dialog is dismissed here only when there is nothing to show.
        if (updatedNewList.isEmpty())
            dismissMyListProgressDialog()
    }

    /**
     * Returns the analytics (filters, sort) pair; ALL yields (null, null). selectedMyListType must
     * be set before this is called. For example, DEALS on STORE_AISLES gives
     * ("show-only,group-by", "show-only:deals,group-by:aisles").
     */
    fun getAnalyticsFilterType(filterType: PillsShowTypes): Pair<String?, String?> {
        var filters: String? = null
        var sort: String? = null

        when (filterType) {
            PillsShowTypes.DEALS,
            PillsShowTypes.ITEMS -> {
                filters = when(selectedMyListType) {
                    MyListTypes.CATEGORY,MyListTypes.STORE_AISLES -> "show-only,group-by"
                    MyListTypes.MOST_RECENT -> "show-only"
                }
            }

            else -> {}
        }

        when (filterType) {
            PillsShowTypes.ITEMS -> {
                  sort = when(selectedMyListType) {
                    MyListTypes.CATEGORY -> "show-only:items,group-by:category"
                    MyListTypes.STORE_AISLES -> "show-only:items,group-by:aisles"
                    MyListTypes.MOST_RECENT -> "show-only:items"
                }
            }

            PillsShowTypes.DEALS -> {
                sort = when(selectedMyListType) {
                    MyListTypes.CATEGORY -> "show-only:deals,group-by:category"
                    MyListTypes.STORE_AISLES -> "show-only:deals,group-by:aisles"
                    MyListTypes.MOST_RECENT -> "show-only:deals"
                }
            }

            else -> {}
        }

        return Pair(filters, sort)
    }

    val _myListLiveData: MutableLiveData<List<BaseUiModel>> = MutableLiveData()
    private lateinit var updatedNewList: List<BaseUiModel>
    private val myListDataList: MutableList<BaseUiModel> = mutableListOf()


    /**
     * Null means no state has been set yet.
     */
    private var viewMapButtonState: Boolean? = null

    fun setViewMapButtonState(value: Boolean?) {
        viewMapButtonState = value
        // data-binding property id
        notifyPropertyChanged(1887)

    }

    enum class PillsShowTypes{
        ALL,
        ITEMS,
        DEALS
    }

    enum class MyListTypes{
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }
}
