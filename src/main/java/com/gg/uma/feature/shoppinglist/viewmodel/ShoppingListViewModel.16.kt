package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.listservices.Constants
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl.ItemType
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.mylist.utils.MyListItemCheckedCount
import com.gg.uma.feature.mylist.utils.MyListItemCountPref
import com.gg.uma.feature.mylist.utils.MyListItemTotalCount
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.customviews.UMACouponViewData
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingListViewModel(
    private val shoppingListUseCase: ShoppingListUseCase,
    private val myListSyncProductUseCaseImpl: MyListSyncProductUseCaseImpl,
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    companion object {
        val TAG: String = ShoppingListViewModel::class.java.simpleName
    }
    private var createOrEditListApiCallJob: Job? = null
    private var isTrackStateTriggered = false
    private var shoppingListDataModel: ShoppingListDataModel? = null

    private val _listSyncUpdated = MutableLiveData<Boolean>()
    private val triggerTrackStateAnalytics = SingleLiveEvent<Boolean>()

    /**
     * Posts only on the first call for this ViewModel instance; later calls do nothing, so the
     * track-state event fires at most once.
     */
    fun triggerTrackStateAnalytics() {
        if (!this.isTrackStateTriggered) {
            triggerTrackStateAnalytics.postValue(true)
            isTrackStateTriggered = true
        }
    }

    fun errorTrackAction(
        errorActionName: String,
        errorId: String?,
        errorFeature: String?,
        errorMessage: String?,
    ) {
        // Only non-null fields are put in the map, so a missing error id, feature or message is
        // left out rather than sent as null.
        val analyticsMap = HashMap<DataKeys, Any>()
        errorFeature?.let { analyticsMap[DataKeys.ERROR_FEATURE] = it }
        errorMessage?.let { analyticsMap[DataKeys.ERROR_MESSAGE] = it }
        errorId?.let { analyticsMap[DataKeys.ERROR_ID] = it }

        ShoppingListAnalyticsHelper.trackActionShoppingList(errorActionName, analyticsMap)
    }

    /**
     * The map starts empty and is filled inside the block, which runs off the main thread.
     */
    private fun setUncheckAllTrackAction(checkedList: List<MyListBaseUiModel>) {
        val analyticsMap = HashMap<DataKeys, Any>()
        this.doInIo { setUncheckAllTrackActionBlock(checkedList, this@ShoppingListViewModel, analyticsMap) }
    }

    /**
     * Builds fresh counters on every call; an empty list returns them all at their initial values.
     */
    private fun getCheckedItemCountPref(dataModel: List<MyListBaseUiModel>): MyListItemCountPref {
        val myListItemCountPref = MyListItemCountPref(
            MyListItemTotalCount(),
            MyListItemCheckedCount()
        )
        if (dataModel.isNotEmpty()) for (data in dataModel) {
            when (data) {
                is MyListDealsWithEligibleItemsUiModel, is MyListDealsUiModel -> {
                    when (data.itemType) {
                        Constants.OfferType.GROCERY_REWARDS.stringValue -> myListItemCountPref.myListItemCheckedCount.grCheckedItems += 1

                        Constants.OfferType.WEEKLY_SPECIALS.stringValue -> myListItemCountPref.myListItemCheckedCount.wsCheckedItems += 1

                        Constants.OfferType.STORE_COUPON.stringValue,
                        Constants.OfferType.PERSONALIZED_DEALS.stringValue,
                        Constants.OfferType.COUPON_CENTER.stringValue,
                        Constants.OfferType.MANUFACTURE_COUPON.stringValue,
                        Constants.OfferType.UPC.stringValue,
                        Constants.OfferType.SIMPLE_NUTRITION.stringValue -> {
                            myListItemCountPref.myListItemCheckedCount.dealsCheckedItems += 1
                        }

                        else -> {}
                    }
                }

                is MyListDealsUiModel -> {
                    if (data.isSelected == 1) {
                        when (data.itemType) {
                            Constants.OfferType.GROCERY_REWARDS.stringValue -> {
                                myListItemCountPref.myListItemCheckedCount.grCheckedItems += 1
                            }
                            Constants.OfferType.WEEKLY_SPECIALS.stringValue -> {
                                myListItemCountPref.myListItemCheckedCount.wsCheckedItems += 1
                            }
                        }
                    }
                }

                is MyProductListUiModel -> {
                    // isSelected is an Int flag where 1 means checked; any other value is not
                    // counted.
                    if (data.isSelected == 1) {
                        when (data.itemType) {
                            ItemType.FREE_FORM_TEXT.stringValue -> {
                                myListItemCountPref.myListItemCheckedCount.fftCheckedItems += 1
                            }
                            ItemType.ACTUAL_PRODUCT.stringValue -> {
                                // A checked product adds one to bpnCheckedItems plus one per
                                // clipped, non-null offer. For example, a product with two clipped
                                // offers and one unclipped offer adds 2 to
                                // clippedCouponsCheckedItems and 1 to bpnCheckedItems.
                                getCouponData(data).offers?.forEach {
                                    if (it != null && it.isClipped) {
                                        myListItemCountPref.myListItemCheckedCount.clippedCouponsCheckedItems += 1
                                    }
                                }
                                myListItemCountPref.myListItemCheckedCount.bpnCheckedItems += 1
                            }
                        }
                    }
                }

                is MyListItemUiModel -> {
                    if (data.isSelected == 1) {
                        when (data.itemType) {
                            ItemType.FREE_FORM_TEXT.stringValue -> {
                                myListItemCountPref.myListItemCheckedCount.fftCheckedItems += 1
                            }
                            ItemType.ACTUAL_PRODUCT.stringValue -> {
                                myListItemCountPref.myListItemCheckedCount.bpnCheckedItems += 1
                            }
                        }
                    }
                }
            }
        }
        return myListItemCountPref
    }

    private fun getCouponData(data: MyProductListUiModel): UMACouponViewData {
        // Keeps offers that are clipped or not yet applied, and drops offers that are applied but
        // not clipped.
        val listOfOffers = data.offers.filter { offer ->
            offer.isClipped || !offer.isApplied
        }

        return UMACouponViewData(
            offers = listOfOffers,
            upcNumber = data.id
        )
    }

    /**
     * Checks run in this order and the first match wins. An item type that matches none gives an
     * empty string.
     */
    fun getDealsItemTypeForAnalytics(myListBaseUiModel: MyListBaseUiModel): String {
        return when {
            shoppingListUseCase.isClippedDeals(myListBaseUiModel.itemType) -> "clipped-deals"
            shoppingListUseCase.isWeeklyAds(myListBaseUiModel.itemType) -> "weekly-ad"
            shoppingListUseCase.isRewards(myListBaseUiModel.itemType) -> "grocery-rewards"
            else -> ""
        }
    }

    fun createNewList(listName: String) {
        if (Utils.isNetworkAvailable()) {
            // Cancels any create or edit request still running, so only the latest request posts
            // progress and results.
            createOrEditListApiCallJob?.cancel()
            createOrEditListApiCallJob = viewModelScope.launch(Dispatchers.IO) {
                createOrEditApiCallInProgress.postValue(true)
                val response = myListSyncProductUseCaseImpl.createNewCustomList(listName)
                createOrEditApiCallInProgress.postValue(false)
                if (response.status == Status.SUCCESS) {
                    // A null body, a null inner response or a null listId posts no event, even
                    // though the status is SUCCESS.
                    val listSyncResponse = response.data as MyListSyncCreateListResponse?
                    listSyncResponse?.response?.let {
                        if (it.listId != null) {
                            val data = ShoppingListDataModel(it.listId, true, it.listName)
                            onNewCustomListCreated.postValue(data)
                        }
                    }
                } else {
                    createOrEditApiErrorMessages.postValue(response.message)
                }
            }
        } else {
            // When offline, the in-progress flag is cleared so the UI does not stay in a loading
            // state, and no request is made.
            createOrEditApiCallInProgress.postValue(false)
            Utils.showMyListNetworkNotAvailableError()
        }
    }

    /**
     * Deletes all items of the current custom list - network call
     */
    private fun deleteCustomListAllItems() {
        // Does nothing when there is no current list or it has no listId; no progress dialog is
        // shown in that case.
        shoppingListDataModel?.let {
            it.listId?.let { listId ->
                initiateMyListProgressDialog()
                viewModelScope.launch(Dispatchers.IO) {
                    val status = async {
                        deleteAllItemsStatus(listId)
                    }
                    val response = status.await()
                    // On failure the dialog is dismissed and the error key is posted here. On
                    // success the completion callback runs on the main thread instead.
                    if (response.status != Status.SUCCESS) {
                        dismissMyListProgressDialog()
                        LogAdapter.error(
                            TAG,
                            Util.formatLog("MyListResponse", response.errorCode, response.message),
                            true
                        )
                        errorMessageLiveData.postValue("mylistDeleteAllError")
                        // _listSyncUpdated is posted on both paths, so observers refresh whether
                        // or not the delete succeeded.
                        _listSyncUpdated.postValue(true)
                    } else {
                        withContext(Dispatchers.Main) { onDeleteAllItemsComplete() }
                        _listSyncUpdated.postValue(true)
                    }
                }
            }
        }
    }

    private fun deleteCustomListCheckedItems(dataModel: List<MyListBaseUiModel>) {
        shoppingListDataModel?.let { list ->
            list.listId?.let { listId ->
                initiateMyListProgressDialog()
                viewModelScope.launch(Dispatchers.IO) {
                    val status = async {
                        deleteCheckedItemsStatus(listId)
                    }
                    val response = status.await()
                    if (response.status == Status.SUCCESS) {
                        // On success the list is reloaded from the server before observers are
                        // told the sync changed.
                        syncCustomListFromServer()
                        _listSyncUpdated.postValue(true)
                    } else {
                        dismissMyListProgressDialog()
                        LogAdapter.error(
                            TAG,
                            Util.formatLog("MyListResponse", response.errorCode, response.message),
                            true
                        )
                        // On failure this posts a different error key from the delete-all path, so
                        // each failure can show its own message.
                        errorMessageLiveData.postValue("mylistDeleteAllCheckedItemsError")
                        _listSyncUpdated.postValue(true)
                    }
                }
            }
        }
    }
}
