package com.gg.uma.feature.yourorder.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/** File-level object — marks the element as a button for accessibility. */
private object ChatDoNotSubRoleSemanticsB : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) {
        // Same as ChatDoNotSubRoleSemantics: only the role is set, with no description.
        clearAndSetSemantics.role = Role.Button
    }
}
