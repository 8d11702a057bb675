/*
 * Sets traversalIndex to 1, so accessibility traversal reaches this node after index 0 and before
 * index 2 among siblings.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

private object ProductItemCardTraversal1 : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.traversalIndex = 1f
    }
}
