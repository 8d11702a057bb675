/*
 * Turns a callback-based network request for paged rewards points history into a suspending call
 * that returns a Resource.
 */
package com.gg.uma.feature.reward.repository

import android.content.Context
import com.gg.uma.api.model.reward.RewardsHistoryResponse
import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class RewardPointsHistoryRepoImpl(private val context: Context) : RewardPointsHistoryRepo {

    override suspend fun getRewardsHistoryData(pageNumber: Int, pageSize: Int): Resource<RewardsHistoryResponse> =
        suspendCancellableCoroutine {
            NetworkFactory.getGenericFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<RewardsHistoryResponse> {
                    override fun onSuccess(response: RewardsHistoryResponse?) {
                        // A null response is still wrapped as success, so callers must null-check
                        // the data.
                        it.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError?) {
                        // A missing error gives a null message and an empty error code, and a new
                        // Throwable with no message is passed as the last argument.
                        it.resume(
                            Resource.error(
                                error?.getErrorString(), error?.getErrorCode() ?: "", null, Throwable()
                            )
                        )
                    }
                }).fetchRewardPointsHistory(context, pageNumber, pageSize)
                .startNwConnection()
        }
}
