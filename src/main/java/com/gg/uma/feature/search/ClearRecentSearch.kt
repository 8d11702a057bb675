/*
 * Removes every stored recent search by truncating the recent-search table in the Room database.
 */
package com.gg.uma.feature.search

import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.util.Settings

internal suspend fun clearRecentSearch() {
    RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
        .albertsonDataBase.provideRecentSearchDao().truncate()
}
