/*
 * Re-syncs the shopping list data for the app context and the saved store id. An empty string is
 * passed when no store id is stored.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

internal suspend fun syncShoppingListAfterDelete() {
    val appContext = Settings.GetSingltone().appContext
    val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId
    MyListSyncHelper.syncShoppingListDataV2(appContext, storeId.orEmpty(), false)
}
