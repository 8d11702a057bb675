/*
 * Checks that BaseDBManager.insertData is all or nothing: a duplicate key in the last row raises
 * SQLException and no row stays.
 */
package com.dornerel.mcommerce.android.db

import android.app.Application
import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.dornerel.mcommerce.android.util.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseDBManagerTest {

    @Test
    fun aBatchWithAFailingRowLeavesNoRows() {
        Settings.GetSingltone().setAppContext(RuntimeEnvironment.getApplication())
        Settings.GetSingltone().initializeDB()
        // A database in memory, so the test touches no file.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE searches (text TEXT PRIMARY KEY)")
        // Points the manager at that database by setting its field from an anonymous subclass.
        val manager = object : BaseDBManager() { init { _sqliteDb = db } }
        // The third row repeats "milk", breaking the primary key after two rows have gone in.
        val rows = arrayListOf("milk", "eggs", "milk").mapTo(ArrayList<ContentValues>()) { ContentValues().apply { put("text", it) } }
        assertThrows(SQLException::class.java) { manager.insertData("searches", rows) }
        db.rawQuery("SELECT COUNT(*) FROM searches", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
    }
}
