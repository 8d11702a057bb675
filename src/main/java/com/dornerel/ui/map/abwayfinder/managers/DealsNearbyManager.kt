/*
 * Exposes the nearby-deals region as a nullable StateFlow, with init and cleanUp calls.
 */
package com.dornerel.ui.map.abwayfinder.managers

import kotlinx.coroutines.flow.StateFlow

interface DealsNearbyManager {
    val currentRegion: StateFlow<String?>
    fun init()
    fun cleanUp()
}
