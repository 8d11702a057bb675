/*
 * Removes its target from the vertical layout. The element stays unplaced because no anchors are
 * set.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class VerticalConstraintSetLambda10 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // Gone collapses the element instead of leaving empty space.
        constrain.visibility = Visibility.Gone
    }
}
