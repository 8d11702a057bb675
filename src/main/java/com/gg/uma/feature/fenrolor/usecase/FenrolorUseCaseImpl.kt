/*
 * Turns repository and local data into weekly-ad results for the screen layer. Each emission of
 * the companion-offer flow is filtered to weekly-ad offers and mapped to a success or an error.
 * The deals grid is one repository call wrapped in a Resource, with experiment exposure sent for
 * the first page only. For the weekly-ad zone, deals are first loaded into its carousel items
 * through a private ZoneUseCaseImpl, and only then is the whole response mapped to an AEMZone.
 */
package com.gg.uma.feature.fenrolor.usecase

import com.android.safeway.andwallet.util.Utils
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.usecase.BaseDealUseCase
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.fenrolor.repository.FenrolorRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.usecase.ZoneUseCaseImpl
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FenrolorUseCaseImpl(
    private val dealsRepository: DealsRepository,
    private val dealsDataMapper: DealsDataMapper,
    private val aisleDataRepository: AisleDataRepository,
    private val loginPreferences: LoginPreferences,
    private val fenrolorRepository: FenrolorRepository
) : BaseDealUseCase(dealsRepository, aisleDataRepository, loginPreferences), FenrolorUseCase {
    /**
     * Built from the same dependencies this class receives; used only to load deals into the
     * carousel items of the weekly-ad zone.
     */
    private val zoneUseCase = ZoneUseCaseImpl(dealsRepository, dealsDataMapper, aisleDataRepository, loginPreferences)
    companion object {
        // Event name an offer must list to count as a weekly-ad coupon.
        const val WEEKLY_OFFER = "Weekly Ad Coupons"
    }

    override suspend fun getWeeklyAd(): Flow<Resource<List<BaseUiModel>>> {
        return fetchCompanionOfferLocal().map { resource ->
            val weekly: List<BaseUiModel> = getWeeklyCouponsList(resource.data)
            if (weekly.isNotEmpty()) {
                Resource.success(weekly)
            } else {
                Resource.error(
                    "parsingError",
                    1002,
                    null,
                    Exception("parsingError")
                )
            }
        }
    }
    override suspend fun fetchWeeklyAdDealsGrid(
        nextPageToken: String?
    ): Resource<P13NRecommendationsResponse?> {
        val result = fenrolorRepository.getWeeklyAdDealsGrid(nextPageToken)
        // Any non-SUCCESS status becomes the same generic error and drops the repository's
        // message; a SUCCESS with null data still returns success(null).
        return if (result.status == DataWrapper.STATUS.SUCCESS) {
            val p13NRecommendationsResponse = result.data
            p13NRecommendationsResponse?.let {
                it.p13NPersonalizationAdobeMetrics?.msgExperiment?.let { msgExperiment ->
                    // Exposure is reported only for the first page
                    if (Utils.isNull(nextPageToken)) {
                        ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(
                            msgExperiment = msgExperiment,
                            action = "experiment-exposure-loaded-deals",
                        )
                    }
                }
            }
            Resource.success(result.data)
        } else {
            Resource.error(
                "parsingError",
                1002,
                null,
                Exception("parsingError")
            )
        }
    }

    override suspend fun getZoneWeeklyAdsFromApi(zone: String?): DataWrapper<AEMZone> {
        val result = fenrolorRepository.getZoneWeeklyAdsFromApi(zone)
        val responseData = result.data
        // Only the presence of data decides this branch; a missing body gives a FAILED wrapper
        // with the repository's message and error code, or empty strings.
        return if(responseData != null){
            processResponseData(responseData)
        }else{
            DataWrapper<AEMZone>(null, DataWrapper.STATUS.FAILED, result.message ?: "", result.errorCode ?: "")
        }
    }
    private suspend fun processResponseData(data: AEMParityZoneResponse): DataWrapper<AEMZone> {
        // Keeps items whose design type is dealsCarousel and whose type is deals-module, both
        // ignoring case; null items drop out because a null receiver never equals these strings.
        val dealsZoneItems: List<ZoneItems?>? = data.items?.filter {
            it?.designType.equals(
                "dealsCarousel",
                ignoreCase = true
            ) && it?.type.equals("deals-module", ignoreCase = true)
        }

        // Fill each deals carousel with its deals and deal count
        dealsZoneItems?.map {
            it?.let{
                val data = zoneUseCase.getDealsWithFilterParallel(it)
                it.dealList = data.first
                it.numberOfDeals = data.second
            }
        }

        val aemMapping = AEMZoneDataMapper()
        // Receives the whole response, including items other than deals carousels, which are left
        // as they came; it is tagged for the weekly-ads screen.
        val aemZone = aemMapping.transformZoneResponseToUiModel(1, data, false, screenName = HandleFetchAEMZone.ScreenName.WEEKLY_ADS)
        return DataWrapper(aemZone, DataWrapper.STATUS.SUCCESS)
    }

    /**
     * For example, offer A whose events contain WEEKLY_OFFER and offer B without it give one
     * carousel model built from [A]; the result never holds more than one element.
     */
    private fun getWeeklyCouponsList(offers: List<CompanionOffer>?): List<BaseUiModel> {
        val list: MutableList<BaseUiModel> = ArrayList<BaseUiModel>()
        offers?.let {
            val filteredOffersList: List<CompanionOffer> =
                it.filter { companionOffer ->
                    companionOffer.events?.contains(WEEKLY_OFFER) == true
                }
            if (filteredOffersList.isNotEmpty()) {
                list.add(getWeeklyCouponsUIData(filteredOffersList))
            }
        }

        return list
    }

    private fun getWeeklyCouponsUIData(offers: List<CompanionOffer>): BaseUiModel {
        return dealsDataMapper.getWeeklyCouponCarouselUiData(offers)
    }
}
