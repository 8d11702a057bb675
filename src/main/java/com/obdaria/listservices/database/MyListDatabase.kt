/*
 * Defines a Room database over ShoppingListEntity and a process-wide holder for it. setupDatabase
 * must run before instanceOfDB is read, because reading the unset lateinit instance throws. Each
 * call builds a new database object and replaces the stored one. The builder drops and recreates
 * tables when no migration matches, and it allows queries on the main thread.
 */
package com.obdaria.listservices.database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Database(
    entities = [ShoppingListEntity::class],
    version = 2,
    exportSchema = false
)
abstract class MyListDatabase : RoomDatabase() {
    abstract fun myListDao(): MyListDAO

    fun clearDatabase() {
        // Runs on a new IO coroutine, so this returns before the tables are empty; the wipe's
        // failures are caught there.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                clearAllTables()
                openHelper.writableDatabase.execSQL("DELETE FROM SQLITE_SEQUENCE") //this will reset autoincrement counter
            } catch (e: Exception) {
                Log.d(TAG, e.toString())
            }
        }
    }

    companion object {
        private val TAG = "MyListDatabase"

        @Volatile
        lateinit var instance: MyListDatabase
        val instanceOfDB: MyListDatabase get() = instance

        fun setupDatabase(context: Context): MyListDatabase {
            val database: MyListDatabase
            // The lock orders concurrent setups, but a second call still builds and stores another
            // instance.
            synchronized(this) {
                database = buildDatabase(context)
                instance = database
            }
            return database
        }

        private fun buildDatabase(context: Context): MyListDatabase =
            Room.databaseBuilder(context, MyListDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()
    }
}
