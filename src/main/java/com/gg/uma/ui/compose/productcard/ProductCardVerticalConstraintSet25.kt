/*
 * Governs the wrapper element named by isToDisplaySizePrepTimeMtoWrapperComponent. When that flag
 * is true, the element goes one space100 gap below the product name and spans the guidelines. When
 * it is false, the element is only marked Gone. ProductCardVerticalConstraintSet26 and
 * ProductCardVerticalConstraintSet27 read the same flag to decide whether to anchor to this
 * wrapper.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class ProductCardVerticalConstraintSet25(
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // Links are set only on the visible branch, so on false nothing but the visibility
        // changes.
        if (isToDisplaySizePrepTimeMtoWrapperComponent) {
            constrain.visibility = Visibility.Visible
            constrain.top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
            constrain.start.linkTo(startGuideline)
            constrain.end.linkTo(endGuideline)
            // The width fills the span between the two guideline links set just above.
            constrain.width = Dimension.fillToConstraints
        } else constrain.visibility = Visibility.Gone
    }
}
