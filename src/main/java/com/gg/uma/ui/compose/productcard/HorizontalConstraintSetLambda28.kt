/*
 * Supplies a constraint block that centres an element horizontally in its parent and places it a
 * space300 gap below one of three elements.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import compose.PDSGlobal

internal class HorizontalConstraintSetLambda28(
    private val isToShowAddToCard: Boolean,
    private val addToCartV2Ref: ConstrainedLayoutReference,
    private val productImageRef: ConstrainedLayoutReference,
    private val addToCartRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        val topAnchor = if (isToShowAddToCard)
            addToCartV2Ref.bottom
        else productImageRef.bottom
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        // topAnchor applies only when checkISMProductCardType() returns true. In that case the
        // element sits under the v2 add-to-cart, or under the product image when isToShowAddToCard
        // is false. Otherwise it sits under addToCartRef.
        constrainAs.top.linkTo(
            if (!ProductCardItemWrapper.checkISMProductCardType()) addToCartRef.bottom else topAnchor,
            PDSGlobal.space300,
            PDSGlobal.space300
        )
    }
}
