/*
 * Places an element beside the price on the same row: its top aligns with the price's top and its
 * start sits space200 past the price's end.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import compose.PDSGlobal

internal class MealsReceipeCardTrailingConstraints(
    private val mealsReceipePriceRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(anchor = mealsReceipePriceRef.top)
            start.linkTo(anchor = mealsReceipePriceRef.end, margin = PDSGlobal.space200)
        }
    }
}
