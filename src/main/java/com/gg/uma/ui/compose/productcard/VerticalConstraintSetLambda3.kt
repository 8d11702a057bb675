/*
 * Stateless singleton that hides its constrained element outright, without links, so it takes no
 * layout space.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal object VerticalConstraintSetLambda3 : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope): Unit {
    scope.visibility = Visibility.Gone
  }
}
