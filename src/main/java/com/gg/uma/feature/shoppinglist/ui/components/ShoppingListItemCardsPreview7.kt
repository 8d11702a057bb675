/*
 * A stateless singleton usable as a callback taking a product list model and a
 * ShoppingListItemCardClickType.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType

private object ShoppingListItemCardsPreview7 : Function2<MyProductListUiModel,
    ShoppingListItemCardClickType, Unit> {
    /**
     * Neither the model nor the click type is read, and Unit is returned.
     */
    override fun `invoke`(model: MyProductListUiModel, type: ShoppingListItemCardClickType) {
        // Preview placeholder: does nothing.
    }
}
