/*
 * Declares suspend queries over build_list: whole-entity writes that replace a clashing row,
 * lookups and deletes keyed by bpn_id, and column updates that leave the other columns of the
 * matched rows unchanged.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.buildList.BuildListEntity

/**
 * The build list's products, one row per bpn id. ids of updateCheckedStatus are row ids.
 */
@Dao
interface BuildListEntityDao {
    /**
     * REPLACE deletes the clashing row and inserts a new one, so a rowid read earlier may not name
     * the same row afterwards.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(item: BuildListEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateAll(items: List<BuildListEntity?>)

    @Query("DELETE FROM build_list WHERE bpn_id = :bpnId")
    suspend fun deleteCountByBpnId(bpnId: String)

    /**
     * True when at least one row has the id, false when none does.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM build_list WHERE bpn_id = :bpnId)")
    suspend fun isAddedToProductList(bpnId: String): Boolean

    @Query("SELECT * FROM build_list")
    suspend fun fetchBuildList(): List<BuildListEntity>

    @Query("UPDATE build_list SET quantity = :quantity WHERE bpn_id = :bpnId")
    suspend fun updateQuantityForProduct(bpnId: String?, quantity: String?)

    @Query("UPDATE build_list SET weight = :selectedWeight WHERE bpn_id = :bpnId")
    suspend fun updateSelectedWeight(selectedWeight: String?, bpnId: String?)

    @Query("UPDATE build_list SET is_checked = :status WHERE rowid IN (:ids)")
    suspend fun updateCheckedStatus(ids: List<Long>?, status: Int?)

    @Query("UPDATE build_list SET quantity = :quantity, is_checked = :isChecked WHERE bpn_id = :bpnId")
    suspend fun updateQuantityWithCheckedStatus(bpnId: String?, quantity: String?, isChecked: Int)
}
