/*
 * Delivers the outcome of a get-all-lists request to a suspended coroutine by resuming its
 * CancellableContinuation. Success wraps the possibly null response in Resource.success, and
 * failure maps the NetworkError fields into Resource.error. One instance handles one request,
 * since a continuation resumes once.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.customlist.CustomListGetAllListV2Response
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CustomListV2GetAllListDelegate(private val continuation: CancellableContinuation<Resource<CustomListGetAllListV2Response>>) :
    NWHandlerBaseNetworkModule.Delegate<CustomListGetAllListV2Response> {
    override fun onError(error: NetworkError?) {
        // The verbose log is written only while the tracking flag is off, and the error Resource
        // is built either way.
        if (!UtilFeatureFlagRetriever.isTrackAppDCodeIssuesEnabled()) {
            LogAdapter.verbose("", "Error : UMA GetAll list V2 API Failure", true)
        }
        val errorResponse = Resource.error(
            error?.errorString,
            error?.httpStatus ?: -1,
            null,
            Throwable(error?.cause)
        )
        continuation.resume(errorResponse)
    }

    override fun onSuccess(response: CustomListGetAllListV2Response?) {
        continuation.resume(Resource.success(response))
    }
}
