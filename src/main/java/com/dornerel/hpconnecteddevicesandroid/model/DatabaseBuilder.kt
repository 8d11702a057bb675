/*
 * Lazily builds one Room database file named hp_database and returns that same instance on every
 * later getInstance call.
 */
package com.dornerel.hpconnecteddevicesandroid.model

import android.content.Context
import androidx.room.Room

object DatabaseBuilder {

    @Volatile
    private var sInstance: HPConnectDatabase? = null

    /**
     * Gets an instance of the HPConnectDatabase
     *
     * @param context
     * @return [HPConnectDatabase]
     */
    fun getInstance(context: Context): HPConnectDatabase {
        // The volatile read skips the lock once built, and the second check inside synchronized
        // keeps two racing threads from each building one.
        return sInstance ?: synchronized(this) {
            sInstance ?: buildRoomDB(context).also { sInstance = it }
        }
    }

    private fun buildRoomDB(context: Context) =
        Room.databaseBuilder(
            context.applicationContext,
            HPConnectDatabase::class.java,
            "hp_database"
        ).build()

}
