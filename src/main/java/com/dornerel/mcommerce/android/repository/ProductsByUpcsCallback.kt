/*
 * Bridges the products-by-UPC request into a coroutine: a response resumes the continuation with
 * the whole response object marked SUCCESS, and an error resumes it with a FAILED wrapper.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ProductsByUpcsCallback(private val continuation: CancellableContinuation<DataWrapper<CatalogProductResponseObject>>) : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject> {
    override fun onSuccess(response: CatalogProductResponseObject) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError?) {
        // The error may be null and is not read, so the failure wrapper holds no message or code.
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED))
    }
}
