/*
 * Semantics block that sets the given Measurer as designInfoProvider on the receiver, exposing
 * that ConstraintLayout measurer's layout information through the node's semantics.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
