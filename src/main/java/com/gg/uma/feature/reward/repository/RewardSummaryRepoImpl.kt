/*
 * Fetches the user's reward summary and scorecard from the network, stores the result through the
 * reward summary DAO, and falls back to the stored row when offline or when a request fails. The
 * flow-based methods run a handler inside a flow builder, and the handler's suspend callbacks emit
 * straight into that flow's collector, so every value reaches the caller through the same flow.
 * The V2 methods instead return a single Resource, bridging a callback-style request with
 * suspendCancellableCoroutine. A successful base-points scorecard becomes a Rewards that is
 * inserted and also mirrored into preferences. When neither the network nor the database gives
 * data, a Rewards filled with -5001 is returned wrapped as a success.
 */
package com.gg.uma.feature.reward.repository

import android.content.Context
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.api.model.reward.RewardSummaryResponse
import com.gg.uma.api.model.reward.RewardsResponse
import com.gg.uma.api.model.reward.Scorecard
import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.handler.HandlerRewardScorecard
import com.gg.uma.feature.reward.handler.HandlerRewardSummary
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.reward.Rewards
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.RewardPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Keeps only the context and database passed in, and every cached read and write goes through
 * provideRewardSummaryDao(), so the flow and V2 methods all share the same stored reward data.
 */
class RewardSummaryRepoImpl(
    private val context: Context,
    private val albertsonDataBase: AlbertsonDataBase
) : RewardSummaryRepo {

    companion object {
        private const val TAG = "RewardSummaryRepoImpl"
        /**
         * getRewardScoreCardAPIDataV2 compares these codes against the first error in a scorecard
         * response, treats all three the same way, and reports each one as EMPTY_REWARDS_CODE.
         */
        const val EMPTY_REWARDS_CODE = "140401"
        const val RESPONSE_CODE_140409 = "140409"
        const val RESPONSE_CODE_140035 = "140035"
    }

    /**
     * Connectivity is checked once, when this function is called, not when the flow is collected.
     * When offline, the cached flow is returned directly. When online, each collection starts a
     * new summary request.
     */
    override suspend fun getRewardSummaryAPIData(): Flow<Resource<RewardSummaryResponse>> =
        if (NetworkUtil.isNetworkAvailable(context)) {
            flow {
                HandlerRewardSummary(context, object :
                    NWHandlerBaseNetworkModule.SuspendedDelegate<RewardSummaryResponse> {
                    override suspend fun onSuccess(rewardSummaryResponse: RewardSummaryResponse?) {
                        // A null body returns from the callback without emitting, so this path
                        // completes the flow with no value.
                        rewardSummaryResponse ?: return
                        // Only non-null rewards are stamped and stored, but the response is still
                        // emitted even when its rewards field is null.
                        rewardSummaryResponse.rewards?.apply {
                            lastUpdated = System.currentTimeMillis()
                            albertsonDataBase.provideRewardSummaryDao().insertReward(this)
                        }
                        emit(Resource.success(rewardSummaryResponse))
                        LogAdapter.debug(TAG, "reward " + rewardSummaryResponse.rewards)
                        logDebug("RewardSummary", "Reward Summary API Success", true)
                    }

                    override suspend fun onFailure(error: NetworkError) {
                        LogAdapter.error(
                            TAG,
                            "RewardSummary " + error.errorCode + " " + error.errorString + " - getRewardSummaryAPIData",
                            true
                        )
                        // On failure, the cached flow's values are forwarded into this same
                        // collector. The caller therefore receives a stored or placeholder value
                        // inside a success Resource.
                        emitAll(getCachedSummaryData())
                    }
                }).startSuspendedNwConnection()
            }
        } else {
           getCachedSummaryData()
        }

    private fun getCachedSummaryData(): Flow<Resource<RewardSummaryResponse>> {
        return flow {
            val reward = albertsonDataBase.provideRewardSummaryDao().getRewardSummary()
            reward?.apply {
                emit(Resource.success(RewardSummaryResponse(this, null)))
                LogAdapter.debug(TAG, "reward  from DB " + this)
            } ?: run {
                val rewards = Rewards(
                    rewardsAvailable = -5001,
                    rewardPoints = -5001,
                    rewardsExpire = -5001,
                    dollarDiscount = -5001,
                    autoRewardsPoints = -5001,
                )
                emit(Resource.success(RewardSummaryResponse(rewards, null)))
            }
        }
    }

    /**
     * Returns whatever the DAO holds, which is null when nothing has been stored.
     */
    override suspend fun getCachedRewardSummaryData(): Rewards? {
        return albertsonDataBase.provideRewardSummaryDao().getRewardSummary()
    }

    /**
     * True only while getRewardSummary returns null, so this follows whatever insertReward has
     * stored so far.
     */
    override suspend fun isFirstTimeUser(): Boolean{
        return albertsonDataBase.provideRewardSummaryDao().getRewardSummary() == null
    }

    /**
     * Network availability is again decided at call time. When offline, the returned flow only
     * reads the database.
     */
    override suspend fun getRewardScoreCardAPIData(): Flow<Resource<Rewards?>> =
        if (NetworkUtil.isNetworkAvailable(context)) {
            flow {
                HandlerRewardScorecard(context, object : NWHandlerBaseNetworkModule.SuspendedDelegate<RewardsResponse> {
                    override suspend fun onSuccess(rewardsResponse: RewardsResponse?) {
                        // A missing scorecard list stores and emits zero rewards. This differs
                        // from the failure path, which reads the cache instead.
                        if (rewardsResponse?.scorecards == null) {
                            logDebug("RewardScorecard", "Reward Scorecard API Success", true)
                            getZeroRewards(this@flow)
                        } else {
                            var rewardBasePointsExist = false
                            // Each scorecard whose programType matches BASE_POINTS builds, stores
                            // and emits its own Rewards, so two matches produce two emissions.
                            // Uppercasing with Locale.ENGLISH keeps the comparison independent of
                            // the device locale.
                            rewardsResponse.scorecards.forEach {
                                if (it.programType?.uppercase(Locale.ENGLISH) == HandlerRewardScorecard.PROGRAM_TYPE_BASE_POINTS) {
                                    LogAdapter.debug("RewardSummaryRepoImpl", "Rewards base points exist")
                                    rewardBasePointsExist = true
                                    // Null or negative values become 0. For example, dollar = -3
                                    // gives 0. For the points, rewardBalance takes priority over
                                    // balance, so rewardBalance = null with balance = 250 gives
                                    // rewardPoints 250.
                                    val currentRewards = it.dollar?.takeIf{ data -> data >= 0} ?: 0
                                    val myPointsCents = (it.rewardBalance?:it.balance)?.takeIf{ data -> data >= 0} ?: 0
                                    val expiringSoonRewards = it.willExpire?.takeIf{ data -> data >= 0} ?: 0
                                    val savingPoints = it.dollarDiscount?.takeIf{ data -> data >= 0} ?: 0
                                    val autoRewardPoint = it.autoRewardsPoints?.takeIf{ data -> data >= 0} ?: 0

                                    val rewards = Rewards(
                                        rewardsAvailable = currentRewards,
                                        rewardPoints = myPointsCents,
                                        rewardsExpire = expiringSoonRewards,
                                        dollarDiscount = savingPoints,
                                        autoRewardsPoints = autoRewardPoint,
                                    )
                                    rewards.apply {
                                        lastUpdated = System.currentTimeMillis()
                                        albertsonDataBase.provideRewardSummaryDao().insertReward(this)
                                        // The point count is also saved as a string in
                                        // RewardPreferences, alongside the database insert.
                                        RewardPreferences(context).rewardCount = myPointsCents.toString()
                                        emit(Resource.success(this))
                                        LogAdapter.debug(TAG, "reward $this")
                                        logDebug("RewardScorecard", "Reward Scorecard API Success", true)
                                    }
                                }
                            }
                            // Only when no scorecard matched does it fall back to the database,
                            // and then with an empty error code.
                            if (!rewardBasePointsExist) {
                                // If base points not exist, return err or get from db
                                getRewardsDataFromLocal(this@flow)
                            }
                        }
                    }

                    override suspend fun onFailure(error: NetworkError) {
                        // Logging is skipped when this feature flag is on, but the fallback below
                        // runs either way.
                        if(UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled().not()) {
                            LogAdapter.debug(TAG, "Error:$error")
                            logError(TAG, context.getString(R.string.uma_scorecard_api_fail_error_string) + " " + error.errorCode + " ", true)
                        }
                        // The network error code is passed on so that, if nothing is cached, the
                        // placeholder Rewards carries it.
                        getRewardsDataFromLocal(this@flow, errorCode = error.errorCode)
                    }
                }).startSuspendedNwConnection()
            }

        } else {
            flow {
                getRewardsDataFromLocal(this)
            }
        }

    /**
     * Returns one Resource instead of a flow and does not write to the database itself.
     * convertScoreCardToRewards is the method that turns the scorecard into a stored Rewards.
     */
    override suspend fun getRewardScoreCardAPIDataV2(): Resource<Scorecard?> =
        if (NetworkUtil.isNetworkAvailable(context)) {  // Network is available
            // Suspends until a delegate callback calls cont.resume, and each branch below resumes
            // exactly once.
            suspendCancellableCoroutine { cont ->
                NetworkFactory.getGenericFactoryInstance()
                    .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<RewardsResponse> {
                        override fun onSuccess(t: RewardsResponse) {
                            // Only the first error entry is checked. Any of the three codes is
                            // reported as EMPTY_REWARDS_CODE with a null message.
                            if(t.errors?.firstOrNull()?.code == RESPONSE_CODE_140409 || t.errors?.firstOrNull()?.code == RESPONSE_CODE_140035 || t.errors?.firstOrNull()?.code == EMPTY_REWARDS_CODE) {
                                LogAdapter.debug("RewardScorecard", "Reward Scorecard API Success", true)
                                val unknownError = Resource.error<Scorecard>(null,
                                    EMPTY_REWARDS_CODE, null, Throwable())
                                cont.resume(unknownError)
                            } else {
                                val scoreCards = t.scorecards
                                if (scoreCards != null) {
                                    // The last scorecard in the list is used whatever its
                                    // programType. An empty list yields null and leads to the
                                    // -5001 error below.
                                    val scoreCard = scoreCards.lastOrNull()
                                    if (scoreCard != null) {
                                        val balance = scoreCard.balance
                                        if (balance != null){
                                            // A non-null balance is saved in UserPreferences
                                            // through the app context held by Settings, not
                                            // through this repository's context.
                                            UserPreferences(Settings.GetSingltone().appContext).setScoreCardRewardBalance(balance)
                                        }
                                        // here is the continuation of the coroutine
                                        cont.resume(Resource.success(scoreCard))
                                    } else {
                                        val unknownError = Resource.error<Scorecard>(null,
                                            -5001, null, Throwable())
                                        cont.resume(unknownError)
                                    }
                                } else {
                                    // A response with neither a listed error code nor scorecards
                                    // is reported the same way as the listed empty-rewards codes.
                                    LogAdapter.debug("RewardScorecard", "Reward Scorecard API Success", true)
                                    val emptyRewardsError = Resource.error<Scorecard>(null,
                                        EMPTY_REWARDS_CODE, null, Throwable())
                                    cont.resume(emptyRewardsError)
                                }
                            }
                        }

                        override fun onError(error: NetworkError?) {
                            if(UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled().not()) {
                                LogAdapter.debug(TAG, "Error:$error")
                                LogAdapter.error(TAG, context.getString(R.string.uma_scorecard_api_fail_error_string) + " " + error?.errorCode + " ", true)
                            }
                            // A null error gives a null message and an empty code string.
                            val failure = Resource.error<Scorecard>(error?.errorString, error?.errorCode?:"", null, Throwable())
                            // here is the continuation of the coroutine
                            cont.resume(failure)
                        }
                    }).fetchRewardScoreCardAPIDataV2(context).startNwConnection()
            }
        } else {  // Network is not available
            // When offline, the method returns immediately with code -5001 and makes no request.
            Resource.error<Scorecard>(null, -5001, null, Throwable())
        }

    /**
     * Converts only BASE_POINTS scorecards, compared case-insensitively. Null input or any other
     * program type returns null with no side effects.
     */
    override suspend fun convertScoreCardToRewards(scoreCard: Scorecard?): Rewards? {
        if (scoreCard == null) return null
        if(scoreCard.programType?.uppercase(Locale.ENGLISH) == HandlerRewardScorecard.PROGRAM_TYPE_BASE_POINTS) {
            LogAdapter.debug(TAG, "Rewards base points exist")
            val currentRewards = scoreCard.dollar?.takeIf{ data -> data >= 0} ?: 0
            // Applies the same clamping as the flow path: nulls and negatives become 0, and
            // rewardBalance wins over balance.
            val myPointsCents = (scoreCard.rewardBalance ?: scoreCard.balance)?.takeIf{ data -> data >= 0} ?: 0
            val expiringSoonRewards = scoreCard.willExpire?.takeIf{ data -> data >= 0} ?: 0
            val savingPoints = scoreCard.dollarDiscount?.takeIf{ data -> data >= 0} ?: 0
            val autoRewardPoint = scoreCard.autoRewardsPoints?.takeIf{ data -> data >= 0} ?: 0

            // Unlike the Rewards built in the flow path, this one also carries the scorecard's
            // points list.
            val rewards = Rewards(
                rewardsAvailable = currentRewards,
                pointsList = scoreCard.points,
                rewardPoints = myPointsCents,
                rewardsExpire = expiringSoonRewards,
                dollarDiscount = savingPoints,
                autoRewardsPoints = autoRewardPoint,
            )
            // The result is stamped, stored, and its point count written to RewardPreferences
            // before it is returned.
            rewards.apply {
                lastUpdated = System.currentTimeMillis()
                albertsonDataBase.provideRewardSummaryDao().insertReward(this)
                RewardPreferences(context).rewardCount = myPointsCents.toString()
                LogAdapter.debug(TAG, "reward $this")
                LogAdapter.debug("RewardScorecard", "Reward Scorecard API Success", true)
            }
            return rewards
        }
        return null
    }

    /**
     * Emits the stored row as a success when there is one. Otherwise it hands off to
     * handleRewardsErrorCase, passing errorCode through, which is empty by default.
     */
    private suspend fun getRewardsDataFromLocal(collector: FlowCollector<Resource<Rewards?>>, errorCode: String = "") {
        val reward = albertsonDataBase.provideRewardSummaryDao().getRewardSummary()
        reward?.apply {
            collector.emit(Resource.success(this))
            LogAdapter.debug(TAG, "reward  from DB " + this)
        } ?: kotlin.run {
            handleRewardsErrorCase(collector, errorCode)
        }
    }

    /**
     * Reads through getRewardSummaryV2 rather than getRewardSummary, and returns the result
     * instead of emitting it into a collector.
     */
    override suspend fun getRewardsDataFromLocalV2(errorCodeString: String): Resource<Rewards?> {
        val reward = albertsonDataBase.provideRewardSummaryDao().getRewardSummaryV2()
        return reward?.let {
            LogAdapter.debug(TAG, "reward  from DB " + it)
            Resource.success(reward)
        } ?: run {
            handleRewardsErrorCaseV2(errorCodeString)
        }
    }

    /**
     * Stamps the zero Rewards with the current time and inserts it before emitting. Later cache
     * reads and isFirstTimeUser therefore find a stored row.
     */
    private suspend fun getZeroRewards(collector: FlowCollector<Resource<Rewards?>>) {
        val rewards = Rewards(
            rewardsAvailable = 0,
            rewardPoints = 0,
            rewardsExpire = 0,
            dollarDiscount = 0,
            autoRewardsPoints = 0,
        )
        rewards.apply {
            lastUpdated = System.currentTimeMillis()
            albertsonDataBase.provideRewardSummaryDao().insertReward(this)
            collector.emit(Resource.success(this))
            LogAdapter.debug(TAG, "reward not available in DB, inserted 0 rewards to DB $this")
        }
    }

    /**
     * Does the same as getZeroRewards but returns the Resource. The return inside apply exits the
     * whole function.
     */
    override suspend fun getZeroRewardsV2() : Resource<Rewards?> {
        val rewards = Rewards(
            rewardsAvailable = 0,
            rewardPoints = 0,
            rewardsExpire = 0,
            dollarDiscount = 0,
            autoRewardsPoints = 0,
        )
        rewards.apply {
            lastUpdated = System.currentTimeMillis()
            albertsonDataBase.provideRewardSummaryDao().insertReward(this)
            LogAdapter.debug(TAG, "reward not available in DB, inserted 0 rewards to DB $this")
            return Resource.success(this)
        }
    }

    /**
     * Builds the -5001 placeholder with lastUpdated set to 0 and the given error code, then emits
     * it as a success without storing it. The database stays empty, so a later fallback reaches
     * this path again.
     */
    private suspend fun handleRewardsErrorCase(collector: FlowCollector<Resource<Rewards?>>, errorCode: String = "") {
        val rewards = Rewards(
            rewardsAvailable = -5001,
            rewardPoints = -5001,
            rewardsExpire = -5001,
            dollarDiscount = -5001,
            autoRewardsPoints = -5001,
        )
        rewards.apply {
            lastUpdated = 0
            errorCode.let {
                rewards.errorCode = it
            }
            collector.emit(Resource.success(this))
            LogAdapter.error(TAG, "Reward -5001 Reward Summary Error [reward not available in DB, inserted 0 rewards to DB] - handleRewardsErrorCase", true)
        }
    }

    /**
     * Returning variant of handleRewardsErrorCase that also stores nothing. The return inside
     * apply leaves the function with the success Resource.
     */
    private fun handleRewardsErrorCaseV2(errorCode: String = "") : Resource<Rewards> {
        val rewards = Rewards(
            rewardsAvailable = -5001,
            rewardPoints = -5001,
            rewardsExpire = -5001,
            dollarDiscount = -5001,
            autoRewardsPoints = -5001,
        )
        rewards.apply {
            lastUpdated = 0
            errorCode.let {
                rewards.errorCode = it
            }
            LogAdapter.error(TAG, "Reward -5001 Reward Summary Error [reward not available in DB, inserted 0 rewards to DB] - handleRewardsErrorCase", true)
            return Resource.success(this)
        }
    }
}
