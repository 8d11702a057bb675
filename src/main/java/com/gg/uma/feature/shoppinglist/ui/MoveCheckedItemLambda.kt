/*
 * Moves a just-checked item out of its category section into a "Checked" section of the list's
 * ConcatAdapter. The checked adapter lives in a shared holder. The first call creates it, relabels
 * the item "Checked" and inserts it before the footer, and later calls only append to it. Both
 * paths end by hiding the progress indicator and clearing the loading flag.
 */
package com.gg.uma.feature.shoppinglist.ui

import androidx.recyclerview.widget.ConcatAdapter
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class MoveCheckedItemLambda(
    private val categoryAdapter: ShoppingListExpandableAdapter?,
    private val checkedItemDetail: ShoppingListViewModel.CheckedItemDetail,
    private val checkedAdapter: Ref.ObjectRef<ShoppingListExpandableAdapter?>,
    private val fragment: AllListDetailsFragment,
    private val concatAdapter: ConcatAdapter
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Removal is skipped when there is no category adapter.
        categoryAdapter?.removeItemFromList(checkedItemDetail.item)
        if (checkedAdapter.element != null) {
            checkedAdapter.element?.addItemToList(checkedItemDetail.item)
        } else {
            // Storing the new adapter in the holder sends every later move down the append branch
            // above.
            checkedAdapter.element = ShoppingListExpandableAdapter(
                fragment.shoppingListViewModel as OnClick<BaseUiModel>,
                fragment.mainActivityViewModel,
                fragment.shoppingListViewModel.shoppingListDataModel
            )
            checkedAdapter.element?.let { adapter ->
                val cleanedBanner = checkedItemDetail
                adapter.setHasStableIds(true)
                // cleanedBanner is the same object as checkedItemDetail, so these writes relabel
                // the item itself.
                cleanedBanner.item.sectionTitle = "Checked"
                cleanedBanner.item.categoryName = "Checked"

                val cleanedData = mutableListOf<BaseUiModel>(cleanedBanner.item)
                val model = MyListUiModel("Checked", true, cleanedData)
                adapter.updateData(model, model.isExpanded)

                // Insert the checked section just before the last adapter (the footer)
                concatAdapter.addAdapter(concatAdapter.adapters.size - 1, adapter)
                concatAdapter.notifyDataSetChanged()
            }
        }
        // Runs on both branches, so progress clears whether the section was created or reused.
        fragment.dismissListV2Progress()
        fragment.shoppingListViewModel.isMyListProgressBarLoading = false
    }
}
