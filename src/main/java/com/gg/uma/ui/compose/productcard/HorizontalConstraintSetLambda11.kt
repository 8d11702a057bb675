/*
 * Lays out the price component to the right of the image. Its top sits on the given guideline, its
 * start is offset space300 past the image-end guideline, and it stretches to the parent end. Its
 * visibility follows isToShowPriceComponent.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal
import kotlin.jvm.internal.Lambda

// MARK: Product Price Component
internal class HorizontalConstraintSetLambda11(
    private val isToShowPriceComponent: Boolean,
    private val topGuideline: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val imgEndGuideLine: ConstraintLayoutBaseScope.VerticalAnchor
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // When Gone, the price block collapses, and elements linked to it are placed as if it took
        // no space.
        constrain.visibility = if (isToShowPriceComponent) Visibility.Visible else Visibility.Gone
        constrain.top.linkTo(topGuideline)
        constrain.start.linkTo(imgEndGuideLine, margin = PDSGlobal.space300)
        constrain.width = Dimension.fillToConstraints
        constrain.end.linkTo(constrain.parent.end)
    }
}
