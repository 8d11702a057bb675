package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.AisleFeedbackUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn

class MyListViewModel(
    private val context: Context,
    private val shoppingListUseCase: ShoppingListUseCase,
    private val offersRepository: OfferRepository,
    private val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    private var isTimerRunning = false

    private var shareProductList = false

    private var selectedMyListType: MyListTypes = MyListTypes.CATEGORY

    private lateinit var _removeClickEvent: MutableLiveData<String>
    private val _progressSpinnerStatus = MutableLiveData<Boolean>()

    private val myListDataList = mutableListOf<BaseUiModel>()

    private val _emailMyListLiveData = MutableLiveData<MyListEmailModel>()

    private var firstDealHavingEligibleItemPosition: Int = 0

    private val _aisleFeedbackLiveData = MutableLiveData<List<AisleFeedbackUiModel>>()

    val aisleFeedbackLiveData: LiveData<List<AisleFeedbackUiModel>>
        get() = _aisleFeedbackLiveData

    enum class MyListTypes {
        CATEGORY,
        STORE_AISLES,
        MOST_RECENT
    }

    fun emailMyList() {
        viewModelScope.launch {
            // flowOn moves only the upstream fetch to IO. postValue lets each emission reach
            // observers whatever thread collects it.
            shoppingListUseCase.fetchMyListEmailContent()
                .flowOn(Dispatchers.IO)
                .collect { emailModel ->
                    _emailMyListLiveData.postValue(emailModel)
                }
        }
    }

    fun emailProductList() {
        // This one-shot flag sends the product list email once, then clears itself and hides the
        // spinner.
        if (shareProductList) {
            _emailMyListLiveData.postValue(
                shoppingListUseCase.getProductListEmailContent(
                    myListDataList.filterIsInstance<MyListUiModel>()
                )
            )
            shareProductList = false
            _progressSpinnerStatus.postValue(false)
        }
    }

    fun populateAisleFeedbackList() {
        // This is set with value, so the call must be made on the main thread.
        _aisleFeedbackLiveData.value = shoppingListUseCase.fetchAisleFeedbackList(context)
    }

    fun resetErrorFlags() {
        shoppingListUseCase.setErrorFlag(false)
    }

    fun startMyListTimer() {
        isTimerRunning = true
        startTimer("TabMyList List View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    fun stopMyListTimer() {
        // The guard stops a timer that was never started, or one stopping twice, from reaching
        // stopTimer.
        if (isTimerRunning) {
            isTimerRunning = false
            stopTimer("TabMyList List View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }
    }

    fun updateWeightIntoDB(model: MyProductListUiModel) {
        doInIo {
            // Both selectedWeight and bpnId must be non-null, or the IO block throws.
            myListSyncProductRepositoryImpl.updateSelectedWeightSync(
                model.selectedWeight!!,
                model.bpnId!!
            )
        }
    }

    fun removeFromBuildListDB(model: MyProductListUiModel) {
        doInIo {
            // A null bpnId is passed on as an empty string.
            myListSyncProductRepositoryImpl.deleteBPNFromMyListSync(model.bpnId.orEmpty())
        }
    }

    fun removeItemFromDB(productId: String) {
        doInIo {
            myListSyncProductRepositoryImpl.deleteBPNFromMyListSync(productId)
        }
    }

    fun updateQuantityIntoDB(quantitySelected: String?, bpnId: String) {
        doInIo {
            // A missing quantity is stored as a single item
            val entity = MyListSyncEntity(
                bpnId = bpnId,
                checked = false,
                imageUrl = "",
                quantity = (if (GeoExt.isNull(quantitySelected)) "1" else quantitySelected).toString(),
                itemType = MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue,
                productTitle = "",
                lastUpdatedTimeStamp = System.currentTimeMillis().toString(),
                deleted = false,
                syncStatus = 0
            )
            myListSyncProductRepositoryImpl.addOrUpdateBPNToMyListSync(entity)
        }
    }

    fun showToastMessage(dataModel: Any) {
        // dataModel must be a MyListBaseUiModel, or the cast throws. Because this uses value
        // rather than postValue, it must be called on the main thread.
        _removeClickEvent.value = (dataModel as MyListBaseUiModel).title
    }

    /**
     * This method is used to apply eligible items to deals items.
     * If category view is selected then first deal items is expanded otherwise no deal item is expanded.
     */
    fun applyEligibleItemsToDeals(
        list: List<BaseUiModel>,
        offersDBManager: OffersDBManager = OffersDBManager()
    ): List<BaseUiModel> {
        val sectionsListWithEligibleItems = arrayListOf<BaseUiModel>()
        var eligibleItemFirstTimeFound = false
        var sectionCount = 0
        // The list must not be empty, because first() throws on an empty list. A leading margin
        // model selects the flat layout, where deals sit at the top level and none is expanded.
        if (list.first() is MyListMarginUiModel) {
            for (mismatchItemsUiModel in list) {
                if (mismatchItemsUiModel is MyListDealsWithEligibleItemsUiModel) {
                    val eligibleItemsUpcList = mismatchItemsUiModel.getUpcs(offersDBManager)
                    sectionsListWithEligibleItems.add(
                        mismatchItemsUiModel.copy(
                            eligibleItemsUpcs = eligibleItemsUpcList
                        )
                    )
                } else {
                    sectionsListWithEligibleItems.add(mismatchItemsUiModel)
                }
            }
        } else {
            for (myListSection in list) {
                if (myListSection is MyListUiModel) {
                    sectionCount++
                    var itemCount = 0
                    for (myListItem in myListSection.itemList) {
                        itemCount++
                        if (myListItem is MyListDealsWithEligibleItemsUiModel) {
                            // sectionCount counts sections and deals but not plain items. For
                            // example, with section A holding deals d1 and d2, where only d2 has
                            // eligible items, the count runs 1 (A), 2 (d1), 3 (d2), so the stored
                            // position is 3.
                            sectionCount++
                            // find eligible items for current deal
                            val mismatchItemsUiModel = myListItem
                            val eligibleItemsUpcList =
                                mismatchItemsUiModel.getUpcs(offersDBManager)
                            if (eligibleItemsUpcList?.isNotEmpty() == true) {
                                val updatedItems =
                                    if (selectedMyListType == MyListTypes.CATEGORY && !eligibleItemFirstTimeFound) {
                                        eligibleItemFirstTimeFound = true
                                        // When no deal has eligible items, this keeps the value
                                        // from an earlier call.
                                        firstDealHavingEligibleItemPosition = sectionCount
                                        mismatchItemsUiModel.copy(
                                            isExpand = true,
                                            eligibleItemsUpcs = eligibleItemsUpcList
                                        )
                                    } else {
                                        mismatchItemsUiModel.copy(
                                            eligibleItemsUpcs = eligibleItemsUpcList
                                        )
                                    }
                                // This replaces the item in place in the caller's section list, so
                                // the input is modified as well as returned. Setting an element
                                // does not change the list size, so the loop over itemList keeps
                                // working.
                                myListSection.itemList[itemCount - 1] = updatedItems
                            } else { // If eligible Item not found then keep the deal unchanged
                                myListSection.itemList[itemCount - 1] = mismatchItemsUiModel
                            }
                        }
                    }
                    sectionsListWithEligibleItems.add(myListSection)
                } else {
                    sectionsListWithEligibleItems.add(myListSection)
                }
            }
        }
        return sectionsListWithEligibleItems
    }


    /**
     * Only top-level deals are examined, and only the first one gets isEligibleItemsExpanded set
     * to false. Deals nested inside sections are left as they are.
     */
    fun setFirstEligibleItemExpandedStateToFalse(data: List<BaseUiModel>): List<BaseUiModel> {
        var firstEligibleItemFound = false
        val sectionsList = arrayListOf<BaseUiModel>()
        for (item in data) {
            if (item is MyListDealsWithEligibleItemsUiModel && !firstEligibleItemFound) {
                firstEligibleItemFound = true
                sectionsList.add(item.copy(isEligibleItemsExpanded = false))
            } else if (item is MyListDealsWithEligibleItemsUiModel) {
                sectionsList.add(item)
            } else
                sectionsList.add(item)
        }
        return sectionsList
    }


    /**
     * Retrieves offers for a list of products and passes the results to a callback.
     *
     * @param products The list of products for which offers should be fetched.
     * @param onResult A callback to receive the list of `OfferObject`s, which will be empty if no products are given or no offers are found.
     */
    private suspend fun fetchProductOffersV2(
        products: List<MyProductListUiModel>?,
        onResult: (List<OfferObject>) -> Unit,
    ) {
        val resultList = mutableListOf<OfferObject>()
        // A null product list still invokes the callback, with an empty list.
        if (products == null) {
            onResult.invoke(resultList)
            return
        }

        // Products are looked up one at a time, in order. Offers from all products are joined
        // without removing duplicates.
        for (myProductListUiModel in products) {
            val offers = offersRepository.getOffersByUpcSuspend(
                upcValue = myProductListUiModel.upc,
                shouldGetOffersFromDirectFetch = false,
                savingsAmount = "",
                totalPrice = "",
                productName = myProductListUiModel.getProductTitle(),
                bpn = myProductListUiModel.bpnId
            )
            resultList.addAll(offers)
        }
        onResult.invoke(resultList)
    }

}
