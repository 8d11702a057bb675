package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Semantic configuration for the quantity icon of the non-customise
 * item.
 *
 * @property qtyState mutable quantity state.
 * @property description content description applied to the quantity icon.
 */
internal class NonCustomiseMtoQuantitySemantics(
    private val qtyState: MutableIntState,
    private val description: String
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The state is read when the semantics run, so the tag follows the current quantity.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Tests expect "AddToCart" while nothing is in the cart and the edit-field tag once the
        // quantity is positive.
        receiver.testTag = if (qtyState.intValue == 0) "AddToCart" else "QuantityEditText"
        receiver.contentDescription = description
    }
}
