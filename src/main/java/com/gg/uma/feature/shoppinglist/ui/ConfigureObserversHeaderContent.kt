/*
 * Renders HeaderContent from Compose. It is given the fragment's main activity view model, its
 * list data model and a callback that routes each click action to onClickListener.
 */
package com.gg.uma.feature.shoppinglist.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.shoppinglist.ui.components.HeaderContent
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

class ConfigureObserversHeaderContent(
    private val fragment: ShoppingListProductsFragment
) {
    @Composable
    operator fun invoke() {
        HeaderContent(
            fragment.mainActivityViewModel,
            { action: ShoppingListClickAction -> fragment.onClickListener(action) },
            fragment.shoppingListViewModel.shoppingListDataModel
        )
    }
}
