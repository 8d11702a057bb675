/*
 * Room access to the dept table: it writes department rows in bulk or one at a time, looks up a
 * department by name or by aisle id to get the other value, and lists the rows under a parent
 * aisle id.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.gg.uma.room.dept.DeptEntity

@Dao
interface DeptEntityDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(deptList: List<DeptEntity>)

    @Update
    suspend fun update(dept: DeptEntity): Int

    /**
     * Returns null when no row matches; when several rows match, only the first row's value comes
     * back.
     */
    @Query("SELECT aisleid FROM dept WHERE  name = :name")
    suspend fun getAisleIdFromName(name: String?): String?

    @Query("SELECT name FROM dept WHERE aisleid = :aisleId")
    suspend fun getNameFromAisleID(aisleId: String?): String?

    @Query("SELECT * FROM dept WHERE parentaisleid = :parentAisleId ORDER BY name DESC")
    fun getAllDepartmentsForChildAisles(parentAisleId: String?): List<DeptEntity>

    @Query("SELECT * FROM dept WHERE parentaisleid = :parentAisleId ORDER BY :orderBy DESC")
    suspend fun getAllDepartmentsForChildAislesFromRoom(parentAisleId: String?, orderBy: String?): List<DeptEntity>
}
