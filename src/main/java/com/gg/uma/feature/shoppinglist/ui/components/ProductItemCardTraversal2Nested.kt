/*
 * Sets traversalIndex to 2, matching ProductItemCardTraversal2, so order between such equal-index
 * siblings is not decided by this value.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.traversalIndex

private object ProductItemCardTraversal2Nested : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.traversalIndex = 2f
    }
}
