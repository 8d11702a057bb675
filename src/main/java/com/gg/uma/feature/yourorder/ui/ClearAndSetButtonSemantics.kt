/*
 * Supplies a semantics block that marks a node as a button and gives it the spoken description
 * passed to the constructor.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

/**
 * Named class — sets the button role and content description for accessibility.
 */
private class ClearAndSetButtonSemantics(
    private val contentDesc: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        clearAndSetSemantics.role = Role.Button
        // Each invocation writes both role and description, so the result never depends on earlier
        // state.
        clearAndSetSemantics.contentDescription = contentDesc
    }
}
