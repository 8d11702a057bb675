package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Semantic configuration for the minus icon of the non-customise
 * item.
 *
 * @property description content description applied to the minus icon.
 */
internal class NonCustomiseMtoMinusSemantics(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Tests find this icon by the exact tag "MinusButton", which the non-weighted stepper also
     * uses.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "MinusButton"
        receiver.contentDescription = description
    }
}
