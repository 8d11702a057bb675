/*
 * Provides a semantics block that sets no properties, so it leaves the node's semantics unchanged.
 */
package com.dornerel.coreui.pantry.components.pdscustom

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object SpotlightProductCardSemanticsEmpty2 : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
