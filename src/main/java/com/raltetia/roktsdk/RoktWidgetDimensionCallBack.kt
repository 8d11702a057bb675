package com.raltetia.roktsdk

/**
 * Told by [Widget] when the height of its placement changes (in dp) and when the placement asks
 * for new margins (in dp).
 */
interface RoktWidgetDimensionCallBack {
    fun onHeightChanged(height: Int)

    fun onMarginChanged(
        start: Int,
        top: Int,
        end: Int,
        bottom: Int,
    )
}
