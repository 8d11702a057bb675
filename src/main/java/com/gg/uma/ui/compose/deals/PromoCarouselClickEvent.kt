/*
 * Five distinct click sources, ranging from cards and buttons to back navigation.
 */
package com.gg.uma.ui.compose.deals

enum class PromoCarouselClickEvent {
    VIEW_ALL,
    CARD,
    CTA_BUTTON,
    EMPTY_STATE_VIEW_DEALS_BUTTON,
    ON_BACK_BUTTON,
}
