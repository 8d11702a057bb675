package com.gg.uma.feature.itemdetails.ui

/**
 * Bundle key for the order detail object argument.
 */
const val ARG_ORDER_DETAIL_OBJECT = "orderDetailsObject"
