/*
 * Accepts a Boolean, ignores it, and does nothing, so calling it has no effect.
 */
package com.gg.uma.feature.shoppinglist.ui.components

private object PreviewBooleanAction : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
    }
}
