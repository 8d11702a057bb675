/*
 * Places an element 16 dp below the referenced wine subtitle and aligns its start with the
 * parent's start, leaving its end and bottom unconstrained.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class WineSubTitleConstraint(
    private val wineSubTitleRef: ConstrainedLayoutReference
) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(wineSubTitleRef.bottom, margin = 16.dp)
            start.linkTo(constrainScope.parent.start)
        }
    }
}
