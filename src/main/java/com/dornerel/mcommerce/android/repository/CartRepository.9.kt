package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.cartv2.handler.HandleEditCartPostMultipleSubstitutions
import com.gg.uma.feature.cartv2.handler.HandleOrderConfirmationSubstitutions
import com.gg.uma.feature.cartv2.model.CartPostMultipleSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ItemRequest
import com.gg.uma.feature.cartv2.model.OrderConfMultipleSubstitutionRequest
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.MarketplaceCart
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.checkout.Fee
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import kotlin.Result
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlin.reflect.KClass

/**
 * Bridges callback-based network handlers into suspend functions, choosing between edit-order and
 * regular cart endpoints from the current edit mode.
 */
class CartRepository {

    companion object {
        const val TAG = "CartRepository"
    }

    // Confirm Multiple substitution call
     suspend fun confirmMultipleSubstitutions(
        request: CartPostMultipleSubstitutionRequest,
        baseFactory: ErumsNetworkFactory): DataWrapper<Cart> {
         return suspendCancellableCoroutine {
                 // In edit mode the substitutions go to the order being modified, identified by
                 // the order number and store id stored in order preferences.
                 if (isEditMode()){
                     handleEditCartPostMultipleSubstitutions(request, orderPreferences().getModifyOrderNumber(), orderPreferences().getModifyOrderStoreId(), it)
                 } else {
                     handleCartPostMultipleSubstitutions(request,it,baseFactory)
                 }
        }
    }
    // Confirm Order Confirmation Multiple substitution call

    suspend fun confirmOrderConfirmationMultipleSubsitutions(
        request: OrderConfMultipleSubstitutionRequest,
        placeOrderResponse: com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
    ):DataWrapper<String> {
        return suspendCancellableCoroutine {
            handleOrderConfPostMultipleSubstitutions(request,placeOrderResponse,it)
        }
    }

    private fun handleOrderConfPostMultipleSubstitutions(
        request: OrderConfMultipleSubstitutionRequest,
        placeOrderResponse: com.dornerel.mcommerce.android.model.order.PlaceOrderResponse,
        cancellableContinuation: CancellableContinuation<DataWrapper<String>>
){
        val delegate = object : NWHandlerBaseNetworkModule.Delegate<String>() {
            override fun onSuccess(response: String) {
                // Each delegate resumes the continuation once per request. Resuming the same
                // continuation a second time throws IllegalStateException.
                cancellableContinuation.resumeWith(
                    Result.success(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                )
            }

            override fun onError(error: NetworkError) {
                // Network errors are resumed as a successful Result holding a FAILED wrapper, so
                // callers check the status rather than catch an exception.
                cancellableContinuation.resumeWith(
                    Result.success(
                        DataWrapper<String>(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.getErrorString(),
                            error.getErrorCode()
                        )
                    )
                )
            }
        }
        // A missing order turns the null version into the text "null" and the order id into an
        // empty string.
        HandleOrderConfirmationSubstitutions(delegate,placeOrderResponse.order?.versionNumber.toString(),placeOrderResponse.order?.orderId?:"",request).startNwConnection(false)
    }

    private fun handleCartPostMultipleSubstitutions(
        request: CartPostMultipleSubstitutionRequest,
        cancellableContinuation: CancellableContinuation<DataWrapper<Cart>>,
        baseFactory: ErumsNetworkFactory
    ){
         // Capacity is preset to the item count. Each item's substitutionPreferenceV2 is sent as
         // substitutionPreference.
         val products = ArrayList<ProductRequest>(request.cartItemsList.size)

         request.cartItemsList.forEach {
             products.add( ProductRequest(
                 itemId = it.itemId,
                 quantity = it.quantity,
                 substitutionPreference = it.substitutionPreferenceV2,
                 substituteItems=it.substituteItems,
                 comments=it.comments

             ))
         }
        handleCartSubstitutionV2(products, baseFactory, object : NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>() {
            override fun onSuccess(response: MarketplaceCart) {
                cancellableContinuation.resumeWith(
                    Result.success(DataWrapper(Cart(response), DataWrapper.STATUS.SUCCESS))
                )
            }

            override fun onError(error: NetworkError) {
                cancellableContinuation.resumeWith(
                    Result.success(
                        DataWrapper<Cart>(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error.getErrorString(),
                            error.getErrorCode()
                        )
                    )
                )
            }
        })
    }

    private fun handleEditCartPostMultipleSubstitutions(
        request: CartPostMultipleSubstitutionRequest,
        orderId: String,
        storeId: String,
        continuation: CancellableContinuation<DataWrapper<Cart>>
    ) {
        val delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder> = object :
            NWHandlerBaseNetworkModule.Delegate<EditOrder>() {
            override fun onSuccess(response: EditOrder) {
                // Edit-order responses are turned into a Cart by parseCartResponseFromEditOrder,
                // not by the Cart constructor used in addItemsToEditOrder.
                val cart = parseCartResponseFromEditOrder(response)
                continuation.resumeWith(
                    Result.success(
                        DataWrapper(
                            handleSuccessEditOrderCart(cart, response.orderItems),
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                )
            }

            // This path drops the error text and code, so callers only see FAILED with no details.
            override fun onError(error: NetworkError?) {
                LogAdapter.debug(TAG, "Error:$error")
                continuation.resumeWith(
                    Result.success(
                        DataWrapper(null, DataWrapper.STATUS.FAILED)
                    )
                )
            }
        }
        HandleEditCartPostMultipleSubstitutions(
            orderId,
            storeId,
            request,
            delegate
        ).startNwConnection(false)
    }

    suspend fun addItemsToEditOrder(
        orderId: String,
        listOfItems: MutableList<ItemRequest>,
        baseFactory: ErumsNetworkFactory = run {
            // Picks the factory implementation matching the requested factory type
            val factoryClass: KClass<*> = ErumsNetworkFactory::class
            when (factoryClass) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                else -> GeneralNetworkFactory()
            } as ErumsNetworkFactory
        }): DataWrapper<Cart> {
        return suspendCancellableCoroutine {
            (baseFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<EditOrder>() {
                override fun onSuccess(response: EditOrder) {
                    val cart = Cart(response)
                    // Cart state, preferences and analytics are updated before the caller resumes,
                    // so they already reflect this response when it runs.
                    cartOperation(cart,response,response.wysiwygOrderSummary?.serviceFee)
                    it.resumeWith(
                        Result.success(
                            DataWrapper(
                                handleSuccessEditOrderCart(cart, response.orderItems),
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    )
                }

                override fun onError(error: NetworkError) {
                    it.resumeWith(
                        Result.success(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.getErrorString(),
                                error.getErrorCode()
                            )
                        )
                    )
                }
            }) as ErumsNetworkFactory).addItemsToEditOrder(orderId, listOfItems).startNwConnection()
        }
    }

    private fun cartOperation(cart:Cart, response: EditOrder, serviceFee: Fee?) {
        // The later cartTotal assignment from orderSummary replaces this value, so the
        // orderSummary total is the one kept.
        settings.cartTotal = cart.cartSummary?.totalBasePrice ?: 0.0
        cartPreferences().apply {
            cartItemsCount = response.wysiwygOrderSummary?.totalItemQuantity ?: 0
        }
        settings.cartTotal = response.orderSummary?.totalBasePrice ?: 0.0

        // A null flag counts as disabled.
        cart.isWYSIWYGEnabled = response.isWYSIWYGEnabled == true
        cart.isItemAvailabilityEnabled = true
        cart.substitutions2Enabled = response.isSubstitutions2Enabled
        cart.isSCPEnabled = response.isSCPEnabled

        cart.cartSummary?.let {
            // A waived fee uses the passed fee's currentFee, otherwise actualFee, with 0.0 when
            // either is absent. For example, waived with currentFee 3.99 gives 3.99.
            val serviceFee =if (response.wysiwygOrderSummary?.serviceFee?.feeWaived == true) serviceFee?.currentFee?:0.0 else response.wysiwygOrderSummary?.serviceFee?.actualFee?:0.0
            it.serviceFee = serviceFee
        }
        cart.cartSummary?.let {
            it.minCartThresholdValue = response.wysiwygOrderSummary?.minCartThresholdValue
        }
        cart.apply {
            alcDisclamer = response.alcDisclaimer
            storeStateCd = response.storeStateCd
            alcDisclaimerAmt = response.alcDisclaimerAmt
            // The list is replaced on every call, and null items or item ids are skipped.
            AbandonedCartAnalytics.productList =
                response.orderItems?.mapNotNull { it?.itemId }?.toMutableList() ?: arrayListOf()

            if (Features.PRODUCT_ANALYTICS){
                response.orderItems?.let { orderItems ->
                    for (product in orderItems)
                        product?.itemId?.let {
                            // Entries are keyed by item id, so a repeated id overwrites the
                            // earlier entry. The map is not cleared here.
                            AbandonedCartAnalytics.productDetailsList.put(it, AbandonedCartAnalytics.getSingleProductIdDetails(it,product.name.orEmpty(),product.basePrice.toString(), product.price.toString(), product.unitPrice.toString(), product.unitQuantity.orEmpty()))
                        }
                }
            }
            // Falls back to 0.0 when the cart has no summary.
            AbandonedCartAnalytics.totalCartValue = cartSummary?.totalEstimatedPrice ?: 0.0

        }
    }

    /**
     * Edit mode reads the new-order flag from order preferences, otherwise the new-cart flag from
     * cart preferences.
     */
    fun isItNewCart():Boolean{
        return if(isEditMode()){
            orderPreferences().isItNewOrder
        } else cartPreferences().isItNewCart
    }

    /**
     * Like isItNewCart, edit mode updates the order id, otherwise the cart id.
     */
    fun updateCartId(){
        if(isEditMode()){
            orderPreferences().updateExistingOrderId()
        } else cartPreferences().updateExistingCartId()
    }

    fun isMTOOrder(): Boolean = cartPreferences().isMTOOrder

    // True when the cart holds prep-list items whose max prep time exceeds the flash max prep time
    fun checkFlashMaxPrepTime() = cartPreferences().isPrepListItemAvailable && (cartPreferences().maxPrepListTime>aemSupportPreference().flashMaxPrepTime)
}
