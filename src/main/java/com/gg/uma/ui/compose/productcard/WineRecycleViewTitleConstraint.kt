/*
 * Places the title 5dp below the image and, with start tied to the image's start and end to the
 * parent's end, centres it between those two edges.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class WineRecycleViewTitleConstraint(private val imageRef: ConstrainedLayoutReference) :
    ((ConstrainScope) -> Unit) {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(imageRef.bottom, margin = 5.dp)
            start.linkTo(imageRef.start)
            end.linkTo(parent.end)
        }
    }
}
