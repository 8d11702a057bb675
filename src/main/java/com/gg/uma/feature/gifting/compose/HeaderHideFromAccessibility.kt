/*
 * A semantics block that marks its node invisible to the user, so accessibility services skip that
 * element.
 */
package com.gg.uma.feature.gifting.compose

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object HeaderHideFromAccessibility : (SemanticsPropertyReceiver) -> Unit {
    /**
     * invisibleToUser is an experimental Compose UI API, so the opt-in is required.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }
}
