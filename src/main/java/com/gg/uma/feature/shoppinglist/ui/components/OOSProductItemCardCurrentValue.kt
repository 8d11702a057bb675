/*
 * Reads the anchored-draggable state's current DragState fresh each time it is invoked, as the
 * other CurrentValue providers do.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.gestures.AnchoredDraggableState

internal class OOSProductItemCardCurrentValue(
    private val state: AnchoredDraggableState<DragState>
) : () -> DragState {
    override fun invoke(): DragState = state.currentValue
}
