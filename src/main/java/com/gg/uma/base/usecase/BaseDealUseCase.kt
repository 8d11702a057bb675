/*
 * Decides whether companion offers are served from the local cache or refreshed from the
 * e-commerce gallery endpoint, and hands those results to callers as a Flow, a single Resource, or
 * a side-effect-only refresh. Every refresh path is gated the same way: the user must be logged
 * in, and the store must differ from the last synced store, the cache must be at least three hours
 * old, forceRefresh must be set, or the J4U forced-refresh flag must be on. Sync freshness comes
 * from the last sync time and store id that DealsRepository keeps. Store info, deals hub search
 * and aisle data are passed straight through to their repositories.
 */
package com.gg.uma.base.usecase

import com.gg.uma.cache.SelectedStoreInfo
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.uimodel.DealHubSearchResponse
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.room.aisle.AisleDataEntity
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlin.math.abs

/**
 * Holds the shared cache-or-refresh logic so that subclasses get it without repeating it.
 */
abstract class BaseDealUseCase constructor(private val dealsRepository: DealsRepository,
                                           private val aisleDataRepository: AisleDataRepository ,
                                           private val loginPreferences: LoginPreferences
):IBaseDealUseCase {

    /**
     * Check if the data is new to sync or not
     */
    override fun shouldSyncData(storeId: String): Boolean {
        val compOffLastSyncTime = dealsRepository.getLastSyncTime()
        val compOffLastSyncStoreId = dealsRepository.getLastSyncStoreId()
        // abs makes a clock that moved backwards still count as elapsed time; a sync 2 hours ago
        // gives 7,200,000 ms, which is below the cache time, so no sync happens unless the store
        // changed.
        val lastSyncDiff = abs(System.currentTimeMillis() - compOffLastSyncTime)

        // Either a different store or an age of at least 10,800,000 ms forces a sync.
        return storeId != compOffLastSyncStoreId || lastSyncDiff >= COMPANION_OFFER_CACHE_TIME
    }

    /**
     * Check if the data is new to sync or not
     */
    override fun shouldSyncWeeklySpecialsData(storeId: String): Boolean {
        val weeklySpecialLastSyncTime = dealsRepository.getWeeklySpecialLastSyncTime()
        // The store check reads the same last-sync store id as shouldSyncData; only the timestamp
        // is specific to weekly specials.
        val compOffLastSyncStoreId = dealsRepository.getLastSyncStoreId()
        val lastSyncDiff = abs(System.currentTimeMillis() - weeklySpecialLastSyncTime)
        return storeId != compOffLastSyncStoreId || lastSyncDiff >= COMPANION_OFFER_CACHE_TIME
    }

    override fun fetchSelectedStoreInfo(): SelectedStoreInfo {
        return dealsRepository.fetchSelectedStoreInfo()
    }

    override suspend fun fetchCompanionOfferData(
        storeId: String,
        forceRefresh: Boolean
    ): Flow<Resource<List<CompanionOffer>>> {
        // Null cache emissions are dropped, and every remaining list, even an empty one, is
        // wrapped as a success.
        val cachedFlow = dealsRepository.fetchCompanionOffersCached().filter { offers ->
            offers != null
        }.map {
            Resource.success(it)
        }

        val isJ4UOffersForcedRefreshRequired = DealsUtils.isJ4UOffersForcedRefreshRequired()
        // Logged-out users always get only the cache; logged-in users get a refresh when any
        // single refresh condition holds.
        if ((!loginPreferences.isLoggedIn) || (!shouldSyncData(storeId) && !forceRefresh &&
                    !isJ4UOffersForcedRefreshRequired)
        ) {
            return cachedFlow
        }

        // Fetch galleryFlows is a flow
        val galleryFlows = dealsRepository.fetchEcommGalleryOffer(storeId = storeId)
            .map { resource -> resource }
            .filter { resource -> resource.`data` != null }

        // Both sources are collected at the same time; cached emissions are skipped until the
        // first non-empty list, and after that every cached emission passes, including later empty
        // ones.
        return merge(
            galleryFlows,
            cachedFlow.filter { resource -> resource.status == Status.SUCCESS }
                .dropWhile { resource -> resource.`data`.isNullOrEmpty() }
        )
    }

    override suspend fun fetchCompanionOfferDataV2(
        storeId: String,
        forceRefresh: Boolean
    ): Resource<List<CompanionOffer>>? {
        val cachedCoupons = dealsRepository.fetchCompanionOffersCachedV2()
        // A null or empty cache becomes error 1002 with null data, which is what is returned when
        // no refresh is needed.
        val cachedResource = if (cachedCoupons.isNullOrEmpty()) {

            // The error is logged only when isTrackAppDCodeIssuesEnabled returns false.
            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                LogAdapter.error(
                    TAG,
                    "CompanionOffersCached 1002 There's no offer data - fetchCompanionOfferData",
                    true
                )
            }
            Resource.error(
                msg = "There's no offer data",
                errorCode = 1002,
                data = null,
                throwable = Exception("Failed to fetch deals from cache")
            )

        } else {
            Resource.success(cachedCoupons)
        }

        val isJ4UOffersForcedRefreshRequired = DealsUtils.isJ4UOffersForcedRefreshRequired()
        if ((!loginPreferences.isLoggedIn) || (!shouldSyncData(storeId) && !forceRefresh &&
                    !isJ4UOffersForcedRefreshRequired)
        ) {
            return cachedResource
        }

        // Once a refresh is chosen, the cached resource is discarded and only the gallery result
        // decides the return value.
        val galleryResponse = dealsRepository.fetchEcommGalleryOfferV2(storeId)

        // A null response gives null, a success with null data gives null, and a failure gives an
        // error carrying an empty list with the gallery's message and code.
        val companionResource: Resource<List<CompanionOffer>>? =
            galleryResponse?.let { galleryResponse ->
                if (galleryResponse.status == Status.SUCCESS) {
                    galleryResponse.data?.let { companionOffers ->
                        Resource.success(
                            data = companionOffers
                        )
                    }
                } else {

                    if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                        LogAdapter.error(
                            TAG,
                            "GalleryOffer ${galleryResponse.errorCode} ${galleryResponse.message} - fetchCompanionOfferData",
                            true
                        )
                    }
                    Resource.error(
                        msg = galleryResponse.message,
                        errorCode = galleryResponse.errorCode,
                        data = listOf(),
                        throwable = Exception()
                    )
                }
            }

        return companionResource
    }


    /**
     * Reads only the cache, passing the priority ids and filter through to the repository; null
     * lists are swallowed by mapNotNull instead of being emitted.
     */
    override suspend fun fetchCompanionOfferLocal(
        priorityCouponIds: List<String>,
        primaryFilterFunction: (CompanionOffer) -> Boolean
    )
            : Flow<Resource<List<CompanionOffer>>> {
        return dealsRepository.fetchCompanionOffersCached(
            priorityCouponIds = priorityCouponIds,
            primaryFilterFunction = primaryFilterFunction
        ).mapNotNull { companionOffers ->
            companionOffers?.let { Resource.success(it) }
        }
    }

    /**
     * Refreshes only for side effects and returns nothing, so callers that need the offers must
     * read them from the cache afterwards.
     */
    override suspend fun fetchCompanionOfferRemote(
        storeId: String,
        forceRefresh: Boolean
    ) {
        val isJ4UOffersForcedRefreshRequired = DealsUtils.isJ4UOffersForcedRefreshRequired()
        if ((!loginPreferences.isLoggedIn) || (!shouldSyncData(storeId) && !forceRefresh &&
                    !isJ4UOffersForcedRefreshRequired)
        ) {
            return
        }

        val galleryResponse = dealsRepository.fetchEcommGalleryOfferV2(storeId)
        // A null response does nothing; on success the challenge check runs only when UserUtils
        // allows it, while the FP bonus path check always runs.
        galleryResponse?.let { galleryResponse ->
            if (galleryResponse.status == Status.SUCCESS) {
                if (UserUtils.shouldCheckChallengeData(Settings.GetSingltone().appContext)) {
                    DealsUtils.checkChallengeDataFromCompanion(galleryResponse.data)
                }
                DealsUtils.checkFPBonusPathStatusFromCompanion(
                    galleryResponse.data)

            } else {

                if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                    LogAdapter.error(
                        TAG,
                        "GalleryOffer ${galleryResponse.errorCode} ${galleryResponse.message} - fetchCompanionOfferData",
                        true
                    )
                }
            }
        }
    }

    /***
     * this is updated function for fetching local offers and remote data from the deals repository
     * here input params are storeId and forceRefresh boolean value
     ***/
    override suspend fun fetchCompanionOfferDataV3(
        storeId: String,
        forceRefresh: Boolean
    ): Flow<Resource<List<CompanionOffer>?>> {
        val cachedFlow = dealsRepository.fetchCompanionOffersCached().filter { offers ->
            offers != null
        }.map {
            Resource.success(it)
        }

        val isJ4UOffersForcedRefreshRequired = DealsUtils.isJ4UOffersForcedRefreshRequired()
        if ((!loginPreferences.isLoggedIn) || (!shouldSyncData(storeId) && !forceRefresh &&
                    !isJ4UOffersForcedRefreshRequired)
        ) {
            return cachedFlow
        }

        // The gallery request runs when this function is called, before the flow is returned, not
        // when the flow is collected.
        val galleryResponse = dealsRepository.fetchEcommGalleryOfferV2(storeId)
        // Emits at most one item and nothing for a null response; on success the result is emitted
        // before the challenge and bonus checks run.
        val apiFlow = flow {
            galleryResponse?.let { galleryResponse ->
                if (galleryResponse.status == Status.SUCCESS) {
                    emit(
                        Resource.success(
                            data = galleryResponse.data
                        )
                    )
                    if (UserUtils.shouldCheckChallengeData(Settings.GetSingltone().appContext)) {
                        DealsUtils.checkChallengeDataFromCompanion(galleryResponse.data)
                    }
                    DealsUtils.checkFPBonusPathStatusFromCompanion(
                        galleryResponse.data
                    )
                } else {

                    if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                        LogAdapter.error(
                            TAG,
                            "GalleryOffer ${galleryResponse.errorCode} ${galleryResponse.message} - fetchCompanionOfferData",
                            true
                        )
                    }
                    emit(
                        Resource.error(
                            msg = galleryResponse.message,
                            errorCode = galleryResponse.errorCode,
                            data = listOf(),
                            throwable = Exception()
                        )
                    )
                }
            }
        }

        // A success with null data is filtered out, while a failure passes because it carries an
        // empty list.
        return merge(
            apiFlow.map { resource -> resource }
                .filter { resource -> resource.`data` != null },
            cachedFlow.filter { resource -> resource.status == Status.SUCCESS }
                .dropWhile { resource -> resource.`data`.isNullOrEmpty() }
        )
    }

    override suspend fun fetchDealsHubSearch(
        searchTerm: String?,
        rows: Int?,
        nextPageToken: String?,
        abTestVariant: String?
    ): Resource<DealHubSearchResponse?> {
        return dealsRepository.fetchDealsHubSearch(searchTerm, rows, nextPageToken, abTestVariant)
    }

    override suspend fun getUserAisleData(): List<AisleDataEntity> {
        return aisleDataRepository.getUserAisleData()
    }

    companion object {
        /**
         * Three hours in milliseconds, 3 × 60 × 60 × 1000 = 10,800,000, which fits in an Int.
         */
        private const val COMPANION_OFFER_CACHE_TIME = 3 * 60 * 60 * 1000
        internal val TAG = BaseDealUseCase::class.java.simpleName
    }
}
