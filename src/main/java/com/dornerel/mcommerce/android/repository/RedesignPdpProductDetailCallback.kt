/*
 * Connects the network delegate to a coroutine by resuming the given continuation with a SUCCESS
 * or FAILED wrapper, so the suspended caller receives a result rather than an exception.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class RedesignPdpProductDetailCallback(private val continuation: CancellableContinuation<DataWrapper<ProductDetailResponseV2>>) : NWHandlerBaseNetworkModule.Delegate<ProductDetailResponseV2> {
    override fun onSuccess(response: ProductDetailResponseV2) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        // An error resumes normally, with a FAILED wrapper that holds both the message and the
        // code.
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode ))
    }
}
