/*
 * Places an element directly below the image's bottom barrier, pinned to the parent's end, with
 * content width and a fixed space1100 height.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

import compose.PDSGlobal

internal class ImageBottomBarrierConstraint(
    private val imageBottomBarrier: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(imageBottomBarrier)
        // Only the end is linked horizontally, so the element hugs the end side whatever its
        // wrapped width.
        constrain.end.linkTo(constrain.parent.end)
        constrain.width = Dimension.wrapContent
        constrain.height = Dimension.value(PDSGlobal.space1100)
    }
}
