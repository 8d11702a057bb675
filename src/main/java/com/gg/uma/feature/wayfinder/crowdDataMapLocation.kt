package com.gg.uma.feature.wayfinder

import com.dornerel.ui.map.abwayfinder.models.MapFocus

/**
 * The crowd-data lookup for the focused map area of the store map screen. Accepted: this map
 * version has no crowd data source, so the lookup shows nothing.
 */
internal fun crowdDataMapLocation(fragment: WayFinderFragment): (MapFocus?) -> Unit = { _ -> }
