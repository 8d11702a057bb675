/*
 * Stateless singleton constraint block that centers an element horizontally in the parent and pins
 * its top to the parent's top, offset by PDSGlobal.space100.
 */
package com.gg.uma.feature.newmember.ui

import androidx.constraintlayout.compose.ConstrainScope
import compose.PDSGlobal

private object ConstrainToParentTop: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top, PDSGlobal.space100)
        }
    }
}
