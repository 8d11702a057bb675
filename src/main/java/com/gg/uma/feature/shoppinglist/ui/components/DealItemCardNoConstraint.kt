/*
 * Constraint block that adds nothing, for places where a constrainAs lambda is required.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.constraintlayout.compose.ConstrainScope

object DealItemCardNoConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = Unit
}
