/*
 * Singleton click handler that does nothing, for places that require a callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

internal object NoOpClick : () -> Unit {
    override fun invoke() {}
}
