/*
 * Pins a composable to its parent's top-end corner.
 */
package com.gg.uma.feature.ism.ui

import androidx.constraintlayout.compose.ConstrainScope

val ParentEndTopConstraints: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    top.linkTo(parent.top)
}
