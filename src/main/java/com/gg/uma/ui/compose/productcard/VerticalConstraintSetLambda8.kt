/*
 * Stateless singleton applying only Gone visibility, so the constrained element is neither drawn
 * nor given space.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal object VerticalConstraintSetLambda8 : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope): Unit {
    scope.visibility = Visibility.Gone
  }
}
