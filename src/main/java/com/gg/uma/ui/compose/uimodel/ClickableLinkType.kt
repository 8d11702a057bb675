package com.gg.uma.ui.compose.uimodel

/**
 * Enum representing the types of clickable links.
 * This enum is used to define the different types of links that can be clicked within the application.
 */
enum class ClickableLinkType {
    OFFER_DETAILS,
    OFFER_DETAILS_LINK,
    ELIGIBLE_ITEMS,
    BEHAVIORAL_OFFER_NAVIGATION,
    /**
     * Kept separate from ELIGIBLE_ITEMS so handlers can tell the two links apart.
     */
    VIEW_ALL_ELIGIBLE_ITEMS,
}
