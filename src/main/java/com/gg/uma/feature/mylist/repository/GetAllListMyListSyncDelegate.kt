/*
 * Resumes a suspended coroutine with the outcome of the get-all-lists request. Failures become an
 * error Resource. A successful response is always passed on as success, even when its errors list
 * holds a 206 entry. That case is only logged, so callers must inspect the response's errors
 * themselves.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncGetAllListResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class GetAllListMyListSyncDelegate(private val continuation: CancellableContinuation<Resource<MyListSyncGetAllListResponse?>>) :
    NWHandlerBaseNetworkModule.Delegate<MyListSyncGetAllListResponse?> {
    /**
     * The statusCode that getErrorStatus looks for inside a successful response's errors list.
     */
    companion object {
        const val HTTP_STATUS_206 = 206
    }

    override fun onError(error: NetworkError?) {
        // Logs only when the issue-tracking flag is off. A null error still resumes the caller,
        // with status -1.
        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
            LogAdapter.verbose("", "Error : UMA GetAll list API Failure", true)
        }
        val resource = Resource.error<MyListSyncGetAllListResponse?>(
            error?.errorString,
            error?.httpStatus ?: -1,
            null,
            Throwable(error?.cause)
        )
        continuation.resume(resource)
    }

    override fun onSuccess(response: MyListSyncGetAllListResponse?) {
        if (getErrorStatus(response)) {
            LogAdapter.verbose(
                "",
                "Error : XAPI product catalog response for title and category is empty",
                true
            )
        }
        continuation.resume(Resource.success(response))
    }

    private fun getErrorStatus(response: MyListSyncGetAllListResponse?): Boolean {
        // Returns false when the response or its errors list is null. For errors with status codes
        // 500 and 206 it returns true, because any matching entry is enough.
        return response?.errors?.any { it.statusCode == HTTP_STATUS_206 } ?: false
    }
}
