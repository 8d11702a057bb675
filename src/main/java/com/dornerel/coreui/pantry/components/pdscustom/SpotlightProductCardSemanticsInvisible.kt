/*
 * Provides a semantics block that calls invisibleToUser, so accessibility services treat the
 * receiving node as hidden from the user.
 */
package com.dornerel.coreui.pantry.components.pdscustom

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

private object SpotlightProductCardSemanticsInvisible : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.invisibleToUser()
    }
}
