/*
 * Sets up a schedule-and-save element one space50 gap below the price reference and stretches it
 * between the start and end guidelines. It is shown only when isScheduleAndSave is true. Callers
 * pass an instance as the constrain lambda for that element.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class ProductCardVerticalConstraintSet22(
    private val isScheduleAndSave: Boolean,
    private val productPriceRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // When the flag is false the element is Gone and takes no space, but its top, start and
        // end links are still set.
        constrain.visibility = if (isScheduleAndSave) Visibility.Visible else Visibility.Gone
        constrain.top.linkTo(productPriceRef.bottom, margin = PDSGlobal.space50)
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        // The width fills the span between the start and end guideline links.
        constrain.width = Dimension.fillToConstraints
    }
}
