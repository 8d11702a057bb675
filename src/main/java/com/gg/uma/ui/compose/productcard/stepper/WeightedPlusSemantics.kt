package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Semantic configuration for the plus icon of the weighted
 * item.
 *
 * @property description content description applied to the plus icon.
 */
internal class WeightedPlusSemantics(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Tests find this icon by the exact tag "PlusButton".
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "PlusButton"
        // Screen readers announce the supplied description.
        receiver.contentDescription = description
    }
}
