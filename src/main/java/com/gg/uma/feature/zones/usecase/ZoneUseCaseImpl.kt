/*
 * Fetches a zone through ZoneRepository and returns the repository's result object. On success,
 * any zone item that is a deals carousel gets its offer list and an offer-count label filled in on
 * IO before exposure analytics runs on the items. On error, the status and message are logged
 * under a ZoneLogger tag. To fill a carousel, the item's raw coupon filters become an
 * Event/Category predicate. That predicate is applied to locally stored companion offers, with the
 * item's coupon ids passed as priorities. Because items are changed in place, the returned result
 * already carries the deals.
 */
package com.gg.uma.feature.zones.usecase

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.base.usecase.BaseDealUseCase
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * Used as the class-name segment of ZoneLogger tags.
 */
internal const val TAG = "ZoneUseCaseImpl"

class ZoneUseCaseImpl(
    private val dealsRepository: DealsRepository,
    private val dealsDataMapper: DealsDataMapper,
    private val aisleDataRepository: AisleDataRepository,
    private val loginPreferences: LoginPreferences,
) : BaseDealUseCase(dealsRepository, aisleDataRepository, loginPreferences), ZoneUseCase {

    /**
     * Built here rather than passed in, so each use case instance creates its own
     * ZonesRepositoryImpl.
     */
    private val zoneRepository: ZoneRepository = ZonesRepositoryImpl()

    override suspend fun fetchAEMZone(
        screenName: HandleFetchAEMZone.ScreenName,
        zoneNumber: Int?,
        priorityZone: Boolean?,
        fragment: String?,
        forMkpSeller: Boolean,
        aisleId: String?,
        aisleName: String?,
        zoneTag: String?,
    ): ApiNetworkResult<AEMParityZoneResponse>? {
        // A null result from the repository skips the whole when block through ?.let, so the
        // method returns null.
        return zoneRepository.fetchAEMZone(
            screenName = screenName,
            zoneNumber = zoneNumber,
            priorityZone = priorityZone,
            fragment = fragment,
            forMkpSeller = forMkpSeller,
            aisleId = aisleId,
            aisleName = aisleName,
            zoneTag = zoneTag,
        )?.let { result ->
            when (result) {
                is ApiNetworkResult.Success -> {
                    val data = result.response
                    data?.items?.let { list ->
                        // Deal carousels are filled in place on each zone item.
                        list.map { zoneData ->
                            if (zoneData != null
                                && zoneData.designType.equals("dealsCarousel", ignoreCase = true)
                                && zoneData.type.equals("deals-module", ignoreCase = true)
                            ) {
                                // Suspends once per matching item, so several carousels in one
                                // response are filled one after another.
                                val dealsResult = getDealsWithFilterParallel(zoneData)
                                zoneData.dealList = dealsResult.first
                                zoneData.numberOfDeals = dealsResult.second
                            }
                            zoneData
                        }
                    }
                    // Runs after deal filling, so the analytics handler sees items that already
                    // hold their deal lists.
                    result.response?.items?.let { items ->
                        ExposureLoadedAnalytics.handleExposureLoadedForPersonalization(
                            items,
                            zoneNumber
                        )
                    }
                    result
                }

                is ApiNetworkResult.Error -> {
                    // For zone 2, the tag reads
                    // "AEMZone:<screen>:zone2:ZoneUseCaseImpl:fetchAEMZone". A missing status code
                    // prints as "null".
                    ZoneLogger.log(
                        "Failed : StatusCode = ${result.statusCode?.toString()} errorMsg:${result.errorMsg} ",
                        ZoneLogger.getTag(zoneNumber, TAG, "fetchAEMZone", screenName.screenName)
                    )
                    result
                }

                else -> {
                    // Other result kinds are returned untouched.
                    result
                }
            }
        }
    }

    /**
     * Returns the item's filtered offers, paired with a "(n)" label counting every clippable
     * cached offer, not only the filtered ones.
     */
    suspend fun getDealsWithFilterParallel(zoneItem: ZoneItems): Pair<List<CompanionOffer>?, String> {
        return withContext(Dispatchers.IO) {
            // The deferred is awaited right away, so this behaves like a direct call running in
            // the IO context.
            val dealListsDeferred = async { getDealsWithFilter(zoneItem.coupons, AEMZoneUtil.getFilterMapFromRawCouponFilters(zoneItem.rawCouponFilters)) }
            val dealList = dealListsDeferred.await()

            // Counts across the whole offer cache and treats a null isClippable as not clippable.
            // A null cache leaves the count null.
            val allClippableOfferCount = dealsRepository.fetchCompanionOffersCachedV2()?.filter { it.isClippable ?: false }?.size
            // get count for all deals.
            val dealCount = "(${allClippableOfferCount})"

            Pair(dealList, dealCount)
        }
    }

    /**
     * Only the "Event" and "Category" keys of filterMap are read. Any other keys are ignored.
     */
    suspend fun getDealsWithFilter(offerIdList: List<String>?, filterMap: Map<String, String>): List<CompanionOffer>? {
        var event: String = ""
        var category: String = ""
        if (filterMap.isNotEmpty()) {
            if (filterMap.containsKey("Event"))
                event = filterMap["Event"].toString()
            if (filterMap.containsKey("Category"))
                category = filterMap["Category"].toString()
        }
        // With both filters set, an offer must match both; with one set, only that one is checked.
        // With neither set, the predicate rejects every offer.
        return getDealsOfferFromDataBase(offerIdList.orEmpty(), primaryFilterFunction = {
            if (event.isNotNullOrEmpty() && category.isNotNullOrEmpty()) {
                it.events?.contains(event) ?: false && it.category.equals(category)
            } else if (event.isNotNullOrEmpty()) {
                it.events?.contains(event) ?: false
            } else if (category.isNotNullOrEmpty()) {
               it.category.equals(category)
            } else false

        }).firstOrNull()
    }

    /**
     * Unwraps each emission of the base class's local offer flow to its data field.
     */
    override suspend fun getDealsOfferFromDataBase(priorityCouponIds: List<String>, primaryFilterFunction: (CompanionOffer) -> Boolean): Flow<List<CompanionOffer>?> {
        return fetchCompanionOfferLocal(priorityCouponIds, primaryFilterFunction).map { it.data }
    }

}
