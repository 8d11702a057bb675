/*
 * Adapts a network callback returning FamilyMembersDetailsResponse to a suspended coroutine by
 * resuming the supplied CancellableContinuation from onSuccess or onError.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FetchFamilyMembersDetailsDelegate(private val continuation: CancellableContinuation<DataWrapper<FamilyMembersDetailsResponse>>) :
    NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse> {
    override fun onSuccess(response: FamilyMembersDetailsResponse) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        // Unlike the invite delegates, a failure carries errorString as it is rather than a
        // newline-stripped serverErrorMessage, along with errorCode and no data.
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED,error.errorString,error.errorCode))
    }
}
