/*
 * Sets traversalIndex to 3, the same value as ProductItemCardTraversal3Deep, placing the node
 * after siblings indexed 0 to 2.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

private object ProductItemCardTraversal3Nested : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.traversalIndex = 3f
    }
}
