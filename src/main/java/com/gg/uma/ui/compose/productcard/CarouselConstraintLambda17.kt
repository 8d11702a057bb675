/*
 * Pins an element to its parent's top edge and insets it from the start edge by
 * PDSGlobal.space200, keeping its own size because no end or bottom is linked.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import compose.PDSGlobal

internal object CarouselConstraintLambda17 : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top)
        constrain.start.linkTo(constrain.parent.start, margin = PDSGlobal.space200)
    }
}
