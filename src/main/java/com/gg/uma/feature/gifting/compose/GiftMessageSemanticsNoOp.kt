/*
 * A semantics block that sets no properties, so the node gains no semantics from it.
 */
package com.gg.uma.feature.gifting.compose

private object GiftMessageSemanticsNoOp : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
    }
}
