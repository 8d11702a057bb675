/*
 * Places an element ten dp below the referenced wine title and pins its start to the parent's
 * start, leaving its end and bottom unconstrained.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class WineTitleConstraint(
    private val wineTitleRef: ConstrainedLayoutReference
) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(wineTitleRef.bottom, margin = 10.dp)
            start.linkTo(constrainScope.parent.start)
        }
    }
}
