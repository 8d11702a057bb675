/*
 * Secondary import handler; like ImportListAction, each invocation sends NavigateToImportList to
 * the supplied click callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

internal class ImportListSecondaryAction(
    private val clickAction: (ShoppingListClickAction) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        clickAction(ShoppingListClickAction.NavigateToImportList)
    }
}
