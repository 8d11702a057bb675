package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Stores the width of the graphics layer as the size of the background box. */
class DealItemCardBoxSizeUpdater(
    private val boxSize: MutableFloatState
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        updateBoxSize(graphicsLayer)
    }

    private fun updateBoxSize(graphicsLayer: GraphicsLayerScope) {
        // Width in pixels, e.g. 1080f on a full-width card.
        boxSize.floatValue = graphicsLayer.size.width
    }
}
