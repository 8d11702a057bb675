/*
 * Places an element to the right of the referenced wine header, top-aligned with it, with its end
 * linked to the parent's end.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class WineHeaderConstraint(
    private val wineHeaderRef: ConstrainedLayoutReference
) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(wineHeaderRef.end)
            top.linkTo(wineHeaderRef.top)
            // Linking both start and end lets the element sit between the header's end and the
            // parent's end rather than hugging one side.
            end.linkTo(constrainScope.parent.end)
        }
    }
}
