/*
 * Repository for cart and order calls: it sends cart changes and reads to the services through
 * network factories and copies each answer into shared app state. Most suspend methods set a
 * delegate on a factory, start the connection and suspend in suspendCancellableCoroutine until the
 * delegate's onSuccess or onError resumes them with a DataWrapper. Before resuming, the success
 * paths write totals, counts, cart ids and flags to the preference stores. They also clear and
 * refill the per-cart product lookups in Settings and update AbandonedCartAnalytics. When
 * isEditMode() is true, most calls go to the modify-order endpoints, and their EditOrder answers
 * become a Cart through handleSuccessEditOrderCart; otherwise they go to the cart or marketplace
 * endpoints. Some database and Settings writes are launched on Dispatchers.IO in GlobalScope,
 * nothing waits for them, and they can finish after the caller has resumed.
 */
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
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import android.content.ContentValues
import android.text.TextUtils
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.SnsSubscription
import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.util.ApplicationConfig
import com.dornerel.mcommerce.android.util.Convertor
import com.dornerel.mcommerce.android.util.analytics.CartAnalyticsConstants
import kotlinx.coroutines.withContext
import com.gg.uma.feature.cartv2.model.RewardGROffer
import com.dornerel.mcommerce.android.model.fulfilment.UnavailableItemsResponse
import com.dornerel.mcommerce.android.nwhandler.HandleGetCart
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.model.CreateCartRequest
import kotlinx.coroutines.CancellableContinuation
import com.dornerel.mcommerce.android.util.Features
import kotlinx.coroutines.CoroutineScope
import com.gg.uma.feature.cartv2.model.CartSubstitutionSelectionRequest
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.order.OrderItems
import com.dornerel.mcommerce.android.util.LogAdapter
import com.gg.uma.feature.cartv2.handler.HandleEditCartPostMultipleSubstitutions
import com.gg.uma.feature.cartv2.handler.HandleOrderConfirmationSubstitutions
import com.gg.uma.feature.cartv2.model.CartPostMultipleSubstitutionRequest
import com.gg.uma.feature.cartv2.model.ItemRequest
import com.gg.uma.feature.cartv2.model.OrderConfMultipleSubstitutionRequest
import com.dornerel.mcommerce.android.model.checkout.Fee
import kotlin.Result
import kotlin.reflect.KClass
import java.util.Locale

/**
 * Apart from its two fields it keeps no cart state: what it reads and writes lives in the
 * preference stores and in Settings, which every instance reaches through the app context.
 */
class CartRepository {
    internal val offerRepository = OfferRepository()
    /**
     * Product DAO of the Room database; it is assigned in init because it needs the app context
     * held by Settings.
     */
    internal val productEntityDao: ProductEntityDao

    init {
        // Settings must already hold an app context when a repository is built, since the DAO
        // lookup below needs it.
        val appContext = Settings.GetSingltone().appContext
        productEntityDao = RoomDataBaseProvider.getInstance(appContext).albertsonDataBase.provideProductObjectDao()
    }

    /**
     * Every Settings instance access in this class goes through this accessor.
     */
    fun getSettings(): Settings {
        return Settings.GetSingltone()
    }

    /**
     * Each preference accessor builds a new wrapper around the app context on every call; none is
     * cached in this class, so one method can create several instances.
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

    /**
     * Unlike the other accessors, this one goes through getInstance instead of a constructor.
     */
    fun aemSupportPreference(): AEMSupportPreferences {
        return AEMSupportPreferences.getInstance(getSettings().appContext)
    }

    /**
     * Updates cart items and suspends until the delegate resumes with a DataWrapper. In edit mode
     * only the first request goes to the modify-order endpoint, which answers with an EditOrder;
     * otherwise all requests go to the single-cart endpoint, which answers with a GetCartResponse.
     * Failures resume FAILED, with an empty string for a missing message or code. Item ids are
     * marked as in progress in Settings before the request leaves.
     */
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
            // Only the first request is marked and sent; an empty list skips the marking here, but
            // items.first() in the request below then throws.
            val request = items.firstOrNull()
            if (request != null) {
                // display type 3 is sold by weight
                Settings.addCartInProgressProductIds(
                    request.itemId, if (request.displayType == 3)
                        request.selectedWeight.toString() else request.quantity.toString()
                )
            }
            // Typed for EditOrder because the modify-order endpoint answers with the edited order.
            baseFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
                override fun onError(networkError: NetworkError) {
                    continuation.resume(
                        DataWrapper(
                            null, FAILED,
                            networkError.errorString
                                ?: "", networkError.errorCode ?: ""
                        )
                    )
                }

                override fun onSuccess(orderResponse: EditOrder) {
                    // Total, count and stored cart maps change only when the order has items; an
                    // order with a null or empty item list still resumes SUCCESS but leaves them
                    // as they were.
                    orderResponse.orderItems?.let {
                        if (it.isNotEmpty()) {
                            orderResponse.orderSummary?.apply {
                                totalEstimatedPrice?.let {totalPrice->
                                        getSettings().setCartTotal(totalPrice)
                                }
                                // A missing totalItemQuantity stores 0.
                                cartPreferences().cartItemsCount = totalItemQuantity ?: 0

                                // Nothing awaits this coroutine, so the caller can resume before
                                // the Settings maps are refilled from the order.
                                GlobalScope.launch(Dispatchers.IO) {
                                    // The order's items go into the stored cart maps the way an
                                    // edit order cart response stores them.
                                    handleSuccessEditOrderCart(
                                        Cart().apply { restrictedItems = orderResponse.hasRestrictedItems ?: false },
                                        it
                                    )
                                }
                            }
                        }
                    }
                    // The continuation resumes before the broadcast is sent, and the broadcast
                    // carries only the first request's item id.
                    continuation.resume(
                        DataWrapper(
                            orderResponse, SUCCESS
                        )
                    )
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
            // Every request is marked in progress under its item id, with the selected weight for
            // display type 3 and the quantity otherwise; for example a weighted item with
            // selectedWeight 1.5 is stored with "1.5".
            items.forEach {
                Settings.addCartInProgressProductIds(
                    it.itemId, if (it.displayType == 3)
                        it.selectedWeight.toString() else it.quantity.toString())
            }
            baseFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<GetCartResponse> {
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
                    // The cart lookups are cleared first; if the response has no item list they
                    // stay empty.
                    Settings.clearCartArray()
                    response.cartItemsList?.let { cartItemsList ->
                        val productParser = ProductParser()
                        // The parser collects ids, UPCs, limits and weights while it parses, which
                        // is why setCartProducts reads its fields only after this call.
                        val cartProducts = productParser.parseERumProductsCV(cartItemsList)
                        GlobalScope.launch(Dispatchers.IO) {
                            // parsedCartProducts is written from an IO coroutine that nothing
                            // awaits.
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
                        // The flag is set before the fetch starts, so later successes skip it even
                        // while the first fetch is still running; the fetch runs at most once
                        // while the flag stays set.
                        if (!getSettings().isAbandonCartDataFetched) {
                            getSettings().isAbandonCartDataFetched = true
                            // This changes the caller's ProductRequest objects in place.
                            items.forEach { item ->
                                item.type = MARKET_PLACE_CART_TYPE
                            }
                            getCartCategoryResponse(items, userPreferences().storeId ?: "")
                        }
                    }
                    // Only an explicit true marks the cart restricted; a missing summary or flag
                    // stores false.
                    deliveryPreferences().setIsCartRestricted(response.summary?.isHasRestrictedItems == true)
                    // Missing summary values fall back to 0.0 and 0, so an answer without a
                    // summary stores an empty total and count.
                    getSettings().setCartTotal(response.summary?.totalEstimatedPrice ?: 0.0)
                    cartPreferences().cartItemsCount = response.summary?.totalItemQuantity ?: 0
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
                products = items.toMutableList()
            ).startNwConnection()
        }
    }

    /**
     * Category labels sent with marketplace requests. They are rebuilt on each read, so the MTO
     * flag is checked every time: ONE_P, THREE_P_MARKETPLACE, then ONE_P_MTO only with the flag
     * on, and ONE_P_WINE last, giving three or four labels.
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
     * Suspends until the network callback resumes it. In edit mode only the first request is sent,
     * to the modify-order endpoint. Otherwise every request goes in one marketplace call.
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
        isFromCart: Boolean = false,
        // Set by the view model when the update puts back an item that the shopper just removed.
        isUndoRemove: Boolean = false,
        parseEditOrderToCart: Boolean = false
    ): DataWrapper<out Any> =
        suspendCancellableCoroutine { continuation ->
            if (isEditMode()) {
                // In edit mode only the first request is marked in progress, which matches the
                // single request the endpoint receives.
                val request = items.firstOrNull()
                request?.let {
                    // Weighted items (display type 3) track the selected weight instead of the quantity
                    val quantity = when (request.displayType) {
                        3 -> request.selectedWeight.toString()
                        else -> request.quantity.toString()
                    }
                    Settings.addCartInProgressProductIds(request.itemId, quantity)
                }
                // Edit mode hands the continuation, the parse flag and all items to this delegate;
                // nothing else in this branch resumes the caller.
                val delegate = UpdateMarketplaceCartItemDelegate(
                    continuation,
                    parseEditOrderToCart,
                    item = items,
                    repository = this,
                )
                // items.first() throws on an empty list, so edit mode needs at least one request.
                baseFactory
                    .setCallBack(delegate)
                    .updateOrderCartItemsV2(
                        orderPreferences().modifyOrderNumber,
                        orderPreferences().modifyOrderStoreId,
                        items.first()
                    )
                    .startNwConnection()
            } else {
                // Same marking as in updateCartItem: the quantity, or the selected weight for
                // display type 3.
                items.forEach { request ->
                    Settings.addCartInProgressProductIds(request.itemId, if (request.displayType != 3) request.quantity.toString() else request.selectedWeight.toString())
                }
                // Arguments of the marketplace update: service type from the selected delivery
                // preference, the edit-mode or user store id, then the storeId parameter, the
                // requests, the categories, and a wine store id that stays null unless the wine
                // shop is on and some request is a wine product.
                baseFactory
                    .setCallBack(object :
                        NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
                        override fun onSuccess(response: MarketplaceCart) {
                            // The Settings lookups of every cart kind are emptied before
                            // refilling, so a cart missing from the response leaves no ids behind.
                            Settings.clearAllMarketplaceArrays()
                            Settings.clearAllWineArrays()
                            Settings.clearAllMtoArrays()
                            Settings.clearWeightArray()
                            Settings.clearCartArray()
                            Settings.clearSnsEntriesForProduct()
                            // With no banner-category cart in the response (null, empty, or only
                            // marketplace, wine or MTO carts), the shopper cart state is reset to
                            // unrestricted, no alcohol, no retail sections, zero items and a 0.0
                            // total.
                            if (response.marketPlaceCart == null || response.marketPlaceCart.isEmpty() || response.marketPlaceCart.none { CartCategory.isBannerCartCategory(it.cartCategory) }) {
                                deliveryPreferences().setIsCartRestricted(false)
                                cartPreferences().apply {
                                    hasAlcohol = false
                                    itemRetailSect = ""
                                    cartItemsCount = 0
                                }
                                Settings.GetSingltone().setCartTotal(0.0)
                            }

                            /** store marketplace cart items count in shared prefs
                             *  reset for empty market place carts
                             * */

                            if (response.marketPlaceCart != null && response.marketPlaceCart.any { it.isMarketPlaceCart }) {
                                // Sum of the summary item quantities over marketplace carts; other
                                // kinds and missing summaries add 0. For example, marketplace
                                // carts of 3 and 2 items next to a banner cart of 7 store 5.
                                cartPreferences().marketplaceCartCount = response.marketPlaceCart.sumOf {
                                        if (it.isMarketPlaceCart) {
                                            it.summary?.totalItemQuantity ?: 0

                                        } else {
                                            0
                                        }
                                    }
                            } else {
                                cartPreferences().marketplaceCartCount = 0
                            }

                            /** store wine cart items count in shared prefs
                             *  reset for empty wine carts
                             *  */
                            if (response.marketPlaceCart != null && response.marketPlaceCart.any { it.isWineCart }) {
                                // Same sum limited to wine carts; with no wine cart the count
                                // resets to 0.
                                cartPreferences().wineCartCount = response.marketPlaceCart.sumOf {
                                        if (it.isWineCart) {
                                            it.summary?.totalItemQuantity
                                                ?: 0
                                        } else {
                                            0
                                        }
                                    }
                            } else {
                                cartPreferences().wineCartCount = 0
                            }

                            /** store MTO cart items count in shared prefs
                             *  reset for empty MTO carts
                             *  */
                            if (response.marketPlaceCart != null && response.marketPlaceCart.any { it.isMtoCart }) {
                                // Same sum limited to MTO carts.
                                cartPreferences().mtoCartCount = response.marketPlaceCart.sumOf {
                                        if (it.isMtoCart) {
                                            it.summary?.totalItemQuantity ?: 0
                                        } else {
                                            0
                                        }
                                    }
                            } else {
                                cartPreferences().mtoCartCount = 0
                            }

                            // Only the first MTO cart's id is stored, and a response without one
                            // leaves the previous mtoCartId in place.
                            response.marketPlaceCart?.firstOrNull { cartCategory ->
                                CartCategory.isMTOCartCategory(
                                    cartCategory.cartCategory
                                )
                            }?.let {
                                cartPreferences().mtoCartId = it.cartId
                            }
                            // Cleared before the loop appends one entry per marketplace cart, so
                            // the value covers only this response.
                            AbandonedCartAnalytics.mkpCartTotalValue.clear()
                            response.marketPlaceCart?.forEach {
                                // Kept before the items are parsed so the null-item check further
                                // down can tell a subscribed cart from an empty one.
                                val snsSubEntriesExist = (it.snsSubExists ?: false)
                                it.cartItemsList?.let { cartItemsList ->
                                    val productParser = ProductParser()
                                    val cartProductListItems =
                                        productParser.parseERumProductsCV(cartItemsList)

                                    // Only banner-category carts update the local DB and the
                                    // shopper cart's stored fields; if several are present, the
                                    // last one processed decides the stored values.
                                    if (CartCategory.isBannerCartCategory(it.cartCategory)) {

                                        GlobalScope.launch(Dispatchers.IO) {
                                            // The DB update runs on IO and nothing waits for it.
                                            updateMarketplaceCartDbFromCvs(cartProductListItems, this@CartRepository, cartItemsList)
                                        }
                                        deliveryPreferences()
                                            .setIsCartRestricted(it.summary?.isHasRestrictedItems == true)
                                        Settings.GetSingltone()
                                            .setCartTotal(it.summary?.totalEstimatedPrice ?: 0.00)

                                        cartPreferences().apply {
                                            cartItemsCount = it.summary?.totalItemQuantity ?: 0
                                            mtoMaxPrepTime = it.mtoMaxPrepTime
                                            isMTOOrder = it.isMTOOrder
                                            maxPrepListTime = it.maxPrepListTime
                                            isPrepListItemAvailable = it.isPrepListItemAvailable
                                            hasAlcohol = it.hasAlcohol
                                            // Retail sections are stored as one comma-joined
                                            // string, e.g. ["A", "B"] becomes "A,B"; null stores
                                            // "".
                                            itemRetailSect = it.itemRetailSect?.joinToString(",") ?: ""
                                        }
                                    }

                                    // SNS entries are written only when this cart's parse found
                                    // some; a cart without any leaves what an earlier cart wrote.
                                    if (productParser.snsSubEntryId.size > 0) {
                                        Settings.setSnsEntriesForProduct(productParser.snsSubEntryId)
                                    }

                                    // isBannerCart is nullable, so only an explicit true sets the
                                    // analytics cart id.
                                    if (it.isBannerCart == true) {
                                        AbandonedCartAnalytics.setCartId("${it.cartId}")
                                    }
                                    if (it.isMarketPlaceCart) {
                                        // Two seller ids get their own analytics id, built as
                                        // cartId|app_cart|item count|transaction total; other
                                        // marketplace sellers set none.
                                        if ((it.seller?.sellerId) == "555080") {
                                            AbandonedCartAnalytics.setCartIdKehe("${it.cartId}|app_cart|${it.itemTotalCount}|${it.summary?.transactionTotal}")
                                        } else if ((it.seller?.sellerId) == "10005507") {
                                            AbandonedCartAnalytics.setCartIdNaturalCommerce(
                                                it.cartId.toString() + "|" + "app_cart" + "|" + it.itemTotalCount + "|" + it.summary?.transactionTotal.toString()
                                            )
                                        }
                                        // Each lookup map is wrapped under the cart's seller id,
                                        // which is null when the cart carries no seller.
                                        Settings.setCartProductsMarketplace(
                                            hashMapOf(it.seller?.sellerId to productParser.productIds),
                                            hashMapOf(it.seller?.sellerId to productParser.productUpcs),
                                            hashMapOf(it.seller?.sellerId to productParser.productMaxQty),
                                            hashMapOf(it.seller?.sellerId to productParser.productMaxWeight)
                                        )
                                    } else if (it.isWineCart) {
                                        // The wine analytics id joins seller id, cart id,
                                        // app_cart, item count and transaction total with #.
                                        cartPreferences().wineCartId = it.cartId
                                        AbandonedCartAnalytics.setCartIDWineShop("${it.seller?.sellerId}#${it.cartId}#app_cart#${it.itemTotalCount}#${it.summary?.transactionTotal}")

                                        Settings.setCartProductsWine(
                                            productParser.productIds,
                                            productParser.productMaxQty
                                        )
                                    } else if (it.isMtoCart) {
                                        // MTO lookups take entry ids where the other kinds take
                                        // max quantities.
                                        Settings.setMtoCartProducts(
                                            productParser.productIds,
                                            productParser.productUpcs,
                                            productParser.productEntryId,
                                            productParser.productMaxWeight,
                                            productParser.productWeight
                                        )
                                    } else {
                                        // A cart that is neither marketplace, wine nor MTO fills
                                        // the regular cart lookups.
                                        Settings.setCartProducts(
                                            productParser.productIds,
                                            productParser.productUpcs,
                                            productParser.productMaxQty,
                                            productParser.productMaxWeight,
                                            productParser.productWeight
                                        )
                                    }
                                }

                                // A cart without an item list clears the SNS entries unless it
                                // reports a subscription.
                                if (it.cartItemsList == null && !snsSubEntriesExist) {
                                    Settings.setSnsEntriesForProduct(null)
                                }

                                // Each marketplace cart appends seller:total# with two decimals in
                                // US format; e.g. seller S1 with 12.5 appends "S1:12.50#", and a
                                // missing total gives 0.00.
                                if (it.isMarketPlaceCart && UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled()) {
                                    AbandonedCartAnalytics.mkpCartTotalValue.append(
                                        String.format("%s:%s#", it.seller?.sellerId ?: "", String.format(Locale.US, "%.2f", it.summary?.totalEstimatedPrice ?: 0.0))
                                    )
                                }
                            }

                            // Comments are written from the request items, not from the response,
                            // on IO without waiting.
                            GlobalScope.launch(Dispatchers.IO) {
                                updateCartItemCommentsDbFromItems(
                                    this@CartRepository, items
                                )
                            }
                            // Item ids of all carts in the response are flattened into one
                            // analytics list; carts without items add none.
                            AbandonedCartAnalytics.setProductList(response.marketPlaceCart?.flatMap { it.cartItemsList ?: listOf() }?.map { it.itemId.toString() }?.toMutableList() ?: mutableListOf())
                            // Uses the top-level summary's final transaction total, not a per-cart
                            // total.
                            AbandonedCartAnalytics.totalCartValue = response.summary?.finalTransactionTotal ?: 0.0
                            continuation.resume(
                                DataWrapper(
                                    response,
                                    DataWrapper.STATUS.SUCCESS
                                )
                            )
                        }

                        override fun onError(error: NetworkError) {
                            // Missing message or code become empty strings.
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
                        storeId,
                        items,
                        cartCategories,
                        if (wallGuardedPreferences().hasWineShop() && items.firstOrNull { product -> product.isWineProduct == true } != null) wallGuardedPreferences().getWfcStoreId().toString() else null
                    )
                    .startNwConnection()
            }
        }

    companion object {
        /**
         * Log tag, also passed to NetworkError for the generic server error.
         */
        const val TAG = "CartRepository"
        /** The cart type a request carries when it goes to the marketplace (multi-cart) service. */
        private val MARKET_PLACE_CART_TYPE = CartCategory.getLabel(CartCategory.THREE_P_MARKETPLACE)
    }

    /**
     * Sends several substitution updates at once and resumes with a Cart built from the answer.
     * The branch tests isInModifyOrderMode alone, not isEditMode, so the modify-order path is
     * taken even when the stored order number or store id is blank. Outside modify mode the
     * requests go through handleCartSubstitutionV2, and only the cart whose id equals the stored
     * cartId is parsed.
     */
    suspend fun updateCartGlobalSubs(
        items: List<ProductRequest>,
        isFromCart: Boolean = false,
        baseFactory: ErumsNetworkFactory = ErumsNetworkFactory()
    ): DataWrapper<out Any> = suspendCancellableCoroutine { continuation ->
        if (orderPreferences().isInModifyOrderMode) {
            baseFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
                // A null error is a server error; any other error is passed on as it is.
                override fun onError(error: NetworkError?) {
                    if (error == null) onServerError() else onStatusCodeZero(error)
                }

                fun onServerError() {
                    // Both the message and the code come from the generic service-problem error,
                    // not from the response.
                    val serverError = NetworkError(null as Exception?, TAG)
                    continuation.resumeWith(
                        Result.success(
                            DataWrapper<Cart>(
                                null, DataWrapper.STATUS.FAILED,
                                serverError.errorString ?: "",
                                serverError.errorCode.toString()
                            )
                        )
                    )

                }

                // Handles every non-null error; its message and code are passed through, with
                // empty strings for missing ones.
                fun onStatusCodeZero(error: NetworkError?) {
                    continuation.resumeWith(
                        Result.success(
                            DataWrapper<Cart>(
                                null, DataWrapper.STATUS.FAILED,
                                error?.getErrorString() ?: "",
                                error?.getErrorCode() ?: ""
                            )
                        )
                    )

                }

                override fun onSuccess(response: EditOrder?) {
                    // The modify-order endpoint answers with the edited order, whose items make
                    // the Cart. A missing order yields an empty Cart that is still reported as
                    // SUCCESS.
                    val cart = Cart()
                    cart.items = (
                        ProductModel.parseProducts(
                            response?.orderItems?.filterNotNull() ?: listOf(),
                            isFromCartResponseApi = isFromCart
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
                orderPreferences().modifyOrderNumber, orderPreferences().modifyOrderStoreId,
                items
            ).startNwConnection()
        } else {
            handleCartSubstitutionV2(items, baseFactory, object :
                NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
                override fun onError(error: NetworkError) {
                    continuation.resumeWith(
                        Result.success(
                            DataWrapper<Cart>(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.getErrorString() ?: "",
                                error.getErrorCode() ?: ""
                            )
                        )
                    )
                }

                override fun onSuccess(response: MarketplaceCart) {
                    // The regular cart lookups are cleared even when the stored cart is missing
                    // from the response.
                    Settings.clearCartArray()
                    val cartResponse =
                        response.marketPlaceCart?.find { it.cartId == cartPreferences().cartId }
                    cartResponse?.cartItemsList?.let {
                        val productParser = ProductParser()
                        val productList = productParser.parseERumProductsCV(it)
                        GlobalScope.launch(Dispatchers.IO) {
                            // The DB update from the parsed rows runs on IO without being awaited.
                            updateCartDbFromCvs(
                                productList,
                                this@CartRepository,
                                it
                            )
                        }
                        Settings.setCartProducts(
                            productParser.productIds, productParser.productUpcs,
                            productParser.productMaxQty, productParser.productMaxWeight,
                            productParser.productWeight
                        )
                    }
                    GlobalScope.launch(Dispatchers.IO) {
                        // Item comments come from the requests and are written on IO without
                        // waiting.
                        UpdateCartItemCommentsAction(this@CartRepository, items).run()
                    }
                    deliveryPreferences().setIsCartRestricted(
                        cartResponse?.summary?.isHasRestrictedItems ?: false
                    )
                    getSettings().setCartTotal(cartResponse?.summary?.totalEstimatedPrice?.toDouble() ?: 0.0)
                    cartPreferences().cartItemsCount = cartResponse?.summary?.totalItemQuantity ?: 0

                    // The two flags store true only for an explicit true; missing prep times store
                    // 0.
                    cartPreferences().isMTOOrder = cartResponse?.isMTOOrder == true
                    cartPreferences().mtoMaxPrepTime = cartResponse?.mtoMaxPrepTime ?: 0
                    cartPreferences().maxPrepListTime = cartResponse?.maxPrepListTime ?: 0L
                    cartPreferences().isPrepListItemAvailable = cartResponse?.isPrepListItemAvailable == true
                    val cart = Cart()
                    cart.items = (
                        ProductModel.parseProducts(
                            cartResponse?.cartItemsList ?: listOf(),
                            cartResponse?.isMarketPlaceCart == true,
                            cartResponse?.isWineCart == true,
                            isFromCartResponseApi = isFromCart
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

    /**
     * Shared sender for substitution updates: it tags analytics with the substitution feature,
     * then posts the requests to the marketplace endpoint with the current category list and the
     * marketplace zip. The caller's delegate receives the MarketplaceCart answer and must resume
     * the caller's continuation itself.
     */
    private fun handleCartSubstitutionV2(
        item: List<ProductRequest>,
        baseFactory: ErumsNetworkFactory,
        delegate: NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>
    ) {
        // This global value stays set after the call; nothing here resets it.
        CartAnalyticsConstants.feature = "substitution"
        baseFactory.setCallBack(delegate)
            .updateMarketplaceCartItems(
                Utils.getServiceTypeStringForERUMs(deliveryPreferences().getSelectedDeliveryPreferenceType()),
                if (orderPreferences().isInModifyOrderMode) orderPreferences().editModeStoreId else userPreferences().storeId,
                getMarketplaceZip(),
                item,
                this@CartRepository.cartCategoryList,
                // The wine store id is only sent when the wine shop is on and a wine product is in the request
                if (wallGuardedPreferences().hasWineShop() && item.any { it.isWineProduct == true })
                    wallGuardedPreferences().getWfcStoreId().toString()
                else
                    null,
            )
            .startNwConnection()
    }

    /**
     * Runs UpdateCartDbAction for the cart items on IO and suspends until it returns.
     */
    internal suspend fun updateCartDb(
        list: List<ContentValues>,
        cartItemList: ArrayList<CartItem>
    ) {
        withContext(Dispatchers.IO) {
            UpdateCartDbAction(
                cartItemList,
                this@CartRepository
            ).run()
        }
    }

    /**
     * Suspends on IO until the comment update body has run for the given requests.
     */
    internal suspend fun updateCartItemCommentsDb(items: List<ProductRequest>) {
        withContext(Dispatchers.IO) {
            updateCartItemCommentsDbBody(
                items,
                this@CartRepository
            )
        }
    }

    /**
     * Adds recipe products to an existing order and suspends until the answer; it returns the core
     * DataWrapper, not this package's one. A failure carries a message string that may be empty
     * and a code: "0" for server errors, errors without an HTTP status and empty successes, the
     * server's code for rejected responses.
     */
    @Suppress("ComplexMethod")
    suspend fun addToOrderFromRecipe(
        orderId: String,
        listOfProducts: List<ProductRequest>,
        baseFactory: ErumsNetworkFactory = ErumsNetworkFactory()
    ): CoreDataWrapper<EditOrder> = suspendCancellableCoroutine { continuation ->
        baseFactory
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
                // A null error is a server error, an error with an HTTP status is a rejected
                // response, and an error without one never reached the server.
                override fun onError(error: NetworkError?) {
                    when {
                        error == null -> onServerError()
                        error.getHttpStatus() != 0 -> onErrorResponse(error)
                        else -> onStatusCodeZero(error)
                    }
                }

                fun onServerError() {
                    // Falls back to an empty message when no secured context is available.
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

                fun onStatusCodeZero(error: NetworkError?) {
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

                fun onErrorResponse(error: NetworkError) {
                    var errorList = error.getErrorString()
                    // The response counts as unauthorised if the error code is "401" or
                    // the server message equals "Unauthorized" exactly. The match is
                    // case-sensitive.
                    val isUnauthorised =
                        error.getErrorCode() == "401" || error.getServerErrorMessage()
                            .equals("Unauthorized") == true
                    // A rejected response without a message gets the generic message unless it is
                    // unauthorised, which keeps its own empty message. For example, code "500"
                    // with an empty string resumes with the generic text, and code "401" with an
                    // empty string resumes with it unchanged.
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
                                error.getErrorCode()
                            ))))
                }

                override fun onSuccess(response: EditOrder?) {
                    // A null body resumes FAILED with the generic message and code "0", as a
                    // server error does.
                    if (response != null) {
                        // The handler parses the body into EditOrder and reports an ok status;
                        // other responses arrive through onError.
                        val editOrderResponse: EditOrder = response
                        continuation.resumeWith(
                            Result.success(
                                CoreDataWrapper(
                                    editOrderResponse,
                                    CoreDataWrapper.STATUS.SUCCESS
                                )
                            )
                        )

                    } else {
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
            .addItemsToOrderFromRecipe(orderId, listOfProducts.toMutableList())
            .startNwConnection()
    }

    /**
     * Loads the cart for display: edit mode reads the order's items from the modify-order
     * endpoint; otherwise fetchRegularCart gets or creates the regular cart.
     */
    suspend fun fetchCart(baseFactory: ErumsNetworkFactory = ErumsNetworkFactory()): CoreDataWrapper<Cart> = suspendCancellableCoroutine { continuation ->
        val requestMethod = when {
            isEditMode() -> null // Edit mode handling
            loginPreferences().isLoggedIn -> HandleGetCart.Method.GET_CART
            cartPreferences().cartId == -1 -> HandleGetCart.Method.CREATE_CART
            else -> HandleGetCart.Method.GET_CART
        }

        if (requestMethod == null) {
            // Handle edit mode
            val sfCallback = object : Delegate<EditOrder> {
                override fun onSuccess(response: EditOrder) {
                    // The Cart is built from the order first, cartOperation then sets totals,
                    // flags and analytics, and handleSuccessEditOrderCart parses the items and
                    // refills Settings before the caller resumes.
                    val cart = Cart(response)
                    cartOperation(cart, response, response.wysiwygOrderSummary?.serviceFee)
                    continuation.resume(
                        CoreDataWrapper(
                            handleSuccessEditOrderCart(cart, response.orderItems),
                            CoreDataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(networkError: NetworkError) {
                    // Message and code are passed through unchanged.
                    continuation.resume(CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, networkError.errorString, networkError.errorCode))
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

    /**
     * Sends the channel type, store ids and bpn ids to the catalog factory and resumes with the
     * raw UnavailableItemsResponse; no preference or Settings value changes.
     */
    suspend fun fetchUnavailableItems(channelType: String, storeIds: List<String>, bpnIds: List<String>, baseFactory: CatalogNetworkFactory = CatalogNetworkFactory()): CoreDataWrapper<UnavailableItemsResponse> = suspendCancellableCoroutine { continuation ->
        val callback = object : Delegate<UnavailableItemsResponse> {
            override fun onSuccess(response: UnavailableItemsResponse) {
                continuation.resume(CoreDataWrapper(response, CoreDataWrapper.STATUS.SUCCESS))
            }

            override fun onError(networkError: NetworkError) {
                continuation.resume(CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, networkError.errorString, networkError.errorCode))
            }
        }
        baseFactory.setCallBack(callback).fetchUnavailableItems(channelType, storeIds, bpnIds).startNwConnection()
    }

    /**
     * Uses the shared cart-orchestrator factory with the cart's stored store id and the shopper's
     * hhid, each sent as an empty string when null; the answer is returned without being stored.
     */
    suspend fun getRewardGROffers(grEligibleAmount: Double): CoreDataWrapper<RewardGROffer> = suspendCancellableCoroutine { coroutine ->
        NetworkFactory.getCartOrchestratorFactoryInstance()
            .setCallBack(object : Delegate<RewardGROffer> {
                override fun onSuccess(response: RewardGROffer) {
                    coroutine.resume(CoreDataWrapper(response, CoreDataWrapper.STATUS.SUCCESS))
                }

                override fun onError(networkError: NetworkError) {
                    coroutine.resume(CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, networkError.errorString, networkError.errorCode))
                }
            })
            .getRewardGROffers(cartPreferences().storeId ?: "", userPreferences().hhid ?: "", grEligibleAmount)
            .startNwConnection()
    }

    /**
     * Redeems an offer for a category on the shared cart-orchestrator factory. A customer id is
     * sent only for a logged-in shopper. The answer goes through
     * parseMarketplaceCartDataFromResponse, so a success also rewrites all stored cart state
     * before the carts are returned.
     */
    suspend fun applyCartGROffer(category: String, offerId: Int): CoreDataWrapper<List<Cart>> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getCartOrchestratorFactoryInstance()
                .setCallBack(object : Delegate<MarketplaceCart> {
                    override fun onSuccess(response: MarketplaceCart) {
                        val carts = parseMarketplaceCartDataFromResponse(response)
                        continuation.resume(CoreDataWrapper(carts, CoreDataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(networkError: NetworkError) {
                        continuation.resume(
                            CoreDataWrapper(
                                null,
                                CoreDataWrapper.STATUS.FAILED,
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
                    this@CartRepository.cartCategoryList.toMutableList()
                )
                .startNwConnection()
        }

    /**
     * Gets or creates the regular cart. A failed GET_CART clears the stored cart id and calls
     * itself once with CREATE_CART on the same factory and continuation, so at most two requests
     * are made and only a failed CREATE_CART resumes FAILED.
     */
    private fun fetchRegularCart(
        requestMethod: HandleGetCart.Method,
        cancellableContinuation: CancellableContinuation<CoreDataWrapper<Cart>>,
        factory: ErumsNetworkFactory
    ) {
        factory.setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<GetCartResponse> {
            override fun onSuccess(response: GetCartResponse) {
                // The request method goes to the parser because a merged cart is reported only
                // when the method is not GET_CART.
                cancellableContinuation.resumeWith(
                    Result.success(
                        CoreDataWrapper(
                            parseCartDataFromResponse(
                                response,
                                requestMethod
                            ), CoreDataWrapper.STATUS.SUCCESS
                        )
                    )
                )
            }

            override fun onError(nwError: NetworkError) {
                if (requestMethod == HandleGetCart.Method.GET_CART) {

                    //reset the saved cart id if error thrown on get cart.
                    cartPreferences().clearCartId()

                    fetchRegularCart(
                        HandleGetCart.Method.CREATE_CART,
                        cancellableContinuation,
                        factory
                    ) //Cart not available, create new cart.
                } else {
                    cancellableContinuation.resumeWith(
                        Result.success(
                            CoreDataWrapper(
                                null,
                                CoreDataWrapper.STATUS.FAILED,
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
                // A store id that is not a number becomes null in the request body, while the raw
                // string is still sent as storeId below.
                storeId = userPreferences().storeId.toIntOrNull()
                serviceType = Utils.getServiceTypeStringForERUMs(
                    deliveryPreferences().selectedDeliveryPreferenceType
                )
                // Only the literal service type "Delivery" gets a delivery type; other service
                // types leave it unset.
                if (serviceType == "Delivery") {
                    // delivery ideally should be assigned only when servicetype is delivery
                    deliveryType = Utils.getDeliveryTypeStringForERUMs(
                        deliveryPreferences().selectedDeliveryPreferenceType
                    )
                }
            },
            customerId = if (loginPreferences().isLoggedIn) userPreferences().safeCustGuID else null,
            cartId = cartPreferences().cartId,
            storeId = userPreferences().storeId
        ).startNwConnection()
    }

    /**
     * Fetches every cart of the listed categories and returns them parsed; parsing also rewrites
     * the stored cart ids, counts, totals and Settings lookups. A guest is sent an empty customer
     * id here, unlike fetchRegularCart, which sends null.
     */
    suspend fun fetchMarketplaceCart(
        filterToValidCarts: Boolean = false,
        cartCategoryList: List<String> = this@CartRepository.cartCategoryList,
        wineStoreId: String? = null,
        factory: ErumsNetworkFactory = ErumsNetworkFactory(),
        isExpressCheckout: Boolean = false
    )
            : CoreDataWrapper<List<Cart>> {

        return suspendCancellableCoroutine { cancellableContinuation ->
            factory.setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
                override fun onSuccess(response: MarketplaceCart) {
                    val list = parseMarketplaceCartDataFromResponse(response)
                    cancellableContinuation.resume(
                        CoreDataWrapper(
                            list, CoreDataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(nwError: NetworkError) {
                    cancellableContinuation.resume(
                        nwError.errorString?.let {
                            CoreDataWrapper(
                                null,
                                CoreDataWrapper.STATUS.FAILED,
                                nwError.errorString,
                                nwError.errorCode
                            )
                        }!!
                    )
                }
            }).getMarketplaceCartItems(
                CreateCartRequest().apply {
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
                customerId = if (loginPreferences().isLoggedIn) userPreferences().safeCustGuID else "",
                storeId = userPreferences().storeId,
                zipCode = getMarketplaceZip(),
                filterToValidCarts = filterToValidCarts,
                cartCategoryList = cartCategoryList,
                wineStoreId = wineStoreId,
                isMtoProduct = Utils.isMtoFFEnabled(),
                isExpressCheckout = isExpressCheckout
            ).startNwConnection()
        }
    }

    /**
     * Removes one seller's cart and resumes with the raw response; unlike the fetch and update
     * calls, it does not parse the answer into Settings or preferences.
     */
    suspend fun removeMarketplaceCart(
        sellerId: String,
        cartId: String,
        isExpressCheckout: Boolean,
        factory: ErumsNetworkFactory = ErumsNetworkFactory()
    ): CoreDataWrapper<MarketplaceCart> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            factory.setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
                override fun onSuccess(response: MarketplaceCart) {
                    cancellableContinuation.resumeWith(
                        Result.success(
                            CoreDataWrapper(
                                response, CoreDataWrapper.STATUS.SUCCESS
                            )
                        )
                    )
                }

                override fun onError(nwError: NetworkError) {
                    cancellableContinuation.resumeWith(
                        Result.success(
                            nwError.errorString?.let {
                                CoreDataWrapper(
                                    null,
                                    CoreDataWrapper.STATUS.FAILED,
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
                    this@CartRepository.cartCategoryList,
                    isExpressCheckout
                )
                .startNwConnection()
        }
    }

    /**
     * Zip sent with marketplace calls, chosen by fulfilment. Attended delivery uses the home zip.
     * isDugPreference uses the selected DUG store zip, or an empty string. Any other choice uses
     * the in-store zip, then a non-empty DUG store zip, then the home zip.
     */
    private fun getMarketplaceZip() = when {
        deliveryPreferences().isAttendedDeliverySelected -> {
            // Attended delivery needs a stored home zip; a null one throws here.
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
     * Sends cart preferences such as the bag toggle for one cart on the shared
     * getErumsFactoryInstance factory, not an injected one. The answer is parsed like a
     * marketplace fetch, so a success refreshes the stored cart state.
     */
    suspend fun updateMarketplaceCartPreferences(
        cartCategoryList: List<String> = this@CartRepository.cartCategoryList,
        isExpressCheckout: Boolean,
        cartId: String,
        bagToggleEnabled:Boolean?
    ): CoreDataWrapper<List<Cart>> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            NetworkFactory.getErumsFactoryInstance()
                .setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
                    override fun onSuccess(cartResponse: MarketplaceCart) {

                        val list = parseMarketplaceCartDataFromResponse(cartResponse)

                        cancellableContinuation.resume(
                            CoreDataWrapper(
                                list, CoreDataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    override fun onError(nwError: NetworkError) {
                        cancellableContinuation.resume(
                            nwError.errorString?.let {
                                CoreDataWrapper(
                                    null, CoreDataWrapper.STATUS.FAILED, nwError.errorString,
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
                    cartCategoryList = cartCategoryList,
                    isExpressCheckout = isExpressCheckout,
                    cartId = cartId, bagToggleEnabled = bagToggleEnabled
                ).startNwConnection()
        }
    }

    /**
     * Builds a Cart from a GetCartResponse, storing cart and delivery state,
     * item lookups and analytics.
     */
    internal fun parseCartDataFromResponse(
        getCartResponse: GetCartResponse, requestMethod: HandleGetCart.Method
    ): Cart {
        val cart = Cart()

        // Cart identity and metadata from the response overwrite the stored values, so later calls
        // use this cart id and store id.
        cartPreferences().cartId = getCartResponse.cartId
        cartPreferences().storeId = getCartResponse.storeId.toString()

        cartPreferences().status = getCartResponse.status
        cartPreferences().cartSource = getCartResponse.cartSource
        cartPreferences().serviceType = getCartResponse.serviceType
        cartPreferences().createDate = getCartResponse.createDate
        cartPreferences().updateDate = getCartResponse.updateDate
        cartPreferences().mtoMaxPrepTime = getCartResponse.mtoMaxPrepTime
        cartPreferences().isMTOOrder = getCartResponse.isMTOOrder
        cartPreferences().maxPrepListTime = getCartResponse.maxPrepListTime
        cartPreferences().isPrepListItemAvailable = getCartResponse.isPrepListItemAvailable

        cart.customerPreferences = getCartResponse.customerPreferences
        cart.slotInfo = getCartResponse.slotInfo
        // Every summary-derived value falls back to 0.0, 0 or false when the response has no
        // summary.
        getCartResponse.summary.also { summary ->
            Settings.GetSingltone().setCartTotal(summary?.totalEstimatedPrice ?: 0.0)
            cartPreferences().cartItemsCount = summary?.totalItemQuantity ?: 0
            cart.cartSummary = summary
            cart.restrictedItems = summary?.isHasRestrictedItems ?: false
            this.deliveryPreferences().setIsCartRestricted(summary?.isHasRestrictedItems ?: false)
            // Reported as merged only when the cart was not loaded with GET_CART: a CREATE_CART
            // answer flagged merged gives true, and a GET_CART answer flagged merged gives false.
            cart.isMergedCart =
                getCartResponse.isMergedCart && requestMethod != HandleGetCart.Method.GET_CART
            cart.isWYSIWYGEnabled = getCartResponse.isWYSIWYGEnabled

            cart.isItemAvailabilityEnabled = getCartResponse.isItemAvailablityEnabled
            cart.isSubstitutions2Enabled = getCartResponse.isSubstitutions2Enabled
            cart.isSCPEnabled = getCartResponse.isSCPEnabled
            cart.isAvailable = getCartResponse.isAvailable
            cart.cartCategory = getCartResponse.cartCategory
        }

        // Lookups are cleared before refilling, so an answer without items leaves them empty.
        Settings.clearCartArray()
        // True if any returned item is out of stock; a null item list stores false.
        cartPreferences().isCartHasOOSItem = getCartResponse.cartItemsList?.any { it.isOOS } ?: false
        getCartResponse.cartItemsList?.let { cartItemsList ->
            val cartProductMap = HashMap<String, String>()
            val cartMaxQtyMap = HashMap<String, Int>()
            val cartMaxWeightMap = HashMap<String, Float>()
            val cartWeightMap = HashMap<String, Float>()
            val cartUpcMap = HashMap<String, String>()
            // The updater fills these maps while parseProducts runs, so setCartProducts must stay
            // after that call.
            val itemListParser = ParseCartDataProductUpdater(
                getCartResponse,
                cartProductMap,
                cartMaxQtyMap,
                cartMaxWeightMap,
                cartWeightMap,
                cartUpcMap
            )
            cart.items = ProductModel.parseProducts(
                cartItemsList,
                isFromCartResponseApi = true,
                viewType = ProductModel.ViewType.CART_ITEM,
                postAction = itemListParser
            )
            Settings.setCartProducts(
                cartProductMap, cartUpcMap, cartMaxQtyMap, cartMaxWeightMap,
                        cartWeightMap
            )
        }

        // Null items and null ids are dropped from the analytics product list.
        AbandonedCartAnalytics.productList = getCartResponse.cartItemsList?.mapNotNull {
            it?.itemId?.toString()
        }?.toMutableList() ?: mutableListOf()

        // Analytics total is the estimated price, 0.0 without a summary.
        AbandonedCartAnalytics.totalCartValue = cart.cartSummary?.totalEstimatedPrice ?: 0.0
        return cart
    }

    /**
     * Turns a multi-cart answer into one Cart per entry, in response order, and rewrites the
     * shared state. The first banner-category cart becomes the stored shopper cart, and the first
     * wine and MTO carts set their ids. Seller names, the seller-to-cart map and per-kind counts
     * are rebuilt, and the Settings lookups for every kind are cleared, then refilled cart by
     * cart. Banner carts also get their coupon offers rebuilt. Used by the marketplace fetch, the
     * preference update and the offer redeem.
     */
    fun parseMarketplaceCartDataFromResponse(marketplaceCartResponse: MarketplaceCart): List<Cart> {
        // Set banner carts
        val bannerCartResponse = marketplaceCartResponse.marketPlaceCart?.firstOrNull {
            CartCategory.isBannerCartCategory(it.cartCategory)
        }
        if (bannerCartResponse != null) {
            cartPreferences().apply {
                cartId = bannerCartResponse.cartId
                storeId = bannerCartResponse.storeId.toString()
                status = bannerCartResponse.status
                cartSource = bannerCartResponse.cartSource
                serviceType = bannerCartResponse.serviceType
                createDate = bannerCartResponse.createDate
                updateDate = bannerCartResponse.updateDate
                isMTOOrder = bannerCartResponse.isMTOOrder
                mtoMaxPrepTime = bannerCartResponse.mtoMaxPrepTime
                maxPrepListTime =bannerCartResponse.maxPrepListTime
                isPrepListItemAvailable =bannerCartResponse.isPrepListItemAvailable
                hasAlcohol= bannerCartResponse.hasAlcohol
                itemRetailSect = bannerCartResponse.itemRetailSect?.joinToString(",") ?: ""
                // A removed gift is recorded only as true; false or null leaves the stored flag as
                // it was.
                if (UtilFeatureFlagRetriever.isGiftingEnabled()) {
                    if (bannerCartResponse.isGiftRemoved != null && bannerCartResponse.isGiftRemoved == true)
                        isGiftingRemoved =true
                }

            }
            val cartItems = bannerCartResponse.cartItemsList ?: emptyList()
            // The analytics list is rebuilt from the banner cart only; null items and items
            // without an id are skipped.
            AbandonedCartAnalytics.productList.clear()

            for (cartItem in cartItems) {
                if (cartItem != null && cartItem.itemId != null) {

                    AbandonedCartAnalytics.productList.add(cartItem.itemId.toString())
                    // Per-product analytics details are stored only with PRODUCT_ANALYTICS on;
                    // entries for items no longer in the cart are not removed here.
                    if (Features.PRODUCT_ANALYTICS) {
                        AbandonedCartAnalytics.productDetailsList[cartItem.itemId.toString()] =
                            AbandonedCartAnalytics.getSingleProductIdDetails(
                                cartItem.itemId.toString(),
                                cartItem.name ?: "",
                                cartItem.basePrice.toString(),
                                cartItem.price.toString(),
                                cartItem.unitPrice().toString(),
                                cartItem.unitQuantity() ?: ""
                            )
                    }
                }
            }

            val deferred = CoroutineScope(Dispatchers.IO).launch {
            }
            // launch never returns null, so this reset is never reached
            deferred.takeIf {
                deferred == null
            }?.apply {
                val cartPreferences = cartPreferences()
                val cartItemsCount = 0
                cartPreferences.cartItemsCount = cartItemsCount
            }
        } else {
            // Without a banner cart the stored item count is zeroed, while the stored cart id and
            // other cart fields keep their previous values.
            val cartPreferences = cartPreferences()
            val cartItemsCount = 0
            cartPreferences.cartItemsCount = cartItemsCount
        }
        // Set wine carts
        val wineCartResponse = marketplaceCartResponse.marketPlaceCart?.firstOrNull {
            CartCategory.isWineCartCategory(it.cartCategory)
        }
        // Wine and MTO cart ids are only set here, never cleared, when that cart kind is missing.
        if (wineCartResponse != null) {
            cartPreferences().wineCartId = wineCartResponse.cartId
        }

        // Set mto carts

        val mtoCartResponse =
            marketplaceCartResponse.marketPlaceCart?.firstOrNull { CartCategory.isMTOCartCategory(it.cartCategory) }
        if (mtoCartResponse != null) {
            cartPreferences().mtoCartId = mtoCartResponse.cartId
        }

        val cartList = ArrayList<Cart>()
        // Every Settings lookup is emptied after the banner handling and before the per-cart loop
        // refills them.
        Settings.clearAllMarketplaceArrays()
        Settings.clearAllWineArrays()
        Settings.clearAllMtoArrays()

        Settings.clearWeightArray()
        Settings.clearCartArray()
        Settings.clearSnsEntriesForProduct()

        // Insertion-ordered set: marketplace carts give their seller name, others their banner, in
        // response order, with duplicates and nulls dropped. For example, carts [banner X, seller
        // S, seller S] store {X, S}.
        val sellerNameSet = LinkedHashSet<String>()
        for (marketPlaceCart in marketplaceCartResponse.marketPlaceCart.orEmpty()) {
            val sellerName =
                if (marketPlaceCart.isMarketPlaceCart) marketPlaceCart.seller?.sellerName else marketPlaceCart.banner
            sellerName?.let {
                sellerNameSet.add(it)
            }
        }
        cartPreferences().marketplaceCarts = sellerNameSet

        // Seller id to cart id for marketplace-category carts; a repeated seller id keeps the last
        // cart, and a cart without a seller is stored under a null key.
        val mpCartMap = HashMap<String?, Int?>()
        for (marketPlaceCart in marketplaceCartResponse.marketPlaceCart.orEmpty()) {
            if (CartCategory.isMPCartCategory(marketPlaceCart.cartCategory))
                mpCartMap[marketPlaceCart.seller?.sellerId] = marketPlaceCart.cartId
        }
        cartPreferences().mpCartMap = mpCartMap

        AbandonedCartAnalytics.mkpCartTotalValue.clear()

        // Each kind's count is the sum of totalItemQuantity over carts of that kind; missing
        // summaries add 0, and a response without that kind stores 0.
        if (!marketplaceCartResponse.marketPlaceCart.isNullOrEmpty()
            && marketplaceCartResponse.marketPlaceCart?.any { cart -> cart.isMarketPlaceCart } == true
        ) {
            cartPreferences().marketplaceCartCount =
                marketplaceCartResponse.marketPlaceCart?.sumOf { cart ->
                    if (cart.isMarketPlaceCart)
                        cart.summary?.totalItemQuantity ?: 0
                    else 0
                } ?: 0
        } else {
            cartPreferences().marketplaceCartCount = 0
        }
        if (!marketplaceCartResponse.marketPlaceCart.isNullOrEmpty()
            && marketplaceCartResponse.marketPlaceCart?.any { cart -> cart.isWineCart } == true
        ) {
            cartPreferences().wineCartCount = marketplaceCartResponse.marketPlaceCart?.sumOf { cart ->
                if (cart.isWineCart)
                    cart.summary?.totalItemQuantity ?: 0
                else 0
            } ?: 0
        } else {
            cartPreferences().wineCartCount = 0
        }

        if (!marketplaceCartResponse.marketPlaceCart.isNullOrEmpty()
            && marketplaceCartResponse.marketPlaceCart?.any { cart -> cart.isMtoCart } == true
        ) {
            cartPreferences().mtoCartCount = marketplaceCartResponse.marketPlaceCart?.sumOf { cart ->
                if (cart.isMtoCart)
                    cart.summary?.totalItemQuantity ?: 0
                else 0
            } ?: 0
        } else {
            cartPreferences().mtoCartCount = 0
        }
        // This reset runs before the loop, where a banner cart's summary would set these values
        // again.
        if (marketplaceCartResponse.marketPlaceCart.isNullOrEmpty()
            || marketplaceCartResponse.marketPlaceCart?.none { cart -> CartCategory.isBannerCartCategory(cart.cartCategory) } == true
        ) {
            deliveryPreferences().setIsCartRestricted(false)
            cartPreferences().apply {
                hasAlcohol = false
                itemRetailSect = ""
                cartItemsCount = 0
            }
            Settings.GetSingltone().setCartTotal(0.0)
        }

        for (marketPlaceCart in marketplaceCartResponse.marketPlaceCart.orEmpty()) {
            val cart = Cart()
            // Only banner summaries update the stored total, count and restriction, and only for
            // non-null fields; a banner cart without a summary keeps what was stored before.
            marketPlaceCart.summary?.let { cartSummary ->
                if (CartCategory.isBannerCartCategory(marketPlaceCart.cartCategory)) {
                    cartSummary.totalEstimatedPrice?.let {
                        Settings.GetSingltone().setCartTotal(it)
                        AbandonedCartAnalytics.totalCartValue = it
                    }
                    cartSummary.totalItemQuantity?.let { cartPreferences().cartItemsCount = it }
                    deliveryPreferences().setIsCartRestricted(cartSummary.isHasRestrictedItems)
                }
                cart.cartSummary = cartSummary
                cart.restrictedItems = cartSummary.isHasRestrictedItems
            }
            // Set a value for auto clip enable
            cartPreferences().isAutoClipEnabled = marketPlaceCart.isAutoClipEnabled
            // Same seller:total# entry format as in updateMarketplaceCartItem.
            if (marketPlaceCart.isMarketPlaceCart && UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled()) {
                AbandonedCartAnalytics.mkpCartTotalValue.append(
                    ("%s:%s#".format(
                        marketPlaceCart.seller?.sellerId ?: "",
                        String.format(Locale.US, "%.2f", marketPlaceCart.summary?.totalEstimatedPrice ?: 0.0)
                    ))
                )
            }

            cart.cartId = marketPlaceCart.cartId
            cart.storeId = marketPlaceCart.storeId
            cart.isAvailable = marketPlaceCart.isAvailable
            cart.seller = marketPlaceCart.seller
            cart.slotInfo = marketPlaceCart.slotInfo
            cart.hasAlcohol = marketPlaceCart.hasAlcohol
            cart.itemRetailSect = marketPlaceCart.itemRetailSect
            cart.fulfillmentAddress = marketPlaceCart.fulfillmentAddress
            cart.storeInfo = marketPlaceCart.storeInfo
            cart.isMergedCart = marketPlaceCart.isMergedCart
            cart.isWYSIWYGEnabled = marketPlaceCart.isWYSIWYGEnabled
            cart.isItemAvailabilityEnabled = marketPlaceCart.isItemAvailablityEnabled
            cart.isSubstitutions2Enabled = marketPlaceCart.isSubstitutions2Enabled
            cart.isSCPEnabled = marketPlaceCart.isSCPEnabled
            cart.banner = marketPlaceCart.banner
            cart.cartCategory = marketPlaceCart.cartCategory
            cart.isAutoReplenishmentEnabled = marketPlaceCart.isAutoReplenishmentEnabled
            cart.snsSubExists = marketPlaceCart.snsSubExists
            cart.alcDisclamer = marketPlaceCart.alcDisclamer
            cart.storeStateCd = marketPlaceCart.storeStateCd
            cart.alcDisclaimerAmt = marketPlaceCart.alcDisclaimerAmt
            cart.customerPreferences = marketPlaceCart.customerPreferences
            // Bag preference and gift fields are copied only with their flags on; otherwise the
            // Cart keeps its defaults.
            if (UtilFeatureFlagRetriever.isCustomerCartBagPreferenceEnabled()) {
                cart.isCustBagPreference = marketPlaceCart.isCustBagPreference
                cart.bagFeePreference = marketPlaceCart.bagFeePreference
            }
            if (UtilFeatureFlagRetriever.isGiftingEnabled()) {
                cart.isGiftEnabled = marketPlaceCart.isGiftEnabled
                cart.gift = marketPlaceCart.gift
                cart.isGiftRemoved = marketPlaceCart.isGiftRemoved
            }

            // Only an explicit true counts as subscribed.
            val isSnsSubscribed =
                marketPlaceCart.snsSubExists != null && marketPlaceCart.snsSubExists == true
            marketPlaceCart.cartItemsList?.let { products ->

                val productsMap = HashMap<String, ProductModel>()
                val forSaleProductsMap = HashMap<String, ProductModel>()
                val rxProductsMap = HashMap<String, ProductModel>()
                val otcProductsMap = HashMap<String, ProductModel>()
                val freeProductsMap = HashMap<String, ProductModel>()
                val freshProductsMap = HashMap<String, ProductModel>()
                val snsProductsMap =
                    HashMap<String, ProductModel>()

                // The postAction runs once per parsed product and sorts it into the maps below.
                cart.items = ProductModel.parseProducts(
                    products,
                    marketPlaceCart.isMarketPlaceCart,
                    marketPlaceCart.isWineCart,
                    CartCategory.isMTOCartCategory(cart.cartCategory),
                    true,
                    false,
                    null,
                    false,
                    ProductModel.ViewType.CART_ITEM,
                    postAction = { model: ProductModel ->
                        // Sort each parsed product into the maps it belongs to
                        model.qty.toFloat().let { quantity ->
                            model.id?.let { productId ->
                                quantity.toInt().let {
                                    // Only a positive whole quantity counts: qty 2 adds 2 to
                                    // cartQuantity and enters productsMap, while qty 0 enters
                                    // neither. A repeated id replaces the map entry but adds its
                                    // quantity again.
                                    if (it > 0) {
                                        model.quantity = quantity
                                        productsMap[productId] = model
                                        if (model.restricted) {
                                            rxProductsMap[productId] = model
                                        }
                                        cart.cartQuantity += it
                                    }
                                }

                                if (model.isForeverClipEnable) {
                                    forSaleProductsMap[productId] = model
                                }
                                if (model.isOTC) {
                                    otcProductsMap[productId] = model
                                }
                                if (model.isFreeProduct) {
                                    freeProductsMap[productId] = model
                                }
                                if (model.isFresh) {
                                    freshProductsMap[productId] = model
                                }

                                // Subscribed products are kept regardless of quantity, so a
                                // zero-quantity subscribed product can still give an SNS entry.
                                if (model.isSnsSubscribed) {
                                    snsProductsMap[productId] = model
                                }
                            }
                        }
                    },
                )

                // The Settings stores keep ids, UPCs, limits, weights and MTO entry ids, so they
                // are filled from the sorted products in the form the cart parser gives them.
                val productIds = HashMap<String, String>()
                val productMaxQty = HashMap<String, Int>()
                val productMaxWeight = HashMap<String, Float>()
                val productWeights = HashMap<String, Float>()
                val mtoProductEntryId = HashMap<Int, HashMap<String, Int>>()
                val productUpcs = HashMap<String, String>()
                val snsSubProductIds = HashMap<String, SnsSubscription>()
                val fillProductMaps = ProductMapFiller(
                    cart, productIds, productMaxQty, productMaxWeight, productWeights,
                    mtoProductEntryId, productUpcs, snsSubProductIds
                )
                // The lookups are filled only from productsMap's values, so zero-quantity products
                // do not reach Settings on this path.
                productsMap.values.forEach(fillProductMaps)
                snsProductsMap.forEach { (productId, model) ->
                    model.snsSub?.let { snsSubProductIds[productId] = it }
                }

                // SNS entries are written only when the cart is subscribed and has subscribed
                // products; otherwise this cart writes none.
                if (isSnsSubscribed && snsProductsMap.size > 0) {
                    Settings.setSnsEntriesForProduct(snsSubProductIds)
                }
                // The destination follows the cart kind as in updateMarketplaceCartItem; MTO carts
                // store entry ids in place of max quantities.
                if (marketPlaceCart.isMarketPlaceCart) {
                    val sellerId = marketPlaceCart.seller?.sellerId

                    Settings.setCartProductsMarketplace(
                        hashMapOf(sellerId to productIds),
                        hashMapOf(sellerId to productUpcs),
                        hashMapOf(sellerId to productMaxQty),
                        hashMapOf(sellerId to productMaxWeight)

                    )
                } else if (marketPlaceCart.isWineCart) {
                    Settings.setCartProductsWine(productIds, productMaxQty)
                } else if (marketPlaceCart.isMtoCart) {
                    Settings.setMtoCartProducts(
                        productIds, productUpcs,
                        mtoProductEntryId, productMaxWeight, productWeights
                    )
                } else {
                    Settings.setCartProducts(
                        productIds, productUpcs,
                        productMaxQty, productMaxWeight, productWeights
                    )
                }

                if (CartCategory.isBannerCartCategory(marketPlaceCart.cartCategory)) {
                    // Only banner carts get their coupon offers rebuilt.
                    processCouponsForUpToDateState(cart.items)
                }
            }
                ?: run { if (!isSnsSubscribed) Settings.setSnsEntriesForProduct(null) }
            // Every response entry yields a Cart, whether or not it has items.
            cartList.add(cart)

        }

        return cartList
    }

    /**
     * Replaces each product's offers with those that may be shown: qualifying applied offers, then
     * qualifying clipped offers, then possibly a BOGO offer. A product without qualifying offers
     * ends with an empty list, not null, and any offers it held before are dropped.
     */
    fun processCouponsForUpToDateState(items: List<ProductModel>) {
        items.forEach { currentProduct ->

            val approvedCouponList = mutableListOf<OfferObject>()
            currentProduct.appliedOffers?.let {
                if (it.isNotEmpty()) {
                    for (appliedOffer in it) {
                        // A CMS-source offer is treated as a pharma coupon here.
                        val checkIfPharmaCoupon = (appliedOffer.source == AppliedOffer.Source.CMS)
                        if (appliedOffer.display) {
                            // Applied offers need display set and either a CMS source with a link
                            // PLU equal to the product's, ignoring case, or non-blank display
                            // text. For example, a CMS offer with PLU "ab12" on a product with
                            // "AB12" qualifies even without text.
                            if ((checkIfPharmaCoupon
                                            && appliedOffer.linkpluNumber != null
                                            && currentProduct.linkPluNumber != null
                                            && appliedOffer.linkpluNumber.equals(currentProduct.linkPluNumber, ignoreCase = true))
                                    || (!appliedOffer.displayOfferTxt.isNullOrBlank())) {
                                // The offer is stamped with the product's UPC before mapping,
                                // which changes the applied offer object itself.
                                appliedOffer.upc = currentProduct.upc
                                approvedCouponList.add(appliedOffer.mapToOfferObject(checkIfPharmaCoupon, currentProduct.promoText, currentProduct.promoDescription))
                            }
                        }
                    }
                }
            }
            currentProduct.clippedOffers?.let {
                if (it.isNotEmpty()) {
                    for (clipCoupon in it) {
                        val checkIfPharmaCoupon = (clipCoupon.source == AppliedOffer.Source.CMS)
                        if (clipCoupon.display) {
                           // Clipped offers need display set and either non-blank text or a CMS
                           // source; no PLU match is required here.
                           if (!clipCoupon.displayOfferTxt.isNullOrBlank() || (checkIfPharmaCoupon)){
                               clipCoupon.upc = currentProduct.upc
                               approvedCouponList.add(clipCoupon.mapToOfferObject(checkIfPharmaCoupon, currentProduct.promoText, currentProduct.promoDescription))
                           }
                        }
                    }
                }
            }

            // Add a BOGO offer when the product has one and no CMS BOGO offer is in the list yet
            if (!approvedCouponList.any { bogo ->
                        bogo.isCMSBogo()
                    }){
                // The BOGO offer needs a non-null UPC; without one nothing is added.
                if (currentProduct.bogoAvailable){
                    currentProduct.upc?.let {
                        approvedCouponList.add(OffersDBManager.createOfferForBogo(upc = it,
                                promoText = currentProduct.promoText,
                                promoDescription = currentProduct.promoDescription))
                    }
                }
            }

            currentProduct.offers = approvedCouponList
        }
    }

    /**
     * Parses order items into the Cart's items and replaces the regular cart lookups and the
     * in-progress ids in Settings with them. Null items are dropped; a null list returns the cart
     * unchanged and leaves Settings as it was. Returns the same Cart it was given.
     */
    private fun handleSuccessEditOrderCart(cart: Cart,orderItems: List<OrderItems?>?): Cart {
        orderItems?.filterNotNull()?.let { orderItemsData ->
            val productIds: HashMap<String, String> = HashMap()
            val productMaxQty: HashMap<String, Int> = HashMap()
            val productMaxWeight: HashMap<String, Float> = HashMap()
            val productWeights: HashMap<String, Float> = HashMap()
            val productUpcs: HashMap<String, String> = HashMap()
            val productItemsProductPrice: HashMap<String, Double> = hashMapOf()

            // The updater fills the six maps while the products are parsed. They must be complete
            // before they are written to Settings below.
            cart.items = ProductModel.parseProducts(orderItemsData,
                    isFromCartResponseApi = true,
                    viewType = ProductModel.ViewType.CART_ITEM,
                    postAction = EditOrderCartProductUpdater(productIds,
                            productMaxQty,
                            productMaxWeight,
                            productWeights,
                            productItemsProductPrice,
                            productUpcs))

            Settings.clearCartArray()
            // Clears every in-progress id, not only those of the current update.
            Settings.clearCartInProgressProductIds()
            Settings.setCartProducts(productIds,
                    productUpcs, productMaxQty, productMaxWeight,
                    productWeights)
            // The updater fills the price map only while the order amends flag is on, and it is
            // stored only under the same flag.
            if (UtilFeatureFlagRetriever.isOrderAmendsPhaseOneEnabled()) {
                Settings.addPriceByProductIds(productItemsProductPrice)
            }
        }
        return cart
    }

    /**
     * Adding to cart needs only a logged-in shopper.
     */
    fun canAddToCart(): Boolean {
        return loginPreferences().isLoggedIn
    }

    /**
     * Global substitutions count as enabled only when checked and outside modify-order mode.
     */
    fun globalSubsEnabled(): Boolean {
        return cartPreferences().isGlobalSubChecked && !orderPreferences().isInModifyOrderMode
    }

    fun isStoreMFC(): Boolean {
        return cartPreferences().isMFC
    }

    /**
     * These counts read what the parse methods stored last; they make no request.
     */
    val totalItemsInCart: Int
        get() = cartPreferences().cartItemsCount

    val totalItemsInMarketplaceCart: Int
        get() = cartPreferences().marketplaceCartCount

    val totalItemsInWineCart: Int
        get() = cartPreferences().wineCartCount

    val totalItemsInMtoCart: Int
        get() = cartPreferences().mtoCartCount

    /**
     * Changes one item's substitution choice and resumes with a Cart. Edit mode goes through the
     * order endpoint; otherwise the choice is wrapped as a single ProductRequest and sent through
     * handleCartSubstitutionV2.
     */
    suspend fun updateCartSubstitutionItem(
            itemId: String,
            request: CartSubstitutionSelectionRequest,
            baseFactory: ErumsNetworkFactory = ErumsNetworkFactory()
    ): CoreDataWrapper<Cart?> {
        return suspendCancellableCoroutine { continuation ->
            if (isEditMode()) {
                handleEditCartEmission(item = itemId,
                        cartSubstitutionSelectionRequest = request,
                        modifyOrderNumber = orderPreferences().modifyOrderNumber,
                        modifyOrderStoreId = orderPreferences().modifyOrderStoreId,
                        cancellableContinuation = continuation,
                        baseFactory = baseFactory)
            } else {
                handleCartEmission(
                        item = itemId,
                        cartSubstitutionSelectionRequest = request,
                        cancellableContinuation = continuation,
                        baseFactory = baseFactory
                )
            }
        }
    }

    /**
     * Edit mode needs all three: the modify flag, a non-blank order number and a non-blank order
     * store id; the flag without an order number counts as not editing here.
     */
    fun isEditMode(): Boolean = orderPreferences().isInModifyOrderMode && !orderPreferences().modifyOrderNumber.isNullOrBlank() && !orderPreferences().modifyOrderStoreId.isNullOrBlank()

    /**
     * Copies quantity, substitution preference, substitute items and comments into one request for
     * the item; HandleCartEmissionDelegate gets the continuation and the item id for the answer.
     */
    private fun handleCartEmission(item: String,
                                   cartSubstitutionSelectionRequest: CartSubstitutionSelectionRequest,
                                   cancellableContinuation: CancellableContinuation<CoreDataWrapper<Cart?>>,
                                   baseFactory: ErumsNetworkFactory) {
        val quantity = cartSubstitutionSelectionRequest.quantity
        val substitutionPreference = cartSubstitutionSelectionRequest.substitutionPreferenceV2
        val substituteItems = cartSubstitutionSelectionRequest.substituteItems
        val comments = cartSubstitutionSelectionRequest.comments
        val productRequestList = listOf(
                ProductRequest(
                        itemId = item,
                        quantity = quantity,
                        substitutionPreferenceV2 = substitutionPreference,
                        substituteItems = substituteItems,
                        comment = comments
                )
        )

        handleCartSubstitutionV2(productRequestList, baseFactory, HandleCartEmissionDelegate(cancellableContinuation, item, this))
    }

    private fun handleEditCartEmission(item: String,
                                       cartSubstitutionSelectionRequest: CartSubstitutionSelectionRequest,
                                       modifyOrderNumber: String,
                                       modifyOrderStoreId: String,
                                       cancellableContinuation: CancellableContinuation<CoreDataWrapper<Cart?>>,
                                       baseFactory: ErumsNetworkFactory) {
        baseFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
            // parseCartResponseFromEditOrder stores totals and flags first, then
            // handleSuccessEditOrderCart parses the items and refills Settings before the caller
            // resumes.
            override fun onSuccess(dataObj: EditOrder) {
                val cart = parseCartResponseFromEditOrder(dataObj)
                val editCartSubstitutionItemsResponse = handleSuccessEditOrderCart(
                        cart,
                        dataObj.orderItems
                )
                cancellableContinuation.resumeWith(Result.success(CoreDataWrapper(editCartSubstitutionItemsResponse, CoreDataWrapper.STATUS.SUCCESS)))
            }

            override fun onError(error: NetworkError) {
                // Errors are only logged; the caller gets FAILED without a message or code.
                LogAdapter.debug("CartRepository", "Error:$error")
                cancellableContinuation.resumeWith(Result.success(CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED)))
            }
        }).updateEditCartSubstitutionItem(item, cartSubstitutionSelectionRequest, modifyOrderNumber, modifyOrderStoreId).startNwConnection(false)
    }

    /**
     * Builds a Cart from an edited order and stores its totals. The cart total is set twice, first
     * from the cart summary's base price and then from the order summary's, so the stored value
     * ends as the order summary's base price, 0.0 when missing. The item count comes from
     * wysiwygOrderSummary.
     */
    private fun parseCartResponseFromEditOrder(dataObj: EditOrder): Cart {
        val cartObject = Cart(dataObj)

        Settings.GetSingltone().setCartTotal(cartObject.cartSummary?.totalBasePrice ?: 0.0)
        cartPreferences().cartItemsCount = dataObj.wysiwygOrderSummary?.totalItemQuantity ?: 0
        Settings.GetSingltone().setCartTotal(dataObj.orderSummary?.totalBasePrice ?: 0.0)

        cartObject.isWYSIWYGEnabled = dataObj.isWYSIWYGEnabled == true
        // Item availability is always on for carts built here.
        cartObject.isItemAvailabilityEnabled = true
        cartObject.isSubstitutions2Enabled = dataObj.isSubstitutions2Enabled
        cartObject.isSCPEnabled= dataObj.isSCPEnabled
        cartObject.alcDisclamer = dataObj.alcDisclaimer
        cartObject.storeStateCd = dataObj.storeStateCd
        cartObject.alcDisclaimerAmt = dataObj.alcDisclaimerAmt

        // Analytics gets the order's item ids, with null items and null ids dropped, and the
        // estimated total from the cart summary.
        AbandonedCartAnalytics.setProductList(dataObj.orderItems?.mapNotNull { orderItem -> orderItem?.itemId }?.toMutableList() ?: mutableListOf())
        AbandonedCartAnalytics.setTotalCartValue(cartObject.cartSummary?.totalEstimatedPrice ?: 0.0)

        return cartObject
    }

    // Confirm Multiple substitution call
     suspend fun confirmMultipleSubstitutions(
        request: CartPostMultipleSubstitutionRequest,
        baseFactory: ErumsNetworkFactory): CoreDataWrapper<Cart> {
         // Edit mode posts to the order substitution handler with the stored order number and
         // store id, and baseFactory is not used there; otherwise the requests go through
         // handleCartSubstitutionV2 on the given factory.
         return suspendCancellableCoroutine {
                 if (isEditMode()){
                     handleEditCartPostMultipleSubstitutions(request, orderPreferences().modifyOrderNumber, orderPreferences().modifyOrderStoreId, it)
                 } else {
                     handleCartPostMultipleSubstitutions(request,it,baseFactory)
                 }
        }
    }

    // Confirm Order Confirmation Multiple substitution call

    suspend fun confirmOrderConfirmationMultipleSubsitutions(
        request: OrderConfMultipleSubstitutionRequest,
        placeOrderResponse: com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
    ):CoreDataWrapper<String> {
        // Sends substitutions chosen after an order was placed, addressed by the placed order's id
        // and version, and resumes with the raw string answer.
        return suspendCancellableCoroutine {
            handleOrderConfPostMultipleSubstitutions(request,placeOrderResponse,it)
        }
    }

    private fun handleOrderConfPostMultipleSubstitutions(
        request: OrderConfMultipleSubstitutionRequest,
        placeOrderResponse: com.dornerel.mcommerce.android.model.order.PlaceOrderResponse,
        cancellableContinuation: CancellableContinuation<CoreDataWrapper<String>>
){
        val delegate = object : NWHandlerBaseNetworkModule.Delegate<String> {
            override fun onSuccess(response: String) {
                cancellableContinuation.resumeWith(
                    Result.success(CoreDataWrapper(response, CoreDataWrapper.STATUS.SUCCESS))
                )
            }

            override fun onError(error: NetworkError) {
                cancellableContinuation.resumeWith(
                    Result.success(
                        CoreDataWrapper<String>(
                            null,
                            CoreDataWrapper.STATUS.FAILED,
                            error.getErrorString(),
                            error.getErrorCode()
                        )
                    )
                )
            }
        }
        // A missing order sends an empty order id, and its version becomes the text "null" through
        // toString on a null value.
        HandleOrderConfirmationSubstitutions(delegate,placeOrderResponse.order?.versionNumber.toString(),placeOrderResponse.order?.orderId?:"",request).startNwConnection(false)
    }

    private fun handleCartPostMultipleSubstitutions(
        request: CartPostMultipleSubstitutionRequest,
        cancellableContinuation: CancellableContinuation<CoreDataWrapper<Cart>>,
        baseFactory: ErumsNetworkFactory
    ){
         // Each cart item of the request becomes one ProductRequest carrying quantity,
         // substitution preference, substitutes and comments; the list is presized to the item
         // count.
         val products = ArrayList<ProductRequest>(request.cartItemsList.size)

         request.cartItemsList.forEach {
             products.add( ProductRequest(
                 itemId = it.itemId,
                 quantity = it.quantity,
                 substitutionPreferenceV2 = it.substitutionPreferenceV2,
                 substituteItems=it.substituteItems,
                 comment=it.comments

             ))
         }
        handleCartSubstitutionV2(products, baseFactory, object : NWHandlerBaseNetworkModule.Delegate<MarketplaceCart> {
            override fun onSuccess(response: MarketplaceCart) {
                // The shopper's own cart of the response becomes the Cart, parsed as the multiple
                // substitutions delegate parses it.
                HandleCartPostMultipleSubstitutionsDelegate(cancellableContinuation, this@CartRepository).onSuccess(response)
            }

            override fun onError(error: NetworkError) {
                cancellableContinuation.resumeWith(
                    Result.success(
                        CoreDataWrapper<Cart>(
                            null,
                            CoreDataWrapper.STATUS.FAILED,
                            error.getErrorString(),
                            error.getErrorCode()
                        )
                    )
                )
            }
        })
    }

    /**
     * Order id and store id are the stored modify-order number and store id passed by the caller.
     * Success parses the order into a Cart and refills Settings; errors are logged and resume
     * FAILED without a message or code.
     */
    private fun handleEditCartPostMultipleSubstitutions(
        request: CartPostMultipleSubstitutionRequest,
        orderId: String,
        storeId: String,
        continuation: CancellableContinuation<CoreDataWrapper<Cart>>
    ) {
        val delegate: NWHandlerBaseNetworkModule.Delegate<EditOrder> = object :
            NWHandlerBaseNetworkModule.Delegate<EditOrder> {
            override fun onSuccess(response: EditOrder) {
                val cart = parseCartResponseFromEditOrder(response)
                continuation.resumeWith(
                    Result.success(
                        CoreDataWrapper(
                            handleSuccessEditOrderCart(cart, response.orderItems),
                            CoreDataWrapper.STATUS.SUCCESS
                        )
                    )
                )
            }

            override fun onError(error: NetworkError?) {
                LogAdapter.debug(TAG, "Error:$error")
                continuation.resumeWith(
                    Result.success(
                        CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED)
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

    /**
     * Adds items to an order being edited and resumes with the resulting Cart, built the way
     * fetchCart builds it in edit mode: Cart from the order, then cartOperation, then
     * handleSuccessEditOrderCart.
     */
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
        }): CoreDataWrapper<Cart> {
        return suspendCancellableCoroutine {
            (baseFactory.setCallBack(object : NWHandlerBaseNetworkModule.Delegate<EditOrder> {
                override fun onSuccess(response: EditOrder) {
                    val cart = Cart(response)
                    cartOperation(cart,response,response.wysiwygOrderSummary?.serviceFee)
                    it.resumeWith(
                        Result.success(
                            CoreDataWrapper(
                                handleSuccessEditOrderCart(cart, response.orderItems),
                                CoreDataWrapper.STATUS.SUCCESS
                            )
                        )
                    )
                }

                override fun onError(error: NetworkError) {
                    it.resumeWith(
                        Result.success(
                            CoreDataWrapper(
                                null,
                                CoreDataWrapper.STATUS.FAILED,
                                error.getErrorString(),
                                error.getErrorCode()
                            )
                        )
                    )
                }
            }) as ErumsNetworkFactory).addItemsToEditOrder(orderId, listOfItems).startNwConnection()
        }
    }

    /**
     * Copies an edited order's totals, flags, service fee and analytics onto the Cart and the
     * stored state. The stored cart total is set twice and ends as the order summary's base price.
     * Both callers pass wysiwygOrderSummary's service fee as serviceFee.
     */
    private fun cartOperation(cart:Cart, response: EditOrder, serviceFee: Fee?) {
        getSettings().setCartTotal(cart.cartSummary?.totalBasePrice ?: 0.0)
        cartPreferences().apply {
            cartItemsCount = response.wysiwygOrderSummary?.totalItemQuantity ?: 0
        }
        getSettings().setCartTotal(response.orderSummary?.totalBasePrice ?: 0.0)

        cart.isWYSIWYGEnabled = response.isWYSIWYGEnabled == true
        cart.isItemAvailabilityEnabled = true
        cart.isSubstitutions2Enabled = response.isSubstitutions2Enabled
        cart.isSCPEnabled = response.isSCPEnabled

        cart.cartSummary?.let {
            // A waived fee stores the passed fee's currentFee, otherwise the summary's actualFee,
            // with 0.0 for missing values. For example, waived with currentFee 0.0 gives 0.0, and
            // not waived with actualFee 4.99 gives 4.99.
            val serviceFee =if (response.wysiwygOrderSummary?.serviceFee?.feeWaived == true) serviceFee?.currentFee?:0.0 else response.wysiwygOrderSummary?.serviceFee?.actualFee?:0.0
            it.serviceFee = serviceFee
        }
        cart.cartSummary?.let {
            // The minimum cart threshold is copied as it is, null included, and only when the cart
            // has a summary.
            it.minCartThresholdValue = response.wysiwygOrderSummary?.minCartThresholdValue
        }
        cart.apply {
            alcDisclamer = response.alcDisclaimer
            storeStateCd = response.storeStateCd
            alcDisclaimerAmt = response.alcDisclaimerAmt
            // The analytics product list is replaced with the order's non-null item ids.
            AbandonedCartAnalytics.productList =
                response.orderItems?.mapNotNull { it?.itemId }?.toMutableList() ?: arrayListOf()

            if (Features.PRODUCT_ANALYTICS){
                response.orderItems?.let { orderItems ->
                    for (product in orderItems)
                        product?.itemId?.let {
                            AbandonedCartAnalytics.productDetailsList.put(it, AbandonedCartAnalytics.getSingleProductIdDetails(it,product.name.orEmpty(),product.basePrice.toString(), product.price.toString(), product.unitPrice.toString(), product.unitQuantity.orEmpty()))
                        }
                }
            }
            AbandonedCartAnalytics.totalCartValue = cartSummary?.totalEstimatedPrice ?: 0.0

        }
    }

    /**
     * Asks the order preferences in edit mode and the cart preferences otherwise; updateCartId
     * follows the same split.
     */
    fun isItNewCart():Boolean{
        return if(isEditMode()){
            orderPreferences().isItNewOrder
        } else cartPreferences().isItNewCart()
    }

    fun updateCartId(){
        if(isEditMode()){
            orderPreferences().updateExistingOrderId()
        } else cartPreferences().updateExistingCartId()
    }

    /**
     * Reads the flag that the last parsed cart response stored.
     */
    fun isMTOOrder(): Boolean = cartPreferences().isMTOOrder

    // True when the cart holds prep-list items whose max prep time exceeds the flash max prep time
    fun checkFlashMaxPrepTime() = cartPreferences().isPrepListItemAvailable && (cartPreferences().maxPrepListTime>aemSupportPreference().flashMaxPrepTime)

    /**
     * Fetches the cart's items that SNAP does not cover and posts them, as cart product rows, to
     * [nonSnapCartLiveData]; a failed call posts the error.
     */
    fun fetchNonSnapCartItem(
        nonSnapCartLiveData: androidx.lifecycle.MutableLiveData<CoreDataWrapper<List<ProductModel>>>,
        cartId: String,
        storeId: String
    ) {
        // The shared delegate posts to the LiveData instead of resuming a coroutine, so this call
        // returns at once.
        com.dornerel.mcommerce.android.nwhandler.HandleGetNonSnapItem(cartId, storeId, nonSnapCartDelegate(nonSnapCartLiveData))
            .startNwConnection()
    }

    /**
     * Removes one item from the stored cart and posts the cart's remaining non-SNAP items to
     * [nonSnapCartLiveData].
     */
    fun deleteNonSnapCartItem(
        productId: String,
        nonSnapCartLiveData: androidx.lifecycle.MutableLiveData<CoreDataWrapper<List<ProductModel>>>
    ) {
        // Uses the stored regular cart id; the delete answer is mapped by the same delegate as the
        // fetch.
        com.dornerel.mcommerce.android.nwhandler.HandleDeleteNonSnapItem(
            nonSnapCartDelegate(nonSnapCartLiveData),
            cartPreferences().cartId,
            productId
        ).startNwConnection()
    }

    /**
     * Builds the delegate shared by the non-SNAP fetch and delete. It maps each non-null item to a
     * cart-item ProductModel, with price 0.0 and quantity 0 when missing, and posts SUCCESS.
     * Errors post FAILED with empty strings for a missing message or code. postValue lets the
     * network callback deliver from any thread.
     */
    private fun nonSnapCartDelegate(
        nonSnapCartLiveData: androidx.lifecycle.MutableLiveData<CoreDataWrapper<List<ProductModel>>>
    ) = object : NWHandlerBaseNetworkModule.Delegate<com.dornerel.mcommerce.android.model.NonSnapCartResponse> {
        override fun onSuccess(response: com.dornerel.mcommerce.android.model.NonSnapCartResponse) {
            // A null item list posts an empty list with SUCCESS.
            val items = response.nonSnapCartItemsList.orEmpty().filterNotNull().map { item ->
                ProductModel(
                    id = item.itemId,
                    upc = item.upc,
                    name = item.name,
                    imageUrl = item.imageUrl,
                    price = item.price ?: 0.0,
                    qty = item.quantity ?: 0,
                    departmentName = item.departmentName,
                    aisleName = item.aisleName,
                    sellByWeight = item.sellByWeight,
                    snapEligible = item.snapEligible,
                    viewType = ProductModel.ViewType.CART_ITEM
                )
            }
            nonSnapCartLiveData.postValue(CoreDataWrapper(items, CoreDataWrapper.STATUS.SUCCESS))
        }

        override fun onError(networkError: NetworkError) {
            nonSnapCartLiveData.postValue(
                CoreDataWrapper(
                    null,
                    CoreDataWrapper.STATUS.FAILED,
                    networkError.errorString ?: "",
                    networkError.errorCode ?: ""
                )
            )
        }
    }

    /**
     * Fetches the shopper's carts of every category once the first cart update of the session
     * went through, so the abandoned cart data covers all of them. The items, now marked as
     * marketplace cart requests, and the store are those of that update; the fetch reads the
     * carts as the server holds them.
     */
    private suspend fun getCartCategoryResponse(
        items: List<ProductRequest>,
        storeId: String
    ): CoreDataWrapper<List<Cart>> = fetchMarketplaceCart()

    /**
     * The items of the answered carts are no longer in progress: each one leaves Settings'
     * in-progress collection once the answer holds the quantity (or, sold by weight, the weight)
     * that was sent.
     */
    private fun clearModifyItemsArray(marketplaceCart: MarketplaceCart) {
        // A cart without an item list adds nothing, and items without an id are skipped;
        // displayType is compared with the string "3" here.
        marketplaceCart.marketPlaceCart.orEmpty().flatMap { it.cartItemsList.orEmpty() }.forEach { cartItem ->
            cartItem.itemId?.let { itemId ->
                Settings.removeCartInProgressProductIds(
                    itemId.toString(),
                    if (cartItem.displayType == "3") cartItem.selectedWeight.toString() else cartItem.qty.toString()
                )
            }
        }
    }
}
