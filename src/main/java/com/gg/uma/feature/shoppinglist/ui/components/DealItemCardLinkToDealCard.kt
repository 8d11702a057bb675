/*
 * Constraint block that links the constrained element's top edge to the deal card's bottom, which
 * places the element directly below that card.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DealItemCardLinkToDealCard(
    private val dealCard: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(dealCard.bottom)
    }
}
