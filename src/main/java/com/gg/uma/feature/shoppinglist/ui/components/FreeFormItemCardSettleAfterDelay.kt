/*
 * After a one-second delay, animates the swipe back to Settled only if its target is still
 * EndToStart. The dragState argument is ignored, as in the deal-card version.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import kotlinx.coroutines.delay

internal class FreeFormItemCardSettleAfterDelay(
    private val state: AnchoredDraggableState<DragState>
) : suspend (DragState) -> Unit {
    override suspend operator fun invoke(dragState: DragState) {
        delay(1000)
        if (state.targetValue == DragState.EndToStart) {
            state.animateTo(DragState.Settled)
        }
    }
}
