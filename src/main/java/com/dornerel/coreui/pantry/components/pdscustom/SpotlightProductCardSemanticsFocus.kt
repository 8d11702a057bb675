/*
 * Provides a semantics block that reports the node as focused to accessibility services by setting
 * focused to true on each call.
 */
package com.dornerel.coreui.pantry.components.pdscustom

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused

private object SpotlightProductCardSemanticsFocus : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.focused = true
    }
}
