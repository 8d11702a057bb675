/*
 * Positions a ConstraintLayout child right after a given reference, filling the space to the
 * parent's end and centred vertically between the parent's top and bottom edges.
 */
package com.gg.uma.feature.checkout.compose.orderconfirmation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Implementing Function1 lets an instance stand in for a constrainAs block.
 */
internal class OrderStatusSeparatorConstraints(
    private val separatorDelivery1: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // No margin is passed, so the start sits flush against the reference's end.
            start.linkTo(
                anchor = separatorDelivery1.end,
            )
            top.linkTo(
                anchor = parent.top,
            )
            bottom.linkTo(anchor = parent.bottom)
            end.linkTo(anchor = parent.end)
        }
    }
}
