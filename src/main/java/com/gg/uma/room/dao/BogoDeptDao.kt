package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dornerel.mcommerce.android.model.BogoDept

/**
 * The cached BOGO catalog departments, replaced as a whole on every refresh.
 */
@Dao
interface BogoDeptDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(departments: List<BogoDept>)

    @Query("DELETE FROM bogo_dept")
    suspend fun truncate()

    @Query("SELECT * FROM bogo_dept ORDER BY sort_order")
    suspend fun getAllCatalogDepartments(): List<BogoDept>
}
