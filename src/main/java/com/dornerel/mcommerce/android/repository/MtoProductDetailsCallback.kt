/*
 * Turns the callback-style product-details request into a coroutine result: a response resumes the
 * waiting continuation with its product marked SUCCESS, and a network error resumes it with a
 * FAILED wrapper that carries no product.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.catalog.ProductDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MtoProductDetailsCallback(private val continuation: CancellableContinuation<DataWrapper<CatalogProduct>>) : NWHandlerBaseNetworkModule.Delegate<ProductDetailsResponse> {
    override fun onSuccess(response: ProductDetailsResponse) {
        continuation.resume(DataWrapper(response.productDetail, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        // The error text and code are passed through, so the suspended caller checks the wrapper's
        // status instead of catching an exception.
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
    }
}
