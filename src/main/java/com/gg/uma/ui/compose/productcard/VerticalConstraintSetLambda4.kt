/*
 * Stateless singleton that removes its constrained element from the layout by marking it Gone,
 * with no links.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal object VerticalConstraintSetLambda4 : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope): Unit {
    scope.visibility = Visibility.Gone
  }
}
