/*
 * Centres an element in its parent on both axes with a fixed 150 dp width, and lets its height
 * follow its content within the parent's bounds.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CarouselConstraintLambda16 : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // preferredWrapContent wraps the content but lets the top and bottom links shrink the
            // height when the parent is shorter.
            height = Dimension.preferredWrapContent
            width = Dimension.value(150.dp)
        }
    }
}
