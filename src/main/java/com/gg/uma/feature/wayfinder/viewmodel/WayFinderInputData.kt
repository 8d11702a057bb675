package com.gg.uma.feature.wayfinder.viewmodel

/**
 * How the store map was opened: from a deep link, and whether the product was already added to
 * My List. The store map reads these to decide whether the deep-link and add-to-list map events
 * apply.
 */
data class WayFinderInputData(
    var fromDeepLink: Boolean = false,
    var isMyListAdded: Boolean = false
)
