package com.gg.uma.room.myListSync

import androidx.room.RoomDatabase
import com.gg.uma.room.dao.MyListDetailEntityDao
import com.gg.uma.room.dao.MyListSyncEntityDao
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class MyListSyncDataBase : RoomDatabase() {

    abstract fun provideMyListDetailDao(): MyListDetailEntityDao
    abstract fun provideMyListSyncDao(): MyListSyncEntityDao

    fun clearDatabase() {
        // Runs on the IO dispatcher because Room rejects clearAllTables on the main thread.
        // The call returns before the wipe finishes; the wipe's failures are caught there.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                clearAllTables()
                // Clears the AUTOINCREMENT counters so new row ids start again from 1.
                openHelper.writableDatabase.execSQL("DELETE FROM SQLITE_SEQUENCE")
            } catch (e: Exception) {
                LogAdapter.debug(TAG, e.toString())
            }
        }
    }

    companion object {
        private const val TAG = "MyListSyncDataBase"
        /**
         * Raise this whenever the schema changes.
         */
        const val DB_VERSION = 11
    }
}
