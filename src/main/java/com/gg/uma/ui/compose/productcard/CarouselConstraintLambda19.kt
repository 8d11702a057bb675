/*
 * Anchors an element to its parent's top-end corner and shows it only when iAddToListVisible is
 * true; otherwise it is Gone and takes no space.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal class CarouselConstraintLambda19(
    private val iAddToListVisible: Boolean,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.visibility = if (iAddToListVisible) Visibility.Visible else Visibility.Gone
        constrain.top.linkTo(constrain.parent.top)
        constrain.end.linkTo(constrain.parent.end)
    }
}
