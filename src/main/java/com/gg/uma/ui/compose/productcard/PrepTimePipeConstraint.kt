/*
 * Builds the constraint block for a product-card child placed under the product name, just after
 * the end of snapPrepTimePipeSingleLineRef, with content width.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class PrepTimePipeConstraint(
    private val isSizeTagAndSnapPrepTagFFisEnabled: Boolean,
    private val isToDisplayPrepTime: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
    private val snapPrepTimePipeSingleLineRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Both flags must be true to show it; for example, the flag enabled with
            // isToDisplayPrepTime false gives Gone, and Gone children take no space in the layout.
            visibility =
                when (
                    isSizeTagAndSnapPrepTagFFisEnabled &&
                        isToDisplayPrepTime
                ) {
                    true ->
                        Visibility.Visible

                    else ->
                        Visibility.Gone
                }
            // No goneMargin is set, so the space200 gap stays even if the product name is Gone.
            top.linkTo(
                anchor =
                    productNameRef.bottom,
                margin =
                    PDSGlobal.space200,
            )
            start.linkTo(
                anchor =
                    snapPrepTimePipeSingleLineRef.end,
                margin =
                    PDSGlobal.space100,
            )
            width =
                Dimension.wrapContent
        }
    }
}
