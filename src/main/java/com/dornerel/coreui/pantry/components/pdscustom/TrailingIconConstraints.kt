/*
 * Constrains an element's end to sit before the trailing icon button, or against the parent end
 * when there are no trailing attributes. Its top and bottom link to the parent, which centers it
 * vertically.
 */
package com.dornerel.coreui.pantry.components.pdscustom

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import compose.PDSGlobal

private class TrailingIconConstraints(
    private val trailingIconAttributes: TrailingIconButtonAttributes?,
    private val trailingIconButtonRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            // The same space200 margin applies in both cases, so the gap stays the same whether or
            // not the trailing button is present.
            end.linkTo(
                if (trailingIconAttributes != null) trailingIconButtonRef.start else parent.end,
                margin = PDSGlobal.space200
            )
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
