package com.gg.uma.feature.ism.ui

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the box to the parent's bottom and stretches it between start and end.
 */
internal data object BottomSemiCircleBoxConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(p1.parent.start)
        p1.end.linkTo(p1.parent.end)
        p1.bottom.linkTo(p1.parent.bottom)
    }
}
