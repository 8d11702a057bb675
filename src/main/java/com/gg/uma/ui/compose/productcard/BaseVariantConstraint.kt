/*
 * Builds the constraint block for one product-card child: shown only when the product variant is
 * visible, placed under the product name and just past the end of baseVariantRef, sized to its
 * content. Being a Function1 over ConstrainScope, an instance can be passed where a constrainAs
 * lambda is expected.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import compose.PDSGlobal

internal class BaseVariantConstraint(
    private val isProductVariantVisible: Boolean,
    private val productNameRef: ConstrainedLayoutReference,
    private val baseVariantRef: ConstrainedLayoutReference,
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
            // If productNameRef is Gone, goneMargin swaps the space100 gap for space0.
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
                    baseVariantRef.end,
                margin =
                    PDSGlobal.space50,
            )
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }
}
