/*
 * Contract for clipping one offer, a batch of offers or a reward offer, each reporting its outcome
 * through a Resource.
 */
package com.gg.uma.feature.clip.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData

interface ClipOfferUseCase {
    /**
     * A deal model may be passed so the offer can be clipped even when nothing is cached for it.
     */
    suspend fun clipOffer(offerId: String, dealUiModel: DealUiModel? = null): Resource<Void?>
    suspend fun clipOffers(offerList: List<String?>): Resource<Void?>
    suspend fun clipRewardOffer(rewardDetailData: RewardsItemUiData): Resource<ClipOfferResponse?>
}
