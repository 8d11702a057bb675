/*
 * Semantics callback that sets no properties; it is one shared, stateless instance.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object RegularDealClippedClearSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(clearAndSetSemantics: SemanticsPropertyReceiver) = Unit
}
