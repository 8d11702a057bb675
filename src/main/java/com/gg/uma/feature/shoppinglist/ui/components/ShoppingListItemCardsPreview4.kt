/*
 * A stateless singleton usable as a (MyProductListUiModel, Boolean) -> Unit callback that ignores
 * both arguments.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.mylist.model.MyProductListUiModel

private object ShoppingListItemCardsPreview4 : Function2<MyProductListUiModel, Boolean, Unit> {
    override fun `invoke`(model: MyProductListUiModel, checked: Boolean) {
        // Preview placeholder: does nothing.
    }
}
