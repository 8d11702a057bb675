/*
 * Reports an uncheck-all action to analytics. It counts the checked items, writes the counts into
 * trackInfoMap as one pipe-separated user message, and sends the shopping list tracking event.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListAnalyticsHelper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.analytics.DataKeys

internal fun trackUncheckAllAction(
    model: ShoppingListViewModel,
    checkedList: List<MyListBaseUiModel>,
    trackInfoMap: HashMap<DataKeys, Any?>
) {
    // Items that are MyListItemUiModel form the first group, and every other item falls into the
    // second.
    val (productItemList, dealItemList) = checkedList
        .partition { it is MyListItemUiModel }
    val (checkedProductItems, checkedDealItems) = Pair(productItemList.size, dealItemList.size)
    // In all-list detail mode, per-category counts come from getCheckedItemCountPref. Otherwise
    // the product count fills the fft slot and the other count fills bpn, with the rest zero. For
    // example, 3 products and 2 others give
    // "weekly-ad-0|fft-3|bpn-2|clipped-deals-0|grocery-reward-0".
    val userMessage: String = if (Constants.IS_FROM_ALL_LIST_DETAIL) {
        val mItemCheckedCnt = model.getCheckedItemCountPref(checkedList).myListItemCheckedCount
        "weekly-ad-${mItemCheckedCnt.wsCheckedItems}|" +
                "fft-${mItemCheckedCnt.fftCheckedItems}|" +
                "bpn-${mItemCheckedCnt.bpnCheckedItems}|" +
                "clipped-deals-${mItemCheckedCnt.dealsCheckedItems}|" +
                "grocery-reward-${mItemCheckedCnt.grCheckedItems}"
    } else {
        "weekly-ad-0|" +
                "fft-${checkedProductItems}|" +
                "bpn-${checkedDealItems}|" +
                "clipped-deals-0|" +
                "grocery-reward-" + "0"
    }
    // This writes into the caller's map and replaces any existing USER_MESSAGES value.
    trackInfoMap[DataKeys.USER_MESSAGES] = userMessage
    ShoppingListAnalyticsHelper.trackActionShoppingList(
        "list-tools|cta-uncheck-all-items ",
        trackInfoMap
    )
}
