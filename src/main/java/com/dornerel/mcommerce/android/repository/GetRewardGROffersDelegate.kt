/*
 * Bridges the reward offers network callback to a suspended coroutine by resuming its continuation
 * with the RewardGROffer as SUCCESS, or with null data and FAILED.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.cartv2.model.RewardGROffer
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetRewardGROffersDelegate(
    private val continuation: CancellableContinuation<DataWrapper<RewardGROffer>>
) : NWHandlerBaseNetworkModule.Delegate<RewardGROffer> {
    override fun onSuccess(response: RewardGROffer) {
        continuation.resume(
            DataWrapper(
                response,
                DataWrapper.STATUS.SUCCESS
            )
        )
    }

    /**
     * No detail from the error reaches the caller; only the status shows the failure.
     */
    override fun onError(error: NetworkError) {
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
    }
}
