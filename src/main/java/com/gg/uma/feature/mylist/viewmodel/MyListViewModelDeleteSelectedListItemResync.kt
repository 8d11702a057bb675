/*
 * Suspend function that syncs the shopping list for the store id read from user preferences. An
 * empty id is used when none is stored. The coroutine scope it receives is ignored.
 */
package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.CoroutineScope

internal class MyListViewModelDeleteSelectedListItemResync constructor(
    private val viewModel: MyListViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MyListSyncHelper.syncShoppingListDataV2(viewModel.context,
            UserPreferences(Settings.GetSingltone().appContext).storeId ?: "",
            false)
    }
}
