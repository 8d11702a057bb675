/*
 * Hides the element this constraint block targets in the spotlight video layout by marking it
 * Gone.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class SpotlightVideoConstraintSetLambda8 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // No anchors are needed because a Gone element is not drawn.
        constrain.visibility = Visibility.Gone
    }
}
