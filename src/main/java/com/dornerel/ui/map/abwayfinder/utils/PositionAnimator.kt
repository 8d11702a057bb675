package com.dornerel.ui.map.abwayfinder.utils

import com.dornerel.ui.map.abwayfinder.models.AppPosition

import kotlinx.coroutines.flow.StateFlow

/**
 * The position is exposed as a StateFlow, so new collectors receive the latest position
 * immediately. A null position (no fix yet) hides the marker.
 */
interface PositionAnimator {
    val position: StateFlow<AppPosition?>
    fun animatePositionChange(newPosition: AppPosition?)
}
