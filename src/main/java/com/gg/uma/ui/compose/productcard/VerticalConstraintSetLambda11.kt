/*
 * Collapses the constrained element in the vertical layout, so it is neither drawn nor sized.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class VerticalConstraintSetLambda11 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // Neighbours linked to this element close up around its collapsed position.
        constrain.visibility = Visibility.Gone
    }
}
