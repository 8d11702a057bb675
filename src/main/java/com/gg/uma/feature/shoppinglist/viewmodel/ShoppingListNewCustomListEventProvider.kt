/*
 * Function object whose every call creates a new, separate SingleLiveEvent for
 * ShoppingListDataModel values.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.util.SingleLiveEvent

object ShoppingListNewCustomListEventProvider: () -> SingleLiveEvent<ShoppingListDataModel> {
    override fun invoke(): SingleLiveEvent<ShoppingListDataModel> {
        return SingleLiveEvent()
    }
}
