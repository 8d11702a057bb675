/*
 * Connects offer network calls to the local offer database. In clipOfferV2 the clip request runs
 * on the IO dispatcher. On success, shopping-list sync, the offer-row update and the clip-state
 * update run in parallel, and SUCCESS is posted to clipLiveData after all three. On failure, the
 * local clip state is set back to false before FAILED is posted. J4U offers come either as a Flow
 * that emits from suspending callbacks or as a single suspended result resumed by callback
 * delegates, and useStaticData picks the static or live endpoint in both. The remaining methods
 * read and write offers through a new OffersDBManager on each call.
 */
package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.obdaria.listservices.database.ShoppingListEntity
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.DealsUtils.getClipTimestampFromClipResponse
import com.gg.uma.feature.deals.datamapper.DBDataMapper
import com.gg.uma.feature.mylist.utils.MyListSyncHelper
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.util.ClipOfferUtils
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.CartOffer
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.offer.ClipOfferResponse
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.HandleJ4UOffers
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * This class handles the offers related data from backend services' response.
 */
class OfferRepository {

    /**
     * Holds the request object from the most recent fetchJ4UOffersV2 call in either branch, not
     * only the static-data one, and is set before that request's connection starts.
     */
    var handleJ4UOffersStaticDataDelegate: HandleJ4UOffers? = null
    /**
     * Read by both fetch methods when they run, not when they are created, to choose
     * fetchJ4UOffersStaticData over fetchJ4UOffers; the private setter means only this class can
     * change it.
     */
    var useStaticData: Boolean = false
        private set
    /**
     * Receives one result per completed clip request; postValue lets the IO callbacks set it from
     * background threads, and quick successive posts can merge so observers see only the latest.
     */
    val clipLiveData = MutableLiveData<CoreDataWrapper<ClipOfferResponse>>()

    private val dbDataWrapper: DBDataMapper by lazy { DBDataMapper() }

    /**
     * The outcome is not returned: callers observe clipLiveData, which gets SUCCESS with the
     * response or FAILED with the error's string and code.
     */
    suspend fun clipOfferV2(offer: OfferObject, storeId: String) {
        withContext(Dispatchers.IO) {
            (NetworkFactory.getNimbusFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<ClipOfferResponse> {
                    // Marks the offer unclipped in local storage first, so an observer reacting to
                    // FAILED already sees the reverted state.
                    override suspend fun onFailure(error: NetworkError) {
                        withContext(Dispatchers.IO) {
                            // Starting the task and awaiting it at once makes the update strictly
                            // sequential, which guarantees it finishes before the failure is
                            // posted.
                            val job = async {
                                ClipOfferUtils.updateClipStateForLocalOffer(
                                    Settings.GetSingltone().appContext, offer.getId(), false
                                )
                            }
                            job.await()
                            clipLiveData.postValue(
                                CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, error.errorString, error.errorCode)
                            )
                        }
                    }

                    // Launches in a new CoroutineScope that is not tied to the caller, so
                    // onSuccess returns at once and the follow-up work continues even if the
                    // caller's coroutine is cancelled.
                    override suspend fun onSuccess(response: ClipOfferResponse?) {
                        CoroutineScope(Dispatchers.IO).launch {
                            // The three tasks run concurrently and awaitAll waits for every one;
                            // if any task throws, awaitAll fails and the SUCCESS post below is
                            // never reached.
                            awaitAll(
                                async {
                                    val dataWrapper = MyListSyncHelper.syncShoppingListDataV2(
                                        Settings.GetSingltone().appContext, storeId
                                    )
                                    // A null dataWrapper skips this branch and goes to the else
                                    // path, where the null check on its data then stops any
                                    // further work.
                                    if (dataWrapper?.status === CoreDataWrapper.STATUS.FAILED) {
                                        LogAdapter.error(TAG, "ShoppingListAPI ${dataWrapper?.errorCode} ${dataWrapper?.message}")
                                    } else {
                                        // Data that is present but not a list casts to null below,
                                        // and let then skips the weekly-offer update.
                                        if (!dataWrapper?.data.isNull()) {
                                            val shoppingList = dataWrapper?.data as? List<ShoppingListEntity>

                                            // For example, list entries with offerIds "a", null
                                            // and "b" pass ["a", "b"] to updateWeeklyOffersStatus.
                                            shoppingList?.let {
                                                // Fetching offersId from ShoppingListEntity objects
                                                ClipOfferUtils.updateWeeklyOffersStatus(
                                                    shoppingList.filter { listItem -> !listItem.offerId.isNull() }
                                                        .mapNotNull { listItem -> listItem.offerId }
                                                )
                                            }
                                        }
                                    }
                                },
                                async {
                                    // Writes status "C" to the offer's database row through the
                                    // OfferObject overload below.
                                    updateLocalClipStatus(offer, true)
                                },
                                async {
                                    // The clip timestamp comes from the response items; a null
                                    // response passes null items to
                                    // getClipTimestampFromClipResponse.
                                    ClipOfferUtils.updateClipStateForLocalOffer(
                                        Settings.GetSingltone().appContext, offer.getId(), true, getClipTimestampFromClipResponse(clipItem = response?.items)
                                    )
                                }
                            )
                            // Runs only after all three parallel tasks have completed without
                            // throwing.
                            clipLiveData.postValue(
                                CoreDataWrapper(response, CoreDataWrapper.STATUS.SUCCESS)
                            )
                        }
                    }
                }) as NimbusNetworkFactory).clipOffer(offer, storeId)
                ?.startSuspendedNwConnection()
        }
    }


    /**
     * Builds a cold flow: no request is made until the flow is collected, and each collection
     * starts a new request. The flow emits FAILED with the error's string and code, or SUCCESS
     * wrapping the response, which may be null.
     */
    suspend fun fetchJ4UOffers(storeId: String, isGuestUser: Boolean,
                               albertsonDataBase: AlbertsonDataBase =
                                   RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase,
                               umaSystemPreference: UMASystemPreference? = null
    ):
            Flow<DataWrapper<J4UOffersResponse>> = flow {
        // The static-data and live branches differ only in which factory method builds the
        // request; their callbacks are identical.
        if (useStaticData) {
            (NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<J4UOffersResponse> {
                    override suspend fun onFailure(error: NetworkError) {
                        emit(
                            DataWrapper(
                                null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode
                            )
                        )
                    }

                    override suspend fun onSuccess(response: J4UOffersResponse?) {
                        emit(
                            DataWrapper(response, DataWrapper.STATUS.SUCCESS)
                        )
                    }
                }) as GeneralNetworkFactory).fetchJ4UOffersStaticData(storeId, isGuestUser)
                ?.startSuspendedNwConnection()
        } else {
            (NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.SuspendedDelegate<J4UOffersResponse> {
                    override suspend fun onFailure(error: NetworkError) {
                        emit(
                            DataWrapper(
                                null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode
                            )
                        )
                    }

                    override suspend fun onSuccess(response: J4UOffersResponse?) {
                        emit(
                            DataWrapper(response, DataWrapper.STATUS.SUCCESS)
                        )
                    }
                }) as GeneralNetworkFactory).fetchJ4UOffers(storeId, isGuestUser)
                ?.startSuspendedNwConnection()
        }
    }

    /**
     * Suspends until a delegate callback resumes it with either FAILED or SUCCESS. If the factory
     * method returns null, no connection starts and nothing resumes the coroutine unless it is
     * cancelled.
     */
    suspend fun fetchJ4UOffersV2(
        storeId: String,
        isGuestUser: Boolean,
        albertsonDataBase: AlbertsonDataBase =
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase,
        umaSystemPreference: UMASystemPreference? = null
    ): DataWrapper<J4UOffersResponse> {
        return suspendCancellableCoroutine { continuation ->
            if (useStaticData) {
                (NetworkFactory.getGenericFactoryInstance()
                    .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<J4UOffersResponse> {
                        // A null error still resumes with FAILED, with a null message and a null
                        // code.
                        override fun onError(error: NetworkError?) {
                            continuation.resume(
                                DataWrapper(
                                    null, DataWrapper.STATUS.FAILED, error?.errorString, error?.errorCode
                                )
                            )
                        }

                        override fun onSuccess(response: J4UOffersResponse) {
                            continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        }
                    }) as GeneralNetworkFactory).fetchJ4UOffersStaticData(storeId, isGuestUser)?.let {
                    // The static request is cast to HandleJ4UOffers and stored before
                    // startNwConnection, so the field already holds it when the callbacks fire.
                    handleJ4UOffersStaticDataDelegate = it as HandleJ4UOffers
                    it.startNwConnection()
                }

            } else {
                (NetworkFactory.getGenericFactoryInstance()
                    .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<J4UOffersResponse> {
                        override fun onError(error: NetworkError?) {
                            continuation.resume(
                                DataWrapper(
                                    null, DataWrapper.STATUS.FAILED, error?.errorString, error?.errorCode
                                )
                            )
                        }

                        override fun onSuccess(response: J4UOffersResponse) {
                            continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                        }
                    }) as GeneralNetworkFactory).fetchJ4UOffers(storeId, isGuestUser)?.let {
                    // The live request is stored in the same field without a cast, replacing any
                    // earlier static request.
                    handleJ4UOffersStaticDataDelegate = it
                    it.startNwConnection()
                }
            }
        }
    }

    /**
     * This method updates the clipped state on the database
     */
    fun updateLocalClipStatus(offerObject: OfferObject, isClipped: Boolean) {
        // Offers of type "Continuity" use the V2 update, which also stores program type, progress,
        // target, units, percentage, challenge, qualification, bonus-path and end-date fields.
        // Other offers store only the basic fields. In both cases the status is "C" when clipped
        // and "U" otherwise, and the third and fourth arguments are null.
        if (offerObject.ofrProtoTyp == "Continuity") {
            val offerDBManager = OffersDBManager()
            offerDBManager.updateOfferDetailsByOfferIdV2(
                "${offerObject.id}",
                if (isClipped) "C" else "U",
                null,
                null,
                offerObject.offerProvider,
                offerObject.extlOfferId,
                offerObject.subPgm,
                offerObject.hireCategories,
                offerObject.hireEvents,
                offerObject.ofrPgmTyp,
                offerObject.ofrProtoTyp,
                offerObject.progressVal.toDouble(),
                offerObject.targetVal.toDouble(),
                offerObject.units,
                offerObject.progressPercentage.toDouble(),
                offerObject.isChallengeAchieved,
                offerObject.qualificationBehavior,
                offerObject.bonusPathStatus,
                offerObject.programSubtype,
                offerObject.isDeleted,
                offerObject.endDate
            )
        } else {
            val offerDBManager = OffersDBManager()
            offerDBManager.updateOfferDetailsByOfferId(
                "${offerObject.id}",
                if (isClipped) "C" else "U",
                null,
                null,
                offerObject.offerProvider,
                offerObject.extlOfferId,
                offerObject.subPgm,
                offerObject.hireCategories,
                offerObject.hireEvents,
                offerObject.programSubtype,
                offerObject.isDeleted
            )
        }
    }

    /**
     * This method updates the clipped state on the database
     */
    fun updateLocalClipStatus(
        offerId: String,
        isClipped: Boolean,
        clipTs: String? = null,
        isFromDuplicateClip: Boolean = false
    ) {
        // Forwards to ClipOfferUtils with the app context; clipTs defaults to null and
        // isFromDuplicateClip defaults to false.
        ClipOfferUtils.updateClipStateForLocalOffer(
            Settings.GetSingltone().appContext, offerId, isClipped, clipTs, isFromDuplicateClip
        )
    }

    /**
     * Nulls are dropped before the database call; for example, ["1", null, "2"] becomes ["1",
     * "2"].
     */
    fun revertStatusOfAppliedOffersInUpc(excludedIds: List<String?>) {
        val offerDBManager = OffersDBManager()
        offerDBManager.removeAppliedOffersNotIn(excludedIds.filterNotNull())
    }

    /**
     * Creates a new OffersDBManager for this single write.
     */
    fun addOrUpdateCartOffers(cartOffers: List<CartOffer>) {
        OffersDBManager().addOrUpdateCartOffers(cartOffers)
    }

    /**
     * Suspending lookup without a product title or bpnId; it calls getOffersDetailsSuspend, which
     * differs from the six-argument overload's getOffersDetailsBySuspend.
     */
    suspend fun getOffersByUpcSuspend(upc: String?, isBogoAvailable: Boolean, promoText: String?, promoDescription: String?): ArrayList<OfferObject> {
        return OffersDBManager().getOffersDetailsSuspend(upc, isBogoAvailable, promoText, promoDescription)
    }
    /**
     * A blocking lookup; fetchOffersByUpcFromDb calls it on a background thread.
     */
    fun getOffersByUpc(upc: String?, isBogoAvailable: Boolean, promoText: String, promoDescription: String, productTitle: String?, bpnId: String?): ArrayList<OfferObject> {
        return OffersDBManager().getOffersDetails(upc, isBogoAvailable, promoText, promoDescription, productTitle = productTitle, bpnId = bpnId)
    }
    /**
     * Takes the same filters as getOffersByUpc but suspends, passing productTitle and bpnId by
     * name.
     */
    suspend fun getOffersByUpcSuspend(upc: String?,
                                      isBogoAvailable: Boolean,
                                      promoText: String?,
                                      promoDescription: String?,
                                      productTitle: String?,
                                      bpnId: String?): ArrayList<OfferObject> {
        return OffersDBManager().getOffersDetailsBySuspend(upc, isBogoAvailable, promoText, promoDescription, productTitle = productTitle, bpnId = bpnId)
    }

    /**
     * Runs the blocking lookup on a new raw Thread on each call, not a coroutine. An empty result
     * posts FAILED with the empty list as its data, and any match posts SUCCESS; for example, zero
     * offers for a UPC gives FAILED.
     */
    fun fetchOffersByUpcFromDb(liveData: MutableLiveData<DataWrapper<List<OfferObject>>>, upc: String, bogoAvailable: Boolean = false, promoText: String, promoDescription: String, productTitle: String? = null, bpnId: String? = null) {
        Thread {
            getOffersByUpc(upc, bogoAvailable, promoText, promoDescription, productTitle, bpnId).also {
                liveData.postValue(
                    DataWrapper(
                        it, if (it.isEmpty()) DataWrapper.STATUS.FAILED else DataWrapper.STATUS.SUCCESS
                    ) as DataWrapper<List<OfferObject>>?
                )
            }
        }.start()
    }

    companion object {
        /**
         * Log tag used when shopping-list sync fails after a successful clip.
         */
        private val TAG = "OfferRepository"
    }

    /** Whether the cart shows the lowest price guarantee, set from each marketplace cart answer. */
    var isShowBestPrice: Boolean = false

    /** Whether the cart holds items that need an age check, set from each marketplace cart answer. */
    var isAgeVerificationRequired: Boolean = false

    /** The lowest price guarantee text that the cart shows, from offerDetails. */
    var bestPriceText: String = ""

    /** The promotion details whose best price text the cart shows; accepted: nothing in the tree loads them yet. */
    var offerDetails: OfferDetails? = null

    /** Promotion details of the cart's offers: the lowest price guarantee text. */
    data class OfferDetails(val bestPriceText: String? = null)

    /** A store's discount eligibility for the cart: extra data and the eligibility value. */
    data class DiscountEligibility(val additionalData: Any? = null, val value: Any? = null)

    /** The discount eligibility of the given stores; accepted: the tree has no service that answers it, so it is empty. */
    suspend fun getDiscountEligibility(storeIds: List<String>, isFromCart: Boolean): DiscountEligibility =
        DiscountEligibility()
}
