/*
 * Click handler that does nothing when invoked and keeps no state.
 */
package com.gg.uma.feature.shoppinglist.ui.components

internal object EntryPageNoOpAction2 : Function0<Unit> {
    override fun invoke() {}
}
