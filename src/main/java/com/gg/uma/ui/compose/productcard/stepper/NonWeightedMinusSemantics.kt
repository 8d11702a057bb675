package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Semantic configuration for the minus icon of the non-weighted
 * item.
 *
 * @property description content description applied to the minus icon.
 */
internal class NonWeightedMinusSemantics(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Tests locate this icon by the exact tag "MinusButton".
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "MinusButton"
        // Screen readers announce the given description as is.
        receiver.contentDescription = description
    }
}
