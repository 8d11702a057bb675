/*
 * Places an element under one of two rows, picked by the schedule-and-save flag, with a space50
 * gap, and stretches it between the guidelines. It never touches visibility, so the element keeps
 * the default state.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal

internal class ProductCardVerticalConstraintSet23(
    private val isScheduleAndSave: Boolean,
    private val productScheduleAndSaveRef: ConstrainedLayoutReference,
    private val productPriceRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // For example, with isScheduleAndSave false the top links to productPriceRef.bottom and
        // skips the schedule-and-save row, which ProductCardVerticalConstraintSet22 makes Gone
        // under a flag of the same name.
        constrain.top.linkTo(
            if (isScheduleAndSave) productScheduleAndSaveRef.bottom else productPriceRef.bottom,
            margin = PDSGlobal.space50
        )
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        constrain.width = Dimension.fillToConstraints
    }
}
