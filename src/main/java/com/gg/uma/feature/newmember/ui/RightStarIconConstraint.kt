package com.gg.uma.feature.newmember.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

/**
 * Places the star icon to the left of title, with its top pinned to the parent's top.
 */
internal class RightStarIconConstraint(
    private val title: ConstrainedLayoutReference,
    private val dimen9dp: Dp
) : (ConstrainScope) -> Unit {
    /**
     * Constraint method for right icon
     *
     * This method defines the constraints for the right icon in the constraint layout.
     */
    override fun invoke(constraintScope: ConstrainScope) {
        // The icon's end sits dimen9dp before title's start, so the icon stays left of the title
        // whatever the title's width.
        constraintScope.end.linkTo(
            title.start,
            margin = dimen9dp
        )
        constraintScope.top.linkTo(constraintScope.parent.top)
    }
}
