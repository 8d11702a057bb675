/*
 * Builds the rewards screen models from two repositories: a reward summary or scorecard source and
 * a gallery list of offer rewards. The flow-based getters wrap each repository flow so that a
 * thrown error becomes an error Resource, combine the pair, and pass both payloads through
 * getUiModelList, which fixes the order of cards. The V2 getters are single suspend calls that
 * fall back to zero, local or error data when the call does not succeed. The clip path reads the
 * cached list, refetches the scorecard and rebuilds the cards. It also sets clipObserverSet, which
 * shouldObserverBeRegistered reports from then on.
 */
package com.gg.uma.feature.reward.usecase

import com.gg.uma.api.model.reward.RewardSummaryResponse
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.gg.uma.feature.reward.datamapper.RewardDataMapper
import com.gg.uma.feature.reward.repository.GalleryOfferRewardRepo
import com.gg.uma.feature.reward.repository.RewardSummaryRepo
import com.gg.uma.feature.reward.uimodel.GasStationCardUiModel
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.uimodel.SeeAllRewardUiModel
import com.gg.uma.room.reward.GalleryOfferReward
import com.gg.uma.room.reward.Rewards
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class RewardsUseCaseImpl constructor(
    internal val rewardDataMapper: RewardDataMapper,
    private val galleryOfferRewardRepo: GalleryOfferRewardRepo,
    private val rewardSummaryRepo: RewardSummaryRepo
) : RewardsUseCase {
    /**
     * Starts false and is set to true only in updateRewardSummaryDbUponClip; nothing here resets
     * it.
     */
    var clipObserverSet = false
    /**
     * Assigned only in getUrlWithQueryParams, just before its only read, so the shown code never
     * reads it uninitialized.
     */
    private lateinit var storeId: String

    override suspend fun getRewardData(): Flow<Resource<RewardUiModel>> {
        // combine emits once both flows have emitted, then again on each later emission from
        // either flow. Every result is wrapped as success, so callers must check the status inside
        // RewardUiModel to detect a failed half.
        return combine(
            getRewardSummaryAPI(), getRewardListAPI()
        ) { rewardSummaryResponse, rewardListFlow ->
            populateRewardsData(rewardListFlow.data, rewardSummaryResponse.data)
        }.map { Resource.success(it) }
    }

    override suspend fun getRewardScoreCardData(): Flow<Resource<RewardUiModel>> {
        return combine(getRewardScorecardAPI(), getRewardListAPI()) {
            rewards, rewardListFlow ->
            populateRewardScorecardData(rewardListFlow.data, rewards.data)
        }.map { Resource.success(it) }
    }

    override suspend fun getSeeAllRewardUiData(): DataWrapper<SeeAllRewardUiModel> {
        // Reads only cached summary and list data and always reports SUCCESS, even when both are
        // null.
        val rewards: Rewards? = rewardSummaryRepo.getCachedRewardSummaryData()
        var rewardList: List<GalleryOfferReward>? =
            galleryOfferRewardRepo.fetchRewardsCached()
        return DataWrapper(
            SeeAllRewardUiModel(
                getRewardBalance(rewards),
                rewardDataMapper.toSeeAllRewardItemUiData(
                    rewardList, rewards?.rewardsAvailable ?: 0
                )
            ), DataWrapper.STATUS.SUCCESS
        )
    }

    // -5001 is kept as a sentinel balance when no rewards data is available
    private fun getRewardBalance(rewards: Rewards?): Int {
        // Worked values: 3 available gives 3, a null rewards object gives -5001, a stored -5001
        // stays -5001, and 0 or any other negative value gives 0.
        return if ((rewards != null) && (rewards.rewardsAvailable > 0))
            rewards.rewardsAvailable
        else if ((rewards == null) || (rewards.rewardsAvailable == -5001))
            -5001
        else 0
    }

    internal fun populateRewardsData(
        data: List<GalleryOfferReward>?, summaryResponse: RewardSummaryResponse?
    ): RewardUiModel {
        val summaryUiModel: RewardSummaryUiModel? =
            summaryResponse?.let { rewardDataMapper.transformSummaryToUiModel(it) }
        var uiModelList = getUiModelList(summaryUiModel, data)
        // The card list is still built from whichever half arrived, but the status is SUCCESS only
        // when both the summary and the list are present.
        val status =
            if (summaryResponse != null && data != null) Status.SUCCESS else Status.ERROR
        return RewardUiModel(status, uiModelList)
    }

    internal fun populateRewardScorecardData(
        data: List<GalleryOfferReward>?, rewards: Rewards?
    ): RewardUiModel {
        val summaryUiModel: RewardSummaryUiModel? =
            rewards?.let { rewardDataMapper.transformScorecardToUiModel(it) }
        var uiModelList = getUiModelList(summaryUiModel, data)
        val status =
            if (rewards != null && data != null) Status.SUCCESS else Status.ERROR
        return RewardUiModel(status, uiModelList)
    }

    private fun getUiModelList(
        summaryUiModel: RewardSummaryUiModel?, data: List<GalleryOfferReward>?
    ): List<BaseUiModel> {
        val uiModelList = ArrayList<BaseUiModel>()
        // A missing summary counts as a zero balance, so the FAQ card moves to the top.
        val rewardBalance: Int = summaryUiModel?.rewardBalance ?: 0
        summaryUiModel?.let { uiModelList.add(it) }
        // The FAQ card is added exactly once, and its position depends on the balance. With a
        // balance of 0 the order is [summary, FAQ, carousel, gas]; with a balance of 5 it is
        // [summary, carousel, gas, FAQ]. The summary and carousel appear only when present.
        if (rewardBalance <= 0) {
            uiModelList.add(getRewardsFaqUiModel())
        }

        if (!data.isNullOrEmpty()) {
            // The carousel mapper also receives the balance, so changing how the balance is
            // derived affects the carousel too.
            uiModelList.add(rewardDataMapper.getCarouselData(data, rewardBalance))
        }
        uiModelList.add(getGasStationCardUiData())
        if (rewardBalance > 0) {
            uiModelList.add(getRewardsFaqUiModel())
        }
        return uiModelList
    }

    private fun getRewardsFaqUiModel(): RewardsFaqUiModel {
        return RewardsFaqUiModel(
            AllWebviewUrl.getRewardInfoURL(), AllWebviewUrl.getFaqURL()
        )
    }

    override suspend fun getRewardSummaryAPI(): Flow<Resource<RewardSummaryResponse>> {
        // An upstream exception ends this flow with one error Resource, code 1000 and no data.
        // Without it, combine in getRewardData would fail as a whole instead of emitting an ERROR
        // model.
        return rewardSummaryRepo.getRewardSummaryAPIData()
            .catch { emit(Resource.error(it.message, 1000, null, it)) }
            .map { it }
    }

    override suspend fun getRewardScorecardAPI(): Flow<Resource<Rewards?>> {
        // Same error conversion as the summary flow, feeding getRewardScoreCardData.
        return rewardSummaryRepo.getRewardScoreCardAPIData()
            .catch { emit(Resource.error(it.message, 1000, null, it)) }
            .map { it }
    }

    override suspend fun getRewardScorecardAPIV2(): Resource<Rewards?> {
        return try {
            val scoreCard = rewardSummaryRepo.getRewardScoreCardAPIDataV2()
            // On success the API model is converted to Rewards. Otherwise one specific error code
            // yields the repository's zero-rewards result, and any other code yields the local
            // data, with the code passed through.
            when (scoreCard.status) {
                Status.SUCCESS -> {
                    val apiModel = scoreCard.data
                    Resource.success(rewardSummaryRepo.convertScoreCardToRewards(apiModel))
                }
                else -> {
                    if (scoreCard.errorCodeString == "140401") {
                        rewardSummaryRepo.getZeroRewardsV2()
                    } else rewardSummaryRepo.getRewardsDataFromLocalV2(scoreCard.errorCodeString.orEmpty())
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation keeps propagating instead of
            // becoming an error Resource.
            throw e
        }catch (e: Exception) {
            // Any other exception becomes an error with code 1000. updateScoreCardScreenUponClip
            // relies on this, since it calls here without its own try.
            Resource.error(e.message, 1000, null, Throwable("No data"))
        }
    }

    override suspend fun getRewardListAPI(): Flow<Resource<List<GalleryOfferReward>>> {
        return galleryOfferRewardRepo.fetchRewards()
            .catch { emit(Resource.error(it.message, 1000, null, it)) }
            .map { it }
    }

    override suspend fun getRewardListApiV2(isFromTabbedRewardsCarousel: Boolean): Resource<List<GalleryOfferReward>> {
        val fetchRewardsV2 = galleryOfferRewardRepo.fetchRewardsV2(isFromTabbedRewardsCarousel)
        return when (fetchRewardsV2.status) {
            Status.SUCCESS -> {
                val apiModelList = fetchRewardsV2.data
                // A successful list is written to the database before it is returned.
                galleryOfferRewardRepo.saveRewardsListIntoDB(apiModelList)
                Resource.success(fetchRewardsV2.data)
            }
            else -> {
                // Tabbed-carousel callers get an error carrying the repository's code and no data.
                // Other callers get the locally stored list instead.
                if(isFromTabbedRewardsCarousel) {
                    Resource.error(null, fetchRewardsV2.errorCodeString.orEmpty(), null,
                        null
                    )
                } else {
                    galleryOfferRewardRepo.getRewardListFromLocalV2()
                }
            }
        }
    }

    private fun getGasStationCardUiData(): BaseUiModel {
        return GasStationCardUiModel()
    }

    override fun getUrlWithQueryParams(url: String): String {
        // The store id is re-read from the repository on every call, so a changed store is picked
        // up.
        storeId = galleryOfferRewardRepo.storeId
        return rewardDataMapper.appendQueryParamsToUrl(url, storeId)
    }

    override fun getRewardSummaryUiModel(rewardSummaryResponse: RewardSummaryResponse?): RewardsUiData {
        return rewardDataMapper.getRewardSummaryUiModel(rewardSummaryResponse)
    }

    override fun getRewardScorecardUiModel(rewards: Rewards?): RewardsUiData {
        return rewardDataMapper.getRewardScorecardUiModel(rewards)
    }

    override suspend fun getCachedSummaryData(): DataWrapper<RewardsUiData> {
        // The cached summary is wrapped in a RewardSummaryResponse with a null second argument so
        // the regular summary mapper can be reused. The status is always SUCCESS.
        return DataWrapper(
            rewardDataMapper.getRewardSummaryUiModel(
                RewardSummaryResponse(
                    rewardSummaryRepo.getCachedRewardSummaryData(),
                    null)),
            DataWrapper.STATUS.SUCCESS
        )
    }

    override suspend fun updateRewardSummaryDbUponClip(): RewardUiModel {
        // The flag is set before any fetch, so it stays true even if the refresh below fails.
        clipObserverSet = true
        val fetchRewardsCached = galleryOfferRewardRepo.fetchRewardsCached()
        return updateRewardScoreCardScreenUponClip(fetchRewardsCached)
    }

    private suspend fun updateRewardScreenUponClip(data: List<GalleryOfferReward>?): RewardUiModel {
        var summaryUiModel: RewardSummaryUiModel? = null
        val rewardSummary = rewardSummaryRepo.getRewardSummaryAPIData()
        // collect suspends until the summary flow completes; each SUCCESS emission overwrites the
        // summary, so the last one wins.
        rewardSummary.collect { response ->
            if (response.status == Status.SUCCESS) {
                summaryUiModel =  response.data?.let { rewardDataMapper.transformSummaryToUiModel(it) }
            }
        }
        var uiModelList = getUiModelList(summaryUiModel, data)
        val status =
            if (rewardSummary!=null && data != null) Status.SUCCESS else Status.ERROR
        return RewardUiModel(status, uiModelList)
    }

    private suspend fun updateRewardScoreCardScreenUponClip(data: List<GalleryOfferReward>?): RewardUiModel {
        // Returns a Resource in every case except cancellation, because getRewardScorecardAPIV2
        // catches other exceptions.
        val response = getRewardScorecardAPIV2()
        var summaryUiModel: RewardSummaryUiModel? =
             response.data.let { rewardDataMapper.transformScorecardToUiModel(it) }
        var uiModelList = getUiModelList(summaryUiModel, data)
        val status =
            if (data == null) Status.ERROR else Status.SUCCESS
        return RewardUiModel(status, uiModelList)
    }

    override suspend fun updateGalleryRewardCache(rewardList: List<RewardsItemUiData>?) {
        val cachedRewards = galleryOfferRewardRepo.fetchRewardsCached()
        cachedRewards?.let {
            for (reward in it) {
                // Only multi-clip UI items whose offerId equals the cached reward's
                // groceryRewardId are used, and the first match wins.
                val matchedItem = rewardList?.firstOrNull { rewardsItemUiData ->
                    rewardsItemUiData.offerId == reward.groceryRewardId && Util.isMultiClipItem(rewardsItemUiData)
                }
                // The counts are copied into the cached objects in place; rewards without
                // clipDetails are skipped by the safe calls.
                matchedItem?.let { rewardsItemUiData ->
                    reward.clipDetails?.clippedCount = rewardsItemUiData.clippedCount
                    reward.clipDetails?.clipped = rewardsItemUiData.multiClipIds
                    reward.clipDetails?.totalClippedCount = rewardsItemUiData.totalClippedCount
                }
            }
        }
        // The whole cached list, including unmatched entries, is saved back in one call.
        galleryOfferRewardRepo.saveRewardsListIntoDB(cachedRewards)
    }

    /**
     * Always returns false, regardless of any stored data.
     */
    override fun isFirstTimeUser() = false

    override fun shouldObserverBeRegistered(): Boolean {
        return clipObserverSet
    }
}
