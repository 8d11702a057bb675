package com.gg.uma.feature.orderdetail.ui

/**
 * Shared key; the sender and the receiver must use this exact string.
 */
const val NAVIGATION_KEY_ORDER_DETAILS_MORE_OPTION = "navigation_key_order_details_more_option"

private const val TRACK_ORDER_DETAILS_MORE_DRAWER_MODEL_VIEW = "order-details-more-drawer|view"
