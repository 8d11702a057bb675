/*
 * Hides the constrained element by setting its visibility to Gone, with no positioning applied.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class SpotlightVideoConstraintSetLambda26 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // The element collapses, so neighbours linked to it close the gap.
        constrain.visibility = Visibility.Gone
    }
}
