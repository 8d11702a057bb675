/*
 * Implements the grocery rewards use case over a repository that both fetches rewards and keeps a
 * local rewards cache. A successful fetch saves the reward list to the cache through updateDB and
 * returns only the count. The other methods read that cache back, either mapping items to
 * redeemed-history models or rewriting them with clip state.
 */
package com.gg.uma.feature.wallet.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.wallet.datamapper.RedeemedHistoryDataMapper
import com.gg.uma.feature.wallet.model.MyGroceryRewardItem
import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel
import com.gg.uma.feature.wallet.model.RedeemedHistoryUiModel
import com.gg.uma.feature.wallet.repository.MyGroceryRewardsRepository
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.utils.isNull

class MyGroceryRewardsUseCaseImpl(
    private val repository: MyGroceryRewardsRepository,
    private val dataMapper: RedeemedHistoryDataMapper
) : MyGroceryRewardsUseCase {

    override suspend fun fetchMyGroceryRewardsV2(includeDGOffer: Boolean): DataWrapper<MyGroceryRewardsAndDealsUiModel> {
        val response = repository.fetchMyGroceryRewardsV2(includeDGOffer)
        return if (response.status == DataWrapper.STATUS.SUCCESS) {
            // The safe cast gives null when data is not a MyGroceryRewardsUiModel, and that null
            // list is still passed to updateDB.
            val list = (response.data as? MyGroceryRewardsUiModel)?.myGroceryRewardsList

            repository.updateDB(list)

            DataWrapper(
                MyGroceryRewardsUiModel(rewardsCount = (response.data as? MyGroceryRewardsUiModel)?.rewardsCount),
                DataWrapper.STATUS.SUCCESS
            )
        } else {
            // A missing message or error code becomes an empty string, so the failed wrapper never
            // carries nulls there.
            DataWrapper(null, DataWrapper.STATUS.FAILED, response.message ?: "", response.errorCode ?: "")
        }
    }

    override suspend fun getCachedRedeemedRewards(): Resource<RedeemedHistoryUiModel> {
        return repository.observeMyGroceryRewardsCached().let {
            if (!it.isNullOrEmpty()) {
                Resource.success(dataMapper.getRedeemRewardUiModel(it))
            } else {
                // A null or empty cache is reported as an error with code 1002 rather than as an
                // empty success.
                Resource.error("Received data is empty", 1002, null, Exception("Received data is empty"))
            }
        }
    }

    override suspend fun getCachedRedeemedRewardWithId(groceryRewardId: String): RedeemedHistoryUiModel? {
        // listOfNotNull turns a missing reward into an empty list, so the method returns null
        // instead of mapping nothing.
        return listOfNotNull(repository.observeMyGroceryRewardWithId(groceryRewardId)).takeIf { it.isNotEmpty() }?.let { dataMapper.getRedeemRewardUiModel(it) }
    }

    override suspend fun updateMyListCache(rewardList: List<RewardsItemUiData>?) {
        val list = ArrayList<MyGroceryRewardItem>()
        repository.observeMyGroceryRewardsCached()?.forEach {
            rewardList?.find { listItem ->
                listItem.offerId?.toInt() == it.groceryRewardId
            }?.let { data ->
                if (Util.isMultiClipItem(data)) {
                    it.clipDetails?.clippedCount = data.clippedCount
                    it.clipDetails?.clipped = data.multiClipIds
                    it.clipDetails?.totalClippedCount = data.totalClippedCount
                }

                // Only cached items with a matching UI item are kept, so unmatched cached items
                // are left out of the list written back.
                list.add(it)
            }
        }
        repository.updateDB(list.toList())
    }

    override suspend fun getDataFromRewardsAndDealsProductDB(): List<MyGroceryRewardItem>? {
        return repository.observeMyGroceryRewardsCached().takeIf { it.isNotEmpty() }
    }
}
