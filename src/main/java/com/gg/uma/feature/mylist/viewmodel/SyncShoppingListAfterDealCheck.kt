package com.gg.uma.feature.mylist.viewmodel

import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Resyncs the V2 shopping list for the current store after a deal item's checked status changes.
 */
internal suspend fun MyListViewModel.syncShoppingListAfterDealCheck() {
    // A missing store id is passed on as an empty string, so the sync still runs.
    val storeId = UserPreferences(Settings.GetSingltone().getAppContext()).storeId ?: ""
    MyListSyncHelper.syncShoppingListDataV2(context, storeId, false)
}
