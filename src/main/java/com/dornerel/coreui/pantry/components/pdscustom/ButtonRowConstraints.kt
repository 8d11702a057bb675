/*
 * Places the row's middle element between an optional leading icon and whichever right-hand anchor
 * exists, stretching it to fill the gap. Each null attribute makes the code fall back to the next
 * anchor, and a space300 margin separates the element from any icon or button beside it.
 */
package com.dornerel.coreui.pantry.components.pdscustom

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import compose.PDSGlobal

private class ButtonRowConstraints(
    private val leadingIconAttributes: LeadingIconAttributes?,
    private val leadingIconRef: ConstrainedLayoutReference,
    private val buttonAttributes: ButtonAttributes?,
    private val buttonRef: ConstrainedLayoutReference,
    private val trailingIconAttributes: TrailingIconButtonAttributes?,
    private val trailingIconButtonRef: ConstrainedLayoutReference)
    : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            if (leadingIconAttributes != null) {
                start.linkTo(leadingIconRef.end, margin = PDSGlobal.space300)
            } else {
                start.linkTo(parent.start)
            }
            // The end anchor is chosen in order: button, then trailing icon button, then parent
            // end. The margin applies even when the parent end is chosen.
            end.linkTo(if (buttonAttributes != null) {
                buttonRef.start
            } else if (trailingIconAttributes != null) {
                trailingIconButtonRef.start
            } else {
                parent.end
            }, margin = PDSGlobal.space300)
            // fillToConstraints sizes the width to the space between the chosen anchors.
            width = Dimension.fillToConstraints
        }
    }
}
