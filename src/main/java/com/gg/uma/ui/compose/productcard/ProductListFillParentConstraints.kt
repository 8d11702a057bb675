package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope

/**
 * An object responsible for defining constraints to make the product list fill its parent container.
 */
internal object ProductListFillParentConstraints : (ConstrainScope) -> Unit {
    /**
     * Defines constraints for the product list to fill its parent container.
     *
     * @param constrain The ConstrainScope in which constraints are applied.
     */
    override fun invoke(constrain: ConstrainScope) {
        // All four edges are linked but no size is set, so the default wrap-content size is
        // centered in the parent, not stretched.
        constrain.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
