/*
 * Places a composable directly beneath the allocation reference and aligns it to the parent's
 * start edge, for use as a constrainAs block.
 */
package com.gg.uma.feature.checkout.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class PaymentAllocationBelowConstraint(
    private val allocation: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(allocation.bottom)
            start.linkTo(parent.start)
        }
    }
}
