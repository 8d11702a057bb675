/*
 * Places an element under the description with a space200 gap, space300 in from the parent's
 * start; no end or width rule is set, so it keeps its own width.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import compose.PDSGlobal

internal class MealsReceipeCardPriceConstraints(
    private val mealsReceipeDescriptionRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(anchor = mealsReceipeDescriptionRef.bottom, margin = PDSGlobal.space200)
            start.linkTo(anchor = parent.start, margin = PDSGlobal.space300)
        }
    }
}
