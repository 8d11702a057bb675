/*
 * Sets a fixed test tag and a caller-supplied content description on a semantics receiver,
 * packaged as a reusable function object.
 */
package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTag

internal class MinusButtonSemantics(
    private val description: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Every instance uses this same tag, so tests can tell minus buttons apart only by
        // description.
        semantics.testTag = "MinusButton"
        semantics.contentDescription = description
    }
}
