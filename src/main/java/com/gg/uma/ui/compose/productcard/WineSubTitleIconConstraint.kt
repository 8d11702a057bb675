/*
 * Places an element five dp below the referenced wine title and four dp after the end of the
 * subtitle icon, so it sits just right of that icon. The caller supplies both references.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class WineSubTitleIconConstraint(
    private val wineTitleRef: ConstrainedLayoutReference,
    private val wineSubTitleIconRef: ConstrainedLayoutReference
) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(wineTitleRef.bottom, margin = 5.dp)
            start.linkTo(wineSubTitleIconRef.end, margin = 4.dp)
        }
    }
}
