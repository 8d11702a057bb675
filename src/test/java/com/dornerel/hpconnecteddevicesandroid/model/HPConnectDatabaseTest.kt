package com.dornerel.hpconnecteddevicesandroid.model

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The pharmacy's health device store, opened as the pharmacy opens it (DatabaseBuilder): readings
 * are kept by record (a repeated record replaces the earlier one), read back newest first and
 * picked by activity, and the last sync time is kept per id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HPConnectDatabaseTest {

    @Test
    fun keepsReadingsAndLastSyncTime() {
        val db = DatabaseBuilder.getInstance(RuntimeEnvironment.getApplication())
        runBlocking(Dispatchers.IO) {
            db.hpRecordDao().insert(listOf(
                HPRecordData("a1", "u1", false, "120/80", "2026-12-01T08:00", "r1"),
                HPRecordData("a2", "u1", false, "118/79", "2026-12-02T08:00", "r2"),
                HPRecordData("a1", "u1", true, "121/80", "2026-12-01T08:00", "r1")
            ))
            assertEquals(listOf("r2", "r1"), db.hpRecordDao().getAllHPRecords("u1").map { it.record })
            assertEquals(listOf("121/80"), db.hpRecordDao().getSelectedRecords(listOf("a1")).map { it.deviceReading })

            db.lastSyncRecordDao().insertSyncTime(LastSyncRecord("u1", "100"))
            db.lastSyncRecordDao().insertSyncTime(LastSyncRecord("u1", "200"))
            assertEquals("200", db.lastSyncRecordDao().getLastSyncTime("u1").lastSyncTimestamp)
        }
    }
}
