package com.raltetia.roktsdk

/**
 * Told by [WidgetLegacy] when the height of its placement changes (in dp) and when the placement
 * asks for margins (in dp).
 */
interface RoktWidgetLegacyDimensionCallBack {
    fun onHeightChanged(height: Int)

    fun onMarginChanged(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int,
    )
}
