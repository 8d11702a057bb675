/*
 * Suspends to jump the list to its first item, but only while the view model's scroll-to-top flag
 * is set.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.lazy.LazyListState

import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

internal class ScrollToTopEffect(
    private val shoppingListViewModel: ShoppingListViewModel,
    private val listState: LazyListState,
) {
    suspend fun invoke() {
        if (shoppingListViewModel.scrollToTop.value) {
            listState.scrollToItem(0)
            // Resetting the flag after the jump makes later calls do nothing until the flag is set
            // again.
            shoppingListViewModel.scrollToTop.value = false
        }
    }
}
