/*
 * Forwards the checked item to the category adapter's updateCheckStatus with argument 1; a null
 * adapter makes this a no-op.
 */
package com.gg.uma.feature.mylist

import com.gg.uma.feature.mylist.adapter.MyProductListExpandableAdapter
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel

internal fun updateCheckedStatus(
    categoryAdapter: MyProductListExpandableAdapter?,
    checkedItemDetail: MyListViewModel.CheckedItemDetail
) {
    val item = checkedItemDetail.item
    categoryAdapter?.updateCheckStatus(1, item)
}
