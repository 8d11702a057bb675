/*
 * Shared semantics block that hides an element from accessibility services such as screen readers;
 * the opt-in is required because invisibleToUser is an experimental API.
 */
package com.dornerel.coreui.components.contextualTouchpoint

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal object InvisibleToUserSemantics : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }
}
