/*
 * Places an element 16 dp below the parent's top, spanning from the parent's start to the start of
 * the referenced wine image.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class WineImageConstraint(
    private val wineImageRef: ConstrainedLayoutReference
) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top, margin = 16.dp)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(wineImageRef.start)
        // fillToConstraints makes the width exactly the gap between the parent start and the image
        // start, so a wider image leaves less room here.
        constrainScope.width = Dimension.fillToConstraints
    }
}
