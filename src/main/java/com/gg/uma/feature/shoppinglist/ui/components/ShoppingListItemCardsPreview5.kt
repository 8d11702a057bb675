/*
 * A stateless singleton usable as a MyProductListUiModel -> Unit callback; invoke ignores the
 * model.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.mylist.model.MyProductListUiModel

private object ShoppingListItemCardsPreview5 : Function1<MyProductListUiModel, Unit> {
    override fun `invoke`(model: MyProductListUiModel) {
        // Preview placeholder: does nothing.
    }
}
