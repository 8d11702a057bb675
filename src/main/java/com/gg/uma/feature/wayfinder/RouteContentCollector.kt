/*
 * Passes every emitted route content, null included, straight to the fragment's onNewRouteContent
 * without filtering or changing it.
 */
package com.gg.uma.feature.wayfinder

import com.dornerel.ui.map.abwayfinder.content.RouteContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow Subclass for method WayFinderFragment.observeViewModel()
 */
internal class RouteContentCollector(
    private val owner: WayFinderFragment
) : FlowCollector<RouteContent?> {
    override suspend fun emit(value: RouteContent?) {
        owner.onNewRouteContent(value)
    }
}
