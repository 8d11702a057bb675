package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility

/**
 * A class responsible for defining horizontal constraints for the aisle information in a ConstraintLayout.
 *
 * @property isToShowAisleInfo A boolean indicating whether to show aisle information.
 * @property isMkpSellerLabelVisible A boolean indicating whether the MKP seller label is visible.
 * @property productImageRef A reference to the product image view.
 * @property topOrBottomDividerRef A reference to the top or bottom divider view.
 * @property addToCartRef A reference to the add-to-cart view.
 */
internal class HorizontalConstraintSetAisle(
    private val isToShowAisleInfo: Boolean,
    private val isMkpSellerLabelVisible: Boolean,
    private val productImageRef: ConstrainedLayoutReference,
    private val topOrBottomDividerRef: ConstrainedLayoutReference,
    private val addToCartRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Defines the constraints for the aisle information.
     *
     * @param constrain The ConstrainScope in which constraints are applied.
     */
    override fun invoke(constrain: ConstrainScope) {
        // Visible only when all three hold: aisle info is requested, the card is not ISM, and no
        // MKP seller label is shown.
        constrain.apply {
            // Set visibility based on whether to show aisle info and the product card type
            visibility =
                if (isToShowAisleInfo && !ProductCardItemWrapper.checkISMProductCardType() && !isMkpSellerLabelVisible) {
                    // This is the view that HorizontalConstraintSetDivider's visibility also keys
                    // on through isToShowAisleInfo.
                    Visibility.Visible
                } else {
                    // Gone frees its space, and views anchored to it fall back to its anchors.
                    Visibility.Gone
                }

            // Constrain the top of the aisle to the bottom of the product image
            top.linkTo(productImageRef.bottom)

            // Constrain the bottom of the aisle to the top of the top or bottom divider
            bottom.linkTo(topOrBottomDividerRef.top)

            // Constrain the start of the aisle to the start of the parent
            start.linkTo(parent.start)

            // Center the aisle vertically with respect to the add-to-cart view
            centerVerticallyTo(addToCartRef)
        }
    }
}
