/*
 * Removes its target from the spotlight video layout by marking it Gone on every invocation.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class SpotlightVideoConstraintSetLambda27 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // No anchors are set, because a collapsed element needs no placement.
        constrain.visibility = Visibility.Gone
    }
}
