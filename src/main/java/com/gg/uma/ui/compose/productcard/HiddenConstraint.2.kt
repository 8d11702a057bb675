package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

/**
 * This object is stateless, so one shared instance serves; it sets Gone and links nothing.
 */
internal object HiddenConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            this.visibility =
                Visibility.Gone
        }
    }
}
