package com.gg.uma.feature.search.ui

import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda implementation used by [NotifySearchItemHasUpdatedAction].
 *
 * Handles per-item updates during [refreshHorizontalProductListState].
 */
class NotifySearchItemHasUpdatedLambda(
    /** The owning [ProductsSearchResultFragment] for accessing ViewModels and state. */
    private val fragment: ProductsSearchResultFragment,
    /** Optional override callback - when non-null, this callback handles the update
     *  instead of the default state list update logic. */
    private val onNotify: ((Int, ProductModel) -> Unit)?,
    /** The [CoroutineScope] of the coroutine that runs the update. */
    private val scope: CoroutineScope,
) : (Int, ProductModel) -> Unit {
    /**
     * Called by [refreshHorizontalProductListState] for each updated product.
     *
     * Injects my-list sync data into [updatedModel]. If [onNotify] is provided,
     * delegates to it; otherwise replaces the item at [index] in the search
     * product state list.
     *
     * @param index The position of the updated product in the list.
     * @param updatedModel The refreshed [ProductModel] with new sync data.
     */
    override fun invoke(
        index: Int,
        updatedModel: ProductModel,
    ) {
        // An index of -1 is skipped entirely, so no sync data is built and no write is attempted
        // at an invalid position in the state list.
        if (index != -1) {
            // Inject sync data for the updated item individually
            val updatedItem = fragment.mainActivityViewModel.updateMyListSyncData(updatedModel)
            // The override receives updatedModel as passed in; only the default branch stores the
            // result of updateMyListSyncData.
            if (onNotify != null) {
                // Override callback provided - let the caller handle the update
                onNotify.invoke(index, updatedModel)
            } else {
                // Default handling - update only the search product state list
                fragment.searchResultsViewModel._searchProductStateList[index] = updatedItem
            }
        }
    }
}
