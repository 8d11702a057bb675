/*
 * Adapts a network callback returning FamilyMembersDetailsResponse to a suspended coroutine by
 * resuming the supplied CancellableContinuation from whichever callback fires.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class SendInviteDelegate(private val continuation:CancellableContinuation<DataWrapper<FamilyMembersDetailsResponse>>): NWHandlerBaseNetworkModule.Delegate<FamilyMembersDetailsResponse> {
    override fun onSuccess(response: FamilyMembersDetailsResponse) {
        continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
    }

    override fun onError(error: NetworkError) {
        // The error text comes from serverErrorMessage with every newline dropped, so
        // "Limit\nreached" becomes "Limitreached". No httpStatus is forwarded.
        val errorMessage: String = error.serverErrorMessage.replace("\n", "")
        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED,
            errorMessage, error.errorCode))
    }

}
