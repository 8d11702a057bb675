/*
 * Backs the shopping list with a network list service, the list Room database, a second Room
 * database holding offers, rewards and aisles, a legacy offers table and shared preferences. A
 * successful fetchMyShoppingListV2 stores the sync time and store id. The clip and item-update
 * calls later read that stored store id and resolve to an error, with no network call, when none
 * exists. Callback and launched IO network work becomes a suspend result through
 * suspendCancellableCoroutine, each path resuming once. Successful clips are mirrored into local
 * offer tables through handleClippedOfferList.
 */
package com.gg.uma.feature.mylist.repository

import android.content.Context
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.obdaria.listservices.database.MyListDatabase
import com.obdaria.listservices.database.ShoppingListEntity
import com.obdaria.listservices.model.clip.MyListClipResponse
import com.obdaria.listservices.model.update.MyListUpdateOrDeleteRequest
import com.obdaria.listservices.model.update.UpdateOrDeleteItemRequestModel
import com.obdaria.listservices.model.update.asUpdateItemDatabaseModel
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.api.util.NimbusEnv
import com.gg.uma.api.util.ShoppingListMode
import com.gg.uma.api.util.Utils
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.SingletonHolder
import com.gg.uma.common.Status
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.constants.UMABuildConfig
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.request.ClipOfferRequest
import com.gg.uma.feature.clip.response.ClipOfferResponse
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.mylist.mapToShoppingList
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.feature.mylist.datasource.UnreadCountDataSource
import com.gg.uma.feature.mylist.model.ShoppingList
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.aisle.AisleDataEntity
import com.gg.uma.room.companion_offer.OfferStatus
import com.gg.uma.util.ClipOfferUtils
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.offer.ClipItem
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.ui.map.abwayfinder.utils.EventFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.resume

private const val TAG_CLIP_API_ERROR_BREADCRUMB = "ClipAPIError"
private const val TAG_CLIP_API_ERROR_RESPONSE_BREADCRUMB = "ClipAPIErrorResponse"

/**
 * Log tag for failed item updates, taken from the class's simple name.
 */
private val TAG = ShoppingListRepository::class.java.simpleName

/**
 * umaSystemPreference is only handed to the base class; every preference read and write below uses
 * the base class's member of that name, since a plain constructor parameter is not visible inside
 * methods.
 */
internal class ShoppingListRepository(
    private val context: Context,
    umaSystemPreference: UMASystemPreference,
    private val albertsonDataBase: AlbertsonDataBase,
    private val myListDatabase: MyListDatabase,
    private val unreadCountDataSource: UnreadCountDataSource,
    private val clipOfferDataMapper: ClipOfferDataMapper
) : BaseUserSessionRepository(context, umaSystemPreference),
    ShoppingListDataSource {
    /**
     * Written by maybeNotifyIfFirstOfferClipped and returned as is by observeFirstOfferClip, so
     * its type must stay a MutableSharedFlow of Unit.
     */
    private val firstOfferClipSubject = EventFlow<Unit>(1)

    /**
     * Builds the single instance from a Context, wiring the app databases, the in-memory unread
     * count source and a new clip mapper.
     */
    companion object : SingletonHolder<ShoppingListRepository, Context>(
        creator = {
            ShoppingListRepository(
                it,
                UMASystemPreference.getInstance(it),
                RoomDataBaseProvider.getInstance(it).albertsonDataBase,
                MyListDatabase.instanceOfDB,
                MemoryUnreadCountDataSource,
                ClipOfferDataMapper()
            )
        }
    )

    /**
     * Wraps getShoppingListDataV2 and maps entities to ShoppingList items. Only on success are the
     * sync time and store id written, which getLastSyncTime, getLastSyncStoreId and the clip calls
     * depend on. On failure the error fields carry over. A null resource, returned when the sync
     * helper gives nothing, becomes an error with a null message, code -1 and no data. Offline
     * gives message No data with code 1000.
     */
    override suspend fun fetchMyShoppingListV2(storeId: String): Resource<List<ShoppingList>> {
        val resource = getShoppingListDataV2(storeId)
        return if (resource?.status == Status.SUCCESS) {
            umaSystemPreference.writeLong(
                "shoppingListLastSyncTime",
                System.currentTimeMillis()
            )
            umaSystemPreference.writeString("selectedStoreId", storeId)
            val mappedList =
                (resource.data as? List<ShoppingListEntity>)?.mapToShoppingList()
            Resource.success(mappedList)
        } else {
            val message = resource?.message
            val errorCode = resource?.errorCode ?: -1
            val mappedList =
                (resource?.data as? List<ShoppingListEntity>)?.mapToShoppingList()
            val throwable = resource?.throwable

            Resource.error(message, errorCode, mappedList, throwable)
        }
    }

    /**
     * Each list the DAO flow emits is mapped to ShoppingList items, so collectors see later
     * emissions as they arrive.
     */
    override suspend fun fetchShoppingListCached(): Flow<List<ShoppingList>> {
        return myListDatabase.myListDao().getAllShoppingListFlow().map {
            it.mapToShoppingList()
        }
    }

    /**
     * The storeId argument only goes into the request body; the call itself uses the last synced
     * store id. Without one, the coroutine resumes with an error and nothing is sent. On failure
     * the request and response are logged and a metric is reported. On success the offer is marked
     * clipped locally with the response's clip timestamp before success is returned.
     */
    override suspend fun clipOffer(storeId: String, request: OfferObject): Resource<Void?> {
        return suspendCancellableCoroutine { continuation ->
            CoroutineScope(Dispatchers.IO).launch {
                val repository = MyListRepository()
                val selectedStoreId = this@ShoppingListRepository.getLastSyncStoreId()
                val requestBody =
                    clipOfferDataMapper.getMyListRequestItem(request, storeId)

                val networkConfig = Utils.getNetworkConfigForClipOffer(requestBody)

                // Inside this block storeId is the stored last-sync id, shadowing the parameter.
                selectedStoreId?.let { storeId ->
                    val response = repository.clipOfferV2(
                        networkConfig,
                        storeId,
                        isNewEcommFlow = false,
                        context = Settings.GetSingltone().getAppContext()
                    )

                    // Any status other than SUCCESS ends here with an error and no local change;
                    // return@launch keeps the success path from resuming a second time.
                    if (response.status != DataWrapper.STATUS.SUCCESS) {
                        LogAdapter.debug(
                            "ClipAPIError",
                            requestBody.toString(),
                            true
                        )
                        LogAdapter.debug(
                            "ClipAPIErrorResponse",
                            (response.data as? MyListClipResponse).toString(),
                            true
                        )
                        AnalyticsModuleHelper.reportMetricValue("ClipAPIError", 1L)
                        val error = Resource.error<Void?>(
                            "error",
                            null,
                            Throwable("Request Failed")
                        )
                        continuation.resume(error)
                        return@launch
                    }

                    // Local tables are updated before resuming, so the caller sees success only
                    // after the offer is stored as clipped.
                    handleClippedOfferList(
                        offerIds = clipOfferDataMapper.mapOfferObjectToClipItem(listOf(request)),
                        status = true,
                        clipTs = DealsUtils.getClipTimestampFromClipResponse(
                            null,
                            (response.data as? MyListClipResponse)?.items
                        )
                    )

                    val success = Resource.success<Void?>(null)
                    continuation.resume(success)
                } ?: continuation.resume(Resource.error<Void?>("error", null, Throwable("Request Failed")))
            }
        }
    }

    /**
     * Marks offers as clipped (C) or unclipped (U) in both the companion offer table and the
     * legacy offers table. Null items and null or empty item ids are dropped, so a list of A, null
     * and an empty id leaves just A. The clip timestamp is stored only when the new clipped UI
     * flag is on; it defaults to the current time in milliseconds as a string.
     */
    private suspend fun handleClippedOfferList(
        offerIds: List<ClipItem?>?, status: Boolean, clipTs: String = System.currentTimeMillis().toString()
    ) {
        val offerIdList = mutableListOf<String>()
        offerIds?.forEach {
            if (!it?.itemId.isNullOrEmpty()) {
                offerIdList.add(it?.itemId.toString())
            }
        }

        val offerStatus = if (status) {
            "C"
        } else {
            "U"
        }

        if (DealsFeaturesUtils.isNewClippedUiEnabled) {
            albertsonDataBase.provideCompanionOfferDao()
                .updateStatusWithClipTs(clipTs, offerStatus, offerIdList)
        } else {
            albertsonDataBase.provideCompanionOfferDao().updateOfferStatus(offerIdList, offerStatus)
        }

        // Filters the legacy table on the offer id column, with the collected ids as selection
        // arguments.
        OffersDBManager().updateOfferDetailsByOfferId(
            EcommDBConstants.COLUMN_NAME_OFFER_ID + " = ? ", offerIdList.toTypedArray(), offerStatus, null,
            null, null, null, null, null, null, null, false
        )
    }

    /**
     * Bridges the callback network handler into a suspend result. On success it resumes with an
     * error when any returned item carries an error message, and otherwise with the response.
     * Whichever result is chosen, a separate IO job marks the reward clipped and raises the unread
     * count by one. On a network error it resumes with the error string, or empty text, and logs
     * only when the track-app-code-issues flag is off.
     */
    override suspend fun clipReward(
        storeId: String,
        request: ClipOfferRequest
    ): Resource<ClipOfferResponse?> {
        return suspendCancellableCoroutine { continuation ->
            val networkHandler = NetworkFactory.getErumsFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ClipOfferResponse> {
                    override fun onSuccess(response: ClipOfferResponse?) {
                        CoroutineScope(Dispatchers.IO).launch {
                            updateLocalRewardClipped(response)
                            // Takes the current count, 0 if the flow completes without a value,
                            // and stores it plus one.
                            val currentCount = observeUnreadCount().firstOrNull() ?: 0
                            updateUnreadCount(currentCount + 1)
                        }
                        LogAdapter.debug("testClip", "goOnSuccess")
                        val body = response
                        val error = body?.items?.firstOrNull { !it.errorMsg.isNullOrEmpty() }
                        val result: Resource<ClipOfferResponse?> = if (error != null) {
                            Resource.error(
                                error.errorMsg,
                                null,
                                Throwable("Request Failed")
                            )
                        } else {
                            Resource.success(body)
                        }
                        continuation.resume(result)
                        logDebug(
                            "ClipOffer",
                            "Clip Offer API Success",
                            true
                        )
                    }

                    override fun onError(error: NetworkError?) {
                        val finalError = error?.errorString ?: ""
                        val errorResource =
                            Resource.error<ClipOfferResponse?>(
                                finalError,
                                null,
                                Throwable("Request Failed")
                            )
                        continuation.resume(errorResource)
                        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                            logError(
                                "ClipOffer",
                                "Error: $error",
                                true
                            )
                        }
                    }
                } as ExternalNWDelegate)

            // The request starts only after the delegate is set, and the continuation is resumed
            // from that delegate.
            networkHandler.clipRewards(storeId, request).startNwConnection(true)
        }
    }

    /**
     * The preference is set before emitting, so later calls emit nothing while the stored flag
     * stays true.
     */
    suspend fun maybeNotifyIfFirstOfferClipped() {
        if (!umaSystemPreference.getBoolean("firstOfferClipped", false)) {
            umaSystemPreference.writeBoolean("firstOfferClipped", true)
            firstOfferClipSubject.emit(Unit)
        }
    }

    /**
     * Sets one offer's status in the companion offer table and the legacy offers table. Both
     * branches derive the same status; the flag only decides whether clipTs is stored as well, so
     * with the flag off clipTs is ignored.
     */
    suspend fun updateClipStateForLocalOffer(
        offerId: String,
        clipped: Boolean = true,
        clipTs: String
    ) {
        val offerDao = albertsonDataBase.provideCompanionOfferDao()

        if(DealsFeaturesUtils.isNewClippedUiEnabled) {
            val status = if (clipped) OfferStatus.CLIPPED.apiValue else OfferStatus.UNCLIPPED.apiValue
            offerDao.updateStatusWithClipTs(clipTs, status, listOf(offerId))
        } else {
            val status = if (clipped) OfferStatus.CLIPPED.apiValue else OfferStatus.UNCLIPPED.apiValue
            offerDao.updateStatus(offerId, status)
        }

        // Legacy table update for this single offer id, using C for clipped and U for unclipped as
        // handleClippedOfferList does.
        OffersDBManager().updateOfferDetailsByOfferId(
            "" + offerId, if (clipped) "C" else "U",
            null, null, null, null, null, null, null, null, null
        )
    }

    /**
     * Marks only the first returned item's reward as clipped; a null response, empty items or a
     * null item id changes nothing.
     */
    internal suspend fun updateLocalRewardClipped(response: ClipOfferResponse?) {
        val rewardDao = albertsonDataBase.provideGalleryOfferRewardDao()
        response?.items?.firstOrNull()?.itemId?.let {
            rewardDao.updateStatus(it, OfferStatus.CLIPPED.apiValue)
        }
    }

    // region Unread Count Methods
    override fun observeUnreadCount() = unreadCountDataSource.observeUnreadCount()
    /**
     * Both unread count members delegate to the injected source; clipReward reads and rewrites the
     * count through them.
     */
    override fun updateUnreadCount(newCount: Int) = unreadCountDataSource.updateUnreadCount(newCount)
    // endregion

    override fun getLastSyncTime(): Long {
        // Written only by a successful fetchMyShoppingListV2.
        return umaSystemPreference.getLong("shoppingListLastSyncTime")
    }

    override fun getLastSyncStoreId(): String? {
        // Written only by fetchMyShoppingListV2 on success; clipOffer, clipOfferList,
        // updateCheckedInApiV2 and updateCheckedStatus all read it.
        return umaSystemPreference.getString("selectedStoreId")
    }

    override fun getStoreZipCode(): String {
        // Empty string when there is no selected store info or it has no zip code.
        return fetchSelectedStoreInfo()?.zipcode.orEmpty()
    }

    override suspend fun getAislesList(): List<AisleDataEntity> {
        return albertsonDataBase.provideAisleDataEntityDao().getAllUserAisles()
    }
    /**
     * Maps each emission of the DAO query for the given offer ids to ShoppingList items.
     */
    override fun getClippedDealsOnCategorySelected(offersList: List<String>):
            Flow<List<ShoppingList>> {
        return myListDatabase.myListDao().getClippedDealsOnCategorySelected(offersList)
            .map { list ->
                list.mapToShoppingList()
            }
    }

    /**
     * Runs on the IO dispatcher. Offline, it returns an error with code 1000 without syncing, and
     * a null sync result passes through as null. On success it pushes the synced entities' offer
     * ids into the weekly offers status before returning the list. Any other status is an error
     * with code 1000 and the response message or No data.
     */
    override suspend fun getShoppingListDataV2(storeId: String): Resource<List<ShoppingListEntity>>? =
        withContext(Dispatchers.IO) {
            if (!NetworkUtil.isNetworkAvailable(context)) return@withContext Resource.error(
                "No data",
                1000,
                null,
                Throwable("No data")
            )
            val response = MyListSyncHelper.syncShoppingListDataV2(context, storeId)
            return@withContext when {
                response == null -> null

                response.status == DataWrapper.STATUS.SUCCESS -> {
                    if (!GeoExt.isNull(response.data)) {
                        // Elements must be ShoppingListEntity, as each one is cast; entities whose
                        // offer id GeoExt treats as null are skipped.
                        val offerIds =
                            (response.data as? List<*>)?.filter { !GeoExt.isNull((it as ShoppingListEntity).offerId) }
                                ?.map { (it as ShoppingListEntity).offerId ?: "" }
                        // Runs for an empty list too, when no entity has an offer id.
                        offerIds?.apply {
                            ClipOfferUtils.updateWeeklyOffersStatus(offerIds)
                        }
                    }
                    Resource.success(response.data as? List<ShoppingListEntity>)
                }

                else -> Resource.error(
                    response.message ?: "No data",
                    1000,
                    null,
                    Throwable("No data")
                )
            }
        }

    /**
     * Updates checked state only in the local list database, scoped to the last synced store id;
     * any exception becomes an error carrying false.
     */
    override suspend fun updateCheckedStatus(
        ids: List<Long>,
        status: Int?
    ): Resource<Boolean> {
        return try {
            myListDatabase.myListDao()
                .updateCheckedStatus(ids, status, getLastSyncStoreId(), false)
            Resource.success(true)
        } catch (e: Exception) {
            Resource.error("Request Failed", false, e)
        }
    }

    /**
     * Without a stored store id it resumes at once with an error code 1000 and sends nothing.
     * Otherwise it sends the whole request list in one update call on IO. On success it returns
     * the response items converted to list entities without writing them locally. A failure logs
     * the error code and resumes with code 1000.
     */
    override suspend fun updateCheckedInApiV2(requestList: ArrayList<UpdateOrDeleteItemRequestModel>): Resource<MutableList<ShoppingListEntity>>? {
        return suspendCancellableCoroutine {
            val repository = MyListRepository()
            val selectedStoreId = getLastSyncStoreId()
            val body = MyListUpdateOrDeleteRequest(requestList)
            selectedStoreId?.let { storeId ->
                CoroutineScope(Dispatchers.IO).launch {
                    val response = repository.updateMyListItemsV2(
                        NetworkConfig(
                            NimbusEnv.getNimbusBaseUrl(UMABuildConfig.BUILD),
                            NimbusEnv.getHeadersForMyList(
                                ShoppingListMode.UPDATE_SHOPPING_LIST_SERVICE
                            ),
                            body,
                            null
                        ), storeId, true
                    )
                    if (response.status == DataWrapper.STATUS.SUCCESS) {
                        it.resume(Resource.success(response.data?.items?.asUpdateItemDatabaseModel()?.toMutableList()))
                    } else {
                        LogAdapter.error(TAG, "Error:" + response.errorCode)
                        it.resume(Resource.error<MutableList<ShoppingListEntity>>(
                            "No data",
                            1000,
                            null,
                            Throwable("No data")
                        ))
                    }
                }
            } ?: it.resume(Resource.error<MutableList<ShoppingListEntity>>(
                "No data",
                1000,
                null,
                Throwable("No data")
            ))
        }
    }

    /**
     * A cold flow: each collection reads the list once and emits one success, or one error if the
     * read throws.
     */
    override suspend fun fetchCachedShoppingListEntity(): Flow<Resource<List<ShoppingListEntity>>> {
        return flow {
            try {
                val cachedData = myListDatabase.myListDao().getShoppingList()
                emit(Resource.success(cachedData))
            } catch (e: Exception) {
                emit(Resource.error("Request Failed", null, Throwable("No data")))
            }
        }
    }


    /**
     * Syncs with the inherited storeId, not the stored last-sync id, and returns the helper's
     * result as is; unlike fetchMyShoppingListV2 it writes no sync time or store id.
     */
    override suspend fun syncShoppingListDataV2(forceRefresh: Boolean): DataWrapper<*>? =
        withContext(Dispatchers.IO) {
            MyListSyncHelper.syncShoppingListDataV2(
                context,
                storeId,
                forceRefresh
            )
        }

    /**
     * One-shot read copied into a mutable list.
     */
    override suspend fun fetchCachedShoppingListEntityFromDB(): MutableList<ShoppingListEntity>{
        return myListDatabase.myListDao().getShoppingList().toMutableList()
    }

    override fun fetchUserPreferences(): UserPreferences {
        return userPreferences
    }

    /**
     * Builds the body with the storeId argument but sends it under the last synced store id; with
     * none stored it resumes with an error and changes nothing locally. The clip timestamp is read
     * from the response before the status check. On success every requested offer is marked
     * clipped with that timestamp. On failure every one is marked unclipped, with the current time
     * as the default timestamp.
     */
    override suspend fun clipOfferList(
        storeId: String,
        requestList: List<OfferObject>
    ): Resource<Void?> {
        return suspendCancellableCoroutine {
            val repository = MyListRepository()
            val selectedStoreId = this@ShoppingListRepository.getLastSyncStoreId()

            CoroutineScope(Dispatchers.IO).launch {
                val body =
                    clipOfferDataMapper.getMyListRequestItemList(requestList, storeId)
                val networkConfig = Utils.getNetworkConfigForClipOffer(body)
                selectedStoreId?.let { storeId ->
                    val response = repository.clipOfferV2(
                        networkConfig,
                        storeId,
                        isNewEcommFlow = false,
                        context = Settings.GetSingltone().appContext
                    )
                    val clipTs: String = DealsUtils.getClipTimestampFromClipResponse(null,
                        (response.data as? MyListClipResponse)?.items)
                    if (response.status == DataWrapper.STATUS.SUCCESS) {
                        handleClippedOfferList(
                            offerIds = clipOfferDataMapper.mapOfferObjectToClipItem(
                                requestList),
                            status = true,
                            clipTs = clipTs)
                        it.resume(Resource.success(null))
                    } else {
                        handleClippedOfferList(
                            offerIds = clipOfferDataMapper.mapOfferObjectToClipItem(
                                requestList),
                            status = false)
                        it.resume(Resource.error("error", null, Throwable("Request Failed")))
                    }
                } ?: it.resume(Resource.error("error", null, Throwable("Request Failed")))
            }
        }
    }

    /**
     * Exposes the shared flow itself, narrowing the interface's Flow return type.
     */
    override fun observeFirstOfferClip(): MutableSharedFlow<Unit> {
        return firstOfferClipSubject
    }

}

/**
 * Clips through [MyListRepository.clipOfferV2] without request logging, as its other callers do.
 * isNewEcommFlow is accepted from the calls above that pass it; nothing in the repository acts on
 * it.
 */
private suspend fun MyListRepository.clipOfferV2(
    networkConfig: NetworkConfig<com.obdaria.listservices.model.clip.MyListClipRequest>?,
    storeId: String,
    isNewEcommFlow: Boolean,
    context: Context?
): DataWrapper<MyListClipResponse> =
    clipOfferV2(networkConfig, storeId, logging = false, context = context)
