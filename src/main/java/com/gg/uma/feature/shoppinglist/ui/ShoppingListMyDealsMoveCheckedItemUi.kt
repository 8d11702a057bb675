package com.gg.uma.feature.shoppinglist.ui

import androidx.recyclerview.widget.ConcatAdapter

import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.adapter.MyListExpandableAdapter
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

import kotlin.jvm.internal.Ref

internal fun ShoppingListMyDealsFragment.runMoveCheckedItem(
    categoryAdapter: MyListExpandableAdapter?,
    checkedItemDetail: ShoppingListViewModel.CheckedItemDetail,
    checkedItemsAdapter: Ref.ObjectRef<MyListExpandableAdapter>,
    concatAdapter: ConcatAdapter,
) {
    categoryAdapter?.removeItemFromList(checkedItemDetail.item)
    // checkedItemsAdapter is shared across calls. The first checked item creates the Checked
    // section, and later items are appended to it.
    if (checkedItemsAdapter.element != null) {
        checkedItemsAdapter.element!!.addItemToList(checkedItemDetail.item)
    } else {
        // For the first time, checked category has to be created since it will be created new. On subsequent calls will directly be
        // added to the adapter
        checkedItemsAdapter.element = MyListExpandableAdapter(
            shoppingListViewModel,
            mainActivityViewModel,
            true,
        )
        checkedItemsAdapter.element?.let { nonNullAdapter ->
            nonNullAdapter.setHasStableIds(true)

            // The item is relabelled so it groups and displays under the Checked heading.
            var checkedItems = MyListUiModel(
                "Checked",
                true,
                mutableListOf(checkedItemDetail.item.apply {
                    sectionTitle = "Checked"
                    categoryName = "Checked"
                }),
            )

            // The section starts with its data's expanded state, which is true here.
            nonNullAdapter.updateData(data = checkedItems, isExpanded = checkedItems.isExpanded)
            // Insert the Checked section just before the last adapter.
            concatAdapter.addAdapter(concatAdapter.adapters.size - 1, nonNullAdapter)
            concatAdapter.notifyDataSetChanged()
        }
    }
    // The progress state is cleared on both paths, even when categoryAdapter is null.
    dismissListV2Progress()
    shoppingListViewModel.isMyListProgressBarLoading = false
}
