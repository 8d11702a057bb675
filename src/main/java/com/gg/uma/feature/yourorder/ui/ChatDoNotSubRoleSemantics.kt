package com.gg.uma.feature.yourorder.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** File-level object — marks the element as a button for accessibility. */
private object ChatDoNotSubRoleSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        // Only the role is set here, so no description comes from this.
        clearAndSetSemantics.role = Role.Button
    }
}
