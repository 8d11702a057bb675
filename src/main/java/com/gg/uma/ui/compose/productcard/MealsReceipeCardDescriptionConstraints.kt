/*
 * Positions an element below the recipe image and stretches it between the parent's start and end,
 * using a space300 margin on each of the three links.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal

internal class MealsReceipeCardDescriptionConstraints(
    private val mealsReceipeImageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(
                anchor = mealsReceipeImageRef.bottom,
                margin = PDSGlobal.space300
            )
            start.linkTo(anchor = parent.start, margin = PDSGlobal.space300)
            // fillToConstraints sizes the width from the start and end links minus their margins,
            // not from the content's own width.
            width = Dimension.fillToConstraints
            end.linkTo(anchor = parent.end, margin = PDSGlobal.space300)
        }
    }
}
