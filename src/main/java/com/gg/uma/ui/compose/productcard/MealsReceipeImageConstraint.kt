package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the recipe image to the top of the card, spanning it from start to end.
 */
internal object MealsReceipeImageConstraint : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(anchor = parent.top)
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
        }
    }
}
