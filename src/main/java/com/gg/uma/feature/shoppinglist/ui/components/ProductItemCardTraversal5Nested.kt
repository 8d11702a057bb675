/*
 * Sets traversalIndex to 5, the highest index in these files, so this node follows every sibling
 * set lower.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

private object ProductItemCardTraversal5Nested : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.traversalIndex = 5f
    }
}
