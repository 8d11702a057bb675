/*
 * Loads gallery offer rewards for the current store and keeps a Room copy of them as a cache.
 * fetchRewards builds a Flow: when online it runs a suspended handler request, numbers each reward
 * by position, replaces the cached table and emits the list, and on failure or when offline it
 * emits the cached rows or an error resource. fetchRewardsV2 instead turns a callback request into
 * one suspended Resource and does not touch the database. Callers can then store that result with
 * saveRewardsListIntoDB and read it back with getRewardListFromLocalV2.
 */
package com.gg.uma.feature.reward.repository

import android.content.Context
import com.gg.uma.api.model.reward.GalleryOfferRewardResponse
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.reward.handler.HandlerGalleryOfferReward
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.reward.GalleryOfferReward
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GalleryOfferRewardRepoImpl(
    private val context: Context,
    private val albertsonDataBase: AlbertsonDataBase,
    umaSystemPreference: UMASystemPreference,
) : BaseUserSessionRepository(context, umaSystemPreference), GalleryOfferRewardRepo {

    /**
     * The network check runs once, when this function is called, not when the flow is collected.
     * The returned flow is cold, so no request starts until something collects it.
     */
    override suspend fun fetchRewards(): Flow<Resource<List<GalleryOfferReward>>> {
        return if (NetworkUtil.isNetworkAvailable(context)) {
            flow {
                HandlerGalleryOfferReward(
                    storeId,
                    object : NWHandlerBaseNetworkModule.SuspendedDelegate<GalleryOfferRewardResponse> {
                        override suspend fun onSuccess(response: GalleryOfferRewardResponse?) {
                            // A null body emits nothing, so the flow completes without giving the
                            // collector any resource.
                            if (null == response)
                                return
                            // Each reward gets its position in the response as its order, e.g. the
                            // third reward gets 2. This value is stored with the rows, so it is
                            // kept in the cache.
                            response.rewards.forEachIndexed { index, reward ->
                                reward.order = index
                            }
                            // Truncating before the insert leaves only the latest response in the
                            // table. Rewards missing from this response are dropped.
                            albertsonDataBase.provideGalleryOfferRewardDao().truncate()
                            albertsonDataBase.provideGalleryOfferRewardDao().insertAll(response.rewards)
                            // Emits only after the database write, so the cache already matches
                            // what the collector receives.
                            emit(Resource.success(response.rewards))
                            LogAdapter.debug(TAG, "companion offer count " + response.rewards.size)
                            com.obdaria.core.analytics.audit.logDebug(
                                "GalleryOfferReward",
                                "Gallery Offer Reward API Success", true
                            )
                        }

                        // A failure emits no network error. It falls back to the cache, which
                        // yields code 1000 only when the table is empty.
                        override suspend fun onFailure(error: NetworkError) {
                            LogAdapter.debug(TAG, "Error:$error")
                            // The audit error is logged only while this feature flag is off.
                            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                                com.obdaria.core.analytics.audit.logError(
                                    "GalleryOfferReward",
                                    "Error: $error",
                                    true
                                )
                            }
                            // Fall back to the cached rewards when the call fails
                            getRewardListFromLocal(this@flow)
                        }
                    }, context = context
                ).startSuspendedNwConnection(false)
            }

        } else {
            // The offline path has the same outcome as a failed request: cached rows, or the code
            // 1000 error.
            flow {
                getRewardListFromLocal(this)
            }
        }
    }

    /**
     * The continuation is resumed from exactly one of the two callbacks, so the caller gets a
     * single Resource.
     */
    override suspend fun fetchRewardsV2(isFromTabbedRewardsCarousel: Boolean): Resource<List<GalleryOfferReward>> {
        return if (NetworkUtil.isNetworkAvailable(context)) {
            suspendCancellableCoroutine { continuation ->
                NetworkFactory.getGenericFactoryInstance().setCallBack(
                    object : NWHandlerBaseNetworkModule.Delegate<GalleryOfferRewardResponse> {
                        override fun onSuccess(response: GalleryOfferRewardResponse) {
                            // rewards may be null here. In that case no order is set and the
                            // success resource carries null.
                            response.rewards?.forEachIndexed { index, reward ->
                                reward.order = index
                            }
                            // Resumes before logging, so the caller may continue before the debug
                            // and audit lines run.
                            continuation.resume(Resource.success(response.rewards))
                            LogAdapter.debug(TAG, "companion offer count " + response.rewards?.size)
                            com.obdaria.core.analytics.audit.logDebug(
                                "GalleryOfferReward",
                                "Gallery Offer Reward API Success", true
                            )
                        }

                        override fun onError(error: NetworkError?) {
                            LogAdapter.debug(TAG, "Error:$error")
                            if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
                                com.obdaria.core.analytics.audit.logError(
                                    "GalleryOfferReward",
                                    "Error: $error",
                                    true
                                )
                            }
                            // The carousel caller gets the HTTP status as text, e.g. 404 gives
                            // "404", and a null error gives "null". Other callers get errorCode,
                            // or "" when it is null.
                            continuation.resume(
                                Resource.error(
                                    error?.errorString,
                                    if (isFromTabbedRewardsCarousel) error?.httpStatus.toString() else error?.errorCode
                                        ?: "",
                                    null,
                                    Throwable()
                                )
                            )
                        }
                    }
                ).fetchRewardsV2(storeId, context).startNwConnection()
            }
        } else {
            // Offline returns an error at once, with no fallback to the cache.
            Resource.error(null, "NETWORK_NOT_AVAILABLE", null, Throwable())
        }
    }

    /**
     * Shared by the failure path and the offline path. A null or empty table gives the error case,
     * not an empty success.
     */
    private suspend fun getRewardListFromLocal(collector: FlowCollector<Resource<List<GalleryOfferReward>>>) {
        val reward = albertsonDataBase.provideGalleryOfferRewardDao().getAll()
        if (reward.isNullOrEmpty()) {
            handleErrorCase(collector)
        } else {
            collector.emit(Resource.success(reward))
            LogAdapter.debug(TAG, "reward  from DB $reward")
        }
    }

    private suspend fun handleErrorCase(collector: FlowCollector<Resource<List<GalleryOfferReward>>>) {
        // The fixed "No data" message and code 1000 let collectors tell an empty cache apart from
        // a network error.
        collector.emit(Resource.error("No data", 1000, null, Throwable("No data")))
    }

    /**
     * Returns the DAO result unwrapped, with no empty or error handling.
     */
    override suspend fun fetchRewardsCached(): List<GalleryOfferReward> {
        return albertsonDataBase.provideGalleryOfferRewardDao().getAll()
    }

    override suspend fun fetchRewardsFromDb(): List<GalleryOfferReward> {
        return albertsonDataBase.provideGalleryOfferRewardDao().getAllGalleryOffers()
    }

    /**
     * Same cache lookup as getRewardListFromLocal, but it returns the Resource instead of emitting
     * it.
     */
    override suspend fun getRewardListFromLocalV2(): Resource<List<GalleryOfferReward>> {
        val reward = albertsonDataBase.provideGalleryOfferRewardDao().getAll()
        return if (reward.isNullOrEmpty()) {
            handleErrorCaseV2()
        } else {
            LogAdapter.debug(TAG, "reward  from DB $reward")
            Resource.success(reward)
        }
    }

    /**
     * The table is truncated even when rewards is null, so null clears the cache.
     */
    override suspend fun saveRewardsListIntoDB(rewards: List<GalleryOfferReward>?) {
        albertsonDataBase.provideGalleryOfferRewardDao().truncate()
        rewards?.let {
            albertsonDataBase.provideGalleryOfferRewardDao().insertAll(it)
        }
    }

    private suspend fun handleErrorCaseV2(): Resource<List<GalleryOfferReward>> {
        return Resource.error("No data", 1000, null, Throwable("No data"))
    }

    companion object {
        private const val TAG = "GalleryOfferRewardRepoImpl"
    }
}
