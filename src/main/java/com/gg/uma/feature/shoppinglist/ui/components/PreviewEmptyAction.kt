/*
 * Takes no arguments and does nothing, so invoking it has no effect.
 */
package com.gg.uma.feature.shoppinglist.ui.components

private object PreviewEmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
