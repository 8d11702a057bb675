package com.gg.uma.feature.marketplace.repository

private const val TAG = "SellerRepository"
/**
 * Limit value for recent search entries, set at three.
 */
private const val RECENT_SEARCH_LIMIT = 3
