/*
 * Supplies the constraint block for the add-to-list element, which is vertically centred on
 * add-to-cart and shown only under three conditions.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

import compose.PDSGlobal

internal class HorizontalConstraintSetLambda29(
    private val iAddToListVisible: Boolean,
    private val isMyListSwapPCUi: Boolean,
    private val addToCartRef: ConstrainedLayoutReference,
    private val productNameRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // Visible requires iAddToListVisible true, isMyListSwapPCUi false and
        // checkISMProductCardType() false. Any other combination gives Gone.
        constrainAs.visibility =
            if (iAddToListVisible && !isMyListSwapPCUi && !ProductCardItemWrapper.checkISMProductCardType())
                Visibility.Visible else Visibility.Gone
        constrainAs.top.linkTo(addToCartRef.top)
        constrainAs.bottom.linkTo(addToCartRef.bottom)
        // For the ISM card type, the element is pinned to the parent's end. Otherwise it aligns
        // with the product name's start, with a zero gap when the name is Gone.
        if (ProductCardItemWrapper.checkISMProductCardType()) constrainAs.end.linkTo(constrainAs.parent.end, margin = PDSGlobal.space300)
        else constrainAs.start.linkTo(productNameRef.start, goneMargin = PDSGlobal.space0)
    }
}
