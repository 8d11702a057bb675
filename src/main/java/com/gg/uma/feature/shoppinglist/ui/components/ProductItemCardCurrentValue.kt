/*
 * Reads currentValue from the held AnchoredDraggableState at call time, so each call returns the
 * state's latest value rather than a snapshot.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.gestures.AnchoredDraggableState

private class ProductItemCardCurrentValue(
    private val state: AnchoredDraggableState<DragState>,
) : Function0<DragState> {
    override fun invoke(): DragState {
        return state.currentValue
    }
}
