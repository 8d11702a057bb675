/*
 * Stacks the reference directly under the product price, aligned to the price's start and filling
 * the width from there to the parent end.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class HorizontalConstraintSetLambda12(private val productPriceRef: ConstrainedLayoutReference) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(productPriceRef.bottom)
        constrain.start.linkTo(productPriceRef.start)
        // Because the width fills between the price start and the parent end, moving the price
        // also moves this edge.
        constrain.width = Dimension.fillToConstraints
        constrain.end.linkTo(constrain.parent.end)
    }
}
