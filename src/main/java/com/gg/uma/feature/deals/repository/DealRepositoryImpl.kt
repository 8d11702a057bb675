/*
 * Serves deal and companion-offer data by combining cached rows from the local database with
 * network fetches. Cached reads come from the companion offer DAO as Flows or lists. Most of them
 * drop offers whose end date is before the start of today in the selected store's timezone, then
 * order by end date. Gallery fetches go through OfferRepository, hand the raw response to
 * HandleJ4UOffersResultAction, then turn its two offer lists into a Resource of CompanionOffer,
 * with a bundled JSON asset as a fallback when static data is on. Search and featured-product
 * calls turn callback network modules into suspend functions.
 */
package com.gg.uma.feature.deals.repository

import android.content.Context
import android.util.Log
import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.SingletonHolder
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.gg.uma.feature.deals.datamapper.DBDataMapper
import com.gg.uma.feature.deals.handler.HandleDealHubSearch
import com.gg.uma.feature.deals.uimodel.DealHubSearchResponse
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.util.CurrentTime
import com.gg.uma.util.DateConversionUtils
import com.google.gson.Gson
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import java.util.ArrayList
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Repository for the deals feature, normally got through the companion singleton so callers share
 * one instance and its isDealsApiRunning flag.
 */
class DealRepositoryImpl(
    context: Context,
    umaSystemPreference: UMASystemPreference,
    private val albertsonDataBase: AlbertsonDataBase,
) : BaseUserSessionRepository(context, umaSystemPreference), DealsRepository {
    /**
     * Holds the context passed to the constructor; it is set in the init block rather than
     * declared as a constructor property.
     */
    private val context: Context
    /**
     * Created once per repository; both gallery fetches and the useStaticData check go through
     * this instance.
     */
    internal val offerRepository: OfferRepository
    /**
     * Set to true when a gallery fetch starts and set back to false on its success and failure
     * paths; isDealsDataApiRunning reports it to callers.
     */
    internal var isDealsApiRunning = false
    /**
     * Maps raw offer lists from the gallery response into CompanionOffer rows.
     */
    internal val dbDataWrapper = DBDataMapper()

    init {
        this.context = context
        offerRepository = OfferRepository()
    }

    /**
     * The cutoff is worked out once per call, so every later emission of the returned Flow is
     * filtered against that same day. A null or non-numeric endDate becomes 0 and fails the
     * cutoff. Because sortedBy is stable, the second sort keeps end-date order within each group:
     * offers A(end 300), B(end 100, priority) and C(end 200) become B, C, A after the first sort,
     * and B stays first after the second.
     */
    override suspend fun fetchCompanionOffersCached(priorityCouponIds: List<String>, primaryFilterFunction:  (it: CompanionOffer) -> Boolean): Flow<List<CompanionOffer>> {

        val storeTimeZone = DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).selectedTimezone
        // Get the current date in the store timezone and converted to start of the day
        val currentDateTime = getCurrentDayInTheStoreTimezone(storeTimeZone)
        val companionOfferDao = albertsonDataBase.provideCompanionOfferDao()
        var result = companionOfferDao.getCompanionOffer()
        return result.map { companionOfferList ->
            // Offers listed in priorityCouponIds are moved to the front, keeping the end date order
            companionOfferList.filter {
                (it.endDate
                    ?.toLongOrNull() ?: 0) >= currentDateTime && primaryFilterFunction(it) }
                .sortedBy { it.endDate?.toLongOrNull() }
                .sortedByDescending { priorityCouponIds.contains(it.offerId) }
        }
    }

    /**
     * Keeps only offers whose period covers today, whose events contain the given event and whose
     * category equals the given one. Because the cutoff is the start of the day, an offer ending
     * at any time today still passes, but one starting later today does not.
     */
    override suspend fun fetchWeeklyAdsCached(
        event: String,
        category: String
    ): Flow<List<CompanionOffer>> {

        val storeTimeZone = DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).selectedTimezone
        // Get the current date in the store timezone and converted to start of the day
        val currentDateTime = getCurrentDayInTheStoreTimezone(storeTimeZone)
        val companionOfferDao = albertsonDataBase.provideCompanionOfferDao()
        val result = companionOfferDao.getCompanionOffer()
        return result.map { companionOfferList ->
            val filteredOffers = companionOfferList.filter { offer ->
                val startDate = offer.startDate?.toLongOrNull() ?: 0
                val endDate = offer.endDate?.toLongOrNull() ?: 0
                startDate <= currentDateTime && endDate >= currentDateTime && offer.events?.contains(event) == true && offer.category == category
            }
            filteredOffers.sortedBy { it.endDate?.toLongOrNull() }
        }
    }

    /**
     * Returns every cached offer with no date, event or category filter, ordered by end date only.
     */
    override suspend fun fetchWeeklyAdsCached(): Flow<List<CompanionOffer>> {
        val companionOfferDao = albertsonDataBase.provideCompanionOfferDao()
        var result = companionOfferDao.getCompanionOffer()
        return result.map { offerList ->
            offerList.sortedBy { it.endDate?.toLongOrNull() }
        }
    }

    /**
     * The device's current time is shifted from the default timezone into the store timezone
     * first, so that "today" means the store's calendar day rather than the phone's.
     */
    fun getCurrentDayInTheStoreTimezone(storeTimezone: String): Long {
        // Get current date in store timezone
        val currentDateTime = DateConversionUtils.convertDateInAnotherTimezone(
            timeInMillis = CurrentTime().currentTimeInMillis, // Get the current time in milliseconds
            sourceTimeZoneId = TimeZone.getDefault().id, // current time zone
            targetTimeZoneId = storeTimezone, // user selected store timezone
        )
        // Adjust calendar to start of the day (00:00:00.000)
        return TimeUtil.startOfDay(currentDateTime)
    }

    /**
     * Same date cutoff and end-date order as fetchCompanionOffersCached, but it reads a one-shot
     * list from getCompanionOfferV2 and applies no priority or caller filter.
     */
    override suspend fun fetchCompanionOffersCachedV2(): List<CompanionOffer> {
        Log.i("ACIP-89993", "Inside fetchCompanionOffersCachedV2()!!!!!!!!!!!!!!!!!!!")
        val storeTimeZone = DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).selectedTimezone
        // Get the current date in the store timezone and converted to start of the day
        val currentDateTime = getCurrentDayInTheStoreTimezone(storeTimeZone)
        val companionOfferDao = albertsonDataBase.provideCompanionOfferDao()
        var result = companionOfferDao.getCompanionOfferV2()
        return result.filter { (it.endDate?.toLongOrNull() ?: 0) >= currentDateTime }.sortedBy { it.endDate?.toLongOrNull() }
    }

    /**
     * Passes the DAO Flow through unchanged; it emits null when no offer has that id.
     */
    override suspend fun fetchCompanionOfferCached(offerId: String): Flow<CompanionOffer?> {
        return albertsonDataBase.provideCompanionOfferDao().getCompanionOffer(offerId)
    }

    /**
     * These three getters only read stored values under the keys shown, and return whatever the
     * preference class gives when a key was never written.
     */
    override fun getLastSyncTime(): Long {
        return umaSystemPreference.getLong("companionGalleryLastSyncTime")
    }

    override fun getWeeklySpecialLastSyncTime(): Long {
        return umaSystemPreference.getLong("weeklySpecialLastSyncTime")
    }
    override fun getLastSyncStoreId(): String? {
        return umaSystemPreference.getString("selectedStoreId")
    }

    override fun isDealsDataApiRunning(): Boolean {
        return isDealsApiRunning
    }

    /**
     * The returned Flow emits only for SUCCESS and FAILED; any other status, or a null resource,
     * emits nothing and leaves isDealsApiRunning as it was.
     */
    override suspend fun fetchEcommGalleryOffer(storeId: String): Flow<Resource<List<CompanionOffer>>> {
        isDealsApiRunning = true
        LogAdapter.debug(TAG, "Fetching Gallery Offer Api")
        val j4UOffersFlow = offerRepository.fetchJ4UOffers(storeId, !LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn, albertsonDataBase, umaSystemPreference)
        return j4UOffersFlow.transform { j4UOffersResponseResource ->
            when (j4UOffersResponseResource?.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // Runs the response action before the lists are converted, and waits for it to
                    // finish.
                    preDataActionForSuccessfulHandleJ4UOffers(j4UOffersResponseResource.data)
                    val companionOffers = ArrayList<CompanionOffer>()
                    // The "cc" and "pd" lists are converted separately with their own tag, then
                    // merged into one list.
                    companionOffers.addAll(dbDataWrapper.convertEcommOfferToUmaOffer("cc", j4UOffersResponseResource.data?.cc))
                    companionOffers.addAll(dbDataWrapper.convertEcommOfferToUmaOffer("pd", j4UOffersResponseResource.data?.pd))
                    LogAdapter.debug(
                        TAG,
                        "EcommGalleryOffer StoreId:$storeId,Data:${companionOffers.size}, OfferData:${j4UOffersResponseResource.data?.cc?.size}")
                    logDebug("EcommGalleryOffer", "Ecomm Gallry Offer API Success", true)
                    val resultError: Resource<List<CompanionOffer>>
                    isDealsApiRunning = false
                    // An empty merged list is reported as an error that carries the wrapper's
                    // message, even though the call itself succeeded.
                    if (companionOffers.isNotEmpty()) {
                        resultError = Resource.success(companionOffers.sortedBy { it.endDate?.toLongOrNull() })
                    } else {
                        resultError = Resource.error(j4UOffersResponseResource.message, 9003, null, Throwable(j4UOffersResponseResource.message))
                    }
                   emit(resultError)
                }

                DataWrapper.STATUS.FAILED -> {
                    emit(failureHandleForFetchJ4UOffer(j4UOffersResponseResource.message))
                }
                else -> {
                }
            }
        }
    }

    /**
     * A null response is skipped. Otherwise the action runs on the IO dispatcher; the async block
     * is awaited straight away, so the caller suspends until the action completes.
     */
    suspend fun preDataActionForSuccessfulHandleJ4UOffers(data: J4UOffersResponse?) {
        if (data == null) {
            return
        }
        withContext(Dispatchers.IO) {
            val handleJ4UOffersResult = async {
                HandleJ4UOffersResultAction(this@DealRepositoryImpl, data).invoke()
            }
            handleJ4UOffersResult.await()
        }
    }

    /**
     * Reads and parses the bundled asset on the IO dispatcher. It returns null when Gson yields no
     * object, which happens for an empty asset. It turns any exception, such as a missing file or
     * bad JSON, into a failure Resource.
     */
    private suspend fun getDataFromLocalFileHandleJ4UOffersStaticData(storeId: String): Resource<List<CompanionOffer>?>? {
        return withContext(Dispatchers.IO) {
            try {
                val gson = Gson()
                val json = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().getAppContext(), "j4uoffers_static.json")
                val data = gson.fromJson(json, J4UOffersResponse::class.java) ?: return@withContext null
                return@withContext successfulHandleForFetchJ4UOffer(DataWrapper(data, DataWrapper.STATUS.SUCCESS), storeId)
            } catch (e: Exception) {
                return@withContext failureHandleForFetchJ4UOffer(e.message)
            }
        }
    }

    /**
     * Clears the running flag and wraps the message as both the error text and the Throwable's
     * message; a null message is passed through as is.
     */
    fun failureHandleForFetchJ4UOffer(message: String?): Resource<List<CompanionOffer>> {
        LogAdapter.error(TAG, "EcommGalleryOffer 9003 $message EcommGalleryOffer API failed - fetchEcommGalleryOffer", true)
        isDealsApiRunning = false
        return Resource.error(message, 9003, null, Throwable(message))
    }

    /**
     * Shared by the network path of fetchEcommGalleryOfferV2 and the static asset fallback, so
     * both get the same conversion, empty-list error and flag reset.
     */
    private suspend fun successfulHandleForFetchJ4UOffer(
        dataWrapper: DataWrapper<J4UOffersResponse>,
        storeId: String
    ): Resource<List<CompanionOffer>?> {
        preDataActionForSuccessfulHandleJ4UOffers(dataWrapper.data)
        val companionOffers = ArrayList<CompanionOffer>()
        companionOffers.addAll(dbDataWrapper.convertEcommOfferToUmaOffer("cc", dataWrapper.data?.cc))
        companionOffers.addAll(dbDataWrapper.convertEcommOfferToUmaOffer("pd", dataWrapper.data?.pd))
        LogAdapter.debug(
            TAG,
            "EcommGalleryOffer StoreId:$storeId,Data:${companionOffers.size}, OfferData:${dataWrapper.data?.cc?.size}")
        logDebug("EcommGalleryOffer", "Ecomm Gallry Offer API Success", true)

        val resultError: Resource<List<CompanionOffer>?>?
        isDealsApiRunning = false
        if (companionOffers.isNotEmpty()) {
            resultError = Resource.success(companionOffers.sortedBy { it.endDate?.toLongOrNull() })
        } else {
            resultError = Resource.error(dataWrapper.message, 9003, null, Throwable(dataWrapper.message))
        }
        return resultError
    }

    /**
     * One-shot form of fetchEcommGalleryOffer. A successful response goes to
     * successfulHandleForFetchJ4UOffer. Any other status tries the bundled asset when
     * offerRepository.useStaticData is true, and otherwise reports a failure with the wrapper's
     * message.
     */
    override suspend fun fetchEcommGalleryOfferV2(storeId: String): Resource<List<CompanionOffer>?>? {
        isDealsApiRunning = true
        LogAdapter.debug(TAG, "Fetching Gallery Offer Api")
        var dataWrapper = offerRepository.fetchJ4UOffersV2(storeId, !LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn, albertsonDataBase, umaSystemPreference)

        var resultError: Resource<List<CompanionOffer>?>?
        if (dataWrapper.status == DataWrapper.STATUS.SUCCESS) {
            resultError = successfulHandleForFetchJ4UOffer(dataWrapper, storeId)
        } else {
            when (offerRepository.useStaticData) {
                true -> {
                    resultError = getDataFromLocalFileHandleJ4UOffersStaticData(storeId)
                    // A null from the asset loader means nothing could be parsed, so the original
                    // network message is reported instead.
                    if (resultError == null)
                        resultError = failureHandleForFetchJ4UOffer(dataWrapper.message)
                }
                false -> {
                    resultError = failureHandleForFetchJ4UOffer(dataWrapper.message)
                }
            }
        }
        return resultError
    }

    override suspend fun getLocalDealsSearchResults(searchQuery: String): List<CompanionOffer>? {
        val storeTimeZone = DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).selectedTimezone
        // Get the current date in the store timezone and converted to start of the day
        val currentDateTime = getCurrentDayInTheStoreTimezone(storeTimeZone)

        // The term is wrapped in % wildcards so that, used as a LIKE pattern, it matches anywhere
        // in the searched text; results then get the same end-date cutoff as the cached lists, but
        // keep the DAO's order.
        return albertsonDataBase.provideCompanionOfferDao().getLocalDealsSearchResults("%${searchQuery}%")?.filter { (it.endDate?.toLongOrNull() ?: 0) >= currentDateTime }
    }

    override suspend fun fetchCompanionOfferDetails(offerList: List<String>): List<CompanionOffer> {
        return  albertsonDataBase.provideCompanionOfferDao().getCompanionOfferDetails(offerList)
    }

    /**
     * Suspends until the network delegate fires, then resumes with a success or error Resource.
     * The customer id is sent only when the user is logged in, and a null search term is sent as
     * an empty string.
     */
    override suspend fun fetchDealsHubSearch(searchTerm: String?, rows: Int?, nextPageToken: String?, abTestVariant: String?): Resource<DealHubSearchResponse?> {
        return suspendCancellableCoroutine { cont ->
            HandleDealHubSearch(
                searchTerm.orEmpty(),
                userPreferences.storeId,
                rows,
                DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).selectedDeliveryPreferenceType,
                if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) userPreferences.safeCustUuID else null,
                nextPageToken,
                abTestVariant,
                object : NWHandlerBaseNetworkModule.Delegate<DealHubSearchResponse> {
                    override fun onSuccess(response: DealHubSearchResponse) {
                            cont.resume(Resource.success(response))
                    }
                    override fun onError(error: NetworkError) {
                            cont.resume(Resource.error(error.errorString, 9003, null, Throwable(error.errorString)))
                    }
                }).startNwConnection(false)
        }
    }

    /**
     * Suspends until the featured-product callback fires. A null visitor id is sent as an empty
     * string, and network errors become an error Resource rather than an exception.
     */
    override suspend fun fetchDealsFeaturedProducts(
        sponsoredCarouselRequest: SponsoredCarouselRequest,
        adobeVisitorId: String?
    ): Resource<ProductsByBloomReachResponse?> {
        return suspendCancellableCoroutine { cont ->
            NetworkFactory.getBloomReachFactoryInstance().setCallBack(
                object : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
                    override fun onSuccess(response: ProductsByBloomReachResponse) {
                        cont.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError) {
                        cont.resume(Resource.error(error.errorString, 9003, null, Throwable(error.errorString)))
                    }

                }).fetchSponsoredCarousel(sponsoredCarouselRequest, adobeVisitorId ?: "").startNwConnection()
        }
    }

    /**
     * Builds the single instance from a Context, using the shared system preference and database
     * provider instances.
     */
    companion object : SingletonHolder<DealRepositoryImpl, Context>({
        DealRepositoryImpl(it, UMASystemPreference.getInstance(it), RoomDataBaseProvider.getInstance(it).albertsonDataBase)
    }) {
        internal const val TAG = "DealRepositoryImpl"
    }
}
