/*
 * Supplies an icon's semantics block, which only acts when the description is empty, marking the
 * node invisibleToUser. A non-empty description leaves the semantics untouched.
 */
package com.dornerel.coreui.pantry.components.pdscustom

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

private class IconContentDescSemantics(
    private val iconContentDesc: String,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        if (iconContentDesc.isEmpty()) { // Icon without a description is hidden from accessibility services
            semantics.invisibleToUser()
        }
    }
}
