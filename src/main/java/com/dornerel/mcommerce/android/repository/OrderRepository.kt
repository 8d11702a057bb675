/*
 * Bridges the app's callback-based network factories to coroutines and LiveData for order, refund,
 * slot, subscription, catalog and personalization requests. Most suspend methods run the same
 * path: suspendCancellableCoroutine picks a factory instance, registers a delegate holding the
 * continuation, builds the request and calls startNwConnection, and the delegate later resumes the
 * caller with a DataWrapper, CoreDataWrapper or Resource. The LiveData methods return their
 * MutableLiveData at once and post into it from the callback. Some successful responses are also
 * written into shared preferences (past order count, created order count, order delivery type),
 * and later reads come from those preferences.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gg.uma.common.Resource
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetails
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.personalization.commons.entities.PersonalizationResponse
import com.gg.uma.feature.personalization.remoteservices.p13n.HandlePersonalizationCarousel
import com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Banner
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.MissingItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.mcommerce.android.model.RefundOrder
import com.dornerel.mcommerce.android.model.RefundOrderDetailsResponse
import com.dornerel.mcommerce.android.model.RefundOrderStatusResponse
import com.dornerel.mcommerce.android.model.RefundOrderSubmittedResponse
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi.SaveSubscriptionRequest
import com.dornerel.mcommerce.android.model.order.OrderCountResponse
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.order.PharmacyOrderDetailsResponse
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.model.slot.AvailabilityForecast
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.getBannerSubDomain
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no mutable state of its own; everything it remembers lives in the order, user,
 * delivery-type and time-stamp preferences, so all instances read and write the same values.
 */
class OrderRepository : OrderInfoRepository {
    // region Delegates
    /**
     * True if the filter products API migration is enabled.
     */
    private val isFilterProductsApiMigrationEnabled: Boolean by lazy(FilterProductsApiMigrationEnabledProvider)
    // endregion Delegates

    companion object {
        // Placeholder token that getFormatedSnap2WebTextAndUrl replaces with either the banner
        // name or a generated banner URL.
        const val AT_SIGN = "%@"
        // Scheme prefix that getBannerLinkSchema puts at the start of every banner URL it builds.
        const val HTTP = "https://"

        /**
         * TAG across Order Repository class
         */
        const val TAG = "OrderRepository"
    }

    // region Slot Management

    fun shouldSyncFirstApiData(): Boolean {
        // A flash store always needs the first slot API data synced, whatever the time-stamp
        // preference holds.
        val isFlashStore = deliveryTypePreferences().isFlashStore
        // Because || short-circuits, the time-stamp preferences are only read when the store is
        // not a flash store.
        return isFlashStore || TimeStampPreferences.getTimeStampPreferences().isFirstSlotApiCallRequired
    }

    // endregion Slot Management

    fun getFormatedSnap2WebTextAndUrl(snap2data: String, isSnap2Text: Boolean = false, bannerName: String): String {
        // Picks one of four results: an empty snap2data falls back to a string resource, and
        // isSnap2Text decides between the banner name and the banner URL. Example: snap2data "Shop
        // %@ today", isSnap2Text true, bannerName "Acme" gives "Shop Acme today". String.replace
        // swaps every occurrence of the placeholder, not just the first.
        return if (snap2data.isEmpty()) {
            if (isSnap2Text) {
                // Message branch: the resource text has the placeholder replaced by the raw banner
                // name.
                Settings.GetSingltone().appContext.getString(R.string.snap_v2_oss_message_text).replace(AT_SIGN, bannerName)
            } else {
                // URL branch: the resource text has the placeholder replaced by the full https
                // link built from the banner name.
                Settings.GetSingltone().appContext.getString(R.string.snap_v2_oss_url_text).replace(AT_SIGN, getBannerLinkSchema(bannerName))
            }
        } else {
            if (isSnap2Text) {
                snap2data.replace(AT_SIGN, bannerName)
            } else {
                // When isSnap2Text is false, even caller-supplied text gets the built banner URL
                // rather than the banner name.
                snap2data.replace(AT_SIGN, getBannerLinkSchema(bannerName))
            }
        }
    }

    private fun getBannerLinkSchema(bannerName: String = ""): String {
        with(StringBuilder()) {
            // The order of the appends is the URL itself; the literal dots separate the
            // sub-domain, host and ".com" parts.
            append(HTTP).append(getBannerSubDomain()).append(".").append(Banner(bannerName).hostName).append(".com")
            return toString()
        }
    }

    /**
     * Reads the flag straight from order preferences on each call, so it reflects whatever another
     * component last stored there.
     */
    fun isInModifyOrderMode(): Boolean {
        return orderPreferences().isInModifyOrderMode
    }

    /**
     * Returns the count that getOrderHistory last saved, so it is stale until an order history
     * fetch succeeds.
     */
    fun getPastOrderCount(): Int {
        return orderPreferences().getPastOrderCount()
    }

    /**
     * getOrderHistory calls this on every successful response, which overwrites any value set here
     * directly.
     */
    fun setPastOrderCount(count: Int) {
        orderPreferences().setPastOrderCount(count)
    }

    /**
     * Fetch refund orders.
     */
    suspend fun fetchRefundOrdersSuspend(): DataWrapper<List<RefundOrder>> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getSVSSFactoryInstance().setCallBack(FetchRefundOrdersSuspendCallback(continuation)).fetchRefundOrderHistory(userPreferences().safeCustGuID).startNwConnection()
    }

    /**
     * Fetch refund order details.
     */
    suspend fun fetchRefundOrderDetailsSuspend(orderId: String?): CoreDataWrapper<RefundOrderDetailsResponse> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getSVSSFactoryInstance().setCallBack(FetchRefundOrderDetailsSuspendCallback(continuation))
            .fetchRefundOrderDetails(orderId.orEmpty(), userPreferences().safeCustGuID, userPreferences().email).startNwConnection()
    }

    /**
     * Fetch refund order status.
     */
    suspend fun fetchRefundOrderStatusSuspend(orderId: String?): CoreDataWrapper<RefundOrderStatusResponse> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getSVSSFactoryInstance().setCallBack(FetchRefundOrderStatusSuspendCallback(continuation)).fetchRefundOrderStatusDetails(orderId.orEmpty()).startNwConnection()
    }

    /**
     * Submit refund order.
     */
    suspend fun submitRefundOrderSuspend(
        orderId: String?,
        storeNumber: String?,
        missingItems: MutableList<MissingItem>?
    ): CoreDataWrapper<RefundOrderSubmittedResponse> = suspendCancellableCoroutine { continuation ->
        (NetworkFactory.getSVSSFactoryInstance().setCallBack(SubmitRefundOrderDelegate(continuation)) as SVSSNetworkFactory)
            .submitOrderRefund(orderId.orEmpty(), storeNumber, userPreferences().safeCustGuID, missingItems.orEmpty()).startNwConnection()
    }

    /**
     * Adds the items of a past order to the cart.
     *
     * @param orderNumber order id
     * @return [ReorderCartItemsResponse]
     */
    suspend fun reorderAddItemsToCart(orderNumber: String?): CoreDataWrapper<ReorderCartItemsResponse> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getErumsFactoryInstance().setCallBack(ReorderAddItemsToCartDelegate(continuation, this)).reorderAddItemsToCart(orderNumber.orEmpty()).startNwConnection()
    }

    /**
     * The value arrives asynchronously. The method returns the LiveData before the request
     * finishes, and the callback fills it later with postValue, which allows delivery from a
     * non-main thread. Callers may pass in their own LiveData to reuse one observer across
     * repeated fetches.
     */
    fun getOrderHistory(
        liveData: MutableLiveData<DataWrapper<OrderHistoryResponse>> = MutableLiveData()
    ): LiveData<DataWrapper<OrderHistoryResponse>> {
        NetworkFactory.getErumsFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<OrderHistoryResponse> {
            override fun onSuccess(response: OrderHistoryResponse) {
                // The count is saved before the value is posted, so observers that read
                // getPastOrderCount react to the new count. A null pastOrders list is stored as 0.
                setPastOrderCount(response.pastOrders?.size ?: 0)
                liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                // Failures post a FAILED wrapper with null data and carry the network error's
                // string and code for the UI.
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }).fetchOrderHistory().startNwConnection()

        return liveData
    }

    /**
     * The liveData parameter comes first and has a default, so callers that want a fresh LiveData
     * must pass orderId by name.
     */
    fun cancelOrder(
        liveData: MutableLiveData<DataWrapper<Boolean>> = MutableLiveData(),
        orderId: String
    ): LiveData<DataWrapper<Boolean>> {
        // The delay sent with the cancel request comes from the AEM support preferences; its Int
        // value is widened to Long.
        NetworkFactory.getErumsFactoryInstance().setCallBack(CancelOrderCallback(liveData)).cancelOrderNew(orderId,
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext).orderSummaryAPIDelay.toLong()
        )
            .startNwConnection()

        // Returned before the cancel completes; CancelOrderCallback posts the result into it.
        return liveData
    }

    /**
     * The request carries the date, store, service type, delivery type, slot plan and order id. id
     * goes only to the callback. selectedMorePill is turned into its string form and, together
     * with deliveryType, into the premium request model.
     */
    override suspend fun getAvailableSlotsSuspend(
        date: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        id: String,
        orderId: String,
        storeId: String,
        isVIP: String?,
        deliveryZipcode: String?,
        isPageSourceRequired: Boolean,
        selectedMorePill: SlotSelectorViewModel.MoreOptionSlotMode,
        cartId: String,
        isSlotAvailable: Boolean
    ): DataWrapper<Slots> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getErumsFactoryInstance().setCallBack(GetAvailableSlotsSuspendCallback(continuation, id)).fetchOrderAvailableSlotsByDate(
            date,
            storeId,
            serviceType,
            deliveryType,
            slotPlan,
            orderId,
            getPremiumRequestModel(selectedMorePill.toString(), deliveryType)
        ).startNwConnection()
    }

    /**
     * Performs slot reservation
     *
     * @param cartId       current cartId.
     * @param slotId       Slot unique identifier.
     * @param deliveryType delivery type
     * @param startTime    Reservation start TS
     * @param endTime      Reservation end TS
     * @param slotType     Slot type
     */
    override suspend fun reserveSlotSuspend(
        cartId: String,
        slotId: String,
        deliveryType: String,
        orderId: String,
        storeId: String,
        startTime: String?,
        endTime: String?,
        slotType: String?,
        serviceType: String?,
        deliveryZipCode: String?,
        type: String?
    ): DataWrapper<List<Promotion>> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getErumsFactoryInstance().setCallBack(
                object : NWHandlerBaseNetworkModule.Delegate<Slots> {
                    // The reserved delivery type is written to order preferences before resuming,
                    // so code that continues after the await already sees it.
                    override fun onSuccess(response: Slots) {
                        orderPreferences().setOrderDeliveryType(deliveryType)
                        // Success wraps only the promotions of the returned order summary. A
                        // missing summary or promotions list still yields SUCCESS, but with null
                        // data.
                        val data = DataWrapper<List<Promotion>>(response.orderSummary?.promotions,
                        DataWrapper.STATUS.SUCCESS)
                        continuation.resume(data)
                    }

                    // Reservation failures resume with a FAILED wrapper that keeps the error
                    // string and code, and preferences are left untouched.
                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            DataWrapper<List<Promotion>>(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                        )
                    }
                }
            ).reserveOrderSlot(storeId, orderId, slotId, deliveryType, type, getPremiumRequestModel(type, deliveryType)).startNwConnection()
        }

    /**
     * Fire-and-forget refresh with no return value. Callers see the result only by reading
     * userPreferences().orderCount afterwards.
     */
    fun updateOrderSummaryCount() {
        NetworkFactory.getGenericFactoryInstance().setCallBack(
            object : NWHandlerBaseNetworkModule.Delegate<OrderCountResponse> {
                override fun onSuccess(response: OrderCountResponse) {
                    saveOrderSummaryCountToUserPrefs(response)
                }

                // A failed fetch only logs, so the previously stored order count stays in place.
                override fun onError(error: NetworkError) {
                    LogAdapter.error(TAG, "OrderSummaryCount : Failed to retrieve orderSummaryCount")
                }
            }
        ).fetchOrderCount(userPreferences().safeCustGuID?:"").startNwConnection()
    }

    /**
     * Uses the OSS factory. Null order or store ids are sent as empty strings rather than failing
     * locally.
     */
    suspend fun fetchOrderLatestEventStatus(orderId: String?, storeId: String?): CoreDataWrapper<OrderStatusDetails> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getOSSFactoryInstance().setCallBack(FetchOrderLatestEventStatusCallback(continuation))
            .fetchOrderLatestEventStatus(orderId.orEmpty(), storeId.orEmpty()).startNwConnection()
    }

    /**
     * Only the createdOrders figure is kept. A null summary or null count resets the stored value
     * to 0 instead of keeping the old one.
     */
    private fun saveOrderSummaryCountToUserPrefs(response: OrderCountResponse) {
        userPreferences().orderCount = response.orderSummary?.createdOrders ?: 0
    }

    /**
     * Named arguments keep orderId and storeId from being swapped, since both are plain strings.
     */
    suspend fun fetchReScheduleOrderDetails(orderId: String?, storeId: String?): CoreDataWrapper<RescheduleOrderDetails> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getErumsFactoryInstance().setCallBack(FetchReScheduleOrderDetailsCallback(continuation))
            .fetchRescheduleOrderDetails(orderId = orderId.orEmpty(), storeId = storeId.orEmpty()).startNwConnection()
    }

    /**
     * Retrieves the orderDetails.
     *
     * @param orderNumber order number
     * @return [OrderDetailsObject]
     */
    suspend fun getOrderDetailsSuspend(orderNumber: String?): DataWrapper<OrderDetailsObject> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getSVSSFactoryInstance().setCallBack(OrderDetailsDelegate(continuation)).fetchOrderDetailsData(orderNumber.orEmpty())
            .startNwConnection()
    }

    /**
     * Saves the subscription for the cart.
     */
    suspend fun saveSubscription(cartId: String? = null, saveSubscriptionRequest: SaveSubscriptionRequest? = null): DataWrapper<Checkout> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getErumsFactoryInstance().setCallBack(SaveSubscriptionDelegate(continuation)).saveSubscription(saveSubscriptionRequest, cartId)
            .startNwConnection()
    }

    /**
     * Removes the subscription from the cart.
     */
    suspend fun removeSubscription(cartId: String? = null): DataWrapper<Checkout> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getErumsFactoryInstance().setCallBack(RemoveSubscriptionDelegate(continuation)).removeSubscription(cartId)
            .startNwConnection(false)
    }

    /**
     * Retrieves the orderhistory.
     *
     * @return [OrderHistoryObject]
     */
    suspend fun getOrderHistorySuspend(customerGuid: String?, pageNo: Int = 1, includeMTOOrders: Boolean = true): DataWrapper<OrderHistoryObject> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getOSSFactoryInstance().setCallBack(
            OrderHistoryDelegate(continuation)
        ).fetchOrderHistoryData(customerGuid.orEmpty(), includeMTOOrders, pageNo).startNwConnection()
    }

    /**
     * The forecast request adds a fixed MTO request model built from (false, true), the
     * flashDugRequestData member and a null fifth argument. The remaining inputs are forwarded as
     * given.
     */
    override suspend fun getPromiseAvailabilityForecastSuspend(fulfillmentType: String, slotDate: String, storeId: String,
                                                               deliveryZipcode: String?,
                                                               isFulfillmentTypeDelivery: Boolean,
                                                               hasAlcohol: Boolean?,
                                                               itemRetailSect: String?
    ): DataWrapper<AvailabilityForecast> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getErumsFactoryInstance().setCallBack(PromiseAvailabilityForecastDelegate(continuation))
            .fetchPromiseAvailabilityForecastByDate(fulfillmentType, slotDate, storeId, deliveryZipcode,
                null, getMtoRequestModel(false, true),
                flashDugRequestData, hasAlcohol, itemRetailSect).startNwConnection()
    }

    /**
     * Fetching suspended products
     * @param bpns List<String> productBpns
     */
    suspend fun fetchProductsByBPNs(bpns: List<String>?): CoreDataWrapper<List<ProductModel>> = suspendCancellableCoroutine { continuation ->
        (NetworkFactory.getCatalogFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject> {
            // Builds the product list from one of two response shapes, selected by the lazily
            // evaluated migration flag. That flag is read once per repository instance, so a
            // repository created before the flag changes keeps the old value.
            override fun onSuccess(response: CatalogProductResponseObject) {
                // Local helper shared by both branches, so products from either response shape go
                // through the same catalog parse and ProductModel.parse before being added.
                fun CatalogProduct.populateListWithMapper(
                    list: MutableList<ProductModel>
                ) = list.add(ProductModel.parse(ProductParser().parseCatalogProduct(this, false)))

                // Filled in place by populateListWithMapper, in response order.
                val productsList = mutableListOf<ProductModel>()
                if (isFilterProductsApiMigrationEnabled) {
                    // New shape: the response docs are parsed into catalog products first. A null
                    // docs list or null parse result becomes empty, and null entries are skipped
                    // by the safe call.
                    ProductParser().parseAndMapNewDataToProduct(response.response?.docs).orEmpty().forEach {
                        it?.populateListWithMapper(productsList)
                    }
                } else {
                    // Legacy shape: products are read straight from the response, and a null list
                    // becomes empty.
                    response.products.orEmpty().forEach {
                        it.populateListWithMapper(productsList)
                    }
                }
                // Out-of-stock products are removed before resuming. Three parsed products with
                // one unavailable therefore resume with a two-item SUCCESS list.
                continuation.resume(CoreDataWrapper(filterOOSItems(productsList), CoreDataWrapper.STATUS.SUCCESS))
            }

            // Unlike most delegates in this class, failures here drop the network error's string
            // and code and return only FAILED with null data.
            override fun onError(error: NetworkError) {
                continuation.resume(CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED))
            }
        }) as CatalogNetworkFactory).fetchSuspendedBPNOrUPCProductsList(
            bpns.orEmpty(), userPreferences().storeId, "BPN"
        ).startNwConnection()
    }

    /**
     * Gets pharmacy order details
     */
    suspend fun fetchPharmacyOrderDetails(
        version: String? = null,
        orderId: String?,
        storeId: String?,
        displayStartTS: String?,
        displayEndTS: String?
    ): CoreDataWrapper<PharmacyOrderDetailsResponse> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getErumsFactoryInstance().setCallBack(FetchPharmacyOrderDetailsCallback(continuation))
            .getPharmacyOrderDetails(version, orderId.orEmpty(), storeId.orEmpty(), displayStartTS.orEmpty(), displayEndTS.orEmpty()).startNwConnection()
    }

    /**
     * The recommendations carousel of an order being edited: the order's own items are left out,
     * the cart's are not, and at most [itemLimit] products of [storeID] come back. The carousel
     * request of this version has no ranking, estimate-text or deep-link options, so
     * [includeOriginalRank], [getDisplayEstimateText] and [isFromSBTDeepLink] do not change it.
     */
    suspend fun fetchPersonalizationCarousel(
        orderId: String?,
        placement: String?,
        includeOriginalRank: Boolean,
        getDisplayEstimateText: Boolean,
        storeID: String?,
        itemLimit: Int,
        hostName: String?,
        isFromSBTDeepLink: Boolean
    ): Resource<PersonalizationResponse> = fetchPersonalizationCarousel(
        orderId = orderId,
        placement = placement,
        excludeOrderItems = true,
        excludeCartItems = false,
        storeId = storeID,
        uiPageSize = itemLimit,
        banner = hostName
    )

    /**
     * Gets order details for EOP carousel
     * @param orderId
     * @param placement
     * @param excludeOrderItems
     * @param excludeCartItems
     * @param storeId
     * @param uiPageSize
     * @param banner
     * @param excludeOOS
     */
    suspend fun fetchPersonalizationCarousel(
        orderId: String?,
        placement: String?,
        excludeOrderItems: Boolean,
        excludeCartItems: Boolean,
        storeId: String?,
        uiPageSize: Int?,
        banner: String?,
        excludeOOS: Boolean = true
    ): Resource<PersonalizationResponse> =
        suspendCancellableCoroutine { continuation ->
            val customerId = userPreferences().hhid?.toLongOrNull()
            // The channel type is derived from the selected delivery preference and lowercased
            // before it is sent. The customer id is the hhid parsed as a Long, and is null when
            // the hhid is missing or not numeric.
            val channelType: String = Utils.getChannelType(deliveryTypePreferences().selectedDeliveryPreferenceType).lowercase()
            // All carousel options are passed positionally, so the order must match
            // HandlePersonalizationCarousel's parameter order.
            // FetchPersonalizationCarouselCallback resumes the caller with the resulting Resource.
            HandlePersonalizationCarousel(
                orderId,
                placement,
                excludeOrderItems,
                excludeCartItems,
                storeId,
                uiPageSize,
                customerId,
                channelType,
                banner,
                excludeOOS,
                FetchPersonalizationCarouselCallback(continuation)
            ).startNwConnection(false)
        }

    /**
     * Gets live tracking order details
     *
     * @param orderId
     * @return [LiveTrackingOrderDetails]
     */
    suspend fun getLiveTrackingOrderDetails(orderId: String?): Resource<LiveTrackingOrderDetails> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getOSSFactoryInstance()
            .setCallBack(LiveTrackingOrderDetailsDelegate(continuation))
            .getLiveTrackingOrderDetails(orderId.orEmpty())
            .startNwConnection()
    }

    /**
     * Remove items from the modified cart if it is out of stock
     *
     * @param productList List of products from suspended orders
     * @return List of products from suspended orders after filtering the out of stock items
     */
    fun filterOOSItems(productList: List<ProductModel>): List<ProductModel> {
        // Despite its name, this list collects the items that stay: products whose unavailability
        // message is empty.
        val oosItems = mutableListOf<ProductModel>()
        productList.forEach {
            // An empty message is the test for an available product. Example: three products, one
            // with a non-empty message, return the other two in their original order. An empty
            // input returns an empty list.
            if (it.getUnavailabilityMessage().isEmpty()) {
                oosItems.add(it)
            }
        }
        return oosItems
    }

    /**
     * Closes the server-sent events connection for the order. A null order number is sent as an
     * empty string.
     */
    suspend fun closeSSEConnection(orderNumber: String?): CoreDataWrapper<Any> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getGenericFactoryInstance().setCallBack(CloseSseConnectionCallback(continuation)).closeSSEConnection(orderNumber.orEmpty()).startNwConnection()
    }

}
