/*
 * Sets the constrained composable's visibility to Gone, removing it from the layout so it occupies
 * no space.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal object CarouselConstraintLambda10 : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.visibility = Visibility.Gone
    }
}
