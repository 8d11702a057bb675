/*
 * Anchors an element to the parent's top-end corner, space300 below the top and flush with the end
 * edge.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import compose.PDSGlobal

internal object MealsReceipeCardRightConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(anchor = parent.top, margin = PDSGlobal.space300)
            end.linkTo(anchor = parent.end)
        }
    }
}
