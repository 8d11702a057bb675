package com.gg.uma.feature.newmember.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The row stretches from referralLink's start to rightStarIcon's start.
 */
internal class ReferralLinkRowConstraint(
    private val referralLink: ConstrainedLayoutReference,
    private val rightStarIcon: ConstrainedLayoutReference,
    private val titleIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Constraint method for referral link row
     *
     * This method defines the constraints for the referral link row in the constraint layout.
     */
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.start.linkTo(referralLink.start)
        constraintScope.end.linkTo(rightStarIcon.start)
        // Linking both top and bottom to titleIcon centres the row vertically on that icon rather
        // than pinning it to one edge.
        constraintScope.top.linkTo(titleIcon.top)
        constraintScope.bottom.linkTo(titleIcon.bottom)
    }
}
