/*
 * Bridges the similar-products request into a coroutine. A successful response is handed to a
 * SimilarProductsResultTask on a new thread, which parses it and resumes the continuation. An
 * error resumes the continuation directly with an empty product list.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SimilarProductsCallback(private val continuation: CancellableContinuation<DataWrapper<List<ProductModel>>>) : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
    override fun onSuccess(bloomReachResponse: ProductsByBloomReachResponse) {
        val runnable = SimilarProductsResultTask(bloomReachResponse, this, continuation)
        // Parsing runs on a new thread rather than on the thread that delivered the response, and
        // the continuation is resumed from that thread.
        Thread(runnable).start()
    }

    override fun onError(error: NetworkError) {
        val similarProductsError = DataWrapper<List<ProductModel>>(
            mutableListOf<ProductModel>(),
            if (error.httpStatus in 200..204) DataWrapper.STATUS.SUCCESS else DataWrapper.STATUS.FAILED,
            error.errorString,
            error.errorCode
        )
        continuation.resume(similarProductsError)
    }
}
