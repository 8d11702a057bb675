package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Semantic configuration for the quantity icon of the non-weighted
 * item.
 *
 * @property qtyState mutable quantity state.
 * @property description content description applied to the quantity icon.
 */
internal class NonWeightedQuantitySemantics(
    private val qtyState: MutableIntState,
    private val description: String
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Reading the state here makes the tag reflect the quantity at semantics time.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // A zero quantity is tagged "AddToCart". Any other value, including a negative one, gets
        // "QuantityEditText".
        receiver.testTag = if (qtyState.intValue == 0) "AddToCart" else "QuantityEditText"
        receiver.contentDescription = description
    }
}
