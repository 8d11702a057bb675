/*
 * A constrain block that sets an element to Gone and nothing else; it behaves exactly like
 * HiddenConstraint.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal object HiddenConstraintAlt : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.visibility = Visibility.Gone
    }
}
