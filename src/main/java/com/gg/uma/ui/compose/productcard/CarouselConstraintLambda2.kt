/*
 * Hides the constrained composable by giving it Gone visibility, so it takes no space in the
 * layout.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal object CarouselConstraintLambda2 : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.visibility = Visibility.Gone
    }
}
