/*
 * Builds and holds the app's local databases: the main AlbertsonDataBase, a list-sync Room
 * database, and a MyListDatabase set up by its own class. Both Room builders fall back to
 * destructive migration and register a callback that, when tables are dropped for a version
 * change, zeroes stored API sync timestamps. The main database's onOpen records its schema version
 * in UMASystemPreference, and isDbChanged compares that value with DB_VERSION.
 */
package com.gg.uma.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obdaria.listservices.database.MyListDatabase
import com.gg.uma.common.SingletonHolder
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.room.myListSync.MyListSyncDataBase
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.Settings

private const val DB_NAME = "AlbertsonUmaDataBase"

private const val DB_NAME_MY_LIST_SYNC = "MyListSyncDataBase"

class RoomDataBaseProvider private constructor(context: Context) {
    /**
     * Initialized ahead of the database properties below, whose callbacks capture it.
     */
    private val umaSystemPreference: UMASystemPreference = UMASystemPreference.getInstance(context)

    /**
     * The constructor is private, so the SingletonHolder companion is the only outside route to an
     * instance.
     */
    companion object : SingletonHolder<RoomDataBaseProvider, Context>(::RoomDataBaseProvider)

    private fun provideLocalDatabase(context: Context): AlbertsonDataBase {
        return Room.databaseBuilder(
                context,
                AlbertsonDataBase::class.java,
                DB_NAME
        ).addCallback(object : RoomDatabase.Callback() {
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                // Runs on every open, not just after upgrades, storing the version actually
                // opened, for example 75.
                umaSystemPreference.writeInt("umaDbVersion", db.version)
            }

            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                super.onDestructiveMigration(db)
                // Tables were just dropped and recreated empty, so the recorded sync times no
                // longer match the stored data.
                clearApiSyncTime(context)
            }
        }).fallbackToDestructiveMigration().build()
    }

    val albertsonDataBase = provideLocalDatabase(context)

    val myListDataBase: MyListDatabase = MyListDatabase.setupDatabase(context)

    private fun provideMyListSyncLocalDatabase(context: Context): MyListSyncDataBase {
        return Room.databaseBuilder(
                context,
                MyListSyncDataBase::class.java,
                DB_NAME_MY_LIST_SYNC
        ).addCallback(object : RoomDatabase.Callback() {
            // No onOpen here: only the main database writes umaDbVersion.
            override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                super.onDestructiveMigration(db)
                clearApiSyncTime(context)
            }
        }).fallbackToDestructiveMigration().build()
    }

    val myListSyncDataBase = provideMyListSyncLocalDatabase(context)

    /**
     * For example, a stored value of 74 against DB_VERSION 75 gives true, and after onOpen writes
     * 75 it gives false.
     */
    fun isDbChanged(): Boolean {
        umaSystemPreference.getInt("umaDbVersion").let {
            return it != AlbertsonDataBase.DB_VERSION
        }
    }

    fun clearApiSyncTime(context: Context) {
        val preferences = TimeStampPreferences(Settings.GetSingltone().appContext)
        // Saved before clear() and written back after it, so this is the only TimeStampPreferences
        // value that survives.
        val helpLastTimeStamp = preferences.appUpdateAlertTimestamp
        preferences.clear()
        preferences.appUpdateAlertTimestamp =
                helpLastTimeStamp
        // Each listed key is set to 0 rather than removed, while other UMASystemPreference keys
        // are left untouched.
        for (key in arrayListOf("dashboardHelpLastAPITimeStamp", "bogo_last_sync_time", "companionGalleryLastSyncTime", "promo_detail_last_sync_time", "shoppingListLastSyncTime")) {
            umaSystemPreference.writeLong(key, 0L)
        }

    }
}
