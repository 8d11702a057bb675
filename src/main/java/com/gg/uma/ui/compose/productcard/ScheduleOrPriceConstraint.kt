/*
 * Places an element under whichever of schedule-and-save or price is the lowest row shown, with a
 * space50 gap, stretched between two guidelines.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

import compose.PDSGlobal

internal class ScheduleOrPriceConstraint(
    private val isScheduleAndSave: Boolean,
    private val productScheduleAndSaveRef: ConstrainedLayoutReference,
    private val productPriceRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // With the flag true, the element follows the schedule-and-save row. With it false, that
        // row is Gone, so the element links straight to the price bottom. No visibility is set, so
        // this element stays visible in both cases.
        constrain.top.linkTo(
            anchor = if (isScheduleAndSave) {
                productScheduleAndSaveRef.bottom
            } else {
                productPriceRef.bottom
            },
            margin = PDSGlobal.space50
        )
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        constrain.width = Dimension.fillToConstraints
    }
}
