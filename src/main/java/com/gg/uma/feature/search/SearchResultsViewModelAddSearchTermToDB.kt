/*
 * Records a search term in the recent-search table. It inserts a new row stamped with the current
 * epoch milliseconds as text when the term is absent, and otherwise only refreshes the stored
 * timestamp.
 */
package com.gg.uma.feature.search

import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.search.RecentSearchEntity
import com.dornerel.mcommerce.android.util.Settings

internal fun addSearchTermToDB(searchTerm: String) {
    val dao =
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideRecentSearchDao()
    // A result of zero is treated as no stored row for this term.
    if (dao.isRecentSearchDataExist(searchTerm) == 0) {
        dao.addSearchTerm(
            RecentSearchEntity(
                timestamp = System.currentTimeMillis().toString(),
                searchString = searchTerm
            )
        )
    } else {
        dao.updateSearchTeam(
            mtimeStamp = System.currentTimeMillis().toString(),
            searchTerm = searchTerm
        )
    }
}
