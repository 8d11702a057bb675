package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.cartv2.model.RewardGROffer
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.HandleGetCart
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CartRepository {

    companion object

    /**
     * Suspends until the network callback fires and turns errors into a FAILED DataWrapper instead
     * of throwing, so callers must check the status. Each callback resumes the continuation once;
     * a second resume would throw IllegalStateException.
     */
    suspend fun fetchCart(baseFactory: ErumsNetworkFactory = ErumsNetworkFactory()): DataWrapper<Cart> = suspendCancellableCoroutine { continuation ->
        val requestMethod = when {
            // The branch order matters. Edit mode is checked first so that a modified order is
            // always loaded, even for a logged-in user.
            isEditMode() -> null // Edit mode handling
            // A logged-in user always gets GET_CART, even when the stored cartId is -1.
            loginPreferences().isLoggedIn -> HandleGetCart.Method.GET_CART
            // A guest whose cartId is -1 has no cart yet, so one is created. Any other guest
            // cartId is fetched.
            cartPreferences().cartId == -1 -> HandleGetCart.Method.CREATE_CART
            else -> HandleGetCart.Method.GET_CART
        }

        // A null method marks edit mode. The cart is then built from the order being modified,
        // using the stored modify-order number and store id.
        if (requestMethod == null) {
            // Handle edit mode
            val sfCallback = object : Delegate<EditOrder> {
                override fun onSuccess(response: EditOrder) {
                    val cart = Cart(response)
                    // cartOperation runs before resume, so it has processed the cart before the
                    // caller gets the result. The service fee is null when the response has no
                    // order summary.
                    cartOperation(cart, response, response.wysiwygOrderSummary?.serviceFee)
                    continuation.resume(
                        DataWrapper(
                            handleSuccessEditOrderCart(cart, response.orderItems),
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(networkError: NetworkError) {
                    continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, networkError.errorString, networkError.errorCode))
                }
            }

            baseFactory.setCallBack(sfCallback)
                .getOrderCartItemsV2(orderPreferences().modifyOrderNumber, orderPreferences().modifyOrderStoreId)
                .startNwConnection()
        } else {
            // Normal cart operations
            fetchRegularCart(requestMethod, continuation, baseFactory)
        }
    }

    suspend fun fetchUnavailableItems(channelType: String, storeIds: List<String>, bpnIds: List<String>, baseFactory: CatalogNetworkFactory = CatalogNetworkFactory()): DataWrapper<UnavailableItemsResponse> = suspendCancellableCoroutine { continuation ->
        val callback = object : Delegate<UnavailableItemsResponse> {
            override fun onSuccess(response: UnavailableItemsResponse) {
                continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(networkError: NetworkError) {
                continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, networkError.errorString, networkError.errorCode))
            }
        }
        baseFactory.setCallBack(callback).fetchUnavailableItems(channelType, storeIds, bpnIds).startNwConnection()
    }

    /**
     * A missing store id or HHID is sent as an empty string instead of failing before the request.
     */
    suspend fun getRewardGROffers(grEligibleAmount: Double): DataWrapper<RewardGROffer> = suspendCancellableCoroutine { coroutine ->
        NetworkFactory.getCartOrchestratorFactoryInstance()
            .setCallBack(object : Delegate<RewardGROffer> {
                override fun onSuccess(response: RewardGROffer) {
                    coroutine.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(networkError: NetworkError) {
                    coroutine.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, networkError.errorString, networkError.errorCode))
                }
            })
            .getRewardGROffers(cartPreferences().storeId ?: "", userPreferences().HHID ?: "", grEligibleAmount)
            .startNwConnection()
    }

    /**
     * Guests send a null customer GUID. The marketplace response is parsed into a list of carts.
     */
    suspend fun applyCartGROffer(category: String, offerId: Int): DataWrapper<List<Cart>> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getCartOrchestratorFactoryInstance()
                .setCallBack(object : Delegate<MarketplaceCart> {
                    override fun onSuccess(response: MarketplaceCart) {
                        val carts = parseMarketplaceCartDataFromResponse(response)
                        continuation.resume(DataWrapper(carts, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(networkError: NetworkError) {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                networkError.errorString,
                                networkError.errorCode
                            )
                        )
                    }
                })
                .applyCartGRRedeem(
                    if (loginPreferences().isLoggedIn) userPreferences().safeCustGuID else null,
                    cartPreferences().cartId,
                    cartPreferences().storeId ?: "",
                    category,
                    offerId,
                    getMarketplaceZip(),
                    Utils.getServiceTypeStringForERUMs(deliveryPreferences().selectedDeliveryPreferenceType),
                    getCartCategoryList()
                )
                .startNwConnection()
        }
}
