/*
 * Constraint block that places an element, visible only when isMkpSellerLabelVisible is true,
 * directly below mkpSellerTopSpace and stretched between two vertical guidelines.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import kotlin.jvm.internal.Lambda

internal class ProductCardVerticalLambda13(
    private val isMkpSellerLabelVisible: Boolean,
    private val mkpSellerTopSpace: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        visibility = if (isMkpSellerLabelVisible) Visibility.Visible else Visibility.Gone
        // Linking to a separate spacer's bottom means that spacer, not a margin here, sets the gap
        // above this element.
        top.linkTo(mkpSellerTopSpace.bottom)
        start.linkTo(startGuideline)
        end.linkTo(endGuideline)
        width = Dimension.fillToConstraints
    }
}
