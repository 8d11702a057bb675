/*
 * Places one element of a ConstraintLayout between two vertical guidelines, just below a given
 * horizontal anchor, and shows or removes it according to a flag passed in at construction.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class CarouselConstraintLambda15(
    private val isMkpSellerLabelVisible: Boolean,
    private val mkpSellerTopSpaceLink: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // When isMkpSellerLabelVisible is false, the element becomes Gone and takes no space in
        // the layout.
        constrain.visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
        constrain.top.linkTo(mkpSellerTopSpaceLink, margin = PDSGlobal.space100)
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        // fillToConstraints makes the width span exactly from startGuideline to endGuideline
        // instead of wrapping the content.
        constrain.width = Dimension.fillToConstraints
    }
}
