package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CartRepository {

    /**
     * Builds one Cart per entry of marketPlaceCart, in response order, and refreshes cart
     * preferences, Settings product maps and AbandonedCartAnalytics on the way. A null or empty
     * marketPlaceCart returns an empty list and resets the counts and banner state to zero.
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
                // Null sections become an empty string, and two sections "A" and "B" become "A,B".
                itemRetailSect = bannerCartResponse.itemRetailSect?.joinToString(",") ?: ""
                // This only ever sets isGiftingRemoved to true. A true value left from an earlier
                // response is not cleared here.
                if (UtilFeatureFlagRetriever.isGiftingEnabled()) {
                    if (bannerCartResponse.isGiftRemoved != null && bannerCartResponse.isGiftRemoved == true)
                        isGiftingRemoved =true
                }

            }
            val cartItems = bannerCartResponse.cartItemsList ?: emptyList()
            // The list is emptied before refilling so it reflects only this response.
            // productDetailsList is keyed by item id, so a repeated id replaces its earlier entry.
            AbandonedCartAnalytics.productList.clear()

            for (cartItem in cartItems) {
                // Items without an itemId are left out of the analytics lists.
                if (cartItem != null && cartItem.itemId != null) {

                    AbandonedCartAnalytics.productList.add(cartItem.itemId.toString())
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
            // With no banner cart, the banner item count is zero.
            val cartPreferences = cartPreferences()
            val cartItemsCount = 0
            cartPreferences.cartItemsCount = cartItemsCount
        }
        // Set wine carts
        val wineCartResponse = marketplaceCartResponse.marketPlaceCart?.firstOrNull {
            CartCategory.isWineCartCategory(it.cartCategory)
        }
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
        // The per-cart setters in the loop below write into these stores, so clearing them must
        // stay before that loop or its results would be wiped.
        Settings.clearAllMarketplaceArrays()
        Settings.clearAllWineArrays()
        Settings.clearAllMtoArrays()

        Settings.clearWeightArray()
        Settings.clearCartArray()
        Settings.clearSnsEntriesForProduct()


        // Insertion order is kept and duplicates are dropped. Marketplace carts are named by
        // seller, the others by banner, and null names are skipped.
        val sellerNameSet = LinkedHashSet<String>()
        for (marketPlaceCart in marketplaceCartResponse.marketPlaceCart.orEmpty()) {
            val sellerName =
                if (marketPlaceCart.isMarketPlaceCart) marketPlaceCart.seller?.sellerName else marketPlaceCart.banner
            sellerName?.let {
                sellerNameSet.add(it)
            }
        }
        cartPreferences().marketplaceCarts = sellerNameSet

        // Keyed by seller id, which may be null. Two marketplace carts with the same key keep the
        // later cartId.
        val mpCartMap = HashMap<String?, Int?>()
        for (marketPlaceCart in marketplaceCartResponse.marketPlaceCart.orEmpty()) {
            if (CartCategory.isMPCartCategory(marketPlaceCart.cartCategory))
                mpCartMap[marketPlaceCart.seller?.sellerId] = marketPlaceCart.cartId
        }
        cartPreferences().mpCartMap = mpCartMap

        // Emptied here because the loop below only appends to it.
        AbandonedCartAnalytics.mkpCartTotalValue.clear()

        // Sums totalItemQuantity over marketplace carts, with a missing summary or quantity
        // counted as 0. Carts with 3 and 5 items give 8.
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
        // With no banner cart, the banner-derived state is reset. The loop below only overwrites
        // it for banner carts.
        if (marketplaceCartResponse.marketPlaceCart.isNullOrEmpty()
            || marketplaceCartResponse.marketPlaceCart?.none { cart -> CartCategory.isBannerCartCategory(cart.cartCategory) } == true
        ) {
            deliveryPreferences().setIsCartRestricted(false)
            cartPreferences().apply {
                hasAlcohol = false
                itemRetailSect = ""
                cartItemsCount = 0
            }
            Settings.GetSingltone().cartTotal = 0.0
        }



        for (marketPlaceCart in marketplaceCartResponse.marketPlaceCart.orEmpty()) {
            val cart = Cart()
            marketPlaceCart.summary?.let { cartSummary ->
                if (CartCategory.isBannerCartCategory(marketPlaceCart.cartCategory)) {
                    // If several banner carts are present, the last one in the list sets the
                    // total, the item count and the restriction flag.
                    cartSummary.totalEstimatedPrice?.let {
                        Settings.GetSingltone().cartTotal = it
                        AbandonedCartAnalytics.totalCartValue = it
                    }
                    cartSummary.totalItemQuantity?.let { cartPreferences().cartItemsCount = it }
                    deliveryPreferences().setIsCartRestricted(cartSummary.isHasRestrictedItems)
                }
                cart.cartSummary = cartSummary
                cart.isRestrictedItems = cartSummary.isHasRestrictedItems
            }
            // Set a value for auto clip enable
            cartPreferences().autoClipEnabled = marketPlaceCart.isAutoClipEnabled
            if (marketPlaceCart.isMarketPlaceCart && UtilFeatureFlagRetriever.isMkpSfCartTotalEnabled()) {
                // Appends "sellerId:price#" with two decimals. Seller "S1" at 12.5 gives
                // "S1:12.50#", and a missing price gives "0.00".
                AbandonedCartAnalytics.mkpCartTotalValue.append(
                    ("%s:%s#".format(
                        marketPlaceCart.seller?.sellerId ?: "",
                        String.format("%.2f", marketPlaceCart.summary?.totalEstimatedPrice ?: 0.0)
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
            cart.setItemAvailabilityEnabled(marketPlaceCart.isItemAvailablityEnabled)
            cart.isSubstitutions2Enabled = marketPlaceCart.isSubstitutions2Enabled
            cart.isSCPEnabled = marketPlaceCart.isSCPEnabled
            cart.banner = marketPlaceCart.banner
            cart.cartCategory = marketPlaceCart.cartCategory
            cart.isAutoReplenishmentEnabled = marketPlaceCart.isAutoReplenishmentEnabled
            cart.isSnsSubExists = marketPlaceCart.snsSubExists
            cart.alcDisclamer = marketPlaceCart.alcDisclamer
            cart.storeStateCd = marketPlaceCart.storeStateCd
            cart.alcDisclaimerAmt = marketPlaceCart.alcDisclaimerAmt
            cart.customerPreferences = marketPlaceCart.customerPreferences
            // With the flag off, the bag preference fields keep the Cart defaults.
            if (UtilFeatureFlagRetriever.isCustomerCartBagPreferenceEnabled()) {
                cart.setCustBagPreference(marketPlaceCart.isCustBagPreference)
                cart.bagFeePreference = marketPlaceCart.bagFeePreference
            }
            if (UtilFeatureFlagRetriever.isGiftingEnabled()) {
                cart.setGiftEnabled(marketPlaceCart.isGiftEnabled)
                cart.setGift(marketPlaceCart.gift)
                cart.setGiftRemoved(marketPlaceCart.isGiftRemoved)
            }

            // A null snsSubExists counts as not subscribed.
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
                    productCallback = { model: ProductModel ->
                        // Sort each parsed product into the maps it belongs to
                        model.quantity?.let { quantity ->
                            model.productId?.let { productId ->
                                quantity.toInt().let {
                                    // Only positive quantities enter productsMap, rxProductsMap
                                    // and cartQuantity. The other maps below take any product that
                                    // has a quantity and a productId, whatever the quantity.
                                    if (it > 0) {
                                        model.quantity = quantity
                                        productsMap[productId] = model
                                        if (model.isRestricted == true) {
                                            rxProductsMap[productId] = model
                                        }
                                        // Adds the integer quantity, so items of 2 and 3 give a
                                        // cartQuantity of 5.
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

                                if (model.isSnsSubscribed) {
                                    snsProductsMap[productId] = model
                                }
                            }
                        }
                    },
                )

                // Stored only for a subscribed cart that parsed at least one subscribed product.
                if (isSnsSubscribed && snsProductsMap.size > 0) {
                    Settings.setSnsEntriesForProduct(snsProductsMap)
                }
                // The checks run in order, so a cart flagged as both marketplace and wine is
                // routed as marketplace.
                if (marketPlaceCart.isMarketPlaceCart) {
                    val sellerId = marketPlaceCart.seller?.sellerId

                    // Each map is wrapped under this cart's seller id, which may be null.
                    Settings.setCartProductsMarketplace(
                        hashMapOf(sellerId to productsMap),
                        hashMapOf(sellerId to forSaleProductsMap),
                        hashMapOf(sellerId to rxProductsMap),
                        hashMapOf(sellerId to otcProductsMap)

                    )
                } else if (marketPlaceCart.isWineCart) {
                    Settings.setCartProductsWine(productsMap, rxProductsMap)
                } else if (marketPlaceCart.isMtoCart) {
                    Settings.setMtoCartProducts(
                        productsMap, forSaleProductsMap,
                        freshProductsMap, otcProductsMap, freeProductsMap
                    )
                } else {
                    Settings.setCartProducts(
                        productsMap, forSaleProductsMap,
                        rxProductsMap, otcProductsMap, freeProductsMap
                    )
                }

                // Coupons are processed only for banner carts that have an item list.
                if (CartCategory.isBannerCartCategory(marketPlaceCart.cartCategory)) {
                    processCouponsForUpToDateState(cart.items)
                }
            }
                ?: run { if (!isSnsSubscribed) Settings.setSnsEntriesForProduct(null) }
            // Every response entry yields a Cart, even one with no summary or items.
            cartList.add(cart)

        }



        return cartList
    }


}
