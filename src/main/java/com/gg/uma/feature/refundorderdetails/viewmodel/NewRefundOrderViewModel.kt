/*
 * Drives a refund-order screen: it loads the order's refund details, turns them into list UI
 * models through the use case, tracks which missing items the user selects with quantity and
 * reason, and submits those selections. Both network calls share showProgressView as a busy guard,
 * clear apiError when they start, and record which call failed in apiCalled so a retry can repeat
 * it. Items that lack a bpn number are looked up by UPC in the background, and the result is
 * published as itemCodeMap. Before either call, set orderNumber (and orderDate, which is passed to
 * the use case).
 */
package com.gg.uma.feature.refundorderdetails.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.extension.replaceMultipleWhiteSpaces
import com.gg.uma.feature.refundorderdetails.uimodel.RefundOrderItemUiModel
import com.gg.uma.feature.refundorderdetails.usecase.RefundOrderUseCase
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.RefundOrderDetailsResponse
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewRefundOrderViewModel(
    private val refundOrderUseCase: RefundOrderUseCase,
    private val orderRepository: OrderRepository,
    private val productRepository: ProductListRepository,
) : BaseObservableViewModel(), OnClickAction<Any> {
    /**
     * Set only by the two error handlers and never cleared on success; onTryAgainClicked and
     * submitRefundFailed read it.
     */
    var apiCalled: Api? = null
    var storeNumber: String? = null
    var orderNumber = ""
    var orderDate = ""
    var serviceType = ""
    /**
     * saveSelection keeps at most one entry per itemCode; the submit call sends this list as it
     * stands.
     */
    val selectedMissingItems = mutableListOf<MissingItem>()
    /**
     * Raw codes of order items without a bpn number; renderImages uses these unprefixed codes as
     * the keys of itemCodeMap.
     */
    var itemCodes: List<String> = emptyList()
    /**
     * Stays null until order details have been posted.
     */
    val sellerId
        get() = refundOrderDetailsData.value?.sellerId

    fun isMarketPlace() = refundOrderDetailsData.value?.isMarketPlace

    @get:Bindable
    var apiError: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.apiError)
        }

    /**
     * Also works as a re-entrancy guard: fetchOrderDetails and submitRefund return early while it
     * is true, so only one of them runs at a time.
     */
    var showProgressView: ObservableBoolean = ObservableBoolean(false)
    var isApiSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var refundOrderDetailsData: MutableLiveData<RefundOrderDetailsResponse> = MutableLiveData()
    val submitRefundResponse by lazy {
        SingleLiveEvent<RefundOrderSubmittedResponse>()
    }
    private val isFilterProductsApiMigrationEnabled by lazy {
        UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled()
    }
    val onMissingItemChecked by lazy {
        SingleLiveEvent<MissingItem>()
    }

    val isMkpEasyReturnsEnabled by lazy {
        UtilFeatureFlagRetriever.isMkpEasyReturnsEnabled()
    }

    @get:Bindable
    var enableButton: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.enableButton)
        }

    @get:Bindable
    var banner: Banners = Banners.SAFEWAY
        set(value) {
            field = value
            notifyPropertyChanged(BR.banner)
        }

    @get:Bindable
    var refundOrderDetailsList: List<BaseUiModel> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.refundOrderDetailsList)
        }

    @get:Bindable
    var itemCodeMap: Map<String, String> = emptyMap()
        set(value) {
            field = value
            notifyPropertyChanged(BR.itemCodeMap)
        }

    /**
     * Both attended and unattended delivery types show as "Delivery"; any other value passes
     * through unchanged.
     */
    fun displayServiceType(serviceType: String): String =
        when (serviceType) {
            "Attended", "Unattended" -> "Delivery"
            else -> serviceType
        }

    /**
     * Only emits the event; the observer decides whether to call saveSelection or clearSelection.
     */
    fun onMissingItemClick(missingItem: MissingItem) {
        onMissingItemChecked.postValue(missingItem)
    }

    fun saveSelection(missingItem: MissingItem) {
        updateListItem(missingItem)
        // Holds the matching item, not an index, and is null when the code is new.
        val indexOfDuplicateItem = selectedMissingItems.find { it.itemCode == missingItem.itemCode }
        // set returns the element it replaced, which is the non-null match, so add runs only when
        // no match existed. Saving code "123" with quantity 1 and then quantity 2 leaves one entry
        // with quantity 2.
        if (indexOfDuplicateItem == null || selectedMissingItems.set(
                selectedMissingItems.indexOf(
                    indexOfDuplicateItem
                ), missingItem
            ) == null
        ) {
            // an item with the same code is replaced above instead of being added twice
            selectedMissingItems.add(missingItem)
        }
        enableButton = selectedMissingItems.isNotEmpty()
    }

    /**
     * Removal uses MissingItem equality, not itemCode.
     */
    fun clearSelection(missingItem: MissingItem) {
        updateListItem(missingItem)
        // remove from selectedMissingItems when uncheck
        selectedMissingItems.remove(missingItem)
        enableButton = selectedMissingItems.isNotEmpty()
    }

    /**
     * Copies quantity and reason into the MissingItem inside each matching RefundOrderItemUiModel,
     * changing it in place; map is used only for that side effect.
     */
    private fun updateListItem(itemToSelect: MissingItem) {
        val listData = refundOrderDetailsList.toMutableList()
        listData.filterIsInstance<RefundOrderItemUiModel>().filter { refundProduct ->
            refundProduct.missingItem?.itemCode == itemToSelect.itemCode
        }.map { refundProduct ->
            refundProduct.missingItem?.apply {
                selectedQuantity = itemToSelect.selectedQuantity
                reason = itemToSelect.reason
            }
        }
        // Assigning a new list instance makes the setter fire notifyPropertyChanged, so bound
        // views rebind to the changed items.
        refundOrderDetailsList = listData
    }

    fun getMkpDataMap(): HashMap<DataKeys, Any?> {
        val mkpDataMap: HashMap<DataKeys, Any?> = hashMapOf()
        // Returns an empty map when no details have loaded or there is no seller id.
        sellerId?.let {
            mkpDataMap[DataKeys.SELLER_ID] = it
        }
        return mkpDataMap
    }

    fun getRefundDescriptionsList(): List<String?> {
        val descriptionList: MutableList<String?> = mutableListOf()
        // Adds exactly one string per selected item, in selection order; when no reason code
        // matches or the description is null, "" keeps the positions aligned with
        // selectedMissingItems.
        selectedMissingItems.map { missingItem ->
            val refundDescription =
                missingItem.listDynamicReasonCodes?.find { missingItem.reason == it.reasonCode }?.description?.replaceMultipleWhiteSpaces()?.lowercase()
            refundDescription?.let { descriptionList.add(refundDescription) } ?: descriptionList.add("")
        }
        return descriptionList.toList()
    }

    /**
     * The parameter shadows the sellerId property; the seller id is added only when a non-null
     * value is passed in.
     */
    fun trackState(sellerId: String? = null) {
        AnalyticsReporter.trackState(
            AnalyticsScreen.REFUND_ORDER_DETAILS,
            AnalyticsReporter.mapWith(
                DataKeys.DELIVERY_BANNER,
                getString(banner.displayName)
            ).apply {
                sellerId?.run { put(DataKeys.SELLER_ID, this) }
                put(DataKeys.ORDER_ID, orderNumber)
            }
        )
    }

    fun submitRefund() {
        viewModelScope.launch {
            // A second tap while a request is in flight is ignored.
            if (showProgressView.get()) return@launch

            // Clearing the flag first hides a previous error screen during the retry.
            apiError = false
            showProgressView.set(true)
            val response: DataWrapper<RefundOrderSubmittedResponse> = orderRepository.submitRefundOrderSuspend(
                orderNumber,
                storeNumber,
                selectedMissingItems
            )
            // A failed status and null data are both treated as an error; the posting below still
            // runs, so observers then receive null.
            if (response.status == DataWrapper.STATUS.FAILED || response.data == null) {
                onSubmitRefundError()
            }
            showProgressView.set(false)
            submitRefundResponse.postValue(response.data)
        }
    }

    fun fetchOrderDetails() {
        viewModelScope.launch {
            if (showProgressView.get()) return@launch

            apiError = false
            showProgressView.set(true)
            val response: DataWrapper<RefundOrderDetailsResponse> = orderRepository.fetchRefundOrderDetailsSuspend(orderNumber)
            if (response.status == DataWrapper.STATUS.FAILED || response.data == null) {
                onOrderDetailsError()
            } else {
                response.data?.run {
                    // Must be computed before the use case call below, which receives it.
                    serviceType = displayServiceType(deliveryType.orEmpty())
                    // The qualified this is needed because the response has its own storeNumber;
                    // submitRefund sends the stored value.
                    this@NewRefundOrderViewModel.storeNumber = this.storeNumber
                    orderItems?.run {
                        // Starts a separate IO coroutine and does not wait for it, so itemCodeMap
                        // may arrive after the list is shown.
                        fetchMissingItemsImages(this)
                    }
                    refundOrderDetailsList = refundOrderUseCase.getRefundOrderDetailsData(response.data, serviceType, orderNumber, orderDate)
                    refundOrderDetailsData.postValue(this)
                }
            }
            showProgressView.set(false)
        }
    }

    // fetches and maps the images for missing upcs
    fun fetchMissingItemsImages(missingItems: List<MissingItem>?) {
        // A null list or all items already having a bpn number gives an empty list, and no product
        // request is made.
        itemCodes = missingItems
            ?.filter { it.bpnNum.isNullOrEmpty() }
            ?.mapNotNull { it.itemCode }
            ?.distinct()
            .orEmpty()

        if (itemCodes.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                // We might get itemCodes without "00" at the begining. If so adding it before querying.
                val response = itemCodes.map { upc ->
                    if (upc.startsWith("00")) upc else "00$upc"
                }.run {
                    productRepository.fetchProductsByUPCs(this)
                }
                // The feature flag chooses which response shape to parse into CatalogProduct.
                if (isFilterProductsApiMigrationEnabled) {
                    renderImages(ProductParser().parseAndMapNewDataToProduct(response.data?.response?.docs.orEmpty())?.filterNotNull())
                } else {
                    renderImages(response.data?.products.orEmpty())
                }
            }
        }
    }

    // if user click try again after api fails
    fun onTryAgainClicked() {
        // When no failure has been recorded, nothing happens.
        when (apiCalled) {
            Api.ORDER_DETAILS -> fetchOrderDetails()
            Api.REFUND_SUBMISSION -> submitRefund()
            else -> {}
        }
    }

    // remembers the failed call and flags the error so the UI shows the error screen
    fun onSubmitRefundError() {
        apiCalled = Api.REFUND_SUBMISSION
        apiError = true
    }

    /**
     * Stays true after a later successful submission, because apiCalled is not reset.
     */
    fun submitRefundFailed() = apiCalled != null && apiCalled == Api.REFUND_SUBMISSION

    fun onOrderDetailsError() {
        apiCalled = Api.ORDER_DETAILS
        apiError = true
    }

    enum class Api {
        ORDER_DETAILS,
        REFUND_SUBMISSION
    }

    /**
     * Each raw code gets the "00" prefix again so it can be compared with primaryUpc. For example,
     * key "12345" matches a product whose primaryUpc is "0012345".
     */
    fun renderImages(productList: List<CatalogProduct>?) {
        val itemCodeWithBpnId = mutableMapOf<String, String>()
        itemCodes.forEach { upc ->
            val itemUpc = if (upc.startsWith("00")) upc else "00$upc"
            val bpnId = productList?.find { item ->
                item?.primaryUpc == itemUpc
            }?.bpnId
            // With no match, bpnId is null and toString stores the text "null" for that code.
            itemCodeWithBpnId[upc] = bpnId.toString()
        }

        // One assignment makes the binding notify once for the whole map.
        itemCodeMap = itemCodeWithBpnId
    }

    /**
     * If the item has no dynamicSelectedReason, this returns true only when reasonCode is also
     * null.
     */
    fun isReasonCodeItemChecked(
        reasonCode: String?,
        refundItem: MissingItem
    ) = refundItem.dynamicSelectedReason?.reasonCode == reasonCode
}
