/*
 * Hides whatever element this constraint block is applied to, for the spotlight video layout.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class SpotlightVideoConstraintSetLambda23 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // Gone collapses the element so it takes up no space.
        constrain.visibility = Visibility.Gone
    }
}
