package com.gg.uma.feature.wayfinder

import com.dornerel.mcommerce.android.databinding.FragmentWayFinderBinding

/*
 * Store map states that the screen's navigation flow events set on its binding. The layout has a
 * product search bar (shouldHideSearchView) but no landmark, add-to-list or banner views.
 */

/**
 * The map opened from a deep link: the product search shows only when shopping is allowed.
 * canShowLandmark is accepted: the layout has no landmark view.
 */
internal fun FragmentWayFinderBinding.wayfinderDeeplinkMap(canShowLandmark: Boolean, canAllowShop: Boolean) {
    shouldHideSearchView = !canAllowShop
}

/** The deep-linked store is closed: no product search on its map. */
internal fun FragmentWayFinderBinding.wayfinderDeeplinkClosedMap() {
    shouldHideSearchView = true
}

/** The map's add-to-list state: accepted, the layout has no add-to-list or landmark view. */
internal fun FragmentWayFinderBinding.wayfinderMapToList(canShowLandmark: Boolean) = Unit

/** Accepted: the layout has no banner view. */
internal fun FragmentWayFinderBinding.showBanner() = Unit

/** Accepted: the layout has no banner view. */
internal fun FragmentWayFinderBinding.hideBanner() = Unit
