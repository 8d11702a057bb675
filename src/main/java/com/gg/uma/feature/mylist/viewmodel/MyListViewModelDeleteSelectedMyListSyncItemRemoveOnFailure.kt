/*
 * Runs after a failed server delete. It still removes every selected model from the list, then
 * posts that the sync list was updated.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import kotlinx.coroutines.CoroutineScope

internal class MyListViewModelDeleteSelectedMyListSyncItemRemoveOnFailure constructor(
    private val dataModel: List<MyListBaseUiModel>,
    private val viewModel: MyListViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dataModel.forEach { i ->
            viewModel.removeItemFromMyList(i)
        }
        viewModel._listSyncUpdated.postValue(true)
    }
}
