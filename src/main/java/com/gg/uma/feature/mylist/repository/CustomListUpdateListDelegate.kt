/*
 * Bridges a callback-style update-list request into a suspending call. Whichever callback the
 * network module invokes resumes the stored continuation with a success or error Resource. A
 * continuation accepts a single resume, so one instance serves exactly one request.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.customlist.CustomListUpdateListResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CustomListUpdateListDelegate(private val continuation: CancellableContinuation<Resource<CustomListUpdateListResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<CustomListUpdateListResponse> {
    override fun onError(error: NetworkError?) {
        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
            LogAdapter.verbose("", "Error : UMA Update Custom List API Failure", true)
        }
        // Without an error object the status code falls back to -1, and no response body is
        // attached.
        val errorResponse = Resource.error(
            error?.errorString,
            error?.httpStatus ?: -1,
            null,
            Throwable(error?.cause)
        )
        continuation.resume(errorResponse)
    }

    override fun onSuccess(response: CustomListUpdateListResponse?) {
        continuation.resume(Resource.success(response))
    }
}
