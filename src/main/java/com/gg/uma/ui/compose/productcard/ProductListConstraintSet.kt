/*
 * Builds a product-list constraint set: it registers four layout IDs and applies a shared
 * constraint block to each, with the carousel row getting a different block from the other three.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstraintSetScope

object ProductListConstraintSet : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        scope.run {
            // Each ID string must match its composable's Modifier.layoutId exactly, spelling
            // included, or these constraints won't reach it.
            val rootConstraint = createRefFor("root_constraint")
            val spinnerIndicatorConstraint = createRefFor("spinner_indicator_constraint")
            val lazyVerticalGridConstraint = createRefFor("lazy_vertical_grid_constraint")
            val lazyCarouselRowConstraint = createRefFor("lazy_carousal_row_constraint")

            constrain(rootConstraint, ProductListFillParentConstraints)

            constrain(lazyVerticalGridConstraint, ProductListFillParentConstraints)

            constrain(spinnerIndicatorConstraint, ProductListFillParentConstraints)

            constrain(lazyCarouselRowConstraint, ProductListWrapHeightConstraints)
        }
    }
}
