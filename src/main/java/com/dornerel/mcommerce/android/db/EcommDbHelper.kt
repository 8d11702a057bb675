package com.dornerel.mcommerce.android.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Manages the local ecommerce database.
 */
class EcommDbHelper constructor(context: Context?):SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    private val sync = Object()
    private val TAG = javaClass.name

    companion object{
        // If you change the database schema, you must increment the database version.
        private const val DATABASE_VERSION = 72

        // The name of the database.
        private const val DATABASE_NAME = "ecomm.db"
    }

    override fun onCreate(db: SQLiteDatabase) {
        Log.w(TAG, "DB is being created")
        for (sql in EcommDBConstants.CREATE_TABLE_SCRIPTS) {
            Log.v(TAG, sql)
            db.execSQL(sql)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Log.w(TAG, "DB is upgrading")
        val timeStampPreferences = TimeStampPreferences(Settings.GetSingltone().appContext)
        // Cleared together with the tables, so both start empty after the upgrade.
        timeStampPreferences.clear()

        // destroy old db, before recreate
        for (sql in EcommDBConstants.DROP_TABLE_SCRIPTS) {
            db.execSQL(sql)
        }
        // Create a fresh database.
        onCreate(db)
    }


    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // SQLiteOpenHelper throws on downgrade by default; this rebuilds the schema instead.
        onUpgrade(db, oldVersion, newVersion)
    }

    /**
     * Opens an instance of the database.
     * This needs to be done before running methods which write to or read from the database.
     */
    fun openDatabase(): SQLiteDatabase? {
        var database: SQLiteDatabase? = null
        try {
            // Opening may create or upgrade the database; the lock serializes this on one helper
            // instance.
            synchronized(sync) { database = this.writableDatabase }
        } catch (ex: Exception) {
            reportError(ex)
            ex.printStackTrace()
        }
        return database
    }

}
