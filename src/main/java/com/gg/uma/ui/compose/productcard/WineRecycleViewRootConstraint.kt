/*
 * Links all four edges of the list item's root to its parent, which with the default wrap-content
 * size centres it both ways.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope

object WineRecycleViewRootConstraint : ((ConstrainScope) -> Unit) {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
