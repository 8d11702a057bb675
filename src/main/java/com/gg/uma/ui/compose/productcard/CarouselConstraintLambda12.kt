/*
 * Removes the constrained composable from the layout by setting its visibility to Gone, leaving no
 * space.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal object CarouselConstraintLambda12 : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.visibility = Visibility.Gone
    }
}
