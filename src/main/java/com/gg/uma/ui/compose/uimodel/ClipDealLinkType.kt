package com.gg.uma.ui.compose.uimodel

/**
 * Represents the types of links that can be clicked in the Clip Deal section.
 *
 * This enum is used to identify the type of link that has been clicked in the Clip Deal.
 *
 * @property CLIP_DEAL Represents a clip deal link.
 * @property ALL_CLIPPED_DEALS Represents a link to view all clipped deals.
 * @property ELIGIBLE_ITEMS Represents a link to view eligible items.
 * @property ACTIVATE Represents an activate button.
 * @property BEHAVIORAL_OFFER_NAVIGATION Represents a link to navigate to a behavioral offer.
 */
enum class ClipDealLinkType {
    CLIP_DEAL,
    ALL_CLIPPED_DEALS,
    /**
     * Shares its name with a ClickableLinkType constant, but the enums are distinct types, so any
     * mapping between them is written explicitly.
     */
    ELIGIBLE_ITEMS,
    ACTIVATE,
    REDEEM_FRESH_PASS_OFFER,
    BEHAVIORAL_OFFER_NAVIGATION,
    OFFER_DETAILS,
}
