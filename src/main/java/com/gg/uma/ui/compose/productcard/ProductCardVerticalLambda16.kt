/*
 * Stateless constraint block with the same placement as ProductCardVerticalLambda15: the parent's
 * top-start corner, offset space100 down and space200 in.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import compose.PDSGlobal
import kotlin.jvm.internal.Lambda

internal object ProductCardVerticalLambda16 : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        top.linkTo(parent.top, PDSGlobal.space100)
        start.linkTo(parent.start, PDSGlobal.space200)
    }
}
