/*
 * Constraint block that aligns an element's start and end with the scan/share button group
 * reference, so it centers within that group's horizontal span rather than the parent's, and
 * places it PDSGlobal.space400 below.
 */
package com.gg.uma.feature.newmember.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import compose.PDSGlobal

private class ConstrainToScanShareButtonGroup(private val scanShareButtonGroup: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(scanShareButtonGroup.start)
            end.linkTo(scanShareButtonGroup.end)
            top.linkTo(scanShareButtonGroup.bottom, PDSGlobal.space400)
        }
    }
}
