package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.HandleGetCart
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.Utils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

// Fetches regular and marketplace carts, removes a marketplace cart, updates cart preferences,
// and works out the marketplace zip code.
class CartRepository {
    companion object

    /**
     * Requests the regular cart with the given method and resumes the continuation exactly once,
     * either with the parsed cart or with a FAILED wrapper.
     */
    private fun fetchRegularCart(
        requestMethod: HandleGetCart.Method,
        cancellableContinuation: CancellableContinuation<DataWrapper<Cart>>,
        factory: ErumsNetworkFactory
    ) {
        factory.setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<GetCartResponse>() {
            override fun onSuccess(response: GetCartResponse) {
                cancellableContinuation.resumeWith(
                    Result.success(
                        DataWrapper(
                            parseCartDataFromResponse(
                                response,
                                requestMethod
                            ), DataWrapper.STATUS.SUCCESS
                        )
                    )
                )
            }

            override fun onError(nwError: NetworkError) {
                // Only a failed GET_CART falls back to creating a cart. A failed CREATE_CART
                // resumes with FAILED, so there is at most one retry.
                if (requestMethod == HandleGetCart.Method.GET_CART) {

                    //reset the saved cart id if error thrown on get cart.
                    cartPreferences().clearCartId()

                    // The retry reuses the same continuation and factory, so the caller still sees
                    // a single result for the original call.
                    fetchRegularCart(
                        HandleGetCart.Method.CREATE_CART,
                        cancellableContinuation,
                        factory
                    ) //Cart not available, create new cart.
                } else {
                    // Failures are returned as a successful Result with FAILED status, so the
                    // suspended caller gets the error string and code instead of an exception.
                    cancellableContinuation.resumeWith(
                        Result.success(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                nwError.errorString,
                                nwError.errorCode
                            )
                        )
                    )
                }
            }
        }).getCartItems(
            requestMethod,
            CreateCartRequest().apply {
                // A non-numeric store id becomes null here, while the raw string is still passed
                // separately as storeId.
                storeId = userPreferences().storeId.toIntOrNull()
                serviceType = Utils.getServiceTypeStringForERUMs(
                    deliveryPreferences().selectedDeliveryPreferenceType
                )
                // For any service type other than "Delivery", deliveryType is never set and keeps
                // its default.
                if (serviceType == "Delivery") {
                    // delivery ideally should be assigned only when servicetype is delivery
                    deliveryType = Utils.getDeliveryTypeStringForERUMs(
                        deliveryPreferences().selectedDeliveryPreferenceType
                    )
                }
            },
            safeGuid = if (loginPreferences().isLoggedIn) userPreferences().safeCustGuID else null,
            cartID = cartPreferences().cartId,
            storeId = userPreferences().storeId
        ).startNwConnection()
    }


    /**
     * Suspends until the marketplace request calls back. When logged out, safeGuid is sent as ""
     * here, whereas fetchRegularCart sends null.
     */
    suspend fun fetchMarketplaceCart(
        filterToValidCarts: Boolean = false,
        cartCategoryList: List<String> = getCartCategoryList(),
        wineStoreId: String? = null,
        factory: ErumsNetworkFactory = ErumsNetworkFactory(),
        isExpressCheckout: Boolean = false
    )
            : DataWrapper<List<Cart>> {

        // The continuation is resumed from the network callback, so nothing is returned until
        // startNwConnection() completes one way or the other.
        return suspendCancellableCoroutine { cancellableContinuation ->
            factory.setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>() {
                override fun onSuccess(response: MarketplaceCart) {
                    val list = parseMarketplaceCartDataFromResponse(response)
                    cancellableContinuation.resume(
                        DataWrapper(
                            list, DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(nwError: NetworkError) {
                    cancellableContinuation.resume(
                        nwError.errorString?.let {
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                nwError.errorString,
                                nwError.errorCode
                            )
                        }!!
                    )
                }
            }).getMarketplaceCartItems(
                CreateCartRequest().apply {
                    // The request body is built the same way as for the regular cart: a numeric
                    // store id, and a delivery type only for "Delivery".
                    storeId = userPreferences().storeId.toIntOrNull()
                    serviceType = Utils.getServiceTypeStringForERUMs(
                        deliveryPreferences().selectedDeliveryPreferenceType
                    )
                    if (serviceType == "Delivery") {
                        // delivery ideally should be assigned only when servicetype is delivery
                        deliveryType = Utils.getDeliveryTypeStringForERUMs(
                            deliveryPreferences().selectedDeliveryPreferenceType
                        )
                    }
                },
                safeGuid = if (loginPreferences().isLoggedIn) userPreferences().safeCustGuID else "",
                storeId = userPreferences().storeId,
                zipCode = getMarketplaceZip(),
                filterToValidCarts = filterToValidCarts,
                cartCategoryList = cartCategoryList,
                wineStoreId = wineStoreId,
                isMarketPlaceV2Enabled = Utils.isMtoFFEnabled(),
                isExpressCheckout = isExpressCheckout
            ).startNwConnection()
        }
    }

    /**
     * Unlike the fetch and update calls, this returns the raw MarketplaceCart rather than a parsed
     * list, and always sends the default category list.
     */
    suspend fun removeMarketplaceCart(
        sellerId: String,
        cartId: String,
        isExpressCheckout: Boolean,
        factory: ErumsNetworkFactory = ErumsNetworkFactory()
    ): DataWrapper<MarketplaceCart> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            factory.setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>() {
                override fun onSuccess(response: MarketplaceCart) {
                    cancellableContinuation.resumeWith(
                        Result.success(
                            DataWrapper(
                                response, DataWrapper.STATUS.SUCCESS
                            )
                        )
                    )
                }

                override fun onError(nwError: NetworkError) {
                    cancellableContinuation.resumeWith(
                        Result.success(
                            nwError.errorString?.let {
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    nwError.errorString,
                                    nwError.errorCode
                                )
                            }!!
                        )
                    )
                }
            })
                .removeMarketplaceCart(
                    sellerId,
                    cartId,
                    getCartCategoryList(),
                    isExpressCheckout
                )
                .startNwConnection()
        }
    }

    /**
     * Zip precedence: attended delivery uses the home address zip. A DUG preference uses the DUG
     * store zip, or "" if none. Otherwise it tries the in-store zip, then a non-empty DUG store
     * zip, then the home address zip.
     */
    private fun getMarketplaceZip() = when {
        deliveryPreferences().isAttendedDeliverySelected -> {
            deliveryPreferences().homeAddressZipCode!!
        }
        deliveryPreferences().isDugPreference -> {
            deliveryPreferences().selectedDugStoreZip ?: ""
        }
        else -> deliveryPreferences().selectedInStoreZip
            ?: (deliveryPreferences().selectedDugStoreZip.takeUnless { it.isEmpty() }
                ?: deliveryPreferences().homeAddressZipCode)!!
    }


    /**
     * Sends the edit-mode store id while the order is in modify mode, and the user's store id
     * otherwise. The zip follows the same precedence as getMarketplaceZip().
     */
    suspend fun updateMarketplaceCartPreferences(
        cartCategoryList: List<String> = getCartCategoryList(),
        isExpressCheckout: Boolean,
        cartId: String,
        bagToggleEnabled:Boolean?
    ): DataWrapper<List<Cart>> {
        // This uses the shared ERUMs factory instance rather than an injectable factory parameter,
        // unlike the other marketplace calls.
        return suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getErumsFactoryInstance()
                .setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>() {
                    override fun onSuccess(cartResponse: MarketplaceCart) {

                        val list = parseMarketplaceCartDataFromResponse(cartResponse)

                        cancellableContinuation.resume(
                            DataWrapper(
                                list, DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    override fun onError(nwError: NetworkError) {
                        cancellableContinuation.resume(
                            nwError.errorString?.let {
                                DataWrapper(
                                    null, DataWrapper.STATUS.FAILED, nwError.errorString,
                                    nwError.errorCode
                                )
                            }!!
                        )
                    }
                }).updateCartV2Preferences(
                    serviceType = Utils.getServiceTypeStringForERUMs(
                        deliveryPreferences().selectedDeliveryPreferenceType
                    ),
                    storeId = if (orderPreferences().isInModifyOrderMode) orderPreferences().editModeStoreId else userPreferences().storeId,
                    zipCode = getMarketplaceZip(),
                    categoryList = cartCategoryList,
                    isExpressCheckout = isExpressCheckout,
                    cartId = cartId, bagToggleEnabled = bagToggleEnabled
                ).startNwConnection()
        }
    }

}
