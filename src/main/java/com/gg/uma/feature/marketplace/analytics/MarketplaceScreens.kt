/*
 * Most constants here equal the string keys that MarketplaceAnalyticsHelper.marketPlaceTrackState
 * matches on, so callers can pass these instead of literals; two CTA prefixes are also kept here.
 */
package com.gg.uma.feature.marketplace.analytics

object MarketplaceScreens {
    const val MKP_BOTTOMSHEET_SELLERS_LIST = "MKP_BOTTOMSHEET_SELLERS_LIST"
    const val MKP_BOTTOMSHEET_SELLERS_LIST_NEW_DESIGN = "MKP_BOTTOMSHEET_SELLERS_LIST_NEW_DESIGN"
    const val ZERO_SEARCH_RESULTS = "ZERO_SEARCH_RESULTS"
    const val MKP_ACTION_SORT_FILTER_DONE_CLICK = "MKP_ACTION_SORT_FILTER_DONE_CLICK"
    const val MKP_ONBOARDING = "MKP_ONBOARDING"
    const val MKP_ONBOARDING_SHOP_MARKET_PLACE = "MKP_ONBOARDING_SHOP_MARKET_PLACE"
    const val SELLER_CATEGORY_LANDING = "SELLER_CATEGORY_LANDING"
    const val MKP_AISLE_PAGE = "MKP_AISLE_PAGE"
    const val CROSS_SELLER_SEARCH_LANDING = "CROSS_SELLER_SEARCH_LANDING"
    const val CROSS_SELLER_SEARCH_RESULTS = "CROSS_SELLER_SEARCH_RESULTS"
    const val MKP_ZERO_SEARCH_RESULTS = "MKP_ZERO_SEARCH_RESULTS"
    const val MKP_ACTION_SELLER_CATEGORY_FILTER_CLICK = "MKP_ACTION_SELLER_CATEGORY_FILTER_CLICK"
    /**
     * These two are prefixes ending in a pipe, not screen keys.
     */
    const val CTA_AISLES_MARKETPLACE_L4_CATEGORY_PILL = "cta:aisle|category-pill|"
    const val CTA_AISLES_MARKETPLACE_L4_FILTER_PILL = "cta:aisle|filter-pill|"
    const val SELLER_LIST = "SELLER_LIST"
    const val SELLER_SEARCH_LANDING = "SELLER_SEARCH_LANDING"
    /**
     * The value is singular, SELLER_SEARCH_RESULT, to match the helper's branch, even though the
     * constant's name is plural.
     */
    const val SELLER_SEARCH_RESULTS = "SELLER_SEARCH_RESULT"
    const val SELLER_LANDING = "SELLER_LANDING"
}
