/*
 * Stateless constraint block that only sets an element to Gone, with no links, so it is hidden and
 * takes no space.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import kotlin.jvm.internal.Lambda

internal object ProductCardVerticalLambda2 : Lambda<Unit>(1),
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) = with(constrainScope) {
        visibility = Visibility.Gone
    }
}
