/*
 * Sets the element to Visibility.Gone, so it isn't drawn and the layout collapses it to zero size.
 */
package com.gg.uma.ui.compose.productcard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

object SpotlightVideoHidden22 : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.visibility = Visibility.Gone
    }
}
