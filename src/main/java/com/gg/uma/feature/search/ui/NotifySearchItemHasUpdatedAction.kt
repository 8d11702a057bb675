package com.gg.uma.feature.search.ui

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState
import kotlinx.coroutines.CoroutineScope

/**
 * Action that performs an in-place update of products in the search result list.
 *
 * Calls [refreshHorizontalProductListState] to swap individual items in the list
 * without replacing the entire list.
 *
 * @property refreshIdList The list of product IDs that need to be updated.
 * @property fragment The owning [ProductsSearchResultFragment].
 * @property listToUpdate An explicit list to update; if `null`, uses the current
 *   search product state list from the ViewModel.
 * @property onNotify Optional override callback for custom per-item updates.
 */
class NotifySearchItemHasUpdatedAction(
    /** IDs of products to update. */
    private val refreshIdList: List<String>,
    /** The owning [ProductsSearchResultFragment]. */
    private val fragment: ProductsSearchResultFragment,
    /** Optional explicit list to update; if null, uses the current search product state list. */
    private val listToUpdate: List<ProductModel>?,
    /** Optional override callback for per-item update handling. */
    private val onNotify: ((Int, ProductModel) -> Unit)?,
) {
    /**
     * Executes the in-place product list update.
     *
     * If there are IDs to refresh and a non-empty list to work with, delegates
     * to [refreshHorizontalProductListState] with [NotifySearchItemHasUpdatedLambda]
     * to update individual items.
     *
     * @param scope The [CoroutineScope] of the coroutine that runs the update.
     */
    fun execute(scope: CoroutineScope) {
        // Nothing runs when there are no IDs or the state list is empty, even if a non-empty
        // listToUpdate is supplied.
        if (refreshIdList.isNotEmpty() && fragment.searchResultsViewModel._searchProductStateList.isNotEmpty()) {
            // Use provided list or fall back to the current search product state list
            val list =
                listToUpdate?.toMutableList()
                    ?: fragment.searchResultsViewModel._searchProductStateList
            // A supplied listToUpdate is passed as a mutable copy, so the caller's list is left as
            // it was, while the fallback passes the live state list itself. When listToUpdate is
            // given without onNotify, its indices must line up with the state list, because the
            // default handler writes into that list by index.
            refreshHorizontalProductListState(
                list,
                refreshIdList = refreshIdList,
                isComposeProductCard = true,
                notifier =
                    NotifySearchItemHasUpdatedLambda(
                        fragment,
                        onNotify,
                        scope,
                    ),
            )
        }
    }
}
