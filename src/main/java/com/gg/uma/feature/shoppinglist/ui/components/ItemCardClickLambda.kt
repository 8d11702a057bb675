/*
 * Captures the two view models once, so each item card gets a three-argument click handler. Each
 * call passes the card's click type, product model and quantity to the shared item click handler,
 * together with those captured view models.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.shoppinglist.ui.shoppingListItemClickHandler
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Per-item card click lambda: forwards every click into [shoppingListItemClickHandler]
 * with the captured `(shoppingListViewModel, mainActivityViewModel)` pair.
 */
internal class ItemCardClickLambda(
    private val shoppingListViewModel: ShoppingListViewModel,
    private val mainActivityViewModel: MainActivityViewModel
) : (ShoppingListItemCardClickType, BaseUiModel, Int) -> Unit {
    /**
     * Nothing is checked or changed here: the three card arguments reach the handler unchanged and
     * in their own order, with the view models appended after them.
     */
    override fun invoke(
        clickType: ShoppingListItemCardClickType,
        productModel: BaseUiModel,
        quantity: Int
    ) = shoppingListItemClickHandler(
        clickType,
        productModel,
        quantity,
        shoppingListViewModel,
        mainActivityViewModel
    )
}
