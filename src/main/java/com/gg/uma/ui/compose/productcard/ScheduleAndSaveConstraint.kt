/*
 * Places the schedule-and-save element just below the product price, stretched between two
 * guidelines, and shows it only when the schedule-and-save flag is set.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import compose.PDSGlobal

internal class ScheduleAndSaveConstraint(
    private val isScheduleAndSave: Boolean,
    private val productPriceRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // Links are still applied when the element is Gone. ScheduleOrPriceConstraint anchors
        // below this element only when the same flag is true, and below the price otherwise.
        constrain.visibility = if (isScheduleAndSave) Visibility.Visible else Visibility.Gone
        constrain.top.linkTo(productPriceRef.bottom, margin = PDSGlobal.space50)
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        constrain.width = Dimension.fillToConstraints
    }
}
