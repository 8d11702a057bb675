/*
 * Room data access for MyListDetailTable. It has single and bulk upserts, renames by list id,
 * deletes by primary key, and a full read. deleteAndCreate combines truncate and the bulk upsert
 * so the table can be swapped for a fresh list atomically.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.gg.uma.room.myListSync.MyListDetailEntity

@Dao
interface MyListDetailEntityDao {
    /**
     * insert
     */

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(myListDetail: MyListDetailEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdateAll(myListDetailList: List<MyListDetailEntity>): List<Long>

    /**
     * update
     */

    @Query("UPDATE MyListDetailTable SET listName = :listName WHERE listId IN (:listId)")
    fun updateMyListDetail(listId: List<String>, listName: String)

    /**
     * delete
     */
    @Query("DELETE FROM MyListDetailTable WHERE id IN (:primaryKeys)")
    fun deleteMyListItems(primaryKeys: List<String>): Int

    @Query("DELETE FROM MyListDetailTable")
    fun truncate()

    /**
     * Because both steps run in one transaction, a failed insert rolls back the truncate, and
     * other readers never see the table empty partway through.
     */
    @Transaction
    fun deleteAndCreate(myListDetail: List<MyListDetailEntity>) {
        truncate()
        // On an empty list, the table is simply left empty once the transaction commits.
        insertOrUpdateAll(myListDetail)

    }
    /**
     * query
     */
    @Query("SELECT * FROM MyListDetailTable")
    fun getAllListDetail(): List<MyListDetailEntity>
}
