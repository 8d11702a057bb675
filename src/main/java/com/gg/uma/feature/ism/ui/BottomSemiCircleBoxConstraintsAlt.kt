package com.gg.uma.feature.ism.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Same links as BottomSemiCircleBoxConstraints: bottom of parent, spanning the full width.
 */
internal data object BottomSemiCircleBoxConstraintsAlt : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
