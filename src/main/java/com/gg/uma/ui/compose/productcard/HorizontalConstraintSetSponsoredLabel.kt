package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Visibility

/**
 * A class responsible for defining horizontal constraints for the sponsored label in a ConstraintLayout.
 *
 * @property isToShowSponsoredLabel A boolean indicating whether to show the sponsored label.
 * @property topGuideline A horizontal anchor for the top guideline.
 */
internal class HorizontalConstraintSetSponsoredLabel(
    private val isToShowSponsoredLabel: Boolean,
    private val topGuideline: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    /**
     * Defines the constraints for the sponsored label.
     *
     * @param constrain The ConstrainScope in which constraints are applied.
     */
    override fun invoke(constrain: ConstrainScope) {
        // Top and bottom are both linked, so the label is centered in the band between the parent
        // top and topGuideline. Hiding uses Gone rather than Invisible, so it takes no space and
        // views anchored to it collapse onto its anchors.
        constrain.apply {
            // Set visibility based on whether to show the sponsored label
            visibility = if (isToShowSponsoredLabel) Visibility.Visible else Visibility.Gone

            // Constrain the top of the sponsored label to the top of the parent container
            top.linkTo(parent.top)

            // Constrain the end of the sponsored label to the end of the parent container
            end.linkTo(parent.end)

            // Constrain the bottom of the sponsored label to the top guideline
            bottom.linkTo(topGuideline)
        }
    }
}
