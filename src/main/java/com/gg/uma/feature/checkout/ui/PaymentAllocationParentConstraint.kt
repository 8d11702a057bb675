/*
 * Pins a composable to the parent's top-start corner, and one shared object instance serves every
 * caller.
 */
package com.gg.uma.feature.checkout.ui

import androidx.constraintlayout.compose.ConstrainScope

object PaymentAllocationParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
