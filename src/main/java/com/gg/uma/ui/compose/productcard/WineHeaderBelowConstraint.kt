/*
 * Places an element five dp below the referenced wine header and lines its start up with the
 * parent's start. Only its top and start are constrained.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class WineHeaderBelowConstraint(
    private val wineHeaderRef: ConstrainedLayoutReference
) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(wineHeaderRef.bottom, margin = 5.dp)
            start.linkTo(constrainScope.parent.start)
        }
    }
}
