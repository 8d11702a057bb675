package com.gg.uma.room.myListSync

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The offline list items: Room opens MyListSyncDataBase through its generated implementation, and
 * the list-sync DAO stores items of two lists (with their list and embedded columns), checks one
 * off and deletes the checked items of that list only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyListSyncDataBaseTest {

    @Test
    fun storesChecksAndDeletesListItems() {
        val db = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(),
            MyListSyncDataBase::class.java,
        ).allowMainThreadQueries().build()
        val dao = db.provideMyListSyncDao()

        dao.insertOrUpdateAll(
            listOf(
                MyListSyncEntity(id = "1", itemId = "i1", bpn = "b1", listId = "L1", averageWeight = listOf("1.5")),
                MyListSyncEntity(id = "2", itemId = "i2", bpn = "b2", listId = "L1"),
                MyListSyncEntity(id = "3", itemId = "i3", bpn = "b3", listId = "L2"),
            )
        )
        assertEquals(1, dao.updateCheckedStatus(listOf("i1"), 1, false))
        assertEquals(listOf("1.5"), dao.getListSyncEntityFromBPN("b1")!!.averageWeight)
        assertTrue(dao.getListSyncEntityFromBPN("b1")!!.checked)

        assertEquals(1, dao.deleteCheckedItemsFromDB("L1"))

        assertEquals(listOf("i2"), dao.getAllItemByListId("L1")!!.map { it.itemId })
        assertEquals(listOf("i3"), dao.getAllItemByListId("L2")!!.map { it.itemId })
        db.close()
    }

    @Test
    fun addedItemTakesTheServerIdSoTheReadBackReplacesIt() {
        val db = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(),
            MyListSyncDataBase::class.java,
        ).allowMainThreadQueries().build()
        val dao = db.provideMyListSyncDao()
        // A swap stores the product offline first (no ids), the list sync adds it and reads the list back.
        dao.insertOrUpdate(MyListSyncEntity(itemId = "", bpn = "b1", listId = "L1", isSynced = false))
        assertEquals(1, dao.updateCustomListItemStatusSynced("L1", "b1", "b1", true))
        dao.insertOrUpdateAll(listOf(MyListSyncEntity(id = "b1", itemId = "b1", bpn = "b1", listId = "L1", isSynced = true)))

        assertEquals(listOf("b1"), dao.getAllItemByListId("L1")!!.map { it.itemId })
        db.close()
    }
}
