/*
 * Stateless constraint block that pins an element to the parent's top-start corner, offset by
 * PDSGlobal.space100 from the top and space200 from the start.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import compose.PDSGlobal
import kotlin.jvm.internal.Lambda

internal object ProductCardVerticalLambda15 : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top, PDSGlobal.space100)
        start.linkTo(parent.start, PDSGlobal.space200)
    }
}
