package com.gg.uma.feature.checkout.compose.cart

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics block for the cart card; sets no properties. */
internal object CartCardUiSemanticsAction : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Leaves the receiver unchanged, adding no semantics to the node.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}
