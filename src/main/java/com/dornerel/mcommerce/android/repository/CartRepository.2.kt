package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CartRepository {

    companion object

    /**
     * Suspends until the network callback resumes it. In edit mode only the first request is sent,
     * to the modify-order endpoint. Otherwise every request goes in one marketplace call.
     */
    suspend fun updateMarketplaceCartItem(
        item: List<ProductRequest>,
        zipCode: String,
        cartCategoryList: List<String>,
        baseFactory: ErumsNetworkFactory,
        parseEditOrderToCart: Boolean
    ): DataWrapper<out Any> =
        suspendCancellableCoroutine { continuation ->
            if (isEditMode()) {
                // Only the first request is marked in progress here, matching the single item sent
                // below.
                val request = item.firstOrNull()
                request?.let {
                    // Weighted items (display type 3) track the selected weight instead of the quantity
                    val quantity = when (request.displayType) {
                        3 -> request.selectedWeight.toString()
                        else -> request.quantity.toString()
                    }
                    Settings.addCartInProgressProductIds(request.itemId, quantity)
                }
                // Resuming the continuation is left to this delegate, which also receives the full
                // request list.
                val delegate = EditOrderCartDelegate(
                    continuation,
                    parseEditOrderToCart,
                    items = item,
                    cartRepository = this,
                )
                // item.first() throws on an empty list, so edit mode needs at least one request.
                baseFactory
                    .setCallBack(delegate)
                    .updateOrderCartItemsV2(
                        orderPreferences().modifyOrderNumber,
                        orderPreferences().modifyOrderStoreId,
                        item.first()
                    )
                    .startNwConnection()
            } else {
                item.forEach { request ->
                    Settings.addCartInProgressProductIds(request.itemId, if (request.displayType != 3) request.quantity.toString() else request.selectedWeight.toString())
                }
                baseFactory
                    .setCallBack(object :
                        NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>() {
                        override fun onSuccess(response: MarketplaceCart) {
                            // Every cached cart array is cleared before the loop below rebuilds
                            // it. Entries the server no longer returns would otherwise linger.
                            Settings.clearAllMarketplaceArrays()
                            Settings.clearAllWineArrays()
                            Settings.clearAllMtoArrays()
                            Settings.clearWeightArray()
                            Settings.clearCartArray()
                            Settings.clearSnsEntriesForProduct()
                            // The banner cart fields below are written only inside the loop.
                            // Without a banner category those fields would keep stale values, so
                            // they are reset to zero or empty here.
                            if (response.marketPlaceCart == null || response.marketPlaceCart.isEmpty() || response.marketPlaceCart.none { CartCategory.isBannerCartCategory(it.cartCategory) }) {
                                deliveryPreferences().setIsCartRestricted(false)
                                cartPreferences().apply {
                                    setHasAlcohol(false)
                                    setItemRetailSect("")
                                    setCartItemsCount(0)
                                }
                                Settings.GetSingltone().setCartTotal(0.0)
                            }

                            /** store marketplace cart items count in shared prefs
                             *  reset for empty market place carts
                             * */

                            if (response.marketPlaceCart != null && response.marketPlaceCart.any { it.isMarketPlaceCart }) {
                                // Adds totalItemQuantity over marketplace carts only, and a null
                                // summary counts 0. Marketplace carts of 3 and 2 plus a wine cart
                                // of 4 store 5.
                                cartPreferences().setMarketplaceCartCount(
                                    response.marketPlaceCart.sumOf {
                                        if (it.isMarketPlaceCart) {
                                            it.summary?.totalItemQuantity ?: 0

                                        } else {
                                            0
                                        }
                                    },
                                )
                            } else {
                                cartPreferences().setMarketplaceCartCount(0)
                            }

                            /** store wine cart items count in shared prefs
                             *  reset for empty wine carts
                             *  */
                            if (response.marketPlaceCart != null && response.marketPlaceCart.any { it.isWineCart }) {
                                cartPreferences().setWineCartCount(
                                    response.marketPlaceCart.sumOf {
                                        if (it.isWineCart) {
                                            it.summary?.totalItemQuantity
                                                ?: 0
                                        } else {
                                            0
                                        }
                                    },
                                )
                            } else {
                                cartPreferences().setWineCartCount(0)
                            }

                            /** store MTO cart items count in shared prefs
                             *  reset for empty MTO carts
                             *  */
                            if (response.marketPlaceCart != null && response.marketPlaceCart.any { it.isMtoCart }) {
                                cartPreferences().setMtoCartCount(
                                    response.marketPlaceCart.sumOf {
                                        if (it.isMtoCart) {
                                            it.summary?.totalItemQuantity ?: 0
                                        } else {
                                            0
                                        }
                                    },
                                )
                            } else {
                                cartPreferences().setMtoCartCount(0)
                            }

                            // Only the first MTO category cart sets the id. With none, the earlier
                            // stored MTO cart id stays.
                            response.marketPlaceCart?.firstOrNull { cartCategory ->
                                CartCategory.isMTOCartCategory(
                                    cartCategory.cartCategory
                                )
                            }?.let {
                                cartPreferences().setMtoCartId(
                                    it.cartId
                                )
                            }
                            // Cleared once per response, because each marketplace cart appends to
                            // it in the loop.
                            AbandonedCartAnalytics.mkpCartTotalValue.clear()
                            response.marketPlaceCart?.forEach {
                                // A null snsSubExists counts as false.
                                val snsSubEntriesExist = (it.snsSubExists ?: false)
                                it.cartItemsList?.let { cartItemsList ->
                                    val productParser = ProductParser()
                                    val cartProductListItems =
                                        productParser.parseERumProductsCV(cartItemsList)

                                    if (CartCategory.isBannerCartCategory(it.cartCategory)) {

                                        // Runs on IO outside the continuation and is not awaited.
                                        // The caller may be resumed before the insert finishes.
                                        GlobalScope.launch(Dispatchers.IO) {
                                            insertCartBanner(cartProductListItems, cartItemsList)
                                        }
                                        deliveryPreferences()
                                            .setIsCartRestricted(it.summary?.isHasRestrictedItems == true)
                                        Settings.GetSingltone()
                                            .setCartTotal(it.summary?.totalEstimatedPrice ?: 0.00)

                                        cartPreferences().apply {
                                            setCartItemsCount(it.summary?.totalItemQuantity ?: 0)
                                            setMtoMaxPrepTime(it.mtoMaxPrepTime)
                                            setMTOOrder(it.isMTOOrder)
                                            setMaxPrepListTime(it.maxPrepListTime)
                                            setPrepListItemAvailable(it.isPrepListItemAvailable)
                                            setHasAlcohol(it.hasAlcohol)
                                            setItemRetailSect(it.itemRetailSect?.joinToString(",") ?: "")
                                        }
                                    }

                                    // Set only when this cart produced entries. A later cart with
                                    // entries overwrites an earlier one.
                                    if (productParser.snsSubEntryId.size > 0) {
                                        Settings.setSnsEntriesForProduct(productParser.snsSubEntryId)
                                    }

                                    if (it.isBannerCart == true) {
                                        AbandonedCartAnalytics.setCartId("${it.cartId}")
                                    }
                                    if (it.isMarketPlaceCart) {
                                        // These two seller ids each get their own analytics cart
                                        // id, joined with '|'. Cart 42 with 3 items and total 19.5
                                        // gives "42|app_cart|3|19.5", and a null summary gives
                                        // "null" for the total.
                                        if ((it.seller?.sellerId) == "555080") {
                                            AbandonedCartAnalytics.setCartIdKehe("${it.cartId}|app_cart|${it.itemTotalCount}|${it.summary?.transactionTotal}")
                                        } else if ((it.seller?.sellerId) == "10005507") {
                                            AbandonedCartAnalytics.setCartIdNaturalCommerce(
                                                it.cartId.toString() + "|" + "app_cart" + "|" + it.itemTotalCount + "|" + it.summary?.transactionTotal.toString()
                                            )
                                        }
                                        // Keyed by seller id, which is null when the cart has no
                                        // seller.
                                        Settings.setCartProductsMarketplace(
                                            hashMapOf(it.seller?.sellerId to productParser.productIds),
                                            hashMapOf(it.seller?.sellerId to productParser.productUpcs),
                                            hashMapOf(it.seller?.sellerId to productParser.productMaxQty),
                                            hashMapOf(it.seller?.sellerId to productParser.productMaxWeight)
                                        )
                                    } else if (it.isWineCart) {
                                        cartPreferences().setWineCartId(it.cartId)
                                        // Joined with '#' and led by the seller id. Seller 9, cart
                                        // 42, 3 items, total 19.5 gives "9#42#app_cart#3#19.5".
                                        AbandonedCartAnalytics.setCartIDWineShop("${it.seller?.sellerId}#${it.cartId}#app_cart#${it.itemTotalCount}#${it.summary?.transactionTotal}")

                                        Settings.setCartProductsWine(
                                            productParser.productIds,
                                            productParser.productMaxQty
                                        )
                                    } else if (it.isMtoCart) {
                                        Settings.setMtoCartProducts(
                                            productParser.productIds,
                                            productParser.productUpcs,
                                            productParser.productEntryId,
                                            productParser.productMaxWeight,
                                            productParser.productWeight
                                        )
                                    } else {
                                        Settings.setCartProducts(
                                            productParser.productIds,
                                            productParser.productUpcs,
                                            productParser.productMaxQty,
                                            productParser.productMaxWeight,
                                            productParser.productWeight
                                        )
                                    }
                                }

                                // Runs per cart in list order. A cart with no item list and no sub
                                // entries clears entries that an earlier cart set.
                                if (it.cartItemsList == null && !snsSubEntriesExist) {
                                    Settings.setSnsEntriesForProduct(null)
                                }

                                // Appends "sellerId:price#" per marketplace cart, and only while
                                // the flag is on. Seller 7 at 12.5 appends "7:12.50#", and a
                                // missing seller gives an empty id.
                                if (it.isMarketPlaceCart && UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled()) {
                                    AbandonedCartAnalytics.mkpCartTotalValue.append(
                                        String.format("%s:%s#", it.seller?.sellerId ?: "", String.format("%.2f", it.summary?.totalEstimatedPrice ?: 0.0))
                                    )
                                }
                            }

                            // Launched after all preferences are written, on IO and not awaited,
                            // with the original request list.
                            GlobalScope.launch(Dispatchers.IO) {
                                insertMarketplaceCarts(
                                    this@CartRepository, item
                                )
                            }
                            // Item ids are taken from every cart in response order. A null cart
                            // list gives an empty list.
                            AbandonedCartAnalytics.setProductList(response.marketPlaceCart?.flatMap { it.cartItemsList ?: listOf() }?.map { it.itemId.toString() }?.toMutableList() ?: mutableListOf())
                            // The response-level total is used here, not any single cart's total.
                            // It falls back to 0.0 when the summary is null.
                            AbandonedCartAnalytics.totalCartValue = response.summary?.finalTransactionTotal ?: 0.0
                            // Resumed last, so callers see the preferences already updated. The IO
                            // launches may still be running.
                            continuation.resume(
                                DataWrapper(
                                    data = response,
                                    status = DataWrapper.STATUS.SUCCESS
                                )
                            )
                        }

                        // A null error string or code becomes "", so the wrapper always carries
                        // non-null text.
                        override fun onError(error: NetworkError) {
                            val message = error.errorString ?: ""
                            val errorCode = error.errorCode ?: ""
                            val errorWrapper = DataWrapper<MarketplaceCart>(
                                null,
                                DataWrapper.STATUS.FAILED,
                                message,
                                errorCode
                            )
                            continuation.resume(errorWrapper)
                        }
                    })
                    .updateMarketplaceCartItems(
                        Utils.getServiceTypeStringForERUMs(deliveryPreferences().getSelectedDeliveryPreferenceType()),
                        if (orderPreferences().isInModifyOrderMode) orderPreferences().editModeStoreId else userPreferences().storeId,
                        zipCode,
                        item,
                        cartCategoryList,
                        if (wallGuardedPreferences().hasWineShop() && item.firstOrNull { product -> product.isWineProduct == true } != null) wallGuardedPreferences().wfcStoreId.toString() else null
                    )
                    .startNwConnection()
            }
        }

}
