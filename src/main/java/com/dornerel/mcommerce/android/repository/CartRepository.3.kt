package com.dornerel.mcommerce.android.repository

import android.content.ContentValues
import android.text.TextUtils
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.Response
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.util.ApplicationConfig
import com.dornerel.mcommerce.android.util.Convertor
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class CartRepository {

    companion object

    /**
     * Suspends until one network callback resumes the continuation. Failures also arrive as
     * Result.success carrying a FAILED DataWrapper, so callers check the status rather than
     * catching. Each callback must resume only once, because a second resume on a cancellable
     * continuation throws.
     */
    suspend fun updateCartGlobalSubs(
        items: List<ProductRequest>,
        isFromCart: Boolean = false,
        baseFactory: ErumsNetworkFactory = ErumsNetworkFactory()
    ): DataWrapper<out Any> = suspendCancellableCoroutine { continuation ->
        if (orderPreferences().isInModifyOrderMode) {
            baseFactory.setCallBack(object : ExternalNWDelegate {
                override fun onServerError() {
                    // Both the message and the code come from NetworkError.getServerError(), not
                    // from the response.
                    continuation.resumeWith(
                        Result.success(
                            DataWrapper(
                                null, DataWrapper.STATUS.FAILED,
                                NetworkError.getServerError().errorString ?: "",
                                NetworkError.getServerError().errorCode.toString()
                            )
                        )
                    )

                }

                // The error may be null, and then both the message and the code are empty strings.
                override fun onStatusCodeZero(error: NetworkError?) {
                    continuation.resumeWith(
                        Result.success(
                            DataWrapper(
                                null, DataWrapper.STATUS.FAILED,
                                error?.getErrorString() ?: "",
                                error?.getErrorCode() ?: ""
                            )
                        )
                    )

                }

                override fun onResponseReceived(response: Response<*>?) {
                    // A response that is not a MarketplaceCart yields an empty Cart that is still
                    // reported as SUCCESS. This path takes the first cart in the list without
                    // matching the cart id.
                    val marketplaceCart = response?.repose as? MarketplaceCart
                    val cartResponse = marketplaceCart?.marketPlaceCart?.firstOrNull()
                    val cart = Cart()
                    cart.setItems(
                        ProductModel.parseProducts(
                            cartResponse?.cartItemsList ?: listOf(),
                            cartResponse?.isMarketPlaceCart == true,
                            cartResponse?.isWineCart == true,
                            isFromCart = isFromCart
                        )
                    )
                    continuation.resumeWith(
                        Result.success(
                            DataWrapper(
                                cart,
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    )
                }
            }).updateMultipleOrderCartItems(
                orderPreferences().getModifyOrderNumber(), orderPreferences().getModifyOrderStoreId(),
                items
            ).startNwConnection()
        } else {
            // Outside modify-order mode the marketplace cart endpoint is used. On success the
            // local cart cache, the preferences and the DB are also updated.
            handleCartSubstitutionV2(items, baseFactory, object :
                NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
                override fun onError(error: NetworkError) {
                    continuation.resumeWith(
                        Result.success(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.getErrorString() ?: "",
                                error.getErrorCode() ?: ""
                            )
                        )
                    )
                }

                override fun onSuccess(response: MarketplaceCart) {
                    // The cached cart arrays are cleared before they are refilled. When there are
                    // no matching cart items, setCartProducts is skipped and the cache stays
                    // empty.
                    Settings.clearCartArray()
                    val cartResponse =
                        response.marketPlaceCart?.find { it.cartId == cartPreferences().cartId }
                    cartResponse?.cartItemsList?.let {
                        val productParser = ProductParser()
                        val productList = productParser.parseERumProductsCV(it)
                        // The launch runs in GlobalScope, so the DB sync is not cancelled with the
                        // caller. The continuation resumes without waiting for the sync to finish.
                        GlobalScope.launch(
                            Dispatchers.IO,
                            block = CartItemsSyncBlock(
                                productList,
                                this@CartRepository,
                                it
                            )
                        )
                        Settings.setCartProducts(
                            productParser.productIds, productParser.productUpcs,
                            productParser.productMaxQty, productParser.productMaxWeight,
                            productParser.productWeight
                        )
                    }
                    // Comment syncing runs even when no matching cart was found, because it uses
                    // the request items and not the response.
                    GlobalScope.launch(
                        Dispatchers.IO,
                        block = CartSubsOnSuccessBlock(this@CartRepository, items)
                    )
                    deliveryPreferences().setIsCartRestricted(
                        cartResponse?.getSummary()?.isHasRestrictedItems ?: false
                    )
                    // A missing price becomes 0.0, so the stored total never keeps the value from
                    // a previous cart.
                    settings.cartTotal = cartResponse?.getSummary()?.totalEstimatedPrice?.toDouble() ?: 0.0
                    cartPreferences().cartItemsCount = cartResponse?.getSummary()?.totalItemQuantity ?: 0

                    // MTO and prep-list values are overwritten on every success, so a missing cart
                    // resets them to false and 0.
                    cartPreferences().isMTOOrder = cartResponse?.isMTOOrder == true
                    cartPreferences().mtoMaxPrepTime = cartResponse?.getMtoMaxPrepTime() ?: 0
                    cartPreferences().maxPrepListTime = cartResponse?.getMaxPrepListTime() ?: 0L
                    cartPreferences().isPrepListItemAvailable = cartResponse?.isPrepListItemAvailable == true
                    val cart = Cart()
                    cart.setItems(
                        ProductModel.parseProducts(
                            cartResponse?.cartItemsList ?: listOf(),
                            cartResponse?.isMarketPlaceCart == true,
                            cartResponse?.isWineCart == true,
                            isFromCart = isFromCart
                        )
                    )
                    continuation.resumeWith(
                        Result.success(
                            DataWrapper(
                                cart,
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    )
                }
            }
            )
        }
    }

    private fun handleCartSubstitutionV2(
        item: List<ProductRequest>,
        baseFactory: ErumsNetworkFactory,
        delegate: NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>
    ) {
        // This sets a process-wide analytics value before the request is sent. It stays set after
        // this call returns.
        CartAnalyticsConstants.isFeature = "substitution"
        baseFactory.setCallBack(delegate)
            .updateMarketplaceCartItems(
                Utils.getServiceTypeStringForERUMs(deliveryPreferences().getSelectedDeliveryPreferenceType()),
                if (orderPreferences().isInModifyOrderMode) orderPreferences().editModeStoreId else userPreferences().storeId,
                getMarketplaceZip(),
                item,
                getCartCategoryList(),
                // The wine store id is only sent when the wine shop is on and a wine product is in the request
                if (wallGuardedPreferences().hasWineShop() && item.any { it.isWineProduct == true })
                    wallGuardedPreferences().wfcStoreId.toString()
                else
                    null,
            )
            .startNwConnection()
    }

    internal suspend fun updateCartDb(
        list: List<ContentValues>,
        cartItemList: ArrayList<CartItem>
    ) {
        // The block runs on IO, and the caller stays suspended until it finishes, unlike the
        // GlobalScope launches in updateCartGlobalSubs.
        withContext(
            Dispatchers.IO,
            UpdateCartDbBlock(
                cartItemList,
                this@CartRepository
            )
        )
    }

    internal suspend fun updateCartItemCommentsDb(items: List<ProductRequest>) {
        withContext(
            Dispatchers.IO,
            UpdateCartItemCommentsDbBlock(
                items,
                this@CartRepository
            )
        )
    }

    @Suppress("ComplexMethod")
    suspend fun addToOrderFromRecipe(
        orderId: String,
        listOfProducts: List<ProductRequest>,
        baseFactory: ErumsNetworkFactory = ErumsNetworkFactory()
    ): CoreDataWrapper<EditOrder> = suspendCancellableCoroutine { continuation ->
        baseFactory
            .setCallBack(object : ExternalNWDelegate {
                // A server error always reports code "0" with the generic message. The message is
                // empty if no secured context is available.
                override fun onServerError() {
                    val errorString =
                        ApplicationConfig.getInstance().securedContext?.getString(R.string.error_message)
                            ?: ""
                    continuation.resumeWith(
                        Result.success(
                            CoreDataWrapper(
                                null,
                                CoreDataWrapper.STATUS.FAILED,
                                errorString,
                                "0"
                            )
                        )
                    )
                }

                override fun onStatusCodeZero(error: NetworkError?) {
                    continuation.resumeWith(
                        Result.success(
                            CoreDataWrapper(
                                null,
                                CoreDataWrapper.STATUS.FAILED,
                                error?.getErrorString() ?: "",
                                0.toString()
                            )
                        )
                    )
                }

                override fun onResponseReceived(response: Response<*>?) {
                    if (response != null) {
                        // If the JSON does not parse into EditOrder, the result is null, and the
                        // error code passed on below is built from a null value.
                        val editOrderResponse: EditOrder? =
                            Convertor.fromJson(response.repose.toString(), EditOrder::class.java)

                        // Success needs both an ok HTTP status and a body that parses into
                        // EditOrder. Either one missing falls through to the error branch.
                        if (response.okStatus && editOrderResponse != null) {
                            continuation.resumeWith(
                                Result.success(
                                    CoreDataWrapper(
                                        editOrderResponse,
                                        CoreDataWrapper.STATUS.SUCCESS
                                    )
                                )
                            )

                        } else {
                            var errorList =
                                Utils.getCartRelatedErrorList(editOrderResponse?.getErrorList())
                            // The response counts as unauthorised if the error code is "401" or
                            // the status message equals "Unauthorized" exactly. The match is
                            // case-sensitive.
                            val isUnauthorised =
                                editOrderResponse?.getErrorCode() == "401" || editOrderResponse?.getStatus()
                                    ?.getMessage()
                                    ?.equals("Unauthorized") == true
                            // The generic message is used only when no cart error text was found
                            // and the response is not unauthorised. An unauthorised response with
                            // no error text keeps an empty message, so callers can tell it apart.
                            if (TextUtils.isEmpty(errorList) && !isUnauthorised) {
                                errorList =
                                    ApplicationConfig.getInstance().securedContext?.getString(R.string.error_message)
                                        ?: ""
                            }
                            continuation.resumeWith(
                                Result.success(
                                (CoreDataWrapper(
                                        null,
                                        CoreDataWrapper.STATUS.FAILED,
                                        errorList,
                                        editOrderResponse?.getErrorCode().toString()
                                    ))))
                        }

                    } else {
                        // A null response is treated like a server error: generic message and code
                        // "0".
                        continuation.resumeWith(
                            Result.success(
                            CoreDataWrapper(
                                null,
                                CoreDataWrapper.STATUS.FAILED,
                                ApplicationConfig.getInstance().securedContext?.getString(R.string.error_message)
                                    ?: "",
                                0.toString()
                            )))
                    }
                }
            })
            .addItemsToOrderFromRecipe(orderId, listOfProducts)
            .startNwConnection()
    }

}
