/*
 * A stateless singleton that fits any MyProductListUiModel -> Unit callback slot and never reads
 * its model.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.mylist.model.MyProductListUiModel

private object ShoppingListItemCardsPreview15 : Function1<MyProductListUiModel, Unit> {
    override fun `invoke`(model: MyProductListUiModel) {
        // Preview placeholder: does nothing.
    }
}
