/*
 * Constraint block that centers an element horizontally in its parent and places its top
 * PDSGlobal.space400 below the bottom of the title reference passed in, stacking it under that
 * text.
 */
package com.gg.uma.feature.newmember.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import compose.PDSGlobal

private class ConstrainBelowTitleTextView(private val titleTextView: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(titleTextView.bottom, PDSGlobal.space400)
        }
    }
}
