/*
 * Builds loyalty hub deal lists from the companion offers fetched for the selected store. Each
 * public getter resolves the store's location id and calls the inherited
 * fetchCompanionOfferDataV2. On success it passes the offer list to a filter that maps the
 * matching offers into DealUiModel items; any other outcome becomes an error Resource. The
 * birthday path keeps every offer tagged "Birthday Treat" and shows it in the grid layout. The
 * celebratory path keeps at most one birthday offer and one associate offer, and each must also
 * pass eligibility checks against feature flags and user preferences. The class holds no state of
 * its own between calls.
 */
package com.gg.uma.feature.loyaltyhub.deals.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.usecase.BaseDealUseCase
import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * userPreferences defaults to null; when it is null, no celebratory offer passes the eligibility
 * check, because the dismissed-flag comparisons against false fail.
 */
class LoyaltyHubDealsUseCaseImpl(
    private val dealsRepository: DealsRepository,
    aisleDataRepository: AisleDataRepository,
    loginPreferences: LoginPreferences,
    private val userPreferences: UserPreferences? = null
) : BaseDealUseCase(dealsRepository, aisleDataRepository, loginPreferences), LoyaltyHubDealsUseCase {

    companion object {
        private const val TAG = "LoyaltyHubDealsUseCaseImpl"
    }

    /**
     * Supplies the base class with store info taken directly from the deals repository.
     */
    override fun fetchSelectedStoreInfo(): SelectedStoreInfo {
        return dealsRepository.fetchSelectedStoreInfo()
    }

    override suspend fun getBirthDayOffersData(): Resource<List<BaseUiModel>>{
        // Falls back to an empty location id when no store info comes back, and the fetch still
        // runs with that id.
        val locationId: String = fetchSelectedStoreInfo()?.let { selectedStoreInfo ->
            return@let selectedStoreInfo.locactionId
        } ?: ""
        val companionOfferResponse: Resource<List<CompanionOffer>>? =
            fetchCompanionOfferDataV2(locationId, false)

        // Only a SUCCESS status maps data. A null response or any other status becomes an error
        // with a null payload, and its code defaults to -1 when the response carries none.
        return if (companionOfferResponse != null && companionOfferResponse.status == Status.SUCCESS) {
            Resource.success(filterBirthDayOffers(companionOfferResponse.data))
        } else {
            Resource.error(
                companionOfferResponse?.message,
                companionOfferResponse?.errorCode ?: -1,
                null,
                companionOfferResponse?.throwable
            )
        }
    }

    /**
     * Keeps every offer whose events include "Birthday Treat", ordered by ascending endDate, with
     * no subtype, clip or preference checks. A null list yields an empty list.
     */
    private fun filterBirthDayOffers(companionOfferList: List<CompanionOffer>?): List<BaseUiModel> {
        return mutableListOf<BaseUiModel>().apply {
            companionOfferList?.filter {
                it.events?.contains("Birthday Treat") == true
            }?.sortedBy { it.endDate }?.forEach {
                this.add(it.mapBirthDayDealsData())
            }
        }
    }

    override suspend fun getCelebratoryOffersData(): Resource<List<BaseUiModel>>{
        // Uses the same store lookup and fetch as the birthday path; only the filter and the card
        // mapping differ.
        val locationId: String = fetchSelectedStoreInfo()?.let { selectedStoreInfo ->
            return@let selectedStoreInfo.locactionId
        } ?: ""
        val companionOfferResponse: Resource<List<CompanionOffer>>? =
            fetchCompanionOfferDataV2(locationId, false)

        // Error handling mirrors getBirthDayOffersData.
        return if (companionOfferResponse != null && companionOfferResponse.status == Status.SUCCESS) {
            Resource.success(filterCelebratoryOffers(companionOfferResponse.data))
        } else {
            Resource.error(
                companionOfferResponse?.message,
                companionOfferResponse?.errorCode ?: -1,
                null,
                companionOfferResponse?.throwable
            )
        }

    }

    /**
     * Returns at most two items, birthday first and then associate. For example, if offers A and B
     * are eligible birthday offers and C is an eligible associate offer, the result is [A, C],
     * because firstOrNull stops at the first match for each event type. A null list, or a list
     * with no eligible offer, gives an empty list.
     */
    fun filterCelebratoryOffers(companionOfferList: List<CompanionOffer>?): List<BaseUiModel> {
        val birthdayOffer = companionOfferList?.firstOrNull {
            it.checkIsOfferAvailable(eventType = "Birthday Treat")
        }?.run { mutableListOf(this.mapCelebratoryDealsData()) } ?: mutableListOf()

        val workAnniversaryOffer = companionOfferList?.firstOrNull {
            it.checkIsOfferAvailable(eventType = "Associate Offers")
        }?.run { mutableListOf(this.mapCelebratoryDealsData()) } ?: mutableListOf()

        return birthdayOffer + workAnniversaryOffer
    }

    // An offer is shown only when its event and subtype match, it is not clipped, the feature is on and the user has not dismissed it.
    private fun CompanionOffer.checkIsOfferAvailable(eventType: String): Boolean {
        // Any event type other than these two strings is treated as unavailable.
        return when (eventType) {
            "Birthday Treat" -> {
                // Birthday offers also require the birthday splash to have been shown. That check
                // only runs after the dismissed comparison has confirmed userPreferences is
                // non-null.
                this.events?.contains(eventType) == true &&
                        this.programSubtype == "IA OCCASION" &&
                        this.status != "C" &&
                        UtilFeatureFlagRetriever.isBirthdayCelebrationEnabled() &&
                        userPreferences?.birthdayCelebrationDismissed == false &&
                        userPreferences.getBirthdaySplashShown() == true
            }

            "Associate Offers" -> {
                // Associate offers need the EMPLOYEE WORKIVERSARY subtype and the work celebration
                // flag. Unlike birthday offers, they have no splash-shown condition.
                this.events?.contains(eventType) == true && this.programSubtype == "EMPLOYEE WORKIVERSARY" && this.status != "C" && UtilFeatureFlagRetriever.isWorkCelebrationEnabled() && userPreferences?.anniversaryCelebrationDismissed == false
            }

            else -> false
        }
    }

    /**
     * expiry is converted for display, but endDate keeps the raw value. isClipped stays
     * null when status is null.
     */
    private fun CompanionOffer.mapBirthDayDealsData() = DealUiModel( id = offerId,
        name = brand,
        expiry = DateConversionUtils.convertEpochToDate(endDate),
        imageUrl = image,
        priceUnit = Util.getDealsPriceUnit(isClippable ?: false,
            forUDescription,
            ecomDescription),
        description = description,
        showBuyAgain = purchaseInd == "B",
        purchaseRank = purchaseRank,
        isPersonalisedDeal = offerPgm == "PD",
        type = couponType,
        startDate = startDate, endDate = endDate, offerTs = offerTs, isClipped = status?.equals("C"),
        categories = categories, events = events, isClippable = isClippable,
        isChallenge = offerProtoType.equals("Continuity", true),
        isBehavioralChallenge = qualificationBehavior.isNotNullOrEmpty(),
        isFreshPassBonusPath = offerProtoType.equals("Continuity", true) && programSubtype.equals("IA FreshPass", true),
        qualificationBehavior = qualificationBehavior, challengeProgress = DealsUtils.setChallengeFormat2(progressValue, units),
        challengeTarget = DealsUtils.setChallengeFormat(targetValue, units),
        challengeUnits = units, isChallengeAchieved = challengeAchieved ?: false,
        challengePercentage = this.progressPercentage ?: 0.0,
        programSubType = programSubtype, offerProtoType = offerProtoType,
        bonusPathStatus =  bonusPathStatus,
        uiType = R.layout.viewholder_deal_gridview_item)

    /**
     * Builds the celebration card. Expiry is endDate parsed as a Long and formatted as month/day,
     * or empty when endDate is null. The card leaves out the price unit and purchase fields of the
     * grid mapping and uses the celebration layout.
     */
    private fun CompanionOffer.mapCelebratoryDealsData() = DealUiModel(id = offerId,
        name = brand,
        expiry = endDate?.let { TimeUtil.getFormattedDate(it.toLong(), "M/d") } ?: "",
        imageUrl = image,
        description = description,
        type = couponType,
        startDate = startDate,
        endDate = endDate,
        offerTs = offerTs,
        isClipped = status?.equals("C"),
        categories = categories,
        events = events,
        isClippable = isClippable,
        isChallenge = offerProtoType.equals("Continuity", true),
        challengeProgress = DealsUtils.setChallengeFormat2(progressValue, units),
        challengeTarget = DealsUtils.setChallengeFormat(targetValue, units),
        challengeUnits = units,
        isChallengeAchieved = challengeAchieved ?: false,
        challengePercentage = this.progressPercentage ?: 0.0, programSubType = programSubtype,
        offerProtoType = offerProtoType,
        ecomDescription = ecomDescription,
        uiType = R.layout.viewholder_celebration_moments)
}
