package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.CartProduct
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.HandleGetCart
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics

class CartRepository {

    /**
     * Builds a Cart from a GetCartResponse, storing cart and delivery state,
     * item lookups and analytics.
     */
    private fun parseCartDataFromResponse(
        getCartResponse: GetCartResponse, requestMethod: HandleGetCart.Method
    ): Cart {
        val cart = Cart()

        cartPreferences().setCartId(getCartResponse.cartId)
        cartPreferences().setStoreId(getCartResponse.storeId.toString())

        cartPreferences().setStatus(getCartResponse.status)
        cartPreferences().setCartSource(getCartResponse.cartSource)
        cartPreferences().setServiceType(getCartResponse.serviceType)
        cartPreferences().setCreateDate(getCartResponse.createDate)
        cartPreferences().setUpdateDate(getCartResponse.updateDate)
        cartPreferences().setMtoMaxPrepTime(getCartResponse.mtoMaxPrepTime)
        cartPreferences().setMTOOrder(getCartResponse.isMTOOrder)
        cartPreferences().setMaxPrepListTime(getCartResponse.maxPrepListTime)
        cartPreferences().setPrepListItemAvailable(getCartResponse.isPrepListItemAvailable)

        cart.customerPreferences = getCartResponse.customerPreferences
        cart.slotInfo = getCartResponse.slotInfo
        getCartResponse.summary.also { summary ->
            Settings.GetSingltone().cartTotal = summary?.totalEstimatedPrice ?: 0.0
            cartPreferences().setCartItemsCount(summary?.totalItemQuantity ?: 0)
            cart.cartSummary = summary
            cart.setRestrictedItems(summary?.isHasRestrictedItems ?: false)
            this.deliveryPreferences().setIsCartRestricted(summary?.isHasRestrictedItems ?: false)
            // Merged state is reported only for requests other than GET_CART, even when the
            // response marks the cart as merged.
            cart.isMergedCart =
                getCartResponse.isMergedCart && requestMethod != HandleGetCart.Method.GET_CART
            cart.isWYSIWYGEnabled = getCartResponse.isWYSIWYGEnabled

            cart.isItemAvailabilityEnabled = getCartResponse.isItemAvailablityEnabled
            cart.isSubstitutions2Enabled = getCartResponse.isSubstitutions2Enabled
            cart.isSCPEnabled = getCartResponse.isSCPEnabled
            cart.isAvailable = getCartResponse.isAvailable
            cart.cartCategory = getCartResponse.cartCategory
        }

        // This runs before the item maps are rebuilt and also when the response has no item list.
        Settings.clearCartArray()
        // A missing item list counts as having no out-of-stock item.
        cartPreferences().setCartHasOOSItem(getCartResponse.cartItemsList?.any { it.isOOS } ?: false)
        getCartResponse.cartItemsList?.let { cartItemsList ->
            val cartProductMap = HashMap<String, com.google.gson.internal.LinkedTreeMap<*, *>>()
            val cartLCLMap = HashMap<String, ArrayList<CartProduct>>()
            val cartSameDayMap = HashMap<String, ArrayList<CartProduct>>()
            val cartFamilyShareMap = HashMap<String, com.google.gson.internal.LinkedTreeMap<*, *>>()
            val cartScheduledFulfillmentMap = HashMap<String, CartProduct>()
            // The parser fills these maps while parseProducts runs, so setCartProducts must stay
            // after that call.
            val itemListParser = CartItemParser(
                getCartResponse,
                cartProductMap,
                cartLCLMap,
                cartSameDayMap,
                cartScheduledFulfillmentMap,
                cartFamilyShareMap
            )
            cart.items = ProductModel.parseProducts(
                cartItemsList,
                isCartItem = true,
                viewType = ProductModel.ViewType.CART_ITEM,
                itemParser = itemListParser
            )
            Settings.setCartProducts(
                cartProductMap, cartFamilyShareMap, cartLCLMap, cartSameDayMap,
                        cartScheduledFulfillmentMap
            )
        }


        // Null items and null item ids are dropped, and a missing item list gives an empty list.
        AbandonedCartAnalytics.productList = getCartResponse.cartItemsList?.mapNotNull {
            it?.itemId?.toString()
        }?.toMutableList() ?: mutableListOf()

        // This reads the summary stored on the cart above, so a null summary gives 0.0.
        AbandonedCartAnalytics.totalCartValue = cart.cartSummary?.totalEstimatedPrice ?: 0.0
        return cart
    }
}
