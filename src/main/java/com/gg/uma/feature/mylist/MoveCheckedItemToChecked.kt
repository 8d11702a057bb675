/*
 * Moves an item out of its category section and into a "Checked" section at the end of the list.
 * The checked adapter is held in a shared reference. If that adapter already exists, the item is
 * simply added to it. Otherwise a new adapter is created with this item as its only entry, titled
 * "Checked" and expanded, and the list's progress flag is cleared afterwards.
 */
package com.gg.uma.feature.mylist

import androidx.recyclerview.widget.ConcatAdapter
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.adapter.MyProductListExpandableAdapter
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import kotlin.jvm.internal.Ref

internal fun MyProductListFragment.moveCheckedItemToChecked(
    categoryAdapter: MyProductListExpandableAdapter?,
    mCheckedItemAdapter: Ref.ObjectRef<MyProductListExpandableAdapter>,
    checkedItemDetail: MyListViewModel.CheckedItemDetail,
    concatAdapter: ConcatAdapter
) {
    val item = checkedItemDetail.item

    // Remove from category adapters
    categoryAdapter?.removeItemFromList(item)

    // Handle adding/updating in checked adapter
    if (mCheckedItemAdapter.element != null) {
        mCheckedItemAdapter.element?.addItemToList(item)
    } else {
        @Suppress("UNCHECKED_CAST")
        mCheckedItemAdapter.element = MyProductListExpandableAdapter(myListViewModel as OnClick<BaseUiModel>, mainActivityViewModel)
        mCheckedItemAdapter.element?.apply {
            setHasStableIds(true)
            item.sectionTitle = "Checked"
            item.categoryName = "Checked"
            val nonCategorisedCheckedItemsList = mutableListOf<BaseUiModel>(item)
            val uiModel = MyListUiModel(
                "Checked",
                true, nonCategorisedCheckedItemsList
            )

            updateData(uiModel, uiModel.isExpanded)

            // Inserting at adapters.size places the checked section after every existing section.
            concatAdapter.addAdapter(concatAdapter.adapters.size, this)
            concatAdapter.notifyDataSetChanged()
        }
    }
    myListViewModel.isMyListProgressBarLoading = false
}
