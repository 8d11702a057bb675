package com.gg.uma.feature.marketplace.analytics

private const val MARKETPLACE_NAME = "market-plus"
/**
 * Top-level rather than inside an object, so callers import these directly.
 */
const val SELLER_ID_DEFAULT = 11111111
const val WINE_SELLER_ID_DEFAULT = 22222222
