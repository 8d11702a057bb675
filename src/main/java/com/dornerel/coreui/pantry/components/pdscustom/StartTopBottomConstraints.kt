/*
 * Pins an element to the parent's start edge and centers it vertically by linking both its top and
 * bottom to the parent.
 */
package com.dornerel.coreui.pantry.components.pdscustom

import androidx.constraintlayout.compose.ConstrainScope

private object StartTopBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
