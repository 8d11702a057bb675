/*
 * Sets traversalIndex to 1, the same value as ProductItemCardTraversal1, so siblings with either
 * index compare as equal.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

private object ProductItemCardTraversal1Nested : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.traversalIndex = 1f
    }
}
