/*
 * Builds the constraint block for a product-card child that appears only when the product variant
 * is visible. It sits under the product name and spans horizontally from the name's start to the
 * start of otherVariantRef.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class OtherVariantConstraint(
    private val isProductVariantVisible: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
    private val otherVariantRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            visibility =
                when (isProductVariantVisible) {
                    true ->
                        Visibility.Visible

                    else ->
                        Visibility.Gone
                }
            top.linkTo(
                anchor =
                    productNameRef.bottom,
                margin =
                    PDSGlobal.space100,
                goneMargin =
                    PDSGlobal.space0,
            )
            start.linkTo(
                anchor =
                    productNameRef.start,
            )
            width = Dimension.wrapContent
            // Linking both start and end bounds it between the name and otherVariantRef, while
            // wrapContent keeps its width at its content rather than filling that span.
            end.linkTo(
                anchor =
                    otherVariantRef.start,
            )
        }
    }
}
