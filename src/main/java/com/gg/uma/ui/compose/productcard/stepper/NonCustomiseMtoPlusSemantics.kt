package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

/**
 * Semantic configuration for the plus icon of the non-customise
 * item.
 *
 * @property description content description applied to the plus icon.
 */
internal class NonCustomiseMtoPlusSemantics(private val description: String) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Tests locate this icon by the exact tag "PlusButton", which other stepper variants also use.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTag = "PlusButton"
        // Screen readers announce the caller's text unchanged.
        receiver.contentDescription = description
    }
}
