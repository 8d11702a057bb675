/*
 * Places the prep-time tag below the product name, spanning the two vertical guidelines, and shows
 * it only when both the feature flag and the prep-time display flag are on.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import compose.PDSGlobal

internal class PrepTagConstraint(
    private val isSnapAndPrepTagEnabled: Boolean,
    private val isToDisplayPrepTime: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        // If either flag is false, for example the feature flag on but prep time off, the tag is
        // Gone; the links below are still set.
        constrain.visibility =
            if (isSnapAndPrepTagEnabled && isToDisplayPrepTime) Visibility.Visible else Visibility.Gone
        constrain.top.linkTo(productNameRef.bottom, margin = PDSGlobal.space100)
        constrain.start.linkTo(startGuideline)
        constrain.end.linkTo(endGuideline)
        // The tag stretches across the full guideline span instead of wrapping its content.
        constrain.width = Dimension.fillToConstraints
    }
}
