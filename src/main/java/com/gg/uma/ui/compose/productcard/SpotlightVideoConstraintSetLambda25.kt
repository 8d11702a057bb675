/*
 * Applies a single constraint that removes the target element from the visible layout entirely.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class SpotlightVideoConstraintSetLambda25 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // Gone means the element is neither drawn nor given space.
        constrain.visibility = Visibility.Gone
    }
}
