/*
 * Resumes a coroutine waiting for store resolver results. Success resumes with the response as
 * SUCCESS. An error is logged and then resumes with FAILED data, carrying the app's
 * no-stores-for-zip text and the error's code.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class StoreResolverCallback(
    private val continuation: CancellableContinuation<DataWrapper<StoreResolverResponse>>
) : NWHandlerBaseNetworkModule.Delegate<StoreResolverResponse> {

    override fun onSuccess(response: StoreResolverResponse) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    /**
     * error may be null here. The log then shows "null" for the cause, and the code falls back to
     * an empty string.
     */
    override fun onError(error: NetworkError?) {
        LogAdapter.error(
            "SelectServiceTypeRepository",
            "Error loading stores. ${error?.cause?.message}"
        )
        continuation.resume(
            DataWrapper(
                null, DataWrapper.STATUS.FAILED,
                Settings.GetSingltone().appContext.getString(R.string.no_stores_zip_code_error),
                error?.errorCode ?: ""
            )
        )
    }
}
