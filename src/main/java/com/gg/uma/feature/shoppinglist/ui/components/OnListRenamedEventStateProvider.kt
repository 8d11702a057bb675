/*
 * Exposes the view model's list-renamed event state through a zero-argument function.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

/**
 * Returns `shoppingListViewModel.onListRenamedEventState`.
 */
internal class OnListRenamedEventStateProvider(
    private val shoppingListViewModel: ShoppingListViewModel
) : () -> MutableState<String?> {
    /**
     * The property is read on every invocation, not once at construction.
     */
    override fun invoke(): MutableState<String?> =
        shoppingListViewModel.onListRenamedEventState
}
