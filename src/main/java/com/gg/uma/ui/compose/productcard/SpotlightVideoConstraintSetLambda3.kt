/*
 * Places an element directly under a horizontal barrier and pins it to the parent's end edge. Its
 * width follows its content and its height is fixed.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

import compose.PDSGlobal

private class SpotlightVideoConstraintSetLambda3(
    private val imageBottomBarrier: ConstraintLayoutBaseScope.HorizontalAnchor,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // Linking to the barrier keeps the element below whatever the barrier tracks.
        constrain.top.linkTo(imageBottomBarrier)
        constrain.end.linkTo(constrain.parent.end)
        constrain.width = Dimension.wrapContent
        // Height comes from the PDSGlobal spacing token rather than from the content.
        constrain.height = Dimension.value(PDSGlobal.space1100)
    }
}
