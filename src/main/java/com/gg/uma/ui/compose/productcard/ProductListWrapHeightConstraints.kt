/*
 * Anchors a product list to its parent's top, start and end, leaving the bottom unlinked.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ProductListWrapHeightConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // With no bottom link, the height follows the list's wrapped content.
            height = Dimension.preferredWrapContent
        }
    }
}
