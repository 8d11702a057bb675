/*
 * Declares how gallery offer rewards are loaded: as a Flow of Resource states, as a single
 * Resource, or as a plain list from the database or cache. It also saves a reward list into the
 * database and extends the base user-session repository.
 */
package com.gg.uma.feature.reward.repository

import com.gg.uma.base.repository.BaseUserSessionDataRepository
import com.gg.uma.common.Resource
import com.gg.uma.room.reward.GalleryOfferReward
import kotlinx.coroutines.flow.Flow

interface GalleryOfferRewardRepo : BaseUserSessionDataRepository {
    suspend fun fetchRewards(): Flow<Resource<List<GalleryOfferReward>>>
    suspend fun fetchRewardsFromDb(): List<GalleryOfferReward>
    suspend fun fetchRewardsCached(): List<GalleryOfferReward>
    suspend fun getRewardListFromLocalV2(): Resource<List<GalleryOfferReward>>
    suspend fun fetchRewardsV2(isFromTabbedRewardsCarousel: Boolean = false): Resource<List<GalleryOfferReward>>
    suspend fun saveRewardsListIntoDB(rewards: List<GalleryOfferReward>?)
}
