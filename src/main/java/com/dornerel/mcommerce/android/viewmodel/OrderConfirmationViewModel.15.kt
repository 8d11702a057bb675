package com.dornerel.mcommerce.android.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Status
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PharmacyLayoutInfo
import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.repository.ProductListRepository
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import kotlinx.coroutines.launch

// View model behind the order confirmation screen.
class OrderConfirmationViewModel(
    private val mContext: Context,
    private val mRepository: CheckoutRepository,
    private val mOrderRepository: OrderRepository,
    private val productRepository: ProductListRepository,
    private val cartUseCaseV2: CartUseCaseV2,
) : BaseObservableViewModel() {

    var mPlaceOrderResponse: PlaceOrderResponse? = null
    private var productModelList: List<ProductModel>? = null
    private var productPosition: Int = 0
    var versionNumber: Int? = null
    private var countActiveComponentsBelowSummary = 0
    var isCheckoutMode: Boolean = false

    lateinit var order: MutableLiveData<DataWrapper<PlaceOrderResponse>>
    private val editOrder = MutableLiveData<DataWrapper<EditOrder>>()
    private val productDetailsLiveData = MutableLiveData<DataWrapper<CatalogProduct>>()
    private val _pharmacyOrderResponse = MutableLiveData<com.dornerel.core.component.data.DataWrapper<PharmacyOrderDetailsResponse>>()
    private val pharmacyLayoutInfo = MutableLiveData<PharmacyLayoutInfo>()

    private val _addToOrderProductItems = MutableLiveData<List<ProductModel>>()
    private val _progressProductsSpinnerStatus = MutableLiveData<Boolean>()
    private val _pickupInstructionExpandedState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Fetches the marketplace cart and updates the active basket list.
     */
    fun fetchMarketplaceCart() {
        viewModelScope.launch {
            val response = cartUseCaseV2.fetchBasket(isCheckoutMode, true)
            when (response.status) {
                Status.SUCCESS -> {
                    val list = response.data
                    // A successful response with null data leaves the current basket list
                    // unchanged.
                    if (list != null) {
                        setActiveBasketList(list)
                    }
                }

                else -> {
                    // Failures are only tracked and logged, with nothing shown to the user.
                    AnalyticsErrorTracking.trackAction(
                        "error",
                        AnalyticsErrorTracking.getErrorConfig(
                            response.errorCode.toString(),
                            String.format("PN:%s#F:%s#A:%s#M:%s", "checkout-landing", "order-conformation", "cart", "silent"),
                            "",
                        ),
                    )
                    LogAdapter.debug(TAG, "Error while fetching marketplace cart")
                }
            }
        }
    }

    // Keeps the checkout-enabled baskets, leaving out the one matching the placed order's seller and cart category.
    private fun setActiveBasketList(basketUiModelList: List<BasketUiModel>) {
        // filterNot drops a basket that is not checkout-enabled, or that matches both the placed
        // order's seller and cart category. A null on both sides compares equal, so with no order
        // response a basket with null seller and null category is also dropped.
        _activeBasketList.value = basketUiModelList.filterNot {
            (isCurrentCheckoutSeller(it) && isCurrentCartCategory(it)) || !it.isCheckoutEnabled
        }
    }

    private fun isCurrentCheckoutSeller(basketUiModel: BasketUiModel): Boolean {
        return basketUiModel.seller?.sellerId == mPlaceOrderResponse?.order?.seller?.sellerId
    }

    private fun isCurrentCartCategory(basketUiModel: BasketUiModel): Boolean {
        return basketUiModel.cartCategory == mPlaceOrderResponse?.order?.cartCategory
    }

    fun getSellerId(): String? = mPlaceOrderResponse?.order?.seller?.sellerId

    fun getOrderId(): String? = mPlaceOrderResponse?.order?.orderId

    fun getEditOrderCheckoutDetails() {
        // Missing order fields are sent as empty strings, not null.
        val storeId = mPlaceOrderResponse?.order?.storeId ?: ""
        val orderId = mPlaceOrderResponse?.order?.orderId ?: ""
        val orderType = mPlaceOrderResponse?.order?.serviceType ?: ""
        mRepository.getEditOrderCheckoutDetails(
            editOrder,
            storeId,
            orderId,
            orderType,
        )
    }

    fun fetchProductDetails() {
        productRepository.getProductDetailsById(
            productDetailsLiveData,
            "960268204",
            "",
            false,
        )
    }

    @Bindable
    fun getAddToOrderProductItems(): LiveData<List<ProductModel>> {
        return _addToOrderProductItems
    }

    val progressProductsSpinnerStatus: LiveData<Boolean>
        get() = _progressProductsSpinnerStatus

    @Bindable
    fun getShowCollapsedDUGInstructions(): Boolean {
        // The String? equals extension returns false for a null service type. The DUG branch also
        // needs at least one active component below the summary; either pharmacy layout flag shows
        // the section by itself.
        return (mPlaceOrderResponse?.order?.serviceType.equals(
            "DUG",
            ignoreCase = true,
        ) && countActiveComponentsBelowSummary > 0) ||
            (pharmacyLayoutInfo.value?.isInHoursLayoutEnabled == true ||
                pharmacyLayoutInfo.value?.isOutHoursLayoutEnabled == true)
    }

    fun getNextItemPosition(): Int {
        productModelList?.let {
            if (it.isNotEmpty()) {
                var newPosition = productPosition
                var itemFound = false
                // Circular scan from the item after productPosition, wrapping to 0, checking at
                // most size - 1 items so the current item is never re-picked. With size 4 and
                // productPosition 3 it checks 0, 1, 2.
                for (i in 0 until it.size - 1) {
                    if (newPosition == it.size - 1) {
                        newPosition = 0
                    } else {
                        newPosition++
                    }
                    if (!it[newPosition].isItemAdded) {
                        itemFound = true
                        break
                    }
                }
                // Every other item is already added, so -1 is returned and the carousel header
                // switches to the "added" text. A null or empty list also returns -1 but leaves
                // the header as it is.
                if (!itemFound) {
                    newPosition = -1
                }
                if (newPosition == -1) {
                    setRecommendedItemsCarouseHeader(mContext.getString(R.string.added_to_your_order))
                }
                return newPosition
            }
        }

        return -1
    }

    fun addProductToCart() {
        val storeId = mPlaceOrderResponse?.order?.storeId
        val orderId = mPlaceOrderResponse?.order?.orderId

        // Edit-order mode is entered before the checkout details are requested.
        setItAsEditOrder(storeId, orderId)
        getEditOrderCheckoutDetails()
    }

    private fun setItAsEditOrder(storeId: String?, orderId: String?) {
        val orderObject = OrderObject().apply {
            // toInt() throws NumberFormatException for a non-numeric order id; a null id leaves
            // orderNumber unset.
            orderId?.let { this.orderNumber = it.toInt() }
            this.storeId = storeId
        }
        enterEditOrderMode(orderObject, true)
    }

    /**
     * Checks for place order error message exists in categories of payment , slot error code
     * , promo code or general errors
     * @return Int represents the error status
     */
    fun verifyPlaceOrderErrors(error: NetworkError): Int {
        val errorCode = error.errorCode
        // Categories are checked in this order, so a code listed in more than one set takes the
        // first match. Results: 1 payment, 2 slot, 3 promo, 4 COA, 5 flash, 6 on hold, 0 none.
        return if (CheckoutRepository.PAYMENT_ERRORS.contains(errorCode)) {
            1
        } else if (CheckoutRepository.SLOT_ERRORS.contains(errorCode)) {
            // A slot error counts only with HTTP 412 or 424; any other status returns 0.
            if (error.httpStatus == 412 || error.httpStatus == 424) {
                2
            } else {
                0
            }
        } else if (CheckoutRepository.COA_ERRORS.contains(errorCode)) {
            4
        } else if (CheckoutRepository.PROMO_CODE_ERRORS.contains(errorCode)) {
            3
        } else if (CheckoutRepository.FLASH_ERRORS.contains(errorCode)) {
            5
        } else if (CheckoutRepository.ORDER_ON_HOLD_ERRORS.contains(errorCode)) {
            6
        } else {
            0
        }
    }

    private var pickupInstructionExpanded = false
    fun setPickupInstructionExpanded(value: Boolean) {
        pickupInstructionExpanded = value
        notifyPropertyChanged(BR.pickupInstructionExpanded)

        // The Compose state mirrors the flag only when the ROKT placement is enabled, so it can
        // lag behind the bindable value otherwise.
        if (isOrderConfirmationROKTPlacementEnabled()) {
            _pickupInstructionExpandedState.value = pickupInstructionExpanded
        }
    }

    fun togglePickupInstruction() {
        setPickupInstructionExpanded(!pickupInstructionExpanded)
    }

    fun fetchPharmacyDetails() {
        viewModelScope.launch {
            val order = getMPlaceOrderResponse()?.order
            // Nothing is requested without a placed order; missing fields go out as empty strings.
            order?.let {
                val response = mOrderRepository.fetchPharmacyOrderDetails(
                    it.versionNumber?.toString() ?: "",
                    it.orderId ?: "",
                    it.storeId ?: "",
                    it.deliveryInfo?.slotInfo?.displayStartTS ?: "",
                    it.deliveryInfo?.slotInfo?.displayEndTS ?: "",
                )
                _pharmacyOrderResponse.value = response
            }
        }
    }

    fun getPharmacySubtitle(subTitle: String, pharmacyOrderDetailsResponse: PharmacyOrderDetailsResponse): String {
        // Only an empty list returns the subtitle unchanged. A null pharmacy or dugHours gives an
        // empty result, so "%@" becomes just a newline.
        if (pharmacyOrderDetailsResponse.pharmacy?.dugHours?.isEmpty() == true) {
            return subTitle
        }
        val result: String =
            pharmacyOrderDetailsResponse.pharmacy?.dugHours?.joinToString(separator = "\n") { "${it.week.orEmpty()} ${it.timing.orEmpty()}" }.orEmpty()
        // With hours "Mon 9-5" and "Tue 9-5", "Hours%@" becomes "Hours\nMon 9-5\nTue 9-5".
        val pharmacyRequestSubTitle = subTitle.replace("%@", "\n$result")

        return pharmacyRequestSubTitle
    }

}
