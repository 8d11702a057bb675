/*
 * Bridges the nutrition data query into a suspended coroutine by resuming the caller's
 * continuation once, from whichever callback the network handler invokes, with the query data or a
 * failure.
 */
package com.gg.uma.feature.checkout.repository

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.nutrition.GetNutritionDataQuery

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

class CheckoutRepositoryShNutritionDelegate(private val continuation: CancellableContinuation<DataWrapper<GetNutritionDataQuery.Data>>) :
    NWHandlerBaseNetworkModule.Delegate<GetNutritionDataQuery.Data> {
    override fun onSuccess(response: GetNutritionDataQuery.Data) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * The error parameter is nullable here, so a null error still resumes with FAILED status, just
     * with null message and code.
     */
    override fun onError(error: NetworkError?) {
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error?.errorString, error?.errorCode))
    }
}
