/*
 * Runs after a successful server delete to remove each selected model from the list. The caller
 * posts the sync-list update afterwards.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import kotlinx.coroutines.CoroutineScope

internal class MyListViewModelDeleteSelectedMyListSyncItemRemoveOnSuccess constructor(
    private val dataModel: List<MyListBaseUiModel>,
    private val viewModel: MyListViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dataModel.forEach { i ->
            viewModel.removeItemFromMyList(i)
        }
    }
}
