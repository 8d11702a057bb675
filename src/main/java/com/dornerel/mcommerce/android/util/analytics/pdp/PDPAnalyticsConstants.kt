/*
 * Shared string values for product detail page analytics: "sf." keys for the context-data map,
 * action names that pdpTrackAction switches on, and fragments it joins with colons into page
 * names.
 */
package com.dornerel.mcommerce.android.util.analytics.pdp

object PDPAnalyticsConstants {
    const val SCROLL_PDP_DETAILS = "scroll:pdp|product-details"
    const val SCROLL_PDP_INGREDIENTS = "scroll:pdp|ingredients"
    /**
     * Joined to PDP_VIEW_ALL, PROP_65_WARNING or INGREDIENTS to form the action labels that
     * pdpTrackAction matches, such as "cta:pdp|footer-ingredients".
     */
    const val CTA_PDP = "cta:pdp|"
    const val SIMILAR_ITEMS_AISLES = "similar-items_aisles"
    /**
     * Holds a %s placeholder that a format call fills in.
     */
    const val CTA_PDP_PAGE = "cta:pdp-page|linkclick|%s"
    const val ACTION_PDP_REVIEW_LINK_CLICK = "pdp-page-reviews|reviews-link"
    const val ACTION = "sf.action"
    const val PAGE_NAME = "sf.pagename"
    const val CUSTOMER_STATUS = "sf.customerstatus"
    const val ORDER_COUNT = "sf.ordercount"
    const val ENGAGEMENT_LADDER_IMPRESSIONS = "sf.engagementladderimpressions"
    const val INGREDIENTS = "footer-ingredients"
    const val DETAILS = "footer-details"
    const val SHOW_LESS = "show-less"
    const val SHOW_MORE = "show-more"
    const val PDP_VIEW_ALL = "view-all"
    const val PROP_65_WARNING = "prop-65-warning"
    const val APPAND = "appand"
    const val SHOP = "shop"
    const val PRODUCT_DETAILS = "product-details"
    const val RELATED_PRODUCT = "related products"
    const val SHOP_BY_AISLE = "aisle"
    const val HYPHEN = "-"
    /**
     * Sent as the customer status and the order count when the user is logged out.
     */
    const val EMPTY_STRING = ""
    const val ACTION_FRESHNESS_MODAL_VIEW = "modalView"
    const val ACTION_FRESHNESS_MODAL_CLICK = "modalClick"
    const val FRESHNESS_EVENT_VALUE = "1"
    const val FRESHNESS_DEPT_1_23 = "1_23"
    const val FRESHNESS_DEPT_84 = "84"
    const val FRESHNESS_MODAL_LINK_VALUE = "guarantee-fresh-info-pdp|view"
    const val FRESHNESS_TERMS_SERVICES_MODAL_LINK_VALUE = "guarantee-fresh-info-pdp|terms-of-service"
}
