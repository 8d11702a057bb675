/*
 * Supplies the anchored-draggable state's current DragState, read fresh on every call rather than
 * captured once.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.gestures.AnchoredDraggableState

internal class DealItemCardCurrentValue(
    private val state: AnchoredDraggableState<DragState>
) : () -> DragState {
    override fun invoke(): DragState = state.currentValue
}
