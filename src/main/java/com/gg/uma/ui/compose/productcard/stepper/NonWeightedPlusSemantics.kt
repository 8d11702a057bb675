package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Semantic configuration for the plus icon of the non-weighted
 * item.
 *
 * @property description content description applied to the plus icon.
 */
internal class NonWeightedPlusSemantics(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Tests rely on the exact tag "PlusButton", which is shared with other steppers.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "PlusButton"
        // The description is applied without change for accessibility.
        receiver.contentDescription = description
    }
}
