package com.gg.uma.feature.newmember.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

/**
 * Places the icon just left of referralLink.
 */
internal class LeadingIconConstraint(
    private val referralLink: ConstrainedLayoutReference,
    private val dimen6dp: Dp
) : (ConstrainScope) -> Unit {
    /**
     * Constraint method for leading icon
     *
     * This method defines the constraints for the leading icon in the constraint layout.
     */
    override fun invoke(constraintScope: ConstrainScope) {
        // The icon's end sits dimen6dp before the link's start. Linking both top and bottom to
        // referralLink centres the icon vertically on it.
        constraintScope.end.linkTo(
            referralLink.start,
            margin = dimen6dp
        )
        constraintScope.top.linkTo(referralLink.top)
        constraintScope.bottom.linkTo(referralLink.bottom)
    }
}
