/*
 * Forwards each invocation straight to the wrapped search icon callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

internal class SearchIconOnClickAction(
    private val searchIconOnClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        searchIconOnClick()
    }
}
