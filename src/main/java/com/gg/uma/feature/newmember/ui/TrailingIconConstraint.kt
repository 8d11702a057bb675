package com.gg.uma.feature.newmember.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

/**
 * This mirrors LeadingIconConstraint on the other side of referralLink.
 */
internal class TrailingIconConstraint(
    private val referralLink: ConstrainedLayoutReference,
    private val dimen6dp: Dp
) : (ConstrainScope) -> Unit {
    /**
     * Constraint method for trailing icon
     *
     * This method defines the constraints for the trailing icon in a constraint layout.
     */
    override fun invoke(constraintScope: ConstrainScope) {
        // The icon starts dimen6dp after referralLink's end. Linking both top and bottom to the
        // link centres it vertically.
        constraintScope.start.linkTo(
            referralLink.end,
            margin = dimen6dp
        )
        constraintScope.top.linkTo(referralLink.top)
        constraintScope.bottom.linkTo(referralLink.bottom)
    }
}
