package com.gg.uma.feature.wayfinder

import com.dornerel.ui.map.abwayfinder.content.DisplayOrder
import me.lanleza.ui.contentview.DrawingOptionsImpl

/**
 * Sets the MAP display order as zOrder of the map background
 */
object MapBackgroundDrawingOptions : (DrawingOptionsImpl) -> Unit {
    override fun invoke(drawingOptions: DrawingOptionsImpl) {
        // Puts the drawing on the same layer as the map, per DisplayOrder.MAP.
        drawingOptions.zOrder = DisplayOrder.MAP.value
    }
}
