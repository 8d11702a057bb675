package com.gg.uma.feature.mylist.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.concurrent.CancellationException

class MyListViewModel : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    companion object {
        private val TAG: String = MyListViewModel::class.java.simpleName
        private val ADDITIONAL_TAG: String = "MyListViewModel"

        /**
         * Held in the companion object, so one value is shared by every instance of this ViewModel
         * and outlives any single screen.
         */
        var onlineLastOrderDate: String = ""
    }

    private var isFromProduct: Boolean = false
    private var myListAisleFeedbackJob: Job? = null
    private var selectedItemUiModel: MyListItemUiModel? = null
    private val shoppingListUseCase: ShoppingListUseCase
    private val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl
    private var itemSelectionType: PillsShowTypes
    private val _listSyncUpdated = MutableLiveData<Boolean>()

    /**
     * Recomputed on every read. Items with a null or empty id are dropped, so the result can be
     * shorter than the full list.
     */
    val allMyListItemsBpnId get() = getAllMyListItems().filter { !it.id.isNullOrEmpty() }.map { it.id }

    /**
     * Removes [dataModel] from the list and deletes [id] from the synced list
     */
    private fun removeProductCard(dataModel: Any?, id: String?) {
         when (dataModel) {
            is MyListDealsWithEligibleItemsUiModel -> deleteSelectedListItem(listOf(dataModel))
            is MyListDealsUiModel -> deleteSelectedListItem(listOf(dataModel))
            else -> {
                // Anything that is not one of the two deal types must be a MyListBaseUiModel. Null
                // or any other type throws a ClassCastException here.
                setDataModelForRetry(dataModel as MyListBaseUiModel)
                // The model is stored for retry first, so the sync delete below acts on the same
                // instance that was removed locally.
                deleteSelectedMyListSyncItem(listOf(getDataModelForRetry()))
            }
        }
        // The card leaves the UI before the backend delete runs. The list-sync update is posted
        // whatever the delete result is.
        doInIo {
            initiateMyListProgressDialog()
            val deleteBPNResult =
                    myListSyncProductRepositoryImpl.deleteBPNToMyListSync(listOf(id!!), false)
            if (deleteBPNResult.status == DataWrapper.STATUS.FAILED) {
                // The progress dialog is dismissed here only when the delete fails.
                dismissMyListProgressDialog()
            }
            // postValue is used because this runs off the main thread.
            _listSyncUpdated.postValue(true)
        }
    }

    fun removeMyListSyncProductCard(dataModel: Any, id: String?) {
        setDataModelForRetry(dataModel as MyListBaseUiModel)
        deleteSelectedMyListSyncItem(listOf(getDataModelForRetry()))
    }

    fun updateDeletedStatusInMyListSyncDB(id: String?) {
        doInIo {
            // Flags the row as deleted (status 1) rather than removing it.
            myListSyncProductRepositoryImpl.updateDeletedStatusInMyListSyncDB(listOf(id), 1, false)
        }
    }

    /** Navigates to the offer details screen for the given deal.*/
    private fun navigateToOfferDetails(dataModel: BaseUiModel?) {
        // dataModel must be MyListDealsUiModel or MyListDealsWithEligibleItemsUiModel. Any other
        // type fails the cast in the else branch.
        screenNavigationLiveData.value = ScreenNavigation(3002, Bundle().apply {
            putParcelable("data_model", if(dataModel is MyListDealsUiModel) {
                dataModel
            } else {
                (dataModel as MyListDealsWithEligibleItemsUiModel).mapToMyListDealsUiModel()
            })
        })
    }

    private fun trackCheckedCardAction(myListBaseUiModel: MyListBaseUiModel?) {
        val map = HashMap<DataKeys, Any>()
        val id = myListBaseUiModel?.id
        when (myListBaseUiModel) {
            is MyListDealsUiModel -> {
                if (isFromProduct) {
                    val screenType =
                        getDealsItemTypeForAnalytics(myListBaseUiModel)
                    map[DataKeys.USER_MESSAGES] = "my-items|$screenType"
                    map[DataKeys.PRODUCT_ID] = id ?: ""
                    // On product screens each id reports "CheckItem" only once per ViewModel. The
                    // deals path below reports on every check.
                    if (id != null && !isAnalyticsTriggeredForIds(id, "CheckItem")) {
                        addActionTriggeredToList(id, "CheckItem")
                        AdobeAnalytics.trackAction("checked_item_to_list", map)
                    }
                } else {
                    val category = myListBaseUiModel.categoryName ?: ""
                    map[DataKeys.CATEGORY] = category
                    AdobeAnalytics.trackAction("checked_deal_to_list", map)
                }
            }
            else -> {
                map[DataKeys.PRODUCT_ID] = id ?: ""
                if (isFromProduct){
                    when(myListBaseUiModel){
                        is MyProductListUiModel->{
                            map[DataKeys.USER_MESSAGES] = "my-items|product"
                            if (id != null && !isAnalyticsTriggeredForIds(id, "CheckItem")) {
                                addActionTriggeredToList(id, "CheckItem")
                                AdobeAnalytics.trackAction("checked_item_to_list", map)
                            }
                        }
                        is MyListItemUiModel -> {
                            if (id != null && !isAnalyticsTriggeredForIds(id, "CheckItem")) {
                                addActionTriggeredToList(id, "CheckItem")
                                myListBaseUiModel.title?.let {
                                    // Spaces become hyphens after lowercasing. For example, a
                                    // title of "Milk And Eggs" gives "fft-milk-and-eggs".
                                    map[DataKeys.USER_MESSAGES] = String.format("fft-%s", it.lowercase().replace(" ","-"))
                                }
                                // Both parts are lowercased, and spaces are stripped from the list
                                // type text. A type named ABC with the text "My Items" gives
                                // "list-tools|abc-myitems-checked-item".
                                map[DataKeys.ACTION] = String.format("list-tools|%s-%s-checked-item",itemSelectionType.name.lowercase(),getSelectedMyListTypeTextNew().lowercase().replace(" ",""))
                                AdobeAnalytics.trackAction("checked_fft_to_list", map)
                            }
                        }
                        else -> AdobeAnalytics.trackAction("checked_item_to_list", map)
                    }
                } else {
                    AdobeAnalytics.trackAction("checked_item_to_list", map)
                }
            }
        }
    }

    private fun trackUncheckedCardAction(myListBaseUiModel: MyListBaseUiModel?) {
        val map = HashMap<DataKeys, Any>()
        val id = myListBaseUiModel?.id
        // Set before branching so every event carries the product id, empty when the model or its
        // id is null.
        map[DataKeys.PRODUCT_ID] = myListBaseUiModel?.id ?: ""
        when (myListBaseUiModel) {
            is MyListDealsUiModel -> {
                if (isFromProduct) {
                    val screenType =
                        getDealsItemTypeForAnalytics(myListBaseUiModel)
                    map[DataKeys.USER_MESSAGES] = "my-items|$screenType"
                    map[DataKeys.PRODUCT_ID] = id ?: ""
                    if (id != null && !isAnalyticsTriggeredForIds(id, "UncheckItem")) {
                        addActionTriggeredToList(id, "UncheckItem")
                        AdobeAnalytics.trackAction("unchecked_item_to_list", map)
                    }
                } else {
                    val category = myListBaseUiModel.categoryName ?: ""
                    map[DataKeys.CATEGORY] = category
                    AdobeAnalytics.trackAction("unchecked_deal_to_list", map)
                }
            }
            else -> {
                if (myListBaseUiModel is MyListItemUiModel) {
                    map[DataKeys.USER_MESSAGES] =
                        "my-items|free-form-text-" + myListBaseUiModel.itemName
                }
                if (myListBaseUiModel is MyProductListUiModel) {
                    map[DataKeys.USER_MESSAGES] =
                            "my-items|product"
                }
                // The once-per-id dedupe for "UncheckItem" applies only on product screens.
                // Elsewhere every uncheck is tracked.
                if (isFromProduct) {
                    if (id != null && !isAnalyticsTriggeredForIds(id, "UncheckItem")) {
                        addActionTriggeredToList(id, "UncheckItem")
                        AdobeAnalytics.trackAction("unchecked_item_to_list", map)
                    }
                } else {
                    AdobeAnalytics.trackAction("unchecked_item_to_list", map)
                }
            }
        }
    }

    private fun trackDeleteCardAction(myListBaseUiModel: MyListBaseUiModel?) {
        val map = HashMap<DataKeys, Any>()
        // CATEGORY is filled up front and removed in the branches that do not report it. Only deal
        // removals outside product screens keep it.
        map[DataKeys.CATEGORY] = myListBaseUiModel?.categoryName ?: ""
        map[DataKeys.PRODUCT_ID] = myListBaseUiModel?.id ?: ""
        when (myListBaseUiModel) {
            is MyListDealsUiModel -> {
                if (isFromProduct) {
                    map.remove(DataKeys.CATEGORY)
                    val screenType =
                        getDealsItemTypeForAnalytics(myListBaseUiModel)
                    map[DataKeys.USER_MESSAGES] = "my-items|$screenType"
                    AdobeAnalytics.trackAction("remove_item_from_list_swipe", map)
                } else {
                    AdobeAnalytics.trackAction("remove_deal_from_list", map)
                }
            }
            is MyProductListUiModel -> {
                map[DataKeys.USER_MESSAGES] = "my-items|product"
                map.remove(DataKeys.CATEGORY)
                AdobeAnalytics.trackAction("remove_item_from_list_swipe", map)
            }
            is MyListDealsWithEligibleItemsUiModel -> {
                if (isFromProduct) {
                    map.remove(DataKeys.CATEGORY)
                    val screenType =
                        getDealsItemTypeForAnalytics(myListBaseUiModel)
                    map[DataKeys.USER_MESSAGES] = "my-items|$screenType"
                    AdobeAnalytics.trackAction("remove_item_from_list_swipe", map)
                } else {
                    AdobeAnalytics.trackAction("remove_deal_from_list", map)
                }
            }
            else -> {
                map.remove(DataKeys.CATEGORY)
                if (myListBaseUiModel is MyListItemUiModel) {
                    map[DataKeys.USER_MESSAGES] = "my-items|free-form-text"
                }
                AdobeAnalytics.trackAction("remove_item_from_list_swipe", map)
            }
        }
    }

    private fun sendAisleFeedbackV2(newAisle: String?) {
        if(Utils.isNetworkAvailable()){
            try{
                // Cancels any earlier request, so only the latest aisle choice can update
                // progress, navigation or error state.
                myListAisleFeedbackJob?.cancel()
                myListAisleFeedbackJob = viewModelScope.launch {
                    // Returns before the loading state is set, so nothing is shown when no item is
                    // selected.
                    val selectedItemModel = getSelectedItemUiModel() ?: return@launch
                    // viewModelScope runs on the main dispatcher, so LiveData can be set directly
                    // here.
                    _apiProgressLiveData.value = Resource.Companion.loading(null)
                    val result = shoppingListUseCase.aisleFeedbackItemsV2(selectedItemModel, newAisle)
                    if (result.status == DataWrapper.STATUS.SUCCESS) {
                        _apiProgressLiveData.value = Resource.Companion.success(null)
                        screenNavigationLiveData.value = ScreenNavigation(3008)
                    } else {
                        LogAdapter.debug(TAG, "ErrorSendAisleFeedback", true)
                        _apiProgressLiveData.value = Resource.Companion.error(result.message, null, Throwable())
                        errorMessageLiveData.value = "myListFeedbackError"
                    }
                }
            } catch (e : CancellationException){
                LogAdapter.error(TAG, Util.formatLog(ADDITIONAL_TAG + " sendAisle job cancelled",message = e.message), true)
            }
        } else {
            // Without a connection no request is started and no progress state changes.
            Utils.showMyListNetworkNotAvailableError()
        }
    }
}
