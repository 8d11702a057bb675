/*
 * Anchors an element at the parent's top, offset from the start edge by PDSGlobal.space200; with
 * no end or bottom link, its size comes from its content.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import compose.PDSGlobal

internal object CarouselConstraintLambda18 : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top)
        constrain.start.linkTo(constrain.parent.start, margin = PDSGlobal.space200)
    }
}
