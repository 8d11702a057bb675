/*
 * Turns the swipe state's float offset into a horizontal-only IntOffset by rounding to the nearest
 * pixel, so 12.6 becomes 13. The density is ignored.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** Offset provider that follows the swipe-to-dismiss anchored-draggable state. */
internal class DealItemCardOffset(
    private val state: AnchoredDraggableState<DragState>
) : (Density) -> IntOffset {
    /**
     * requireOffset throws until the state has anchors and an initialized offset, so this should
     * only run after layout has set them.
     */
    override fun invoke(_density: Density): IntOffset =
        IntOffset(
            x = state.requireOffset().roundToInt(),
            y = 0
        )
}
