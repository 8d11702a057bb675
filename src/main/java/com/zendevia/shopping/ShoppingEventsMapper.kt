/*
 * Turns internal shopping events into visitor tracking events for the data-tracking layer. One
 * extension function matches the event's subtype and builds the matching
 * TrackingEvent.VisitorEvent.Shopping. Each result gets the feed element converted with
 * toPlayable, plus the caller's play id and feed-element payload, as given. It also gets whatever
 * fields that event subtype carries, such as product payload, drawer state or URLs. The caller
 * supplies the feed and play context, and the event supplies only its own data.
 */
package com.zendevia.shopping

import com.zendevia.common.feed.FeedElement
import com.zendevia.datatracking.TrackingEvent
import com.zendevia.uikit.toPlayable

/**
 * Stateless holder, so the mapping has no side effects and can be called from anywhere.
 */
internal object ShoppingEventsMapper {

    /**
     * Declared as a member extension of the object, so callers must bring it into scope, for
     * example with(ShoppingEventsMapper) or an import of ShoppingEventsMapper.toTrackingEvent.
     * Each branch calls feedElement.toPlayable() again rather than sharing one converted value.
     */
    fun ShoppingEvent.toTrackingEvent(
        feedElement: FeedElement,
        playId: String,
        feedElementPayload: Map<String, Any>,
    ): TrackingEvent.VisitorEvent.Shopping {
        // The when is the returned expression and has no else branch, so the compiler requires
        // every ShoppingEvent subtype to be handled. A new subtype will not compile until it gets
        // a branch here.
        return when (this) {
            is ShoppingEvent.ProductListImpression -> {
                // A list impression carries a payload for the whole product list rather than a
                // single product payload.
                TrackingEvent.VisitorEvent.Shopping.CreateProductListItemImpression(
                    feedElement = feedElement.toPlayable(),
                    playId = playId,
                    feedElementPayload = feedElementPayload,
                    productListPayload = productListPayload,
                )
            }

            is ShoppingEvent.ProductCardImpression -> {
                TrackingEvent.VisitorEvent.Shopping.ProductCardImpression(
                    feedElement = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    feedElementPayload = feedElementPayload,
                )
            }

            is ShoppingEvent.HighLightProductCardImpression -> {
                TrackingEvent.VisitorEvent.Shopping.HighLightProductCardImpression(
                    feedElement = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    feedElementPayload = feedElementPayload,
                )
            }

            is ShoppingEvent.CtaButtonClick -> {
                // A primary CTA click is reported as AddToCart. The event's ctaLabel goes out as
                // clickedCtaText, along with the drawer state and unit URL at click time.
                TrackingEvent.VisitorEvent.Shopping.AddToCart(
                    feedElement = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    feedElementPayload = feedElementPayload,
                    drawerState = drawerState,
                    unitUrl = unitUrl,
                    clickedCtaText = ctaLabel
                )
            }

            is ShoppingEvent.CustomCtaButtonClick -> {
                // Custom CTA clicks keep their own event type. isCtaPrimary records whether the
                // custom button was the primary or the secondary one.
                TrackingEvent.VisitorEvent.Shopping.ClickCustomCTAButton(
                    feedElement = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    feedElementPayload = feedElementPayload,
                    drawerState = drawerState,
                    unitUrl = unitUrl,
                    ctaLabel = customCtaTitle,
                    isCtaPrimary = isCustomCtaPrimary
                )
            }

            is ShoppingEvent.ClickPdpLink -> {
                // The event's url is forwarded as the tracked link target.
                TrackingEvent.VisitorEvent.Shopping.ClickPdpLink(
                    feedElement = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    feedElementPayload = feedElementPayload,
                    drawerState = drawerState,
                    url = url
                )
            }

            is ShoppingEvent.ClickProductCart -> {
                // ClickProductCart events are reported as ClickProductCard, with
                // isCustomProductCard passed through.
                TrackingEvent.VisitorEvent.Shopping.ClickProductCard(
                    feedElement = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    feedElementPayload = feedElementPayload,
                    isCustomProductCard = isCustomProductCard,
                )
            }

            is ShoppingEvent.ClickProductListItem -> {
                // This branch and the ones below it send only the shared fields, with no extra
                // fields from the event.
                TrackingEvent.VisitorEvent.Shopping.ClickProductListItem(
                    feedElement = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    feedElementPayload = feedElementPayload,
                )
            }

            is ShoppingEvent.ClickShoppingBag -> {
                TrackingEvent.VisitorEvent.Shopping.ClickShoppingBag(
                    feedElement = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    feedElementPayload = feedElementPayload,
                )
            }

            is ShoppingEvent.ClickShoppingCart -> {
                TrackingEvent.VisitorEvent.Shopping.ClickShoppingCart(
                    feedElement = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    feedElementPayload = feedElementPayload,
                )
            }

            is ShoppingEvent.DismissProductSummary -> {
                // Dismissing the summary also records the drawer state at that moment.
                TrackingEvent.VisitorEvent.Shopping.DismissProductSummary(
                    feedElement = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    feedElementPayload = feedElementPayload,
                    drawerState = drawerState,
                )
            }

            is ShoppingEvent.ProductDetailsImpression -> {
                TrackingEvent.VisitorEvent.Shopping.ProductDetailsImpression(
                    feedElement = feedElement.toPlayable(),
                    playId = playId,
                    productPayload = productPayload,
                    feedElementPayload = feedElementPayload,
                )
            }
        }
    }
}
