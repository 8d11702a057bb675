/*
 * Places the aisle info row across the parent's full width, with its top hung from an anchor the
 * caller passes in, and shows it only when isToShowAisleInfo is true.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import kotlin.jvm.internal.Lambda

// MARK: Aisle Info
internal class CarouselConstraintSetLambda8(
    private val isToShowAisleInfo: Boolean,
    private val aisleTopLink: ConstraintLayoutBaseScope.HorizontalAnchor
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // When hidden, the row is Gone rather than Invisible, so it collapses instead of keeping
        // its space.
        constrain.visibility = if (isToShowAisleInfo) {
            Visibility.Visible
        } else {
            Visibility.Gone
        }
        constrain.top.linkTo(aisleTopLink)
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
        // fillToConstraints stretches the width between the parent start and end links set just
        // above.
        constrain.width = Dimension.fillToConstraints
    }
}
