/*
 * Declares the contract for keeping the map camera on the user's position, with hooks for map
 * gestures, re-centering, auto focus state and reset.
 */
package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.models.AppPosition
import com.dornerel.ui.map.abwayfinder.models.MapFocus
import kotlinx.coroutines.flow.StateFlow

interface MapFocusManager {

    val currentFocus: StateFlow<MapFocus?>


    fun onMapInteractionStarted()

    fun onMapInteractionEnded()

    fun updatePosition(appPosition: AppPosition?)

    fun isAutoFocusActive(): Boolean

    fun reCenterUser()
    fun enableAutoFocus()

    fun cleanUp()
}
