package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.product.ProductEntityDao
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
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
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.FAILED
import com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class CartRepository {
    private val offerRepository = OfferRepository()
    private val productEntityDao: ProductEntityDao

    /**
     * Settings must already hold the app context before any CartRepository is built, since the DAO
     * is opened here.
     */
    init {
        val appContext = Settings.GetSingltone().appContext
        productEntityDao = RoomDataBaseProvider.getInstance(appContext).getAlbertsonDataBase().provideProductObjectDao()
    }

    fun getSettings(): Settings {
        return Settings.GetSingltone()
    }

    /**
     * Each helper builds a fresh preferences wrapper from the singleton context; only AEM support
     * uses a shared instance.
     */
    fun cartPreferences(): CartPreferences {
        return CartPreferences(getSettings().appContext)
    }

    fun orderPreferences(): OrderPreferences {
        return OrderPreferences(getSettings().appContext)
    }

    fun wallGuardedPreferences(): WallGuardedPreferences {
        return WallGuardedPreferences(getSettings().appContext)
    }

    fun userPreferences(): UserPreferences {
        return UserPreferences(getSettings().appContext)
    }

    fun loginPreferences(): LoginPreferences {
        return LoginPreferences(getSettings().appContext)
    }

    fun deliveryPreferences(): DeliveryTypePreferences {
        return DeliveryTypePreferences(getSettings().appContext)
    }

    fun aemSupportPreference(): AEMSupportPreferences {
        return AEMSupportPreferences.getInstance(getSettings().appContext)
    }

    suspend fun updateCartItem(
        items: List<ProductRequest>,
        baseFactory: ErumsNetworkFactory = if (ErumsNetworkFactory::class == ErumsNetworkFactory::class) {
            ErumsNetworkFactory()
        } else if (ErumsNetworkFactory::class == SLOCNetworkFactory::class) {
            SLOCNetworkFactory() as ErumsNetworkFactory
        } else if (ErumsNetworkFactory::class == BloomReachNetworkFactory::class) {
            BloomReachNetworkFactory() as ErumsNetworkFactory
        } else if (ErumsNetworkFactory::class == CatalogNetworkFactory::class) {
            CatalogNetworkFactory() as ErumsNetworkFactory
        } else if (ErumsNetworkFactory::class == UcaNetworkFactory::class) {
            UcaNetworkFactory() as ErumsNetworkFactory
        } else if (ErumsNetworkFactory::class == AEMNetworkFactory::class) {
            AEMNetworkFactory() as ErumsNetworkFactory
        } else if (ErumsNetworkFactory::class == OSSNetworkFactory::class) {
            OSSNetworkFactory() as ErumsNetworkFactory
        } else if (ErumsNetworkFactory::class == NimbusNetworkFactory::class) {
            NimbusNetworkFactory() as ErumsNetworkFactory
        } else if (ErumsNetworkFactory::class == SVSSNetworkFactory::class) {
            SVSSNetworkFactory() as ErumsNetworkFactory
        } else if (ErumsNetworkFactory::class == OSCCNetworkFactory::class) {
            OSCCNetworkFactory() as ErumsNetworkFactory
        } else {
            GeneralNetworkFactory() as ErumsNetworkFactory
        }
    ): DataWrapper<out Any?> = suspendCancellableCoroutine { continuation ->
        if (isEditMode()) {
            // In edit mode only the first item is tracked and sent; items.first() below throws
            // NoSuchElementException if the list is empty.
            val request = items.firstOrNull()
            if (request != null) {
                // display type 3 is sold by weight
                Settings.addCartInProgressProductIds(
                    request.itemId, if (request.displayType == 3)
                        request.selectedWeight.toString() else request.quantity.toString()
                )
            }
            baseFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<GetOrderResponse>() {
                override fun onError(networkError: NetworkError) {
                    continuation.resume(
                        DataWrapper(
                            null, FAILED,
                            networkError.errorString
                                ?: "", networkError.errorCode ?: ""
                        )
                    )
                }

                override fun onSuccess(orderResponse: GetOrderResponse) {
                    orderResponse.orderItemResponse.orderItems?.let {
                        if (!Utils.isNullOrEmptyList(it)) {
                            val orderList = it.firstOrNull()
                            orderList?.summary?.apply {
                                // A missing totalPrice keeps the previous cart total, unlike the
                                // non-edit path, which writes 0.0.
                                totalPrice?.let {totalPrice->
                                        getSettings().setCartTotal(totalPrice)
                                }
                                // A missing quantity stores a count of 0.
                                cartPreferences().setCartItemsCount(totalOrderQty ?: 0)

                                GlobalScope.launch(Dispatchers.IO) {
                                    ProductParser().parseOrderItems(
                                        it.firstOrNull()?.modifiedItems,
                                        hasRestrictedProducts ?: false
                                    )
                                }
                            }
                        }
                    }
                    continuation.resume(
                        DataWrapper(
                            orderResponse, SUCCESS
                        )
                    )
                    // Sent after resume, so the caller may act before receivers see the quantity
                    // change.
                    Settings.sendBroadCastforCartQuantityUpdate(
                        getSettings().appContext,
                        items.first().itemId
                    )
                }
            }).updateOrderCartItemsV2(
                orderPreferences().modifyOrderNumber,
                orderPreferences().modifyOrderStoreId, items.first()
            ).startNwConnection()

        } else {
            items.forEach {
                // Display type 3 records the selected weight, otherwise the quantity, e.g. weight
                // 1.5 gives "1.5" and quantity 2 gives "2".
                Settings.addCartInProgressProductIds(
                    it.itemId, if (it.displayType == 3)
                        it.selectedWeight.toString() else it.quantity.toString())
            }
            baseFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<GetCartResponse>() {
                override fun onError(error: NetworkError) {
                    continuation.resume(
                        DataWrapper(
                            null, FAILED,
                            error.errorString
                                ?: "", error.errorCode ?: ""
                        )
                    )
                }

                override fun onSuccess(response: GetCartResponse) {
                    // The cart arrays are rebuilt from each response; if cartItemsList is null
                    // they stay empty.
                    Settings.clearCartArray()
                    response.cartItemsList?.let { cartItemsList ->
                        val productParser = ProductParser()
                        val cartProducts = productParser.parseERumProductsCV(cartItemsList)
                        // Runs on IO after this callback returns, so the parsed products may land
                        // after the caller has resumed.
                        GlobalScope.launch(Dispatchers.IO) {
                            getSettings().parsedCartProducts = cartProducts
                        }
                        //store all product ids / upc in setting, that may require to add / show in other screens like PLP / PDP
                        Settings.setCartProducts(
                            productParser.productIds,
                            productParser.productUpcs,
                            productParser.productMaxQty,
                            productParser.productMaxWeight,
                            productParser.productWeight
                        )
                    }
                    GlobalScope.launch(Dispatchers.IO) {
                        // Setting the flag first makes the category fetch run once until something
                        // resets it; it also rewrites the type on the caller's request objects.
                        if (!getSettings().isAbandonCartDataFetched) {
                            getSettings().isAbandonCartDataFetched = true
                            items.forEach { item ->
                                item.type = MARKET_PLACE_CART_TYPE
                            }
                            getCartCategoryResponse(items, userPreferences().storeId ?: "")
                        }
                    }
                    deliveryPreferences().setIsCartRestricted(response.summary?.isHasRestrictedItems == true)
                    // A missing summary resets the total to 0.0 and the count to 0 rather than
                    // keeping stale values.
                    getSettings().cartTotal = response.summary?.totalEstimatedPrice ?: 0.0
                    cartPreferences().setCartItemsCount(
                        response.summary?.totalItemQuantity ?: 0
                    )
                    cartPreferences().mtoMaxPrepTime = response.mtoMaxPrepTime
                    cartPreferences().isMTOOrder = response.isMTOOrder
                    cartPreferences().maxPrepListTime = response.maxPrepListTime
                    cartPreferences().isPrepListItemAvailable =
                        response.isPrepListItemAvailable
                    AbandonedCartAnalytics.setTotalCartValue(response.summary?.totalEstimatedPrice ?: 0.00)
                    continuation.resume(
                        DataWrapper(
                            response, SUCCESS
                        )
                    )
                }
            }
            ).updateCartItems(
                cartId = cartPreferences().cartId,
                storeId = if (orderPreferences().isInModifyOrderMode) orderPreferences().editModeStoreId
                else userPreferences().storeId,
                updateRequest = items
            ).startNwConnection()
        }
    }

    /**
     * A getter, so the MTO feature flag is read on every access; order is ONE_P,
     * THREE_P_MARKETPLACE, optional ONE_P_MTO, then ONE_P_WINE.
     */
    val cartCategoryList: List<String>
        get() {
            val cartCategories = mutableListOf(
                CartCategory.getLabel(CartCategory.ONE_P),
                CartCategory.getLabel(CartCategory.THREE_P_MARKETPLACE)
            )
            if (Utils.isMtoFFEnabled()) {
                cartCategories.add(CartCategory.getLabel(CartCategory.ONE_P_MTO))
            }
            cartCategories.add(CartCategory.getLabel(CartCategory.ONE_P_WINE))
            return cartCategories
        }

    /**
     * Generates Java overloads so Java callers can omit the trailing defaulted parameters.
     */
    @JvmOverloads
    suspend fun updateMarketplaceCartItem(
        items: List<ProductRequest>,
        storeId: String,
        cartCategories: List<String>? = cartCategoryList,
        baseFactory: ErumsNetworkFactory = if (ErumsNetworkFactory::class == ErumsNetworkFactory::class) {
            ErumsNetworkFactory()
        } else if (com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory::class == com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory::class) {
            com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory() as com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
        } else if (com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory::class == com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory::class) {
            com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory() as com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
        } else if (com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory::class == com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory::class) {
            com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory() as com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
        } else if (com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory::class == com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory::class) {
            com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory() as com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
        } else if (com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory::class == com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory::class) {
            com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory() as com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory

        } else if (com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory::class == com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory::class) {
            com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory() as com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
        } else if (com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory::class == com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory::class) {
            com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory() as com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
        } else if (com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory::class == com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory::class) {
            com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory() as com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
        } else if (com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory::class == com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory::class) {
            com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory() as com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
        } else {
            com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory() as com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
        },
        isFromCart: Boolean = false
    ): DataWrapper<out Any?> = suspendCancellableCoroutine { continuation ->
        baseFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CartV2Response>() {
            override fun onError(networkError: NetworkError) {
                continuation.resume(
                    DataWrapper(
                        null, FAILED,
                        networkError.errorString
                            ?: "", networkError.errorCode ?: ""
                    )
                )
            }

            override fun onSuccess(cartV2Response: CartV2Response) {
                Settings.clearCartArray()
                // An empty category list resumes with the string "Success" rather than the
                // response, so callers must not cast the payload to CartV2Response.
                if (Utils.isEmpty(cartV2Response.orderCategoryList)) {
                    continuation.resume(
                        DataWrapper(
                            "Success", SUCCESS
                        )
                    )
                } else {
                    val productParser = ProductParser()
                    // This coroutine outlives the call and is not awaited, so parsedCartProducts
                    // and the cart arrays may still hold the previous cart when the caller
                    // resumes.
                    GlobalScope.launch(Dispatchers.IO) {
                        AbandonedCartAnalytics.setCartProducts(
                            Product.parseERUMProduct(
                                cartV2Response.orderCategoryList,
                                productEntityDao, true
                            )
                        )
                        //store all product ids / upc in setting, that may require to add / show in other screens like PLP / PDP
                        val cartProductList: MutableList<ERumProduct?> = ArrayList()
                        for (orderCategoryList in cartV2Response.orderCategoryList) {
                            if (orderCategoryList.items.isNotEmpty()) {
                                // Nulls are dropped here and again after, so parsedCartProducts
                                // never holds null entries.
                                cartProductList.addAll(orderCategoryList.items.filterNotNull())
                            }
                        }
                        getSettings().parsedCartProducts = cartProductList.filterNotNull()
                        // store the promotion value from the cart response
                        offerRepository.isShowBestPrice =
                            !Utils.isEmpty(offerRepository.offerDetails?.bestPriceText) && cartV2Response.showLowestPriceGuarantee
                        offerRepository.isAgeVerificationRequired =
                            cartV2Response.isAgeRestrictedItem
                        offerRepository.bestPriceText =
                            offerRepository.offerDetails?.bestPriceText ?: ""
                        productParser.storeIdsToArray(cartV2Response.orderCategoryList, false)
                        Settings.setCartProducts(
                            productParser.productIds, productParser.productUpcs,
                            productParser.productMaxQty, productParser.productMaxWeight, productParser.productWeight
                        )
                    }

                    // With categories, the resume happens inside the IO coroutine, after the
                    // discount eligibility lookup, so its additionalData and value reach the
                    // caller.
                    if (!cartCategories.isNullOrEmpty()) {
                        GlobalScope.launch(Dispatchers.IO) {
                            val storeIds: MutableList<String> = ArrayList()
                            storeIds.add(cartV2Response.primaryStoreId)
                            // The secondary store is added only when present, so the lookup gets
                            // one or two ids.
                            if (!Utils.isNullOrEmpty(cartV2Response.secondaryStoreId)) {
                                storeIds.add(cartV2Response.secondaryStoreId)
                            }
                            val response =
                                offerRepository.getDiscountEligibility(storeIds, true)
                            deliveryPreferences().isPickupRestricted =
                                cartV2Response.isAgeRestricted

                            AbandonedCartAnalytics.setTotalCartValue(
                                try {
                                    cartV2Response.total.toDouble()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                    0.0
                                }
                            )
                            continuation.resume(
                                DataWrapper(
                                    cartV2Response, SUCCESS,
                                    additionalData = response.additionalData,
                                    value = response.value
                                )
                            )
                        }
                    } else {
                        AbandonedCartAnalytics.setTotalCartValue(
                            try {
                                cartV2Response.total.toDouble()
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                0.0
                            }
                        )
                        continuation.resume(
                            DataWrapper(
                                cartV2Response, SUCCESS
                            )
                        )
                    }
                }



                // These steps run after the resume in every branch, so MTO preferences may update
                // after the caller has continued.
                clearModifyItemsArray(cartV2Response)

                // MTO preferences change only for MTO orders; otherwise the previous values stay.
                if (isMTOOrder(cartV2Response)) {
                    cartPreferences().mtoMaxPrepTime =
                        cartV2Response.mtoMaxPrepTime ?: 0
                    cartPreferences().isMTOOrder =
                        cartV2Response.isMTOOrder
                    cartPreferences().maxPrepListTime =
                        cartV2Response.maxPrepListTime
                    cartPreferences().isPrepListItemAvailable =
                        cartV2Response.isPrepListItemAvailable
                }
            }
        }).updateThreePCartItems(
            cartId = cartPreferences().cartId,
            storeId = storeId,
            isFromCart = isFromCart,
            updateRequest = items
        )?.startNwConnection()
    }

    companion object {
        const val TAG = "CartRepository"
    }
}
