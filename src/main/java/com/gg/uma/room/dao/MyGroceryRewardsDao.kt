/*
 * Room DAO for the my_grocery_reward_item table. It offers batch upserts that replace clashing
 * rows, a full wipe, a lookup by grocery_reward_id, and the whole table either as one snapshot or
 * as a Flow that emits again whenever Room sees the table change.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.feature.wallet.model.MyGroceryRewardItem
import kotlinx.coroutines.flow.Flow

@Dao
interface MyGroceryRewardsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<MyGroceryRewardItem>): List<Long>

    @Query("DELETE FROM my_grocery_reward_item")
    suspend fun truncate()

    @Query("SELECT * FROM my_grocery_reward_item")
    fun getAll(): Flow<List<MyGroceryRewardItem>>

    /**
     * A null id is bound as NULL, and grocery_reward_id = NULL is never true, so the call then
     * returns null.
     */
    @Query("SELECT * FROM my_grocery_reward_item WHERE grocery_reward_id = :groceryRewardId")
    suspend fun getItemWithId(groceryRewardId: String?): MyGroceryRewardItem?

    @Query("SELECT * FROM my_grocery_reward_item")
    suspend fun getAllGroceryRewardsItems(): List<MyGroceryRewardItem>
}
