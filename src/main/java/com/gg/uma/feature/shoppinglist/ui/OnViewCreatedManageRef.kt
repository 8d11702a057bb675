/*
 * Forwards a manage-list bottom sheet choice, together with the possibly null current list, to the
 * fragment's onManageListClick.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListBottomSheetClickType

class OnViewCreatedManageRef(
    private val fragment: AllListDetailsFragment
) {
    operator fun invoke(itemType: ShoppingListBottomSheetClickType, currentList: MyListToolUiModel?) {
        fragment.onManageListClick(itemType, currentList)
    }
}
