/*
 * Resumes a suspended create-list call with a Resource once the network module reports back. On
 * failure it also tries to parse the server's error body into a create-list response, so the
 * caller can read that body from the error Resource. Unlike the other delegates, it logs every
 * failure regardless of the tracking flag.
 */
package com.gg.uma.feature.mylist.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mylist.model.MyListSyncCreateListResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CreateListMyListSyncDelegate(private val continuation: CancellableContinuation<Resource<MyListSyncCreateListResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<MyListSyncCreateListResponse> {
    override fun onError(error: NetworkError?) {
        LogAdapter.verbose("", "Error : UMA Create list API Failure", true)
        var errorData: MyListSyncCreateListResponse? = null

        // Any exception from JSON parsing or the cast leaves errorData null, so a malformed body
        // still yields an error Resource instead of propagating.
        try {
            error?.serverErrorMessage?.let {
                errorData = Utils.fromJson(it, MyListSyncCreateListResponse::class.java) as MyListSyncCreateListResponse
            }
        } catch (e: Exception) {
            errorData = null
        }

        val errorResponse = Resource.error(
            error?.errorString,
            error?.httpStatus ?: -1,
            errorData,
            Throwable(error?.cause)
        )
        continuation.resume(errorResponse)
    }

    override fun onSuccess(response: MyListSyncCreateListResponse?) {
        continuation.resume(Resource.success(response))
    }
}
