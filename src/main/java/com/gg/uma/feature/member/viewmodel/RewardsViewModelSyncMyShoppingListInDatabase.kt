/*
 * Syncs shopping list data through MyListSyncHelper.syncShoppingListDataV2 with the application
 * context, the fixed "9999" argument and true.
 */
package com.gg.uma.feature.member.viewmodel

import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.dornerel.mcommerce.android.util.Settings

internal suspend fun syncMyShoppingListInDatabase() {
        MyListSyncHelper.syncShoppingListDataV2(
            Settings.GetSingltone().appContext, "9999", true
        )
    }
