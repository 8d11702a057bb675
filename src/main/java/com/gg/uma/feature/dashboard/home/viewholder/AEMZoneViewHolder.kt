package com.gg.uma.feature.dashboard.home.viewholder

/**
 * Named minimum item count for the MTO carousel, set to 2.
 */
private const val MTO_CAROUSEL_MIN_ITEM_LIMIT = 2
