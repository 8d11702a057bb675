/*
 * Waits 100 ms, scrolls the list back to its top, then clears the fragment's import-list values.
 */
package com.gg.uma.feature.shoppinglist.ui

import kotlinx.coroutines.delay

class ResetImportListCoroutine(
    private val fragment: ShoppingListProductsFragment
) {

    suspend fun execute() {
        delay(100)
        fragment.binder?.rvShoppingList?.smoothScrollToPosition(0)
        fragment.resetImportListValues()
    }
}
