/*
 * Runs a non-background shopping list sync through MyListSyncHelper with the app context and saved
 * store id, using an empty id when none is stored, and ignores the response.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

private suspend fun dealItemCheckedStatusSync(
) {

    MyListSyncHelper.syncShoppingListDataV2(
        Settings.GetSingltone().getAppContext(),
        UserPreferences(Settings.GetSingltone().getAppContext()).storeId ?: "",
        isBGSync = false
    )

}
