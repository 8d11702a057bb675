/*
 * Ignores each emitted login string and makes the fragment fetch the building by id again, passing
 * true.
 */
package com.gg.uma.feature.wayfinder

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector subclass for internal method WayFinderFragment.observeWayFinderLogin()
 */
internal class WayFinderLoginCollector(
    private val owner: WayFinderFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        owner.fetchBuildingById(true)
    }
}
