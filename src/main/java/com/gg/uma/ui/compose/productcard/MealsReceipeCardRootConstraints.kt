/*
 * Links the top, start and end to the parent with no margins, leaving the bottom unconstrained.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope

internal object MealsReceipeCardRootConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
