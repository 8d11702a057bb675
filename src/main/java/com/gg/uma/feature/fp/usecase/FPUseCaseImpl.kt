/*
 * Turns companion offers for a store into FreshPass carousel UI models. Both suspend methods map
 * the flow from the inherited fetchCompanionOfferData, called with false, into new resources:
 * success data goes through a testable mapper, and any other status becomes an error. The credits
 * and perks mapper sorts offers by their event tags, and a feature flag can keep LTO program
 * offers out of those groups. The LTO mapper keeps only LTO offers. Both build each card through
 * getFreshPassData with a carousel title from the companion constants, and both return null
 * instead of an empty list.
 */
package com.gg.uma.feature.fp.usecase

import androidx.annotation.VisibleForTesting
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.usecase.BaseDealUseCase
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.member.uimodel.FPCouponCreditsUiModel
import com.gg.uma.feature.member.uimodel.FPCouponPerksUiModel
import com.gg.uma.feature.member.uimodel.FPExclusiveLTOUiModel
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FPUseCaseImpl(
    private val dealsRepository: DealsRepository,
    private val aisleDataRepository: AisleDataRepository,
    private val loginPreferences: LoginPreferences
) : BaseDealUseCase(dealsRepository, aisleDataRepository, loginPreferences), FPUseCase {
    /**
     * Returns the repository's store info unchanged.
     */
    override fun fetchSelectedStoreInfo(): SelectedStoreInfo {
        return dealsRepository.fetchSelectedStoreInfo()
    }

    /**
     * Every status other than SUCCESS becomes an error that keeps the upstream message, error code
     * and throwable but carries no data.
     */
    override suspend fun getFPCreditsPerksUiData(storeId:String): Flow<Resource<List<BaseUiModel>>> {
        return fetchCompanionOfferData(storeId, false).map { resource ->
            when (resource.status) {
                // The mapper may return null when no offer matches, so a success resource can hold
                // null data.
                Status.SUCCESS -> Resource.success(getFreshPassCouponsUiData(resource.data))
                else -> Resource.error(resource.message, resource.errorCode, null, resource.throwable)
            }
        }
    }

    @VisibleForTesting
    fun getFreshPassCouponsUiData(offers: List<CompanionOffer>?): List<BaseUiModel>? {
        val creditCoupons = ArrayList<DealUiModel>()
        val perksCoupons = ArrayList<DealUiModel>()
        // The flag is read once per call, so every offer in one call is filtered by the same rule.
        val isFpExclusiveEnabled = UtilFeatureFlagRetriever.isFpExclusiveOffersEnabled()

        offers?.forEach {
            // A null events value counts as no match through the == true check.
            val hasFPCredit = it.events?.contains("FreshPass Credit") == true
            // Either the Perks or the Deals event puts an offer in the perks group.
            val hasFPPerks = it.events?.contains("FreshPass Perks") == true || it.events?.contains("FreshPass Deals") == true
            val isFPLto = it.programType?.contains("FRESHPASS LTO") == true


            // With the flag on, offers whose programType contains "FRESHPASS LTO" are left out of
            // both groups and appear only through mapToFpLtoUiModels.
            if (isFpExclusiveEnabled) {
                if (hasFPCredit && !isFPLto) {
                    creditCoupons.add(getFreshPassData(it, FP_CREDIT))
                }

                if (hasFPPerks && !isFPLto) {
                    perksCoupons.add(getFreshPassData(it, FP_PERKS))
                }
            } else {
                // The checks are independent, so an offer tagged both "FreshPass Credit" and
                // "FreshPass Perks" gets a card in each group, built with a different carousel
                // title.
                if (hasFPCredit) {
                    creditCoupons.add(getFreshPassData(it, FP_CREDIT))
                }

                if (hasFPPerks) {
                    perksCoupons.add(getFreshPassData(it, FP_PERKS))
                }
            }
        }

        // The credits model always comes before the perks model, and a group with no cards is left
        // out. For example, two credit offers and no perks give a one-item list.
        val uiModels = ArrayList<BaseUiModel>().apply {
            if (creditCoupons.isNotEmpty()) {
                add(FPCouponCreditsUiModel(creditCoupons))
            }
            if (perksCoupons.isNotEmpty()) {
                add(FPCouponPerksUiModel(perksCoupons))
            }
        }

        // A null or empty offers list, or one where nothing matches, yields null and not an empty
        // list.
        return if (uiModels.isNotEmpty()) uiModels else null
    }

    override suspend fun getFPLTOUiData(storeId: String): Flow<Resource<List<BaseUiModel>>> {
        // Status handling is the same as in getFPCreditsPerksUiData.
        return fetchCompanionOfferData(storeId, false).map { resource ->
            when (resource.status) {
                Status.SUCCESS -> Resource.success(mapToFpLtoUiModels(resource.data))
                else -> Resource.error(resource.message, resource.errorCode, null, resource.throwable)
            }
        }
    }

    @VisibleForTesting
    fun mapToFpLtoUiModels(offers: List<CompanionOffer>?): List<BaseUiModel>? {
        // A null offers list becomes an empty list here. For example, three offers with one LTO
        // offer give one card.
        val ltoModels = offers?.mapNotNull {
            if (it.programType?.contains("FRESHPASS LTO") == true) {
                getFreshPassData(it, FP_LTO)
            } else {
                null
            }
        } ?: emptyList()

        // All LTO cards go into a single FPExclusiveLTOUiModel. This path ignores the
        // exclusive-offers flag.
        return if (ltoModels.isNotEmpty()) listOf(FPExclusiveLTOUiModel(ltoModels)) else null
    }

    /**
     * Builds a FreshPass DealUiModel for the given carousel.
     */
    private fun getFreshPassData(offer: CompanionOffer, carouselTitle: String) = DealUiModel(
        id = offer.offerId,
        name = offer.brand,
        expiry = DateConversionUtils.convertEpochToDate(offer.endDate),
        imageUrl = offer.image,
        priceUnit = Util.getDealsPriceUnit(
            offer.isClippable ?: false,
            offer.forUDescription,
            offer.ecomDescription
        ),
        description = offer.description,
        isFeatured = false,
        purchaseRank = offer.purchaseRank,
        startDate = offer.startDate,
        endDate = offer.endDate,
        isClipped = offer.status?.let { it == "C" },
        offerTs = offer.offerTs,
        featureStyleFlag = "FRESHPASS_SUBSCRIBED_COUPONS",
        isChallenge = offer.offerProtoType.equals("Continuity", ignoreCase = true),
        challengeTarget = DealsUtils.setChallengeFormat(offer.targetValue, offer.units),
        challengeProgress = DealsUtils.setChallengeFormat2(
            offer.progressValue,
            offer.units
        ),
        challengeUnits = offer.units,
        isChallengeAchieved = offer.challengeAchieved ?: false,
        challengePercentage = offer.progressPercentage?.toDouble() ?: 0.0,
        qualificationBehavior = offer.qualificationBehavior,
        isFreshPassBonusPath = offer.offerProtoType.equals("Continuity", ignoreCase = true) && offer.programSubtype.equals("IA FreshPass", ignoreCase = true),
        carouselTitle = carouselTitle,
        bonusPathStatus = offer.bonusPathStatus,
        isTrackTypeFreshPass = true,
        programType = offer.programType
    )

    /**
     * These are carousel titles passed to getFreshPassData, not the event strings that offers are
     * matched against; their casing differs.
     */
    companion object {
        private const val FP_CREDIT = "FreshPass credit"
        private const val FP_PERKS = "FreshPass perks"
        private const val FP_LTO = "FreshPass LTO"
    }

}
