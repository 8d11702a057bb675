/*
 * Constrains a composable to sit directly below the given icon and centres it horizontally between
 * the parent's start and end edges.
 */
package com.gg.uma.feature.ism.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconConstraints(private val icon: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(connect: ConstrainScope) {
        connect.top.linkTo(icon.bottom)
        connect.start.linkTo(connect.parent.start)
        connect.end.linkTo(connect.parent.end)
    }
}
