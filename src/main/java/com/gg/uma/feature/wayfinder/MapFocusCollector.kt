/*
 * Forwards each non-null map focus emitted by the flow to the fragment's onNewMapFocus; null
 * emissions are dropped without any call.
 */
package com.gg.uma.feature.wayfinder

import com.dornerel.ui.map.abwayfinder.models.MapFocus
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector subclass extracted from WayFinderFragment.observeViewModel function
 */
internal class MapFocusCollector(
	private val owner: WayFinderFragment
) : FlowCollector<MapFocus?> {
	override suspend fun emit(value: MapFocus?) {
        if(value != null) {
            owner.onNewMapFocus(value)
        }
	}
}
