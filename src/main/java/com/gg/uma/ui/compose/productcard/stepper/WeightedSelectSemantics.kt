package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Semantic configuration for the select icon of the weighted
 * item.
 *
 * @property weightState mutable weight state.
 * @property description content description applied to the select icon.
 */
internal class WeightedSelectSemantics(
    private val weightState: MutableState<Double>,
    private val description: String
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The tag is recomputed from the current weight each time semantics run.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Exact equality with 0.0 decides the tag, so any nonzero weight is tagged
        // "QuantityEditText" rather than "SelectWeight".
        receiver.testTag = if (weightState.value == 0.0) "SelectWeight" else "QuantityEditText"
        receiver.contentDescription = description
    }
}
