/*
 * Places a composable vertically between the title's bottom and the CTA button's top, and centres
 * it horizontally in the parent. The title must lie above the button for the space between them to
 * be positive.
 */
package com.gg.uma.feature.ism.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleCtaConstraints(
    private val title: ConstrainedLayoutReference,
    private val ctaButton: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(connect: ConstrainScope) {
        connect.top.linkTo(title.bottom)
        connect.bottom.linkTo(ctaButton.top)
        connect.start.linkTo(connect.parent.start)
        connect.end.linkTo(connect.parent.end)
    }
}
