/*
 * Suspend function that removes one model from the list through the view model, ignoring the scope
 * it is given.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import kotlinx.coroutines.CoroutineScope

internal class MyListViewModelDeleteSelectedMyListSyncItemLocally21 constructor(
    private val viewModel: MyListViewModel,
    private val model: MyListBaseUiModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.removeItemFromMyList(model)
    }
}
