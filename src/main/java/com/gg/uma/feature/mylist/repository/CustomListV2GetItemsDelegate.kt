/*
 * Turns the callback-style network delegate for the custom list V2 get-items request into a
 * coroutine result. The network module calls onSuccess or onError, and each resumes the held
 * CancellableContinuation with a Resource, so the suspended caller receives either the response or
 * an error.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.customlist.CustomListGetItemsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CustomListV2GetItemsDelegate(private val continuation: CancellableContinuation<Resource<CustomListGetItemsResponse?>>) :
    NWHandlerBaseNetworkModule.Delegate<CustomListGetItemsResponse?> {
    override fun onError(error: NetworkError?) {
        // Logging happens only while the issue-tracking flag is off. A null error still produces a
        // Resource, with status -1 and a null message.
        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
            LogAdapter.verbose("", "Error : UMA GetAll list V2 API Failure", true)
        }
        val resource = Resource.error<CustomListGetItemsResponse?>(
            error?.errorString,
            error?.httpStatus ?: -1,
            null,
            Throwable(error?.cause)
        )
        continuation.resume(resource)
    }

    override fun onSuccess(response: CustomListGetItemsResponse?) {
        continuation.resume(Resource.success(response))
    }
}
