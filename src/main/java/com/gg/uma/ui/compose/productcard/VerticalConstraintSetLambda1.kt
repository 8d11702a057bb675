/*
 * Hides the element this block constrains in the vertical layout by setting its visibility to
 * Gone.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class VerticalConstraintSetLambda1 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // A Gone element is collapsed, so it takes no space.
        constrain.visibility = Visibility.Gone
    }
}
