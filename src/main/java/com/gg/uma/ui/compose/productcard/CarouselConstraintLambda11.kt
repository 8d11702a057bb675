/*
 * Hides the composable it is applied to by marking it Gone, so the layout gives it no space.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal object CarouselConstraintLambda11 : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.visibility = Visibility.Gone
    }
}
