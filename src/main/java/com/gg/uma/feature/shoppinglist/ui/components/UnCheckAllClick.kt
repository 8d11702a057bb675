/*
 * No-argument click handler that fires the view model's uncheck-all event each time it is invoked.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

internal class UnCheckAllClick(
    private val shoppingListViewModel: ShoppingListViewModel,
) : () -> Unit {
    override fun invoke() {
        shoppingListViewModel.unCheckAllClickEvent.call()
    }
}
