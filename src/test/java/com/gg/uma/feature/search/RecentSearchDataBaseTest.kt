package com.gg.uma.feature.search

import android.app.Application
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.room.RoomDataBaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The search screen's recent searches: terms are saved in the app database as the search results
 * save them (a repeated term only gets a new timestamp) and read back through the search
 * repository, oldest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentSearchDataBaseTest {

    @Test
    fun savesAndReadsBackRecentSearches() {
        Settings.GetSingltone().setAppContext(RuntimeEnvironment.getApplication())

        // The search results save a term on the IO dispatcher, as Room allows no main-thread access.
        runBlocking(Dispatchers.IO) {
            // The database outlives a test in this sandbox: an earlier test's searches are cleared first.
            RoomDataBaseProvider.getInstance(RuntimeEnvironment.getApplication()).albertsonDataBase.provideRecentSearchDao().truncate()
            addSearchTermToDB("milk")
            addSearchTermToDB("eggs")
            addSearchTermToDB("milk")
        }

        val recent = runBlocking { SearchRepositoryImpl().fetchRecentSearchData() }
        assertEquals(listOf("milk", "eggs"), recent.map { it.searchString })
    }
}
