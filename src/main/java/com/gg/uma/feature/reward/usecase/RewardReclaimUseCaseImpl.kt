/*
 * Handles two reward actions through two repositories. Reclaim requests go to the reclaim
 * repository along with the store id from user preferences. Clipping a reward goes through the
 * shopping list repository: the reward UI data is first mapped to a clip offer request, and the
 * shopping list's last synced store id is required. Without that store id, no request is made and
 * an error Resource is returned.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.api.model.reward.RewardsReclaimRequest
import com.gg.uma.api.model.reward.RewardsReclaimResponse
import com.gg.uma.common.Resource
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.reward.repository.RewardReclaimRepo
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

class RewardReclaimUseCaseImpl internal constructor(
    private val rewardReclaimRepo: RewardReclaimRepo,
    private val shoppingListRepository: ShoppingListRepository,
    private val clipOfferDataMapper: ClipOfferDataMapper
) : RewardsReclaimUseCase {
    /**
     * Log tag: the fully qualified class name.
     */
    private val TAG = RewardReclaimUseCaseImpl::class.java.name

    /**
     * Retrieves rewards reclaim API data.
     *
     * @return An [ApiNetworkResult] containing the [RewardsReclaimResponse].
     */
    override suspend fun getRewardsReclaim(rewardsReclaimRequest: RewardsReclaimRequest): ApiNetworkResult<RewardsReclaimResponse> {
        // The store id is read from user preferences on every call, while clipRewardOffer uses the
        // shopping list's last synced store.
        // A null network result comes back as an error result.
        return rewardReclaimRepo.getRewardReclaimAPI(rewardsReclaimRequest, UserPreferences(Settings.GetSingltone().appContext).storeId)
            ?: ApiNetworkResult.Error()
    }

    override suspend fun clipRewardOffer(rewardDetailData: RewardsItemUiData): Resource<ClipOfferResponse?> {
        val storeId = shoppingListRepository.getLastSyncStoreId()
        return if (storeId != null) {
            // The repository's Resource is returned as is, so its status and error details reach
            // the caller unchanged.
            shoppingListRepository
                .clipReward(
                    storeId = storeId,
                    request = clipOfferDataMapper.mapRewardToClipOfferRequest(rewardDetailData)
                )
        } else {
            // With no synced store the call fails locally: the problem is logged and an error with
            // null data is returned without any network call.
            LogAdapter.error(TAG, "No storeId set")
            Resource.error(msg = "No deals found", data = null, throwable = Throwable("Request Failed"))
        }
    }
}
