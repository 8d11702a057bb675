/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package com.gg.uma.feature.shoppinglist.ui.components

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = Unit
}
