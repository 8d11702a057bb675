package com.zendevia.shopping

import com.zendevia.datatracking.TrackingEvent.VisitorEvent.Shopping.ProductPayload

/**
 * What the user did in the shopping UI, with the product it concerns; mapped to a tracking event
 * by [ShoppingEventsMapper].
 */
sealed class ShoppingEvent {

    data class ProductListImpression(val productListPayload: List<ProductPayload>) : ShoppingEvent()

    data class ProductCardImpression(val productPayload: ProductPayload) : ShoppingEvent()

    data class HighLightProductCardImpression(val productPayload: ProductPayload) : ShoppingEvent()

    /**
     * The primary CTA ("add to cart") of a product unit; [ctaLabel] is the text it showed.
     */
    data class CtaButtonClick(
        val productPayload: ProductPayload,
        val drawerState: String,
        val unitUrl: String?,
        val ctaLabel: String?,
    ) : ShoppingEvent()

    /**
     * The product's own CTA, shown as the primary or the secondary button.
     */
    data class CustomCtaButtonClick(
        val productPayload: ProductPayload,
        val drawerState: String,
        val unitUrl: String?,
        val customCtaTitle: String?,
        val isCustomCtaPrimary: Boolean,
    ) : ShoppingEvent()

    data class ClickPdpLink(
        val productPayload: ProductPayload,
        val drawerState: String,
        val url: String?,
    ) : ShoppingEvent()

    data class ClickProductCart(
        val productPayload: ProductPayload,
        val isCustomProductCard: Boolean,
    ) : ShoppingEvent()

    data class ClickProductListItem(val productPayload: ProductPayload) : ShoppingEvent()

    data class ClickShoppingBag(val productPayload: ProductPayload) : ShoppingEvent()

    data class ClickShoppingCart(val productPayload: ProductPayload) : ShoppingEvent()

    data class DismissProductSummary(
        val productPayload: ProductPayload,
        val drawerState: String,
    ) : ShoppingEvent()

    data class ProductDetailsImpression(val productPayload: ProductPayload) : ShoppingEvent()
}
