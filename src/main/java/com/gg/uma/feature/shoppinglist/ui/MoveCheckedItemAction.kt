/*
 * Moves one checked item out of its category section into a shared "Checked" section of a
 * ConcatAdapter. The checked adapter lives in a Ref so every call shares it: the first call builds
 * it and later calls only append to it. Both paths end by hiding the list progress and clearing
 * the loading flag.
 */
package com.gg.uma.feature.shoppinglist.ui

import androidx.recyclerview.widget.ConcatAdapter
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import kotlin.jvm.internal.Ref

/**
 * Moves a checked item from its category section into the "Checked" section,
 * creating that section's adapter when it does not exist yet.
 */
class MoveCheckedItemAction(private val categoryAdapter: ShoppingListExpandableAdapter?, private val checkedItemDetail: ShoppingListViewModel.CheckedItemDetail, private val checkedAdapter: Ref.ObjectRef<ShoppingListExpandableAdapter>, private val fragment: ShoppingListProductsFragment, private val concatAdapter: ConcatAdapter) {

    fun run() {
        // Removal from the category is skipped when there is no category adapter.
        categoryAdapter?.removeItemFromList(itemModel = checkedItemDetail.item)
        // An existing checked adapter just gains the item, with no new section inserted.
        checkedAdapter.element?.let {
            checkedAdapter.element?.addItemToList(checkedItemDetail.item)
        } ?: run {
            // Stored back into the Ref, so the next checked item reuses this adapter instead of
            // creating a second section.
            checkedAdapter.element = ShoppingListExpandableAdapter(
                fragment.shoppingListViewModel as OnClick<BaseUiModel>,
                fragment.mainActivityViewModel, fragment.shoppingListViewModel.shoppingListDataModel)
            checkedAdapter.element?.let {
                it.setHasStableIds(true)
                // The section starts expanded and holds only this item, whose section and category
                // names are overwritten in place.
                MyListUiModel("Checked", true, mutableListOf<BaseUiModel>(checkedItemDetail.item.apply {
                    sectionTitle = "Checked"
                    categoryName = "Checked"
                })).let { model -> it.updateData(model, model.isExpanded) }
                // Insert the checked section just before the last adapter
                concatAdapter.addAdapter(concatAdapter.adapters.size - 1, it)
                // Example: with three adapters present, the checked section lands at index 2, and
                // the whole list is then redrawn.
                concatAdapter.notifyDataSetChanged()
            }
        }
        // Clearing the loading flag also lets the swipe refresh listener enable refresh again on
        // the next scroll state change.
        fragment.dismissListV2Progress()
        fragment.shoppingListViewModel.isMyListProgressBarLoading = false
    }
}
