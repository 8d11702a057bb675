/*
 * Collapses the element this block constrains, so it is hidden in the spotlight video layout.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

private class SpotlightVideoConstraintSetLambda24 : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // Gone, unlike Invisible, also gives the element no size.
        constrain.visibility = Visibility.Gone
    }
}
