/*
 * Constraint block that aligns an element's start and end with the referral link reference, so it
 * centers within that element's horizontal span rather than the parent's, and places it
 * PDSGlobal.space400 below.
 */
package com.gg.uma.feature.newmember.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import compose.PDSGlobal

private class ConstrainToReferralLinkComponent(private val referralLinkComponent: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(referralLinkComponent.start)
            end.linkTo(referralLinkComponent.end)
            top.linkTo(referralLinkComponent.bottom, PDSGlobal.space400)
        }
    }
}
