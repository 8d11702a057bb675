/*
 * Smooth-scrolls the shopping list to the top if it is bound, then always resets the fragment's
 * import-list values.
 */
package com.gg.uma.feature.shoppinglist.ui

internal suspend fun resetImportListAndScrollToTop(fragment: AllListDetailsFragment) {
    fragment.binder?.let {
        it.rvShoppingList?.smoothScrollToPosition(0)
    }
    fragment.resetImportListValues()
}
