/*
 * Room DAO for the cached reward summary: insertReward writes a Rewards row with
 * replace-on-conflict, and both getters read one row, or null when the table is empty.
 */
package com.gg.uma.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gg.uma.room.reward.Rewards

/**
 * The cached reward summary: one row, replaced on every write.
 */
@Dao
interface RewardSummaryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReward(rewards: Rewards)

    @Query("SELECT * FROM rewards_summary LIMIT 1")
    suspend fun getRewardSummary(): Rewards?

    @Query("SELECT * FROM rewards_summary LIMIT 1")
    suspend fun getRewardSummaryV2(): Rewards?
}
