/*
 * Clips offers for the last-synced store by turning cached companion offers or reward data into
 * requests that are sent through the shopping-list repository. Every method first needs a store
 * id, and missing data ends in a Resource.error without a request being made. Single and bulk
 * clips look up offer details through the deals repository, while reward clips are mapped straight
 * from the reward data.
 */
package com.gg.uma.feature.clip.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.companion_offer.OfferStatus
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.LogAdapter

import kotlinx.coroutines.flow.first

internal class ClipOfferUseCaseImpl(
    private val shoppingListRepository: ShoppingListRepository,
    private val dealsRepository: DealsRepository,
    private val clipOfferDataMapper: ClipOfferDataMapper,
) : ClipOfferUseCase {

    private val TAG: String = ClipOfferUseCaseImpl::class.java.name

    /**
     * Takes only the first emission of the cached-offer flow, so later cache updates do not affect
     * this call.
     */
    override suspend fun clipOffer(offerId: String, dealUiModel: DealUiModel?): Resource<Void?> {
        val storeId = getLastSyncStoreId()

        var offerDetailsFromRoom: CompanionOffer? =
            dealsRepository.fetchCompanionOfferCached(offerId).first()

        // No cached offer: build a minimal one from the deal, if given
        if (offerDetailsFromRoom == null && dealUiModel != null) {
            // This fallback offer carries only the id, program and regular price, and every other
            // field keeps its CompanionOffer default.
            offerDetailsFromRoom = CompanionOffer(
                offerId = dealUiModel.id,
                offerPgm = dealUiModel.offerPgm,
                regularPrice = dealUiModel.regularPrice
            )
        }

        // A missing store id and a missing offer give the same error, so the caller cannot tell
        // them apart.
        if (storeId == null || offerDetailsFromRoom == null) {
            LogAdapter.error(TAG, "No offer found for offerId")
            return Resource.error("No deals found", null, Throwable("Request Failed"))
        }

        // Runs only after both checks pass, so a clip that fails validation never reaches this
        // step.
        shoppingListRepository.maybeNotifyIfFirstOfferClipped()
        val clipRequest = clipOfferDataMapper.mapToOfferObject(
            companionOffer = offerDetailsFromRoom
        )

        return shoppingListRepository.clipOffer(storeId, clipRequest)
    }

    /**
     * Logs when no store id is set but still returns null, leaving the caller to decide how to
     * fail.
     */
    private fun getLastSyncStoreId(): String? {
        val storeId = shoppingListRepository.getLastSyncStoreId()
        if (storeId == null) LogAdapter.error(TAG, "No storeId set")
        return storeId
    }

    override suspend fun clipOffers(offerList: List<String?>): Resource<Void?> {
        val storeId = getLastSyncStoreId()
        // Null ids are dropped first, so for example a list of three ids with one null queries
        // only two offers.
        val offerDetailsFromRoom = dealsRepository.fetchCompanionOfferDetails(offerList.filterNotNull())
        val clippedObjectList = mutableListOf<OfferObject>()
        if (storeId == null) {
            LogAdapter.error(
                TAG,
                "No offer found for offerId",
            )
            return Resource.error("No deals found", null, Throwable("Request Failed"))
        }
        offerDetailsFromRoom.forEach { it ->
            if (it.status == OfferStatus.UNCLIPPED.apiValue) {
                clippedObjectList.add(
                    clipOfferDataMapper.mapToOfferObject(it)
                )
            }
        }
        // When no offer qualifies, the error has a null message and the repository is never
        // called.
        if (clippedObjectList.isEmpty()) {
            return Resource.error(null, null, Throwable("Request Failed"))
        }
        return shoppingListRepository.clipOfferList(storeId, clippedObjectList)
    }

    override suspend fun clipRewardOffer(rewardDetailData: RewardsItemUiData): Resource<ClipOfferResponse?> {
        // Reads the store id directly instead of through the helper but logs the same message, and
        // it does no cache lookup before mapping the reward.
        val storeId = shoppingListRepository.getLastSyncStoreId()
        if (storeId == null) {
            LogAdapter.error(TAG, "No storeId set")
            return Resource.error("No deals found", null, Throwable("Request Failed"))
        }

        val clipRewardRequest = clipOfferDataMapper.mapRewardToClipOfferRequest(rewardDetailData)
        return shoppingListRepository.clipReward(storeId, clipRewardRequest)
    }
}
