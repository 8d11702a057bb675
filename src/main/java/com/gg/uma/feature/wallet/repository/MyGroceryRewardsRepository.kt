/*
 * Declares the grocery-rewards data contract: two network fetches that wrap results in
 * DataWrapper, one as a Flow and one as a single suspend call, plus reads and a write of locally
 * cached reward items.
 */
package com.gg.uma.feature.wallet.repository

import com.gg.uma.feature.wallet.model.MyGroceryRewardItem
import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.flow.Flow

interface MyGroceryRewardsRepository {
    suspend fun fetchMyGroceryRewards(): Flow<DataWrapper<MyGroceryRewardsAndDealsUiModel>>
    /**
     * Callers that omit includeDGOffer get false, so the offer is only requested when asked for
     * explicitly.
     */
    suspend fun fetchMyGroceryRewardsV2(includeDGOffer: Boolean = false): DataWrapper<MyGroceryRewardsAndDealsUiModel>
    suspend fun observeMyGroceryRewardsCached(): List<MyGroceryRewardItem>
    suspend fun observeMyGroceryRewardWithId(groceryRewardId: String): MyGroceryRewardItem?
    suspend fun updateDB(list: List<MyGroceryRewardItem>?)
}
