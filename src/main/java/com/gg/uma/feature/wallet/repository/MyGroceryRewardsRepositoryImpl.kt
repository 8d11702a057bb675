/*
 * Fetches grocery rewards for the session's store and keeps a local Room copy of the reward items.
 * The Flow fetch writes each non-null result list into the database and emits one wrapper per
 * callback, while the V2 fetch suspends until its callback resumes it and leaves the database
 * alone. Both paths turn network errors into FAILED wrappers with non-null message and error code
 * strings. The cache readers return whatever the last updateDB call stored, so they show data only
 * after a successful Flow fetch or a direct updateDB call.
 */
package com.gg.uma.feature.wallet.repository

import android.content.Context
import com.obdaria.core.analytics.audit.logDebug
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.wallet.handler.HandleMyGroceryRewards
import com.gg.uma.feature.wallet.model.MyGroceryRewardItem
import com.gg.uma.feature.wallet.model.MyGroceryRewardsAndDealsUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardsResponse
import com.gg.uma.feature.wallet.model.MyGroceryRewardsUiModel
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.util.RewardUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class MyGroceryRewardsRepositoryImpl(
    private val context: Context,
    private val albertsonDataBase: AlbertsonDataBase,
    umaSystemPreference: UMASystemPreference,
): BaseUserSessionRepository(context, umaSystemPreference), MyGroceryRewardsRepository {

    /**
     * The flow is cold, so no request starts until it is collected, and each new collection starts
     * a fresh request.
     */
    override suspend fun fetchMyGroceryRewards(): Flow<DataWrapper<MyGroceryRewardsAndDealsUiModel>> = flow {
        HandleMyGroceryRewards(storeId, false, suspendedDelegate = object :
            NWHandlerBaseNetworkModule.SuspendedDelegate<MyGroceryRewardsResponse>{

            override suspend fun onSuccess(response: MyGroceryRewardsResponse?) {
                // A null response or null list leaves the cache untouched, while a non-null list
                // replaces it, so an empty list empties the table.
                response?.myGroceryRewardsList?.let { updateDB(it) }
                // Here rewardsCount is the item count: three rewards give 3, and a null
                // list gives null.
                emit(DataWrapper(
                    MyGroceryRewardsUiModel(rewardsCount = response?.myGroceryRewardsList?.size),
                    DataWrapper.STATUS.SUCCESS
                ))

                // This log runs only after the collector has handled the emitted value, because
                // emit suspends until then.
                logDebug(
                    TAG_MY_GROCERY_REWARDS,
                    "My Grocery Rewards API Success",
                    true
                )
            }

            // A null errorString or errorCode becomes an empty string, so the failed wrapper never
            // carries a null message or code.
            override suspend fun onFailure(error: NetworkError) {
                emit(
                    DataWrapper<MyGroceryRewardsAndDealsUiModel>(
                        data = null,
                        status = DataWrapper.STATUS.FAILED,
                        message = error.errorString.orEmpty(),
                        errorCode = error.errorCode.orEmpty(),
                    )
                )
            }
        },
            context =  context
        ).startSuspendedNwConnection(true)
    }

    /**
     * This is a one-shot read of the table that updateDB rewrites, not a continuing stream of
     * changes.
     */
    override suspend fun observeMyGroceryRewardsCached(): List<MyGroceryRewardItem> {
        return albertsonDataBase.provideMyGroceryRewardsDao().getAllGroceryRewardsItems()
    }

    /**
     * The lookup reads the same table as the full read, so it can only find items from the most
     * recently stored list.
     */
    override suspend fun observeMyGroceryRewardWithId(groceryRewardId: String): MyGroceryRewardItem? {
        return albertsonDataBase.provideMyGroceryRewardsDao().getItemWithId(groceryRewardId)
    }

    /**
     * truncate runs before insertAll, so the table holds exactly the new list: five stored items
     * replaced by a list of two leave two rows.
     */
    override suspend fun updateDB(list: List<MyGroceryRewardItem>?) {
        if (list == null) return
        albertsonDataBase.provideMyGroceryRewardsDao().apply {
            truncate()
            insertAll(list)
        }
    }

    /**
     * This turns the callback API into a suspend call, and the coroutine resumes only when
     * onSuccess or onError fires. Unlike the Flow fetch, it writes nothing to the cache and passes
     * includeDGOffer through to the request.
     */
    override suspend fun fetchMyGroceryRewardsV2(includeDGOffer: Boolean): DataWrapper<MyGroceryRewardsAndDealsUiModel> = suspendCancellableCoroutine { cancellableContinuation ->
        NetworkFactory.getGenericFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<MyGroceryRewardsResponse> {
                override fun onSuccess(
                    response: MyGroceryRewardsResponse
                ) {
                    cancellableContinuation.resume(
                        DataWrapper(
                            response.myGroceryRewardsList?.let {
                                // Here rewardsCount is the clipped-points total from RewardUtils,
                                // not the item count used by the Flow fetch.
                                MyGroceryRewardsUiModel(
                                    rewardsCount = RewardUtils.calculateTotalPointsClipped(
                                        response.myGroceryRewardsList
                                    ),
                                    myGroceryRewardsList = it,
                                )
                            },
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                    logDebug(
                        TAG_MY_GROCERY_REWARDS,
                        "My Grocery Rewards API Success",
                        true
                    )
                }

                override fun onError(
                    error: NetworkError
                ) {
                    // Null error text and codes are turned into empty strings here too, matching
                    // the Flow fetch's failure wrapper.
                    cancellableContinuation.resume(
                        DataWrapper<MyGroceryRewardsAndDealsUiModel>(
                            data = null,
                            status = DataWrapper.STATUS.FAILED,
                            message = error.errorString.orEmpty(),
                            errorCode = error.errorCode.orEmpty(),
                        )
                    )
                }
            })
            .fetchMyGroceryRewardsV2(context, storeId, includeDGOffer).startNwConnection()
    }

    companion object {
        private const val TAG_MY_GROCERY_REWARDS = "MyGroceryRewards"
    }
}
