/*
 * Declares the suspend operations the wallet feature uses to fetch grocery rewards, read locally
 * cached rewards as redeemed-history models, and merge clip state from reward UI items back into
 * that cache.
 */
package com.gg.uma.feature.wallet.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.wallet.model.MyGroceryRewardItem
import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.gg.uma.feature.wallet.model.RedeemedHistoryUiModel
import com.dornerel.core.component.data.DataWrapper

interface MyGroceryRewardsUseCase {
    /**
     * When callers omit includeDGOffer, it defaults to false.
     */
    suspend fun fetchMyGroceryRewardsV2(includeDGOffer: Boolean = false): DataWrapper<MyGroceryRewardsAndDealsUiModel>
    suspend fun getCachedRedeemedRewards(): Resource<RedeemedHistoryUiModel>
    suspend fun getCachedRedeemedRewardWithId(groceryRewardId: String): RedeemedHistoryUiModel?
    suspend fun updateMyListCache(rewardList: List<RewardsItemUiData>?)

    /** The rewards cached in the local database, or null when nothing is cached yet. */
    suspend fun getDataFromRewardsAndDealsProductDB(): List<MyGroceryRewardItem>?
}
