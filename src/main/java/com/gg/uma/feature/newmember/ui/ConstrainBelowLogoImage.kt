/*
 * ConstraintLayout-for-Compose constraint block: linking both start and end to the parent centers
 * the element horizontally, and its top sits below the given logo reference with a
 * PDSGlobal.space400 gap.
 */
package com.gg.uma.feature.newmember.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import compose.PDSGlobal

private class ConstrainBelowLogoImage(private val logoImage: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(logoImage.bottom, PDSGlobal.space400)
        }
    }
}
