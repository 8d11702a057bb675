/*
 * Pins an element to all four edges of its parent, with a space300 gap only at the bottom; being
 * an object, it holds no state.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import compose.PDSGlobal

internal object MealsReceipeCardFooterConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(anchor = parent.top)
            bottom.linkTo(anchor = parent.bottom, margin = PDSGlobal.space300)
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
        }
    }
}
