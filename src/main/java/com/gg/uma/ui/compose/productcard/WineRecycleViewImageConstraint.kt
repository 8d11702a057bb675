/*
 * Pins the list-item image 27dp below the parent's top and centres it horizontally by linking both
 * start and end to the parent.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object WineRecycleViewImageConstraint : ((ConstrainScope) -> Unit) {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(parent.top, margin = 27.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
