/*
 * Keeps the popular-search list, choosing at each call between a Room DAO and the older table
 * helpers inherited from BaseDBManager, depending on a feature flag. Writes replace the stored
 * list instead of adding to it. On the Room branch, each call sends its DAO work to a new
 * single-thread executor and blocks on the future, so callers get results synchronously. The
 * executor is shut down once the future settles.
 */
package com.dornerel.mcommerce.android.db

import android.content.ContentValues
import android.database.Cursor
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.search.PopularSearchEntity
import com.gg.uma.room.search.toPopularSearchEntityList
import com.gg.uma.room.search.toRecentSearchObjectList
import com.dornerel.mcommerce.android.db.EcommDBConstants.COLUMN_NAME_SEARCH_TEXT
import com.dornerel.mcommerce.android.db.EcommDBConstants.TABLE_NAME_POPULAR_SEARCHES
import com.dornerel.mcommerce.android.model.RecentSearchObject
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class PopularSearchesDBManager : BaseDBManager() {

    /**
     * An empty list returns at once, so the stored list is left as it was. Any exception is
     * printed and reported, not rethrown, so the caller cannot tell that a write failed.
     */
    fun addSearches(searches: List<String?>) {
        if (searches.isEmpty()) return
        try {
            if (UtilFeatureFlagRetriever.isRoomDbMigration2Enabled()) {
                val context = Settings.GetSingltone().getAppContext()
                val db =  RoomDataBaseProvider.getInstance(context).albertsonDataBase
                val popularSearch = db.providePopularSearchDao()
                popularSearch.truncate()
                val callable =
                    Callable {
                        popularSearch.truncate()
                        // Null entries are dropped on this branch. The legacy branch below still
                        // builds a row for each null entry.
                        val list = searches.filterNotNull().toPopularSearchEntityList()
                        popularSearch.insertAll(list)
                    }
                val executor = Executors.newSingleThreadExecutor()
                val future = executor.submit(callable)
                // future.get rethrows a DAO failure wrapped in an ExecutionException, which the
                // outer catch reports. The finally block ends the executor's thread even when the
                // work fails.
                try { future.get() } finally { executor.shutdown() } // this line blocks until the insert completes
            } else {
                // One ContentValues is built per entry, so ["milk", "eggs"] becomes two rows with
                // only the search-text column set.
                val contentValues = ArrayList<ContentValues>()
                val iterator: Iterator<String?> = searches.iterator()
                while (iterator.hasNext()) {
                    val currentValues = ContentValues()
                    currentValues.put(COLUMN_NAME_SEARCH_TEXT, iterator.next())
                    contentValues.add(currentValues)
                }
                // Deleting with no selection before inserting makes the new list replace the old
                // one.
                deleteData(TABLE_NAME_POPULAR_SEARCHES, null, null)
                insertData(TABLE_NAME_POPULAR_SEARCHES, contentValues)
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            reportError(ex)
        }
    }

    /**
     * Only the legacy branch uses selection and selectionArgs; the Room branch passes just limit
     * to the DAO. Room failures come out of future.get uncaught, while legacy failures are printed
     * and return whatever rows were read so far.
     */
    fun getAllPopularSearch(selection: String?, selectionArgs: Array<String>?, limit: Int): ArrayList<RecentSearchObject> {
        val popularSearches = ArrayList<RecentSearchObject>()
        if (UtilFeatureFlagRetriever.isRoomDbMigration2Enabled()) {
            val callable =
                Callable {
                    val context = Settings.GetSingltone().getAppContext()
                    val db =  RoomDataBaseProvider.getInstance(context).albertsonDataBase
                    val dao = db.providePopularSearchDao()
                    dao.getAllPopularSearch(limit)
                }
            val executor = Executors.newSingleThreadExecutor()
            val future = executor.submit(callable)
            val popular: List<PopularSearchEntity> = try { future.get() } finally { executor.shutdown() }
            val recentSearchList = popular.toRecentSearchObjectList()
            popularSearches.addAll(recentSearchList)
        }else {
            var cursor: Cursor? = null
            try {
                // The limit is passed as text, so a limit of 10 becomes "10".
                cursor = fetchData(
                    true,
                    TABLE_NAME_POPULAR_SEARCHES, null,
                    selection, selectionArgs,
                    null, null, null,
                    "" + limit
                )
                // A null cursor or an empty result leaves the list empty.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val recentSearch = RecentSearchObject()
                        recentSearch.searchString =
                            cursor.getString(cursor.getColumnIndex(COLUMN_NAME_SEARCH_TEXT))
                        recentSearch.isItemRecent = false
                        recentSearch.isHeader = false
                        popularSearches.add(recentSearch)
                    } while (cursor.moveToNext())
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // Closing in finally releases the cursor even when reading a row fails.
                cursor?.close()
            }
        }
        return popularSearches
    }

}
