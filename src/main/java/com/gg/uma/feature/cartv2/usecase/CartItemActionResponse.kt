package com.gg.uma.feature.cartv2.usecase

import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.viewmodel.CartSummary

/**
 * The cart after an item action (removal, quantity change): its baskets, the summary of the
 * banner's own (grocery) cart, and the summaries of the marketplace carts.
 */
class CartItemActionResponse(
    baskets: List<BasketUiModel>,
    val groceryResponse: GroceryCartResponse? = null,
    val marketPlaceResponse: MarketPlaceCartResponse? = null
) : List<BasketUiModel> by baskets {

    companion object {
        /**
         * Reads the summaries from the carts of [response]: the banner cart for the grocery
         * summary, the marketplace carts for the marketplace one, and every cart for the whole.
         */
        fun from(baskets: List<BasketUiModel>, response: MarketplaceCart?): CartItemActionResponse {
            val carts = response?.marketPlaceCart.orEmpty()
            return CartItemActionResponse(
                baskets,
                carts.firstOrNull { it.isBannerCart }?.let { GroceryCartResponse(summaryOf(listOf(it))) },
                MarketPlaceCartResponse(
                    cartSummary = summaryOf(carts),
                    marketPlaceCartSummary = summaryOf(carts.filter { it.isMarketPlaceCart })
                )
            )
        }

        private fun summaryOf(carts: List<GetCartResponse>) = CartSummary(
            carts.sumOf { it.summary?.totalItemQuantity ?: 0 },
            carts.sumOf { it.summary?.totalEstimatedPrice ?: 0.0 }
        )
    }
}

/** The banner's own (grocery) cart of a [CartItemActionResponse]. */
class GroceryCartResponse(val cartSummary: CartSummary?)

/**
 * The marketplace side of a [CartItemActionResponse]: [cartSummary] counts every cart returned,
 * [marketPlaceCartSummary] the marketplace sellers' carts only.
 */
class MarketPlaceCartResponse(
    val cartSummary: CartSummary?,
    val marketPlaceCartSummary: CartSummary?
)
