/*
 * Wraps the bottom action in a Box whose semantics give it the accessibility role that the caller
 * passes.
 */
package com.dornerel.coreui.pantry.components.actiongroup

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.dornerel.coreui.pantry.components.button.AccessibilityRole

/**
 * The bottom action, announced to accessibility services with the role given.
 */
@Composable
internal fun PDSBottomAction(
    configuration: PDSActionGroupConfiguration? = null,
    bottomActionData: PDSBottomActionData,
    accessibilityRole: AccessibilityRole,
    modifier: Modifier = Modifier
) {
    // mergeDescendants folds the action's children into a single accessibility node, which takes
    // the role. The caller's modifier goes to the inner action, not to this Box, so size and
    // padding apply there.
    Box(modifier = Modifier.semantics(mergeDescendants = true) { role = accessibilityRole.role }) {
        PDSBottomAction(
            configuration = configuration,
            bottomActionData = bottomActionData,
            modifier = modifier
        )
    }
}
