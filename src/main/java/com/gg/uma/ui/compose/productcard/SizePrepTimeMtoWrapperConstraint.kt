/*
 * Builds the constraint block for the size/prep-time wrapper: shown only when
 * isToDisplaySizePrepTimeMtoWrapperComponent is true, and placed space200 below the product name.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class SizePrepTimeMtoWrapperConstraint(
    private val isToDisplaySizePrepTimeMtoWrapperComponent: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            visibility =
                when (isToDisplaySizePrepTimeMtoWrapperComponent) {
                    true ->
                        Visibility.Visible

                    else ->
                        Visibility.Gone
                }
            top.linkTo(
                anchor =
                    productNameRef.bottom,
                margin =
                    PDSGlobal.space200,
            )
            start.linkTo(
                anchor =
                    productNameRef.start,
            )
            // fillToConstraints stretches the width across the span set by start and end, from the
            // product name's start to the parent's end, so both links are needed for a definite
            // width.
            width = Dimension.fillToConstraints
            end.linkTo(
                anchor =
                    parent.end,
            )
        }
    }
}
