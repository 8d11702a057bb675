/*
 * Returns true exactly when the given BaseUiModel is a MyListMarginUiModel, so it can serve as a
 * predicate over BaseUiModel lists.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyListMarginUiModel

internal object ShoppingListDataMapperMapShoppingListToMostRecentUiModel3Lambda1 : (BaseUiModel) -> Boolean {
    override fun invoke(it: BaseUiModel): Boolean = it is MyListMarginUiModel
}
