/*
 * Marks a node as a button that accessibility services announce as "Close", packaged as a reusable
 * semantics block applied to a SemanticsPropertyReceiver.
 */
package com.gg.uma.feature.elevateduserflow.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

internal object UnifyUserOnboardingCloseSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "Close"
        receiver.role = Role.Button
    }
    
}
