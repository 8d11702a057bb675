/*
 * Holds a quick-start basket of products, tracks which of them are selected with what quantity or
 * weight, and turns that selection into cart requests, build-list entities or list-sync entities.
 * fetchQuickBasketData loads the raw basket on an IO coroutine into quickBasketLiveData.
 * updateQuickBasketItems or updateQuickBasketFromSavedState then fills quickBasketItems, the
 * working list that the selection getters, counters and request builders all read. Bindable
 * properties push changes to data binding through notifyPropertyChanged. trackActionListPerBpns
 * remembers which analytics actions each product has already fired, so every check, uncheck,
 * increment or decrement event is reported at most once per product until clear runs.
 */
package com.gg.uma.feature.personalization.quickadd.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.mylist.ShoppingListDataMapper
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCase
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.personalization.commons.entities.ExperimentData
import com.gg.uma.feature.personalization.quickadd.QuickBasketLocalStore
import com.gg.uma.feature.personalization.quickadd.repository.QuickBasketRepositoryImpl
import com.gg.uma.feature.personalization.quickadd.usecase.QuickBasketUseCaseImpl
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.buildList.BuildListEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.model.recommendations
import com.dornerel.mcommerce.android.model.getSearch
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Locale
import kotlin.math.min

class QuickBasketViewModel : BaseViewModel(), OnClick<BaseUiModel> {

    /**
     * The application context, taken once from the Settings singleton and used to build the
     * repository below.
     */
    private val context: Context = Settings.GetSingltone().appContext
    /**
     * The working basket shown on screen; the selection getters, count updates and request
     * builders all read this, not _quickBasketLiveData.
     */
    private val quickBasketItems = MutableLiveData<List<ProductModel>?>()

    private val showV2Stepper = MutableLiveData<Boolean?>()
    private val checkBoxTrack =MutableLiveData<Boolean?>()
    /**
     * One-shot event whose value is true for an increment and false for a decrement;
     * trackQtyOrWeightChangeAction sets it once per product and direction.
     */
    val qtyOrWeightIncrementTrackLiveData = SingleLiveEvent<Boolean?>()
    private val updateItemAdapter = MutableLiveData<ProductModel>()
    /**
     * Receives the result of addItemsToList, posted from the IO block.
     */
    val  addItemsToListSyncResponse = SingleLiveEvent<Resource<Any?>?>()
    /**
     * Last basket saved by the use case during a successful fetch;
     * updateQuickBasketAfterAddingFromLP filters from this copy, not from the live data.
     */
    private var saveQuickBasketData: List<ProductModel> = emptyList()

    val quickBasketItemsLiveData: LiveData<List<ProductModel>?> get() = quickBasketItems
    val showV2StepperLiveData: LiveData<Boolean?> get() = showV2Stepper
    val checkBoxTrackLiveData: LiveData<Boolean?> get() = checkBoxTrack
    val updateItemAdapterLiveData: LiveData<ProductModel> get() = updateItemAdapter

    private val quickBasketRepository : QuickBasketRepositoryImpl =
        QuickBasketRepositoryImpl(context, UMASystemPreference.getInstance(context))
    val cartRepository: CartRepository = CartRepository()
    val quickBasketUseCase: QuickBasketUseCaseImpl = QuickBasketUseCaseImpl(quickBasketRepository, cartRepository)
    /**
     * The basket as fetched, before per-item selection state is applied; getQuickBasketBundle
     * reads it.
     */
    private val _quickBasketLiveData = MutableLiveData<List<ProductModel>?>()
    val quickBasketLiveData: LiveData<List<ProductModel>?> get() = _quickBasketLiveData

    private val _experimentDataLiveData = MutableLiveData<ExperimentData?>()
    private val experimentDataLiveData: LiveData<ExperimentData?> get() = _experimentDataLiveData

    var subHeader = MutableLiveData<String>()
    var header = MutableLiveData<String>()

    /**
     * Each bindable property below stores the value and then notifies its BR id, so bound views
     * refresh on every assignment.
     */
    @get:Bindable
    var selectAll = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectAll)
        }

    @get:Bindable
    var showQuickBasketBanner: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showQuickBasketBanner)
        }

    @Bindable
    var itemsSelectedCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.itemsSelectedCount)
        }

    @Bindable
    var listitemsAddedCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.listitemsAddedCount)
        }

    @Bindable
    var showCtaProgress: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showCtaProgress)
        }

    @Bindable
    var showCtaLayoutBackground: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showCtaLayoutBackground)
        }
    @Bindable
    var displayBuyItAgainLink = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.displayBuyItAgainLink)
        }

    /**
     * While true, updateTotalSelectedCount recounts but leaves checkBoxTrack untouched.
     */
    var tvQscOptionClicked: Boolean = false

    /**
     * Maps a product id to the analytics action names already fired for it; it is filled by
     * addActionTriggeredToList and read by isAnalyticsTriggeredForBPN.
     */
    private val trackActionListPerBpns = HashMap<String, MutableList<String>>()

    /**
     * Resets every item to selected and not yet added and gives it the basket row layout, then
     * sums the quantities into itemsSelectedCount. For example, quantities 0 and 2 become 1 and 2,
     * so the count is 3.
     */
    internal fun updateQuickBasketItems(items: List<ProductModel>) {
        var totalSelectedCount = 0
        for (product in items) {
            product.uiType = R.layout.viewholder_quick_basket_item
            product.isItemSelected = true
            product.isItemAdded = false

            // Display type 3 items start at one weight increment; a weight type they already have
            // is kept, otherwise the lowercased unitQuantity is used.
            if (product.displayType == 3) {
                product.selectedWeight = product.incrementWeight
                product.selectedWeightType = product.selectedWeightType ?: product.unitQuantity?.lowercase(Locale.ROOT)
                product.selectedWeightState = product.selectedWeight.toDouble()
            }

            // A zero quantity is raised to 1, so every item counts at least once; qtyState mirrors
            // the result.
            product.qty = product.qty.takeIf { it != 0 } ?: 1
            product.qtyState = product.qty
            totalSelectedCount += product.qty

        }
        quickBasketItems.value = items
        itemsSelectedCount = totalSelectedCount
    }

    /**
     * The merge with saved selections is done by QuickBasketLocalStore, and the count is read from
     * its totalProductsCount after compareListWithSavedMap has run.
     */
    internal fun updateQuickBasketFromSavedState(items: List<ProductModel>) {
        quickBasketItems.value = QuickBasketLocalStore.compareListWithSavedMap(items)
        itemsSelectedCount = QuickBasketLocalStore.totalProductsCount
    }


    fun updateExperimentData(experimentData: ExperimentData){
        _experimentDataLiveData.value = experimentData
    }

    /**
     * Marks every item as added and shows the V2 stepper. Unselected items get quantity 0, so
     * getProductsSelected drops them and updateQuickBasketAfterPdp keeps them.
     */
    internal fun updateBoughtItems(){
        showV2Stepper.value = true
        quickBasketItems.value?.forEach {
            it?.isItemAdded = true
            it?.let { product ->
                if (!product.isItemSelected) {
                    product.qty = 0
                }
            }
        }
    }

    /**
     * In product-list mode the count is the number of selected products; otherwise it is the sum
     * of their quantities. For example, two selected items with quantities 2 and 3 give 2 in one
     * mode and 5 in the other.
     */
    internal fun updateTotalSelectedCount(isChecked : Boolean, bpnId : String? = null){
        itemsSelectedCount = 0
        if (isFromProductList){
            itemsSelectedCount = quickBasketItems.value?.filterNotNull()?.filter { it.isItemSelected }?.size ?: 0
        }else {
            quickBasketItems.value?.filterNotNull()?.filter { it.isItemSelected }?.forEach {
                itemsSelectedCount += it.qty
            }
        }

        if (!isFromProductList) {
            // lastUpdatedProductId changes here only when the multi-list flag is on and an id was
            // passed.
            if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() && bpnId != null) {
                lastUpdatedProductId = bpnId
            }
            if (!tvQscOptionClicked)
            {
                checkBoxTrack.value = isChecked
            }
        }
    }

    /**
     * Fires only in product-list mode with an id, and at most once per product for each event
     * name; repeated checks of the same product are ignored until clear.
     */
    internal fun trackCheckUncheckEvent(isChecked : Boolean, bpnId : String? = null){
        if (isFromProductList && bpnId != null){
            val checkUncheckEventName = if (isChecked) "CheckItem" else "UncheckItem"
            if (!isAnalyticsTriggeredForBPN(bpnId, checkUncheckEventName)){
                addActionTriggeredToList(bpnId, checkUncheckEventName )
                lastUpdatedProductId = bpnId
                checkBoxTrack.value = isChecked
            }
        }
    }

    /**
     * An item counts as selected only if it is both checked and has a quantity above 0.
     * getProductsNotSelected returns the complement, null items included.
     */
    internal fun getProductsSelected() = quickBasketItems.value?.filterNotNull()?.filter { it.isItemSelected && it.qty > 0 }
    internal fun getProductsNotSelected() = quickBasketItems.value?.filter { !(it != null && it.isItemSelected && it.qty > 0) }
    /**
     * One cart request per selected item, carrying its id, quantity, weight, display type and
     * name.
     */
    internal fun getProductRequests(): List<ProductRequest>? {
        return getProductsSelected()?.map {
            ProductRequest(
                itemId = it?.id,
                quantity = it?.qty,
                selectedWeight = it?.selectedWeight,
                displayType = it?.displayType,
                name = it?.name
            )
        }
    }

    /**
     * Builds build-list entities for the selected items and merges them with entries already in
     * the list, keyed by product id. It also adds to listitemsAddedCount without resetting it
     * first. When the map is null nothing is merged and the count stays the same.
     */
    internal fun getProductListRequests(buildListMapData: Map<String, BuildListEntity>?): List<BuildListEntity>? {
        return getProductsSelected()?.map {
                var qty = it?.qty ?: 1
                var weight: Float = it?.selectedWeight ?: 1.0f
                if (buildListMapData != null) {
                    if (buildListMapData.containsKey(it?.id)) {
                        // Item is already in the list: cap at max weight or max quantity
                        val isChecked = buildListMapData[it!!.id]!!.isChecked
                        // An existing entry marked checked (value 1) is replaced by the new
                        // amount, capped, rather than added to.
                        if (isChecked != null && isChecked.toInt() == 1) {
                            if (isWeightedItem(it)) {
                                // The weight is capped at maxWeight. For example, 2.5 with a
                                // maxWeight of 10 stays 2.5.
                                weight = min(weight, it.maxWeight.toFloat())
                                listitemsAddedCount += 1
                            } else {
                                // A non-weighted item adds its capped quantity to the count; a
                                // weighted item always adds 1.
                                qty = min(qty, Constants.MAX_QTY)
                                listitemsAddedCount += qty
                            }
                        } else {
                            if (isWeightedItem(it)) {
                                // A stored weight that is empty falls back to "1.0" before the new
                                // weight is added to it.
                                var selectedWeightType: String = "1.0"
                                if (buildListMapData[it!!.id]!!.weight.isNotNullOrEmpty()) {
                                    selectedWeightType = buildListMapData[it.id]!!.weight
                                }
                                // The stored weight is added to the new one, then capped. For
                                // example, "1.5" stored plus 0.75 gives 2.25, which stays 2.25
                                // if maxWeight is at least 2.25.
                                weight = min(selectedWeightType.toFloat() + weight, it.maxWeight.toFloat())
                                listitemsAddedCount += 1
                            } else {
                                // The stored quantity is added to the new one and capped. Only the
                                // increase is counted: stored 3 plus new 2 adds 2 when under the
                                // cap, and only the room left below the cap when it is reached.
                                qty = min(
                                    qty + buildListMapData[it!!.id]!!.quantity,
                                    Constants.MAX_QTY
                                )
                                listitemsAddedCount += (qty - buildListMapData[it.id]!!.quantity)
                            }
                        }
                    } else {
                        // A product not yet in the list adds 1 if it is weighted, otherwise its
                        // quantity.
                        if (it?.let { product -> isWeightedItem(product) } == true) {
                            listitemsAddedCount += 1
                        } else listitemsAddedCount += qty
                    }
                }
                    // Defaults fill absent fields: increment 0.25, display type 1, empty strings
                    // for text. addedDate is the current time in milliseconds, as a string.
                    return@map BuildListEntity(
                        bpnId = it?.id ?: "",
                        quantity = qty,
                        weight = weight.toString(),
                        maxWeight = it?.maxWeight!!,
                        weightIncrement = it?.incrementWeight?.toDouble() ?: 0.25,
                        isProductChecked = true,
                        productTitle = it?.name ?: "",
                        aisleInfo = it?.aisleLocation ?: "",
                        upcId = it?.upc ?: "",
                        category = it?.departmentName,
                        imageUrl = it?.imageUrl,
                        displayType = it?.displayType ?: 1,
                        sellByWeight = it?.sellByWeight,
                        addedDate = System.currentTimeMillis().toString(),
                        isItemOutOfStock = it?.isItemOutOfStock ?: false
                    )
            }
    }

    /**
     * Uses postValue, so it can be called from a background thread.
     */
    internal fun updateItemInQuickBasket(data: ProductModel) {
        updateItemAdapter.postValue(data)
    }

    /**
     * Returns null when no basket is loaded. Otherwise it removes items that were added with a
     * quantity above 0, merges the rest with the saved state again, and reports whether any items
     * are left.
     */
    internal fun updateQuickBasketAfterPdp():Boolean? {
        if (quickBasketItems.value!= null) {
            val filteredList = quickBasketItems.value?.filter { item ->
                !(item?.isItemAdded == true && item.qty > 0)
            }?.filterNotNull() ?: emptyList()
            updateQuickBasketFromSavedState(filteredList)
            return filteredList.isNotEmpty()
        }
        return null
    }


    /**
     * A product with no recorded actions returns false.
     */
    fun isAnalyticsTriggeredForBPN(bpnId: String, actionType: String) : Boolean {
        return trackActionListPerBpns[bpnId]?.contains(actionType) ?: false
    }

    /**
     * Appends without a duplicate check; callers query isAnalyticsTriggeredForBPN before calling
     * this.
     */
    private fun addActionTriggeredToList(bpnId: String, action: String) {
        if (trackActionListPerBpns.containsKey(bpnId)) {
            trackActionListPerBpns[bpnId]?.add(action)
        } else {
            trackActionListPerBpns[bpnId] = mutableListOf(action)
        }
    }

    /**
     * Unlike the check and uncheck tracking, this fires in either mode. A null id does nothing.
     */
    internal fun trackQtyOrWeightChangeAction(isIncreased : Boolean, bpnId : String? = null) {
        if (bpnId != null) {
            val actionName = if (isIncreased) "IncrementItem" else "DecrementItem"
            if (!isAnalyticsTriggeredForBPN(bpnId, actionName)) {
                qtyOrWeightIncrementTrackLiveData.value = isIncreased
                addActionTriggeredToList(bpnId, actionName)
            }
        }
    }


    /**
     * The action history is wiped only in product-list mode; otherwise it is kept for the life of
     * the view model.
     */
    internal fun clear() {
        if (isFromProductList) {
            trackActionListPerBpns.clear()
        }
    }

    /**
     * Builds list-sync entities for the selected items as strings. Out-of-stock items get
     * inventory "0", and a quantity of 0 is written as "1". Afterwards listitemsAddedCount holds
     * the number of selected products, not their quantities.
     */
    internal fun getProductListRequestsForMyListSync(): List<MyListSyncEntity> {
        listitemsAddedCount = 0
        val list = mutableListOf<MyListSyncEntity>()
        getProductsSelected()?.forEach {
            val qty = it?.qty ?: 1
            val weight: Float = it?.selectedWeight ?: 1.0f
            val product = MyListSyncEntity(
                name = it?.name ?: "",
                departmentName = it?.departmentName ?: ShoppingListDataMapper.defaultCategory(),
                createDate = "${System.currentTimeMillis()}",
                inventoryAvailable = "${if (it != null && it.isItemOutOfStock) "0" else "1"}",
                displayType = "${it?.displayType}",
                itemQuantity = "${if (!qty.isNull() && qty != 0) qty else "1"}",
                bpn = "${it?.id ?: ""}",
                itemType = "${MyListSyncProductUseCaseImpl.ItemType.ACTUAL_PRODUCT.stringValue}",
                weight = "${weight}",
                sellByWeight = it?.sellByWeight,
                checked = false,
                deleted = 0
            )
            list.add(product)
        }
        listitemsAddedCount = getProductsSelected()?.size ?: 0
        return list
    }

    /**
     * Builds evar14 as fields joined by "#": an optional ":quick-start-cart" prefix, the
     * "product-grid" section and the search value, followed by the recommendations, coordinates
     * and smart cart additions joined with no separator. With the flag off the value starts
     * "#product-grid#".
     */
    fun setEvar14ForAnalytics(productModel: ProductModel, products: List<ProductModel>) {
        productModel.showBuyItAgain = true
        productModel.productModelForAnalytics.carouselSection = "product-grid"
        val isDynamicBuyItAgainEnabled =
            if (UtilFeatureFlagRetriever.isP13nDynamicBuyItAgainEnabled()) ":quick-start-cart" else ""
        productModel.productModelForAnalytics?.evar14 =
            isDynamicBuyItAgainEnabled + "#" + productModel.productModelForAnalytics.carouselSection + "#" + productModel.getSearch() + "#" +
                productModel.recommendations + productModel.getCoordinatesFrom(products, null) + productModel.smartProductModel?.smartProductCartAdditions()
    }

    /**
     * An item is weighted only if it is sold by weight ("W") and also has display type 3.
     */
    private fun isWeightedItem(productModel: ProductModel) =
        (productModel.sellByWeight == "W" && productModel.displayType == 3)

    /**
     * Shows the CTA progress and picks the target list. With custom lists on, suggestions go to
     * the primary list and other items to the active list; with custom lists off the id is null.
     * If the helper builds no request, nothing is sent or posted.
     */
    fun addItemsToList(listSyncEntityItems : List<MyListSyncEntity>, isListSuggestions : Boolean? = false) {
        showCtaProgress = true
        val listId = if (MyListFeatureFlagUtils.isCustomListV1Enabled() && isListSuggestions == true) ShoppingListUtils.getPrimaryShoppingListId()
        else if(MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.getActiveShoppingListId()
        else null
        val itemRequest = MyListSyncRepositoryHelper().createAddOrUpdateItemRequestData(listSyncEntityItems, listId)
        itemRequest?.let {
            doInIo {
                addItemsToListSyncResponse.postValue(myListSyncProductUseCase.addItemMyListSync(it))
            }
        }
    }

    /**
     * Created the first time addItemsToList dispatches a request.
     */
    private val myListSyncProductUseCase: MyListSyncProductUseCase by lazy {
        MyListSyncProductUseCaseImpl()
    }

    /**
     * Does nothing when offline or logged out. The use case is set to non-product-list mode before
     * each fetch. A successful, non-empty result saves the basket, shows the banner and posts both
     * the list and the experiment data; any other result hides the banner and posts an empty list.
     */
    fun fetchQuickBasketData(context: Context) {
        if (Utils.isNetworkAvailable() && UserSession.instance.isLoggedIn(context)) {
            viewModelScope.launch(Dispatchers.IO) {
                quickBasketUseCase.fromProductList = false
                val quickBasketDataWrapper = quickBasketUseCase.fetchQuickBasket()
                if (quickBasketDataWrapper?.status == DataWrapper.STATUS.SUCCESS && !quickBasketDataWrapper.data.isNullOrEmpty()) {
                    val savedData = quickBasketUseCase.saveQuickBasket
                    savedData?.let { saveQuickBasketData = it }
                    showQuickBasketBanner = true
                    _quickBasketLiveData.postValue(quickBasketDataWrapper.data)
                    _experimentDataLiveData.postValue(quickBasketUseCase.experimentData)
                } else {
                    showQuickBasketBanner = false
                    _quickBasketLiveData.postValue(listOf())
                }
            }
        }
    }

    /**
     * Drops saved basket items whose id is in the cart; an empty cart restores the full saved
     * basket. For example, saved A, B and C with B in the cart leaves A and C. It sets the value
     * directly, so it must run on the main thread.
     */
    fun updateQuickBasketAfterAddingFromLP(itemsInCart: List<ProductModel>) {
        if(itemsInCart.any()){
            _quickBasketLiveData.value = saveQuickBasketData.filter { item ->
                !itemsInCart.map { it.id }.contains(item.id)
            }
        }else{
            _quickBasketLiveData.value = saveQuickBasketData
        }
    }

    /**
     * Packs only in-stock items under "data_model", with the experiment data under
     * "experiment_group"; it returns null when nothing is loaded or every item is out of stock.
     */
    fun getQuickBasketBundle(): Bundle? =
        quickBasketLiveData.value?.filterNot { it?.isItemOutOfStock == true }?.takeIf { it.isNotEmpty() }
                ?.let { bundleOf("data_model" to it,"experiment_group" to experimentDataLiveData.value) }


    /**
     * selectAll turns true when every item is selected and false when any item is not. With no
     * basket loaded both sizes are null and compare equal, so it turns true.
     */
    fun updateSelectAllText() {
        if (getProductsSelected()?.size == quickBasketItems.value?.size){
            selectAll = true
        }
        val notSelect = getProductsNotSelected()
        if (!notSelect.isNullOrEmpty() && notSelect.size >= 1){
            selectAll = false
        }
    }

    /**
     * Formats the basket size with a leading space in parentheses, for example " (4)".
     */
    fun getQSCItems() : String{
        return (" (${quickBasketItems.value?.size})")
    }

    /**
     * Set by the check tracking and count update methods to the id of the product last changed.
     */
    var lastUpdatedProductId = ""

    /**
     * Notifies only on an actual change. The value switches counting and tracking between
     * product-list mode and basket mode.
     */
    @get:Bindable
    var isFromProductList: Boolean = false
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.fromProductList)
            }
        }

    /**
     * Requires the select-all flag and an experiment group of "b" or "d", in any letter case.
     */
    fun isQSCOptionVisible(): Boolean{
        return (UtilFeatureFlagRetriever.shouldShowQuickStartSelectAll() && experimentGroup(experimentDataLiveData.value?.experimentGroup))
    }

    fun experimentGroup(eGroup: String?) =
        eGroup?.lowercase(Locale.ROOT) in listOf("b", "d")

    /**
     * Swaps in a copy of the matching product with the new selection flag and leaves the others
     * unchanged; the StateFlow then emits the new list. This flow is separate from
     * quickBasketItems.
     */
    fun updateProductSelection(product : ProductModel, isSelected : Boolean){
        _productList.update { products -> products.map { if (it?.id == product.id) it?.copy(isItemSelected = isSelected) else it } }
    }
    val _productList = MutableStateFlow<List<ProductModel?>>(emptyList())
    val productList : StateFlow<List<ProductModel?>> = _productList

    init {
        _productList.value = emptyList()
    }

    /**
     * Sums the quantities of the selected products; for example, selected quantities 1 and 4 set
     * the count to 5 before the flow gets the new list.
     */
    fun updateProductList(products : List<ProductModel>){
        itemsSelectedCount =products.filter { it.isItemSelected }.sumOf { it.qty }
        _productList.value = products
    }

    /**
     * Clicks are ignored here.
     */
    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) = Unit

}

const val DEFAULT_QUICK_ADD_PRODUCT_QUANTITY = 1

/**
 * These action names are the same strings the tracking methods above use as literals.
 */
const val ACTION_INCREMENT_ITEM = "IncrementItem"

const val ACTION_DECREMENT_ITEM = "DecrementItem"

const val ACTION_CHECK_ITEM = "CheckItem"

const val ACTION_UNCHECK_ITEM = "UncheckItem"
