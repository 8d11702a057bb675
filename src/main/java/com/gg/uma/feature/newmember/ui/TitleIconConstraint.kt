package com.gg.uma.feature.newmember.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import compose.PDSGlobal

internal class TitleIconConstraint(
    private val titleIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Creates constraints that center the element horizontally within its parent
     * and place it below the title icon.
     *
     * @param constraintScope the scope for defining constraints in the ConstraintLayout
     */
    override fun invoke(constraintScope: ConstrainScope) {
        // Linking both start and end to the parent centres the element horizontally. Its top then
        // sits PDSGlobal.space200 below titleIcon's bottom.
        constraintScope.start.linkTo(constraintScope.parent.start)
        constraintScope.end.linkTo(constraintScope.parent.end)
        constraintScope.top.linkTo(
            titleIcon.bottom,
            margin = PDSGlobal.space200
        )
    }
}
