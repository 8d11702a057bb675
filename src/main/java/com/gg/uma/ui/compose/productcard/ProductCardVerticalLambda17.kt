/*
 * Constraint block that pins an element to the parent's top-end corner. It is shown only when
 * iAddToListVisible is true and is otherwise Gone, so it takes no space.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import kotlin.jvm.internal.Lambda

internal class ProductCardVerticalLambda17(private val iAddToListVisible: Boolean) :
    Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        visibility = if (iAddToListVisible) Visibility.Visible else Visibility.Gone
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
}
