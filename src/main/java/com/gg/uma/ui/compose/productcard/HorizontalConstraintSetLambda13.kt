/*
 * Places an element a space200 gap below the product name, aligned to the name's start and sized
 * to its own content.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal
import kotlin.jvm.internal.Lambda

internal class HorizontalConstraintSetLambda13(
    private val isSizeTagAndSnapPrepTagFFisEnabled: Boolean,
    private val isToDisplaySnap: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrain: ConstrainScope) {
        // Visible only when both isSizeTagAndSnapPrepTagFFisEnabled and isToDisplaySnap are true;
        // if either is false, it is Gone.
        constrain.visibility =
            if (isSizeTagAndSnapPrepTagFFisEnabled && isToDisplaySnap) Visibility.Visible else Visibility.Gone
        constrain.top.linkTo(productNameRef.bottom, margin = PDSGlobal.space200)
        constrain.start.linkTo(productNameRef.start)
        // No end link is set, so this content-sized width is not bounded by the parent end.
        constrain.width = Dimension.wrapContent
    }
}
