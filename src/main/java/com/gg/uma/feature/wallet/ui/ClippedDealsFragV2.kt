package com.gg.uma.feature.wallet.ui

/**
 * A top-level constant, so other files can refer to the same tag string.
 */
const val TAG_NEW_CLIPPED_DEALS = "new_clipped_deals"
