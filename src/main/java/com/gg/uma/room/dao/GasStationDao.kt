/*
 * Room data access for the gas_station_entity table: bulk insert with replace on conflict, read
 * every row, and clear the table inside a transaction.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.gg.uma.room.gasstation.GasStation

@Dao
interface GasStationDao {

    /**
     * The returned list holds one row id for each inserted entity, in the order of the input list.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<GasStation>): List<Long>

    @Query("SELECT * FROM gas_station_entity")
    fun getAllGasStation(): List<GasStation>

    @Transaction
    @Query("DELETE FROM gas_station_entity")
    suspend fun truncate()
}
