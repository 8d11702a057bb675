/*
 * Constraint lambda that only sets the element to Gone and adds no links, so the element takes no
 * space in the card layout.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

/**
     * Constraints that always hide the element.
     */
    internal object ProductCardHorizontalConstraintSet22 : (ConstrainScope) -> Unit {
        override fun invoke(constrainScope: ConstrainScope) {
            with(constrainScope) {
                this.visibility = Visibility.Gone
            }
        }
    }
