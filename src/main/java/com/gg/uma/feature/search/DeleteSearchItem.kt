/*
 * Deletes the saved recent search that matches one suggestion's term.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.search.uimodel.SearchSuggestionUiModel
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.mcommerce.android.util.Settings

internal suspend fun deleteSearchItem(data: SearchSuggestionUiModel) {
   // A null term deletes nothing; otherwise the term is lowercased before it is passed to the DAO.
   data.searchTerm?.toString()?.let {
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
            .albertsonDataBase.provideRecentSearchDao().deleteSearchItem(it.lowercase())
    }
}
