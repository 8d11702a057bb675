/*
 * Holds an anchor coordinate pair and copies it unchanged into the app-side anchor type.
 */
package com.dornerel.ui.map.abwayfinder.models.region

data class AnchorPointResponse(
    val x: Double,
    val y: Double
) {
    fun toAppAnchor(): AppAnchorPoint {
        return AppAnchorPoint(x, y)
    }
}
