package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.delay

// Swipes the card back to its settled position a second after it was dragged open.
private class ProductItemCardSettle(
    private val state: AnchoredDraggableState<DragState>,
) : suspend (DragState) -> Unit {
    /**
     * Ignores the passed value; only the live state after the delay decides whether to settle.
     */
    override suspend fun invoke(p1: DragState) {
        delay(1000)
        // Re-reads the target after the wait, so a card already released or closed is left alone.
        if (state.targetValue == DragState.EndToStart) {
            state.animateTo(DragState.Settled)
        }
    }
}
