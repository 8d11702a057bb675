/*
 * Lays out a prep-time element one space100 gap below the product name, stretched across the
 * guidelines. It is visible only when isToDisplayPrepTime is true. Unlike
 * ProductCardVerticalConstraintSet25, it sets the links on both branches, so a gone element keeps
 * its anchors.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class ProductCardVerticalConstraintSet24(
    private val isToDisplayPrepTime: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // A false flag gives Gone, so the element takes no space in the layout.
        constrain.visibility = if (isToDisplayPrepTime) Visibility.Visible else Visibility.Gone
        constrain.top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        // The width follows the span between startGuideline and endGuideline.
        constrain.width = Dimension.fillToConstraints
    }
}
