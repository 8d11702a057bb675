/*
 * Collapses its target element so it is neither drawn nor allotted space in the layout.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class SpotlightVideoConstraintSetLambda9 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // This is the only constraint applied, so no position is set.
        constrain.visibility = Visibility.Gone
    }
}
